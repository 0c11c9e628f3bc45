/*
 * Extracts one value from its input, with the mode at construction choosing the accessor and no
 * other state held. Modes 0 and 1 both call b on an n0, and modes 2 to 4 all read getUrl from a
 * k9_2. Mode 5 calls a on a ya.a_2, mode 6 passes a String array to x0_2.b, and any other mode
 * passes an s_2 to x3_2.a.
 */
package app.callbacks2;

import com.zalnenor.android.min.d7_2;
import com.zalnenor.android.min.k9_2;
import com.zalnenor.android.min.n0;
import com.zalnenor.android.min.s_2;
import com.zalnenor.android.min.x0_2;
import com.zalnenor.android.min.x3_2;
import com.zalnenor.android.min.ya;

public final class ValueExtractor implements d7_2 {
    public final int mode;

    public ValueExtractor(final int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.mode) {
            default: {
                return x3_2.a((s_2) o);
            }
            case 0: {
                return ((n0) o).b();
            }
            case 1: {
                return ((n0) o).b();
            }
            case 5: {
                return ((ya.a_2) o).a();
            }
            case 2: {
                return ((k9_2) o).getUrl();
            }
            case 3: {
                return ((k9_2) o).getUrl();
            }
            case 6: {
                return x0_2.b((String[]) o);
            }
            case 4: {
                return ((k9_2) o).getUrl();
            }
        }
    }
}
