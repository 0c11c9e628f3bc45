/*
 * Records one ad error as a tracking event. It holds the category, cause, message, ad id, tag
 * response, tracking URLs, status code and request context, plus the ad type, identity pairs and
 * tracking info taken from the TagSourceRegistry entry for the ad id. Getters expose these values
 * and fall back to neutral defaults when there is no tag response. writeTo copies the fields that
 * are set into a NativeEvent builder, and the timestamp is taken once at construction.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Models$NativeEvent;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.net.URI;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public final class ErrorEvent implements TrackingEvent
{
    public final ErrorCategory source;
    public final Throwable cause;
    public final String message;
    public final String detail;
    public final Tags$GetNativeTagResponse tagResponse;
    public final Collection<String> errorCodes;
    public final int code;
    public final ParsedRequest requestContext;
    public final int retryCount;
    public final String adTypeName;
    public final Collection<IdentityPair> trackers;
    public final long timestamp;
    /**
     * This is the only non-final field; the constructor sets it from the registered source or to
     * null.
     */
    public TrackingInfo trackingInfo;

    /**
     * Unpacks an SdkException into the full constructor; its getAdId value becomes detail, which
     * is also the registry lookup key.
     */
    public ErrorEvent(SdkException adException, ParsedRequest parsedRequest, int retryCount) {
        this(adException.getCategory(), adException, adException.getErrorMessage(), adException.getAdId(), adException.getTagResponse(), adException.getTrackingUrls(), adException.getStatusCode(), parsedRequest, retryCount);
    }

    
    public ErrorEvent(ErrorCategory source, Throwable cause, String message, String detail, Tags$GetNativeTagResponse tagResponse, Collection<String> errorCodes, int code, ParsedRequest requestContext, int retryCount) {
        this.source = source;
        this.cause = cause;
        this.message = message;
        this.detail = detail;
        this.tagResponse = tagResponse;
        this.errorCodes = errorCodes;
        this.code = code;
        this.requestContext = requestContext;
        this.retryCount = retryCount;
        // The registry is searched by detail, so an ad id with no registered source leaves
        // adTypeName and trackingInfo null and trackers empty.
        TagSource tagSource = TagSourceRegistry.getInstance().find(detail);
        if (tagSource != null) {
            AdResponseData adData = tagSource.getAdData();
            this.adTypeName = adData != null ? adData.getAdTypeName() : null;
            this.trackers = adData != null ? adData.getIdentityPairs() : Collections.emptyList();
            this.trackingInfo = tagSource.getTrackingInfo();
        } else {
            this.adTypeName = null;
            this.trackers = Collections.emptyList();
            this.trackingInfo = null;
        }
        this.timestamp = System.currentTimeMillis();
    }

    
    @Override
    public String getErrorMessage() {
        return message;
    }

    @Override
    public String getAdTypeName() {
        return adTypeName;
    }

    /**
     * detail serves as the ad id here and as the payload in writeTo.
     */
    @Override
    public String getAdId() {
        return detail;
    }

    @Override
    public Tags$GetNativeTagResponse getTagResponse() {
        return tagResponse;
    }

    @Override
    public Collection<IdentityPair> getIdentityPairs() {
        return trackers;
    }

    @Override
    public ErrorLevel getEventLevel() {
        return ErrorLevel.error;
    }

    @Override
    public TrackingInfo getTrackingInfo() {
        return trackingInfo;
    }

    /**
     * Without a tag response this reports PlacementContextUnknown, getMacroEncoding reports ENCODE
     * and getHeaderOverrides returns null.
     */
    @Override
    public PlacementContext2 getPlacementContext() {
        return tagResponse == null ? PlacementContext2.PlacementContextUnknown :
                tagResponse.getTrackingConfig().getPlacementContext();
    }

    @Override
    public MacroEncoding getMacroEncoding() {
        return tagResponse == null ? MacroEncoding.ENCODE :
                MacroEncoding.fromUnknownMacros(tagResponse.getTag().getConfig().getUnknownMacros());
    }

    @Override
    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int getCode() {
        return code;
    }

    /**
     * Returns the errorCodes collection passed in, which under the SdkException constructor is the
     * exception's tracking URLs.
     */
    @Override
    public Collection<String> getTrackingUrls() {
        return errorCodes;
    }

    @Override
    public Map<String, String> getHeaderOverrides() {
        return tagResponse == null ? null : tagResponse.getTag().getConfig().getHeaderOverridesMap();
    }

    @Override
    public URI getUri() {
        return requestContext == null ? null : requestContext.getUri();
    }

    /**
     * Gives a short "e1 <category>: <message>" form rather than the full set of fields.
     */
    @Override
    public String toString() {
        return "e1 " + source + ": " + message;
    }
    /**
     * Writes the error class and cause first, then each optional group only when its source is
     * non-null, so absent values never reach the builder setters.
     */
    @Override
    public void writeTo(Models$NativeEvent.Builder builder) {
        builder.setKlass2(EventFields.typeName(ErrorLevel.error));
        EventFields.fillError(builder, cause, source);
        if (message != null) {
            builder.setErrorMessage2(message);
        }
        if (tagResponse != null) {
            builder.setTagId2(tagResponse.getTag().getId());
            builder.setTagRequestId2(tagResponse.getTagRequestId());
            builder.setPlacementGroupId2(tagResponse.getPlacementGroupId());
            builder.setAdType2(tagResponse.getTag().getAdType());
            builder.setReportingShouldSample2(tagResponse.getReportingShouldSample());
        }
        if (requestContext != null) {
            builder.setSessionId2(requestContext.getSessionId());
        }
        if (detail != null) {
            builder.setPayload2(detail);
        }
        if (trackingInfo != null) {
            builder.setConsentIabtcf2(trackingInfo.getConsentIabtcf());
            builder.setClientRequestCycleId2(trackingInfo.getClientRequestCycleId());
        }
    }
}
