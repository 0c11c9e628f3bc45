/*
 * Query parameter named UNIVERSALADID whose value lists each id pair as "primary secondary",
 * joined by commas without spaces.
 */
package com.zalnenor.android.min;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.Iterator;

public final class UniversalAdIdValue implements QueryParam {

  @NonNull
  public final Collection<IdentityPair> adIds;

  public UniversalAdIdValue(@NonNull Collection<IdentityPair> adIds) {
    this.adIds = adIds;
  }

  /**
   * Null for an empty collection. For example, pairs (a,1) and (b,2) give "a 1,b 2", in iteration
   * order.
   */
  @Override @Nullable public final String getValue() {
    if(this.adIds.isEmpty()) {
      return null;
    }

    StringBuilder result = new StringBuilder();
    for(final Iterator<IdentityPair> it = adIds.iterator(); it.hasNext(); ) {
      IdentityPair ids = it.next();
      result.append(String.format("%s %s", ids.primary, ids.secondary));
      if(it.hasNext()) {
        result.append(",");
      }
    }

    return result.toString();
  }

  @NonNull
  @Override public final String getName() {
    return "UNIVERSALADID";
  }
}
