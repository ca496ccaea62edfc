// Stand-in for the Tencent VAP video player view (com.tencent.qgame.animplayer.AnimView; its
// io.github.tencent:vap artifact is not served). Caller: FoldDialogListener (the in-call fold guide).
// A video renderer is not rebuilt here: this is a plain view that shows its background and keeps the
// listener, loop count and file it is given; it decodes no video and sends no render events.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

import unnamed.AnimListener;

public class AnimView extends View {

    private AnimListener animListener;
    private int loop;
    private File file;

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimListener(AnimListener animListener) {
        this.animListener = animListener;
    }

    /** How many times the video plays. */
    public void setLoop(int loop) {
        this.loop = loop;
    }

    /** Starts playing the given video file (here: only kept). */
    public void startPlay(File file) {
        this.file = file;
    }
}
