/*
 * Orders values by one of four strategies chosen by kind, with source holding what that strategy
 * needs. Kinds 0 and 1 forward to helpers, while kind 2 and the fallback compute the result here.
 */
package app.callbacks2

import com.zalnenor.android.min.d7_2
import com.zalnenor.android.min.p3_2
import com.zalnenor.android.min.s_2
import com.zalnenor.android.min.x3_2
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.mediacodec.l_2
import comparison.ComparisonUtils
import java.util.Comparator
import java.util.regex.Pattern

/**
 * Comparator that applies one of several comparison strategies, selected by [kind], using [source].
 */
class SortComparator(@JvmField val source: Any?, @JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        when (kind) {
            0 -> return p3_2.a(source as Array<Comparator<Any?>>?, o1, o2)
            1 -> return x3_2.a(source as d7_2?, o1 as s_2?, o2 as s_2?)
            2 -> {
                val desired = source as l_2
                val isNewerThan: Pattern? = MediaCodecUtil.a
                // Sorts by descending score. For example, if o1 scores 5 and o2 scores 3, this
                // returns 3 - 5 = -2, so o1 comes first.
                return desired.getScore(o2) - desired.getScore(o1)
            }
            else -> {
                // Compares by each selector in turn; the first non-zero result decides.
                val ret = 0
                (source as Array<Function1<Any?, Comparable<*>?>>).forEach { f ->
                    ComparisonUtils.compareValues(f.invoke(o1), f.invoke(o2)).also { c -> if (c != 0) return c }
                }
                // Reached when every selector gave equal values or the array is empty, so such
                // elements compare as equal.
                return ret
            }
        }
    }
}
