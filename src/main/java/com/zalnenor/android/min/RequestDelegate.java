/*
 * Coordinates a single ad request from response to teardown. The constructor creates a request
 * handler whose callbacks return to onAdResponse and onEvent, starts listening to the session
 * player, and builds an AdRequestTask that reads the placement, response and current view through
 * this object. onAdResponse accepts a response while the deadline is valid, records it, reports it
 * to the event queue, sets initial tracking flags, re-checks a view that arrived early and starts
 * rendering. updateViewVisibility then tracks which view shows the ad and reports progress when it
 * appears or disappears; destroy stops tracking and releases the renderer.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Models$Tag;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Ties one ad request to its views, its playback session, the tracking of its state and the
 * rendering of its response.
 */
public final class RequestDelegate {

    public PermissionUtils adRenderer;

    public AdResponse response;
    /**
     * Weak, so a detached view can be collected; it is set to null when the checked view is not
     * visible.
     */
    public WeakReference<BaseAdView> currentView;

    public final Session session;
    public final AdRequestTask tracker;
    public final AudioModeController volumeState;

    public final VerificationFactory rendererFactory;
    public final FlagCalculator flagCalculator;

    public final RequestHandler viewTracker;

    /**
     * Atomic because onAdViewVisible replaces it with the visible view's placement while the
     * tracker and renderer read it through get suppliers.
     */
    public final AtomicReference<String> placementId;
    public final String adSlotId;
    public final ObservableValue<AdState> adState;

    public final Mapper<Tags$GetNativeTagResponse, TagRequest> tagMapper;
    public final Listener<AdException2> eventCallback;
    public final GenerationGuard.Generation sessionState;
    public final Deadline expiry;

    public final AdRequestQueue eventBus;
    public Listener<TrackingEvent> removeCallback;
    /**
     * True between the visible report and the matching invisible report, so each transition is
     * reported once.
     */
    public boolean visibleNotified;
    /**
     * View that asked for a visibility check before a response existed; onAdResponse re-runs the
     * check for it.
     */
    public WeakReference<BaseAdView> pendingView;

    public int priority;

    public Listener<FeedAdMediaPlayer.PlayerState> playerStateListener;

    public RequestDelegate(
            ObservableValue<AdState> adState,
            String placementId,
            String adSlotId,
            Session session,
            AdRequestQueue eventBus,
            Listener<AdException2> eventCallback,
            HandlerFactory viewTracker,
            ConfigHolder volumeState,
            VerificationFactory rendererFactory,
            ProgressObservable progressDelegate,
            FlagCalculator flagCalculator,
            Mapper<Tags$GetNativeTagResponse, TagRequest> tagMapper,
            int id,
            BaseAdView view) {

        this.adState = adState;
        this.placementId = new AtomicReference<>(placementId);
        this.adSlotId = adSlotId;
        this.session = session;
        this.eventCallback = eventCallback;
        // The factory's callbacks route responses to onAdResponse and wrapped events to onEvent.
        this.viewTracker = (RequestHandler) viewTracker.apply(this::onAdResponse, Wrappers.wrap(this::onEvent));
        this.volumeState = volumeState;
        this.rendererFactory = rendererFactory;
        this.flagCalculator = flagCalculator;
        this.tagMapper = tagMapper;
        this.priority = id;
        this.eventBus = eventBus;
        // Each delegate gets its own generation from a fresh guard; its deadline gates
        // onAdResponse and onEvent.
        this.sessionState = new GenerationGuard().newGeneration();
        this.expiry = this.sessionState.deadline();
        this.pendingView = null;
        this.playerStateListener = this::handlePlayerState;

        this.session.getPlayer().addListener(this.playerStateListener);

        if (view != null) {
            this.currentView = new WeakReference<>(view);
        }

        this.tracker = new AdRequestTask(
                this.placementId::get,
                adState,
                volumeState,
                progressDelegate,
                this::getResponse,
                eventBus,
                this::resolveView,
                session,
                tagMapper,
                adSlotId
        );
    }

    private BaseView resolveView() {
        return ViewHolder.get(currentView);
    }

    private Float getMutedVolume() {
        // Returns 1 when the volume state resolves to true through Scheduler.valueOrDefault, with
        // false as the fallback, and 0 otherwise; the renderer bridge reads this through
        // setVolumeStateProvider.
        if ((Boolean) Scheduler.valueOrDefault(volumeState.value.get(), AudioModeController.EnabledState::disabled, Boolean.FALSE)) {
            return 1f;
        } else {
            return 0f;
        }
    }

