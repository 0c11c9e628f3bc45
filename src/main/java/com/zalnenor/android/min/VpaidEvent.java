/*
 * Parses one VPAID event from JSON with the required fields type, handlesSelf and payload.
 */
package com.zalnenor.android.min;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class VpaidEvent
{


  public final String type;

  public final boolean handlesSelf;

  public final String payload;

  public VpaidEvent(JSONObject jsonObject)
  {
    try
    {
      this.type = jsonObject.getString("type");
      this.handlesSelf = jsonObject.getBoolean("handlesSelf");
      this.payload = jsonObject.getString("payload");
      // Only these six event types are accepted; any other type raises an IllegalArgumentException
      // that names it.
      if (!Arrays.asList(new String[] {"AdInteraction", "AdUserAcceptInvitation", "AdUserMinimize", "AdUserClose", "AdLog", "AdClickThru"}).contains(this.type))
      {
        throw new IllegalArgumentException(StringHelper.joinWith("invalid VPAID event type ", this.type));
      }
    }
    catch (JSONException e)
    {
      // A missing or wrongly typed field becomes an IllegalArgumentException with the JSON error
      // as its cause.
      throw new IllegalArgumentException("invalid VPAID event JSON", e);
    }
  }
}
