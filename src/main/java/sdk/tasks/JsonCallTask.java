/*
 * Runnable that passes the JSON parameters unchanged to the manager's controller when run.
 */
package sdk.tasks;

import org.json.JSONObject;

public final class JsonCallTask implements Runnable {
    public JSONObject params;
    public com.ironsource.sdk.d.b_2 manager;

    @Override
    public final void run() {
        manager.a.a(params);
    }
}
