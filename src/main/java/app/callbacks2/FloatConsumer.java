/*
 * Hands each consumed value, cast to Float, to the static w1_2.a together with the held target.
 * The switch has only a default branch, so the mode does not change the behavior.
 */
package app.callbacks2;

import com.zalnenor.android.min.c7_2;
import com.zalnenor.android.min.w1_2;

public final class FloatConsumer implements c7_2 {
    public final int mode;
    public final w1_2 target;

    public FloatConsumer(final w1_2 target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.mode) {
            default: {
                w1_2.a(this.target, (Float) o);
            }
        }
    }
}
