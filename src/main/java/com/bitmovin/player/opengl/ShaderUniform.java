/*
 * Binds one uniform of a linked program by name. The location is looked up once at construction,
 * then setFloat or setFloats upload values with the GL call that matches the declared type. A type
 * with no case in a switch makes that setter do nothing.
 */
package com.bitmovin.player.opengl;

public class ShaderUniform {
    private UniformType type;

    private int location;

    public ShaderUniform(String name, UniformType type, int program) {
        this.type = type;
        // GL returns -1 for a name that is missing or optimized out, and uploads to -1 are
        // silently ignored.
        this.location = android.opengl.GLES20.glGetUniformLocation(program, name);
    }

    public void setFloat(float value) {
        switch (this.type) {
            case U1i:
                // The cast truncates toward zero, so 2.7 uploads 2; this case is how sampler units
                // are set.
                android.opengl.GLES20.glUniform1i(this.location, (int) value);
                break;
            case U1f:
                android.opengl.GLES20.glUniform1f(this.location, value);
                break;
            case U2fv:
                android.opengl.GLES20.glUniform2fv(this.location, 1, new float[] { value }, 0);
                break;
            case UMatrix4fv:
                // Builds a diagonal matrix with value on the diagonal, so 1 uploads the identity
                // and 2 a uniform scale by 2.
                android.opengl.GLES20.glUniformMatrix4fv(this.location, 1, false, new float[] { value, 0f, 0f, 0f, 0f, value, 0f, 0f, 0f, 0f, value, 0f, 0f, 0f, 0f, value }, 0);
                break;
        }
    }

    public void setFloats(float[] values) {
        switch (this.type) {
            case U1fv:
                // With count 1 only values[0] is uploaded.
                android.opengl.GLES20.glUniform1fv(this.location, 1, values, 0);
                break;
            case U2fv:
                android.opengl.GLES20.glUniform2fv(this.location, 1, values, 0);
                break;
            case UMatrix4fv:
                // Expects 16 floats in column-major order; transpose is false.
                android.opengl.GLES20.glUniformMatrix4fv(this.location, 1, false, values, 0);
                break;
        }
    }

    public enum UniformType {
        U1i,
        U1f,
        U2fv,
        U1fv,
        UMatrix4fv,
    }
}
