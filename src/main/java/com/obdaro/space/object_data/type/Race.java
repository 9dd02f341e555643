/*
 * Races. ShopObject, LocationObject and LocationLight each hold one, and it may be null.
 */
package com.obdaro.space.object_data.type;

public enum Race {
	Human, Alien, Pirate, Other
}
