/*
 * Sorts verification ad slots by vendor and picks the first OMID verification item. An item counts
 * as OMID only when its value is exactly "omid".
 */
package com.zalnenor.android.min;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class VerificationUtils
{
	/**
	 * Each source slot yields one copy per vendor group of its items, with the same key, label and
	 * options but only that group's items. Example: a slot with items "omid", "x", "omid" adds a
	 * copy holding the two "omid" items to the OpenMeasurement list.
	 */
	public static HashMap<VerificationVendor, List<AdSlot>> groupByVendor(List<AdSlot> verificationTags)
	{
		final HashMap<VerificationVendor, List<AdSlot>> vendors = new HashMap<>();
		for(final AdSlot source : verificationTags)
		{
			for(final Map.Entry<VerificationVendor, List<AdSlot.SlotOption>> entry :
					CollectionUtils.groupBy(source.items, VerificationUtils::vendorOf).entrySet())
			{
				List<AdSlot> vendorList = vendors.get(entry.getKey());
				if(vendorList == null)
				{
					vendorList = new ArrayList<>();
					vendors.put(entry.getKey(), vendorList);
				}
				final AdSlot copy = new AdSlot(source.key);
				copy.label = source.label;
				for(final SlotParameter option : source.options)
					copy.options.add(option);
				for(final AdSlot.SlotOption option : entry.getValue())
					copy.items.add(option);
				vendorList.add(copy);
			}
		}
		return vendors;
	}

	public static AdSlot.SlotOption findFirstVerification(ArrayList<AdSlot.SlotOption> verificationTags)
	{
		// Skips items where isPref is true and items whose value is not "omid".
		return (AdSlot.SlotOption) ObjectStream.copyOf(verificationTags)
				.filter(vast -> !vast.isPref())
				.filter(VerificationUtils::isOmid)
				.first();
	}

	public static VerificationVendor vendorOf(final AdSlot.SlotOption tag)
	{
		if ("omid".equals(tag.value)) return VerificationVendor.VerificationServiceOpenMeasurement;
		else return null;
	}

	public static boolean isOmid(final AdSlot.SlotOption slotOption)
	{
		return vendorOf(slotOption) != null;
	}
}
