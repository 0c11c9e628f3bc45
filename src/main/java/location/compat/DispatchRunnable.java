/*
 * Carries one of many deferred callbacks through a single Runnable class: run() switches on the
 * opcode, casts up to three stored arguments to the types that branch needs, and makes one call.
 * Branches 0 to 2 deliver GNSS events only if the captured executor is still the registered one.
 * Branch 3 starts loading emoji metadata, and branches 12, 13, 14 and 18 pass player events to
 * listeners. The other branches forward their arguments to a single static helper or listener
 * method. Casts are checked only when run() executes, so an opcode paired with the wrong arguments
 * fails with a ClassCastException at that point.
 */
package location.compat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.GnssMeasurementsEvent;
import android.location.GnssStatus;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.location.GnssStatusCompat;
import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import com.zalnenor.android.min.f2_2;
import com.zalnenor.android.min.g2_2;
import com.zalnenor.android.min.j7;
import com.zalnenor.android.min.ta_2;
import com.zalnenor.android.min.u2_2;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.common.util.BiConsumer;
import com.google.common.collect.ImmutableList;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.d2;
import com.inmobi.media.d8_2;
import com.inmobi.media.gc_2;
import com.inmobi.media.la_2;
import com.inmobi.media.p5_2;
import com.inmobi.media.v1_2;
import com.inmobi.media.v7_2;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.taltator.addapptr.internal.ad.banners.DFPBanner;
import com.ogury.ed.internal.du;
import com.ogury.ed.internal.eb_2;
import com.ogury.ed.internal.nr;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

