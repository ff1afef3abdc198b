/*
 * Callback that receives a float aspect factor; OBRenderView calls it each time its GL surface
 * changes size.
 */
package com.meizu.measure.listener;

public interface onRequestLayoutView {
    void layoutView(float aspectRatio);
}
