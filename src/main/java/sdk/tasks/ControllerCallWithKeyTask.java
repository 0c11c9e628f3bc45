/*
 * Runnable that passes action, payload and listener to the manager's controller's three-argument
 * call. Fields are read at run time, so assignments made before run take effect.
 */
package sdk.tasks;

public final class ControllerCallWithKeyTask implements Runnable {
    public String action;
    public String payload;
    public com.ironsource.sdk.j.e_2 listener;
    public com.ironsource.sdk.d.b_2 manager;

    @Override
    public final void run() {
        com.ironsource.sdk.controller.g_2 controller = this.manager.a;
        String response = this.payload;
        com.ironsource.sdk.j.e_2 callback = this.listener;
        controller.a(this.action, response, callback);
    }
}
