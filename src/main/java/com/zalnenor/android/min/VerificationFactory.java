/*
 * Builds the verification sessions for one ad from the verification entries in its AdData.
 * createSessions groups the ad slots by VerificationService. It skips services that the tag
 * response does not list, and reports slots whose key fails the tag's vendor whitelist. For each
 * remaining slot it asks createSession for an OmidAdSession. createSession produces one only for
 * the Open Measurement service, and only when the registry recognizes the slot's items. Everything
 * collected is wrapped in a SessionCollection together with the tag response and the request
 * queue.
 */
package com.zalnenor.android.min;

import android.content.Context;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class VerificationFactory {
    public final Context context;

    public VerificationFactory(Context context) {
        this.context = context;
    }

    /**
     * The URL is built by the caller's UrlBuilder together with the macros that
     * MacroResolver.resolve derives from the tag config's unknown macros.
     */
    public static URI buildUri(UrlBuilder baseUrlBuilder, AdData adData, String url)
            throws URISyntaxException {
        return baseUrlBuilder.build(url,
                MacroResolver.resolve(adData.getResponse().getTag().getConfig().getUnknownMacros()));
    }

    public final SessionCollection createSessions(
            final Provider applicationContext,
            final String slotKey,
            final AdData adData,
            final Provider secondaryProvider,
            final UrlBuilder baseUrlBuilder,
            final Callback<ValidationError> errorCallback,
            final AdRequestQueue adRequestQueue) {
        final ArrayList<OmidAdSession> sessions = new ArrayList<OmidAdSession>();
        // Entries are grouped by service so that the tag-level checks below run once per service,
        // not once per slot.
        Map<VerificationService, Collection<AdSlot>> services =
                VerificationRegistry.entriesOf(adData.verifications.entries());


        for (Map.Entry<VerificationService, Collection<AdSlot>> verification : services.entrySet()) {
            VerificationService service = verification.getKey();
            Collection<AdSlot> slots = verification.getValue();

            // Services missing from the tag's verification services list are skipped silently,
            // with no error reported for their slots.
            if (!adData.getResponse().getTag().getVerificationServicesList().contains(service)) {
                service.name();
                continue;
            }

            for(AdSlot slot: slots) {
                // A slot key that fails the vendor whitelist check is reported with code 1 and
                // gets no session.
                if (!Checks.containsAny(slot.key, adData.getResponse().getTag().getVerificationVendorWhitelistList())) {
                    errorCallback.accept(new ValidationError("Vendor not whitelisted", slot, 1, null));
                    continue;
                }

                // The tracking config's content URL is looked up for every slot and passed through
                // unchanged to the session.
                OmidAdSession session = createSession(applicationContext, slotKey, service, slot, adData, secondaryProvider,
                        baseUrlBuilder, errorCallback, adRequestQueue, adData.getResponse().getTrackingConfig().getContentUrl());

                if (session != null) {
                    service.name();
                    sessions.add(session);
                } else {
                    service.name();
                    // A null session, whether from an unsupported service or unrecognized slot
                    // items, is reported with code 2.
                    errorCallback.accept(new ValidationError("Framework not implemented", slot, 2, null));
                }
            }
        }

        // Only the sessions that were actually created go into the collection; rejected slots
        // appear only through errorCallback.
        return new SessionCollection(new SessionList(sessions), adData.getResponse(), adRequestQueue);
    }

    /**
     * Non-null only when the service is Open Measurement and VerificationRegistry.find returns
     * something for the slot's items. The parameters are handed to OmidAdSession in the order they
     * are received.
     */
    public final OmidAdSession createSession(
            Provider sdkVersion, String slotKey, VerificationService service,
            AdSlot url, AdData adData, Provider adSlot,
            UrlBuilder baseUrlBuilder, Callback vendorKey,
            AdRequestQueue resourceUrlsByFramework, String contentUrl) {
        VerificationService serviceOmid = VerificationService.VerificationServiceOpenMeasurement;
        VerificationService omidServiceOmid = serviceOmid;
        if (service == omidServiceOmid) {
            if (VerificationRegistry.find(url.items) == null) {
                return null;
            } else {
                return new OmidAdSession(this.context, sdkVersion,
                        slotKey, url, adData, adSlot,
                        omidUrl -> buildUri(baseUrlBuilder, adData, omidUrl),
                        vendorKey, resourceUrlsByFramework,
                        contentUrl);
            }
        } else {
            return null;
        }
    }
}
