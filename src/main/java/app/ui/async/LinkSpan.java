/*
 * Turns a run of text into a tappable link that logs an analytics event and opens a policy page
 * through the login activity, with kind choosing which. Kinds 0 and 1 are drawn as underlined,
 * link-coloured text. Any other kind gets only the base span styling and does nothing on click.
 */
package app.ui.async;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import com.fenteren.terracetales.ui.activities.LoginActivity;

/**
 * Clickable text span whose behaviour depends on kind. Kind 0 opens the privacy policy and kind 1
 * the terms and conditions, both on a LoginActivity.
 */
public final class LinkSpan extends ClickableSpan {
    /**
     * Chooses the branch in both onClick and updateDrawState and never changes after construction.
     */
    public final int kind;
    /**
     * Held as Object and cast back to LoginActivity on each click; the constructor's parameter
     * type is what keeps that cast valid.
     */
    public final Object target;

    /**
     * kind must be 0 or 1 here.
     */
    public LinkSpan(LoginActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    /**
     * Each branch logs the event before opening the page, then writes a debug line with the
     * activity's log tag. Any kind other than 0 or 1 matches no case and nothing happens.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Bundle bundle = new Bundle();
                // The bundle carries one entry whose key and value both equal the event name
                // passed to logEvent.
                bundle.putString("privacyTextClick", "privacyTextClick");
                final LoginActivity loginActivity = (LoginActivity) target;
                loginActivity.getAnalyticsManager().logEvent(bundle, "privacyTextClick");
                loginActivity.openUrl("https://policies.example/privacy");
                Log.d(loginActivity.logTag, "onClick: Privacy Policy");
                return;
            }
            case 1: {
                Bundle bundle = new Bundle();
                bundle.putString("TandCTextClick", "TandCTextClick");
                final LoginActivity loginActivity = (LoginActivity) target;
                loginActivity.getAnalyticsManager().logEvent(bundle, "TandCTextClick");
                loginActivity.openUrl("https://policies.example/terms");
                Log.d(loginActivity.logTag, "onClick: Terms & Conditions");
                return;
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // super runs first so the base styling applies, then the two known kinds force the
        // underline and link colour on top of it.
        switch (kind) {
            case 0: {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(ds.linkColor);
                // Transparent clears any background highlight, so only the underline and link colour
                // mark the text.
                ds.bgColor = Color.TRANSPARENT;
                break;
            }
            case 1: {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(ds.linkColor);
                ds.bgColor = Color.TRANSPARENT;
                break;
            }
            default:
                super.updateDrawState(ds);
        }
    }
}
