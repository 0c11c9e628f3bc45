/*
 * Tracking event for an app install or update, carrying only its kind, optional tracking info and
 * creation time. Most getters return fixed empty values (null, empty lists, retry count 0, unknown
 * placement, ENCODE). writeTo emits just the event class and, when tracking info is present, the
 * consent string and client request cycle id.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Models$NativeEvent;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.net.URI;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public final class InstallEvent implements TrackingEvent
{

    /**
     * Chooses the event class name that writeTo writes.
     */
    public enum InstallKind
    {
        INSTALL,
        UPDATE;


    }


    public final InstallKind installKind;
    /**
     * May be null; writeTo then skips the consent fields.
     */
    public final TrackingInfo trackingInfo;

    public final long timestamp;

    public InstallEvent(InstallKind installKind, TrackingInfo trackingInfo)
    {
        this.installKind = installKind;
        this.trackingInfo = trackingInfo;
        this.timestamp = System.currentTimeMillis();
    }

    @Override
    public TrackingInfo getTrackingInfo()
    {
        return trackingInfo;
    }

    @Override
    public Collection<IdentityPair> getIdentityPairs()
    {
        return Collections.emptyList();
    }

    @Override
    public PlacementContext2 getPlacementContext()
    {
        return PlacementContext2.PlacementContextUnknown;
    }

    @Override
    public MacroEncoding getMacroEncoding()
    {
        return MacroEncoding.ENCODE;
    }

    /**
     * Returns null, unlike ErrorEvent, which reports ErrorLevel.error.
     */
    @Override
    public ErrorLevel getEventLevel()
    {
        return null;
    }

    @Override
    public int getRetryCount()
    {
        return 0;
    }

    @Override
    public long getTimestamp()
    {
        return timestamp;
    }

    @Override
    public int getCode()
    {
        // Every install event reports the fixed code 900.
        return 900;
    }

    @Override
    public Map<String, String> getHeaderOverrides()
    {
        return null;
    }

    @Override
    public URI getUri()
    {
        return null;
    }

    @Override
    public String getErrorMessage()
    {
        return null;
    }

    @Override
    public String getAdTypeName()
    {
        return null;
    }

    @Override
    public Collection<String> getTrackingUrls()
    {
        return Collections.emptyList();
    }

    @Override
    public String getAdId()
    {
        return null;
    }

    @Override
    public Tags$GetNativeTagResponse getTagResponse()
    {
        return null;
    }

    @Override
    public void writeTo(Models$NativeEvent.Builder builder)
    {
        // INSTALL writes "install"; UPDATE, and also a null kind, fall through to
        // "install_update".
        builder.setKlass2(installKind == InstallKind.INSTALL ?  "install" : "install_update");
        if (this.trackingInfo != null) {
            builder.setConsentIabtcf2(this.trackingInfo.getConsentIabtcf());
            builder.setClientRequestCycleId2(this.trackingInfo.getClientRequestCycleId());
        }
    }
}
