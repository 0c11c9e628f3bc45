/*
 * Decides whether an ad network is skipped because TCF 2 consent is missing. A network is skipped
 * only when rule skipping is enabled, it is in the stop set, and the last reconfigure found no
 * consent for it. The static block maps each network to its vendor id and seeds the default stop
 * set. reconfigure must run after consent changes, since shouldSkipNetwork only reads its cached
 * result.
 */
package com.taltator.addapptr.module;

import android.content.Context;
import android.util.Log;

import com.taltator.addapptr.AdNetwork;
import com.taltator.addapptr.ConsentHelper;
import com.taltator.addapptr.ConsentImplementation;
import com.taltator.addapptr.consent.TCF2ConsentReader;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class TCF2NetworkStopList {
    private static final Map<AdNetwork, Integer> networkVendorIdMap = new HashMap<>();
    private static final Set<AdNetwork> networksWithoutConsent = new HashSet<>();
    private static Set<AdNetwork> stopSet = new HashSet<>();
    private static boolean ruleSkippingEnabled;

    static {
        add(AdNetwork.ADCOLONY, 458, true);
        add(AdNetwork.ADMOB, 755, true);
        add(AdNetwork.ADX, 755, true);
        add(AdNetwork.AMAZONHB, 793, true);
        add(AdNetwork.APPNEXUS, 32, true);
        add(AdNetwork.CRITEOSDK, 91, true);
        add(AdNetwork.DFP, 755, true);
        add(AdNetwork.INMOBI, 333, true);
        add(AdNetwork.OGURY, 31, true);
        add(AdNetwork.PUBNATIVE, 512, true);
        add(AdNetwork.RUBICON, 52, true);
        add(AdNetwork.SMAATO, 82, true);
        add(AdNetwork.SPOTX, 165, true);
        add(AdNetwork.TEADS, 132, true);
        // These two get vendor ids for consent checks but are left out of the default stop set, so
        // they are not skipped unless setStopSet includes them.
        add(AdNetwork.SMARTAD, 45, false);
        add(AdNetwork.SMARTADSERVERDIRECT, 45, false);
        add(AdNetwork.YOC, 154, true);
    }

    private static void add(AdNetwork adNetwork, int vendorId, boolean setup) {
        networkVendorIdMap.put(adNetwork, vendorId);
        if (setup) {
            stopSet.add(adNetwork);
        }
    }

    public static synchronized void reconfigure(Context context) {
        // Cleared first, so when the consent string is not version 2 no network counts as lacking
        // consent.
        networksWithoutConsent.clear();

        if (ConsentHelper.getConsentStringVersion() == ConsentImplementation.ConsentStringVersion.CONSENT_VERSION_2) {
            TCF2ConsentReader consentReader = new TCF2ConsentReader(context);

            for (Map.Entry<AdNetwork, Integer> entry : networkVendorIdMap.entrySet()) {
                // Purpose 1 is required for every network, and networks sharing a vendor id fall
                // together, so missing consent for 755 marks ADMOB, ADX and DFP alike.
                if (!consentReader.consentForPurpose(1) || !consentReader.consentForVendor(entry.getValue())) {
                    networksWithoutConsent.add(entry.getKey());
                }
            }
        }

        if (Logger.isLoggable(Log.VERBOSE)) {
            Logger.v(TCF2NetworkStopList.class, "Reconfigured, networks without consent: " + networksWithoutConsent);
        }
    }

    public static synchronized void setRuleSkippingEnabled(boolean ruleSkippingEnabled) {
        TCF2NetworkStopList.ruleSkippingEnabled = ruleSkippingEnabled;
    }

    public static synchronized void setStopSet(Set<AdNetwork> networks) {
        if (Logger.isLoggable(Log.VERBOSE)) {
            Logger.v(TCF2NetworkStopList.class, "Setting new stop set:" + networks);
        }
        // Stores the caller's set itself, and a null set turns all skipping off.
        stopSet = networks;
    }

    public static synchronized boolean shouldSkipNetwork(AdNetwork adNetwork) {
        return ruleSkippingEnabled
                && stopSet != null
                && stopSet.contains(adNetwork)
                && networksWithoutConsent.contains(adNetwork);
    }
}
