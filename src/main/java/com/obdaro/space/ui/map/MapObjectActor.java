package com.obdaro.space.ui.map;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.LocationObjectExample;

/**
 * Draws one location object, positioned from the object's stored coordinates.
 */
public class MapObjectActor extends Actor {
    final MapScreen mapScreen;
    String objectName;
    Label nameLabel;
    TextureRegion image;
    float originX;
    float originY;
    Game game;

    public MapObjectActor(MapScreen screen, Game game, final LocationObjectExample loe) {
        mapScreen = screen;
        this.game = game;
        originX = loe.getX();
        originY = loe.getY();
        objectName = loe.getName();
        if (objectName != null) {
            nameLabel = new Label(game.strings.getString(objectName), game.skin);
        }
        image = Game.getRegion(loe.getImage());
        setSize(image.getRegionWidth(), image.getRegionHeight());
        setPosition(originX, originY, 0);
        // -1 resets to texture size and centres on the origin.
        resize(-1);
        addListener(new MapObjectClickListener(this,game,loe));
    }

    /**
     * @param size Größe der breite
     */
    public void resize(float size) {
        // Any other size is scaled from the current width and height separately. At natural size,
        // a 64x32 region with size = 128 becomes 128x128, so the aspect ratio is not kept.
        if (size == -1) {
            setWidth(image.getRegionWidth());
            setHeight(image.getRegionHeight());
            setX(originX - getWidth() / 2);
            setY(originY - getHeight() / 2);
        } else {
            float scaleX = size / getWidth();
            float scaleY = size / getHeight();
            setWidth(scaleX * image.getRegionWidth());
            setHeight(scaleY * image.getRegionHeight());
            setX(originX - getWidth() / 2);
            setY(originY - getHeight() / 2);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (nameLabel != null) {
            nameLabel.setX(getX() + getWidth() / 2 - nameLabel.getWidth() / 2);
            // The label is centred horizontally, 10 units above the top edge.
            nameLabel.setY(getY() + getHeight() + 10);
            nameLabel.draw(batch, parentAlpha);
        }
        // resize has already put the corner half the size below and left of the origin
        batch.draw(image, getX(), getY(), getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), 1f, 1f, getRotation());
    }
}
