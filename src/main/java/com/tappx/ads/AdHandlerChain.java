/*
 * Picks an adapter for VAST data by asking each factory in turn, then creates the first matching
 * adapter, pairs it with a new session built from this chain, and starts it. Events reaching
 * onEvent go to the listener given by setCallback, if one is set. Primary and secondary
 * adapter/session pairs are held separately. Static helpers read and write them from outside, and
 * the release methods destroy an adapter and clear its session together.
 */
package com.tappx.ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class AdHandlerChain extends AdHandlerBase implements AdHandler {

    private final List<BaseAdapter.AdapterFactory> handlers;

    private BaseAdapter primaryHandler;
    private BaseAdapter secondaryHandler;

    private AdHandler.Listener callback;

    private AdSession primarySession;
    private AdSession secondarySession;

    public AdHandlerChain(@NonNull List<BaseAdapter.AdapterFactory> handlers) {
        this.handlers = handlers;
    }

    @Override
    public void setCallback(@Nullable AdHandler.Listener callback) {
        this.callback = callback;
    }

    @Override
    public void onEvent(@NonNull AdEvent event) {
        if (callback != null) {
            callback.onEvent(event);
        }
    }

    @Override
    public boolean tryHandlers(@NonNull Context context, @NonNull VastTrackingData vast) {
        // Factories are tried in list order, so earlier entries take priority. An empty list or no
        // match leaves all state unchanged and returns false.
        for (BaseAdapter.AdapterFactory factory : handlers) {
            if (factory.matches(vast)) {
                primaryHandler = factory.create();
                // The session must exist before start, because start receives it along with the
                // context and the VAST data.
                primarySession = createSession(primaryHandler);
                primaryHandler.start(context, primarySession, vast);
                return true;
            }
        }
        return false;
    }

    private AdSession createSession(BaseAdapter primaryHandler) {
        return new AdSession(this, primaryHandler);
    }

    // Static accessors for the chain's state
    public static AdSession getPrimarySession(AdHandlerChain chain) {
        return chain.primarySession;
    }

    public static AdSession getSecondarySession(AdHandlerChain chain) {
        return chain.secondarySession;
    }

    public static AdHandler.Listener getCallback(AdHandlerChain chain) {
        return chain.callback;
    }

    /**
     * Each setter returns the value it stored, so a call can be used inside an expression.
     */
    public static BaseAdapter setPrimaryHandler(AdHandlerChain chain, BaseAdapter handler) {
        chain.primaryHandler = handler;
        return handler;
    }

    public static BaseAdapter setSecondaryHandler(AdHandlerChain chain, BaseAdapter handler) {
        chain.secondaryHandler = handler;
        return handler;
    }

    public static AdSession setPrimarySession(AdHandlerChain chain, AdSession session) {
        chain.primarySession = session;
        return session;
    }

    public static AdSession setSecondarySession(AdHandlerChain chain, AdSession session) {
        chain.secondarySession = session;
        return session;
    }

    @Override
    public void releasePrimary() {
        if (primaryHandler != null) {
            primaryHandler.destroy();
            primaryHandler = null;
            primarySession = null;
        }
    }

    @Override
    public void releaseSecondary() {
        if (secondaryHandler != null) {
            secondaryHandler.destroy();
            secondaryHandler = null;
            secondarySession = null;
        }
    }

    @Override
    public void release() {
        // Only the primary pair is released here. A secondary adapter stays alive until
        // releaseSecondary is called.
        releasePrimary();
    }
}
