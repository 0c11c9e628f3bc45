/*
 * Receives checked-state changes from a CompoundButton and forwards them according to the mode.
 * Mode 0 hands them to a static k0_2 helper, together with the held view cast to z_2. Every other
 * mode treats the held view as a Chip and relays the change to that chip's own listeners.
 */
package app.callbacks2;

import android.view.View;
import android.widget.CompoundButton;

import com.zalnenor.android.min.k0_2;
import com.zalnenor.android.min.z_2;
import com.google.android.material.chip.Chip;
import com.google.android.material.internal.MaterialCheckable;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final View view;

    public CheckedChangeListener(final View view, final int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean checked) {
        switch (this.mode) {
            default: {
                // The internal listener runs first, with the chip as its source, and the public
                // listener runs second, with the original button. Either listener may be null, and
                // a null one is skipped.
                final Chip chip = (Chip) this.view;
                final MaterialCheckable.OnCheckedChangeListener internalListener = chip.onCheckedChangeListenerInternal;
                if (internalListener != null) {
                    internalListener.onCheckedChanged(chip, checked);
                }
                final CompoundButton.OnCheckedChangeListener listener = chip.onCheckedChangeListener;
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, checked);
                }
                return;
            }
            case 0: {
                k0_2.a((z_2) this.view, compoundButton, checked);
                return;
            }
        }
    }
}
