/*
 * Builds the REASON macro parameter, whose value is the reason as text only for 1, 2 or 3, and
 * null for anything else, including null.
 */
package com.zalnenor.android.min;

public final class ReasonParameter extends MacroParameter
{
	public ReasonParameter(final Integer type)
	{
		super("REASON", reasonToString(type));
	}

	public static String reasonToString(final Integer type)
	{
		if (type != null && (type == 2 ||
				type == 1 ||
				type == 3))
			return "" + type;
		else return null;
	}
}
