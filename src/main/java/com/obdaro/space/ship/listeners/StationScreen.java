/*
 * Builds and runs the station screen: a stage holding a tab bar (ship, shop, VIP shop, task, map),
 * a content area and a bottom bar with launch, settings and money buttons. The constructor binds
 * to the game's world and player and records this station on the player. It then moves a ship
 * parked under station "0" here and builds the ship tab. Last, it checks in-progress tasks and
 * opens a modal dialog for each one whose goods are already in the ship's hold. showTab rebuilds
 * the root table on every call, and the tab builders read nested maps keyed by PlaceType,
 * ShopType, a string key, ShopObject and Attribute. The fields page, leftScrollY and rightScrollY
 * carry state between rebuilds.
 */
package com.obdaro.space.ship.listeners;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.obdaro.space.Game;
import com.obdaro.space.layout.SpaceUtils;
import com.obdaro.space.object_data.LocationHeavy;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.ObjectWorld;
import com.obdaro.space.object_data.Player;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.Task;
import com.obdaro.space.object_data.type.Attribute;
import com.obdaro.space.object_data.type.Characteristics;
import com.obdaro.space.object_data.type.PlaceType;
import com.obdaro.space.object_data.type.ShopType;
import com.obdaro.space.object_data.type.TaskStatus;
import com.obdaro.space.object_data.type.TaskType;
import com.obdaro.space.ui.BaseScreen;
import com.obdaro.space.ui.StarMapScreen;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Vector;

