// Stand-in for the vendor IPC SDK com.transsion.apiinvoke, through which the app calls the
// system AI services (speech, translation, summaries, guide cards) in other apps. Those apps are
// not on this machine: every request answers "service not available", unless a test sets a
// Responder in place of the remote app.
package com.transsion.apiinvoke.invoke;

import android.os.Handler;
import android.os.Looper;

import com.transsion.apiinvoke.invoke.api.ApiCallback;

import java.util.ArrayList;
import java.util.List;

public class ApiRequest {
    private final String channel;
    private final String apiName;
    private final String apiMethod;
    private final List<TypeValuePair> parameters;

    private ApiRequest(Builder b) {
        channel = b.channel;
        apiName = b.apiName;
        apiMethod = b.apiMethod;
        parameters = b.parameters;
    }

    /** Answers requests in place of the remote app (set by tests). */
    public interface Responder {
        ApiResponse respond(ApiRequest request);
    }

    private static volatile Responder sResponder;

    public static void setResponder(Responder responder) {
        sResponder = responder;
    }

    public String getApiMethod() {
        return apiMethod;
    }

    public List<TypeValuePair> getParameters() {
        return parameters;
    }

    /** Calls the remote method and waits for its answer. */
    public ApiResponse invoke() {
        Responder responder = sResponder;
        if (responder != null) {
            return responder.respond(this);
        }
        return ApiResponse.failure("service not available: " + channel + "/" + apiName + "." + apiMethod);
    }

    /** Calls the remote method; the answer reaches the callback on the main thread. */
    public void invokeAsync(ApiCallback callback) {
        ApiResponse response = invoke();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.response(response));
        }
    }

    public static class Builder {
        private String channel;
        private String apiName;
        private String apiMethod;
        private final List<TypeValuePair> parameters = new ArrayList<>();

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder apiName(String apiName) {
            this.apiName = apiName;
            return this;
        }

        public Builder apiMethod(String apiMethod) {
            this.apiMethod = apiMethod;
            return this;
        }

        public Builder addParameter(Object value) {
            parameters.add(value instanceof TypeValuePair ? (TypeValuePair) value
                    : TypeValuePair.create(value == null ? Object.class : value.getClass(), value));
            return this;
        }

        public ApiRequest build() {
            return new ApiRequest(this);
        }
    }
}
