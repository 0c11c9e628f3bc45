/*
 * Checks how JsValueFormatter writes values as JavaScript literals: null as undefined, strings
 * quoted, and booleans, ints and doubles as printed, while longs and floats throw
 * UnsupportedOperationException.
 */
package mraid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class JsValueFormatterTest {

    @Test
    public void formatsOnlyTheSupportedTypes() {
        JsValueFormatter f = JsValueFormatter.INSTANCE;
        assertEquals("undefined", f.invoke(null));
        assertEquals("\"ab\"", f.invoke("ab"));
        assertEquals("true", f.invoke(true));
        assertEquals("3", f.invoke(3));
        assertEquals("1.5", f.invoke(1.5));
        assertThrows(UnsupportedOperationException.class, () -> f.invoke(3L));
        assertThrows(UnsupportedOperationException.class, () -> f.invoke(1.5f));
    }
}
