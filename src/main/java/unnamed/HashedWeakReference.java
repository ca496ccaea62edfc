/*
 * Weak reference that captures the referent's hash code at construction, so the hash stays
 * readable after the referent is collected.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.Nullable;

public final class HashedWeakReference<T> extends WeakReference<T> {

    @JvmField
    public final int hash;

    public HashedWeakReference(T object, @Nullable ReferenceQueue<T> referenceQueue) {
        super(object, referenceQueue);
        // A null referent gets hash 0.
        this.hash = object != null ? object.hashCode() : 0;
    }
}
