/*
 * Adapts a single AdSession2 to the AdRequest2 contract. createView builds the session lazily,
 * wires both listeners and loads the ad. setVisible and pause are forwarded only while a session
 * exists. destroy detaches the ad listener and drops the session, so the next createView starts a
 * fresh one. The listener given to setListener is read by other classes through the static
 * getListener.
 */
package com.tappx.ads;

import android.content.Context;
import android.view.View;

public class AdViewWrapper implements AdRequest2 {
    private final Context context;
    private AdRequest2.Listener listener;
    private AdSession2 adView;

    /**
     * Both listener objects are created once per wrapper with a reference back to it, and every
     * session this wrapper creates reuses them.
     */
    private AdSession2.AdListener adListener = new AdSessionListener(this);

    private AdSession2.ViewListener viewListener = new AdSessionViewListener(this);

    public AdViewWrapper(Context context) {
        this.context = context;
    }

    @Override // com.tappx.ads.AdRequest2
    public void destroy() {
        AdSession2 adSession = this.adView;
        if (adSession != null) {
            // The listener is cleared before destroy and the field is then nulled, so until
            // createView runs again setVisible, pause and destroy do nothing.
            adSession.setAdListener((AdSession2.AdListener) null);
            this.adView.destroy();
            this.adView = null;
        }
    }

    @Override // com.tappx.ads.AdRequest2
    public void onAttach(View attachedView, ViewState orientation) {
    }

    @Override // com.tappx.ads.AdRequest2
    public void setListener(AdRequest2.Listener listener) {
        this.listener = listener;
    }

    /**
     * Static accessor that lets other classes read the private listener field.
     */
    public static AdRequest2.Listener getListener(AdViewWrapper wrapper) {
        return wrapper.listener;
    }

    @Override // com.tappx.ads.AdRequest2
    public View createView(AdPlacement adPlacement, String tadObject, AdRequest2.ViewOptions view) {
        Logger2.debug("3ZJsjFJl8424bBJ0FHBsPsvg6JPdFtnXjH4FLENWtoY");
        // Only the first call after construction or after destroy creates and loads a session.
        // Later calls return the existing view and ignore their placement and tadObject arguments.
        if (this.adView == null) {
            this.adView = new AdSession2(this.context, adPlacement);
            this.adView.setAdListener(this.adListener);
            // The ad listener is attached before load, while the view listener is attached only
            // after it.
            this.adView.load(tadObject);
            this.adView.setViewListener(this.viewListener);
        }
        return this.adView.getView();
    }

    @Override // com.tappx.ads.AdRequest2
    public void setVisible(boolean isVisible) {
        AdSession2 adSession = this.adView;
        if (adSession != null) {
            adSession.setVisible(isVisible);
        }
    }

    @Override // com.tappx.ads.AdRequest2
    public void pause() {
        AdSession2 adSession = this.adView;
        if (adSession != null) {
            adSession.pause();
        }
    }
}
