/*
 * WebView base class for ads. The constructor disables file and content access, installs the
 * chrome client, runs a one-time platform init shared by all instances and gets an ad presenter
 * from the settings factory. The view tracks whether it is VISIBLE and reports real changes to one
 * listener, while a second events listener receives every attach, detach, visibility and cleanup
 * callback. destroy can defer the actual WebView teardown by one second when the presenter asks
 * for it. The loadUrl overrides post the call to the main thread when invoked from another thread.
 */
package com.tappx.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * A wrapper of WebView in order to enable Tappx functionalities
 */
public abstract class AdWebView extends WebView {

    /**
     * Visibility changed listener
     */
    public interface VisibilityChangedListener {
        void onVisibilityChanged(boolean shown);
    }

    /**
     * Static, so it is shared by every instance; set after the first construction so initPlatform
     * runs once per process.
     */
    private static boolean initialized;

    private WebViewAd adPresenter;
    private VisibilityChangedListener visibilityListener;
    /**
     * Cached shown state, compared in onVisibilityChanged so the visibility listener hears only
     * real changes.
     */
    private boolean visible;
    /**
     * Bound to the main looper, so the delayed destroy runs on the UI thread whichever thread
     * calls destroy.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param context Application/activity context
     */
    public AdWebView(Context context) {
        // The WebView itself is built on the application context; the presenter lookup below still
        // uses the context passed in.
        super(context.getApplicationContext());
        setFileAccessEnabled(false);
        configureSettings();
        WebViewUtils.setChromeClient(this);

        if (!initialized) {
            initPlatform(getContext());
            initialized = true;
        }

        // Seeded from the current visibility so the first callback fires the listener only if the
        // state actually differs.
        visible = getVisibility() == View.VISIBLE;

        adPresenter = SettingsProvider.get(context)
                .getWebViewAdFactory()
                .create(this);
    }

    private void initPlatform(@NonNull Context context) {
    }

    /**
     * Hook for subclasses, does nothing by default
     */
    public void setFileAccessEnabled(boolean isEnabled) {
    }

    private void destroyBase() {
        super.destroy();
    }

    private void configureSettings() {
        // File URLs, content providers and cross-origin access from file URLs are all turned off
        // for ad content.
        getSettings().setAllowFileAccess(false);
        getSettings().setAllowContentAccess(false);
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * Allows media playback without a user gesture
     */
    public void enableMediaAutoplay() {
        getSettings().setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Notifies the events listener that this view is ready for cleanup
     */
    public void onReadyForCleanup() {
        if (eventsListener != null)
            eventsListener.onReadyForCleanup();
    }

    /**
     * Safe destroy of the inner webview
     * <p>The destroy is delayed when the ad's presenter asks for it</p>
     */
    @Override
    public void destroy() {
        // Unregistered and emptied before teardown, whether the destroy runs now or later.
        WebViewRegistry.unregister(this);
        removeAllViews();
        // A presenter that needs delayed destroy gets a task posted 1000 ms later; otherwise the
        // WebView is destroyed at once.
        if ((adPresenter != null) && adPresenter.requiresDelayedDestroy()) {
            mainHandler.postDelayed(new com.adcolony.sdk.e0_2(this, 25), 1000);
        } else {
            super.destroy();
        }
        // The presenter is destroyed immediately, even when the WebView's own destroy is still
        // pending.
        if (adPresenter != null)
            adPresenter.destroy();
    }

    /**
     * Dispatches an event to the ad's presenter
     *
     * @param view Triggered view
     * @param event {@link ViewEvent}
     */
    public void dispatchViewEvent(View view, ViewEvent event) {
        if (adPresenter != null)
            adPresenter.handleViewEvent(view, event);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisibilityChangedListener(@Nullable VisibilityChangedListener listener) {
        this.visibilityListener = listener;
    }

    /**
     * Events listener to help in interactions with the WebView
     */
    public interface WebViewEventsListener {
        void onReadyForCleanup();
        void onAttachedToWindow();
        void onDetachedFromWindow();
        void onVisibilityChanged(final View view, final int visibility);
    }

    private WebViewEventsListener eventsListener;

    public void setWebviewEventsListener(WebViewEventsListener webviewEventsListener) {
        this.eventsListener = webviewEventsListener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (eventsListener != null)
            eventsListener.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {

        // Notified before the superclass call, while the view is still attached to the window.
        if (eventsListener != null)
            eventsListener.onDetachedFromWindow();

        super.onDetachedFromWindow();
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Only VISIBLE counts as shown; INVISIBLE and GONE both map to false, so a change from
        // INVISIBLE to GONE fires nothing.
        final boolean isShown = visibility == VISIBLE;

        if (isShown != visible) {
            visible = isShown;

            if (visibilityListener != null)
                visibilityListener.onVisibilityChanged(isShown);
        }

        // Receives every call, including unchanged states and changes reported for an ancestor
        // view.
        if (eventsListener != null)
            eventsListener.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public void loadUrl(final String url) {
        // WebView calls belong on the main thread; on it the load runs directly, and from any
        // other thread it is posted there.
        if (VastBuilder.isMainThread()) {
            super.loadUrl(url);
        } else {
            VastBuilder.runOnMainThread(new com.adcolony.sdk.a2_2(21, this, url));
        }
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (VastBuilder.isMainThread()) {
            super.loadUrl(url, additionalHttpHeaders);
        } else {
            VastBuilder.runOnMainThread(new android.support.v4.media.q(25, this, url, additionalHttpHeaders));
        }
    }

    // Entry points for the callbacks posted to the main thread
    public static void performDestroy(AdWebView view) {
        view.destroyBase();
    }

    public static void performLoadUrl(AdWebView view, String url, Map additionalHttpHeaders) {
        view.loadUrlDirectly(url, additionalHttpHeaders);
    }

    public static void performLoadUrl(AdWebView view, String url) {
        view.loadUrlDirectly(url);
    }

    /**
     * These call super.loadUrl directly and skip the thread check in the overrides, so they must
     * run on the main thread.
     */
    private void loadUrlDirectly(String url, Map additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
    }

    private void loadUrlDirectly(String url) {
        super.loadUrl(url);
    }
}
