// Stand-in for play-services-ads (AdView, not the real library): see the comment on the class.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for play-services-ads' AdView (banner): not the real library. No ad network is reached and nothing is
 * paid: a load shows a plain "Ad" label in the banner slot, on the main thread, as a served banner would appear.
 */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The request is ignored and no AdListener is called, unlike the library.
     */
    public void loadAd(AdRequest adRequest) {
        post(() -> {
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("Ad");
            addView(label);
        });
    }
}
