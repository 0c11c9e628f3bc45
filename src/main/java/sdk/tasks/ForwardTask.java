/*
 * Runnable that forwards extras to the manager's controller along with the manager's own b field.
 * That field is read when run executes, not when the task is built.
 */
package sdk.tasks;

import java.util.Map;

public final class ForwardTask implements Runnable {
    public Map extras;
    public com.ironsource.sdk.d.b_2 manager;

    @Override
    public final void run() {
        com.ironsource.sdk.d.b_2 adManager = this.manager;
        com.ironsource.sdk.controller.g_2 controller = adManager.a;
        controller.a(this.extras, adManager.b);
    }
}
