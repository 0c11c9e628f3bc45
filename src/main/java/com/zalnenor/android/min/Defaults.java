/*
 * Stores custom string parameters as one global map plus one map per placement ID, and merges them
 * when asked. The setters store copies, so later changes to the caller's map are not seen.
 */
package com.zalnenor.android.min;

import com.zalnenor.android.CustomParameters;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class Defaults implements CustomParameters
{
	public final AtomicReference<Map<String, String>> globalParameters;
	public final ConcurrentHashMap<String, Map<String, String>> placementParameters;

	public Defaults()
	{
		globalParameters = new AtomicReference<>(null);
		placementParameters = new ConcurrentHashMap<>();
	}

	public final Map<String, String> mergeParameters(final String placementId)
	{
		final Map<String, String> result = new HashMap<>();
		// Placement values are put second, so they override global values on equal keys: global
		// {a=1,b=2} with placement {b=3} gives {a=1,b=3}. Each call builds a new map.
		Nulls.ifPresent((x) -> result.putAll(x), globalParameters.get());
		Nulls.ifPresent((x) -> result.putAll(x), placementParameters.get(placementId));
		return result;
	}

	@Override
	public final void setForPlacement(final String placementId, final Map<String, String> parameters)
	{
		Nulls.checkNotNull(placementId, "placement ID must not be null");
		// The placement ID is checked before use as a map key. A null map is stored as an empty
		// map, so the placement entry still exists, whereas setGlobal stores null.
		placementParameters.put(placementId, parameters == null ? new HashMap<>() : new HashMap<>(parameters));
	}

	@Override
	public final void setGlobal(final Map<String, String> parameters)
	{
		globalParameters.set(parameters == null ? null : new HashMap<>(parameters));
	}
}
