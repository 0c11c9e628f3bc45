/*
 * Runnable that calls the manager's controller with the manager's c and d fields, followed by the
 * extras and listener. All of these are read when run executes.
 */
package sdk.tasks;

import java.util.Map;

public final class ListenerNotifyTask implements Runnable {
    public Map extras;
    public com.ironsource.sdk.j.e_2 listener;
    public com.ironsource.sdk.d.b_2 manager;

    @Override
    public final void run() {
        com.ironsource.sdk.d.b_2 adManager = this.manager;
        com.ironsource.sdk.controller.g_2 controller = adManager.a;
        controller.a(adManager.c, adManager.d, this.extras, this.listener);
    }
}
