/*
 * Bundles many single-method callbacks into one class: each instance holds a target object and an
 * integer kind, and every interface method casts target to the type it needs and forwards the
 * call. Where one method serves several targets, kind picks the branch, and any kind not matched
 * falls to the default branch. A creator must pair each kind with a target of the matching type,
 * or the casts throw ClassCastException. attachCompleter works with ConnectionHolder: it answers a
 * future at once when connected, queues it while connecting, and fails it otherwise.
 */
package app.trusted;

import android.content.ClipData;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.browser.trusted.TrustedWebActivityServiceConnection;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.app.SharedElementCallback;
import androidx.core.os.CancellationSignal;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import location.compat.SingleLocationListener;

import com.applovin.exoplayer2.e.p_2;
import com.applovin.exoplayer2.i.c_2;
import com.zalnenor.android.core.FeedAdService;
import com.zalnenor.android.min.a7_2;
import com.zalnenor.android.min.c1_2;
import com.zalnenor.android.min.e2_2;
import com.zalnenor.android.min.e7_2;
import com.zalnenor.android.min.o3_2;
import com.zalnenor.android.min.u7_2;
import com.zalnenor.android.min.x0_2;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.decoder.OutputBuffer;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.Downloader;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;
import com.google.android.exoplayer2.source.rtsp.RtpDataLoadable$EventListener;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.source.rtsp.RtspMessageChannel$InterleavedBinaryDataListener;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper$DisplayHelper$Listener;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;

import java.util.regex.Pattern;

import decoding.BufferedDecoder;
import decoding.DecodedFrameBuffer;
import rtsp.RtspTransportHandler;
import rtsp.SessionTiming;
import rtsp.TransportEvent;

/**
 * Shared callback implementation that forwards each interface call to a captured
 * target object; {@code kind} selects the branch where one interface serves several targets.
 */
