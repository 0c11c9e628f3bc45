/*
 * Exposes an attempt count and a retry step that may throw.
 */
package com.tappx.ads;

public interface Retryable {

    int getAttempts();

    void retry(BaseVastComponent error) throws BaseVastComponent;
}
