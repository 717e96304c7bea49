/*
 * Compiles a GLES 2.0 shader of the given type. Before compiling, it rewrites every mediump to
 * highp when the device reports usable high float precision for that shader type. A compile
 * failure deletes the shader and throws with the info log.
 */
package com.bitmovin.player.opengl;

public class Shader2 {
    private int shaderId;

    private int shaderType;

    public Shader2(int shaderType, String shaderSource) {
        this.shaderType = shaderType;

        // Runs before glCreateShader, so the precision query is made for this shader type and the
        // rewritten source is what gets compiled.
        shaderSource = applyPrecision(shaderType, shaderSource);

        this.shaderId = android.opengl.GLES20.glCreateShader(shaderType);

        android.opengl.GLES20.glShaderSource(shaderId, shaderSource);
        android.opengl.GLES20.glCompileShader(shaderId);

        int[] compiled = new int[1];
        android.opengl.GLES20.glGetShaderiv(shaderId, android.opengl.GLES20.GL_COMPILE_STATUS, compiled, 0);

        if (compiled[0] == android.opengl.GLES20.GL_FALSE) {
            // read the log before the shader is deleted
            String infoLog = android.opengl.GLES20.glGetShaderInfoLog(shaderId);
            android.opengl.GLES20.glDeleteShader(shaderId);
            // The shader id is already deleted at this point, so the object must not be used after
            // the exception.
            throw new RuntimeException("Could not compile shader " + shaderType + ": "
                    + infoLog);
        }
    }

    public int getShaderId() {
        return shaderId;
    }

    public static String applyPrecision(int shaderType, String shaderSource) {
        int[] range = new int[2];
        int[] precision = new int[1];

        android.opengl.GLES20.glGetShaderPrecisionFormat(shaderType, android.opengl.GLES20.GL_HIGH_FLOAT, range, 0,
                precision, 0);

        // A zero precision or a zero range bound means highp float is unsupported for this stage,
        // so the source is kept as written.
        if (precision[0] == 0 || range[0] == 0 || range[1] == 0) {
            return shaderSource;
        }

        // Substring replacement: every occurrence becomes highp, including ones inside longer
        // identifiers.
        return shaderSource.replaceAll("mediump", "highp");
    }
}
