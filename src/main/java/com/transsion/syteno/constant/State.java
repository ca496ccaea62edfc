package com.transsion.syteno.constant;

import androidx.annotation.Keep;

/**
 * 页面状态
 */
@Keep
public enum State {
    /**
     * Declaration order fixes ordinal() and compareTo, so inserting a state shifts every later
     * one.
     */
    NONE,
    BOUND, //绑定服务
    CONNECTED, //连接服务成功
    INIT, //初始化
    STARTING, //开始解析正在执行
    STARTED, //开始解析已经开始
    STOPPING, //停止解析正在执行
    STOPPED, //停止解析已经停止
    RELEASED, //释放服务
    DISCONNECTED, //断开连接
    ERROR; //发生错误
    
}
