/*
 * Signs requests with a SHA-256 digest over a client secret, a 16-byte random nonce and a
 * millisecond timestamp. The first constructor signs a fresh nonce and the current time; the
 * second recomputes from a given nonce and timestamp, so equal inputs give the same digest.
 */
package com.zalnenor.android.min;

import com.google.protobuf.ByteString;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public final class RequestSigner {
    /**
     * Time of signing, part of the signed message
     */
    public final long timestamp;
    /**
     * Shared random source, created on first use
     */
    public static SecureRandom rng;
    /**
     * Random nonce, part of the signed message
     */
    public final byte[] nonce;

    /**
     * The shared generator is created under the class lock, so concurrent first calls get one
     * instance; filling the bytes happens outside the lock.
     */
    public static byte[] generateNonce() {
        byte[] bytes = new byte[16];
        SecureRandom random;
        synchronized (RequestSigner.class) {
            if (rng == null) {
                rng = new SecureRandom();
            }
            random = rng;
        }
        random.nextBytes(bytes);
        return bytes;
    }

    public final byte[] signature;


    /**
     * The secret is read from the client token.
     */
    public RequestSigner(ClientToken clientToken) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        this.nonce = generateNonce();
        this.timestamp = System.currentTimeMillis();
        this.signature = computeSignature(clientToken.getToken().getClientSecret());
    }

    public RequestSigner(String clientSecret, ByteString nonce, long timestamp) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        this.nonce = nonce.toByteArray();
        this.timestamp = timestamp;
        this.signature = computeSignature(clientSecret);
    }

    /**
     * SHA-256 over secret, nonce and timestamp, separated by newlines
     */
    public final byte[] computeSignature(String clientSecret) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] separator = "\n".getBytes("UTF-8");
        byte[] secretBytes = clientSecret.getBytes("UTF-8");
        byte[] timestampBytes = String.valueOf(this.timestamp).getBytes("UTF-8");

        // Five parts need two separators. For example, a 3-byte secret, a 16-byte nonce and
        // timestamp 1000 (text "1000", 4 bytes) give 3 + 4 + 16 + 2 = 25 bytes. The timestamp is
        // hashed as decimal text.
        byte[] message = new byte[secretBytes.length + timestampBytes.length + this.nonce.length + (separator.length * 2)];
        int i = 0;
        // Parts are laid end to end in the order secret, newline, nonce, newline, timestamp, with
        // nothing after the timestamp.
        for (byte[] part : new byte[][]{secretBytes, separator, this.nonce, separator, timestampBytes}) {
            for (byte value : part) {
                message[i] = value;
                i++;
            }
        }
        return MessageDigest.getInstance("SHA-256").digest(message);
    }

    public final byte[] getSignature() {
        return this.signature;
    }

    public final byte[] getNonce() {
        return this.nonce;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
