/*
 * Callbacks that ad code invokes when an ad is shown and when it is closed.
 */
package app.ads;

public interface AdEventListener {
   void onAdClosed();

   void onAdShown();
}
