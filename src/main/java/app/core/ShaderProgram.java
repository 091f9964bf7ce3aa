/*
 * Builds a GLES 2.0 program from vertex and fragment source and indexes its active attributes and
 * uniforms. The main constructor compiles and attaches both shaders, links, and makes the program
 * current. It then queries each active attribute and uniform, storing them in arrays ordered by GL
 * index and in maps keyed by name. All GL calls need a current GL context on the calling thread.
 * The Tag3 constructor makes no GL calls and sets only uniformMap.
 */
package app.core;

import android.opengl.GLES20;

import androidx.media3.common.util.GlUtil;

import java.util.HashMap;
import java.util.Map;

public final class ShaderProgram {
    public int programId;
    public Object attributeMap;
    public Object attributeArray;
    public final Object uniformMap;
    public Object uniformArray;

    public ShaderProgram(String vertexShaderSource, String fragmentShaderSource) throws GlUtil.GlException {
        this.programId = GLES20.glCreateProgram();
        GlChecks.checkGlError();
        // 35633 = vertex shader, 35632 = fragment shader
        compileAndAttachShader(this.programId, 35633, vertexShaderSource);
        compileAndAttachShader(this.programId, 35632, fragmentShaderSource);
        GLES20.glLinkProgram(this.programId);
        int[] linkStatus = {0};
        // 35714 is GL_LINK_STATUS, where 1 (GL_TRUE) means linked. A failed link is reported with
        // the program info log.
        GLES20.glGetProgramiv(this.programId, 35714, linkStatus, 0);
        boolean linked = linkStatus[0] == 1;
        GlChecks.checkState("Unable to link shader program: \n" + GLES20.glGetProgramInfoLog(this.programId), linked);
        // The program is left in use on return, so callers can set uniforms without binding it
        // again.
        GLES20.glUseProgram(this.programId);
        attributeMap = new HashMap<>();
        int[] attributeCount = new int[1];
        // 35721 is GL_ACTIVE_ATTRIBUTES. The array gets one slot per active attribute, and slot i
        // holds the attribute GL lists at index i.
        GLES20.glGetProgramiv(this.programId, 35721, attributeCount, 0);
        attributeArray = new ShaderAttribute[attributeCount[0]];
        for (int i = 0; i < attributeCount[0]; i++) {
            int program = this.programId;
            int[] maxLength = new int[1];
            // 35722 is GL_ACTIVE_ATTRIBUTE_MAX_LENGTH, the longest name including its terminating
            // zero, and it sizes the name buffer.
            GLES20.glGetProgramiv(program, 35722, maxLength, 0);
            int length = maxLength[0];
            byte[] nameBytes = new byte[length];
            GLES20.glGetActiveAttrib(program, i, length, new int[1], 0, new int[1], 0, new int[1], 0, nameBytes, 0);
            // the name is terminated by the first zero byte
            int nameLength = 0;
            while (true) {
                // If no zero byte is found, the whole buffer is used. For a 12-byte buffer holding
                // aPosition followed by a zero, the loop stops at 9.
                if (nameLength >= length) {
                    nameLength = length;
                    break;
                }
                if (nameBytes[nameLength] == 0) {
                    break;
                }
                nameLength++;
            }
            String name = new String(nameBytes, 0, nameLength);
            // The location comes from a separate lookup and can differ from the index i used to
            // list the attribute.
            int location = GLES20.glGetAttribLocation(program, name);
            ShaderAttribute attribute = new ShaderAttribute(name, location);
            ((ShaderAttribute[]) attributeArray)[i] = attribute;
            ((Map) attributeMap).put(name, attribute);
        }
        uniformMap = new HashMap<>();
        int[] uniformCount = new int[1];
        // 35718 is GL_ACTIVE_UNIFORMS and 35719, queried below, is GL_ACTIVE_UNIFORM_MAX_LENGTH.
        // Uniforms are gathered the same way as attributes.
        GLES20.glGetProgramiv(this.programId, 35718, uniformCount, 0);
        uniformArray = new ShaderUniform[uniformCount[0]];
        for (int i = 0; i < uniformCount[0]; i++) {
            int program = this.programId;
            int[] maxLength = new int[1];
            GLES20.glGetProgramiv(program, 35719, maxLength, 0);
            int[] type = new int[1];
            int length = maxLength[0];
            byte[] nameBytes = new byte[length];
            // Unlike the attribute pass, this pass keeps the GL type, which is passed on to
            // ShaderUniform.
            GLES20.glGetActiveUniform(program, i, length, new int[1], 0, new int[1], 0, type, 0, nameBytes, 0);
            // the name is terminated by the first zero byte
            int nameLength = 0;
            while (true) {
                if (nameLength >= length) {
                    nameLength = length;
                    break;
                }
                if (nameBytes[nameLength] == 0) {
                    break;
                }
                nameLength++;
            }
            String name = new String(nameBytes, 0, nameLength);
            int location = GLES20.glGetUniformLocation(program, name);
            int uniformType = type[0];
            ShaderUniform uniform = new ShaderUniform(name, location, uniformType);
            ((ShaderUniform[]) uniformArray)[i] = uniform;
            ((Map) uniformMap).put(name, uniform);
        }
        // This final check covers the introspection calls made after the link check.
        GlChecks.checkGlError();
    }

    /**
     * Compiles one shader of the given type and attaches it to program i. 35713 is
     * GL_COMPILE_STATUS, and a failed compile is reported with the shader log and the full source.
     * Deleting after attaching only flags the shader, so GL frees it once no program holds it.
     */
    public static void compileAndAttachShader(int i, int i2, String str) throws GlUtil.GlException {
        int glCreateShader = GLES20.glCreateShader(i2);
        GLES20.glShaderSource(glCreateShader, str);
        GLES20.glCompileShader(glCreateShader);
        int[] iArr = {0};
        GLES20.glGetShaderiv(glCreateShader, 35713, iArr, 0);
        GlChecks.checkState(GLES20.glGetShaderInfoLog(glCreateShader) + ", source: \n" + str, iArr[0] == 1);
        GLES20.glAttachShader(i, glCreateShader);
        GLES20.glDeleteShader(glCreateShader);
        GlChecks.checkGlError();
    }

    /**
     * Looks the location up by name on every call rather than using attributeMap. For a name that
     * is not an active attribute, GL returns -1, and enabling that index raises a GL error before
     * the check runs.
     */
    public final int enableAttribute(String str) throws GlUtil.GlException {
        int glGetAttribLocation = GLES20.glGetAttribLocation(this.programId, str);
        GLES20.glEnableVertexAttribArray(glGetAttribLocation);
        GlChecks.checkGlError();
        return glGetAttribLocation;
    }

    public ShaderProgram(Tag3 tag3) {
        this.uniformMap = tag3;
    }
}
