/*
 * Callbacks to attach a view, detach it again, and release the listener.
 */
package app.ads;

import android.view.View;

public interface AdViewListener {
   void attachView(View view);
   void detachView();
   void release();
}
