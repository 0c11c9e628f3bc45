/*
 * Marks a no-fill outcome: the message is prefixed with "no fill: " and the error code is 303.
 */
package com.zalnenor.android.min;

public final class NoFillException extends AdException
{
  public NoFillException(String s)
  {
    super(StringHelper.joinWith("no fill: ", s));
  }

  @Override
  public final int getErrorCode()
  {
    return 303;
  }
}
