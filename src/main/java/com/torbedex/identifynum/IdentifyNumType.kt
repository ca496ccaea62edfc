/*
 * Enumerates four kinds of identification result, each labelled by its own comment.
 */
package com.torbedex.identifynum

enum class IdentifyNumType {
    /**
     * 商户
     */
    MERCHANT,

    /**
     * 标记
     */
    MARKER,

    /**
     * 正确商户
     */
    CORRECT_MERCHANT,

    /**
     * 自标记
     */
    SELF_MARKER;
}
