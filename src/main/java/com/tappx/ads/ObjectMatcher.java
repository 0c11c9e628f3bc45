package com.tappx.ads;

/**
 * Matches the requests whose tag is the target object
 */
public final class ObjectMatcher implements RequestQueue.RequestFilter {

    public final Object target;

    /**
     * @param target The object to compare the request tags with
     */
    public ObjectMatcher(Object target) {
        this.target = target;
    }

    @Override
    public final boolean matches(Request2 request) {
        // Compares by identity, not equals. A null target matches requests that have no tag.
        return request.getTag() == target;
    }
}
