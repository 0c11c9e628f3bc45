/*
 * Amends an ad key whose second slash-separated part is an account id by appending the child
 * account id found for it, so that part becomes "account,child". Keys with fewer than two parts,
 * or with no child id, come back unchanged.
 */
package com.taltator.addapptr.ad.networkhelpers;

import android.text.TextUtils;
import android.util.Log;

import com.taltator.addapptr.AdNetwork;
import com.taltator.addapptr.module.AccountRulesManager;
import com.taltator.addapptr.module.Logger;

public class DFPHelper {
    public static String addChildAccountIdToKey(String key) {
        String[] split = key.split("/");
        if (split.length < 2) {
            if (Logger.isLoggable(Log.WARN)) {
                Logger.w(DFPHelper.class,
                        "Failed to amend DFP key with child account id, key does not have enough parts.");
            }
            return key;
        }
        // For a key like "/1234/banner", split[0] is empty and split[1] is "1234".
        String accountId = split[1];
        String childAccountId = AccountRulesManager.getChildAccountId(AdNetwork.DFP, accountId);
        if (childAccountId != null) {
            split[1] = accountId + "," + childAccountId;
            key = TextUtils.join("/", split);
            if (Logger.isLoggable(Log.VERBOSE)) {
                Logger.v(DFPHelper.class, "Child account id found, new DFP key: " + key);
            }
        }
        return key;
    }
}
