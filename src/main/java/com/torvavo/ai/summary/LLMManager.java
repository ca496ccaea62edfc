/*
 * Wraps one LLMClient in a lazily created singleton to run summary queries. The expected order is
 * start, which records the callback and initializes the model with responseCallback, then push,
 * which sends a query and keeps the returned task id, then stop. Results arrive in
 * responseCallback, which forwards scene-type 4 content to the caller tagged with the current task
 * id and reports STREAM_END once the SDK marks the result done. stop destroys the model if one was
 * set up, resets all fields and drops the singleton, so the next getInstance creates a new client.
 */
package com.torvavo.ai.summary;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torvavo.ai.model.LLMData;
import com.transsion.aicore.llmclient.LLMClient;
import com.transsion.aicore.llmclient.LLMRunStatusData;
import com.transsion.aicore.llmclient.ResponseCallback;
import com.transsion.aicore.llmclient.ResponseData;

import unnamed.AppLogger;

public class LLMManager {

    private static final String TAG = "LLMManager";

    private static LLMManager mInstance;
    private final LLMClient mLLMClient;
    private static final int TEXT_SUMMARIZE_BACK = 4;
    private LLMCallback llmCallback;
    /**
     * Starts at NONE and is changed by start, parseEngineState and stop; responseCallback does not
     * update it.
     */
    private LLMState llmState = LLMState.NONE;
    /**
     * Holds the id from the most recent push and stays null until push runs; stop clears it.
     */
    private String taskId;
    private boolean modelInitialized;

    private LLMManager() {
        mLLMClient = new LLMClient();
    }

    public static LLMManager getInstance() {
        if (mInstance == null) {
            mInstance = new LLMManager();
        }
        return mInstance;
    }

