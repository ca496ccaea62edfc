package com.torbedex.identifynum.sdk

/**
 * Surface from which a number identification is requested.
 */
enum class Scene {
    Other,

    InCall,

    /**
     * Call Log Details Interface.
     */
    CallDetail,

    /**
     * Call Log List Interface.
     */
    CallLogList,

    /**
     * Notice Bar.
     */
    Notice,

    Block;
}
