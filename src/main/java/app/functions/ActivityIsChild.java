/*
 * Supplies a Boolean derived from an activity's parent. When the activity is embedded as a child,
 * the parent is passed to a MultiAdapter whose constructor argument depends on kind, and that
 * adapter's Boolean result is returned; otherwise the result is false.
 */
package app.functions;

import android.app.Activity;

import adapters.MultiAdapter;

import com.smaato.sdk.core.util.fi.Supplier;

public final class ActivityIsChild implements Supplier {
    public final int kind;
    public final Activity activity;

    public ActivityIsChild(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // com.smaato.sdk.core.util.fi.Supplier
    public final Object get() {
        int kind = this.kind;
        Activity activity = this.activity;
        boolean result = false;
        // Kind 0 builds MultiAdapter(8) and every other kind builds MultiAdapter(9). For a
        // top-level activity (isChild false) the adapter is still built but never applied, and
        // false is returned.
        switch (kind) {
            case 0:
                MultiAdapter multi = new MultiAdapter(8);
                if (activity.isChild()) {
                    result = ((Boolean) multi.apply(activity.getParent())).booleanValue();
                }
                return result;
            default:
                MultiAdapter multi2 = new MultiAdapter(9);
                if (activity.isChild()) {
                    result = ((Boolean) multi2.apply(activity.getParent())).booleanValue();
                }
                return result;
        }
    }
}
