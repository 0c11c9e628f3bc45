/*
 * Runnable that passes the manager's c and d fields and the listener to the controller. Unlike the
 * extras variants, it sends no map.
 */
package sdk.tasks;

public final class NotifyTask implements Runnable {
    public com.ironsource.sdk.j.e_2 listener;
    public com.ironsource.sdk.d.b_2 manager;

    @Override
    public final void run() {
        com.ironsource.sdk.d.b_2 adManager = this.manager;
        com.ironsource.sdk.controller.g_2 controller = adManager.a;
        controller.a(adManager.c, adManager.d, this.listener);
    }
}
