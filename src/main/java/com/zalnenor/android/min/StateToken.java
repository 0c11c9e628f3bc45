/*
 * A token that stays valid only while its owner is alive.
 */
package com.zalnenor.android.min;

import java.lang.ref.WeakReference;

/**
 * A token bound to an owner, valid while the owner is alive. A token without owner stays valid
 * until a subclass says otherwise.
 */
public class StateToken {
    private final WeakReference<Object> owner;

    public StateToken(Object owner) {
        // Only a weak reference is kept, so the token never keeps its owner alive; a null owner
        // stores none.
        this.owner = owner == null ? null : new WeakReference<>(owner);
    }

    public boolean isValid() {
        // A null reference means no owner, which always counts as valid.
        return owner == null || owner.get() != null;
    }
}
