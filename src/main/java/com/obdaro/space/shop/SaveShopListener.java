package com.obdaro.space.shop;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.obdaro.space.Game;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.type.Characteristics;
import com.obdaro.space.object_data.type.Race;
import com.obdaro.space.object_data.type.ShopType;

import java.util.LinkedHashMap;

/**
 * When Save Shop button is pressed, it will go back to the List screen and load all the information from the input box to object
 */
class SaveShopListener extends ClickListener {
    final ShopEditScreen shopEditScreen;
    private final Game game;
    private final ShopObject shopObject;
    private final TextField tfname;
    private final SelectBox cbraces;
    private final SelectBox imgbox;
    private final SelectBox cbtypes;
    private final TextField tfprice;
    private final TextField tfcategory;
    private final TextArea tfDescription;
    private final SelectBox cblocations;
    private final LinkedHashMap characteristicFields;
    private final ShopObject so;

    SaveShopListener(final ShopEditScreen shopEditScreen, final Game game, final ShopObject shopObject, final TextField tfname, final SelectBox cbraces, final SelectBox imgbox, final SelectBox cbtypes, final TextField tfprice, final TextField tfcategory, final TextArea tfDescription, final SelectBox cblocations, final LinkedHashMap data, final ShopObject so) {
        this.shopEditScreen = shopEditScreen;
        this.game = game;
        this.shopObject = shopObject;
        this.tfname = tfname;
        this.cbraces = cbraces;
        this.imgbox = imgbox;
        this.cbtypes = cbtypes;
        this.tfprice = tfprice;
        this.tfcategory = tfcategory;
        this.tfDescription = tfDescription;
        this.cblocations = cblocations;
        characteristicFields = data;
        this.so = so;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        // Writes every form field into shopObject, then returns to the list.
        final LinkedHashMap<String, ShopObject> h_shop = game.worldObject.h_shop_object;
        final String oldName = shopObject.name;

        // The numbers are read first: empty or non-numeric text leaves the shop as it was and the
        // form open. The map is rebuilt from the rows still present, so deleted rows vanish. Two
        // rows with the same characteristic end up as one key. The later row in insertion order
        // wins, because put overwrites.
        final int price, category;
        final LinkedHashMap<Characteristics, Integer> characteristics = new LinkedHashMap<Characteristics, Integer>();
        try {
            price = Integer.parseInt(tfprice.getText());
            category = Integer.parseInt(tfcategory.getText());
            for (final Object o1 : characteristicFields.keySet()) {
                final SelectBox cbItems = (SelectBox) o1;
                final TextField tfamount = (TextField) characteristicFields.get(cbItems);
                characteristics.put((Characteristics) cbItems.getSelected(), Integer.parseInt(tfamount.getText()));
            }
        } catch (NumberFormatException e) {
            return;
        }

        shopObject.setName(tfname.getText());
        shopObject.setRace((Race) cbraces.getSelected());
        shopObject.setImage((String) imgbox.getSelected());
        shopObject.setType((ShopType) cbtypes.getSelected());
        shopObject.setPrice(price);
        shopObject.setCategory(category);
        shopObject.setDescription(tfDescription.getText());
        shopObject.setLocationObjectName((String) cblocations.getSelected());
        shopObject.h_characteristics = characteristics;

        // Only if we are adding should we add to the hash map
        if (so == null) {
            // The entry is keyed by name, so an existing shop with the same name is replaced.
            h_shop.put(shopObject.name, shopObject);
        } else if (!shopObject.name.equals(oldName)) {
            // an edited shop moves to its new name
            h_shop.remove(oldName);
            h_shop.put(shopObject.name, shopObject);
        }

        // Go back to the list of stores
        game.setScreen(new ShopListScreen(game));
    }
}
