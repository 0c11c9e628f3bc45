/*
 * Runnable that hands result and extras to the manager's controller, passing the manager itself as
 * the third argument.
 */
package sdk.tasks;

import java.util.Map;

public final class DispatchTask implements Runnable {
    public com.ironsource.sdk.g.c result;
    public Map extras;
    public com.ironsource.sdk.d.b_2 manager;

    @Override
    public final void run() {
        manager.a.b(result, extras, manager);
    }
}
