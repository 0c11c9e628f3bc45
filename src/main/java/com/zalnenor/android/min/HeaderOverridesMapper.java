/*
 * Maps a native tag response to a fresh HashMap copy of the header overrides in its tag config.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Tags$GetNativeTagResponse;

import java.util.HashMap;

public final class HeaderOverridesMapper implements Mapper {
  @Override
  public final Object apply(Object o) {
    Tags$GetNativeTagResponse nativeTag = (Tags$GetNativeTagResponse) o;

    return new HashMap<>(nativeTag.getTag().getConfig().getHeaderOverridesMap());
  }
}
