/*
 * Notifies a FeedAdListener through one of three static j1_2 calls, each given the held text first
 * and the listener second. Mode 0 uses b, mode 1 uses a, and any other mode uses c.
 */
package app.callbacks2;

import com.zalnenor.android.FeedAdListener;
import com.zalnenor.android.min.c7_2;
import com.zalnenor.android.min.j1_2;

public final class ListenerNotifier implements c7_2 {
    public final int mode;
    public final String text;

    public ListenerNotifier(final String text, final int mode) {
        this.mode = mode;
        this.text = text;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.mode) {
            default: {
                j1_2.c(this.text, (FeedAdListener) o);
                return;
            }
            case 0: {
                j1_2.b(this.text, (FeedAdListener) o);
                return;
            }
            case 1: {
                j1_2.a(this.text, (FeedAdListener) o);
                return;
            }
        }
    }
}
