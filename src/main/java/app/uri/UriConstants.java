package app.uri;

import android.net.Uri;

/**
 * Loading this class runs the two Uri.parse calls once.
 */
public abstract class UriConstants {
	public static final int NONE = 0;

	// The parsed Uris are not kept.
	static {
		Uri.parse("*");
		Uri.parse("");
	}
}
