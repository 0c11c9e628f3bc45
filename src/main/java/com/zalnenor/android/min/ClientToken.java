/*
 * Decodes a Base64 string and parses it as an Auth$ClientToken protobuf, turning a protobuf parse
 * failure into InvalidArgumentException.
 */
package com.zalnenor.android.min;

import android.util.Base64;

import com.zalnenor.proto.Auth$ClientToken;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ClientToken {

    public final Auth$ClientToken token;

    public ClientToken(String token) throws InvalidArgumentException {
        // Android's Base64.decode throws IllegalArgumentException on malformed input, and that
        // exception is not caught here.
        byte[] decoded = Base64.decode(token, Base64.DEFAULT);
        try {
            this.token = Auth$ClientToken.parseFrom(decoded);
        } catch (InvalidProtocolBufferException e) {
            throw new InvalidArgumentException("invalid client token", null);
        }
    }

    public final Auth$ClientToken getToken() {
        return token;
    }

}
