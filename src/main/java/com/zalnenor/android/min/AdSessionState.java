/*
 * Mutable holder behind AdResponseData, filled field by field and read through the interface
 * getters. The skip offset is worked out lazily. durationCache starts as a constant -1, and
 * updateFrom swaps in a Lazy that parses durationText with TimeParser.parseOffset. It yields -1
 * when no text is set or parsing throws NotVastException.
 */
package com.zalnenor.android.min;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdSessionState implements AdResponseData {
  public final HashMap<ErrorLevel, List<Tracker>> verificationsByType = new HashMap<>();
  public final ArrayList<MediaFile> mediaFiles = new ArrayList<>();
  public final ArrayList<AdSlot> verifications = new ArrayList<>();

  public long duration = 0;
  /**
   * Until updateFrom replaces it, this gives -1.
   */
  public Lazy<Long> durationCache = new Lazy<>(AdSessionState::unknownDuration);

  public String adId = null;
  public String durationText = null;
  public String clickUrl = null;
  public final ArrayList<IdentityPair> trackers = new ArrayList<>();
  public String sessionId = null;

  public static Long unknownDuration() {
    return -1L;
  }

  public static Long durationOf(AdSessionState adState) {
    return adState.parseDuration();
  }

  @Override
  public Map<ErrorLevel, List<Tracker>> getVerifications() {
    return verificationsByType;
  }

  @Override
  public List<MediaFile> getMediaFiles() {
    return mediaFiles;
  }

  @Override
  public String getClickUrl() {
    return clickUrl;
  }

  @Override
  public String getAdId() {
    return adId;
  }

  @Override
  public long getSkipOffset() {
    return durationCache.get();
  }

  @Override
  public Collection<IdentityPair> getTrackers() {
    return trackers;
  }

  @Override
  public List<AdSlot> getVerificationResources() {
    return verifications;
  }

  @Override
  public long getDuration() {
    return duration;
  }

  private Long parseDuration() {
    if (durationText == null) {
      return -1L;
    } else {
      try {
        // The current duration is passed along with the text. A NotVastException becomes -1
        // instead of propagating.
        return TimeParser.parseOffset(durationText, duration);
      } catch (NotVastException e) {
        return -1L;
      }
    }
  }

  @Override
  public String getSessionId() {
    return sessionId;
  }

  public final void updateFrom(VastAd vastAd) {
    String vastDuration = vastAd.durationText;
    // A null duration text from the VastAd keeps any earlier text.
    if (vastDuration != null) {
      durationText = vastDuration;
    }
    // A fresh Lazy on each update makes the next getSkipOffset reparse with the current text and
    // duration; keeping the old cache would return a stale value.
    durationCache = new Lazy<>(() -> durationOf(this));
  }
}
