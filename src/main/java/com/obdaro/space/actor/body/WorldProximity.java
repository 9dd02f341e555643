/*
 * Finds the steering neighbors of an owner by asking a Box2D world for each fixture that overlaps
 * a square of side twice the radius, centred on the owner. findNeighbors stores the caller's
 * callback and runs the query, and Box2D calls reportFixture for each overlapping fixture. The
 * body's user data is taken as a Steerable. The owner and any body refused by acceptsNeighbor are
 * skipped, and the rest are passed to the callback. The returned count is how many the callback
 * accepted.
 */
package com.obdaro.space.actor.body;

import com.badlogic.gdx.ai.steer.Proximity;
import com.badlogic.gdx.ai.steer.Steerable;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.physics.box2d.World;

public class WorldProximity implements Proximity<Vector2>, QueryCallback {

    protected Steerable<Vector2> owner;
    protected World world;
    protected float radius;
    protected Proximity.ProximityCallback<Vector2> callback;
    private int neighborCount;
    /**
     * One box is shared by all instances, and each query refills it before use.
     */
    private static final BoundingBox bounds = new BoundingBox();

    public WorldProximity(Steerable<Vector2> owner, World world, float radius) {
        this.owner = owner;
        this.world = world;
        this.radius = radius;
        this.callback = null;
        this.neighborCount = 0;

    }

    protected Steerable<Vector2> fixtureToSteerable(Fixture fixture) {
        return (Steerable) fixture.getBody().getUserData();
    }

    protected void fillBounds(BoundingBox bounds) {
        Vector2 c = owner.getPosition();
        bounds.minX = c.x - radius;
        bounds.minY = c.y - radius;
        bounds.maxX = c.x + radius;
        bounds.maxY = c.y + radius;
    }

    protected boolean acceptsNeighbor(Steerable<Vector2> neighbor) {
        return true;
    }

    @Override
    public int findNeighbors(Proximity.ProximityCallback<Vector2> callback) {
        this.callback = callback;
        // The count is reset per query, so the result covers only the fixtures reported during
        // this QueryAABB call.
        this.neighborCount = 0;

        fillBounds(bounds);
        world.QueryAABB(this, bounds.minX, bounds.minY, bounds.maxX, bounds.maxY);
        this.callback = null;
        return this.neighborCount;
    }

    @Override
    public Steerable<Vector2> getOwner() {
        return owner;
    }

    @Override
    public boolean reportFixture(Fixture fixture) {
        Steerable<Vector2> neighbor = fixtureToSteerable(fixture);
        // Returning true keeps Box2D reporting further fixtures, so a skipped fixture does not end
        // the query.
        if ((neighbor == this.owner) || (!acceptsNeighbor(neighbor))) return true;

        if (callback.reportNeighbor(neighbor)) {
            neighborCount++;
        }
        return true;
    }

    @Override
    public void setOwner(Steerable<Vector2> owner) {
        this.owner = owner;
    }
}
