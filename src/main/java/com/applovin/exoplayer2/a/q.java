/*
 * Event holding a target, an int and a long, which forwards them with the invoked listener to
 * a_2.C or a_2.U, depending on which constructor built it.
 */
package com.applovin.exoplayer2.a;

public final class q implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int c;
    public final b_2.a_2 d;
    public final int e;
    public final long f;

    /**
     * Parameter order alone selects the branch: int-then-long sets kind 1 and a_2.U, and
     * long-then-int sets kind 0 and a_2.C. Both calls pass the index before the time.
     */
    public q(b_2.a_2 target, int index, long time) {
        this.c = 1;
        this.d = target;
        this.e = index;
        this.f = time;
    }

    public q(b_2.a_2 target, long time, int index) {
        this.c = 0;
        this.d = target;
        this.f = time;
        this.e = index;
    }

    @Override // com.applovin.exoplayer2.l.p_2.a_2
    public final void invoke(Object o) {
        int kind = this.c;
        int index = this.e;
        b_2.a_2 target = this.d;
        long time = this.f;
        b_2 eventListener = (b_2) o;
        switch (kind) {
            case 0:
                a_2.C(target, index, time, eventListener);
                return;
            default:
                a_2.U(target, index, time, eventListener);
                return;
        }
    }
}
