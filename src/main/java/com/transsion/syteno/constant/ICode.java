/*
 * Defines the shared codes that tag events, actions, errors, result states and data keys across
 * the listener, business, LLM and call layers. All of them are compile-time constants, which Java
 * inlines into every class that reads them, so changing a value means recompiling all users.
 * Several groups reuse the same numbers, so a code only has meaning together with the group or
 * channel it arrived on.
 */
package com.transsion.syteno.constant;

import androidx.annotation.Keep;

@Keep
public interface ICode {
    //监听器层，事件类型
    int DATA_HANDLE_TYPE_START_ASR = 0;
    //监听器层，事件类型
    int DATA_HANDLE_TYPE_ASR = 1;
    //监听器层，事件类型
    int DATA_HANDLE_TYPE_TRANSLATION = 2;
    //监听器层，事件类型
    int DATA_HANDLE_TYPE_EVENT = 3;
    //监听器层，错误码
    int ERROR_CODE_ERROR_DATA_NULL = -1;
    //监听器层，错误码
    int ERROR_CODE_ERROR_OBJECT_NULL = -2;
    //监听器层，错误码
    int ERROR_CODE_ERROR_OBJECT = -3;
    //监听器层，key
    String KEY_DATA_TYPE = "DATA_TYPE";
    //监听器层，key
    String KEY_DATA_CODE = "DATA_CODE";
    //监听器层，key
    String KEY_DATA_DATA = "DATA_MESSAGE";
    //类型 -- 事件
    int TYPE_EVENT = 0x01;
    //类型 -- 数据
    int TYPE_DATA = 0x02;
    //类型 -- 错误
    int TYPE_ERROR = 0x03;
    
    /**
     * In decimal, ACTION_TRANSLATE is 1001, and START, PAUSE, STOP and RELEASE are 1011 to 1014;
     * these same values also appear in BUSINESSES as the AAP param-null error and the connected,
     * paused, stopped and released events.
     */
    interface Action {
        int ACTION_TRANSLATE = 0x000003E9; //翻译
        int ACTION_PAUSE = 0x000003F4; //暂停
        int ACTION_START = 0x000003F3; //开始
        int ACTION_STOP = 0x000003F5; //停止
        int ACTION_RELEASE = 0x000003F6; //释放
    }
    
    /**
     * Function events fall into bands: engine states at 2011 to 2015, translation at 2021 and
     * 2022, ASR at 2032 to 2039, TTS at 3001 to 3005, and LLM at 4001 to 4005.
     */
    interface Function {
        /**
         * 事件
         */
        int EVENT_CODE_AI_ENGINE_INITIALIZING = 0x000007DB; //事件代码 -- 正在初始化
        int EVENT_CODE_AI_ENGINE_INITIALIZE_FAILED = 0x000007DC; //事件代码 -- 初始化失败
        int EVENT_CODE_AI_ENGINE_UPDATING = 0x000007DD; //事件代码 -- 正在更新
        int EVENT_CODE_AI_ENGINE_STARTED = 0x000007DE; //事件代码 -- 启动完成
        int EVENT_CODE_AI_ENGINE_STOPPED = 0x000007DF; //事件代码 -- 停止完成
        int EVENT_CODE_AI_ASR_EXIT = 0x000007F7; //事件代码 -- ASR退出
        int EVENT_CODE_STATE_TRANSLATING = 0x000007E5; //事件代码 -- 正在翻译
        int EVENT_CODE_STATE_TRANSLATED = 0x000007E6; //事件代码 -- 完成翻译
        int EVENT_CODE_STATE_ASR_INIT_FAILED = 0x000007F0; //事件代码 -- ASR引擎初始化失败
        int EVENT_CODE_STATE_ASR_BEGIN = 0x000007F3; //事件代码 -- ASR开始识别事件
        int EVENT_CODE_STATE_ASR_CHANGE = 0x000007F4; //事件代码 -- ASR识别动态修正事件
        int EVENT_CODE_STATE_ASR_END = 0x000007F5; //事件代码 -- ASR识别结束事件
        /**
         * TTS_INIT_SUCCESSFUL (3001) and TTS_INIT_FAILED (3002) equal INFERENCE_ERROR_MODEL_BUSY
         * and INFERENCE_ERROR_CLOUD_FAIL, so TTS events and inference results must arrive on
         * separate paths to be told apart.
         */
        int EVENT_CODE_STATE_TTS_INIT_SUCCESSFUL = 0x00000BB9; //事件代码 -- TTS引擎初始化成功
        int EVENT_CODE_STATE_TTS_INIT_FAILED = 0x00000BBA; //事件代码 -- TTS引擎初始化失败
        int EVENT_CODE_STATE_TTS_INTERRUPTED = 0x00000BBC; //事件代码 -- TTS引擎中断
        int EVENT_CODE_STATE_TTS_COMPLETE = 0x00000BBD; //事件代码 -- TTS引擎播放完成

