/*
 * Posted by GameLoader once loading work is done. It finishes the game's loading and then shows a
 * new main menu screen.
 */
package com.obdaro.space;

import com.obdaro.space.ui.MainMenuScreen;

class ScreenSwitcher implements Runnable
{
    final GameLoader task;
    
    ScreenSwitcher(final GameLoader task) {
        this.task = task;
    }
    
    @Override
    public void run() {
        this.task.game.finishLoading();
        this.task.game.setScreen(new MainMenuScreen(Game.instance));
    }
}
