/*
 * Parses raw protobuf bytes into one of two response messages: mode 0 yields a tag response, and
 * any other mode yields a session creation response. Malformed bytes raise
 * InvalidProtocolBufferException, and input that is not a byte array raises ClassCastException.
 */
package app.callbacks2;

import com.zalnenor.android.min.z1_2;
import com.zalnenor.proto.Sessions$CreateNativeSessionResponse;
import com.zalnenor.proto.Tags$GetNativeTagResponse;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ProtoParser implements z1_2 {
    public final int mode;

    public ProtoParser(final int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(final Object o) throws InvalidProtocolBufferException {
        switch (this.mode) {
            default: {
                return Sessions$CreateNativeSessionResponse.parseFrom((byte[]) o);
            }
            case 0: {
                return Tags$GetNativeTagResponse.parseFrom((byte[]) o);
            }
        }
    }
}
