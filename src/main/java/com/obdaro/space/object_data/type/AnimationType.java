/*
 * Animation kinds. LocationObject keeps one animation map for each constant.
 */
package com.obdaro.space.object_data.type;

public enum AnimationType {
	Not_move, Move, Switch
}