        int EVENT_CODE_STATE_LLM_INITIALIZING = 0x00000FA1; //事件代码 -- LLM模型初始化中
        int EVENT_CODE_STATE_LLM_INITIALIZE_SUCCESSFUL = 0x00000FA2; //事件代码 -- LLM模型初始化成功
        int EVENT_CODE_STATE_LLM_EXIST = 0x00000FA3; //事件代码 -- LLM模型存在
        int EVENT_CODE_STATE_LLM_INITIALIZE_FAILED = 0x00000FA4; //事件代码 -- LLM模型初始化失败
        int EVENT_CODE_STATE_LLM_SECURITY_INTERCEPT = 0x00000FA5; //事件代码 -- LLM 安全拦截
        //错误码
        int ERROR_CODE_AI_SERVICE_OFF = 0x000000CB; //错误码 -- 应用被禁用
        /**
         * INIT_FAILED (2001) and INIT_SUCCESS (2002) equal RESPONSE_STREAM_START and
         * RESPONSE_STREAM_IN, and INIT_SUCCESS is a success value kept among the error codes.
         */
        int ERROR_CODE_AI_SERVICE_INIT_FAILED = 0x000007D1; //错误码 -- 初始化失败
        int ERROR_CODE_AI_SERVICE_INIT_SUCCESS = 0x000007D2; //错误码 -- 初始化成功
        int ERROR_CODE_LLM_SERVICE_DISCONNECT = 0x000007D4; //错误码 -- 服务断开连接
        int ERROR_CODE_AI_ASR_ERROR = 0x000007F1; //错误码 -- ASR错误
        int ERROR_CODE_LLM_INFERENCE_IS_CANCELED = 0x00000BC6; //错误码 -- LLM推理已取消
    }
    
    /**
     * ERROR_CODE_SERVICE_SHOULD_STOP and EVENT_CODE_AAP_SERVICE_DISCONNECTED are both 1015, so
     * whether the code arrived as an error or an event decides which one is meant.
     */
    interface BUSINESSES {
        int ERROR_CODE_AAP_PARAM_NULL = 0x000003E9; // 错误码 -- AAP传参为空
        int ERROR_CODE_SERVICE_SHOULD_STOP = 0x000003F7; // 错误码 -- 服务应该结束
        int ERROR_CODE_SERVICE_STOPPED_WITH_TIMEOUT = 0x000003FD; // 错误码 -- 服务停止超时
        int ERROR_CODE_AUTO_ANSWER_TIME_OUT = 0x0000138D; // 错误码 -- 自动接听超时
        /**
         * 事件
         */
        int EVENT_CODE_START_FAILED = 0x00002712; // 启动失败
        int EVENT_CODE_UPDATE_FAILED = 0x00002713; // 更新失败
        int EVENT_CODE_AAP_SERVICE_BOUND = 0x000003F2; // AAPService启动并绑定成功
        int EVENT_CODE_AAP_SERVICE_CONNECTED = 0x000003F3; // AAPService绑定并注册成功
        int EVENT_CODE_AAP_SERVICE_DISCONNECTED = 0x000003F7; // AAPService失去连接
        int EVENT_CODE_AAP_SERVICE_PAUSED = 0x000003F4; // AAPService暂停解析
        int EVENT_CODE_AAP_SERVICE_STOPPED = 0x000003F5; // AAPService停止解析
        int EVENT_CODE_AAP_SERVICE_RELEASED = 0x000003F6; // AAPService已释放
        int EVENT_CODE_SERVICE_STOPPED = 0x000003F8; // 服务停止工作
        /**
         * END_BUSINESS (10000) and END_BUSINESS_WITH_ERROR (10001) sit just below the start and
         * update failure events at 10002 and 10003.
         */
        int END_BUSINESS = 0x00002710; // 正常结束任务
        int END_BUSINESS_WITH_ERROR = 0x00002711; // 异常结束任务
        /**
         * 事件派发
         */
        int ACTION_INIT_AUTO_ANSWER = 0x00001388; // 自动应答初始化事件
        /**
         * Auto-answer actions use 5000 and 5001, with their timeout error at 5005; subtitle
         * actions use 5010 to 5012.
         */
        int ACTION_START_AUTO_ANSWER = 0x00001389; // 自动应答开始事件
        int ACTION_INIT_SUBTITLE = 0x00001392; // 字幕初始化
        int ACTION_START_SUBTITLE = 0x00001393; // 字幕开始事件
        int ACTION_UPDATE_SUBTITLE = 0x00001394; // 字幕翻译内容更新
        
