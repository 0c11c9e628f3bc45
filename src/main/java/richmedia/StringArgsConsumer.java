/*
 * A Consumer that keeps two fixed strings and, depending on kind, passes them with the received
 * value to a static method of the MRAID presenter, the VAST XML parser or the video player layer.
 */
package richmedia;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

public final class StringArgsConsumer implements Consumer {
    public final int kind;
    public final String param1;
    public final String param2;

    public StringArgsConsumer(String param1, String param2, int kind) {
        this.kind = kind;
        this.param1 = param1;
        this.param2 = param2;
    }

    @Override
    public final void accept(Object value) {
        // Both strings go through unchanged and in constructor order; kind 0 expects a BiConsumer,
        // kind 1 a Consumer, and every other kind a DiRegistry.
        switch (this.kind) {
            case 0:
                MraidPresenterImpl.h(this.param1, this.param2, (BiConsumer) value);
                return;
            case 1:
                RegistryXmlParser.d(this.param1, this.param2, (Consumer) value);
                return;
            default:
                DiPlayerLayer.v(this.param1, this.param2, (DiRegistry) value);
                return;
        }
    }
}
