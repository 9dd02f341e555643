/*
 * Plays a looping explosion animation centred on a physics body, at twice that body's size. It
 * removes itself after a fixed number of draw calls. If the exploded object is the player, it
 * first reloads the auto-save, moves the player's location object to the origin and restarts the
 * game.
 */
package com.obdaro.space.actor.background;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.obdaro.space.Game;
import com.obdaro.space.actor.body.SpaceObjectActor;
import com.obdaro.space.layout.SpaceUtils;
import com.obdaro.space.object_data.LocationObjectExample;

public class Explosion extends Actor {

    Game game;
    Animation<TextureRegion> animation;
    SpaceObjectActor target;
    TextureRegion[] frames;
    TextureRegion frame;
    int age = 0;
    float stateTime;

    public Explosion(Game game, SpaceObjectActor target){
        this.target = target;
        this.game = game;

        frames = new TextureRegion[15];

        // frame names use a three-digit number: 001 .. 015
        for(int i = 1; i < 16; i++){
            // Adding 1000 and dropping the leading digit zero-pads the number, so i = 7 gives
            // "1007" and then "007".
            String num = (1000 + i)+"";
            num = num.substring(1, 4);

            frames[i-1] = Game.getRegion("Explosion_" + num + "_");
        }

        // Fifteen frames at 0.2 s each make a 3 s loop.
        animation = new Animation(0.2f, frames);

        setWidth(target.getWidth() * 2);
        setHeight(target.getHeight() * 2);

        Vector2 pos = target.body.getPosition();
        // The body position is in physics units, so it is converted to pixels and then shifted by
        // half the size to centre the actor on the body.
        setX(SpaceUtils.toPixels(pos.x) - getWidth()/2);
        setY(SpaceUtils.toPixels(pos.y) - getHeight()/2);

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        stateTime += Gdx.graphics.getDeltaTime();
        frame = animation.getKeyFrame(stateTime, true);

        batch.draw(frame, getX(), getY(), getWidth()/2, getHeight()/2, getWidth(), getHeight(), 1, 1, 0);

        // The lifetime counts draw calls, not seconds: at 60 frames per second, 40 calls take
        // about 0.67 s, so only the first four 0.2 s frames appear.
        age ++;

        // True on the 40th draw call, when age has just reached 40.
        if(age > 40 - 1){
            if(target.isPlayer) {
                // The save is loaded before its location object is reset to (0, 0), and the
                // restart comes last so it sees the reset position.
                game.player = game.loadModel("save_auto");
                LocationObjectExample o = game.player.getLocationObjectInLocation();
                o.setX(0);
                o.setY(0);
                game.restart();
            }

            remove();
        }

    }
}
