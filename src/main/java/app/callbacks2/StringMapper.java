/*
 * Maps each input, cast to String, through a on the held u0_2 and returns the result. The switch
 * has only a default branch, so every mode behaves the same.
 */
package app.callbacks2;

import com.zalnenor.android.min.d7_2;
import com.zalnenor.android.min.u0_2;

public final class StringMapper implements d7_2 {
    public final int mode;
    public final u0_2 target;

    public StringMapper(final u0_2 target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.mode) {
            default: {
                return this.target.a((String) o);
            }
        }
    }
}
