/*
 * Links already compiled shaders into a GLES program. It throws if glCreateProgram returns 0 or if
 * linking fails. On a link failure the info log is logged and the program deleted first.
 */
package com.bitmovin.player.opengl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShaderProgram {
    private static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(ShaderProgram.class);

    private int programId;

    public ShaderProgram(Shader2... shaders) {
        this.programId = android.opengl.GLES20.glCreateProgram();

        if (programId == 0) {
            throw new RuntimeException("failed creating program");
        }

        int shaderCount = shaders.length;
        // Shaders are attached in argument order; the shaders themselves are neither detached nor
        // deleted here.
        for (int i = 0; i < shaderCount; i++) {
            android.opengl.GLES20.glAttachShader(this.programId, shaders[i].getShaderId());
        }

        android.opengl.GLES20.glLinkProgram(this.programId);

        int[] linkStatus = new int[1];
        android.opengl.GLES20.glGetProgramiv(this.programId, android.opengl.GLES20.GL_LINK_STATUS, linkStatus, 0);
        // The info log is read before glDeleteProgram, while the program id is still valid.
        if (linkStatus[0] != android.opengl.GLES20.GL_TRUE) {
            LOG.error("Could not link program: " + android.opengl.GLES20.glGetProgramInfoLog(this.programId));
            android.opengl.GLES20.glDeleteProgram(this.programId);

            throw new RuntimeException("failed creating program");
        }
    }

    public int getProgramId() {
        return this.programId;
    }
}
