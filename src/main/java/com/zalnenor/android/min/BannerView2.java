/*
 * Reads IAB TCF consent values from SharedPreferences and reports them as a Consent object or a
 * numeric state. Listeners are kept in a set, so a duplicate is stored once. One preference
 * listener is registered on the first addListener and unregistered once the set is empty. It runs
 * every listener when one of the four TCF keys changes while consent data is complete.
 */
package com.zalnenor.android.min;

import android.content.SharedPreferences;

import java.util.HashSet;

public final class BannerView2 implements ConsentProvider
{
	public final Provider<SharedPreferences> preferencesProvider;
	public final boolean treatAsGdpr;
	public final HashSet<Runnable> listeners;
	public SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

	public BannerView2(final Provider<SharedPreferences> preferencesProvider, final boolean treatAsGdpr)
	{
		this.preferencesProvider = preferencesProvider;
		this.treatAsGdpr = treatAsGdpr;
		this.listeners = new HashSet<>();
		preferenceListener = null;
	}

	@Override
	public final Consent getConsent()
	{
		String tcString = preferencesProvider.get()
				.getString("IABTCF_TCString", null);
		// gdprApplies defaults to 0 here, so a missing value gives a TcfConsent built with false.
		if (tcString != null) return new TcfConsent(tcString, preferencesProvider.get()
				.getInt("IABTCF_gdprApplies", 0) == 1);
		else return null;
	}

	@Override
	public final int getConsentState()
	{
		final SharedPreferences prefs = preferencesProvider.get();
		// Without complete data the state is 1 unless treatAsGdpr is set, which gives 3; with data
		// where gdprApplies is not 1, the state is 1.
		if (hasConsentData(prefs))
		{
			// State 2 is returned only when neither vendor string has "1" at index 780; a null
			// string, or one shorter than 781 characters, counts as lacking it. Example: a
			// consents string of 781 zeros with no interests string gives 2.
			if (hasConsentData(prefs) && prefs.getInt("IABTCF_gdprApplies", -1) == 1)
			{
				String consent = prefs.getString("IABTCF_VendorConsents", null);
				String li = prefs.getString("IABTCF_VendorLegitimateInterests", null);
				if ((consent == null || consent.length() < 781 || !"1".equals(consent.substring(780, 781))) &&
						(li == null || li.length() < 781 || !"1".equals(li.substring(780, 781))))
					return 2;
				else return 1;
			}
			else return 1;
		}
		else if (!treatAsGdpr) return 1;
		else return 3;
	}

	@Override
	public final void addListener(final Runnable consentChanged)
	{
		listeners.add(consentChanged);
		if (preferenceListener == null)
		{
			preferenceListener = this::onPreferenceChanged;
			preferencesProvider.get().registerOnSharedPreferenceChangeListener(preferenceListener);
		}
	}

	@Override
	public final void removeListener(Runnable consentChanged)
	{
		listeners.remove(consentChanged);
		if (listeners.isEmpty() && preferenceListener != null)
		{
			preferencesProvider.get().unregisterOnSharedPreferenceChangeListener(preferenceListener);
			preferenceListener = null;
		}
	}

	/**
	 * A gdprApplies of 0 is enough by itself; any other value except -1, the missing default, also
	 * needs all three strings present.
	 */
	public static boolean hasConsentData(final SharedPreferences prefs)
	{
		final int gdpr = prefs.getInt("IABTCF_gdprApplies", -1);
		return gdpr == 0 || gdpr != -1 &&
				prefs.getString("IABTCF_VendorConsents", null) != null &&
				prefs.getString("IABTCF_VendorLegitimateInterests", null) != null &&
				prefs.getString("IABTCF_TCString", null) != null;
	}

	public final void onPreferenceChanged(final SharedPreferences sharedPreferences, final String changedKey)
	{
		if (!hasConsentData(sharedPreferences)) return;
		switch (changedKey)
		{
			case "IABTCF_TCString":
			case "IABTCF_gdprApplies":
			case "IABTCF_VendorConsents":
			case "IABTCF_VendorLegitimateInterests":
				for (Runnable consentChanged : listeners)
				{
					consentChanged.run();
				}
			default:
		}
	}
}
