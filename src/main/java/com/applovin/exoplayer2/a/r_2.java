/*
 * Packs several single-method callbacks into one class. A branch number and three captured objects
 * are fixed at construction, and whichever listener method is called reads them back and casts
 * them to the types that branch expects. It then either forwards them, with the callback's own
 * argument, to a static helper, or runs the body inline. The inline bodies cover Prebid banner and
 * interstitial loading, Firebase Remote Config activation, rollout publishing and opening a
 * realtime connection. Each cast succeeds only if the branch number matches the objects passed in,
 * so every instance needs a consistent number and argument triple.
 */
package com.applovin.exoplayer2.a;

import android.app.Activity;
import android.util.Log;

import com.applovin.exoplayer2.h.ad_2;
import com.criteo.publisher.Bid;
import com.criteo.publisher.BidResponseListener;
import com.zalnenor.android.min.e7_2;
import com.zalnenor.android.min.w3_2;
import com.zalnenor.android.min.x3_2;
import com.zalnenor.proto.Models$TagConfig;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;
import com.taltator.addapptr.consent.CMPGoogle;
import com.taltator.addapptr.internal.ad.banners.CriteoSdkBanner;
import com.taltator.addapptr.internal.ad.banners.DFPBanner;
import com.taltator.addapptr.internal.ad.networkhelpers.CriteoSdkHelper;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.video.ad.VideoAdViewFactory;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.buildlight.VastTreeBuilder;
import com.smaato.sdk.video.vast.model.VastScenario;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerCreator;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import net.pubnative.lite.sdk.banner.presenter.VastAdPresenter;
import net.pubnative.lite.sdk.contentinfo.AdFeedbackFormHelper;
import net.pubnative.lite.sdk.contentinfo.AdFeedbackView;
import net.pubnative.lite.sdk.models.NativeAd;
import net.pubnative.lite.sdk.utils.URLValidator;

import org.prebid.mobile.OnCompleteListener;
import org.prebid.mobile.ResultCode;
import org.prebid.mobile.api.data.AdFormat;
import org.prebid.mobile.api.exceptions.AdException;
import org.prebid.mobile.api.rendering.DisplayView;
import org.prebid.mobile.api.rendering.VideoView;
import org.prebid.mobile.configuration.AdUnitConfiguration;
import org.prebid.mobile.rendering.bidding.data.bid.BidResponse;
import org.prebid.mobile.rendering.bidding.display.InterstitialController;
import org.prebid.mobile.rendering.networking.WinNotifier;