        int ACTION_TTS_PLAYER_INIT_PLAYER = 0x0000177A; //TTS初始化
        int ACTION_TTS_PLAYER_SET_CONFIG = 0x0000177B; //TTS属性配置
        int ACTION_TTS_PLAYER_PLAY = 0x0000177C; //TTS播放
        int ACTION_TTS_PLAYER_STOP = 0x0000177D; //TTS停止
        int ACTION_TTS_PLAYER_RELEASE = 0x0000177E; //TTS释放
        
    }
    
    interface CALL {
        
        String CALL_KEY_DIRECTION = "direction";
        String CALL_KEY_CONTENT = "content";
        String CALL_KEY_STATE = "state";
        
        String CALL_DATA_DIRECTION_UP = "up";
        String CALL_DATA_DIRECTION_DOWN = "down";
    }
    
    
    String LLM_SUPPORT_LANGUARG_EN = "en";
    
    /**
     * LLM service results use 0 for success and negative values for failure, the same sign rule as
     * the listener error codes -1 to -3.
     */
    int LLM_SERVICE_SEIZE_ERROR = -1;

    int LLM_SERVICE_ERROR = -2;

    int LLM_SERVICE_SUCCESS = 0;

    /**
     * Scene types run from 1 to 10; 8 and 9 each name a combined phone scene built from two of the
     * single phone scenes 4 to 7.
     */
    int SCENE_TYPE_TEXT_SUMMARIZE = 1;

    int SCENE_TYPE_AUDIO_SUMMARIZE = 2;

    int SCENE_TYPE_CHAT = 3;

    int SCENE_TYPE_PHONE_SUMMARIZE = 4;

    int SCENE_TYPE_PHONE_TODO_LIST = 5;

    int SCENE_TYPE_PHONE_AUTO_REPLAY = 6;

    int SCENE_TYPE_PHONE_FRAUD = 7;

    int SCENE_TYPE_PHONE_SUMMARIZE_AND_TODO = 8;

    int SCENE_TYPE_PHONE_AUTO_REPLAY_AND_FRAUD = 9;

    int SCENE_TYPE_NOTIFICATION_SUMMARIZE = 10;

    /**
     * Inference results begin at 3000 for success; 3006 to 3008 are also successes that carry a
     * fraud verdict, while 3001 to 3005 and 3009 are errors.
     */
    int INFERENCE_SUCCESSFUL = 3000;

    int INFERENCE_ERROR_MODEL_BUSY = 3001;

    int INFERENCE_ERROR_CLOUD_FAIL = 3002;

    int INFERENCE_ERROR_PARAMETERS_INVALID = 3003;

    int INFERENCE_ERROR_PACKAGE_ILLEGAL = 3004;

    int INFERENCE_ERROR_INPUT_EMPTY = 3005;

    int INFERENCE_SUCCESSFUL_IS_FRAUD = 3006;

    int INFERENCE_SUCCESSFUL_IS_UNFRAUD = 3007;

    int INFERENCE_SUCCESSFUL_IS_NONE_FRAUD = 3008;

    int INFERENCE_ERROR_TIMEOUT = 3009;

    int RESPONSE_STREAM_START = 2001;

    int RESPONSE_STREAM_IN = 2002;

    int RESPONSE_STREAM_END = 2003;

}
