/*
 * Pairs an external OES texture with a SurfaceTexture that streams frames into it, so a producer's
 * frames can be sampled in GL. The constructor issues GL calls and so needs a current GL context.
 * onFrameAvailable raises a flag from the producer's side. updateTexImage, run on the GL thread,
 * clears the flag, latches the newest frame and refreshes the texture-coordinate transform.
 */
package com.bitmovin.player.opengl;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.IntBuffer;

public class FrameTexture implements SurfaceTexture.OnFrameAvailableListener {
    private int textureId;

    private SurfaceTexture surfaceTexture;

    /**
     * Volatile because SurfaceTexture may call onFrameAvailable on a different thread from the one
     * polling isFrameAvailable.
     */
    private volatile boolean frameAvailable;

    /**
     * Column-major 4x4 matrix; identity until the first updateTexImage, then whatever
     * SurfaceTexture reports for the latched frame.
     */
    protected float[] transformMatrix = new float[16];

    public FrameTexture() {
        IntBuffer intBuffer = IntBuffer.allocate(1);
        GLES20.glGenTextures(1, intBuffer);
        this.textureId = intBuffer.get(0);

        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, this.textureId);

        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        // External textures accept only CLAMP_TO_EDGE wrapping.
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        Matrix.setIdentityM(this.transformMatrix, 0);

        // The SurfaceTexture writes into the texture name just generated, the same value stored in
        // textureId.
        this.surfaceTexture = new SurfaceTexture(intBuffer.get(0));
        this.surfaceTexture.setOnFrameAvailableListener(this);
    }

    public void updateTexImage() {
        // Cleared before the update, so a frame arriving during the update sets the flag again
        // instead of being lost.
        this.frameAvailable = false;
        this.surfaceTexture.updateTexImage();
        this.surfaceTexture.getTransformMatrix(this.transformMatrix);
    }

    public int getTextureId() {
        return textureId;
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        this.frameAvailable = true;
    }

    public boolean isFrameAvailable() {
        return frameAvailable;
    }
}