    public final void startRendering(AdResponse response) {
        final PermissionUtils renderer = this.adRenderer = rendererFactory.createSession(
                this.placementId::get,
                this.adSlotId,
                response,
                this::resolveView,
                tagMapper.apply(response.getTagResponse()),
                bridge -> {
                    bridge.setVolumeStateProvider(this::getMutedVolume);
                },
                eventBus);

        // forwards tracking events of the queue to the renderer
        this.removeCallback = event -> renderer.onTrackingEvent(event);
        // The listener is kept in removeCallback so destroy can take exactly this instance off the
        // event sink.
        eventBus.eventSink.add(this.removeCallback);
    }

    public final void onPlayerStateChanged(FeedAdMediaPlayer.PlayerState state) {
        sessionState.post(() -> handlePlayerState(state));
    }

    public final void destroy() {
        session.state.removeListener(playerStateListener);

        sessionState.active.set(false);
        tracker.stop();
        if (adRenderer != null) {
            if (removeCallback != null) {
                eventBus.eventSink.remove(removeCallback);
                removeCallback = null;
            }
            // Release happens after the sink listener is removed, so no tracking event reaches the
            // released renderer through it.
            adRenderer.renderer.release();
            adRenderer = null;
        }
    }

    public final AdResponse getResponse() {
        return response;
    }

    public final boolean matchesPlacement(String id) {
        if (id == null) {
            return false;
        }
        // A match is either the request's own placement or, once a response exists, one of the
        // group placement IDs in its tag. For example, with placement "a" and group ["b","c"], "c"
        // matches only after the response arrives.
        if (this.placementId.get().equals(id)) {
            return true;
        }
        final AdResponse response = this.response;
        if (response == null) {
            return false;
        }

        final Tags$GetNativeTagResponse config = response.getTagResponse();
        return config.getGroupPlacementIdsList().contains(id);
    }

    public final void updateViewVisibility(BaseAdView currentView) {
        if (!sessionState.isCurrent()) {
            return;
        }

        final String messsageId = currentView.getPlacementId();
        // Views showing another placement are ignored, leaving all state untouched.
        if (!matchesPlacement(messsageId)) {
            return;
        }

        final AdResponse response = this.response;
        if (response == null) {
            // no response yet, the view is checked again once it arrives
            pendingView = new WeakReference<>(currentView);
            return;
        }
        pendingView = null;

        // When visible, the view is adopted and visibility is reported once. When not visible, the
        // view is dropped, and if visibility had been reported, flags are recomputed and progress
        // is reported as invisible.
        final boolean visible = FlagCalculator.checkVisible(response, currentView);
        if (visible) {
            final BaseAdView previousView = ViewHolder.get(this.currentView);
            if (previousView != currentView) {
                this.currentView = new WeakReference<>(currentView);
            }
            if (!visibleNotified) {
                visibleNotified = true;
                onAdViewVisible(currentView);
            }
        } else {
            this.currentView = null;
            if (visibleNotified) {
                visibleNotified = false;
                Logger.debug("RequestDelegate", "ad view became invisible");
                int flags = flagCalculator.computeFlags(adState.getValue(), volumeState, this.response);
                tracker.setTagResponse(flags);
                reportAdProgress(false);
            }
        }

        final PermissionUtils adRenderer = this.adRenderer;
        // The renderer receives the checked view in both the visible and the invisible case.
        if (adRenderer != null) {
            adRenderer.renderer.setView(currentView);
        }

    }

    public final void updateVolumeState() {
        // pausedAt is the session's pause time only while the player is PAUSED, otherwise -1.
        final long pausedAt = session.state.value.get() == FeedAdMediaPlayer.PlayerState.PAUSED ? session.pausedAt : -1L;
        int flags = flagCalculator.computeFlags(volumeState, resolveView(), response, pausedAt);
        tracker.setTagResponse(flags);
    }

    public final void onAdResponse(final AdResponse response) {
        final Models$Tag tag = response.getTagResponse().getTag();

        Logger.debug("RequestDelegate", StringBuilders.createBuilder("vast response: ").append(tag.getId()).toString());

        // A response is used only while the deadline is valid. Clearing the valid flag marks the
        // deadline as consumed, and onEvent also checks that deadline before forwarding errors.
        if (!expiry.isValid()) {
            Logger.debug("RequestDelegate", "vast response: request session expired");
            return;
        }
        expiry.valid.set(false);
        this.response = response;

        final RequestConfig requestConfig = ConfigRegistry.getInstance().get(adSlotId);
        Scheduler.schedule(config -> storeResponse(response, config), requestConfig);

        FeedAdCore.getInstance().adListener.onAdLoaded(placementId.get());

        Analytics.getInstance();

        eventBus.accept(new NetworkEvent(placementId.get(), adSlotId, response.getTagResponse()), null);

        final BaseView view = ViewHolder.get(currentView);
        // Flags are 64 only when autoplay is off and there is either no view or the view fails the
        // visibility check, otherwise 272; for example, autoplay on always gives 272.
        int flags = !response.getTagResponse().getTag().getConfig().getAutoplay()
                && (view == null || !FlagCalculator.checkVisible(response, view)) ? 64 : 272;

        this.tracker.setTagResponse(flags);

        final BaseAdView pendingView = ViewHolder.get(this.pendingView);
        if (null != pendingView) {
            pendingView.getVisibleAreaPercentage();
            // Handles a view that requested a check before any response arrived;
            // updateViewVisibility clears pendingView now that the response exists.
            updateViewVisibility(pendingView);
        }
        // Rendering starts last, after state, flags and any pending view have been updated.
        startRendering(response);
    }

