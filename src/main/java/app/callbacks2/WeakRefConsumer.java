/*
 * Forwards a consumed value, together with a downstream consumer, to a static helper. Mode 0
 * passes the raw object to k8_2.b, and any other mode casts it to a WeakReference for za_2.a.
 */
package app.callbacks2;

import com.zalnenor.android.min.c7_2;
import com.zalnenor.android.min.k8_2;
import com.zalnenor.android.min.za_2;

import java.lang.ref.WeakReference;

public final class WeakRefConsumer implements c7_2 {
    public final int mode;
    public final c7_2 next;

    public WeakRefConsumer(final c7_2 next, final int mode) {
        this.mode = mode;
        this.next = next;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.mode) {
            default: {
                za_2.a(this.next, (WeakReference) o);
                return;
            }
            case 0: {
                k8_2.b(this.next, o);
                return;
            }
        }
    }
}
