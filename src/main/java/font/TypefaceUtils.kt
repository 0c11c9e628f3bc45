/*
 * Reads the font at a styleable index from a TypedArray and asserts it is present, so a missing
 * font throws NullPointerException.
 */
package font

import android.content.res.TypedArray
import android.graphics.Typeface
import androidx.annotation.DoNotInline
import androidx.annotation.StyleableRes
import kotlin.jvm.JvmStatic

/**
 * Loads a [Typeface] from a [TypedArray].
 */
object TypefaceUtils {
    @DoNotInline
    @JvmStatic
    fun loadFont(array: TypedArray, @StyleableRes index: Int): Typeface =
        array.getFont(index)!!
}
