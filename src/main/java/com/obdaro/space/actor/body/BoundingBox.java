/*
 * Holds an axis-aligned rectangle as minimum and maximum corners on x and y.
 */
package com.obdaro.space.actor.body;

public class BoundingBox {
    float minX;
    float minY;
    float maxX;
    float maxY;
}
