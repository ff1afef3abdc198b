precision mediump float;
varying vec2 v_texPosition;
uniform sampler2D sampler_y;
uniform sampler2D sampler_u;
uniform sampler2D sampler_v;
void main() {
    // U and V come as LUMINANCE_ALPHA texels of interleaved chroma; the first byte of each pair is used
    float y = texture2D(sampler_y, v_texPosition).r;
    float u = texture2D(sampler_u, v_texPosition).r - 0.5;
    float v = texture2D(sampler_v, v_texPosition).r - 0.5;
    gl_FragColor = vec4(y + 1.402 * v, y - 0.344 * u - 0.714 * v, y + 1.772 * u, 1.0);
}
