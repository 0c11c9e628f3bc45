/*
 * Combines two consumers into whatever the captured factory's a method builds from them.
 */
package app.dispatch;

import com.zalnenor.android.min.b7_2;
import com.zalnenor.android.min.c7_2;
import com.zalnenor.android.min.g3_2;
import com.zalnenor.android.min.y6_2;

public final class PairBiFunction implements b7_2 {
    /**
     * Declared as y6_2 yet set from a g3_2, so g3_2 must be assignable to y6_2.
     */
    public final y6_2 factory;

    public PairBiFunction(g3_2 requestHandlerFactory) {
        this.factory = requestHandlerFactory;
    }

    @Override
    public final Object apply(Object object, Object object2) {
        return this.factory.a((c7_2) object, (c7_2) object2);
    }
}
