/*
 * Holds a polygon's vertices as a libGDX Array, plus a package-private plain array field.
 */
package com.obdaro.space;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class Polygon
{
    public final Array<Vector2> vertices;
    Vector2[] vertexArray;
    
    public Polygon()
    {
        this.vertices = new Array<Vector2>();
    }
}
