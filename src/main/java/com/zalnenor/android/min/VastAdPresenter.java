/*
 * Presents a VAST ad in a web view placed inside the player's renderer container. startAd chooses
 * a VPAID or plain web view from the slot's API framework and wires its error, load, click and
 * event callbacks. It then sizes the view from the slot and the screen metrics and attaches it.
 * Load and error results are posted through the generation passed to startAd, and they then set or
 * clear the current AdPlayer, to which pause, resume, expand, duration and position delegate.
 * release detaches and releases the view and drops the player; handleError calls it before
 * reporting.
 */
package com.zalnenor.android.min;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class VastAdPresenter extends CacheableListener {

    public final AudioModeController audioModeController;
    public final PlayerSupplier<PlayerView> playerSupplier;
    public final Callback<Report> reportCallback;
    public final Runnable clickListener;
    public final Runnable onCompleted;
    public final Callback<Boolean> visibilityListener;
    /**
     * The web view created by startAd; release detaches and releases it but keeps the reference.
     */
    public BaseWebView adView;
    /**
     * The player handed over once the web view reports that it has loaded. It is null before that
     * and after release, which is why the getters check it.
     */
    public AdPlayer ad;

    public VastAdPresenter(Context context,
                           AdSlot adSlot,
                           AudioModeController audioModeController,
                           AdContext adContext,
                           PlayerSupplier playerSupplier,
                           Callback loadingListener,
                           Callback completionListener,
                           Callback errorListener,
                           Callback reportCallback,
                           Callback visibilityListener,
                           Provider adIdProvider,
                           Runnable clickListener,
                           Runnable onCompleted,
                           String adUnitId) {
        super(context, adContext, adSlot, adIdProvider, adUnitId, loadingListener, completionListener, errorListener);
        this.playerSupplier = playerSupplier;
        this.reportCallback = reportCallback;
        this.clickListener = clickListener;
        this.onCompleted = onCompleted;
        this.audioModeController = audioModeController;
        this.visibilityListener = visibilityListener;
    }

    @Override public final void onEvent(TrackingEvent event) {
        // noop, events arrive through the web view's event listener
    }

    /**
     * Until a player has loaded, the duration falls back to the value in the response data,
     * narrowed to int.
     */
    @Override public final int getDuration() {
        final AdPlayer currentAd = ad;
        if (currentAd != null) {
            return currentAd.getDuration();
        } else {
            return (int) adContext.responseData.getDuration();
        }
    }

    @Override public final void pause() {
        Utils.dispatch(AdPlayer::pause, ad);
    }

    /**
     * The view is released before the player; ad is then cleared, so getPosition returns 0 and
     * getDuration falls back to the response data.
     */
    @Override public final void release() {
        Utils.dispatch(this::releaseView, adView);
        Utils.dispatch(AdPlayer::release, ad);
        ad = null;
    }

    @Override public final void resume() {
        Utils.dispatch(AdPlayer::resume, ad);
    }

    @Override public final void expand() {
        Utils.dispatch(AdPlayer::expand, ad);
    }

    @Override public final void startAd(GenerationGuard.Generation generation, Runnable onAdLoaded, Callback onError) {
        Logger.getInstance();
        // The media source is captured as a string here, so that later error handling can name it
        // even after the slot's view has been released.
        final String mediaSource = adSlot.getSource().toString();
        // Only the exact string "VPAID" selects the VPAID view; any other value, including null or
        // a different case, uses AdWebView.
        if ("VPAID".equals(adSlot.getApiFramework())) {
            adView = new VpaidWebView(context, adContext, completionListener, adIdProvider, adUnitId,
                    onCompleted, audioModeController, visibilityListener);
        } else {
            adView = new AdWebView(context, adContext, completionListener, onCompleted);
        }
        // Error and load callbacks do not run inline; they are posted through the generation's
        // execute method.
        adView.setOnErrorListener(error -> postError(generation, mediaSource, onError, error));
        adView.setOnLoadedListener(player -> scheduleReady(generation, onAdLoaded, player));
        adView.setOnClickOutListener(clickListener);
        adView.setOnVastEventListener(event -> sendEvent(event));
        Map<String, String> overrides = adContext.getTagResponse().getTag().getConfig().getHeaderOverridesMap();
        // The creation report, which includes the tag config's header overrides, is sent only when
        // the tag response says reporting should be sampled.
        if (adContext.getTagResponse().getReportingShouldSample()) {
            reportCallback.accept(new VastAd(adIdProvider.get(), adUnitId, adContext.getTagResponse(), overrides, adSlot));
        }
        final BaseWebView view = adView;
        final AdSlot slot = adSlot;
        // Example for the sizing below: a 320 dp slot on a display of density 2.0 gives 640 px,
        // with fractions truncated by the int cast. The maxima are the whole display size in
        // pixels, not the container size.
        view.slot = slot;
        // the ad size is given in dp, the bounds are the screen size in pixels
        view.sizeCalculator = new AdSizeCalculator(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, slot.getWidth(),
                        Resources.getSystem().getDisplayMetrics()),
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, slot.getHeight(),
                        Resources.getSystem().getDisplayMetrics()),
                slot.keepsAspectRatio(), slot.fillsViewport(),
                Resources.getSystem().getDisplayMetrics().widthPixels,
                Resources.getSystem().getDisplayMetrics().heightPixels);
        // For the VPAID view, attach records the slot and starts loading the ad content once the
        // bridge is ready.
        view.attach(slot);
        // With no player available, the view is not placed in any container here; attachTo
        // performs the same placement for a given player.
        PlayerView player = playerSupplier.get();
        if (player != null) {
            final ViewGroup playerContainer = player.getRendererContainer();
            final View webView = adView;
            if (webView != null) {
                // A view can have only one parent, and ViewGroup.addView rejects a child that
                // already has one, so the view is first removed from any earlier container.
                final ViewParent parent = webView.getParent();
                if (parent instanceof ViewGroup) {
                    try {
                        ((ViewGroup) parent).removeView(webView);
                    } catch (Throwable e) {
                        // A removeView that throws counts as a failure only if the view still has
                        // a parent; in that case the error listener is told and placement is
                        // abandoned.
                        if (webView.getParent() != null) {
                            errorListener.accept(new AdError("could not detach webview from parent", e,
                                    adIdProvider.get(), adUnitId));
                            return;
                        }
                    }
                }
                playerContainer.addView(adView);
                final ViewGroup.LayoutParams layoutParams = adView.getLayoutParams();
                // Centering is applied only when the container produced FrameLayout params; other
                // layout types keep their default gravity.
                if (layoutParams instanceof FrameLayout.LayoutParams) {
                    final FrameLayout.LayoutParams flParams = (FrameLayout.LayoutParams) layoutParams;
                    flParams.gravity = Gravity.CENTER;
                    adView.setLayoutParams(flParams);
                }
                // Raises the web view above the other children of the renderer container.
                adView.bringToFront();
            }
        }
    }

    /**
     * Runs handleError through the given executor, with the media source captured at the start of
     * startAd.
     */
    private void postError(GuardedExecutor executor, String mediaSource, Callback onError, Exception error) {
        executor.execute(() -> handleError(error, mediaSource, onError));
    }

    /**
     * release runs first, so the view and player are gone before any listener hears of the error.
     * Errors that are not SdkExceptions are wrapped in a MediaLoadException carrying the response
     * data's error tracking URLs and the fixed code 405. SdkExceptions pass through unchanged.
     */
    private void handleError(Exception error, String mediaSource, Callback onError) {
        Logger.getInstance();
        release();
        SdkException adException;
        if (!(error instanceof SdkException)) {
            adException = new MediaLoadException(error, mediaSource, adIdProvider.get(), adUnitId,
                    adContext.getTagResponse(),
                    Utils.orDefault((List) adContext.responseData.getTrackingEvents().get(VastEvent.error),
                            VastAdPresenter::toErrorUrls, Collections.emptyList()), 405);
        } else {
            adException = (SdkException) error;
        }
        // The error report is sent only when sampling is enabled for the tag response, but onError
        // is always called.
        if (adContext.getTagResponse().getReportingShouldSample()) {
            reportCallback.accept(new VastErrorReport(adIdProvider.get(), adUnitId, adContext.getTagResponse(),
                    adSlot, adException, adException.getErrorCode()));
        }
        onError.accept(adException);
    }

    /**
     * Maps each error tracking entry to its toString form.
     */
    public static List toErrorUrls(List list) {
        return ObjectStream.of(list).map(Object::toString).items;
    }

    private void scheduleReady(GuardedExecutor executor, Runnable onLoaded, AdPlayer player) {
        executor.execute(() -> onAdLoaded(player, onLoaded));
    }

    /**
     * Stores the player so the delegating methods can reach it, passes false to the loading
     * listener, then runs the caller's loaded callback.
     */
    private void onAdLoaded(AdPlayer player, Runnable onAdLoaded) {
        ad = player;
        loadingListener.accept(Boolean.FALSE);
        Logger.getInstance();
        onAdLoaded.run();
    }

    /**
     * Each VAST event from the web view becomes a report with the current position and duration,
     * which fall back to 0 and the response-data duration while no player exists.
     */
    private void sendEvent(VastEvent event) {
        reportCallback.accept(new VastEventReport(adIdProvider.get(), adUnitId, adContext.getTagResponse(), event,
                adContext.responseData, adSlot, getPosition(), getDuration(), false));
    }

    /**
     * Viewability updates are ignored until a player exists.
     */
    @Override public final void updateViewability(AudioModeController.AudioState s) {
        if (ad != null) {
            ad.updateViewability(s);
        }
    }

    @Override public final int getPosition() {
        return ad != null ? ad.getPosition() : 0;
    }

    /**
     * The player's volume control is always forced hidden, even when there is no web view yet to
     * add.
     */
    @Override public final void attachTo(PlayerView player) {
        player.setForceHideVolumeControl(true);
        final ViewGroup playerContainer = player.getRendererContainer();
        final View webView = adView;
        if (webView != null) {
            final ViewParent parent = webView.getParent();
            if (parent instanceof ViewGroup) {
                try {
                    ((ViewGroup) parent).removeView(webView);
                } catch (Throwable e) {
                    if (webView.getParent() != null) {
                        errorListener.accept(new AdError("could not detach webview from parent", e,
                                adIdProvider.get(), adUnitId));
                        return;
                    }
                }
            }
            playerContainer.addView(adView);
            final ViewGroup.LayoutParams layoutParams = adView.getLayoutParams();
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                final FrameLayout.LayoutParams flParams = (FrameLayout.LayoutParams) layoutParams;
                flParams.gravity = Gravity.CENTER;
                adView.setLayoutParams(flParams);
            }
            adView.bringToFront();
        }
    }

    /**
     * Detaching tolerates failure the same way as attaching, but the view is still released even
     * when it could not be removed from its parent.
     */
    private void releaseView(BaseWebView view) {
        final ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            try {
                ((ViewGroup) parent).removeView(view);
            } catch (Throwable e) {
                if (view.getParent() != null) {
                    errorListener.accept(new AdError("could not detach webview from parent", e,
                            adIdProvider.get(), adUnitId));
                }
            }
        }
        view.release();
    }

}
