/*
 * Builds the ad request URL for a VAST generator request. buildUrl starts from the request's host
 * URL, and appendAll adds query parameters in a fixed order, taken from the request itself and
 * from injected providers. Parameter names are decrypted once, when the class loads. A static
 * counter shared by every instance gives each URL a cache-busting value. appendParam drops null or
 * empty values, so missing data simply leaves its key out.
 */
package com.tappx.ads;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tappx.sdk.android.vastgenerator.TappxVastGeneratorRequest;

public class EventTracker {

    /**
     * These query parameter names are decrypted during static initialisation. If decrypt throws
     * here, the class fails to load.
     */
    private static final String reservedKey = StringCipher.decrypt("s7DLET7eFDMrmENP6axYGw");
    private static final String apiKeyParam = StringCipher.decrypt("f51auotchhf9fDcyYLVTkg");
    private static final String platformKey = StringCipher.decrypt("Bz1jBUDhF36JLsRMB6RYAw");
    private static final String sourceKey = StringCipher.decrypt("fFUwAIFqDplY62eu+9WHJw");
    private static final String primaryPrivacyKey = StringCipher.decrypt("ChYe7NtYsJ5it5MJ0kItoQ");
    private static final String videoPositionKey = StringCipher.decrypt("q2h+D8Y/SjnP3nUEQhxfoA");
    private static final String widthKey = StringCipher.decrypt("dguGHfjogzQdAv6N+i2A9Q");
    private static final String heightKey = StringCipher.decrypt("403ioRQhS3q64LMOWnJTaw");
    private static final String minDurationKey = StringCipher.decrypt("5SWiPXElEm0AswF6W3xycw");
    private static final String maxDurationKey = StringCipher.decrypt("cIqGjfW2paQ1r3t5N/jRHQ");
    private static final String videoFormatKey = StringCipher.decrypt("/Gd+uFqNYv4f3+U6mJVFBg");
    private static final String secondaryPrivacyKey = StringCipher.decrypt("7GjiqjQAzZYK8G4/W7aLAA");
    private static final String spareKey = StringCipher.decrypt("Tq/6BzgC7QFiD3flm0VWJg");
    private static final String sdkKey = StringCipher.decrypt("KG6txY+dAsHV+aE9vCpHOQ");
    private static final String cacheBusterKey = StringCipher.decrypt("PfBt+vrPjDz6GnVPApR/EA");
    private static final String gdprAppliesKey = StringCipher.decrypt("wFxvQx38+pSI6Q6/UsP42w");
    private static final String gdprConsentKey = StringCipher.decrypt("mgmMeavqQqGW0G+pbpSf4Q");
    private static final String usPrivacyKey = StringCipher.decrypt("q5TX8RJUsz0oMPQGfnXQUw");
    private static final String extraKey = StringCipher.decrypt("khtm/xAwBWzQp10NRXGuqA");
    private static final String appNameKey = StringCipher.decrypt("yNm0QsqWMRGbiH9bMhLDzA");
    private static final String latitudeKey = StringCipher.decrypt("GZjthdMn81ANzlcTbqX9Yg");
    private static final String longitudeKey = StringCipher.decrypt("9gmlgDLZdlayLsO8AGpbiw");
    private static final String minVastVersionKey = StringCipher.decrypt("dR3YPNxA0p6Un7UG4rErkA");
    private static final String appCategoryKey = StringCipher.decrypt("fWVQfIeMapiaKE4cGjqMcg");
    private static final String vpaidSupportedKey = StringCipher.decrypt("TvZU1Rvy0yIJp28z02v+hg");
    private static final String vpaidVersionKey = StringCipher.decrypt("vfWqTQZPwfLV4xsYRN3Zfg");
    private static final String autoplaySoundKey = StringCipher.decrypt("fL0DjMba8M1UQKEMyMu7QQ");
    private static final String oneKey = StringCipher.decrypt("XtRamizxlOhDkoe9dunEiw");
    private static final String omsdkSupportedKey = StringCipher.decrypt("pMuT9a1hUBG4G7NgP2DUmA");
    private static final String omsdkPartnerKey = StringCipher.decrypt("YAywuQ/BbRCMzCBqx3fUiQ");
    private static final String omsdkVersionKey = StringCipher.decrypt("IziLxgTy8EY34O6uOEoXDg");
    private static final String bundleKey = StringCipher.decrypt("FQz/c0NdDja4sB5KuGzRcQ");
    private static final String coppaKey = StringCipher.decrypt("zWCbTSt7JVZUQ1j5MjSIBQ");
    private static final String deviceModelKey = StringCipher.decrypt("F5f+VFT8kvidATi3oIYVcA");
    private static final String deviceOsKey = StringCipher.decrypt("9kNmC9MrcQMYpdJkOgtc6A");
    private static final String screenWidthKey = StringCipher.decrypt("oGxeg/SQ32NQZnzfPAweWw");
    private static final String screenHeightKey = StringCipher.decrypt("rE18mB9t6DTPclWJK1jFcw");
    private static final String screenDensityKey = StringCipher.decrypt("usaIneTWUY0Y/dxkdLQU4A");
    private static final String screenExtraKey = StringCipher.decrypt("gHJWZwys4ejNDhQ36Je8vg");
    private static final String connectionTypeKey = StringCipher.decrypt("FSxbGzM55EDl5NZ/o9QH5Q");
    private static final String sessionIdKey = StringCipher.decrypt("D4woFHqJ+DzQQaM3ZileGw");
    private static final String operatorCodeKey = StringCipher.decrypt("1PVYr1bWWK+ljOjtyJEBVw");
    private static final String operatorNameKey = StringCipher.decrypt("9suwPwn+WLUpPD3BVjperw");
    private static final String simCountryKey = StringCipher.decrypt("+Jt+IAPBqGywGS/ciLQD8Q");
    private static final String simOperatorCodeKey = StringCipher.decrypt("qIrM1nW8iKgHCSV+09cPYg");
    private static final String simOperatorNameKey = StringCipher.decrypt("07mcOPB5Kn5RU76uWZMDAA");
    private static final String networkCountryKey = StringCipher.decrypt("Y2pS89MuwD0NqKFT0ha4Tg");

