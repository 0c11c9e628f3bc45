/*
 * Plays one feed ad video at a time. load gets a renderer from the factory and prepares it under a
 * fresh session generation, with a main-looper watchdog. When preparation succeeds the player
 * moves from LOADING to READY and may start on its own. The observable state value gates every
 * action, and transitionTo turns some state changes into tracking events on the event sink. While
 * playing, a single-thread scheduler polls progress, which feeds the quartile tracker and cache
 * snapshots. Volume and lifecycle changes arrive through observers registered in the constructor,
 * and release removes them again.
 */
package com.zalnenor.android.min;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import callbacks.BoundAction;
import callbacks.IndexedAction;
import callbacks.IndexedSupplier;
import callbacks.PlayerCallback;
import app.callbacks2.CallbackRunnable;
import app.callbacks2.GetterFunction;
import app.callbacks2.PositionRunnable;
import functions.RendererCallback;
import app.callbacks2.ValueUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FeedAdMediaPlayer {

    private static final String TAG = "FeedAdMediaPlayer";
    public Creative currentAd;
    public AdItem adItem;
    public final ValueConsumer<Creative> readyCallback;
    public final ValueConsumer<AdException2> errorCallback;
    public final PlaybackSettings settings;
    /**
     * Generation source for load and retryLoad; reset and release also increment its counter
     * directly.
     */
    public final GenerationGuard sessionCounter;
    public final BiValueConsumer<String, Boolean> finishListener;
    /**
     * Set only between the first start of a session and finishTracking, which shuts it down and
     * nulls it so that the next start builds a new poller and new trackers.
     */
    public ScheduledExecutorService progressExecutor;

    public final ValueConsumer<Boolean> finishedCallback;

    public ValueSupplier<String> idSupplier;
    public final ValueConsumer<TrackingEvent> eventSink;
    public CacheableListener renderer;
    public PlayerSurface surface;
    /**
     * Trackers subscribed to progress for the current run; null when none are attached.
     */
    public List<ProgressCallback> trackers;
    /**
     * Latest position and duration pair, written by the poller and by completion or reset.
     * buildEvent, snapshot and the skip event read it and fall back to (0, 0).
     */
    public final RequestCallbacks progress;

    public final ObservableValue<PlayerState> state;

    public final Context context;
    public final StateObservable<LifecycleState> lifecycle;
    public final ValueConsumer<LifecycleState> lifecycleObserver;

    public String placementId;
    public final ValueConsumer<AudioModeController.AudioState> volumeListener;
    public final AudioModeController volumeState;

    /**
     * Wall-clock milliseconds recorded when pause leaves PLAYING.
     */
    public long pausedAt;
    /**
     * Makes applyAudibility run once per session; reset clears it.
     */
    public boolean started;
    public final RendererFactory rendererFactory;
    /**
     * Created anew by each load; prepare completion, reset and release act on it when present,
     * while notifyError cancels it directly.
     */
    public Watchdog prepareWatchdog;

    /**
     * Lets sendStateEvent emit at most once until reset clears it.
     */
    public boolean loadEventSent;

    public enum PlayerState {
        INITIALIZED,
        RELEASED,
        LOADING,
        READY,
        PLAYING,
        PAUSED,
        STOPPED,
        COMPLETED
    }

    /**
     * Registers two PlayerCallback observers, one on the audio controller and one on the
     * lifecycle. They are kept in fields so that release can remove the same instances.
     */
    public FeedAdMediaPlayer(Context context, LifecycleObservable lifecycle, ValueConsumer<AdException2> errorCallback, ValueConsumer<Boolean> finishedCallback, PlaybackSettings settings, BiValueConsumer<String, Boolean> finishListener, TrackingEventSink eventSink, AudioModeController volumeState, ValueConsumer<Creative> readyCallback, RendererFactory rendererFactory) {
        this.sessionCounter = new GenerationGuard();
        this.idSupplier = new IndexedSupplier(6);
        this.context = context;
        this.lifecycle = lifecycle;
        this.errorCallback = errorCallback;
        this.finishedCallback = finishedCallback;
        this.settings = settings;
        this.finishListener = finishListener;
        this.eventSink = eventSink;
        this.volumeState = volumeState;
        this.readyCallback = readyCallback;
        this.rendererFactory = rendererFactory;
        this.loadEventSent = false;
        PlayerCallback volumeCallback = new PlayerCallback(this, 2);
        this.volumeListener = volumeCallback;
        volumeState.addObserver(volumeCallback);
        this.started = false;
        this.progress = new RequestCallbacks();
        this.state = new ObservableValue<>(PlayerState.INITIALIZED);
        PlayerCallback lifecycleCallback = new PlayerCallback(this, 3);
        this.lifecycleObserver = lifecycleCallback;
        lifecycle.addObserver(lifecycleCallback);
    }

    /**
     * Static forwarders that let code holding a player call its private methods.
     */
    public static void applyVolumeStateOf(FeedAdMediaPlayer player, CacheableListener renderer) {
        player.applyVolumeState(renderer);
    }

    public static void attachSurfaceOf(FeedAdMediaPlayer player, CacheableListener renderer) {
        player.attachSurface(renderer);
    }

    public static void retryLoadOf(FeedAdMediaPlayer player, AdItem adItem, ValueConsumer onError, Runnable runnable) {
        player.retryLoad(adItem, onError, runnable);
    }

    public static void onRendererPreparedOf(FeedAdMediaPlayer player) {
        player.onCurrentRendererPrepared();
    }

    public static void cacheResponseOf(FeedAdMediaPlayer player, CachedResponse response) {
        player.cacheResponse(response);
    }

    public static void notifyErrorOf(FeedAdMediaPlayer player, AdException2 adException2) {
        player.notifyError(adException2);
    }

    public static void onLoadTimeoutOf(FeedAdMediaPlayer player, ValueSupplier idSupplier, String placementId, AdItem adItem) {
        player.onLoadTimeout(idSupplier, placementId, adItem);
    }

    public static void registerSurfaceTo(PlayerSurface playerSurface, CacheableListener cacheableListener) {
        cacheableListener.setSurface(playerSurface);
    }

    private void onCurrentRendererPrepared() {
        onRendererPrepared(this.renderer);
    }

    /**
     * Emits one PlayerStateEvent per session with the renderer's current position and duration;
     * adItem must already be set.
     */
    public final void sendStateEvent() {
        if (!this.loadEventSent) {
            this.loadEventSent = true;
            this.eventSink.accept(new PlayerStateEvent(this.idSupplier.get(), this.placementId, this.adItem.getAd(), this.adItem.media, this.currentAd, getPosition(), getDuration()));
        }
    }

    /**
     * Acts only in READY or PAUSED. From READY it emits creativeView, sends the audibility event
     * once, subscribes trackers and starts polling at once, then every 110 ms. From PAUSED it
     * emits resume and keeps the existing poller, because progressExecutor is still set.
     */
    public final void startPlayback() {
        SdkLog.debug(TAG, "start() called in state " + ((String) Optionals.mapOrDefault(this.state.value.get(), new GetterFunction(3), "")));
        if (canStart()) {
            SdkLog.debug(TAG, "start() content executed");
            transitionTo(PlayerState.PLAYING);
            Optionals.ifPresent(new PlayerCallback(this, 1), this.renderer);
            if (!this.started) {
                applyAudibility();
                this.started = true;
            }
            if (this.progressExecutor == null) {
                List<ProgressCallback> createdTrackers = createTrackers();
                this.trackers = createdTrackers;
                for (ProgressCallback tracker : createdTrackers) {
                    this.progress.addObserver(tracker);
                }
                ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor();
                this.progressExecutor = newSingleThreadScheduledExecutor;
                // polls the playback position while playing
                newSingleThreadScheduledExecutor.scheduleWithFixedDelay(new ProgressTask(), 0L, 110L, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * A null state counts as not startable.
     */
    public boolean canStart() {
        return this.state.value.get() != null && ArrayHelper.contains(this.state.value.get(), new PlayerState[]{PlayerState.READY, PlayerState.PAUSED});
    }

    public static void clearSurface(CacheableListener cacheableListener) {
        cacheableListener.setSurface(null);
    }

    public static void setVolumeOn(AudioModeController.AudioState audioState, CacheableListener cacheableListener) {
        cacheableListener.setVolume(audioState);
    }

    public static void setLifecycleOn(LifecycleState lifecycleState, CacheableListener cacheableListener) {
        cacheableListener.setLifecycleState(lifecycleState);
    }

    /**
     * Ignored unless both a lifecycle state and a current ad exist; the ready callback runs before
     * the renderer is acted on.
     */
    public final void onSourceReady(LifecycleState lifecycleState) {
        if (lifecycleState != null) {
            Creative creative = this.currentAd;
            if (creative != null) {
                this.readyCallback.accept(creative);
                Optionals.ifPresent(new BoundAction(lifecycleState, 8), this.renderer);
            }
        }
    }

    /**
     * reset runs before the error is reported, so the callback sees a stopped and cleared player.
     */
    public final void onError(AdException2 adException2) {
        reset();
        this.errorCallback.accept(adException2);
    }

    /**
     * Reports the error without resetting; a watchdog from load must exist.
     */
    private void notifyError(AdException2 adException2) {
        this.prepareWatchdog.cancel();
        this.errorCallback.accept(adException2);
    }

    /**
     * The new generation is taken and the state set to LOADING before the old renderer is released
     * and the new one opened. onRendererPrepared accepts a result only while LOADING.
     */
    public final void load(ValueSupplier<String> idSupplier, AdItem adItem, String placementId, Runnable runnable) {
        this.idSupplier = idSupplier;
        this.placementId = placementId;
        GenerationGuard.Generation newGeneration = this.sessionCounter.newGeneration();
        this.finishedCallback.accept(Boolean.TRUE);
        transitionTo(PlayerState.LOADING);
        releaseRenderer();
        ThreadChecker.getInstance();
        PlayerCallback errorHandler = new PlayerCallback(this, 6);
        // The watchdog's two callbacks are built from this load's arguments and run on the main
        // looper.
        this.prepareWatchdog = new Watchdog(new CallbackRunnable(this, adItem, errorHandler, runnable, 1), new CallbackRunnable(2, this, idSupplier, placementId, adItem), new Handler(Looper.getMainLooper()));
        openRenderer(adItem, newGeneration, errorHandler, runnable);
    }

    /**
     * The renderer is stored before prepare so that retryLoad and onLoadTimeout can release it. An
     * AdException2 from create or prepare goes to onError instead of propagating.
     */
    public final void openRenderer(AdItem adItem, GenerationGuard.Generation generation, ValueConsumer onError, Runnable runnable) {
        try {
            CacheableListener create = this.rendererFactory.create(adItem, this.context, this.idSupplier, this.placementId, this.finishedCallback, new PlayerCallback(this, 8), new PlayerCallback(this, 9), this.lifecycle, this.eventSink, runnable, new RendererCallback(this, 0), this.volumeState, new PlayerCallback(this, 10));
            this.renderer = create;
            create.prepare(generation, new RendererCallback(this, 1), onError);
        } catch (AdException2 e) {
            onError.accept(e);
        }
    }

    /**
     * Keeps the renderer only while LOADING; one that finishes after a reset or release is
     * released instead. The state moves to READY before sendLoadedEvent so that an autostart
     * passes canStart.
     */
    public final void onRendererPrepared(CacheableListener cacheableListener) {
        SdkLog.debug(TAG, "renderer prepared");
        ThreadChecker.getInstance();
        Optionals.ifPresent(new IndexedAction(14), this.prepareWatchdog);
        if (this.state.value.get() == PlayerState.LOADING) {
            this.renderer = cacheableListener;
            this.adItem = cacheableListener.adItem;
            this.currentAd = cacheableListener.ad;
            Optionals.ifPresent(new BoundAction(cacheableListener, 7), this.lifecycle.get());
            transitionTo(PlayerState.READY);
            refreshCache();
            sendLoadedEvent();
            this.readyCallback.accept(this.currentAd);
            return;
        }
        cacheableListener.release();
    }

    public final ObservableValue getStateHolder() {
        return this.state;
    }

    /**
     * Sends the loaded event and starts playback when autoplay applies
     */
    public final void sendLoadedEvent() {
        // Acts on the renderer only when a surface was registered before preparation finished.
        if (this.surface != null) {
            Optionals.ifPresent(new PlayerCallback(this, 5), this.renderer);
        }
        this.eventSink.accept(new PlaybackEvent(this.idSupplier.get(), this.placementId, this.adItem.getAd(), ErrorLevel.loaded, this.adItem.media, this.currentAd, 0, getDuration(), false));
        AdItem adItem = this.adItem;
        LifecycleState lifecycleState = this.lifecycle.get();
        // The flag is 0 when no lifecycle state is known and either there is no ad item or
        // autoplay is off; otherwise it is 16. For example, a null lifecycle with autoplay on
        // gives 16, and playback starts.
        if (BitFlags.isSet(lifecycleState == null && (adItem == null || !adItem.getAd().getTag().getConfig().getAutoplay()) ? 0 : 16, 16)) {
            startPlayback();
        }
    }

    /**
     * Position and bucket duration come from the tracker's event, not from the progress value.
     */
    public final void sendTrackingEvent(QuartileTracker.TrackingEvent trackingEvent) {
        eventSink.accept(new PlaybackEvent(idSupplier.get(), adItem.getAd(), trackingEvent.type, trackingEvent.items, currentAd, trackingEvent.time, trackingEvent.bucketDuration, placementId));
    }

    /**
     * Only flips between PLAYING and PAUSED, so it can never start a READY player.
     */
    public final void setPlaying(boolean playing) {
        if (this.state.value.get() == PlayerState.PLAYING || this.state.value.get() == PlayerState.PAUSED) {
            transitionTo(!playing ? PlayerState.PAUSED : PlayerState.PLAYING);
        }
    }

    /**
     * The state is set before any event is built. Only READY to PLAYING (creativeView), PAUSED to
     * PLAYING (resume) and PLAYING to PAUSED (pause) emit events; every other change, including
     * STOPPED and COMPLETED, is silent here.
     */
    public final void transitionTo(PlayerState playerState) {
        PlayerState previousState = this.state.value.get();
        this.state.set(playerState);
        PlaybackEvent playbackEvent = null;
        if (previousState == PlayerState.READY && playerState == PlayerState.PLAYING) {
            playbackEvent = buildEvent(ErrorLevel.creativeView, false);
        } else if (previousState == PlayerState.PAUSED && playerState == PlayerState.PLAYING) {
            playbackEvent = buildEvent(ErrorLevel.resume, false);
        } else if (previousState == PlayerState.PLAYING && playerState == PlayerState.PAUSED) {
            playbackEvent = buildEvent(ErrorLevel.pause, false);
        }
        if (playbackEvent != null) {
            this.eventSink.accept(playbackEvent);
        }
    }

    /**
     * 0 when there is no renderer.
     */
    public final int getPosition() {
        return ((Integer) Optionals.mapOrDefault(this.renderer, new GetterFunction(11), Integer.valueOf(0))).intValue();
    }

    /**
     * A skip reports the last polled progress: for example, progress (4000, 15000) gives a skip at
     * 4000, sent only when an id and an ad item exist. A natural end from PLAYING moves to
     * COMPLETED and sets progress to (duration, duration). Both paths then finalize every tracker,
     * notify the listeners and reset.
     */
    public final void onCompletion(boolean skipped) {
        if (skipped) {
            String id = this.idSupplier.get();
            Creative creative = this.currentAd;
            RequestCallbacks.SuccessCallback fallback = new RequestCallbacks.SuccessCallback(0, 0);
            RequestCallbacks.SuccessCallback current = (RequestCallbacks.SuccessCallback) ValueUtils.valueOrDefault(this.progress, fallback);
            if (id != null && this.adItem != null) {
                this.eventSink.accept(new PlaybackEvent(id, this.placementId, this.adItem.getAd(), ErrorLevel.skip, this.adItem.media, creative, current.position, current.duration, false));
            }
        } else if (this.state.value.get() == PlayerState.PLAYING) {
            transitionTo(PlayerState.COMPLETED);
            int duration = getDuration();
            int duration2 = getDuration();
            this.progress.set(new RequestCallbacks.SuccessCallback(duration, duration2));
        }
        finishTracking(true);
        this.finishedCallback.accept(Boolean.TRUE);
        this.finishListener.accept(this.idSupplier.get(), Boolean.valueOf(skipped));
        reset();
    }

    /**
     * Read from the renderer; 0 when there is no renderer.
     */
    public final int getDuration() {
        return ((Integer) Optionals.mapOrDefault(this.renderer, new GetterFunction(6), Integer.valueOf(0))).intValue();
    }

    /**
     * currentAd is cleared even outside PLAYING or PAUSED, so snapshot returns null afterwards.
     * Trackers are finalized only if the ad config asks for it.
     */
    public final void stop() {
        this.currentAd = null;
        if (this.state.value.get() != null && ArrayHelper.contains(this.state.value.get(), new PlayerState[]{PlayerState.PLAYING, PlayerState.PAUSED})) {
            transitionTo(PlayerState.STOPPED);
            Optionals.ifPresent(new IndexedAction(15), this.renderer);
        }
        finishTracking(false);
    }

    public void pause() {
        if (this.state.value.get() == PlayerState.PLAYING) {
            this.pausedAt = System.currentTimeMillis();
            transitionTo(PlayerState.PAUSED);
            Optionals.ifPresent(new IndexedAction(17), this.renderer);
        }
    }

    /**
     * Starts the renderer, then applies the controller's current audio state.
     */
    private void applyVolumeState(CacheableListener cacheableListener) {
        cacheableListener.play();
        cacheableListener.setVolume(this.volumeState.value.get());
    }

    /**
     * Ignored after release; a null surface detaches the current one.
     */
    public final void setSurface(PlayerSurface playerSurface) {
        if (this.state.value.get() != PlayerState.RELEASED) {
            if (playerSurface == null) {
                unregisterSurface();
            } else {
                registerSurface(playerSurface);
            }
        }
    }

    /**
     * One QuartileTracker over the ad's media; adItem must be set.
     */
    public final List<ProgressCallback> createTrackers() {
        return Collections.singletonList(new QuartileTracker(this.adItem.media, new PlayerCallback(this, 7)));
    }

    public final void unregisterSurface() {
        SdkLog.debug(TAG, "unregister SurfaceTexture");
        Optionals.ifPresent(new IndexedAction(16), this.renderer);
        this.surface = null;
    }

    /**
     * The equals check keeps the same surface from being handed to the renderer twice.
     */
    public final void registerSurface(PlayerSurface playerSurface) {
        SdkLog.debug(TAG, "registering a new SurfaceTexture");
        if (!playerSurface.equals(this.surface)) {
            SdkLog.debug(TAG, "replacing player surface");
            this.surface = playerSurface;
            Optionals.ifPresent(new BoundAction(playerSurface, 9), this.renderer);
        }
    }

    private void attachSurface(CacheableListener cacheableListener) {
        cacheableListener.setSurface(this.surface);
    }

    /**
     * The mode's ordinal decides the result. Ordinal 1 keeps the audibility read from the volume
     * state, 2 forces unmute and 3 forces mute. Any other ordinal keeps the volume-state
     * audibility and sets the event's flag to true. With no volume state, audibility starts as
     * false.
     */
    public final void applyAudibility() {
        AudibilityTrackingMode audibilityTrackingMode = this.adItem.getAd().getTag().getConfig().getAudibilityTrackingMode();
        boolean audible = (Boolean) Optionals.mapOrDefault((AudioModeController.AudioState) this.volumeState.value.get(), new GetterFunction(5), Boolean.FALSE);
        int ordinal = audibilityTrackingMode.ordinal();
        boolean defaultMode = false;
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    defaultMode = true;
                } else {
                    audible = false;
                }
            } else {
                audible = true;
            }
        }
        if (this.adItem != null) {
            this.eventSink.accept(buildEvent(audible ? ErrorLevel.unmute : ErrorLevel.mute, defaultMode));
        }
    }

    /**
     * Looks up the cached response for the current placement and, when one exists, passes it to a
     * player callback.
     */
    public final void refreshCache() {
        CachedResponse cachedResponse = ResponseCache.getInstance().get(this.placementId);
        Optionals.ifPresent(new PlayerCallback(this, 4), cachedResponse);
    }

    /**
     * Unsubscribes each tracker and calls onFinished when finalize is true or the config requests
     * it. shutdownNow interrupts the poller. Both references are nulled, so a second call finds
     * nothing to do.
     */
    public final void finishTracking(boolean finalize) {
        List<ProgressCallback> list = this.trackers;
        if (list != null) {
            for (ProgressCallback progressCallback : list) {
                this.progress.removeObserver(progressCallback);
                if (finalize || this.adItem.getAd().getTag().getConfig().getFinalizeTracking()) {
                    progressCallback.onFinished();
                }
            }
            this.trackers = null;
        }
        ExecutorService executorService = this.progressExecutor;
        if (executorService != null) {
            executorService.shutdownNow();
            this.progressExecutor = null;
        }
    }

    public static List copyTrackers(List list) {
        return ObjectStream.of(list).map(new GetterFunction(4)).items;
    }

    public static List convertTrackers(List list) {
        return ObjectStream.of(list).map(new GetterFunction(7)).items;
    }

    /**
     * Null without a current ad. Position is the last polled value (0 if none), and volume is 1.0
     * when the audio state is audible, otherwise 0.0.
     */
    public final PlaybackSnapshot snapshot() {
        if (this.currentAd == null) {
            return null;
        }
        int position = (Integer) Optionals.mapOrDefault((RequestCallbacks.SuccessCallback) this.progress.value.get(), new GetterFunction(8), Integer.valueOf(0));
        float volume = ((Boolean) Optionals.mapOrDefault((AudioModeController.AudioState) this.volumeState.value.get(), new GetterFunction(9), Boolean.FALSE)).booleanValue() ? 1.0F : 0.0F;
        return new PlaybackSnapshot(this.currentAd, getDuration(), position, volume);
    }

    /**
     * stop runs first, while adItem is still set, because finishTracking reads its config;
     * resetState clears it only at the end.
     */
    public final void reset() {
        stop();
        this.started = false;
        this.loadEventSent = false;
        this.sessionCounter.counter.incrementAndGet();
        Optionals.ifPresent(new IndexedAction(18), this.prepareWatchdog);
        releaseRenderer();
        resetState();
    }

    /**
     * Position comes from polled progress, but duration comes from the media metadata cast to int,
     * not from the renderer; the boolean is passed through as the event's last argument.
     */
    public final PlaybackEvent buildEvent(ErrorLevel errorLevel, boolean z) {
        RequestCallbacks.SuccessCallback fallback = new RequestCallbacks.SuccessCallback(0, 0);
        RequestCallbacks.SuccessCallback current = (RequestCallbacks.SuccessCallback) ValueUtils.valueOrDefault(this.progress, fallback);
        return new PlaybackEvent(this.idSupplier.get(), this.placementId, this.adItem.getAd(), errorLevel, this.adItem.media, this.currentAd, current.position, (int) this.adItem.media.getDuration(), z);
    }

    /**
     * The renderer and the surface texture are released before the state becomes RELEASED; after
     * that setSurface ignores new surfaces. The counter is bumped, both observers are removed and
     * tracking ends without forced finalization.
     */
    public final void release() {
        this.lifecycle.removeObserver(this.lifecycleObserver);
        releaseRenderer();
        PlayerSurface playerSurface = this.surface;
        if (playerSurface != null) {
            playerSurface.texture.release();
        }
        this.surface = null;
        transitionTo(PlayerState.RELEASED);
        this.sessionCounter.counter.incrementAndGet();
        Optionals.ifPresent(new IndexedAction(13), this.prepareWatchdog);
        this.volumeState.removeObserver(this.volumeListener);
        finishTracking(false);
        resetState();
    }

    /**
     * refreshCache runs while placementId is still set, before progress goes back to (0, 0).
     */
    public final void resetState() {
        this.idSupplier = new IndexedSupplier(7);
        this.currentAd = null;
        this.adItem = null;
        refreshCache();
        this.progress.set(new RequestCallbacks.SuccessCallback(0, 0));
    }

    /**
     * Releases the failed renderer and opens a new one under a fresh generation, reusing the same
     * error handler.
     */
    private void retryLoad(AdItem adItem, ValueConsumer onError, Runnable runnable) {
        SdkLog.warn(TAG, "preparing renderer failed");
        CacheableListener cacheableListener = this.renderer;
        if (cacheableListener != null) {
            cacheableListener.release();
            this.renderer = null;
        }
        openRenderer(adItem, this.sessionCounter.newGeneration(), onError, runnable);
    }

    /**
     * Releases any renderer, then reports a MediaLoadException whose message cites 5000 ms, with
     * code 402 and the media's error-level verification trackers mapped through a getter, or an
     * empty list.
     */
    private void onLoadTimeout(ValueSupplier idSupplier, String placementId, AdItem adItem) {
        CacheableListener cacheableListener = this.renderer;
        if (cacheableListener != null) {
            cacheableListener.release();
            this.renderer = null;
        }
        this.errorCallback.accept(new MediaLoadException(new IOException(String.format(Locale.ENGLISH, "media file did not load within %dms",
                Integer.valueOf(5000))), null, (String) idSupplier.get(), placementId, adItem.getAd(),
                Optionals.mapOrDefault((List) adItem.media.getVerifications().get(ErrorLevel.error), new GetterFunction(12), Collections.emptyList()), 402));
    }

    public final void releaseRenderer() {
        Optionals.ifPresent(new IndexedAction(19), this.renderer);
        this.renderer = null;
    }

    /**
     * Copies the cached response with the current snapshot and stores it under this placement,
     * writing the map while holding the cache instance's lock.
     */
    private void cacheResponse(CachedResponse cachedResponse) {
        ResponseCache responseCache = ResponseCache.getInstance();
        String placementId = this.placementId;
        CachedResponseBuilder builder = new CachedResponseBuilder(cachedResponse);
        PlaybackSnapshot playbackSnapshot = builder.playbackSnapshot = snapshot();
        CacheEntry cacheEntry = new CacheEntry(builder.key, builder.payload, builder.created, builder.source, playbackSnapshot, builder.extras);
        synchronized (responseCache) {
            Objects.toString(cacheEntry);
            responseCache.entries.put(placementId, cacheEntry);
        }
    }

    /**
     * stop already ends tracking, so finishTracking here finds nothing, and COMPLETED after
     * STOPPED emits no event. A failure reports a PlaybackException with the error-level trackers;
     * otherwise finishListener gets (id, false). Progress is zeroed last.
     */
    public final void finish(boolean failed) {
        stop();
        transitionTo(PlayerState.COMPLETED);
        finishTracking(false);
        this.finishedCallback.accept(Boolean.TRUE);
        if (!failed) {
            this.finishListener.accept(this.idSupplier.get(), Boolean.FALSE);
        } else {
            this.errorCallback.accept(new PlaybackException(this.idSupplier.get(), this.placementId, this.adItem.getAd(), Optionals.mapOrDefault((List) this.adItem.media.getVerifications().get(ErrorLevel.error), new GetterFunction(10), Collections.emptyList())));
        }
        this.progress.set(new RequestCallbacks.SuccessCallback(0, 0));
    }

    /**
     * The renderer receives the new audio state before the mute or unmute event, which is sent
     * only when an ad item is set.
     */
    public final void onVolumeChanged(AudioModeController.AudioState audioState) {
        Optionals.ifPresent(new BoundAction(audioState, 10), this.renderer);
        boolean audible = audioState.isAudible();
        if (this.adItem != null) {
            this.eventSink.accept(buildEvent(audible ? ErrorLevel.unmute : ErrorLevel.mute, false));
        }
        Log.d(TAG, "onVolumeChanged() called with: volState = [" + audioState + "]");
    }

    /**
     * Runs on the poller thread and does nothing unless PLAYING. It skips a position of 0 or a
     * duration of 0 or less, and swallows exceptions, because a task that throws stops a
     * fixed-delay schedule. It refreshes the cache, then posts the pair to the main thread.
     */
    public final class ProgressTask implements Runnable {
        public static void updateProgressOf(ProgressTask progressTask, int position, int duration) {
            progressTask.updateProgress(position, duration);
        }

        @Override
        public final void run() {
            if (FeedAdMediaPlayer.this.state.value.get() != PlayerState.PLAYING) {
                return;
            }
            int position;
            int duration;
            try {
                position = FeedAdMediaPlayer.this.getPosition();
                duration = FeedAdMediaPlayer.this.getDuration();
                if (position == 0 || duration <= 0) {
                    return;
                }
            } catch (Exception e) {
                return;
            }
            FeedAdMediaPlayer.this.refreshCache();
            MainThread.post(new PositionRunnable(position, duration, 0, this));
        }

        /**
         * Replaces the progress value that the trackers observe.
         */
        private void updateProgress(int position, int duration) {
            FeedAdMediaPlayer.this.progress.set(new RequestCallbacks.SuccessCallback(position, duration));
        }
    }

    public static String placeholderId() {
        return null;
    }

    public static String placeholderTag() {
        return null;
    }

    public final RequestCallbacks getProgressTracker() {
        return this.progress;
    }
}
