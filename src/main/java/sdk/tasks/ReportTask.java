/*
 * Runnable that obtains a controller object for the ad data from the manager and logs an event
 * with the instance's bidding flag, demand source name and product type. It then passes that
 * object to the manager's controller.
 */
package sdk.tasks;

public final class ReportTask implements Runnable {
    public com.ironsource.sdk.b_2 adData;
    public com.ironsource.sdk.d.b_2 manager;

    @Override
    public final void run() {
        com.ironsource.sdk.d.b_2 adManager = this.manager;
        com.ironsource.sdk.b_2 instance = this.adData;
        // The product type is always Banner here; the ad data's own a() flag is not consulted.
        com.ironsource.sdk.g.c controllerInstance = adManager.e.a(com.ironsource.sdk.g.d_2.e_2.Banner, instance);

        com.ironsource.sdk.a.a_2 eventParams = new com.ironsource.sdk.a.a_2();
        eventParams
                .a("isbiddinginstance", instance.d)
                .a("demandsourcename", instance.c)
                .a("producttype", com.ironsource.sdk.d_2.a(instance));
        // The event is logged before the controller call, so it is recorded even if that call
        // fails.
        com.ironsource.sdk.a.f_2.a(com.ironsource.sdk.a.h_2.m, eventParams.a);

        adManager.a.a(controllerInstance);
    }
}