    /**
     * The counter is seeded from the wall clock at class load, so ids from a fresh process start
     * near the current time rather than zero. All instances share it.
     */
    private static long requestCounter = System.currentTimeMillis();

    /**
     * Each provider is queried again on every buildUrl, so each URL reflects the providers'
     * current values.
     */
    private final AppInfo.Provider providerA;
    private final SessionInfo.Provider providerB;
    private final PrivacyInfo.Provider providerC;
    private final NetworkDetails.Provider providerD;
    private final LocationInfo.Provider providerE;
    private final ConsentInfo.Provider providerF;

    /**
     * The parameter order differs from the field order: the network provider comes third and the
     * privacy provider fourth. Callers must pass them in exactly this order.
     */
    public EventTracker(@NonNull AppInfo.Provider providerA,
                        @NonNull SessionInfo.Provider providerB,
                        @NonNull NetworkDetails.Provider providerD,
                        @NonNull PrivacyInfo.Provider providerC,
                        @NonNull LocationInfo.Provider providerE,
                        @NonNull ConsentInfo.Provider providerF) {
        this.providerA = providerA;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
        this.providerE = providerE;
        this.providerF = providerF;
    }

    /**
     * Post-increment returns the current value and then advances the counter. For example, a
     * counter at 1000 yields 1000 and leaves 1001 for the next URL.
     */
    private long nextRequestId() {
        return requestCounter++;
    }

    /**
     * Adds only the SDK version taken from the session provider.
     */
    private void appendConsent(@NonNull Uri.Builder b) {
        SessionInfo i = providerB.get();
        appendParam(b, sdkKey, i.sdkVersion);
    }

    /**
     * Flags are encoded as "1" or "0". Neither is empty, so appendParam always keeps them.
     */
    private String boolToString(boolean value) {
        return value ? "1" : "0";
    }

    private void appendReserved(@NonNull Uri.Builder b, @NonNull TappxVastGeneratorRequest r) {
        return;
    }

    @NonNull
    private String getHostUrl(@NonNull TappxVastGeneratorRequest r) {
        return r.getHostUrl();
    }

    private void appendMediaInfo(@NonNull Uri.Builder b,
                                 @NonNull TappxVastGeneratorRequest r) {
        // Latitude and longitude are added only when a location is present. With no location, both
        // keys are left out.
        LocationInfo l = providerE.getLocationInfo();
        LocationInfo.LocationData d = l.location;
        if (d != null) {
            appendParam(b, latitudeKey, d.latitude);
            appendParam(b, longitudeKey, l.location.longitude);
        }
    }

    /**
     * Adds the connection type and the operator, SIM and network-country details. Any null field
     * is skipped by appendParam.
     */
    private void appendSessionInfo(@NonNull Uri.Builder b, @NonNull TappxVastGeneratorRequest r) {
        NetworkDetails d = providerD.get();
        appendParam(b, connectionTypeKey, d.connectionType);
        appendParam(b, operatorCodeKey, d.operatorCode);
        appendParam(b, operatorNameKey, d.operatorName);
        appendParam(b, simCountryKey, d.simCountry);
        appendParam(b, simOperatorCodeKey, d.simOperatorCode);
        appendParam(b, simOperatorNameKey, d.simOperatorName);
        appendParam(b, networkCountryKey, d.networkCountry);
    }

    /**
     * The US privacy, GDPR, OMSDK and COPPA values all come from the request. Boolean flags always
     * appear as 1 or 0, while null strings are left out.
     */
    private void appendPrivacyInfo(@NonNull Uri.Builder b, @NonNull TappxVastGeneratorRequest r) {
        providerF.get();
        appendParam(b, usPrivacyKey, r.getUsPrivacyString());
        appendParam(b, gdprAppliesKey, boolToString(r.gdprApplies()));
        appendParam(b, gdprConsentKey, r.getGdprConsentString());
        appendParam(b, omsdkSupportedKey, boolToString(r.isOmsdkSupported()));
        appendParam(b, omsdkPartnerKey, r.getOmsdkPartner());
        appendParam(b, omsdkVersionKey, r.getOmsdkVersion());
        appendParam(b, coppaKey, boolToString(r.coppaApplies()));
    }

