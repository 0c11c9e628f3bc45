/*
 * Describes why a media file is rejected for playback. ErrorReason pairs each constant with
 * readable text, PlaybackError joins a reason with details and optional extra text, and ErrorBatch
 * ties a list of such errors to the media source they concern.
 */
package com.zalnenor.android.min;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public interface PlaybackErrors
{
	enum ErrorReason
	{
		BLOCKED("blocked by tag config"),
		BITRATE("bitrate too high"),
		URI_SYNTAX("invalid asset url"),
		INVALID_SIZE("width and height must be greater than 0"),
		NOT_SUPPORTED("unsupported media type"),
		VPAID_NOT_ALLOWED("VPAID is not enabled"),
		VPAID_INVALID("unsupported VPAID Framework"),
		;

		public final String message;

		ErrorReason(final String message)
		{
			this.message = message;
		}

		@Override
		public final String toString()
		{
			return message;
		}
	}

	final class ErrorBatch
	{
		public final MediaSource tag;
		public final List<PlaybackError> errors;

		public ErrorBatch(final MediaSource tag, final ArrayList<PlaybackError> errors)
		{
			// Keeps the passed list itself, with no copy, so later changes to that ArrayList show
			// through errors.
			this.tag = tag;
			this.errors = errors;
		}
	}

	final class PlaybackError
	{
		public final ErrorReason reason;

		public final ErrorDetails details;

		public final String extra;

		// not meant to be called
		public PlaybackError()
		{
			// throw null raises a NullPointerException, so this constructor can never produce an
			// instance.
			throw null;
		}

		public PlaybackError(final ErrorReason reason, final ErrorDetails details, final String extra)
		{
			this.reason = reason;
			this.details = details;
			this.extra = extra;
		}

		public final ErrorReason getReason()
		{
			return reason;
		}

		public final String getMessage()
		{
			return reason.message;
		}

		@Override
		public final boolean equals(final Object obj)
		{
			if (this == obj) {return true;}
			if (obj == null || PlaybackError.class != obj.getClass()) {return false;}

			final PlaybackError other = (PlaybackError) obj;

			if (reason != other.reason) {return false;}
			// details must be non-null here, while extra may be null and is compared with
			// Objects.equals.
			if (!details.equals(other.details)) {return false;}

			return Objects.equals(extra, other.extra);
		}

		@Override
		public final int hashCode()
		{
			int result;
			result = reason.hashCode();
			result = 31 * result + details.hashCode();
			// Uses the usual 31-multiplier combination, and a null extra counts as 0, which
			// matches equals.
			result = 31 * result + (extra != null ? extra.hashCode() : 0);
			return result;
		}

		@Override
		public final String toString()
		{
			if (extra == null)
			{
				return reason.message;
			}

			// For example, BITRATE with extra "x" gives "bitrate too high (x)", while a null extra
			// gives just the message.
			return String.format("%s (%s)", reason.message, extra);
		}
	}
}
