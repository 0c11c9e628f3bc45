/*
 * Verbose OM tracking event for an ad or media event. It records the event type, the session's
 * error level (which it also reports as its own level) and an optional JSON payload.
 */
package com.zalnenor.android.min;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnenor.proto.Models$NativeEvent;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.util.Collection;
import java.util.Collections;

import org.json.JSONObject;

public final class OmMediaEvent extends OmEvent {
  public final ErrorLevel session;
  @Nullable public final JSONObject payload;
  public final int eventType;

  public OmMediaEvent(
      @NonNull String placementId,
      @NonNull String adUnitId,
      @NonNull Tags$GetNativeTagResponse response,
      int eventType,
      @NonNull ErrorLevel session,
      @Nullable JSONObject payload
  ) {
    super(placementId, adUnitId, response, null, 0, 0);
    this.eventType = eventType;
    this.session = session;
    this.payload = payload;
  }

  @Override public final void populate(final Models$NativeEvent.Builder builder) {
    super.populate(builder);
    // Event type 1 is labelled as an ad event; every other value, 0 included, is labelled as a
    // media event.
    builder.setKlass2((this.eventType == 1) ? "verbose_om_ad_event" : "verbose_om_media_event");
    builder.setTrackerKlass2(TrackerKlass.of(this.session));
    // The payload is written as its JSON string only when it is present; a null payload leaves the
    // field unset.
    if(this.payload != null) {
      builder.setPayload2(this.payload.toString());
    }
  }

  @Override @NonNull
  public final Collection<String> getErrorCauses() {
    return Collections.emptyList();
  }

  @NonNull
  @Override
  public final ErrorLevel getLevel() {
    return this.session;
  }
}
