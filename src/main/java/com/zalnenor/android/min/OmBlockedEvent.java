/*
 * Verbose tracking event marking a blocked OM event. It carries no cause and zero numeric fields,
 * and tags its output with the session's error level.
 */
package com.zalnenor.android.min;

import androidx.annotation.NonNull;

import com.zalnenor.proto.Models$NativeEvent;
import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.util.Collection;
import java.util.Collections;

public final class OmBlockedEvent extends OmEvent {
  @NonNull
  public final ErrorLevel session;

  public OmBlockedEvent(
      @NonNull String placementId,
      @NonNull String adUnitId,
      @NonNull Tags$GetNativeTagResponse response,
      @NonNull ErrorLevel session
  ) {
    super(placementId, adUnitId, response, null, 0, 0);
    this.session = session;
  }

  /**
   * The base populate runs first so its fields are present before the event-specific klass and
   * tracker klass are set.
   */
  @Override public final void populate(final Models$NativeEvent.Builder output) {
    super.populate(output);
    output.setKlass2("verbose_om_event_blocked");
    output.setTrackerKlass2(TrackerKlass.of(session));
  }

  @Override @NonNull public final Collection<String> getErrorCauses() {
    return Collections.emptyList();
  }
}
