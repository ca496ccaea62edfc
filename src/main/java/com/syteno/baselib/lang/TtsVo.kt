/*
 * Voice option with an integer type and a name that defaults to empty.
 */
package com.syteno.baselib.lang

data class TtsVo(val type: Int, val name: String = "")
