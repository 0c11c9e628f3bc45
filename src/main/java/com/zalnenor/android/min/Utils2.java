/*
 * Small null-handling helpers and two sentinel Outcome values.
 */
package com.zalnenor.android.min;

public final class Utils2
{
	public interface Outcome
	{
	}

	/**
	 * SUCCESS and FAILURE carry no data and are told apart only by identity.
	 */
	public static final Outcome SUCCESS = new Outcome()
	{
	};
	public static final Outcome FAILURE = new Outcome()
	{
	};

	public static <T> T requireNonNull(final T value)
	{
		// Throws IllegalArgumentException, not NullPointerException, with the message "argument is
		// null".
		return requireNonNullWithMessage(value, "argument is null");
	}

	public static <T> T requireNonNullWithMessage(final T value, final String message)
	{
		if (value != null) return value;
		else throw new IllegalArgumentException(message);
	}

	public static <T, U> U mapOrDefault(final T value, final Mapper<T, U> mapper, final U defaultValue)
	{
		// The mapper is not called for null input, and its own result is returned even if that is
		// null.
		if (value != null) return mapper.apply(value);
		else return defaultValue;
	}

	public static Outcome ifPresent(final Callback presenceAction, final Object presenceChecked)
	{
		if (presenceChecked != null)
		{
			presenceAction.accept(presenceChecked);
			return SUCCESS;
		}
		else return FAILURE;
	}

	/**
	 * The Runnable is ignored and never run.
	 */
	public static void noop(Runnable ignored)
	{
	}
}
