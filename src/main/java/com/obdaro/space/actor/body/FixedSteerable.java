/*
 * Presents one fixed position to the gdx-ai steering API as a Steerable that never moves. Every
 * speed, acceleration, radius and orientation getter returns zero, isTagged returns false and each
 * setter does nothing. The position is kept by reference, so moving the caller's vector moves what
 * getPosition reports. The interface's vector helpers go through small public methods: angleOf
 * gives zero, while velocity, toVector and emptyVector give null.
 */
package com.obdaro.space.actor.body;

import com.badlogic.gdx.ai.steer.Steerable;
import com.badlogic.gdx.math.Vector;
import com.badlogic.gdx.math.Vector2;

public class FixedSteerable implements Steerable {
    /**
     * Assigning here replaces the vector made by the field initializer, which runs before the
     * constructor body, so the object holds the caller's own vector.
     */
    public FixedSteerable(Vector2 actorPosition) {
        this.position = actorPosition;
    }

    public float angleOf(Vector2 a) {
        return 0.0f;
    }

    public Vector2 velocity() {
        return null;
    }

    public Vector2 toVector(Vector2 a, float b) {
        return null;
    }

    public Vector2 currentPosition() {
        return this.position;
    }

    public Vector2 emptyVector() {
        return null;
    }

    Vector2 position = new Vector2();

    @Override
    public float getAngularVelocity() {
        return 0;
    }

    @Override
    public float getBoundingRadius() {
        return 0;
    }

    @Override
    public Vector getLinearVelocity() {
        return this.velocity();
    }

    @Override
    public float getMaxAngularAcceleration() {
        return 0;
    }

    @Override
    public float getMaxAngularSpeed() {
        return 0;
    }

    @Override
    public float getMaxLinearAcceleration() {
        return 0;
    }

    @Override
    public float getMaxLinearSpeed() {
        return 0;
    }

    @Override
    public float getOrientation() {
        return 0;
    }

    @Override
    public Vector getPosition() {
        return this.currentPosition();
    }

    @Override
    public boolean isTagged() {
        return false;
    }

    @Override
    public void setMaxAngularAcceleration(float maxAngularAcceleration) {

    }

    @Override
    public void setMaxAngularSpeed(float maxAngularSpeed) {
        ;
    }

    @Override
    public void setMaxLinearAcceleration(float maxLinearAcceleration) {
        ;
    }

    @Override
    public void setMaxLinearSpeed(float maxLinearSpeed) {
        ;
    }

    @Override
    public void setTagged(boolean tagged) {
        ;
    }

    @Override
    public Vector newVector() {
        return this.emptyVector();
    }

    @Override
    public float vectorToAngle(Vector vector) {
        // The cast requires a Vector2 argument; any other Vector type throws ClassCastException.
        return this.angleOf((Vector2) vector);
    }

    @Override
    public Vector angleToVector(Vector outVector, float angle) {
        return this.toVector((Vector2) outVector, angle);
    }
}
