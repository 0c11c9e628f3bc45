/*
 * Holds a captured locals and stack pair that jacoco's IFrame interface replays as a stack-map
 * frame. It also trims operand stacks laid out in ASM's frame format.
 */
package coverage.probes;

import java.util.ArrayList;
import java.util.List;

import org.jacoco.core.internal.flow.IFrame;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public final class FrameSnapshot implements IFrame {
    public static final FrameSnapshot EMPTY = new FrameSnapshot(null, null);
    public final Object[] locals;
    public final Object[] stack;

    public FrameSnapshot(Object[] locals, Object[] stack) {
        this.locals = locals;
        this.stack = stack;
    }

    @Override // org.jacoco.core.internal.flow.IFrame
    public final void accept(MethodVisitor mv) {
        // EMPTY has null locals and so emits no frame; any other snapshot writes both arrays with
        // their lengths.
        Object[] locals = this.locals;
        if (locals != null) {
            mv.visitFrame(-1, locals.length, locals, this.stack.length, this.stack);
        }
    }

    // Drops the top count entries and the extra slot following each long or double
    public static Object[] trimStack(int count, List stack) {
        List<Object> list = new ArrayList<>(stack);
        int remaining = stack.size() - count;
        list.subList(remaining, stack.size()).clear();
        // Walking downward keeps earlier indices stable after a removal; e.g. stack [LONG, TOP,
        // INTEGER] with count 1 leaves [LONG, TOP], then index 0 removes TOP, giving [LONG].
        for (int index = remaining - 1; index >= 0; index--) {
            Object value = stack.get(index);
            if (value == Opcodes.LONG || value == Opcodes.DOUBLE) {
                list.remove(index + 1);
            }
        }
        return list.toArray();
    }
}
