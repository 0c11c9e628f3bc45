/*
 * Tests RequestSigner, which signs with a client secret read from a Base64 client token, a 16-byte
 * nonce and a timestamp. The test rebuilds the signed message itself and expects its SHA-256
 * digest to equal the signature. It then checks that a signer given the same secret, nonce and
 * time reproduces that signature, and that a token which cannot be read is refused.
 */
package com.zalnenor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.util.Base64;

import com.google.protobuf.ByteString;
import com.zalnenor.android.min.ClientToken;
import com.zalnenor.android.min.InvalidArgumentException;
import com.zalnenor.android.min.RequestSigner;
import com.zalnenor.proto.Auth$ClientToken;

import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZalnenorSignerTest {
    @Test
    public void requestsAreSignedWithTheTokenSecretNonceAndTime() throws Exception {
        String token = Base64.encodeToString(Auth$ClientToken.newBuilder().setClientSecret("s3cret").build().toByteArray(), Base64.DEFAULT);
        RequestSigner signer = new RequestSigner(new ClientToken(token));
        assertEquals(16, signer.getNonce().length);

        byte[] nonce = signer.getNonce();
        // The message is the secret, a newline, the raw nonce bytes, a newline and the timestamp
        // as text, in that order; any other order or separator gives a different digest.
        java.io.ByteArrayOutputStream message = new java.io.ByteArrayOutputStream();
        message.write("s3cret\n".getBytes("UTF-8"));
        message.write(nonce);
        message.write(("\n" + signer.getTimestamp()).getBytes("UTF-8"));
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(message.toByteArray()), signer.getSignature());
        assertArrayEquals(signer.getSignature(), new RequestSigner("s3cret", ByteString.copyFrom(nonce), signer.getTimestamp()).getSignature());

        // The single byte does not parse as a token message, so building the ClientToken throws.
        assertThrows(InvalidArgumentException.class, () -> new ClientToken(Base64.encodeToString(new byte[]{(byte) 0xff}, Base64.DEFAULT)));
    }
}