public final class ForwardingAdapter implements CallbackToFutureAdapter.Resolver,
        SharedElementCallback.OnSharedElementsReadyListener,
        CancellationSignal.OnCancelListener,
        InputConnectionCompat.OnCommitContentListener,
        com.applovin.exoplayer2.e.a_2.d_2,
        com.applovin.exoplayer2.c.i_2.a_2,
        com.applovin.exoplayer2.m.m_2.b_2.a_2,
        a7_2, e7_2, OnSuccessListener, ListenerSet.Event, ListenerSet.IterationFinishedEvent,
        Consumer, BinarySearchSeeker.SeekTimestampConverter, com.google.android.exoplayer2.mediacodec.l_2, RequirementsWatcher.Listener,
        CacheWriter.ProgressListener, RtpDataLoadable$EventListener, OutputBuffer.Owner,
        TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper$DisplayHelper$Listener,
        AccessibilityViewCommand, CanvasCompat.CanvasOperation {
    /**
     * Cast on every call, so its runtime type must fit the interface method being invoked and, for
     * branching methods, the kind.
     */
    public final Object target;
    /**
     * Read only by the branching methods; the values they test are 4, 5, 7, 8, 9, 12, 23 and 28,
     * and any other value takes the default branch.
     */
    public final int kind;

    public ForwardingAdapter(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) throws Exception {
        // The returned string only labels the future for debugging; the state it reports is read
        // after the completer has been set or queued.
        ConnectionHolder holder = (ConnectionHolder) this.target;
        int connectionState = holder.connectionState;
        // State 0 means not yet connected, so the completer waits in the holder's queue until
        // onServiceConnected sets it.
        if (connectionState != 0) {
            if (connectionState != 1) {
                if (connectionState == 2) {
                    throw new IllegalStateException("Service has been disconnected.");
                }
                if (connectionState != 3) {
                    throw new IllegalStateException("Connection state is invalid");
                }
                // State 3 rethrows the stored failure, so the future completes with that exception
                // instead of a value.
                throw holder.failure;
            }
            TrustedWebActivityServiceConnection service = holder.service;
            // A state of 1 with no service means the two fields are out of step, which is reported
            // as an error rather than completing with null.
            if (service == null) {
                throw new IllegalStateException("ConnectionHolder state is incorrect.");
            }
            completer.set(service);
        } else {
            holder.pendingCompleters.add(completer);
        }
        return "ConnectionHolder, state = " + holder.connectionState;
    }

    @Override
    public final void onSharedElementsReady() {
        // The target is the framework's own listener type, not the androidx interface this class
        // implements.
        android.app.SharedElementCallback.OnSharedElementsReadyListener listener =
                (android.app.SharedElementCallback.OnSharedElementsReadyListener) this.target;
        int ignored = androidx.core.app.j_2.b;
        androidx.core.app.e_2.a(listener);
    }

    @Override
    public final void onCancel() {
        SingleLocationListener listener = (SingleLocationListener) this.target;
        // The check and the set happen under the listener's monitor, so cancellation runs once; a
        // second onCancel returns without touching the location manager or the handler.
        synchronized (listener) {
            if (listener.cancelled) {
                return;
            }
            listener.cancelled = true;
        }
        listener.callback = null;
        listener.locationManager.removeUpdates(listener);
        androidx.activity.a_2 pendingRunnable = listener.pendingRunnable;
        // A scheduled runnable is removed from the handler and its field cleared, so it cannot run
        // after cancel.
        if (pendingRunnable != null) {
            listener.handler.removeCallbacks(pendingRunnable);
            listener.pendingRunnable = null;
        }
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle opts) {
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        // On API 25 and above, flag bit 1 asks for read permission on the content; permission is
        // requested first, and if that throws, the content is refused and false is returned.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return handled;
            }
            Parcelable parcelable = (Parcelable) inputContentInfoCompat.unwrap();
            // The caller's bundle is copied rather than changed, and a new one is made when none
            // was given, before the wrapped content info is added.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        ClipData data = new ClipData(inputContentInfoCompat.getDescription(),
                new ClipData.Item(inputContentInfoCompat.getContentUri()));
        // performReceiveContent returns the part of the payload the view did not take, so null
        // means all of it was consumed and true is returned.
        if (ViewCompat.performReceiveContent(view,
                new ContentInfoCompat.Builder(data, 2).setLinkUri(inputContentInfoCompat.getLinkUri()).setExtras(opts).build())
                == null) {
            handled = true;
        }
        return handled;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        BottomSheetDragHandleView handleView = (BottomSheetDragHandleView) this.target;
        int ignored = BottomSheetDragHandleView.l;
        // The view and arguments are not read; the result is whatever the handle view's method
        // returns.
        return handleView.a();
    }

    public final void updateTimeline(SessionTiming timeline) {
        RtspMediaSource source = (RtspMediaSource) this.target;
        int ignored = RtspMediaSource.q;
        // The millisecond span is stored as microseconds, e.g. start 0 and end 5000 ms give
        // 5,000,000.
        source.m = C.msToUs(timeline.endMs - timeline.startMs);
        long endMs = timeline.endMs;
        // An end time equal to -9223372036854775807 makes n false and o true, and any other end
        // time does the reverse; p is cleared before a() is called.
        source.n = !(endMs == -9223372036854775807L);
        source.o = endMs == -9223372036854775807L;
        source.p = false;
        source.a();
    }

    @Override
    public final void run(final Canvas canvas) {
        // Kind 28 draws through MaskableFrameLayout, and every other kind treats target as a
        // NavigationView.
        switch (this.kind) {
            case 28:
                MaskableFrameLayout.a((MaskableFrameLayout) this.target, canvas);
                return;
            default:
                NavigationView.a((NavigationView) this.target, canvas);
                return;
        }
    }

    @Override
    public final void accept(final Object first, final Object second) {
        // Kind 8 expects a String and a Boolean and unboxes the Boolean, so a null second argument
        // throws NullPointerException; other kinds pass two Integers on.
        switch (this.kind) {
            case 8:
                ((FeedAdService) this.target).a((String) first, ((Boolean) second).booleanValue());
                return;
            default:
                u7_2.a((o3_2) this.target, (Integer) first, (Integer) second);
                return;
        }
    }

    @Override
    public final boolean test(final Object value) {
        // Kind 9 compares two enums and kind 12 takes a String array; any other kind asks the
        // LocationManager whether the named provider is enabled.
        switch (this.kind) {
            case 9:
                return c1_2.a((Enum) this.target, (Enum) value);
            case 12:
                return x0_2.v((x0_2) this.target, (String[]) value);
            default:
                return ((LocationManager) this.target).isProviderEnabled((String) value);
        }
    }

    @Override
    public final void invoke(final Object listener, final FlagSet flags) {
        Player player = (Player) this.target;
        ((Player.EventListener) listener).onEvents(player, new Player.Events(flags));
    }

    @Override
    public final int getScore(final Object candidate) {
        final Format format = (Format) this.target;
        final MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) candidate;
        Pattern ignored = MediaCodecUtil.a;
        int score = -1;
        try {
            // A supported format scores 1 and an unsupported one 0.
            score = mediaCodecInfo.isFormatSupported(format) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException e) {
            // a failed query keeps the score at -1
        }
        return score;
    }

    @Override
    public final void releaseOutputBuffer(final OutputBuffer outputBuffer) {
        // Kind 23 returns a subtitle buffer to SimpleSubtitleDecoder, and every other kind hands a
        // decoded frame buffer back to BufferedDecoder.
        switch (this.kind) {
            case 23:
                ((SimpleSubtitleDecoder) this.target).releaseOutputBuffer((SubtitleOutputBuffer) outputBuffer);
                return;
            default:
                ((BufferedDecoder) this.target).releaseOutputBuffer((DecodedFrameBuffer) outputBuffer);
                return;
        }
    }

    @Override
    public final void releaseOutputBuffer(final com.applovin.exoplayer2.c.i_2 buffer) {
        switch (this.kind) {
            case 5:
                c_2.a((c_2) this.target, (com.applovin.exoplayer2.i.k_2) buffer);
                return;
            default:
                ((com.applovin.exoplayer2.i.d_2) this.target).a((com.applovin.exoplayer2.i.k_2) buffer);
                return;
        }
    }

    @Override
    public final void invoke(final Object listener) {
        ((Player.EventListener) listener).onMediaMetadataChanged((MediaMetadata) this.target);
    }

    @Override
    public final void accept(final Object dispatcher) {
        // Here target is the error itself, and each dispatcher passed in is told of it.
        Exception error = (Exception) this.target;
        ((DrmSessionEventListener.EventDispatcher) dispatcher).drmSessionManagerError(error);
    }

    @Override
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        RandomTrackSelection.Factory factory = (RandomTrackSelection.Factory) this.target;
        // Whatever the definition asks for, the result is a random selection over its group and
        // tracks.
        return new RandomTrackSelection(definition.group, definition.tracks, definition.type, factory.a);
    }

    @Override
    public final long timeUsToTargetTime(final long timeUs) {
        // Kind 4 forwards the time to the target; any other kind turns it into a FLAC sample
        // number, so the binary search works in samples rather than microseconds.
        switch (this.kind) {
            case 4:
                return ((p_2) this.target).a(timeUs);
            default:
                return ((FlacStreamMetadata) this.target).getSampleNumber(timeUs);
        }
    }

    @Override
    public final void onDefaultDisplayChanged(final Display display) {
        switch (this.kind) {
            case 7:
                com.applovin.exoplayer2.m.m_2.a((com.applovin.exoplayer2.m.m_2) this.target, display);
                return;
            default:
                {
                    VideoFrameReleaseHelper helper = (VideoFrameReleaseHelper) this.target;
                    if (display != null) {
                        // frame duration in ns, and 80% of it
                        helper.k = (helper.j = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
                    } else {
                        com.google.android.exoplayer2.util.Log.w("VideoFrameReleaseHelper",
                                "Unable to query display refresh rate");
                        // With no display, both fall back to the unset marker.
                        helper.j = -9223372036854775807L;
                        helper.k = -9223372036854775807L;
                    }
                    return;
                }
        }
    }

    @Override
    public final void onProgress(final long n, final long n2, final long n3) {
        final Downloader.ProgressListener f = ((ProgressiveDownloader)this.target).f;
        // With no listener set, progress is dropped.
        if (f != null) {
            float n5;
            // A length of -1 or 0 gives -1 percent and so avoids dividing by zero; otherwise,
            // e.g., 250 of 1000 bytes gives 25.0.
            if (n == -1L || n == 0L) {
                n5 = -1.0f;
            }
            else {
                n5 = n2 * 100.0f / n;
            }
            f.onProgress(n, n2, n5);
        }
    }

    @Override
    public final void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int n) {
        DownloadManager manager = (DownloadManager) this.target;
        int maxParallelDownloads = DownloadManager.DEFAULT_MAX_PARALLEL_DOWNLOADS;
        // The watcher and its new requirements state are passed straight to the manager.
        manager.c(requirementsWatcher, n);
    }

    @Override
    public final void onSuccess(final Object o) {
        // The success result must be an AppSetIdInfo, or the cast throws.
        e2_2.v((e2_2) this.target, (AppSetIdInfo) o);
    }

    @Override
    public final void onTransportReady(final String transport, final TransportEvent transportEvent) {
        RtspTransportHandler handler = (RtspTransportHandler) this.target;
        // The transport string is stored on the handler before the event is inspected.
        handler.transport = transport;
        final RtspMessageChannel$InterleavedBinaryDataListener listener = transportEvent.getDataListener();
        final com.google.android.exoplayer2.source.rtsp.f_2 owner = handler.owner;
        // Only an event that supplies a data listener has it stored under the event's local port
        // and sets the owner's v flag.
        if (listener != null) {
            com.google.android.exoplayer2.source.rtsp.c client = owner.f;
            int localPort = transportEvent.getLocalPort();
            client.k.e.put(localPort, listener);
            owner.v = true;
        }
        // l() on the owner runs whether or not a listener was stored.
        owner.l();
    }
}
