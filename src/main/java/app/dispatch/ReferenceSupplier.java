/*
 * Reads the current content of a shared AtomicReference at each get, so writes made through other
 * holders of it are seen. Selector 0 expects a b9_2 and any other value a String.
 */
package app.dispatch;

import com.zalnenor.android.min.b9_2;
import com.zalnenor.android.min.f7_2;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceSupplier implements f7_2 {
    public final int selector;
    public final AtomicReference reference;

    public ReferenceSupplier(AtomicReference atomicReference, int n) {
        this.selector = n;
        this.reference = atomicReference;
    }

    @Override
    public final Object get() {
        switch (this.selector) {
            case 0: {
                // The cast checks the stored type; null passes through, and a different type
                // throws ClassCastException.
                Object object = (b9_2)this.reference.get();
                return object;
            }
            case 1: {
                Object object = (String)this.reference.get();
                return object;
            }
        }
        Object object = (String)this.reference.get();
        return object;
    }
}
