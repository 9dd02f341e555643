/*
 * Kinds of location object. LocationHeavy filters its objects by these values.
 */
package com.obdaro.space.object_data.type;

public enum LocationObjectType {
	Ship, Station, Asteroid, Stargate, Turret, Rocket, Bullet, Win
}
