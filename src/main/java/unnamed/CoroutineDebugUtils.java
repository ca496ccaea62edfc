/*
 * Builds a placeholder stack frame for coroutine traces. The class name is "_COROUTINE." plus the
 * method name, for example "_COROUTINE.foo", the method is "_", and the file and line come from
 * the throwable's top frame. The throwable must therefore have a non-empty stack trace.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class CoroutineDebugUtils {
    @NotNull
    public static final String coroutineSuffix;

    public static final StackTraceElement buildCoroutineFrame(Throwable throwable, String methodName) {
        StackTraceElement topFrame = throwable.getStackTrace()[0];
        StringBuilder className = new StringBuilder();
        className.append(CoroutineDebugUtils.coroutineSuffix);
        className.append('.');
        className.append(methodName);
        return new StackTraceElement(className.toString(), "_", topFrame.getFileName(), topFrame.getLineNumber());
    }

    public static final StackTraceElement coroutineFrame(Throwable throwable, String methodName) {
        return CoroutineDebugUtils.buildCoroutineFrame(throwable, methodName);
    }

    static {
        coroutineSuffix = "_COROUTINE";
    }
}
