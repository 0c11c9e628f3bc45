/*
 * A BiConsumer that reports pairs of strings either to a presenter's static method or to a
 * content-view callback, depending on kind.
 */
package richmedia;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class ViolationBiConsumer implements BiConsumer {
    public final int kind;
    public final Object target;

    public ViolationBiConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value, Object value2) {
        // The target's type must match kind: MraidPresenterImpl for 0,
        // RichMediaAdContentView.Callback for any other value, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                MraidPresenterImpl.d((MraidPresenterImpl) this.target, (String) value, (String) value2);
                return;
            default:
                ((RichMediaAdContentView.Callback) this.target).onAdViolation((String) value, (String) value2);
                return;
        }
    }
}
