/*
 * Bundles many single-method callbacks from ad, media and layout libraries into one final class
 * whose behavior is chosen by the integer type given at construction. Each interface method either
 * ignores type and forwards to one static helper, or switches on type to choose among helpers,
 * casting its untyped argument to whatever that branch expects. The same value means different
 * things in different methods: 16 parses a float in apply but picks an extractor factory in
 * createExtractors. A caller must therefore build the instance with the number meant for the
 * method it will call. The class holds no state besides type.
 */
package adapters;

import android.app.Activity;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.applovin.exoplayer2.e.c0_2;
import com.applovin.exoplayer2.e.e.d_2;
import com.applovin.exoplayer2.e.g.e_2;
import com.applovin.exoplayer2.e.h.c;
import com.applovin.exoplayer2.e.i.ac_2;
import com.applovin.exoplayer2.e.i.w_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.h_2;
import com.applovin.exoplayer2.l.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.bralelio.cmp.CMPSdk;
import com.smaato.sdk.core.config.Param;
import com.smaato.sdk.core.errorreport.Report;
import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.core.util.UIUtils;
import com.smaato.sdk.core.util.fi.BiFunction;
import com.smaato.sdk.core.util.fi.Function;
import com.smaato.sdk.core.util.fi.FunctionUtils;
import com.smaato.sdk.core.util.fi.Predicate;
import com.smaato.sdk.video.ad.VerificationResourceMapper;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.fi.CheckedFunctionUtils;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.parser.CompanionAdsParser;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.parser.StaticResourceParser;
import com.smaato.sdk.video.vast.parser.TrackingParser;
import com.smaato.sdk.video.vast.tracking.VastBeaconTrackerCreator;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;
import com.vungle.ads.internal.util.FileUtility;

import it.midanix.enigmisticacruciverba.MyApplication;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Map;

import org.prebid.mobile.rendering.bidding.loader.BidLoader;

public final class MultiAdapter implements Predicate, Function, BiFunction, CheckedFunction, INativeTokenGeneratorListener, IInvocationCallbackInvoker, FileUtility.ObjectInputStreamProvider, CMPSdk.OnSdkStartedListener, BidLoader.BidRefreshListener, Interpolator, p_2.b_2, g_2.a_2, h_2, com.applovin.exoplayer2.d.h_2.a_2, l_2, com.applovin.exoplayer2.g.e.g_2.a_2 {
    /**
     * Set once in the constructor and final, so an instance's branch choice never changes; each
     * switching method reads it with its own numbering and its own default.
     */
    public final int type;

    public MultiAdapter(int i) {
        this.type = i;
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        int i = this.type;
        return c0_2.a(this, uri, map);
    }

    @Override // com.smaato.sdk.core.util.fi.Function
    public Object apply(Object obj) {
        switch (this.type) {
            case 1:
                return ((Param) obj).getName();
            case 2:
                return Report.b((Param) obj);
            case 3:
                return TextUtils.b((UrlQuerySanitizer.ParameterValuePair) obj);
            case 4:
                return TextUtils.a((UrlQuerySanitizer.ParameterValuePair) obj);
            case 5:
                return UIUtils.b((DisplayMetrics) obj);
            case 6:
                return UIUtils.a((DisplayMetrics) obj);
            case 7:
                return FunctionUtils.b(obj);
            case 8:
                // Type 8 resolves the activity's requested orientation through a helper that also
                // receives a new callback built from the same activity and 0.
                Activity activity = (Activity) obj;
                return util.Utils.resolveOrientation(activity.getRequestedOrientation(), new callbacks.ActivityCallback(activity, 0));
            case 9:
                return util.Utils.activityOrientation((Activity) obj);
            // The default label sits between cases 9 and 11, so it handles type 10 and every value
            // outside 1 to 19, such as 0 or 20, and treats obj as a VastBeacon.
            default:
                return VastBeaconTrackerCreator.a((VastBeacon) obj);
            case 11:
                return CheckedFunctionUtils.c(obj);
            case 12:
                return CompanionAdsParser.c((String) obj);
            case 13:
                return MediaFileParser.a((String) obj);
            case 14:
                return Integer.parseInt((String) obj);
            case 15:
                return RegistryXmlParser.b((String) obj);
            case 16:
                return Float.parseFloat((String) obj);
            case 17:
                return RegistryXmlParser.c((String) obj);
            case 18:
                return StaticResourceParser.a((String) obj);
            case 19:
                return TrackingParser.b((String) obj);
        }
    }