// Runs one of several deferred calls, selected by opcode, with up to three arguments.
public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 28 each have their own case; any other value, including negative ones, runs the
     * default branch.
     */
    public final int opcode;
    public final Object first;
    public final Object second;
    /**
     * The last two branches pass this argument uncast; every other branch casts it to a concrete
     * type.
     */
    public final Object third;

    public DispatchRunnable(int opcode, Object first, Object second, Object third) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (opcode) {

            case 0: {
                final ExecutorGnssCallback executorGnssCallback = (ExecutorGnssCallback) first;
                final Executor executor = (Executor) second;
                final GnssMeasurementsEvent gnssMeasurementsEvent = (GnssMeasurementsEvent) third;
                // The callback's executor is volatile and may have been replaced or set to null
                // after this task was queued; the measurements are delivered only while the
                // queuing executor is still current.
                if (executorGnssCallback.executor == executor) {
                    executorGnssCallback.delegate.onGnssMeasurementsReceived(gnssMeasurementsEvent);
                    return;
                }
                return;
            }

            case 1: {
                final androidx.core.location.d_2 gnssStatusListenerCompat = (androidx.core.location.d_2) first;
                final Executor executor = (Executor) second;
                final GnssStatusCompat gnssStatusCompat = (GnssStatusCompat) third;
                // Same guard on the d_2 instance, whose c field holds the executor and whose b
                // field receives the satellite status.
                if (gnssStatusListenerCompat.c == executor) {
                    gnssStatusListenerCompat.b.onSatelliteStatusChanged(gnssStatusCompat);
                    return;
                }
                return;
            }

            case 2: {
                final androidx.core.location.e_2 legacyGnssStatusHolder = (androidx.core.location.e_2) first;
                final Executor executor = (Executor) second;
                final GnssStatus gnssStatus = (GnssStatus) third;
                if (legacyGnssStatusHolder.b == executor) {
                    // The platform GnssStatus is wrapped in a GnssStatusCompat before it reaches
                    // the target in a, and only after confirming that b still equals the queuing
                    // executor.
                    legacyGnssStatusHolder.a.onSatelliteStatusChanged(GnssStatusCompat.wrap(gnssStatus));
                    return;
                }
                return;
            }

            case 3: {
                final androidx.emoji2.text.k_2 emojiConfigLoader = (androidx.emoji2.text.k_2) first;
                final EmojiCompat.MetadataRepoLoaderCallback metadataRepoLoaderCallback = (EmojiCompat.MetadataRepoLoaderCallback) second;
                final ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) third;
                // Throws a NullPointerException at once if the loader is null; this happens
                // outside the try, so the callback is not told of it.
                emojiConfigLoader.getClass();
                try {
                    final FontRequestEmojiCompatConfig fontRequestEmojiCompatConfig = DefaultEmojiCompatConfig.create(emojiConfigLoader.a);
                    // A missing font provider becomes an exception inside the try, so it reaches
                    // the same onFailed path as any other load error.
                    if (fontRequestEmojiCompatConfig == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    } else {
                        fontRequestEmojiCompatConfig.setLoadingExecutor(threadPoolExecutor);
                        // On success, loading runs on the given pool, and the loader receives a
                        // j_2 built from the callback and that pool; the pool is not shut down on
                        // this path.
                        fontRequestEmojiCompatConfig.getMetadataRepoLoader().load(new androidx.emoji2.text.j_2(metadataRepoLoaderCallback, threadPoolExecutor));
                    }
                } catch (Throwable throwable) {
                    metadataRepoLoaderCallback.onFailed(throwable);
                    // On failure the pool is shut down after the callback has been told, which
                    // releases its threads.
                    threadPoolExecutor.shutdown();
                }
                return;
            }

            case 4: {
                // Branches 4 to 7 pass all three cast arguments to a static method of the
                // dispatcher class in the first argument.
                com.applovin.exoplayer2.b.g_2.a_2.f((com.applovin.exoplayer2.b.g_2.a_2) first, (com.applovin.exoplayer2.v_2) second, (com.applovin.exoplayer2.c.h_2) third);
                return;
            }

            case 5: {
                com.applovin.exoplayer2.d.g_2.a_2.a((com.applovin.exoplayer2.d.g_2.a_2) first, (com.applovin.exoplayer2.d.g_2) second, (Exception) third);
                return;
            }

            case 6: {
                com.applovin.exoplayer2.h.q.a_2.c((com.applovin.exoplayer2.h.q.a_2) first, (com.applovin.exoplayer2.h.q) second, (com.applovin.exoplayer2.h.m_2) third);
                return;
            }

            case 7: {
                com.applovin.exoplayer2.m.n_2.a_2.c((com.applovin.exoplayer2.m.n_2.a_2) this.first, (com.applovin.exoplayer2.v_2) this.second, (com.applovin.exoplayer2.c.h_2) this.third);
                return;
            }

            case 8: {
                // Branches 8 to 10 hand a Runnable, as the last argument, to a static helper of
                // the first object's class.
                g2_2.j((g2_2) this.first, (f2_2) this.second, (Runnable) this.third);
                return;
            }

            case 9: {
                ta_2.m((ta_2) this.first, (j7) this.second, (Runnable) this.third);
                return;
            }

            case 10: {
                u2_2.i((u2_2) this.first, (Bitmap) this.second, (Runnable) this.third);
                return;
            }

            case 11: {
                final com.google.android.exoplayer2.b0_2 mediaPeriodQueueOwner = (com.google.android.exoplayer2.b0_2) first;
                final ImmutableList.Builder builder = (ImmutableList.Builder) second;
                final MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) third;
                // The builder is built only when the task runs, so the list holds whatever had
                // been added to it by that moment.
                mediaPeriodQueueOwner.c.updateMediaPeriodQueueInfo(builder.build(), mediaPeriodId);
                return;
            }

            case 12: {
                final AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) this.first;
                final Format format = (Format) this.second;
                final DecoderReuseEvaluation decoderReuseEvaluation = (DecoderReuseEvaluation) this.third;
                // The listener is read once and both overloads are called, first with the format
                // alone and then with the decoder reuse evaluation, so listeners overriding either
                // form are notified.
                final AudioRendererEventListener audioRendererEventListener = eventDispatcher.b;
                final AudioRendererEventListener audioRendererEventListener2 = Util.castNonNull(audioRendererEventListener);
                audioRendererEventListener2.onAudioInputFormatChanged(format);
                Util.castNonNull(audioRendererEventListener).onAudioInputFormatChanged(format, decoderReuseEvaluation);
                return;
            }

            case 13: {
                final DrmSessionEventListener.EventDispatcher eventDispatcher2 = (DrmSessionEventListener.EventDispatcher) this.first;
                final DrmSessionEventListener drmSessionEventListener = (DrmSessionEventListener) this.second;
                final Exception ex2 = (Exception) this.third;
                // Passes the window index and media period id stored in the dispatcher along with
                // the error.
                drmSessionEventListener.onDrmSessionManagerError(eventDispatcher2.windowIndex, eventDispatcher2.mediaPeriodId, ex2);
                return;
            }

            case 14: {
                final MediaSourceEventListener.EventDispatcher eventDispatcher3 = (MediaSourceEventListener.EventDispatcher) this.first;
                final MediaSourceEventListener mediaSourceEventListener = (MediaSourceEventListener) this.second;
                final MediaLoadData mediaLoadData = (MediaLoadData) this.third;
                mediaSourceEventListener.onDownstreamFormatChanged(eventDispatcher3.windowIndex, eventDispatcher3.mediaPeriodId, mediaLoadData);
                return;
            }

            case 15: {
                final com.google.android.exoplayer2.source.ads.a_2 adsPrepareErrorDispatcher = (com.google.android.exoplayer2.source.ads.a_2) this.first;
                final MediaSource.MediaPeriodId mediaPeriodId2 = (MediaSource.MediaPeriodId) this.second;
                final IOException ex3 = (IOException) this.third;
                final AdsMediaSource adsMediaSource = adsPrepareErrorDispatcher.b;
                // The period id supplies the ad group index and the index within that group; both
                // are passed with the IOException to handlePrepareError.
                adsMediaSource.n.handlePrepareError(adsMediaSource, mediaPeriodId2.adGroupIndex, mediaPeriodId2.adIndexInAdGroup, ex3);
                return;
            }

            case 16: {
                final transport.TransportReadyDispatcher transportReadyDispatcher = (transport.TransportReadyDispatcher) this.first;
                final String s = (String) this.second;
                final transport.TransportEvent transportEvent = (transport.TransportEvent) this.third;
                transportReadyDispatcher.callback.onTransportReady(s, transportEvent);
                return;
            }

            case 17: {
                final transport.TransportSender transportSender = (transport.TransportSender) this.first;
                final byte[] array = (byte[]) this.second;
                final List list = (List) this.third;
                transportSender.getClass();
                // A write error is reported with the list only while the owner is still open; once
                // owner.closed is true, the exception is dropped without a report.
                try {
                    transportSender.output.write(array);
                    return;
                } catch (Exception ex4) {
                    if (!transportSender.owner.closed) {
                        transportSender.owner.callback.onSendingFailed(list, ex4);
                    }
                    return;
                }
            }

            case 18: {
                final VideoRendererEventListener.EventDispatcher eventDispatcher4 = (VideoRendererEventListener.EventDispatcher) this.first;
                final Format format2 = (Format) this.second;
                final DecoderReuseEvaluation decoderReuseEvaluation2 = (DecoderReuseEvaluation) this.third;
                // Video counterpart of branch 12: the input format goes to both overloads in the
                // same order.
                final VideoRendererEventListener videoRendererEventListener = eventDispatcher4.b;
                Util.castNonNull(videoRendererEventListener).onVideoInputFormatChanged(format2);
                Util.castNonNull(videoRendererEventListener).onVideoInputFormatChanged(format2, decoderReuseEvaluation2);
                return;
            }

            case 19: {
                final BiConsumer biConsumer = (BiConsumer) this.first;
                final String o = (String) this.second;
                final ConfigContainer configContainer = (ConfigContainer) this.third;
                final Charset frc_BYTE_ARRAY_ENCODING = ConfigGetParameterHandler.FRC_BYTE_ARRAY_ENCODING;
                // Hands the key and the config container to the consumer on whatever thread runs
                // this task.
                biConsumer.accept(o, configContainer);
                return;
            }

            case 20: {
                // Branches 20 to 27 only forward their cast arguments to static helpers, so the
                // work and its threading rules lie in those helpers.
                com.inmobi.ads.controllers.a_2.a((com.inmobi.ads.controllers.a_2) this.first, (Function0) this.second, (Function1) this.third);
                return;
            }

            case 21: {
                com.inmobi.ads.controllers.e_2.x((com.inmobi.ads.controllers.a_2) this.first, (com.inmobi.ads.controllers.e_2) this.second, (InMobiAdRequestStatus) this.third);
                return;
            }

            case 22: {
                com.inmobi.media.f2_2.b_2.a((d2) this.first, (com.inmobi.media.f2_2.b_2) this.second, (Handler) this.third);
                return;
            }

            case 23: {
                gc_2.b((InMobiUnifiedIdInterface) this.first, (JSONObject) this.second, (Error) this.third);
                return;
            }

            case 24: {
                p5_2.a((p5_2) this.first, (la_2) this.second, (Context) this.third);
                return;
            }

            case 25: {
                v1_2.a((View) this.first, (Canvas) this.second, (CountDownLatch) this.third);
                return;
            }

            case 26: {
                v7_2.a((v7_2) this.first, (d8_2) this.second, (ViewGroup) this.third);
                return;
            }

            case 27: {
                DFPBanner.n((DFPBanner) this.first, (AdManagerAdView) this.second, (AdManagerAdRequest) this.third);
                return;
            }

            case 28: {
                // The third argument goes through uncast, so the helper decides what it accepts.
                du.b((du) this.first, (nr) this.second, this.third);
                return;
            }

            default: {
                // Reached for any opcode outside 0 to 28; it calls the same kind of helper as
                // branch 28, but on eb_2.
                eb_2.c((eb_2) this.first, (nr) this.second, this.third);
                return;
            }

        }
    }
}
