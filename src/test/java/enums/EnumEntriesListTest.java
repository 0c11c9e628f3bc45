/*
 * Checks that an EnumEntriesList answers contains and indexOf by the element's ordinal slot, so a
 * constant's index is its ordinal. A constant of another enum never matches, and a list over part
 * of the constants rejects ordinals beyond its size.
 */
package enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.RoundingMode;
import java.util.List;

import org.junit.Test;

public class EnumEntriesListTest {

    @Test
    public void membershipGoesByOrdinalSlot() {
        List<Thread.State> all = new EnumEntriesList<>(Thread.State.values());
        assertTrue(all.contains(Thread.State.BLOCKED));
        assertEquals(Thread.State.BLOCKED.ordinal(), all.indexOf(Thread.State.BLOCKED));
        // Each constant has exactly one slot, so its first and last index agree.
        assertEquals(all.indexOf(Thread.State.WAITING), all.lastIndexOf(Thread.State.WAITING));
        // A constant of another enum with an ordinal in range does not match the slot.
        assertFalse(((List) all).contains(RoundingMode.UP));

        // This list holds only NEW and has size 1, so BLOCKED's ordinal 2 is outside it: contains
        // is false and indexOf gives -1.
        List<Thread.State> part = new EnumEntriesList<>(new Thread.State[] {Thread.State.NEW});
        assertFalse(part.contains(Thread.State.BLOCKED));
        assertEquals(-1, part.indexOf(Thread.State.BLOCKED));
        try {
            part.get(1);
            fail();
        } catch (IndexOutOfBoundsException e) {
            assertEquals("Index 1 out of bounds for size 1", e.getMessage());
        }
    }
}
