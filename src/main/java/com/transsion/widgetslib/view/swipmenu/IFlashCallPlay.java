package com.transsion.widgetslib.view.swipmenu;

/** Told how a flash-call row's swipe goes, so its animation can follow. */
public interface IFlashCallPlay {
    void onScrollChange(int scrollX);

    /** true when a swipe-to-remove starts playing, false when the row is restored. */
    void onPlayStatus(boolean play);
}
