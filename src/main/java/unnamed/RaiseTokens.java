/*
 * Holds one shared ResumeToken, labelled RESUME_TOKEN, as a static constant.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class RaiseTokens {

    @NotNull
    @JvmField
    public static final ResumeToken resumeToken = new ResumeToken("RESUME_TOKEN");
}
