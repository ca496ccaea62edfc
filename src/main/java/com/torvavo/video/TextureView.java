/*
 * Lets a caller fix the SurfaceTexture's default buffer size. setBufferSize stores the dimensions,
 * and each getTextureLayer call reapplies them after the base class builds the layer.
 */
package com.torvavo.video;

import android.content.Context;
import android.util.AttributeSet;

import android.graphics.TextureLayer;
import unnamed.BaseTextureView;

public class TextureView extends BaseTextureView {

    public TextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * -1 means unset. Both values must be positive before getTextureLayer overrides the buffer
     * size.
     */
    public int bufferWidth = -1;
    public int bufferHeight = -1;

    public void setBufferSize(int w, int h) {
        this.bufferWidth = w;
        this.bufferHeight = h;
    }

    @Override
    public TextureLayer getTextureLayer() {
        TextureLayer layer = super.getTextureLayer();
        if (bufferWidth > 0 && bufferHeight > 0) {
            getSurfaceTexture().setDefaultBufferSize(bufferWidth, bufferHeight);
        }
        return layer;
    }
}
