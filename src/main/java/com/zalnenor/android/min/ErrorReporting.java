/*
 * Fills a NativeEvent builder with error details: the reason, one ErrorCause per throwable in the
 * cause chain, outermost first, and a message that joins their messages with ":". toVastEventName
 * builds the event name string for a VastEventType.
 */
package com.zalnenor.android.min;

import com.zalnenor.proto.Models$ErrorCause;
import com.zalnenor.proto.Models$NativeEvent;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;

public final class ErrorReporting
{
	public static void reportError(final Models$NativeEvent.Builder eventBuilder, final Throwable error, final ErrorReason errorReason)
	{
		eventBuilder.setErrorReason2(errorReason);

		final ArrayList<Models$ErrorCause> errorCauses = new ArrayList<>();
		collectErrorCauses(errorCauses, error);

		eventBuilder.addAllErrorCauses2(errorCauses);

		final Iterator messages = ObjectStream.copyOf(errorCauses)
				.map(Models$ErrorCause::getMessage)
				.items.iterator();
		final String errorMessage;
		if (!messages.hasNext())
		{
			errorMessage = "";
		}
		else
		{
			// Example: an error with message "a" caused by one with a null message gives "a:",
			// because null messages are stored as empty strings.
			final StringBuilder builder = new StringBuilder();
			builder.append(messages.next());
			while (messages.hasNext())
			{
				builder.append(":");
				builder.append(messages.next());
			}
			errorMessage = builder.toString();
		}
		eventBuilder.setErrorMessage2(errorMessage);
	}

	public static void collectErrorCauses(final ArrayList<Models$ErrorCause> result, final Throwable error)
	{
		final String errorStackTrace;
		final StringWriter sw = new StringWriter();
		final PrintWriter pw = new PrintWriter(sw);
		// The full printStackTrace text, including any "Caused by" sections it writes, is stored
		// with each cause.
		error.printStackTrace(pw);
		errorStackTrace = sw.toString();

		final Models$ErrorCause cause = Models$ErrorCause.newBuilder()
				.setMessage(error.getMessage() != null ? error.getMessage() : "")
				.setStackTrace(errorStackTrace)
				.build();
		result.add(cause);

		final Throwable nextError = error.getCause();
		// Recursion stops at a null cause or at a throwable that names itself as its cause.
		if (nextError != null && nextError != error)
		{
			collectErrorCauses(result, nextError);
		}
	}

	public static String toVastEventName(VastEventType eventType)
	{
		// the event types with these ordinals are reported without the "vast_" prefix
		switch (eventType.ordinal())
		{
			case 16:
			case 18:
				return eventType.name();
			default:
				// Example: a type named foo becomes "vast_foo".
				return String.format("vast_%s", eventType.name());
		}
	}
}
