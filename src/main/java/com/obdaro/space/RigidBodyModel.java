/*
 * Describes one body model: name, type, origin position, polygons and anchor markers. The vector
 * and collections are final references whose contents can change.
 */
package com.obdaro.space;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class RigidBodyModel
{
    public final Vector2 position;
    public final Array<Polygon> polygons;
    public final Array<Anchor> markers;
    public String name;
    public String type;
    
    public RigidBodyModel()
    {
        this.position = new Vector2();
        this.polygons = new Array<Polygon>();
        this.markers = new Array<Anchor>();
    }
}
