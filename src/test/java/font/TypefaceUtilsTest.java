/*
 * Checks that TypefaceUtils.loadFont throws NullPointerException when the TypedArray entry at the
 * given index has no font.
 */
package font;

import static org.junit.Assert.assertThrows;

import android.content.res.TypedArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TypefaceUtilsTest {

    @Test
    public void anAttributeWithNoFontThrows() {
        // With a null attribute set and no default style, fontFamily at index 0 is left unset; the
        // array is recycled after the check.
        TypedArray array = RuntimeEnvironment.getApplication()
                .obtainStyledAttributes(null, new int[] {android.R.attr.fontFamily}, 0, 0);
        assertThrows(NullPointerException.class, () -> TypefaceUtils.loadFont(array, 0));
        array.recycle();
    }
}
