/*
 * Declares two no-argument callbacks, MoveUp and click, for touch handling of a floating window.
 */
package com.torvavo.answer.listener;

public interface FloatWindowTouchListener {

    void MoveUp();

    void click();
}
