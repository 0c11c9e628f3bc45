/*
 * Marker interface extending protobuf's MessageLiteOrBuilder without adding methods.
 */
package com.zalnenor.android.min;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LiteMessageOrBuilder extends MessageLiteOrBuilder {
}
