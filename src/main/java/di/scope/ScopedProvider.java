/*
 * Caches the first object produced by a delegate ClassFactory and returns it on every later call,
 * using double-checked locking over volatile fields.
 */
package di.scope;

import com.smaato.sdk.core.di.ClassFactory;
import com.smaato.sdk.core.di.DiConstructor;

public final class ScopedProvider implements ClassFactory {
    // marks that no value has been produced yet
    public static final Object UNSET_VALUE = new Object();
    public volatile ClassFactory delegate;
    public volatile Object value = UNSET_VALUE;

    @Override // com.smaato.sdk.core.di.ClassFactory
    public final Object get(DiConstructor constructor) {
        Object localValue = this.value;
        if (localValue == UNSET_VALUE) {
            synchronized (this) {
                localValue = this.value;
                if (localValue == UNSET_VALUE) {
                    // The lock is reentrant, so a delegate that asks this provider again on the
                    // same thread can store a value first; a differing result then throws.
                    localValue = this.delegate.get(constructor);
                    Object bufferedValue = this.value;
                    if (!(bufferedValue == UNSET_VALUE || bufferedValue == localValue)) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + bufferedValue + " & " + localValue + ". This is likely due to a circular dependency.");
                    }
                    this.value = localValue;
                    // Clearing delegate lets it be collected; later calls never reach it because
                    // value is now set.
                    this.delegate = null;
                }
            }
        }
        return localValue;
    }
}
