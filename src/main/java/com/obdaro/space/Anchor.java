/*
 * Plain holder for a point, whose vector object is fixed but mutable, and a density.
 */
package com.obdaro.space;

import com.badlogic.gdx.math.Vector2;

public class Anchor
{
    public final Vector2 position;
    public float density;
    
    public Anchor()
    {
        this.position = new Vector2();
    }
}
