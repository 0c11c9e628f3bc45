/*
 * Offers two shared descriptor-builder callbacks, told apart only by variant, and neither changes
 * the builder. The companion instances let callers reuse them instead of building new ones.
 */
package app.serialization

import kotlin.jvm.internal.Lambda
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class SerialDescriptorConfigurer(val variant: Int) : Lambda<Unit>(1), Function1<ClassSerialDescriptorBuilder, Unit> {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        // Neither variant adds anything to the descriptor
        when (variant) {
            0 -> { }
            else -> { }
        }
    }

    companion object {
        @JvmField
        val configurerDefault = SerialDescriptorConfigurer(0)

        @JvmField
        val configurerAlternate = SerialDescriptorConfigurer(1)
    }
}
