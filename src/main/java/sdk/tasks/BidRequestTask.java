/*
 * Runnable that picks Banner or Interstitial from the ad data and obtains a controller object for
 * it from the manager. It then logs an event with the instance's attributes and hands the object
 * and extras to the manager's controller in two calls. All fields must be assigned before run.
 */
package sdk.tasks;

import java.util.Map;

public final class BidRequestTask implements Runnable {
    public com.ironsource.sdk.b_2 adData;
    public Map extras;
    public com.ironsource.sdk.d.b_2 manager;

    @Override
    public final void run() {
        com.ironsource.sdk.b_2 instance = this.adData;

        // When a() is true, Banner is chosen, otherwise Interstitial; this choice also decides
        // which listener interface the manager is cast to below.
        com.ironsource.sdk.g.d_2.e_2 productType = instance.a() ?
                com.ironsource.sdk.g.d_2.e_2.Banner :
                com.ironsource.sdk.g.d_2.e_2.Interstitial;

        com.ironsource.sdk.d.b_2 adManager = this.manager;
        com.ironsource.sdk.g.c controllerInstance = adManager.e.a(productType, instance);
        com.ironsource.sdk.a.a_2 eventParams = new com.ironsource.sdk.a.a_2();
        eventParams
                .a("isbiddinginstance", instance.d)
                .a("isoneflow", instance.h)
                .a("demandsourcename", instance.c)
                .a("producttype", com.ironsource.sdk.d_2.a(instance))
                .a("custom_c", com.ironsource.sdk.service.a_2.c(instance.b));
        // The event is reported before the controller calls, so it is logged even if they throw.
        com.ironsource.sdk.a.f_2.a(com.ironsource.sdk.a.h_2.h, eventParams.a);
        if (productType == com.ironsource.sdk.g.d_2.e_2.Banner) {
            adManager.a.a(adManager.c, adManager.d, controllerInstance, (com.ironsource.sdk.j.a.b_2) adManager);
            adManager.a.a(controllerInstance, this.extras, (com.ironsource.sdk.j.a.b_2) adManager);
            return;
        }
        // Same two calls as the banner branch, but with the manager cast to the other listener
        // type, which selects the other overloads.
        adManager.a.a(adManager.c, adManager.d, controllerInstance, (com.ironsource.sdk.j.a.c) adManager);
        adManager.a.a(controllerInstance, this.extras, (com.ironsource.sdk.j.a.c) adManager);
    }
}
