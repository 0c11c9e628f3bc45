/*
 * Builds a PreferenceStore over the app's default SharedPreferences. The store receives a
 * supplier, so the preferences are fetched only when the store calls it.
 */
package com.zalnenor.android.min;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PreferencesFactory {

  public static PreferenceStore createCache(Context context, boolean persistable) {
    return new PreferenceStore(() -> getPreferences(context), persistable);
  }

  public static SharedPreferences getPreferences(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }
}
