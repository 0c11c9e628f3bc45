/*
 * Checks two FrameSnapshot helpers that work with ASM frames. trimStack drops the TOP slot that
 * follows a long or double, and accept hands a snapshot to a MethodVisitor as a single F_NEW
 * frame, while EMPTY emits no frame.
 */
package coverage.probes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class FrameSnapshotTest {

    @Test
    public void trimStackDropsTheSlotAfterEachLongOrDouble() {
        Object x = "X";
        // Trace: from INTEGER, LONG, TOP, X the result is INTEGER, LONG. The TOP after LONG is
        // dropped and X is not kept.
        Object[] kept = FrameSnapshot.trimStack(1,
                Arrays.asList(Opcodes.INTEGER, Opcodes.LONG, Opcodes.TOP, x));
        assertArrayEquals(new Object[] {Opcodes.INTEGER, Opcodes.LONG}, kept);

        // A one-element array lets the anonymous visitor count its calls, since a captured local
        // must be effectively final.
        int[] frames = {0};
        MethodVisitor mv = new MethodVisitor(Opcodes.ASM9) {
            @Override
            public void visitFrame(int type, int numLocal, Object[] local, int numStack, Object[] stack) {
                frames[0]++;
                assertEquals(Opcodes.F_NEW, type);
            }
        };
        FrameSnapshot.EMPTY.accept(mv);
        assertEquals(0, frames[0]);
        new FrameSnapshot(new Object[] {Opcodes.INTEGER}, new Object[0]).accept(mv);
        assertEquals(1, frames[0]);
    }
}