public class StationScreen
        extends BaseScreen
{
    /**
     * Selects the player's ship shown by buildShipTab through the key race + " - " + page.
     * Starting at 1 matches the " - 1" key the constructor uses.
     */
    int page = 1;
    String locationName;
    ObjectWorld world;
    String stationName;
    LocationObjectExample locationObject;
    Player player;
    LocationHeavy location;

    ScrollPane leftPane;
    ScrollPane rightPane;
    /**
     * Scroll offsets applied to the panes that buildShipTab creates, so a rebuild can reopen both
     * panes at a stored position instead of the top.
     */
    float leftScrollY = 0;
    float rightScrollY = 0;

    final Table rootTable;
    final Label nameLabel;
    final Button launchButton;
    final Button settingsButton;
    Button moneyButton;
    final Button shipButton;
    final Button shopButton;
    final Button shopVipButton;
    final Button taskButton;
    final Button mapButton;

    /**
     * Steps run in a fixed order: the world lookups, the ship move and all button creation must
     * finish before showTab reads those fields, and the task check needs the stage that showTab's
     * table is added to.
     */
    public StationScreen(final Game game, String locationName, String stationName)
    {
        super(game);
        // Registers this screen as the game's current screen before anything else is built.
        game.currentScreen = this;
        this.locationName = locationName;
        this.world = game.worldObject;
        this.stationName = stationName;
        this.player = game.player;
        this.player.setStationName( stationName );
        // locationName must be a key of world.h_location_heavy, because the next line dereferences
        // the result.
        this.location = world.h_location_heavy.get(locationName);
        this.locationObject = location.getLocationObjectUuid(stationName);

        // a ship kept under station "0" is moved to this station
        LocationObjectExample locationStationLocationObject;
        // The ship key is race + " - 1", the same key buildShipTab forms for page 1. The add runs
        // before the delete, so the object stays reachable throughout. Either way
        // locationStationLocationObject ends up as this station's page-1 ship, which the task
        // check below reads hold amounts from.
        if (player.getLocationStationLocationObject( locationName, "0", player.race+" - 1" ) != null) {
            locationStationLocationObject = player.getLocationStationLocationObject( locationName, "0", player.race+" - 1" );
            player.addLocationStationLocationObject( locationName, stationName, player.race+" - 1", locationStationLocationObject );
            player.delLocationStationLocationObject( locationName, "0", player.race+" - 1" );
        } else {
            locationStationLocationObject = player.getLocationStationLocationObject( locationName, stationName, player.race+" - 1" );
        }

        // Uses a virtual 800x480 world that FillViewport scales to fill the screen, so the fixed
        // sizes and positions in this class are in those units.
        FillViewport viewport = new FillViewport(800, 480);
        stage = new Stage(viewport, batch);

        rootTable = new Table(game.skin);
        rootTable.setFillParent(true);

        nameLabel = new Label(game.strings.getString(stationName), game.skin);

        // An empty-text TextButton whose label cell is removed by clearChildren, so the button
        // shows only the image added next. The same pattern is used for every icon button here.
        launchButton = new TextButton("", game.skin);
        launchButton.clearChildren();
        launchButton.add(new Image(Game.getRegion("retrieve")));
        launchButton.addListener(new LaunchListener(this, locationName, stationName, game));

        settingsButton = new TextButton("", game.skin);
        settingsButton.clearChildren();
        settingsButton.add(new Image(Game.getRegion("settings")));
        settingsButton.addListener(new ExitToMenuListener(this, game));

        moneyButton = new TextButton( player.getStringMoney(), game.skin );
        moneyButton.addListener( new MoneyButtonListener(this, game ) );

        shipButton = new TextButton(game.strings.getString("Ship"), game.skin);
        shopButton = new TextButton(game.strings.getString("Shop"), game.skin);
        shopVipButton = new TextButton(game.strings.getString("Shop vip"), game.skin);
        taskButton = new TextButton(game.strings.getString("Task"), game.skin);
        mapButton = new TextButton(game.strings.getString("Map"), game.skin);

        shipButton.addListener( new ShipTabListener(this));

        shopButton.addListener( new ShopTabListener(this));
        shopButton.setSize( 100, 30 );

        shopVipButton.addListener( new ShopVipTabListener(this, game));
        shopVipButton.setSize( 100, 30 );

        taskButton.addListener( new TaskButtonListener(this));
        taskButton.setSize( 100, 30 );

        mapButton.addListener( new MapButtonListener(this));

        // Must run after every tab and bottom-bar button is created, since showTab places those
        // fields into the layout.
        showTab("ship");

        stage.addActor(rootTable);


        // Only tasks the player holds with status InProgress are checked. Each one that passes
        // opens its own dialog, so several finished tasks stack several dialogs.
        for (String builtTaskName: player.h_task.keySet()) {
            TaskStatus ts = (TaskStatus)player.h_task.get(builtTaskName);
            if (ts == TaskStatus.InProgress) {
                Task task = game.worldObject.h_task.get(builtTaskName);
                LinkedHashMap<String, Integer> h_shop_object = (LinkedHashMap<String, Integer>)task.h_shop_object;
                boolean completionStatus = false;
                // A Find task qualifies only at the station named in task.station; at any other
                // station the loop moves to the next task. A task of a type other than Find or
                // Shipping keeps completionStatus false and never opens a dialog.
                if (task.type == TaskType.Find) {
                    if(task.station.equals( stationName )) {
                        completionStatus = true;
                    } else {
                        continue;
                    }
                }
                // A Shipping task qualifies only if this station's v_component_task lists the
                // task's name.
                if (task.type == TaskType.Shipping) {
                    Vector<String> v_component_task = locationObject.v_component_task;
                    if (v_component_task.contains(task.name)) {
                        completionStatus = true;
                    } else {
                        continue;
                    }
                }
                // Every required object must be in the ship's hold in at least the required
                // amount, and the first shortfall clears the flag. For example, a need of 5
                // against 3 in the hold gives 3 < 5, so no dialog opens. An empty requirement map
                // leaves the flag true.
                if (completionStatus) {
                    int amount_needed;
                    for (String shop_object_name: h_shop_object.keySet()) {
                        amount_needed = h_shop_object.get(shop_object_name);
                        // Object names in the task map are resolved to ShopObject instances
                        // through the world's h_shop_object map before the hold amount is read.
                        if (locationStationLocationObject.getAmount(game.worldObject.h_shop_object.get(shop_object_name), PlaceType.Hold) < amount_needed) {
                            completionStatus = false;
                            break;
                        }
                    }
                }
                // The yes button's TaskCompleteListener gets the required goods, the ship, the
                // task and this dialog itself.
                if (completionStatus) {
                    final Dialog endTaskDialog = new Dialog("", game.skin);
                    Label dialogLabel = new Label(game.strings.getString("Mission complete!"), game.skin);
                    endTaskDialog.setModal(true);
                    TextButton yesButton = new TextButton("", game.skin);
                    yesButton.clearChildren();
                    yesButton.add(new Image(Game.getRegion("yes")));
                    yesButton.addListener( new TaskCompleteListener(this, h_shop_object, game, locationStationLocationObject, task, endTaskDialog) );
                    endTaskDialog.setSize(200, 100);
                    endTaskDialog.getContentTable().add(dialogLabel);
                    endTaskDialog.getButtonTable().add(yesButton);
                    // setPosition overrides the placement chosen by show, putting the dialog's
                    // lower-left corner at (400, 240), the centre of the 800x480 world.
                    endTaskDialog.show(stage).setPosition(400, 240);
                }
            }
        }
    }


    public void showTab(String name)
    {
        // Starts from the ship tab, so a name not matched below, including "map", still leaves a
        // table to lay out.
        Table tab = buildShipTab();
        if (name.equals("ship")) {
            tab = buildShipTab();
        } else if (name.equals("shop")) {
            tab = buildShopTab();
        } else if (name.equals("shop_vip")) {
            tab = buildShopVipTab();
        } else if (name.equals("task")) {
            tab = buildTaskTab();
        } else if (name.equals("map")) {
            // Switches the game to the star map screen. The code below still rebuilds this
            // screen's layout afterwards.
            game.setScreen(new StarMapScreen(game,1));
        }

        // Clearing drops all previous cells, and the same three rows (tab bar, content, bottom
        // bar) are added again. The button instances are reused, so the listeners attached in the
        // constructor stay in place.
        rootTable.clear();

        Table tabBar = new Table(game.skin);
        tabBar.left().top();
        SpaceUtils.addSizedCell(tabBar, shipButton, 4).fill();
        SpaceUtils.addSizedCell(tabBar, shopButton, 4).fill();
        SpaceUtils.addSizedCell(tabBar, shopVipButton, 4).fill();
        SpaceUtils.addSizedCell(tabBar, taskButton, 4).fill();
        SpaceUtils.addSizedCell(tabBar, mapButton, 4).fill();
        // The tab bar and bottom bar stretch horizontally only, while the content row expands to
        // take the remaining space.
        rootTable.add(tabBar).fillX().expandX().left();
        rootTable.row();
        rootTable.add(tab).fill().expand().left();
        rootTable.row();

        Table bottomBar = new Table(game.skin);
        bottomBar.left().top();
        SpaceUtils.addSizedCell(bottomBar, launchButton, 3).fill();
        SpaceUtils.addSizedCell(bottomBar, settingsButton, 3).fill();
        // An empty label sits between the settings and money buttons.
        SpaceUtils.addSizedCell(bottomBar, new Label("", game.skin), 2).fill();
        SpaceUtils.addSizedCell(bottomBar, moneyButton, 3).fill();
        rootTable.add(bottomBar).fillX().expandX();
        rootTable.row();
    } // showTab()


    public Table buildShipTab()
    {
        Table table = new Table();
        LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> h_shop_object;
        LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> h_type;
        LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> h_object_type;
        LinkedHashMap<Attribute, Integer> h_attribute;



        // The left pane lists the current ship's Mounted and Hold contents, and the right pane
        // lists the player's non-ship objects stored at the station.
        Table leftTable = new Table(game.skin);
        leftTable.left().top();

        Table scrollButtons = new Table();

        Button leftButton = new TextButton("", game.skin);
        leftButton.clearChildren();
        leftButton.add( new Image(Game.getRegion("previous")) );
        leftButton.addListener( new PreviousShipListener(this) );

        Button rightButton = new TextButton("", game.skin);
        rightButton.clearChildren();
        rightButton.add( new Image(Game.getRegion("next")) );
        rightButton.addListener( new NextShipListener(this) );

        scrollButtons.add( leftButton ).fillX().expandX();
        scrollButtons.add( rightButton ).fillX().expandX();
        // colspan 5 matches the widest row below: a ship row adds five actors (image, name/health
        // table, make-main, repair, sell).
        leftTable.add(scrollButtons).fillX().colspan(5);
        leftTable.row();

        // A ship under this key must exist, because its map is read right away. Page 1 is the ship
        // the constructor placed here.
        LocationObjectExample ship = player.getLocationStationLocationObject( location.getName(), stationName, player.race+" - "+page );

        LinkedHashMap<PlaceType, LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>>> h_place = ship.h_shop_object_box_type_place;
        for(PlaceType pt : h_place.keySet()) {
            h_shop_object = h_place.get(pt);
            // Only the Mounted and Hold places are shown, and any other PlaceType in the map is
            // skipped. The Mounted heading is the page marker, for example "-= 2 =-" for page 2,
            // passed through strings.getString.
            if ((pt == PlaceType.Mounted) || (pt == PlaceType.Hold)) {
                if (pt == PlaceType.Mounted) {
                    Label pageLabel = new Label(game.strings.getString("-= "+page+" =-"), game.skin);
                    SpaceUtils.addBackedRow(leftTable, pageLabel, Color.GRAY, 5).center();
                } else {
                    Label pageLabel = new Label(game.strings.getString(pt.toString()), game.skin);
                    SpaceUtils.addBackedRow(leftTable, pageLabel, Color.GRAY, 5);
                }
                for(ShopType st : h_shop_object.keySet()) {
                    h_type = h_shop_object.get(st);
                    // A shop-type heading is added only when that type has at least one key,
                    // though the rows below still loop over whatever is present.
                    if (h_type.size()>0) {
                        Label shopTypeLabel = new Label(game.strings.getString(st.toString()), game.skin);
                        SpaceUtils.addBackedRow(leftTable, shopTypeLabel, Color.BLUE, 6);
                    }
                    for(String key : h_type.keySet()) {
                        h_object_type = h_type.get(key);
                        for(ShopObject o : h_object_type.keySet()) {
                            h_attribute = h_object_type.get(o);
                            Image image = new Image(Game.getRegion(o.getImage()));
                            image.addListener(new ObjectInfoListener(this, o) );
                            SpaceUtils.addSizedCell(leftTable, image, 1);

                            // Health comes from the whole ship, and the maximum is the ship's
                            // summed MaxHealth for this shop type. For example, health 75 of 100
                            // gives missing 25 and 75 %. With a maximum of 0 the float division
                            // yields NaN or Infinity, and the int casts turn these into 0 or
                            // Integer.MAX_VALUE.
                            float health = ship.getHealth();
                            float maxHealth = ship.getSumCharacteristics(Characteristics.MaxHealth,st);
                            int missing = (int)Math.floor(maxHealth - health);
                            int healthPercents = (int)Math.floor((health/maxHealth)*100);
                            Table t = new Table(game.skin);
                            t.add(new Label(game.strings.getString(o.getName()), game.skin)).width(50).height(25).center();
                            t.row();
                            if (st == ShopType.Ship) {
                                t.add( new Label(healthPercents+" %", game.skin)).width(50).height(25).center();
                            } else {
                                // Non-ship rows show the Amount attribute. If that attribute is
                                // absent, string concatenation prints "null".
                                t.add( new Label(""+h_attribute.get(Attribute.Amount), game.skin)).width(50).height(25).center();
                            }
                            if (st == ShopType.Ship) {
                                SpaceUtils.addSizedCell(leftTable, t, 2);
                            } else {
                                SpaceUtils.addCell(leftTable, t, 2, 3);
                            }

                            // Only ship rows get make-main, repair and sell buttons, and the
                            // repair listener receives the missing amount computed above.
                            if (st == ShopType.Ship) {
                                Button buttonMakeMain = new TextButton(game.strings.getString("Make main"), game.skin);
                                buttonMakeMain.clearChildren();
                                buttonMakeMain.add(new Image(Game.getRegion("make_major")));
                                buttonMakeMain.addListener(new MakeMainListener(this, ship) );
                                SpaceUtils.addSizedCell(leftTable, buttonMakeMain, 3);

                                Button buttonRepair = new TextButton("", game.skin);
                                buttonRepair.clearChildren();
                                buttonRepair.add(new Image(Game.getRegion("repair")));
                                buttonRepair.addListener(new BuyHealthListener(this, missing, ship) );
                                SpaceUtils.addSizedCell(leftTable, buttonRepair, 3);

                                Button buttonSale = new TextButton("", game.skin);
                                buttonSale.clearChildren();
                                buttonSale.add(new Image(Game.getRegion("next")));
                                buttonSale.addListener(new SellShipListener(this, ship) );
                                SpaceUtils.addSizedCell(leftTable, buttonSale, 3);
                            } else {
                                // The unload listener receives the object together with its place
                                // type and inner map key, which together locate where it is
                                // stored.
                                Button buttonUnload = new TextButton(game.strings.getString("Back station"), game.skin);
                                buttonUnload.clearChildren();
                                buttonUnload.add(new Image(Game.getRegion("next")));
                                buttonUnload.addListener(new UnloadObjectListener(this, o, pt, key));
                                SpaceUtils.addSizedCell(leftTable, buttonUnload, 3);
                            }

                            leftTable.row();
                        } // for
                    } // for
                } // for
            } // if
        } // for


        Table rightTable = new Table(game.skin);
        rightTable.left().top();
        // Reads the player's storage at this station. Ships are skipped here since they appear in
        // the left pane.
        h_shop_object = player.getShopObject( location.getName(), stationName, PlaceType.Station );
        for(ShopType st : h_shop_object.keySet()) {
            if (st != ShopType.Ship) {
                h_type = h_shop_object.get(st);
                for(String key : h_type.keySet()) {
                    h_object_type = h_type.get(key);
                    // The heading is added once per non-empty key, not once per type, so a type
                    // with two filled keys shows two headings.
                    if (h_object_type.size()>0) {
                        Label typeLbl = new Label(game.strings.getString(st.toString()), game.skin);
                        SpaceUtils.addBackedRow(rightTable, typeLbl, Color.BLUE, 4);
                    }
                    for(ShopObject o : h_object_type.keySet()) {
                        h_attribute = h_object_type.get(o);
                        Image image = new Image(Game.getRegion(o.getImage()));
                        image.addListener(new ObjectDetailListener(this, o) );
                        SpaceUtils.addSizedCell(rightTable, image, 1);

                        Table t = new Table(game.skin);
                        t.add(new Label(game.strings.getString(o.getName()), game.skin)).width(50).height(25).center();
                        t.row();
                        t.add( new Label(""+h_attribute.get(Attribute.Amount), game.skin)).width(50).height(25).center();
                        SpaceUtils.addSizedCell(rightTable, t, 2);

                        Button buttonMount = new TextButton("", game.skin);
                        buttonMount.clearChildren();
                        buttonMount.add(new Image(Game.getRegion("mounted")));
                        buttonMount.addListener(new MountObjectListener(this, o));
                        SpaceUtils.addSizedCell(rightTable, buttonMount, 3);

                        Button buttonStore = new TextButton("", game.skin);
                        buttonStore.clearChildren();
                        buttonStore.add(new Image(Game.getRegion("hold")));
                        buttonStore.addListener(new StoreObjectListener(this, o));
                        SpaceUtils.addSizedCell(rightTable, buttonStore, 3);

                        rightTable.row();
                    } // for
                } // for
            }
        } // for

        // layout runs before setScrollY because setScrollY clamps to the scroll range that layout
        // computes; without it the stored offset would be clamped against a range not yet
        // computed.
        leftPane = new ScrollPane(leftTable, game.skin);
        leftPane.setSmoothScrolling( true );
        leftPane.layout();
        leftPane.setScrollY( leftScrollY );
        leftPane.setSmoothScrolling( false );
        rightPane = new ScrollPane(rightTable, game.skin);
        rightPane.setSmoothScrolling( true );
        rightPane.layout();
        rightPane.setScrollY(rightScrollY);
        rightPane.setSmoothScrolling( false );

        // The two 400-wide panes together span the 800-unit world width.
        table.add(leftPane).width(400).fillY().expand();
        table.add(rightPane).width(400).fillY().expand();
        return table;
    } // buildShipTab()


    public Table buildShopTab()
    {
        Table table = new Table();
        LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> h_shop_object;
        LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> h_type;
        LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> h_object_type;
        LinkedHashMap<Attribute, Integer> h_attribute;

        Table leftTable = new Table(game.skin);
        leftTable.left().top();
        leftTable.setPosition(50,60);
        leftTable.setHeight(360);

        // The shop list is the location's Shop stock merged with the player's Shop-place objects,
        // then combined with the player's station storage. The same three-step merge is repeated
        // in buildShopVipTab.
        h_shop_object = locationObject.h_shop_object_box_type_place.get(PlaceType.Shop);
        LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> h_shop_object_player = player.getShopObject( location.getName(), stationName, PlaceType.Shop );
        h_shop_object = world.additionShopObjectType( h_shop_object, h_shop_object_player );
        h_shop_object_player = player.getShopObject( location.getName(), stationName, PlaceType.Station );
        h_shop_object = world.combineShopObjectType( h_shop_object, h_shop_object_player );

        // A type heading appears only if it holds at least one object whose category is not 999.
        // Objects with category 999 are skipped here and listed by buildShopVipTab instead.
        for(ShopType st : h_shop_object.keySet()) {
            h_type = h_shop_object.get(st);
            boolean emptyType = true;
            for(String s1 : h_type.keySet()) {
                for(ShopObject o : h_type.get(s1).keySet()) {
                    if( o.category != 999 ) emptyType = false;
                }
            }
            if (!emptyType) {
                Label typeLbl = new Label(game.strings.getString(st.name()), game.skin);
                SpaceUtils.addBackedRow(leftTable, typeLbl, Color.BLUE, 4);
            }
            for(String key : h_type.keySet()) {
                h_object_type = h_type.get(key);
                for(ShopObject o : h_object_type.keySet()) {
                    if( o.category != 999 ) {
                        h_attribute = h_object_type.get(o);
                        // Every listed object must carry a Price attribute, since unboxing a
                        // missing value throws a NullPointerException.
                        int price = h_attribute.get(Attribute.Price);

                        // Shows how many of this object the player keeps at the station.
                        // clearChildren plus re-adding the label puts the text before the arrow
                        // image.
                        TextButton amountPlayer = new TextButton(""+ player.getAmount( location.getName(), stationName, PlaceType.Station, o), game.skin);
                        amountPlayer.clearChildren();
                        amountPlayer.add(amountPlayer.getLabel());
                        amountPlayer.add(new Image(Game.getRegion("next")));

                        // Shop stock is the location's Shop amount plus the player's Shop-place
                        // amount. For example, 10 and 2 display "12". The arrow image is placed
                        // before the label here.
                        TextButton amountBuy = new TextButton(""+ (locationObject.getAmount( o, PlaceType.Shop ) + player.getAmount( location.getName(), stationName, PlaceType.Shop, o)), game.skin);
                        amountBuy.clearChildren();
                        amountBuy.add(new Image(Game.getRegion("previous")));
                        amountBuy.add(amountBuy.getLabel());
                        // The buy and transfer listeners each receive both buttons, so either
                        // action has access to both amount labels.
                        amountBuy.addListener( new BuyObjectListener(this, price, o, amountBuy, st, amountPlayer) );

                        amountPlayer.addListener( new ShopTransferListener(this, o, price, amountBuy, amountPlayer) );


                        SpaceUtils.addSizedCell(leftTable, amountBuy, 3).width(70);

                        // Ship rows get an empty label instead of the transfer button, which keeps
                        // the same number of cells per row. amountPlayer is still built and wired
                        // either way.
                        if (st != ShopType.Ship) {
                            SpaceUtils.addSizedCell(leftTable, amountPlayer, 3).width(70);
                        } else {
                            SpaceUtils.addSizedCell(leftTable, new Label("", game.skin), 3);
                        }

                        Image image = new Image(Game.getRegion(o.getImage()));
                        image.addListener(new ShopItemInfoListener(this, o) );
                        SpaceUtils.addSizedCell(leftTable, image, 1);

                        Table t = new Table(game.skin);
                        t.add(new Label(game.strings.getString(o.getName()), game.skin)).width(50).height(25).center();
                        t.row();
                        t.add(new Label(SpaceUtils.formatPrice(price), game.skin)).width(50).height(25).center();
                        SpaceUtils.addSizedCell(leftTable, t, 2);

                        leftTable.row();
                    }
                } // for
            } // for
        } // for

        ScrollPane leftScroll = new ScrollPane(leftTable, game.skin);

        table.setPosition(0,60);
        table.setHeight(360);
        table.setWidth(800);

        table.add( leftScroll ).fill().expand();

        return table;
    } // buildShopTab()


    /**
     * Same merged inventory as the shop tab, but only category 999 objects, with each price read
     * from game.platform instead of the Price attribute.
     */
    public Table buildShopVipTab()
    {
        Table table = new Table();
        LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> h_shop_object;
        LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>> h_type;
        LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>> h_object_type;

        LinkedHashMap<String, LinkedHashMap<String, String>> productDetails;

        Table leftTable = new Table(game.skin);
        leftTable.left().top();
        leftTable.setPosition(50,60);
        leftTable.setHeight(360);

        h_shop_object = locationObject.h_shop_object_box_type_place.get(PlaceType.Shop);
        LinkedHashMap<ShopType, LinkedHashMap<String, LinkedHashMap<ShopObject, LinkedHashMap<Attribute, Integer>>>> h_shop_object_player = player.getShopObject( location.getName(), stationName, PlaceType.Shop );
        h_shop_object = world.additionShopObjectType( h_shop_object, h_shop_object_player );
        h_shop_object_player = player.getShopObject( location.getName(), stationName, PlaceType.Station );
        h_shop_object = world.combineShopObjectType( h_shop_object, h_shop_object_player );

        for(ShopType st : h_shop_object.keySet()) {
            h_type = h_shop_object.get(st);
            boolean emptyType = true;
            for(String s1 : h_type.keySet()) {
                for(ShopObject o : h_type.get(s1).keySet()) {
                    if( o.category == 999 ) emptyType = false;
                }
            }
            if (!emptyType) {
                Label typeLbl = new Label(game.strings.getString(st.name()), game.skin);
                SpaceUtils.addBackedRow(leftTable, typeLbl, Color.BLUE, 4);
            }
            for(String key : h_type.keySet()) {
                h_object_type = h_type.get(key);
                for(ShopObject o : h_object_type.keySet()) {
                    if( o.category == 999 ) {
                        // Queries the platform once per item with the object name as the only
                        // product id. The returned map must contain that name with a "price"
                        // entry, or the price label below throws.
                        ArrayList<String> productIds = new ArrayList<String>();
                        productIds.add( o.getName() );
                        productDetails = game.platform.getTables( productIds );

                        TextButton amountBuy = new TextButton(""+ (locationObject.getAmount( o, PlaceType.Shop ) + player.getAmount( location.getName(), stationName, PlaceType.Shop, o)), game.skin);
                        amountBuy.clearChildren();
                        amountBuy.add(new Image(Game.getRegion("previous_small")));
                        // row() puts the stock label under the small arrow image rather than
                        // beside it.
                        amountBuy.row();
                        amountBuy.add(amountBuy.getLabel());
                        amountBuy.addListener( new BuyVipItemListener(this, o) );
                        SpaceUtils.addSizedCell(leftTable, amountBuy, 3);

                        Image image = new Image(Game.getRegion(o.getImage()));
                        image.addListener(new ShopItemDetailListener(this, o) );
                        SpaceUtils.addSizedCell(leftTable, image, 1);

                        Table t = new Table(game.skin);
                        t.add(new Label(game.strings.getString(o.getName()), game.skin)).width(50).height(25).center();
                        t.row();
                        // The displayed price is the platform's "price" string as returned, not
                        // formatted through SpaceUtils.formatPrice.
                        t.add(new Label(productDetails.get(o.getName()).get("price"), game.skin)).width(50).height(25).center();
                        SpaceUtils.addSizedCell(leftTable, t, 2);

                        SpaceUtils.addSizedCell(leftTable, new Label("", game.skin), 3);

                        leftTable.row();
                    }
                } // for
            } // for
        } // for

        ScrollPane leftScroll = new ScrollPane(leftTable, game.skin);

        table.setPosition(0,60);
        table.setHeight(360);
        table.setWidth(800);

        table.add( leftScroll ).fill().expand();

        return table;
    } // buildShopVipTab()


    public Table buildTaskTab()
    {
        Table table = new Table();

        // Lists the tasks offered by this location object that the player has not yet taken in any
        // status. For example, offers [a, b, c] with b in the player's map give rows for a and c.
        // Names with no Task in the world are skipped.
        Vector<String> v_task = locationObject.v_task;
        LinkedHashMap<String, TaskStatus> h_task = player.h_task;

        Table t = new Table(game.skin);
        t.left().top();
        for (int k=0; k<v_task.size(); k++) {
            String task_name = v_task.get(k);
            if (!h_task.containsKey(task_name)) {
                Task task = world.h_task.get(task_name);
                if (task == null) {
                    continue;
                }

                TextButton acceptButton = new TextButton("", game.skin);
                acceptButton.clearChildren();
                acceptButton.add(new Image(Game.getRegion("yes")));
                // The accept listener receives the live offer vector and the player's task map,
                // not copies.
                acceptButton.addListener( new TaskAcceptListener(this, v_task, task_name, h_task, task) );
                SpaceUtils.addSizedCell(t, acceptButton, 3);

                Label taskLabel = new Label(game.strings.getPhrase(task.getName()), game.skin);
                SpaceUtils.addSizedCell(t, taskLabel, 2);
                Label priceLabel = new Label(SpaceUtils.formatPrice(task.getPrice()), game.skin);
                SpaceUtils.addSizedCell(t, priceLabel, 3);
                t.row();

            }
        }
        table.add(new ScrollPane(t, game.skin)).fill().expand();

        return table;
    } // buildTaskTab()


    @Override
    public void render(float delta)
    {
        // Clears the colour buffer every frame before the stage acts and draws; act runs first so
        // actions such as a dialog's fade advance before drawing.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void show()
    {
        // Catching the back key stops Android's back button from leaving the app, and the stage
        // becomes the input processor so its buttons receive touches.
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setInputProcessor(stage);
    }
}
