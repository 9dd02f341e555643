/*
 * Single-method callback that receives a boolean value when something changes.
 */
package com.obdaro.space;

public interface BooleanCallback
{
    public void onChanged(final boolean value);
}