public final class r_2 implements com.applovin.exoplayer2.l.p_2.a_2, com.applovin.impl.mediation.debugger.ui.d.d_2.a_2,
    e7_2, ListenerSet.Event, Continuation, OnSuccessListener, ConsentInformation.OnConsentInfoUpdateSuccessListener,
    BidResponseListener, OnCompleteListener, NonNullConsumer, URLValidator.URLValidatorListener, WinNotifier.WinNotifierListener {

    // Selects which captured callback body each method runs.
    public final int c_3;
    /**
     * First captured object; its runtime type depends on the branch and on which listener method
     * runs, like e and f below.
     */
    public final Object d;
    public final Object e;
    public final Object f;

    /**
     * Nothing is checked here, so a branch number paired with the wrong objects fails with
     * ClassCastException only when the callback fires.
     */
    public r_2(int finalBranch, Object finalFirstArg, Object finalSecondArg, Object finalThirdArg) {
        c_3 = finalBranch;
        d = finalFirstArg;
        e = finalSecondArg;
        f = finalThirdArg;
    }

    @Override
    public void accept(Object o) {
        // Only 11 and 12 are named; every other branch value falls to the VastVideoPlayerCreator
        // path, which is where a mismatched number ends up.
        switch (c_3) {
            case 11:
                // The Either handed to the consumer goes last, after the three captured objects,
                // in all three helper calls.
                VideoAdViewFactory.a((VideoAdViewFactory) this.d, (VideoAdViewFactory.VideoPlayerListener) this.e,
                    (VastScenario) this.f, (Either) o);
                break;
            case 12:
                VastTreeBuilder.b((VastTreeBuilder) this.d, (NonNullConsumer) this.e, (Logger) this.f, (ParseResult) o);
                break;
            default:
                VastVideoPlayerCreator.a((VastVideoPlayerCreator) this.d, (Logger) this.e, (NonNullConsumer) this.f, (Either) o);
                break;

        }
    }

    @Override
    public void invoke(Object o) {
        // Branch 0 forwards to a helper; any other value treats o as the AnalyticsListener being
        // notified.
        switch (c_3) {
            case 0:
                a_2.N((b_2.a_2) this.d, (ad_2) this.e, (com.applovin.exoplayer2.j.h_2) this.f, (b_2) o);
                break;
            default:
                // The three captured values are the arguments that onTracksChanged will receive,
                // in the same order.
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.d;
                TrackGroupArray trackGroups = (TrackGroupArray) this.e;
                TrackSelectionArray trackSelections = (TrackSelectionArray) this.f;
                ((AnalyticsListener) o).onTracksChanged(eventTime, trackGroups, trackSelections);
                break;

        }
    }

    @Override
    public void isValidURL(boolean isValid) {
        // The validator's boolean is appended after the captured target, helper and URL string, so
        // each helper decides what to do for a valid or an invalid URL.
        switch (c_3) {
            case 14:
                VastAdPresenter.a((VastAdPresenter) this.d, (AdFeedbackFormHelper) this.e, (String) this.f, isValid);
                break;
            case 15:
                AdFeedbackView.b((AdFeedbackView) this.d, (Activity) this.e, (String) this.f, isValid);
                break;
            default:
                NativeAd.a((NativeAd) this.d, (AdFeedbackFormHelper) this.e, (String) this.f, isValid);
                break;

        }
    }

    @Override
    public void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 section, com.applovin.impl.mediation.debugger.ui.d.c item) {
        // The clicked section and item are passed after the three captured objects; branch 1 picks
        // the first helper, and any other value picks the second.
        switch (c_3) {
            case 1:
                com.applovin.impl.mediation.debugger.ui.a.c.a((com.applovin.impl.mediation.debugger.ui.a.c) this.d,
                    (com.applovin.impl.sdk.o_2) this.e, (com.applovin.impl.mediation.debugger.b.a.a_2) this.f, section, item);
                break;
            default:
                com.applovin.impl.mediation.debugger.ui.a.d_2.c((com.applovin.impl.mediation.debugger.ui.a.d_2) this.d, (List) this.e,
                    (com.applovin.impl.sdk.o_2) this.f, section, item);
                break;

        }
    }

    @Override
    public void onComplete(ResultCode resultCode) {
        // Ignores the branch: every completion forwards the captured banner, ad view and request
        // together with the Prebid result code.
        DFPBanner.m((DFPBanner) this.d, (AdManagerAdView) this.e, (AdManagerAdRequest) this.f, resultCode);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // Ignores the branch; the captured consent information and activity go to the CMP helper
        // once the update succeeds.
        CMPGoogle.d((CMPGoogle) this.d, (ConsentInformation) this.e, (Activity) this.f);
    }

    @Override
    public void onResponse(Bid response) {
        // Ignores the branch; the Criteo bid, which may be whatever the SDK delivers, goes last
        // after the captured banner, arguments and activity.
        CriteoSdkBanner.m((CriteoSdkBanner) this.d, (CriteoSdkHelper.CriteoSdkArguments) this.e, (Activity) this.f, response);
    }

    @Override
    public void onResult() {
        // Branch 17 renders into a DisplayView; any other value loads an interstitial through the
        // captured controller.
        switch (c_3) {
            case 17: {
                DisplayView view = (DisplayView) this.d;
                AdUnitConfiguration configuration = (AdUnitConfiguration) this.e;
                BidResponse response = (BidResponse) this.f;
                int ignored = DisplayView.l;
                try {
                    // The configuration is updated from the bid before a renderer is chosen, so
                    // whichever path follows loads with the bid-derived settings.
                    configuration.modifyUsingBidResponse(response);
                    if (response.isVideo()) {
                        // A video bid gets a new VideoView stored in view.g, built with view.c.
                        // Its listener and click handling are set before loadAd, and it is
                        // attached as a child only after loading starts.
                        view.g = new VideoView(view.getContext(), view.c);
                        view.g.setVideoViewListener(view.k);
                        view.g.setVideoPlayerClick(true);
                        view.g.loadAd(view.c, response);
                        view.addView(view.g);
                    } else {
                        view.a(response);
                    }
                    response.getImpressionEventUrl();
                } catch (AdException exception) {
                    // An AdException from updating the configuration or loading is handed to the
                    // view here instead of propagating to the caller.
                    view.c(exception);
                }
                break;
            }
            default: {
                InterstitialController controller = (InterstitialController) this.d;
                BidResponse response = (BidResponse) this.e;
                AdUnitConfiguration configuration = (AdUnitConfiguration) this.f;
                response.getImpressionEventUrl();
                AdFormat format;
                // For example, a bid whose isVideo() is true gives VAST; any other bid gives
                // INTERSTITIAL.
                if (response.isVideo()) {
                    format = AdFormat.VAST;
                } else {
                    format = AdFormat.INTERSTITIAL;
                }
                // The same format is stored on the controller and on the configuration before
                // loadAd, so the loader and the controller agree on it.
                controller.c = format;
                configuration.setAdFormat(format);
                controller.a.loadAd(configuration, response);
                break;
            }

        }
    }

    @Override
    public void onSuccess(Object o) {
        // The success argument is not read; the result comes from the captured task instead.
        RolloutsStateSubscriptionsHandler handler = (RolloutsStateSubscriptionsHandler) d;
        Task activeTask = (Task) e;
        RolloutsStateSubscriber subscriber = (RolloutsStateSubscriber) f;
        try {
            ConfigContainer result = (ConfigContainer) activeTask.getResult();
            // A null container publishes nothing to the subscriber.
            if (result != null) {
                RolloutsState state = handler.b.a(result);
                // The container is converted through handler.b, and delivery to the subscriber is
                // queued through handler.c.execute rather than called directly on this thread.
                handler.c.execute(new b7.a_2(subscriber, state, 1));
            }
        } catch (FirebaseRemoteConfigException exception) {
            // The exception is logged but not rethrown, so the subscription keeps receiving later
            // changes.
            Log.w("FirebaseRemoteConfig",
                "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", exception);
        }
    }

    @Override
    public boolean test(Object o) {
        // The predicate result is whatever the helper returns for the tested element and the
        // captured config and list.
        return x3_2.a((x3_2) this.d, (Models$TagConfig) this.e, (ArrayList) this.f,
            (w3_2) o);
    }

    @Override
    public Object then(Task task) {
        // Neither branch reads the task argument; both inspect the captured tasks. Branch 5
        // decides whether to activate fetched config, and any other value opens a realtime
        // connection.
        switch (c_3) {
            case 5: {
                FirebaseRemoteConfig config = (FirebaseRemoteConfig) d;
                Task fetchedTask = (Task) e;
                Task activatedTask = (Task) f;
                // A failed fetch or a null fetched container resolves to false without writing
                // anything.
                if (fetchedTask.isSuccessful() && fetchedTask.getResult() != null) {
                    ConfigContainer fetched = (ConfigContainer) fetchedTask.getResult();
                    if (activatedTask.isSuccessful()) {
                        ConfigContainer activated = (ConfigContainer) activatedTask.getResult();
                        // If both containers have the same fetch time, the fetched values are
                        // already active. For example, equal fetch times return false, while a
                        // failed activated task skips this check and goes on to store the fetch.
                        if (activated != null && fetched.getFetchTime().equals(activated.getFetchTime())) {
                            return Tasks.forResult(Boolean.FALSE);
                        }
                    }
                    // The fetched container is written through config.e, and the continuation then
                    // runs on config.c once the write finishes.
                    Task putTask = config.e.put(fetched);
                    z6.c continuation = new z6.c(config);
                    return putTask.continueWith(config.c, continuation);
                }
                return Tasks.forResult(Boolean.FALSE);
            }
            default: {
                ConfigRealtimeHttpClient client = (ConfigRealtimeHttpClient) d;
                Task tokenTask = (Task) e;
                Task idTask = (Task) f;
                int[] ignored = ConfigRealtimeHttpClient.p;
                // The token is checked before the ID, so when both fail only the token error is
                // reported.
                if (!tokenTask.isSuccessful()) {
                    return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.",
                        tokenTask.getException()));
                }
                if (!idTask.isSuccessful()) {
                    return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.",
                        idTask.getException()));
                }
                HttpURLConnection connection;
                try {
                    // The connection targets the URL from client.b() and gets the installation ID
                    // and token as request parameters. Any IOException turns into a failed task
                    // that keeps the cause.
                    connection = (HttpURLConnection) client.b().openConnection();
                    String token = ((InstallationTokenResult) tokenTask.getResult()).getToken();
                    client.setRequestParams(connection, (String) idTask.getResult(), token);
                } catch (IOException exception) {
                    return Tasks.forException(new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection",
                        exception));
                }
                return Tasks.forResult(connection);
            }

        }
    }
}
