package com.obdaro.space.ui;

import com.obdaro.space.actor.body.SpaceObjectActor;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.type.Characteristics;

/**
 * Deferred bullet or rocket hit. "attacker" takes the damage and "target" is the projectile that
 * gets removed.
 */
class BulletHitTask implements Runnable {

	final CollisionListener collisionListener;
	private final LocationObjectExample source;
	private final SpaceObjectActor attacker;
	private final SpaceObjectActor target;

	BulletHitTask(CollisionListener collisionListener, LocationObjectExample source, SpaceObjectActor attacker, SpaceObjectActor target) {
		this.collisionListener = collisionListener;


		this.source = source;
		this.attacker = attacker;
		this.target = target;
	}

	@Override
	public void run() {
		// Damage comes from the firepower summed over the projectile's location object.
		int body = source.getSumCharacteristics(Characteristics.FirepowerBody, null);
		int shield = source.getSumCharacteristics(Characteristics.FirepowerShield, null);
		int asteroid = source.getSumCharacteristics(Characteristics.FirepowerAsteroid, null);
		attacker.takeDamage(body, shield, asteroid, 0);
		// The flag is set before dropCargo runs on the same actor.
		target.isRemoved = true;
		target.dropCargo();
	}
}
