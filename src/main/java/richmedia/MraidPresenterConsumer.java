/*
 * A Consumer that forwards each value, together with a fixed MraidPresenterImpl, to one of six
 * static presenter methods. The kind set at construction picks the method and also the type the
 * value is cast to. Both fields are final, so one instance always goes to the same target.
 */
package richmedia;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class MraidPresenterConsumer implements Consumer {
    public final int kind;
    public final MraidPresenterImpl presenter;

    public MraidPresenterConsumer(MraidPresenterImpl presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object value) {
        // Kinds 1 to 3 cast to Whatever and kind 4 casts to Boolean. For example, kind 4 with
        // Boolean.TRUE calls b(presenter, true).
        switch (this.kind) {
            case 0:
                MraidPresenterImpl.e(this.presenter, (RichMediaAdContentView) value);
                return;
            case 1:
                MraidPresenterImpl.l(this.presenter, (Whatever) value);
                return;
            case 2:
                MraidPresenterImpl.m(this.presenter, (Whatever) value);
                return;
            case 3:
                MraidPresenterImpl.g(this.presenter, (Whatever) value);
                return;
            case 4:
                MraidPresenterImpl.b(this.presenter, (Boolean) value);
                return;
            // Any kind outside 0 to 4, negatives included, ends here and casts the value to
            // RichMediaAdContentView, the same type kind 0 uses.
            default:
                MraidPresenterImpl.c(this.presenter, (RichMediaAdContentView) value);
                return;
        }
    }
}
