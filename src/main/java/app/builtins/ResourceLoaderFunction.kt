package app.builtins

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsResourceLoader

// Bound reference to BuiltInsResourceLoader.loadResource, usable as a Function1<String, InputStream?>
class ResourceLoaderFunction(private val loader: BuiltInsResourceLoader) : Function1<String, InputStream?> {
    /**
     * Returns whatever the loader returns, including null when the resource is absent; the caller
     * owns and must close the stream.
     */
    override fun invoke(path: String): InputStream? {
        return loader.loadResource(path)
    }
}
