// Stands in for androidx.core's GNSS status transport as shrunk into the app (d_2): the callback b
// and the executor c that deliveries must still match. Called members only.
package androidx.core.location;

import java.util.concurrent.Executor;

public class d_2 {
    public final GnssStatusCompat.Callback b;
    public volatile Executor c;

    public d_2(GnssStatusCompat.Callback callback, Executor executor) {
        this.b = callback;
        this.c = executor;
    }
}
