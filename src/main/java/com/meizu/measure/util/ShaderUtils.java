/*
 * Turns GLSL source into OpenGL ES shader and program objects, and reads shader text from raw
 * resources. linkProgram compiles both stages through compileShader and links them, and both
 * report failure by returning 0, so callers test for 0. Calls need a current GL context on the
 * calling thread.
 */
package com.meizu.measure.util;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ShaderUtils {
    /**
     * Returns 0 if the shader object can't be created or fails to compile, deleting the failed
     * shader first; the log line does not include the compiler's info log.
     */
    public static int compileShader(int shaderType, String source)
    {
        int shaderId = GLES20.glCreateShader(shaderType);
        if (shaderId != 0)
        {
            //指定shaderID的代码
            GLES20.glShaderSource(shaderId,source);
            //编译shaderID
            GLES20.glCompileShader(shaderId);
            //获取编译状态
            int[] compiled = new int[1];
            GLES20.glGetShaderiv(shaderId,GLES20.GL_COMPILE_STATUS,compiled,0);
            if (compiled[0] != GLES20.GL_TRUE)
            {
                Log.d("GlShaderLog","shader compile error");
                GLES20.glDeleteShader(shaderId);
                shaderId = 0;
            }
        }
        return shaderId;
    }

    //link program
    public static int linkProgram(String vertexShader, String fragShader)
    {
        //创建and 编译vertexShaderID
        int vertexShaderId = compileShader(GLES20.GL_VERTEX_SHADER, vertexShader);
        // A failed vertex stage returns at once, before the fragment source is compiled.
        if (vertexShaderId == 0) return 0;
        int fragShaderId = compileShader(GLES20.GL_FRAGMENT_SHADER, fragShader);
        if (fragShaderId == 0) {
            // Deletes the already compiled vertex shader so it does not outlive the failed call.
            GLES20.glDeleteShader(vertexShaderId);
            return 0;
        }

        int programId = GLES20.glCreateProgram();
        if (programId != 0)
        {
            //将着色器附加到程序
            GLES20.glAttachShader(programId, vertexShaderId);
            GLES20.glAttachShader(programId, fragShaderId);
            //链接着色器程序
            GLES20.glLinkProgram(programId);
            // Attached shaders are only flagged here and go with the program.
            GLES20.glDeleteShader(vertexShaderId);
            GLES20.glDeleteShader(fragShaderId);
            //检查是否link ok
            int[] linked = new int[1];
            GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, linked, 0);
            // On link failure the program is deleted, which also frees the two shaders flagged for
            // deletion above.
            if (linked[0] != GLES20.GL_TRUE)
            {
                Log.d("GlShaderLog", "link program error");
                GLES20.glDeleteProgram(programId);
                return 0;
            }
        }
        return programId;
    }
    /**
     * Rejoins lines with "\n" in the platform default charset, so CRLF endings become LF and any
     * non-empty result ends in a newline; on a read error the text read so far is returned.
     */
    public static String readRawResource(Context context, int rawId)
    {
        InputStream inputStream = context.getResources().openRawResource(rawId);
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

        StringBuffer body = new StringBuffer();

        try {
            String nextLine;
            while ((nextLine = bufferedReader.readLine()) != null)
            {
                body.append(nextLine);
                body.append("\n");
            }
            bufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body.toString();
    }
}
