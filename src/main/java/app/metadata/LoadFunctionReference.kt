/*
 * Wraps MemberDeserializer.loadFunction as a two-argument function reference. invoke forwards the
 * receiver and the proto function straight to it, while name, owner and signature describe the
 * target to reflection.
 */
package app.metadata

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

/**
 * Function reference to [MemberDeserializer.loadFunction].
 */
class LoadFunctionReference(arity: Int) : FunctionReference(arity), Function2<MemberDeserializer, ProtoBuf.Function, Any?> {
    override val name: String
        get() = "loadFunction"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(MemberDeserializer::class.java)
    }

    override fun getSignature(): String {
        // This is a JVM-style descriptor of the target, taking one ProtoBuf$Function and returning
        // a SimpleFunctionDescriptor.
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
    }

    override fun invoke(p1: MemberDeserializer, p2: ProtoBuf.Function): Any? {
        return p1.loadFunction(p2)
    }

    companion object {
        /**
         * A single shared instance. Arity 2 counts the deserializer receiver and the proto
         * function, matching Function2.
         */
        @JvmField
        val LOAD_FUNCTION: LoadFunctionReference = LoadFunctionReference(2)
    }
}