    /**
     * Returns false without calling initLLM when isLLMServiceRunning is true, which happens when
     * neither online nor offline use is available; any exception from the client also gives false.
     */
    private boolean initModel(Context context, ResponseCallback responseCallback) {
        boolean result = false;
        try {
            boolean isLLMServiceRunning = isLLMServiceRunning(context);
            if (isLLMServiceRunning) {
                AppLogger.debug(TAG, "LLM service is running");
                return result;
            }
            result = mLLMClient.initLLM(context, 1000, 100, responseCallback);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private String pushQueryAsync(String query, LLMSceneType sceneType, String bindId) {
        return mLLMClient.pushQuery(query, sceneType.getValue(), bindId, 1000);
    }

    /**
     * Maps each engine code to the enum constant with the same value and stores it in llmState as
     * a side effect; for example 3002 yields INFERENCE_ERROR_CLOUD_FAIL, while a code outside the
     * listed cases yields ERROR.
     */
    private LLMState parseEngineState(int state) {
        switch (state) {
            case 2001: llmState = LLMState.STREAM_START;
            break;
            case 2002: llmState = LLMState.STREAM_IN;
            break;
            case 2003: llmState = LLMState.STREAM_END;
            break;
            case 3000: llmState = LLMState.INFERENCE_SUCCESSFUL;
            break;
            case 3001: llmState = LLMState.INFERENCE_ERROR_MODEL_BUSY;
            break;
            case 3002: llmState = LLMState.INFERENCE_ERROR_CLOUD_FAIL;
            break;
            case 3003: llmState = LLMState.INFERENCE_ERROR_PARAMETERS_INVALID;
            break;
            case 3004: llmState = LLMState.INFERENCE_ERROR_PACKAGE_ILLEGAL;
            break;
            case 3005: llmState = LLMState.INFERENCE_ERROR_INPUT_EMPTY;
            break;
            default: llmState = LLMState.ERROR;
            break;
        }
        return llmState;
    }

    /**
     * Does nothing until push has produced a task id, and again after stop has cleared it.
     */
    public void cancelTask() {
        if (taskId == null) {
            return;
        }
        mLLMClient.cancelTask(taskId);
    }

    /**
     * Results that arrive before start or after stop are dropped because llmCallback is null then.
     * The task id attached is the field's current value, so if push runs again before earlier
     * results arrive, those results carry the newer id.
     */
    public ResponseCallback responseCallback = new ResponseCallback() {
        @Override
        public void onResult(@NonNull ResponseData responseData) {
            if (llmCallback == null) {
                AppLogger.debug(TAG, "llmCallback is null");
                return;
            }
            if (responseData == null) {
                AppLogger.debug(TAG, "responseData is null");
                return;
            }
            if (responseData.getSceneType() == TEXT_SUMMARIZE_BACK) {
                llmCallback.onLLMContent(new LLMContent(responseData.getContent(), taskId));
                llmCallback.onLLMData(new LLMData(responseData.getSceneType(), responseData.getSceneName(), responseData.getContent(),
                        responseData.getState(), responseData.getDone(), responseData.getCutOffStatus(),
                        responseData.getErrorCode(), responseData.getErrorMessage(), taskId));
            }
            // Checked for every scene type, so a finished result of another type still reports
            // STREAM_END even though its content was not forwarded.
            if (responseData.getDone()) {
                //流式文本输出结束，SDK返回responseData.done=true，表示推理完成
                llmCallback.onLLMState(LLMState.STREAM_END);
            }
            AppLogger.error(TAG, "responseCallback responseData: " + responseData);
        }
    };

    public void destroyModel(Context context) {
        mLLMClient.destroyLLM(context);
    }

    public LLMState getLLMState() {
        return llmState;
    }

    /**
     * Returns true only when both flags are false; for example, online true and offline false
     * gives false, which lets initModel go ahead.
     */
    public boolean isLLMServiceRunning(Context context) {
        LLMRunStatusData runStatusData = mLLMClient.checkAndInterrupt(context, 1000);
        boolean onlineAvailable = runStatusData.getOnlineAvailable();
        boolean offlineAvailable = runStatusData.getOfflineAvailable();
        AppLogger.debug(TAG, "onlineAvailable = "+onlineAvailable+" , offlineAvailable = "+offlineAvailable);
        return !(onlineAvailable || offlineAvailable);
    }

    public boolean isModelFileExist(Context context) {
        return mLLMClient.isModelExist(context);
    }

    public void push(String query, LLMSceneType sceneType, String bindId) {
        taskId = pushQueryAsync(query, sceneType, bindId);
    }

    public void start(LLMCallback llmCallback, Context context) {
        this.llmCallback = llmCallback;
        // OR-ing keeps modelInitialized true once any start has succeeded, so a later failed start
        // still leads stop to destroy the model.
        boolean init = initModel(context, responseCallback);
        modelInitialized |= init;
        llmState = init? LLMState.STARTING: LLMState.ERROR;
        AppLogger.debug(TAG, "start llmState: " + llmState);
        // The callback hears STARTING or ERROR synchronously, before start returns.
        this.llmCallback.onLLMState(llmState);
    }

    public void stop(Context context) {
        // The model is destroyed if it was initialized or a query was pushed. Callers still holding
        // this reference keep a stopped manager.
        if (taskId != null || modelInitialized) {
            AppLogger.debug(TAG, "stop taskId: " + taskId);
            destroyModel(context);
        }
        // Every field is reset whether or not a model was destroyed, so a second stop finds
        // nothing left to destroy.
        llmState = LLMState.STOP;
        modelInitialized = false;
        taskId = null;
        llmCallback = null;
        mInstance = null;

    }

    /**
     * The value, not the ordinal, is what pushQueryAsync sends to pushQuery.
     */
    public enum LLMSceneType {
        TEXT_SUMMARIZE(1),

        AUDIO_SUMMARIZE(2),

        CHAT(3),

        SCENE_TYPE_PHONE_SUMMARIZE_AND_TODO(8);


        private final int value;

        LLMSceneType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Negative values are local lifecycle states; the positive values match the engine codes that
     * parseEngineState converts.
     */
    public enum LLMState {

        //未开始
        NONE(-1),
        //开始中
        STARTING(-2),
        //已开始
        STARTED(-3),
        //运行中：推理进行中
        RUNNING(-4),
        //开始：推理开始
        STREAM_START(2001),
        //推理中：代表推理结果分片返回；
        STREAM_IN(2002),
        //推理完成：推理结束
        STREAM_END(2003),
        //推理成功
        INFERENCE_SUCCESSFUL(3000),
        //模型繁忙，任务失败
        INFERENCE_ERROR_MODEL_BUSY(3001),
        //云端失败
        INFERENCE_ERROR_CLOUD_FAIL(3002),
        //参数非法
        INFERENCE_ERROR_PARAMETERS_INVALID(3003),
        //拒绝对拉：包名非法
        INFERENCE_ERROR_PACKAGE_ILLEGAL(3004),
        //输入为空：输入为空
        INFERENCE_ERROR_INPUT_EMPTY(3005),
        //停止中
        STOP(-5),
        //错误
        ERROR(-6);

        private final int value;

        LLMState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static interface LLMCallback{

        void onLLMState(LLMState llmState);

        void onLLMContent(LLMContent llmContent);

        void onLLMData(LLMData llmData);
    }

    /**
     * Being an inner, non-static class, each instance holds a reference to the LLMManager that
     * created it.
     */
    public class LLMContent {
        private String content;
        private String taskId;

        public LLMContent(String content, String taskId) {
            this.content = content;
            this.taskId = taskId;
        }

        public String getContent() {
            return content;
        }

        public String getTaskId() {
            return taskId;
        }
    }
}
