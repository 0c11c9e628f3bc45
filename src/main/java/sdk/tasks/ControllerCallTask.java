/*
 * Runnable that forwards action, key, extras and listener to the manager's controller in one call.
 * None is checked for null, so all must be set first.
 */
package sdk.tasks;

import java.util.Map;

public final class ControllerCallTask implements Runnable {
    public String action;
    public String key;
    public Map extras;
    public com.ironsource.sdk.j.e_2 listener;
    public com.ironsource.sdk.d.b_2 manager;

    @Override
    public final void run() {
        com.ironsource.sdk.controller.g_2 controller = this.manager.a;
        Map map = this.extras;
        com.ironsource.sdk.j.e_2 callback = this.listener;
        controller.a(this.action, this.key, map, callback);
    }
}
