/*
 * Narrows the square world query of WorldProximity to a circle around the owner, reading each
 * body's user data as its Steerable.
 */
package com.obdaro.space.actor.body;

import com.badlogic.gdx.ai.steer.Steerable;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;

public class RadiusProximity extends WorldProximity {

    public RadiusProximity(Steerable<Vector2> steerable, World world, float radius) {
        super(steerable, world, radius);
    }

    @Override
    protected Steerable<Vector2> fixtureToSteerable(Fixture fixture) {
        return (Steerable) fixture.getBody().getUserData();
    }

    // accepts neighbors whose bounding circle touches the query radius
    @Override
    protected boolean acceptsNeighbor(Steerable<Vector2> neighbor) {
        final float totalRadius = radius + neighbor.getBoundingRadius();
        // Squared distances are compared to avoid a square root; for example, radius 3 and
        // bounding radius 1 accept a neighbor 4 away, since 16 <= 16.
        return neighbor.getPosition().dst2(owner.getPosition()) <= totalRadius * totalRadius;
    }
}
