// Stand-in for the vendor IPC SDK com.transsion.apiinvoke, through which the app calls the
// system AI services (speech, translation, summaries, guide cards) in other apps. Those apps are
// not on this machine: every request answers "service not available", and no publisher pushes data.
package com.transsion.apiinvoke.invoke;

public class ApiResponse {
    public final boolean success;
    public final String errorMsg;
    private final TypeValuePair result;

    private ApiResponse(boolean success, String errorMsg, TypeValuePair result) {
        this.success = success;
        this.errorMsg = errorMsg;
        this.result = result;
    }

    public static ApiResponse failure(String errorMsg) {
        return new ApiResponse(false, errorMsg, null);
    }

    public static ApiResponse success(Object result) {
        return new ApiResponse(true, null,
                result == null ? null : TypeValuePair.create(result.getClass(), result));
    }

    public boolean isSuccess() {
        return success;
    }

    public TypeValuePair getResultData() {
        return result;
    }

    /** The result's value, or null. */
    public Object content() {
        return result == null ? null : result.getValue();
    }
}
