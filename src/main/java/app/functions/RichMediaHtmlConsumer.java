/*
 * Accepts one value and passes it, with a shared StringBuilder, to one of three RichMediaHtmlUtils
 * methods chosen by kind, so any output lands in the caller's builder.
 */
package app.functions;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;

public final class RichMediaHtmlConsumer implements Consumer {
    public final int kind;
    public final StringBuilder html;

    public RichMediaHtmlConsumer(StringBuilder html, int kind) {
        this.kind = kind;
        this.html = html;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object value) {
        int kind = this.kind;
        StringBuilder html = this.html;
        // The cast depends on kind: 0 expects a String, 1 a Boolean, and any other kind an
        // Integer. A value of another type throws ClassCastException, while null passes the cast.
        switch (kind) {
            case 0:
                RichMediaHtmlUtils.a(html, (String) value);
                return;
            case 1:
                RichMediaHtmlUtils.c(html, (Boolean) value);
                return;
            default:
                RichMediaHtmlUtils.b(html, (Integer) value);
                return;
        }
    }
}
