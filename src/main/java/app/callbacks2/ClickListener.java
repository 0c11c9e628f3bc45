/*
 * Turns a View click into a call to one of three static k0_2 handlers, each given the held target
 * and the clicked view.
 */
package app.callbacks2;

import android.view.View;

import com.zalnenor.android.min.k0_2;

public final class ClickListener implements View.OnClickListener
{
    public final int mode;
    public final k0_2 target;
    
    public ClickListener(final k0_2 target, final int mode) {
        this.mode = mode;
        this.target = target;
    }
    
    @Override
    public final void onClick(final View view) {
        // Mode 0 picks a, mode 1 picks c, and every other value falls back to b.
        switch (this.mode) {
            default: {
                k0_2.b(this.target, view);
                return;
            }
            case 1: {
                k0_2.c(this.target, view);
                return;
            }
            case 0: {
                k0_2.a(this.target, view);
                return;
            }
        }
    }
}
