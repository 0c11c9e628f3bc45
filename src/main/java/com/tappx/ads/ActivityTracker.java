/*
 * Keeps a weak reference to the most recently started Activity and tells the owner whether one is
 * held. onActivityStarted stores the activity and clears firstLaunch. onActivityStopped clears the
 * reference only when the stopped activity is the one held, or, before any start, when nothing is
 * held yet. Each setActivity call passes ActivityOwner.setActive true when a reference was stored
 * and false when it was cleared. The other lifecycle callbacks do nothing.
 */
package com.tappx.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Tracks the current foreground Activity for the SDK.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Weak so the tracker does not keep a stopped Activity alive; null means no activity is held.
     */
    public WeakReference activityRef;
    public final ActivityOwner owner;
    /**
     * True until the first onActivityStarted, so a stop that comes before any start still pushes
     * an inactive state to the owner.
     */
    public boolean firstLaunch;

    public ActivityTracker(ActivityOwner owner) {
        this.owner = owner;
        this.activityRef = null;
        this.firstLaunch = true;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Reference ref = this.activityRef;
        if (ref == null) {
            boolean first = this.firstLaunch;
            if (first) {
                setActivity(null);
            }
            return;
        }

        // Identity check: if activity A starts B and A stops after B has started, B stays held. A
        // referent that was already collected returns null here and never matches.
        if ((Activity) ref.get() == activity) {
            setActivity(null);
        }
    }

    /**
     * A non-null activity gets a new WeakReference and null clears it; the owner is then set
     * active exactly when a reference is now held.
     */
    public final void setActivity(Activity activity) {
        WeakReference reference;
        if (activity != null) {
            reference = new WeakReference<>(activity);
        } else {
            reference = null;
        }
        this.activityRef = reference;

        boolean shouldActivate = (reference != null);
        com.tappx.ads.ActivityOwner.setActive(this.owner, shouldActivate);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Cleared before storing, so later stops take the identity check instead of the
        // first-launch path.
        this.firstLaunch = false;
        setActivity(activity);
    }
}
