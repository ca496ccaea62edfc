package com.transsion.aicore.llmclient

/**
 * Plain Int codes grouped by number range: 100s for services, 200s for request notices, 2000s for
 * responses, and 500s for zero-screen data.
 */
object LLMConstants {
    //支持的推理服务
    const val AUTO_SERVICE = 100//自动选择服务
    const val OFFLINE_SERVICE = 101//只支持离线
    const val ONLINE_SERVICE = 102//只支持在线


    //请求开始及结束通知给llm
    const val REQUEST_START_CODE = 201//请求开始回调
    const val REQUEST_IN_CODE = 202//执行中
    const val REQUEST_END_CODE = 203//请求结束
    const val REQUEST_AUTO_CODE = 204//请求服务自动推荐
    //llm给app端的回调数据重新定义通知编码
    const val RESPONSE_START = 2001//llm返回开始
    const val RESPONSE_IN = 2002//llm返回每个文本结果
    const val RESPONSE_END = 2003//llm返回完成，数据返回结束
    const val RESPONSE_ABORT = 2004//打断llm
    const val RESPONSE_ERROR = 2005//错误回调


    const val SUPPORT_TYPE_ONLINE = 1//在线语种
    const val SUPPORT_TYPE_ALL = 2//支持所有本地语种

    //请求场景类型
    const val SCENE_TYPE_TEXT_SUMMARIZE_BY_SFT = 0 //文本摘要SFT
    const val SCENE_TYPE_TEXT_SUMMARIZE = 1 //文本摘要System Prompt
    const val SCENE_TYPE_AUDIO_SUMMARIZE = 2 //音频录音摘要
    const val SCENE_TYPE_CHAT = 3 //聊天闲聊
    const val SCENE_TYPE_PHONE_SUMMARIZE = 4 //电话摘要
    const val SCENE_TYPE_PHONE_TODO_LIST = 5 //电话待办事项
    const val SCENE_TYPE_PHONE_AUTO_REPLAY = 6 //电话自动回复
    const val SCENE_TYPE_PHONE_FRAUD = 7 //电话诈骗
    const val SCENE_TYPE_PHONE_SUMMARIZE_AND_TODO = 8 //电话摘要+待办事项
    const val SCENE_TYPE_PHONE_AUTO_REPLAY_AND_FRAUD = 9 //电话自动回复+诈骗
    const val SCENE_TYPE_NOTIFICATION_SUMMARIZE = 10 //通知摘要
    const val SCENE_TYPE_ZERO_SCREEN_SUMMARY = 11 //0屏日程摘要
    const val SCENE_TYPE_ZS_SMS_SUMMARY = 12 //0屏短信摘要
    const val SCENE_TYPE_ZS_CHAT_NOTIFICATION_SUMMARY = 13 //0屏聊天通知摘要
    const val SCENE_TYPE_ZS_EMAIL_NOTIFICATION_SUMMARY = 14 //0屏邮件通知摘要

    //app端场景TAG
    const val SCENE_TAG_NONE = 0 // NONE
    const val SCENE_TAG_TEXT_SUMMARY = 1
    const val SCENE_TAG_AUDIO_RECORD_SUMMARY = 2
    const val SCENE_TAG_CALL_PHONE_SUMMARY = 3
    const val SCENE_TAG_CALL_WHATSAPP_SUMMARY = 4
    const val SCENE_TAG_CALL_AUTO_REPLAY = 5
    const val SCENE_TAG_ZERO_SCREEN = 6//0屏
    const val SCENE_TAG_NOTIFICATION_SUMMARY = 7//通知摘要

//场景优先级
    const val SCENE_PRIORITY_URGENT = 0//紧急事务优先级
    const val SCENE_PRIORITY_IMPORTANT = 100//摘要等重要事务优先级
    const val SCENE_PRIORITY_MEDIUM = 1000//场景次之
    const val SCENE_PRIORITY_NORMAL = 10000//正常场景

    //0屏数据类型状态
    const val EVENT_STATE_COMPLETED_TODAY = 520//今日日程已完成
    const val EVENT_STATE_OVERDUE_TODAY = 521//今日逾期日程
    const val EVENT_STATE_PENDING_TODAY = 522//今日待办日程
    const val EVENT_STATE_INCOMPLETE_EARLIER_OR_WITH_TIME_UNSPECIFIED = 523//之前或未指定时间的未完成日程
    const val EVENT_STATE_PENDING_TOMORROW = 524//明日待办日程
    const val EVENT_STATE_IMPORTANT_TODAY = 525//今日重要日程
    const val EVENT_STATE_IMPORTANT_TOMORROW = 526//明日重要日程

    //0屏日程时间范围信息
    const val DAY_TYPE_NULL = 500
    const val DAY_TYPE_YESTERDAY_AND_BEFORE = 501//昨天及之前
    const val DAY_TYPE_TODAY = 502//今天
    const val DAY_TYPE_TOMORROW = 503//明天

    const val STATE_TYPE_COMPLETED = 504//已完成
    const val STATE_TYPE_NOT_START = 505
    const val TIME_TYPE_TODAY = 506//今天
    const val TIME_TYPE_TOMORROW = 507
    const val TIME_TYPE_NEXT_SIX_HOURS = 508//未来6小时内

    //0屏通知类邮件及短信
    const val READ_STATE_READ = 509//已阅读
    const val READ_STATE_UNREAD = 510//未阅读

}
