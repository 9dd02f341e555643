/*
 * Turns Box2D contacts into damage. When two bodies start touching and either fixture carries a
 * bullet or rocket, a hit task is posted to run later on the application thread. Any other pair
 * with no Win object takes mass-weighted collision damage at once. Only beginContact does any
 * work.
 */
package com.obdaro.space.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.obdaro.space.actor.body.SpaceObjectActor;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.type.LocationObjectType;

class CollisionListener implements ContactListener {
	final LevelScreen screen;

	CollisionListener(LevelScreen screen) {
		this.screen = screen;
	}

	@Override
	public void beginContact(Contact contact) {
		if (contact.isTouching()) {
			final SpaceObjectActor a, b;

			// Every body in the world must carry a SpaceObjectActor as its user data, or this cast
			// fails.
			a = (SpaceObjectActor) contact.getFixtureA().getBody().getUserData();
			b = (SpaceObjectActor) contact.getFixtureB().getBody().getUserData();
			LocationObjectExample objectA = a.getLocationObject();
			LocationObjectExample objectB = b.getLocationObject();

			// Fixture A is checked first, so when both fixtures are projectiles only A's hit task
			// is posted, with B as the victim.
			if (a.getObjectType() == LocationObjectType.Bullet || a.getObjectType() == LocationObjectType.Rocket) {
				Gdx.app.postRunnable(new BulletHitTask(this, objectA, b, a));

			} else if (b.getObjectType() == LocationObjectType.Bullet || b.getObjectType() == LocationObjectType.Rocket) {
				Gdx.app.postRunnable(new ShipHitTask(this, objectB, a, b));
			} else if (a.getObjectType() != LocationObjectType.Win && b.getObjectType() != LocationObjectType.Win) {
				int dmgA;
				int dmgB;
				// The summed engine powers are shared out in proportion to mass. For example,
				// powers 10 and 20 with masses 1 and 2 give 30 in all, split as round(1*30/3)=10
				// to A and round(2*30/3)=20 to B, so the heavier body takes the larger share.
				float damage = (a.enginePower + b.enginePower);
				float totalMass = (a.body.getMass() + b.body.getMass());
				dmgA = Math.round(a.body.getMass() * damage / totalMass);
				dmgB = Math.round(b.body.getMass() * damage / totalMass);
				// Collision damage goes in the fourth slot, and the three firepower slots stay 0.
				a.takeDamage(0, 0, 0, dmgA);
				b.takeDamage(0, 0, 0, dmgB);
			}
		}
	}

	@Override
	public void endContact(Contact contact) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {

	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {

	}

}
