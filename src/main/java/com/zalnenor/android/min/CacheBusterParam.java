/*
 * Supplies the CACHEBUSTING query parameter, whose value is a new random integer from 0 to
 * 99,999,999 on every call.
 */
package com.zalnenor.android.min;

public final class CacheBusterParam implements QueryParam
{
  @Override
  public final String getValue()
  {
    double d = Math.random();
    return String.valueOf((int)(d * 1.0E8D));
  }

  @Override
  public final String getName()
  {
    return "CACHEBUSTING";
  }
}
