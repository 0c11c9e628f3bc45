/*
 * Read access to a parsed ad: its media files, click URL, trackers, verifications grouped by error
 * level, timing values and ids.
 */
package com.zalnenor.android.min;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface AdResponseData {

  Map<ErrorLevel, List<Tracker>> getVerifications();

  List<MediaFile> getMediaFiles();

  String getClickUrl();

  String getAdId();

  long getSkipOffset();

  Collection<IdentityPair> getTrackers();

  List<AdSlot> getVerificationResources();

  long getDuration();

  String getSessionId();
}
