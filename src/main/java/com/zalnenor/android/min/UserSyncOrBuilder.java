package com.zalnenor.android.min;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the user sync message and its builder.
 */
public interface UserSyncOrBuilder extends MessageLiteOrBuilder {
}
