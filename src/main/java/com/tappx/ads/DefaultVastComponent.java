/*
 * Concrete BaseVastComponent that adds nothing, built with or without a RequestConfig.
 */
package com.tappx.ads;

public class DefaultVastComponent extends BaseVastComponent {
    public DefaultVastComponent(RequestConfig requestConfig) {
        super(requestConfig);
    }

    public DefaultVastComponent() {
    }
}
