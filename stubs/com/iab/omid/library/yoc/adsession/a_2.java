// Stand-in for the Open Measurement SDK's ad session (obfuscated name a_2), with the members the
// visx SDK calls: b() finishes the session, a() releases it.
package com.iab.omid.library.yoc.adsession;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final List<View> friendlyObstructions = new ArrayList<>();
    public boolean finished;

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String reason) {
        friendlyObstructions.add(view);
    }

    public void b() {
        finished = true;
    }

    public void a() {
        friendlyObstructions.clear();
    }
}
