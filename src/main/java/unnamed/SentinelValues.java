/*
 * Three shared ResumeToken instances labelled NULL, UNINITIALIZED and DONE, exposed to Java
 * callers as static fields through JvmField.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class SentinelValues {

    @JvmField
    @NotNull
    public static final ResumeToken nullValue = new ResumeToken("NULL");

    @JvmField
    @NotNull
    public static final ResumeToken uninitializedValue = new ResumeToken("UNINITIALIZED");

    @JvmField
    @NotNull
    public static final ResumeToken doneValue = new ResumeToken("DONE");
}