    private void handlePlayerState(FeedAdMediaPlayer.PlayerState state) {
        if (state == FeedAdMediaPlayer.PlayerState.PLAYING) {
            // On the first PLAYING state, progress is reported once, as visible when a current
            // view resolves.
            session.state.removeListener(playerStateListener);
            reportAdProgress(this.resolveView() != null);
        }
    }

    public final void notifyError(ErrorContext context) {
        // Errors are reported only while the generation is current and a response exists. When the
        // tag requires verification, any status other than 1 also raises a VerificationError and
        // deactivates the generation.
        if (sessionState.isCurrent() && response != null) {
            eventBus.accept(new VerificationEvent(placementId.get(), adSlotId, response.getTagResponse(), context.source, context.status), null);
            if (response.getTagResponse().getTag().getVerificationRequired() && context.status != 1) {
                eventCallback.accept(new VerificationError(context, placementId.get(), adSlotId, response.getTagResponse()));
                sessionState.active.set(false);
            }
        }
    }

    public final void onEvent(final AdException2 error) {
        if (expiry.isValid()) {
            eventCallback.accept(error);
        }
    }

    public final void onAdViewVisible(BaseAdView view) {
        Logger.debug("RequestDelegate", "ad view became visible");

        // The request adopts the placement of whichever view became visible, and later reports and
        // stored requests use it.
        this.placementId.set(view.getPlacementId());

        final RequestConfig requestConfig = ConfigRegistry.getInstance().get(adSlotId);

        Scheduler.schedule(this::storeRequest, requestConfig);

        final long pausedAt = session.state.value.get() == FeedAdMediaPlayer.PlayerState.PAUSED ? session.pausedAt : -1L;
        final int flags = flagCalculator.computeFlags(adState.getValue(), getResponse(), pausedAt);
        this.tracker.setTagResponse(flags);

        reportAdProgress(true);
    }

    public final void reportAdProgress(boolean visible) {
        final AdResponse response = this.response;
        if (response != null) {
            final RequestCallbacks progress = session.progress;
            // Position 0 is the default when the session has no progress value yet, and the ad
            // duration is truncated to int.
            RequestCallbacks.SuccessCallback data = new RequestCallbacks.SuccessCallback(
                    0, 0);
            RequestCallbacks.SuccessCallback v = (RequestCallbacks.SuccessCallback) progress.getValueOrDefault(data);
            eventBus.accept(new WebViewAd(placementId.get(), adSlotId, response.getTagResponse(), session.currentAd, v.position, (int) response.adData.getDuration(), visible), null);
        }
    }

    private void storeRequest(RequestConfig config) {
        ConfigRegistry registry = ConfigRegistry.getInstance();
        String adSlotId = this.adSlotId;
        AdObject builder = new AdObject(config);
        // Only the placement ID is overwritten on the config-based record, whereas storeResponse
        // overwrites tag response and ad data; both replace the slot's entry under the registry
        // lock.
        String requestPlacementId = builder.placementId = this.placementId.get();
        AdRecord record = new AdRecord(builder.id, requestPlacementId, builder.tagResponse, builder.adData, builder.timing, builder.extras);
        synchronized (registry) {
            registry.configs.put(adSlotId, record);
        }
    }

    private void storeResponse(AdResponse response, RequestConfig config) {
        ConfigRegistry registry = ConfigRegistry.getInstance();
        String adSlotId = this.adSlotId;
        AdObject builder = new AdObject(config);
        Tags$GetNativeTagResponse tagResponse = builder.tagResponse = response.getTagResponse();
        AdData adData = builder.adData = response.adData;
        AdRecord record = new AdRecord(builder.id, builder.placementId, tagResponse, adData, builder.timing, builder.extras);
        synchronized (registry) {
            registry.configs.put(adSlotId, record);
        }
    }


}
