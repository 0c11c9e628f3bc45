/*
 * Packs ten deferred actions into one Runnable, chosen by actionId and applied to a target whose
 * type must match that id, or the cast throws ClassCastException. Most cases pass the target to a
 * method of an ad SDK class; the timeout and visibility cases carry their logic inline.
 */
package listeners;

import android.view.View;
import android.widget.ImageView;

import com.zendelia.visx.sdk.adview.modal.VisxExpandAdModalActivity;
import com.zendelia.visx.sdk.adview.modal.VisxInterstitialActivity;

import java.util.Iterator;

import net.pubnative.lite.sdk.interstitial.activity.MraidInterstitialActivity;
import net.pubnative.lite.sdk.interstitial.activity.VastInterstitialActivity;
import net.pubnative.lite.sdk.network.PNHttpClient;
import net.pubnative.lite.sdk.network.PendingRequest;

import org.prebid.mobile.api.exceptions.AdException;
import org.prebid.mobile.rendering.loading.CreativeFactory;
import org.prebid.mobile.rendering.models.CreativeVisibilityTracker;
import org.prebid.mobile.rendering.models.HTMLCreative;
import org.prebid.mobile.rendering.models.TrackingEvent;
import org.prebid.mobile.rendering.models.internal.VisibilityTrackerOption;
import org.prebid.mobile.rendering.models.internal.VisibilityTrackerResult;
import org.prebid.mobile.rendering.mraid.methods.MraidResize;
import org.prebid.mobile.rendering.utils.exposure.ViewExposure;
import org.prebid.mobile.rendering.utils.helpers.VisibilityChecker;
import org.prebid.mobile.rendering.views.webview.PrebidWebViewBase;

public final class ActionRunnable implements Runnable {
    public final int actionId;
    public final Object target;

    /**
     * Arguments arrive in target-then-id order; callers must pass the id that matches the target's
     * class.
     */
    public ActionRunnable(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.actionId;
        Object obj = this.target;
        switch (i) {
            case 0:
                VisxExpandAdModalActivity.a((VisxExpandAdModalActivity) obj);
                return;
            case 1:
                VisxInterstitialActivity.a((VisxInterstitialActivity) obj);
                return;
            case 2:
                ((MraidInterstitialActivity) obj).handleBackClickability();
                return;
            case 3:
                VastInterstitialActivity.b((VastInterstitialActivity) obj);
                return;
            case 4:
                PNHttpClient.a((PendingRequest) obj);
                return;
            case 5:
                CreativeFactory creativeFactory = (CreativeFactory) obj;
                // A factory not yet FINISHED is marked EXPIRED and reports a Creative factory
                // Timeout AdException to its d listener's onFailure; a finished factory is left as
                // it is.
                if (creativeFactory.g != CreativeFactory.TimeoutState.FINISHED) {
                    creativeFactory.g = CreativeFactory.TimeoutState.EXPIRED;
                    AdException adException = new AdException("SDK internal error", "Creative factory Timeout");
                    creativeFactory.d.onFailure(adException);
                    return;
                }
                return;
            case 6:
                CreativeVisibilityTracker creativeVisibilityTracker = (CreativeVisibilityTracker) obj;
                // If c yields no view, checking stops and no listener is called.
                View view = (View) creativeVisibilityTracker.c.get();
                if (view == null) {
                    creativeVisibilityTracker.stopVisibilityCheck();
                    return;
                }
                boolean allTracked = creativeVisibilityTracker.a();
                boolean forceCheck = creativeVisibilityTracker.g;
                // When a() holds and g is false, the tick ends before any checker runs; g being
                // set forces the evaluation anyway.
                if (allTracked && !forceCheck) {
                    return;
                }
                Iterator it = creativeVisibilityTracker.d.iterator();
                while (it.hasNext()) {
                    VisibilityChecker visibilityChecker = (VisibilityChecker) it.next();
                    boolean shouldTrackImpression = false;
                    // h is reset to false before each checker is evaluated.
                    creativeVisibilityTracker.h = false;
                    ViewExposure checkViewExposure = visibilityChecker.checkViewExposure(view);
                    boolean isVisible = visibilityChecker.isVisible(view, checkViewExposure);
                    VisibilityTrackerOption visibilityTrackerOption = visibilityChecker.getVisibilityTrackerOption();
                    // The timer starts on the first visible tick; once the required time has
                    // elapsed, an impression is reported only on the tick that flips
                    // isImpressionTracked, so a checker visible on ticks 1 to 5 with the time met
                    // on tick 3 reports true only on tick 3.
                    if (isVisible) {
                        if (!visibilityChecker.hasBeenVisible()) {
                            visibilityChecker.setStartTimeMillis();
                        }
                        if (visibilityChecker.hasRequiredTimeElapsed()) {
                            boolean notYetTracked = !visibilityTrackerOption.isImpressionTracked();
                            visibilityTrackerOption.setImpressionTracked(true);
                            shouldTrackImpression = notYetTracked;
                        }
                    }
                    // Every checker yields a result each tick, visible or not, and it is delivered
                    // only when listener f is set.
                    VisibilityTrackerResult visibilityTrackerResult = new VisibilityTrackerResult(visibilityTrackerOption.getEventType(), checkViewExposure, isVisible, shouldTrackImpression);
                    CreativeVisibilityTracker.VisibilityTrackerListener visibilityTrackerListener = creativeVisibilityTracker.f;
                    if (visibilityTrackerListener != null) {
                        visibilityTrackerListener.onVisibilityChanged(visibilityTrackerResult);
                    }
                }
                // a() is checked again after the loop, so impressions recorded in this tick can
                // end the cycle; otherwise b() is called.
                if (creativeVisibilityTracker.a() && !forceCheck) {
                    return;
                }
                creativeVisibilityTracker.b();
                return;
            case 7:
                ((HTMLCreative) obj).getCreativeModel().trackDisplayAdEvent(TrackingEvent.Events.CLICK);
                return;
            case 8:
                // Only an ImageView held in f is cleared to the transparent colour resource; any
                // other view is left untouched.
                View view2 = ((MraidResize) obj).f;
                if (view2 instanceof ImageView) {
                    ((ImageView) view2).setImageResource(android.R.color.transparent);
                    return;
                }
                return;
            default:
                // Any id outside 0 to 8, negatives included, falls through to PrebidWebViewBase.a.
                PrebidWebViewBase.a((PrebidWebViewBase) obj);
                return;
        }
    }
}
