package com.obdaro.space.ui;

import com.obdaro.space.actor.body.SpaceObjectActor;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.type.Characteristics;

/**
 * Same steps as BulletHitTask, queued when the projectile is on fixture B. "attacker" takes the
 * damage and "target" is removed.
 */
class ShipHitTask implements Runnable {

	final CollisionListener collisionListener;
	private final LocationObjectExample source;
	private final SpaceObjectActor attacker;
	private final SpaceObjectActor target;

	ShipHitTask(CollisionListener collisionListener, LocationObjectExample source, SpaceObjectActor attacker, SpaceObjectActor target) {
		this.collisionListener = collisionListener;



		this.source = source;
		this.attacker = attacker;
		this.target = target;
	}

	@Override
	public void run() {
		int body = source.getSumCharacteristics(Characteristics.FirepowerBody, null);
		int shield = source.getSumCharacteristics(Characteristics.FirepowerShield, null);
		int asteroid = source.getSumCharacteristics(Characteristics.FirepowerAsteroid, null);
		attacker.takeDamage(body, shield, asteroid, 0);
		// The flag is set before dropCargo runs on the same actor.
		target.isRemoved = true;
		target.dropCargo();
	}
}
