/*
 * Keeps one shared AdContext whose mainViewStack ranks ad views by mainViewScore; the listener
 * added in the constructor calls onBecomeMainView on each value the stack reports.
 */
package com.zalnenor.android.min;

import java.util.Objects;

public final class AdContext
{
	public static AdContext instance;
	public final SortedAdSet<Float, BaseAdView> mainViewStack =
			new SortedAdSet<>(BaseAdView::mainViewScore, AdContext::compareReversed);

	public AdContext()
	{
		mainViewStack.addListener(t -> AdContext.notifyMainView(t.getValue()));
	}

	public static AdContext getInstance()
	{
		if (instance == null) instance = new AdContext();

		return instance;
	}

	/**
	 * Reverses Float order: a=0.2 and b=0.8 give a positive result, so the higher score sorts
	 * first.
	 */
	public static int compareReversed(Float a, Float b)
	{
		return b.compareTo(a);
	}

	public static void notifyMainView(BaseAdView adView)
	{
		Objects.toString(adView == null ? "null" : adView.getTag());
		if (adView != null) adView.onBecomeMainView();
	}
}
