/*
 * Places an item can sit. LocationObject presets one map for each place.
 */
package com.obdaro.space.object_data.type;

public enum PlaceType {
	Mounted, Hold, Station, Shop
}