    /**
     * The host URL is parsed, and its existing path and query are kept before parameters are
     * appended. Each call uses up one counter value, so two URLs built from the same request still
     * differ.
     */
    public String buildUrl(@NonNull TappxVastGeneratorRequest r) {
        Uri.Builder b = Uri.parse(getHostUrl(r)).buildUpon();
        appendAll(r, b);
        return b.build().toString();
    }

    /**
     * The order of these calls sets the order of keys in the query string: platform keys first,
     * then the video parameters and the API key.
     */
    private void appendAll(@NonNull TappxVastGeneratorRequest r, @NonNull Uri.Builder b) {
        appendPlatform(b);
        appendVideoParams(r, b);
        appendDeviceInfo(b);
        appendConsent(b);
        appendPrivacyInfo(b, r);
        appendAppInfo(b, r);
        appendMediaInfo(b, r);
        appendSessionInfo(b, r);
        appendReserved(b, r);
    }

    private void appendVideoParams(@NonNull TappxVastGeneratorRequest r,
                                   @NonNull Uri.Builder b) {
        long requestId = nextRequestId();
        // The cache buster comes first and takes a new value on every call.
        appendParam(b, cacheBusterKey, requestId);

        appendParam(b, videoPositionKey, r.getVideoPosition().getServerValue());
        appendParam(b, widthKey, r.getWidth());
        appendParam(b, heightKey, r.getHeight());
        appendParam(b, minDurationKey, r.getMinVideoDuration());
        appendParam(b, maxDurationKey, r.getMaxVideoDuration());
        appendParam(b, videoFormatKey, r.getVideoFormat().getServerValue());

        appendParam(b, minVastVersionKey, r.getMinVastVersion());
        appendParam(b, appCategoryKey, r.getAppCategory());
        // This value is passed as an object, so String.valueOf writes it as "true" or "false", not
        // as 1 or 0 like the other flags.
        appendParam(b, vpaidSupportedKey, r.isVpaidSupported());

        // This key is a literal, unlike the others, and is always sent as 1 or 0.
        appendParam(b, "test", boolToString(r.isUseTestAds()));
        // The API key is sent trimmed. It is left out when null or when its trimmed length is
        // outside 6 to 128 characters.
        appendParam(b, apiKeyParam, trimValid(r.getTappxKey()));


        // The VPAID version is sent only when VPAID support is declared.
        if (r.isVpaidSupported()) {
            appendParam(b, vpaidVersionKey, r.getVpaidVersionSupport().getServerValue());
        }

        appendParam(b, autoplaySoundKey, boolToString(r.isAutoplaySound()));
    }

    /**
     * Trimming happens before the length check, so surrounding spaces don't count. For example, "
     * abcdef  " becomes "abcdef" (length 6, kept), while "abc" returns null.
     */
    @Nullable
    private String trimValid(@Nullable String value) {
        if (value == null) {
            return null;
        }
        String reduced = value.trim();
        int length = reduced.length();
        if (length < 6 || length > 128) {
            return null;
        }

        return reduced;
    }

    /**
     * The value goes through String.valueOf, and null or empty results are skipped, so a missing
     * value omits the key instead of adding "key=". Numbers are written as text; for example, a
     * width of 320 becomes "320".
     */
    private void appendParam(@NonNull Uri.Builder builder, String key, Object value) {
        if (value == null) return;
        String paramValue = String.valueOf(value);
        if (paramValue.isEmpty()) return;
        builder.appendQueryParameter(key, paramValue);
    }

    /**
     * Adds the two privacy values and the session id from the privacy provider.
     */
    private void appendDeviceInfo(@NonNull Uri.Builder b) {
        PrivacyInfo privacyInfo = providerC.get();
        appendParam(b, primaryPrivacyKey, privacyInfo.primaryPrivacyValue);
        appendParam(b, secondaryPrivacyKey, privacyInfo.secondaryPrivacyValue);
        appendParam(b, sessionIdKey, privacyInfo.sessionId);
    }

    /**
     * Fixed values describing the client platform, sent with every request.
     */
    private void appendPlatform(@NonNull Uri.Builder b) {
        appendParam(b, platformKey, "android");
        appendParam(b, sourceKey, "app");
        appendParam(b, oneKey, "1");
    }

    /**
     * Adds the app name, bundle, device model and OS, and screen metrics from the app provider.
     */
    private void appendAppInfo(@NonNull Uri.Builder b, @NonNull TappxVastGeneratorRequest r) {
        AppInfo i = providerA.get();
        appendParam(b, appNameKey, i.appName);
        appendParam(b, bundleKey, i.bundleId);
        appendParam(b, deviceModelKey, i.deviceModel);
        appendParam(b, deviceOsKey, i.deviceOs);
        appendParam(b, screenWidthKey, i.screenWidth);
        appendParam(b, screenHeightKey, i.screenHeight);
        appendParam(b, screenDensityKey, i.screenDensity);
        appendParam(b, screenExtraKey, i.screenKeyValue);
    }
}
