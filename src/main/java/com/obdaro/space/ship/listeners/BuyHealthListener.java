/*
 * Sells ship health at the station. When a touch on the button is released, the same cost value
 * goes to the ship's plusHealth and to the player's minusMoney, but only if the player's money
 * covers it.
 */
package com.obdaro.space.ship.listeners;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.obdaro.space.object_data.LocationObjectExample;

class BuyHealthListener extends InputListener {
	final StationScreen screen;
	private final int cost;
	private final LocationObjectExample ship;
	
	BuyHealthListener(final StationScreen screen, final int cost, final LocationObjectExample ship) {
		this.screen = screen;
		this.cost = cost;
		this.ship = ship;
	}
	
	@Override
	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button){
		return true;
	}
	
	@Override
	public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
		// If there is too little money, nothing happens and the money label and ship tab are not
		// refreshed. Otherwise the money button is rebuilt from the new balance before the ship
		// tab is redrawn.
		if(screen.player.getMoney()>=cost) {
			ship.plusHealth(cost);
			screen.player.minusMoney(cost);
			screen.moneyButton.clearChildren();
			screen.moneyButton.add(screen.player.getStringMoney());
			screen.showTab("ship");
		}
	}
}
