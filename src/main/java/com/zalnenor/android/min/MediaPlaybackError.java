/*
 * Ad error for a failed media playback that puts the player's what and extra codes in its message
 * and derives its error code from extra.
 */
package com.zalnenor.android.min;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.util.Collection;

public final class MediaPlaybackError extends AdException2 {

  public MediaPlaybackError(int what, int extra, @NonNull String placementId, @NonNull String adUnitId, @Nullable Tags$GetNativeTagResponse response, Collection<String> details) {
    super(
        String.format("exception during media playback: %s, %s",
              Integer.valueOf(what),
              Integer.valueOf(extra)
            ), null, placementId, adUnitId, response, details, MediaPlaybackError.toErrorCode(extra)
    );
  }

  /**
   * Maps extra to an error code: -1007 and -1010 give 405, -1004 gives 401, -110 gives 402, and
   * any other value, 0 included, gives 400.
   */
  public static int toErrorCode(int extra) {
    switch(extra) {
      case -1007: {
        return 405;
      }
      case -1004: {
        return 401;
      }
      case  -1010: {
        return 405;
      }
    }
    if(extra != -110) {
      return 400;
    }

    return 402;
  }

  @Override
  public final ErrorReason getErrorReason() {
    return ErrorReason.ErrorReasonMediaPlaybackFailed;
  }

  @Override
  public final int getFeedAdErrorCode() {
    // Every playback failure reports the same feed error code, 3.
    return 3;
  }

}
