/*
 * Draws planar YUV frames on an OpenGL ES quad. updateFrame copies the three planes into direct
 * buffers and sets a dirty flag; draw, when the flag is set, uploads them to three textures on
 * units 0 to 2 and renders a triangle strip. init must run first on the GL thread to link the
 * program and create the textures that draw checks for, and release only drops the buffers.
 */
package com.meizu.measure.render;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLES30;

import com.meizu.measure.R;
import com.meizu.measure.util.ShaderUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class YuvTextureRenderer {

    private Context context;
    // 采样点坐标
    public float[] vertexCoords = new float[8];
    // 纹理对应顶点坐标
    private final float[] texCoords = {
            1f, 1f,         // 右上角
            1f, 0f,         // 右下角
            0f, 1f,         // 左上角
            0f, 0f         //  左下角
    };
    private FloatBuffer vertexBuffer;
    private FloatBuffer texCoordBuffer;

    private int positionAttrib;
    private int texCoordAttrib;

    private int width;
    private int height;

    private ByteBuffer bufferY;
    private ByteBuffer bufferU;
    private ByteBuffer bufferV;

    // 采样器索引
    private int samplerYLoc;
    private int samplerULoc;
    private int samplerVLoc;

    private int[] textures;

    private int programId;

    public YuvTextureRenderer(Context context) {
        this.context = context;

        // 顶点坐标：x 方向按宽高比拉伸的矩形
        vertexCoords[0] = -1.51458f;
        vertexCoords[1] = -1.0f;
        // With x at ±1.51458 the quad reaches past the -1..1 clip range horizontally, so its left
        // and right ends are cut off while y fills the viewport exactly.
        vertexCoords[2] =  1.51458f;
        vertexCoords[3] = -1.0f;
        vertexCoords[4] = -1.51458f;
        vertexCoords[5] = 1.0f;
        vertexCoords[6] = 1.51458f;
        vertexCoords[7] = 1.0f;

        // 8 floats at 4 bytes give 32 bytes in native order, as GL expects for client-side arrays;
        // the position is then rewound because put leaves it at the end.
        vertexBuffer = ByteBuffer.allocateDirect(vertexCoords.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(vertexCoords);
        vertexBuffer.position(0);

        texCoordBuffer = ByteBuffer.allocateDirect(texCoords.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(texCoords);
        texCoordBuffer.position(0);
    }

    /**
     * Recopies the public vertexCoords after a caller changes them; the write starts at 0 because
     * each earlier put was followed by a rewind, and 8 floats fill the buffer exactly.
     */
    public void uploadVertices()
    {
        vertexBuffer.put(vertexCoords);
        vertexBuffer.position(0);
    }
    public void setSize(int width, int height) {
    }

    /**
     * Buffers are allocated on the first frame, or the first after release, with that frame's
     * array lengths; later arrays must be no longer, since put of more bytes than remain throws
     * BufferOverflowException.
     */
    public void updateFrame(int width, int height, byte[] ydata, byte[]  udata, byte[] vdata) {
        this.width = width;
        this.height = height;
        if (bufferY == null) {
            this.bufferY = ByteBuffer.allocateDirect(ydata.length);
            bufferY.order(ByteOrder.nativeOrder());
        }
        if (bufferY != null)
        {
            bufferY.put(ydata);
            bufferY.position(0);
        }
        if (bufferU == null) {
            this.bufferU = ByteBuffer.allocateDirect(udata.length);
            bufferU.order(ByteOrder.nativeOrder());
        }
        if (bufferU != null)
        {
            bufferU.put(udata);
            bufferU.position(0);
        }
        if (bufferV == null) {
            this.bufferV = ByteBuffer.allocateDirect(vdata.length);
            bufferV.order(ByteOrder.nativeOrder());
        }
        if (bufferV != null)
        {
            bufferV.put(vdata);
            bufferV.position(0);
        }

        dirty = true;
    }
    /**
     * Set by updateFrame and cleared by draw, so each frame is uploaded and drawn once; a draw
     * with no new frame renders nothing.
     */
    private boolean dirty = false;
    public void draw(){

        // textures stays null until init links the program, so draw does nothing before a
        // successful init.
        if (dirty && textures != null)
        {
            dirty = false;
            GLES20.glUseProgram(programId);

            // Load the vertex position
            GLES20.glEnableVertexAttribArray(positionAttrib);
            GLES20.glVertexAttribPointer(positionAttrib, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
            // Load the texture coordinate
            GLES20.glEnableVertexAttribArray(texCoordAttrib);
            // Vertex i pairs with texture pair i: bottom-left gets (1,1), bottom-right (1,0),
            // top-left (0,1), top-right (0,0), so the first data row lands on the right edge,
            // running top to bottom.
            GLES20.glVertexAttribPointer(texCoordAttrib, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);

            // 激活y纹理并与之绑定
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            // Y is one byte per texel: a 640x480 frame reads 307200 bytes from bufferY.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
            // 将y分量传入纹理
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, bufferY);

            // 激活u纹理并与之绑定
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            // U and V go up as LUMINANCE_ALPHA, two bytes per texel, at half width and height: for
            // 640x480 that is 320x240 texels, reading 153600 bytes from each buffer.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[1]);
            // 将u分量传入纹理
            GLES30.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES30.GL_LUMINANCE_ALPHA, width / 2, height / 2, 0, GLES30.GL_LUMINANCE_ALPHA, GLES30.GL_UNSIGNED_BYTE, bufferU);

            // 激活v纹理并与之绑定
            GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[2]);
            // 将v分量传入纹理
            GLES30.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES30.GL_LUMINANCE_ALPHA, width / 2, height / 2, 0, GLES30.GL_LUMINANCE_ALPHA, GLES30.GL_UNSIGNED_BYTE, bufferV);

            // 指定y纹理要使用新值
            GLES20.glUniform1i(samplerYLoc, 0);
            // 指定u纹理要使用新值
            GLES20.glUniform1i(samplerULoc, 1);
            // 指定v纹理要使用新值
            GLES20.glUniform1i(samplerVLoc, 2);
            // 绘制矩形
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        }

    }

    /**
     * Needs a current GL context; if linkProgram returns 0, locations and textures stay unset and
     * draw never renders.
     */
    public void init(){
        // 加载顶点着色器
        String vertexShader = ShaderUtils.readRawResource(context, R.raw.vertex_shader_yuv);
        // 加载片段着色器
        String fragmentShader = ShaderUtils.readRawResource(context, R.raw.fragment_shader_yuv);
        // 基于着色器创建着色器程序
        programId = ShaderUtils.linkProgram(vertexShader, fragmentShader);
        if (programId > 0) {
            positionAttrib = GLES20.glGetAttribLocation(programId, "av_Position");
            texCoordAttrib = GLES20.glGetAttribLocation(programId, "af_Position");

            samplerYLoc = GLES20.glGetUniformLocation(programId, "sampler_y");
            samplerULoc = GLES20.glGetUniformLocation(programId, "sampler_u");
            samplerVLoc = GLES20.glGetUniformLocation(programId, "sampler_v");

            // 创建纹理
            textures = new int[3];
            GLES20.glGenTextures(3, textures, 0);

            // 赋值操作
            for (int i = 0; i < 3; i++) {
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
                // 环绕（超出纹理坐标范围）  （s==x t==y GL_REPEAT 重复）

                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                // 过滤（纹理像素映射到坐标点）  （缩小、放大：GL_LINEAR线性）
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                // Linear filters without mipmaps keep the textures complete, since the default
                // minifying filter needs mipmaps that are never generated here.
                GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            }
        }
    }
    /**
     * After this, the next updateFrame allocates new buffers sized to its own arrays.
     */
    public void release()
    {
        if (bufferY != null)
        {
            bufferY.clear();
            bufferY = null;
        }
        if (bufferU != null)
        {
            bufferU.clear();
            bufferU = null;
        }
        if (bufferV !=null )
        {
            bufferV.clear();
            bufferV = null;
        }
    }
}
