/*
 * Event callback that, when invoked with a listener object, forwards the stored listener, the
 * stored exception and that object to one of four static a_2 methods chosen by kind.
 */
package com.applovin.exoplayer2.a;

public final class c implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;
    public final Exception e;

    public c(b_2.a_2 listener, Exception error, int kind) {
        this.c = kind;
        this.d = listener;
        this.e = error;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object o) {
        int kind = this.c;
        b_2.a_2 listener = this.d;
        Exception error = this.e;
        // The cast happens before the switch, so a non-b_2 argument throws ClassCastException for
        // every kind. Kind 0 calls K, 1 calls o, 2 calls T, and any other value calls x.
        b_2 eventListener = (b_2) o;
        switch (kind) {
            case 0:
                a_2.K(listener, error, eventListener);
                return;
            case 1:
                a_2.o(listener, error, eventListener);
                return;
            case 2:
                a_2.T(listener, error, eventListener);
                return;
            default:
                a_2.x(listener, error, eventListener);
                return;
        }
    }
}
