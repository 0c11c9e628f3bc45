/*
 * Marker interface that extends the protobuf lite message-or-builder contract and adds no members.
 */
package com.zalnenor.android.min;

import com.google.protobuf.MessageLiteOrBuilder;

public interface AdMessageOrBuilder extends
	MessageLiteOrBuilder {
}
