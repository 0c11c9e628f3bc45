/*
 * Fixed partner name and version string handed to the PartnerInfo base.
 */
package com.zalnenor.android.min;

public final class OmidPartnerInfo extends PartnerInfo {
  public OmidPartnerInfo() {
    super("OMIDPARTNER", "Feedad/1.5.8");
  }
}