    @Override // com.smaato.sdk.core.util.fi.Predicate
    public boolean test(Object obj) {
        return Report.a((Param) obj);
    }

    @Override
    public boolean evaluate(int i, int i2, int i3, final int i4, final int i5) {
        return com.applovin.exoplayer2.e.f.d_2.f(i, i2, i3, i4, i5);
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public com.applovin.exoplayer2.e.h_2[] createExtractors() {
        switch (this.type) {
            case 15:
                return com.applovin.exoplayer2.e.a.a_2.e();
            case 16:
                return com.applovin.exoplayer2.e.b.b_2.d();
            case 17:
                return com.applovin.exoplayer2.e.c.b_2.e();
            case 18:
                return d_2.i();
            case 19:
                return com.applovin.exoplayer2.e.f.d_2.e();
            default:
                return com.applovin.exoplayer2.e.j.a_2.d();
            case 21:
                return e_2.e();
            case 22:
                return com.applovin.exoplayer2.e.g.g_2.g();
            case 23:
                return c.b();
            case 24:
                return com.applovin.exoplayer2.e.i.a_2.b();
            case 25:
                return ac_2.e();
            case 26:
                return com.applovin.exoplayer2.e.i.c.b();
            case 27:
                return com.applovin.exoplayer2.e.i.e_2.b();
            case 28:
                return w_2.b();
        }
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public g_2 fromBundle(Bundle bundle) {
        return com.applovin.exoplayer2.b.d_2.b(bundle);
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float f) {
        switch (this.type) {
            case 2:
                return (float) Easing.getInterpolator("standard").get(f);
            case 3:
                return (float) Easing.getInterpolator("accelerate").get(f);
            case 4:
                return (float) Easing.getInterpolator("decelerate").get(f);
            case 5:
                return (float) Easing.getInterpolator("linear").get(f);
            case 6:
                return (float) Easing.getInterpolator("anticipate").get(f);
            case 7:
                return (float) Easing.getInterpolator("overshoot").get(f);
            default:
                return (float) Easing.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)").get(f);
        }
    }

    @Override
    public void invoke(Object obj, m_2 flags) {
        com.applovin.exoplayer2.a.a_2.i0((com.applovin.exoplayer2.a.b_2) obj, flags);
    }

    @Override // com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
    public void invokeCallback(Invocation invocation) {
        SharedInstances.a(invocation);
    }

    @Override // com.unity3d.services.ads.token.INativeTokenGeneratorListener
    public void onReady(String str) {
        InMemoryTokenStorage.a(str);
    }

    @Override // com.bralelio.cmp.CMPSdk.OnSdkStartedListener
    public void onStarted(boolean z, Throwable th) {
        MyApplication.Companion companion = MyApplication.Companion;
        if (z) {
            Log.i("ENI_CRUCI", "CMP initialized");
        } else {
            Log.e("ENI_CRUCI", "CMP failed to initialize", th);
        }
    }

    @Override // com.vungle.ads.internal.util.FileUtility.ObjectInputStreamProvider
    public ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException {
        return FileUtility.a(inputStream);
    }

    @Override
    public void accept(Object obj) {
        com.applovin.exoplayer2.d.g_2.a_2 dispatcher = (com.applovin.exoplayer2.d.g_2.a_2) obj;
        switch (this.type) {
            case 11:
                dispatcher.b();
                return;
            case 12:
                dispatcher.c();
                return;
            default:
                dispatcher.a();
                return;
        }
    }

    @Override // org.prebid.mobile.rendering.bidding.loader.BidLoader.BidRefreshListener
    public boolean canPerformRefresh() {
        return true;
    }

    @Override
    public void release() {
        com.applovin.exoplayer2.d.c0_2.a();
    }

    @Override // com.smaato.sdk.core.util.fi.BiFunction
    public Object apply(Object obj, Object obj2) {
        return VerificationResourceMapper.b((Verification) obj, (HashMap) obj2);
    }
}
