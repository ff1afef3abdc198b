/*
 * Callback with one method, sreenFinish, which takes no arguments and returns nothing.
 */
package com.meizu.measure.listener;

public interface OnanimalFinish {
    void sreenFinish();
}
