package com.obdaro.space.layout;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.obdaro.space.Game;
import com.obdaro.space.actor.body.SpaceObjectActor;
import com.obdaro.space.object_data.LocationObject;
import com.obdaro.space.object_data.LocationObjectExample;
import com.obdaro.space.object_data.ShopObject;
import com.obdaro.space.object_data.type.Characteristics;
import com.obdaro.space.object_data.type.MountingProperty;
import com.obdaro.space.object_data.type.Race;
import com.obdaro.space.object_data.type.ShopType;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Random;
import java.util.Vector;

/**
 * Static helpers for unit conversion, geometry, random jitter and building scene2d tables and
 * dialogs.
 */
public class SpaceUtils {
    /** Returns the number of world units corresponding to the given number of pixels. */
    public static float toWorldUnits(float pixels) {
        // 0.03125 is 1/32, so 32 pixels make one world unit; 64 px gives 2 units. Keep it matched
        // with toPixels.
        return 0.03125f * pixels;
    }
    /** Returns the number of pixels corresponding to the given number of world units. */
    public static float toPixels(float units) {
        // Inverse of toWorldUnits: 2 units give 64 px.
        return 32.0f * units;
    }
    public static int jitterValue(int n){
        Random rand = new Random();
        // The random percent lies in [-20, 19] and integer division truncates toward zero, so 100
        // gives 80..119 while any n from -4 to 4 comes back unchanged. n times 20 overflows int
        // once |n| passes about 107 million.
        return n + (n * (rand.nextInt(40)-20)/100);
    }
    /**
     * Very fast approximate distance.
     */
    static float approxDistance(int x1, int x2, int y1, int y2) {
        int dx = x1 - x2;
        int dy = y1 - y2;
        if (dx < 0) dx = -dx;
        if (dy < 0) dy = -dy;
        // Octagonal estimate done in int before widening, so the result is always whole. For dx=3,
        // dy=4: (123*4 + 51*3)/128 = 645/128 = 5. The 123 factor overflows once a delta passes
        // about 17 million.
        return dx < dy ? (123 * dy + 51 * dx) / 128 : (51 * dy + 123 * dx) / 128;
    }
    /** Расстояние между точками
     */
    public final static float vectorDistance(Vector2 from, Vector2 to){
        return (float)Math.sqrt(Math.pow(from.x-to.x, 2) + Math.pow(from.y-to.y, 2));
    }
    /** Угол при вершине (в градусах)
     * @param  where - известная точка фигуры (вершина угла)
     * @param  from  - точка первой стороны угла которые находится напротив "where"
     * @param to - точка второй стороны угла, которые находится напротив "where"
     */
    public final static float angleAtVertex(Vector2 where, Vector2 from, Vector2 to){
        float result = 0, a, b, c;
        a = (float)Math.sqrt(Math.pow(from.x-to.x, 2) + Math.pow(from.y-to.y, 2));
        b = (float)Math.sqrt(Math.pow(where.x-to.x, 2) + Math.pow(where.y-to.y, 2));
        c = (float)Math.sqrt(Math.pow(where.x-from.x, 2) + Math.pow(where.y-from.y, 2));
        // Law of cosines, with a the side opposite where. Returns NaN when where coincides with
        // from or to, because b*c is then 0.
        result = (float) (Math.acos((b*b + c*c - a*a) / (2*b*c))*(180/Math.PI));
        return result;
    }
    /** Возвращает угол в градусах между текущим направлением движения до цели и курса до цели
     * @param  object - объект, для которого считается угол
     * @param  target - целевой объект
     */
    public final static float angleToTarget(SpaceObjectActor object, SpaceObjectActor target) {
        // Converts the rotation from radians to the degrees that moveByAngle expects.
        float rotation = object.getRotation()*(180/(float)Math.PI);
        float distance = distanceBetween(object, target);
        // Projects a point straight ahead at the target's distance. The triangle object, projected
        // point and target is isosceles, so a and b are both the distance.
        float[] newCoords = moveByAngle(distance, rotation, object.getX(), object.getY());
        float newX = newCoords[0];
        float newY = newCoords[1];
        double a,b,c;
        a=b=distance;
        double xPow = Math.pow(target.getX() - newX,2), yPow = Math.pow(target.getY() - newY, 2);
        c = Math.sqrt(xPow + yPow);
        // Unsigned result in [0, 180]; it does not tell left from right. Gives NaN when the
        // distance is 0.
        return (float) (Math.acos((a*a + b*b - c*c) / (2*a*b))*(180/Math.PI));
    }
    /** Расчет дистанции между объектами, -1 если один из объектов отсутствует или удален
     */
    public final static float distanceBetween(SpaceObjectActor object1, SpaceObjectActor object2){
        if(object1 != null && object2 != null && !object1.isRemoved && !object2.isRemoved){
            return (float)Math.sqrt(Math.pow(object1.getX()-object2.getLocationObject().getX(), 2) + Math.pow(object1.getLocationObject().getY()-object2.getLocationObject().getY(), 2));
        }
        // -1 stands for no distance; real distances are never negative, so callers can test for a
        // value below 0.
        return -1;
    }
    /**Very fast approximate distance between objects*/
    public final static float approxShipDistance(SpaceObjectActor object1, SpaceObjectActor object2){
        if(object1 != null && object2 != null && !object1.isRemoved && !object2.isRemoved){
            // Coordinates are truncated to int before the estimate, so the result is whole or -1.
            return approxDistance((int)object1.getLocationObject().getX(), (int)object2.getLocationObject().getX(), (int)object1.getLocationObject().getY(), (int)object2.getLocationObject().getY());
        }
        return -1;
    }
    /**Very fast approximate distance between objects*/
    public final static float objectApproxDistance(LocationObjectExample object1, LocationObjectExample object2){
        // Has no null or removed check, unlike approxShipDistance.
        return approxDistance((int)object1.getX(), (int)object2.getX(), (int)object1.getY(), (int)object2.getY());
    }
    public final static float approxVectorDistance(Vector2 from, Vector2 to){
        return approxDistance((int)from.x, (int)to.x, (int)from.y, (int)to.y);
    }
    /** The method returns the coordinates of the point defined in relation to the initial point coordinates and the polar angle
     * @param distance - distance to move
     * @param angle - polar angle (in degrees)
     * @param pointX - the X-coordinate of the starting point
     * @param pointY - Y-coordinate of the starting point
     * @return float[]{newX, newY} - coordinates of a new point
     */
    public final static float [] moveByAngle(float distance, float angle, float pointX, float pointY)
    {
        float newX = pointX; float newY = pointY;
        double angleNew = 0; // Polar Angle
        // Drops whole turns but keeps the sign and the fraction, leaving (-360, 360): 725.5 gives
        // 5.5, -400 gives -40.
        angleNew = angle - (int)angle/360*360;
        // Axis directions are set exactly to avoid sin/cos rounding. The direction is (-sin a, cos
        // a): 0 points to +y, 90 to -x, -90 to +x.
        if(angleNew == 0 || angleNew == 360 || angleNew == -360)
        {
            newX = pointX;
            newY = pointY+distance;
        }else if(angleNew ==90){
            newX = pointX - distance;
            newY = pointY;
        }else if(angleNew ==-90){
            newX = pointX + distance;
            newY = pointY;
        }else if(angleNew ==180){
            newX = pointX;
            newY = pointY - distance;
        }else if(angleNew ==-180){
            newX = pointX;
            newY = pointY - distance;
        }else if(angleNew ==270){
            newX = pointX+distance;
            newY = pointY;
        }else if(angleNew ==-270){
            newX = pointX-distance;
            newY = pointY;
        }else{
            int qty = 90;
            // Angle past the last multiple of 90, so 100 and -100 both give 10. Each branch below
            // assigns its sine and cosine to the axes for that quadrant.
            float includedAngle = Math.abs(angle) - Math.abs(((int)angle/qty)*qty);
            double g = (includedAngle*Math.PI)/180; // we get the number g for transformation includedAngle in radians
            double h = Math.sin(g)*distance; // sinus angleNew, multiplied by the length of the hypotenuse to find a cateto
            double v = Math.cos(g)*distance; // cosine angleNew, multiplied by the length of the hypotenuse to find a cateto
            // For angle 30 and distance 10: h=5, v=8.66, giving (x-5, y+8.66).
            if(angleNew > 0 && angleNew < 90){
                newY = (float)(pointY+v);
                newX = (float)(pointX-h);
            }else if(angleNew > 90 && angleNew < 180){
                newX = (float)(pointX-v);
                newY = (float)(pointY-h);
            }else if(angleNew > 180 && angleNew < 270){
                newY = (float)(pointY-v);
                newX = (float)(pointX+h);
            }else if(angleNew > 270 && angleNew < 360){
                newX = (float)(pointX + v);
                newY = (float)(pointY + h);
            }
            //---------------- for negative angle ----------------------
            else if(angleNew < 0 && angleNew > -90){
                newY = (float)(pointY+v);
                newX = (float)(pointX+h);
            }else if(angleNew < -90 && angleNew > -180){
                newY = (float)(pointY-h);
                newX = (float)(pointX+v);
            }else if(angleNew < -180 && angleNew > -270){
                newY = (float)(pointY-v);
                newX = (float)(pointX-h);
            }else if(angleNew < -270 && angleNew > -360){
                newY = (float)(pointY+h);
                newX = (float)(pointX-v);
            }
            //---------------- end for negative angle ----------------------

        }
        return new float[] {newX, newY};
    }
    public static Container addSizedCell(Table table, Actor what, int size){
        // Colspan is always 1.
        return addCell(table, what, size, 1);
    }
    /** Adds new cell with given params to table
     * @param  table - table where new cell will be added
     * @param  what - element which should be added
     * @param  size - width of element cell (1 - first type, 2 - second, 3 - third, 4 - fourth)
     * @param colspanIn - colspan for cell
     * @return added container
     * */
    public static  Container addCell(Table table, Actor what, int size, int colspanIn){
        Container<Actor> container = new Container<Actor>();
        container.setActor(what);
        container.left();
        container.background(solidColorDrawable(Color.GRAY));
        if(size == 1){
            table.add(container).colspan(colspanIn).width(50).height(50).fill().pad(1);
        }else if(size == 2){
            table.add(container).colspan(colspanIn).height(50).expandX().fill().pad(1);
        }else if(size == 3){
            table.add(container).colspan(colspanIn).height(50).fill().pad(1);
        }else if(size == 4){
            table.add(container).colspan(colspanIn).height(50).expand().fill().pad(1);
        }
        return container;
    }
    /**
     * Create Container with background and adds it to the table as a new row
     * @param table
     * @param actor
     * @param columnWidth
     * @return added container
     */
    public static Container<Actor> addBackedRow(Table table, Actor actor, Color background, int columnWidth) {
        Container<Actor> result = new Container<Actor>();
        result.background(solidColorDrawable(background));
        result.setActor(actor);
        result.left();
        // The container spans columnWidth columns and fills the row width; the row is then closed,
        // so the next add starts below it.
        table.add(result).colspan(columnWidth).expandX().fillX();
        table.row();
        return result;
    }
    public static Drawable solidColorDrawable(final Color color) {
        // Each call uploads a new 1x1 Texture, which the drawable stretches to any size.
        Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmap.setColor(color);
        pixmap.drawPixel(0, 0);
        return new TextureRegionDrawable(new TextureRegion(new Texture(pixmap)));
    }
    /**
     * @param  maxDistance - short distance to target
     * @return nearest actor of given races, null (has not target)
     */
    public final static SpaceObjectActor findNearestTarget(SpaceObjectActor object, Vector<Race> races, float maxDistance){
        SpaceObjectActor result = null;
        // Checks every actor against every race in races, so the cost is the actor count times
        // the number of races. Returns null when nothing qualifies.
        Vector<SpaceObjectActor> actors = object.context.actors;
        float distance = -1;
        for(int i=0; i<actors.size(); i++){
            for(int j=0;j<races.size(); j++){
                // Bullets and removed actors (distance -1) are no targets.
                if(actors.get(i).getRace() == races.get(j) && !actors.get(i).isBullet && approxShipDistance(object, actors.get(i)) != -1){
                    if(maxDistance > approxShipDistance(object, actors.get(i)) && distance == -1 || distance > approxShipDistance(object, actors.get(i))){
                        distance = approxShipDistance(object, actors.get(i));
                        result =  actors.get(i);
                    }
                }
            }
        }
        return result;
    }
    /**
     * @param price as int
     * @return formatted price string followed by " $"
     */
    public static String formatPrice(int price) {
        DecimalFormat df = new DecimalFormat("");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator( ' ' );
        df.setDecimalFormatSymbols( symbols );
        df.setGroupingSize(3);
        return (df.format(price)+" $");
    }
    public static final Vector2 nearestViewportEdgePoint(Vector2 from, OrthographicCamera camera, float offset){
        Vector2 intersection = new Vector2();
        // Corners sit 400*zoom horizontally and 240*zoom vertically from the camera centre, pulled
        // inwards by offset. At zoom 1 with offset 10 and the camera at (0,0), left_top is (-390,
        // 230).
        Vector2 left_top = new Vector2(camera.position.x - 400*camera.zoom+offset, camera.position.y + 240*camera.zoom-offset);
        Vector2 right_top = new Vector2(camera.position.x + 400*camera.zoom-offset, camera.position.y + 240*camera.zoom-offset);
        Vector2 right_bottom = new Vector2(camera.position.x + 400*camera.zoom-offset, camera.position.y - 240*camera.zoom+offset);
        Vector2 left_bottom = new Vector2(camera.position.x - 400*camera.zoom+offset, camera.position.y - 240*camera.zoom+offset);
        float[] distances = new float[4];
        distances[0] = SpaceUtils.vectorDistance(from, left_top);
        distances[1] = SpaceUtils.vectorDistance(from, right_top);
        distances[2] = SpaceUtils.vectorDistance(from, right_bottom);
        distances[3] = SpaceUtils.vectorDistance(from, left_bottom);
        Arrays.sort(distances);
        Vector2 first_point = new Vector2();
        Vector2 second_point = new Vector2();
        // Finds which corners produced the two smallest sorted distances. The != check stops one
        // corner being used twice when distances tie.
        if(distances[0] == SpaceUtils.vectorDistance(from, left_top)){ first_point = left_top;  }
        else if(distances[0] == SpaceUtils.vectorDistance(from, right_top)){ first_point = right_top; }
        else if(distances[0] == SpaceUtils.vectorDistance(from, right_bottom)){ first_point = right_bottom; }
        else if(distances[0] == SpaceUtils.vectorDistance(from, left_bottom)){ first_point = left_bottom; }
        if(distances[1] == SpaceUtils.vectorDistance(from, left_top) && left_top != first_point){ second_point = left_top;  }
        else if(distances[1] == SpaceUtils.vectorDistance(from, right_top) && right_top != first_point){ second_point = right_top; }
        else if(distances[1] == SpaceUtils.vectorDistance(from, right_bottom) && right_bottom != first_point){ second_point = right_bottom; }
        else if(distances[1] == SpaceUtils.vectorDistance(from, left_bottom) && left_bottom != first_point){ second_point = left_bottom; }
        // Where the line from the point to the camera centre meets the line through the two
        // nearest corners.
        intersection = SpaceUtils.lineIntersection(from, new Vector2(camera.position.x, camera.position.y), first_point, second_point);
        // Clamping keeps the result inside the inset rectangle even when the intersection lands
        // beyond a corner. NaN coordinates pass through unchanged, since every comparison with NaN
        // is false.
        if(intersection.x < left_top.x){intersection.x = (left_top.x); }
        if(intersection.x > right_top.x){intersection.x = (right_top.x); }
        if(intersection.y > left_top.y){intersection.y = (left_top.y); }
        if(intersection.y < left_bottom.y){intersection.y = (left_bottom.y); }
        return intersection;
    }
    /**
     * Точка пересечения прямых AB и CD
     */
    public final static Vector2 lineIntersection(Vector2 A, Vector2 B, Vector2 C, Vector2 D){
        // Intersects infinite lines, not segments. u is the position along AB: u=0 is A and u=1 is
        // B. For A(0,0), B(2,2), C(0,2), D(2,0): u = -4/-8 = 0.5, giving (1,1). Parallel lines
        // make the denominator 0, giving infinite or NaN coordinates.
        float count = (D.x - C.x)*(A.y - C.y) - (D.y - C.y)*(A.x - C.x);
        float denominator = (D.y - C.y)*(B.x - A.x) - (D.x - C.x)*(B.y - A.y);
        float u = count/denominator;
        float x = A.x + u*(B.x - A.x);
        float y = A.y + u*(B.y - A.y);
        return new Vector2(x, y);
    }
    /** Set font scale in the game. Must be positive values
     * @param scaleX font scale for OX
     * @param scaleY font scale for OY
     */
    public static void setFontScale(Game game, float scaleX, float scaleY){
        // A non-positive scale or a null skin is ignored silently. Skin.getFont throws if
        // "default-font" is not registered.
        if(scaleX > 0 && scaleY > 0){
            if(game.skin != null){
                game.skin.getFont("default-font").getData().setScale(scaleX, scaleY);
            }
        }
    }
    public static void showShopItemDialog(ShopObject item, Game game, Stage stage){
        // Any other shop type shows no dialog.
        if(item.getType() == ShopType.Ship || item.getType() == ShopType.Weapon || item.getType() == ShopType.MainWeapon || item.getType() == ShopType.HeavyShell
                || item.getType() == ShopType.Shield || item.getType() == ShopType.Turret){
            Table table = new Table(game.skin);
            table.top().left();
            Table item_table = new Table(game.skin);
            item_table.top().left();
            addBackedRow(item_table, new Label(game.strings.getString("Characteristics"), game.skin), Color.BLUE, 2);
            // The list order sets the row order; only characteristics in the item's map get a row.
            Vector<Characteristics> loop_list = new Vector<Characteristics>();
            loop_list.add(Characteristics.MaxHealth);
            loop_list.add(Characteristics.Speed);
            loop_list.add(Characteristics.Maneuverability);
            loop_list.add(Characteristics.FirepowerBody);
            loop_list.add(Characteristics.FirepowerShield);
            loop_list.add(Characteristics.FirepowerAsteroid);
            loop_list.add(Characteristics.ReloadSpeed);
            loop_list.add(Characteristics.SpeedRecovery);
            loop_list.add(Characteristics.SizeHold);
            Label label;
            Label label2;
            for(int j=0; j<loop_list.size(); j++){
                Characteristics c = loop_list.get(j);
                if(item.h_characteristics.containsKey(c)){
                    label = new Label(game.strings.getString(c.name()), game.skin);
                    label2 = new Label(item.h_characteristics.get(c)+"", game.skin);
                    addSizedCell(item_table, label, 3);
                    SpaceUtils.addSizedCell(item_table, label2, 2).center();
                    item_table.row();
                }
            }
			/*Ability mountings*/
            if(item.getType() == ShopType.Ship){
                String temp_mounting;
                int mounting_amount;
                LinkedHashMap<String, Integer> h_mountings = new LinkedHashMap<String, Integer>();
                if(item.getLocationObjectName() != ""){
                    LocationObject location_object = game.worldObject.getLocationObject(item.getLocationObjectName());
                    for (String mounting_name : location_object.h_mounting_points_num.keySet()) {
                        // Names collapse to the part before " - " and their amounts are summed. A
                        // missing Amount counts as 1: "Laser - 1" with Amount "2" plus "Laser - 2"
                        // with none shows Laser 3. A non-numeric Amount makes parseInt throw.
                        temp_mounting = mounting_name.split(" - ")[0];
                        mounting_amount = Integer.parseInt(location_object.h_mounting_points_num.get(mounting_name).containsKey(MountingProperty.Amount) ? location_object.h_mounting_points_num.get(mounting_name).get(MountingProperty.Amount) : "1");
                        if(h_mountings.containsKey(temp_mounting)){
                            h_mountings.put(temp_mounting, h_mountings.get(temp_mounting)+mounting_amount);
                        }else{
                            h_mountings.put(temp_mounting, mounting_amount);
                        }
                    }
                }
                addBackedRow(item_table, new Label(game.strings.getString("Ability mounting"), game.skin), Color.BLUE, 2);
                for (String h_mounting : h_mountings.keySet()) {
                    // The "Ship" entry is counted but never listed.
                    if(!h_mounting.equals("Ship")){
                        int amount = h_mountings.get(h_mounting);
                        label = new Label(game.strings.getString(h_mounting), game.skin);
                        label2 = new Label(amount+"", game.skin);
                        addSizedCell(item_table, label, 3);
                        SpaceUtils.addSizedCell(item_table, label2, 2).center();
                        item_table.row();
                    }
                }
            }
            // Width 700 matches the dialog size, so the scroll pane fills the dialog.
            table.add(new ScrollPane(item_table, game.skin)).width(700).fillY().expand();
            final Dialog dialog = new Dialog(game.strings.getString(item.getName()), game.skin);
            dialog.setSize(700, 360);
            dialog.setPosition(50, 50);
            dialog.setModal(true);
            TextButton ok_button = new TextButton("", game.skin);
            // Drops the empty text label so the button shows only the image.
            ok_button.clearChildren();
            ok_button.add(new Image(Game.getRegion("yes")));
            ok_button.addListener(new CloseDialogListener(dialog));
            dialog.getContentTable().add(table).prefHeight(360).prefWidth(700);
            dialog.getButtonTable().add(ok_button);
            dialog.show(stage);
        }
    }

    /** The method returns the offset coordinates defined relative to the angle, taking into account the offset length
     * @param length - offset length
     * @param angle - angle in degrees
     * @return float[]{offsetX, offsetY} - offset values	 */
    public final static float [] offsetByAngle(float length, float angle){
        double angle_loc; // Polar Angle
        float new_h = 0, new_v = 0, perc_h = 0, perc_v = 0;
        // Same turn reduction and quadrant mapping as moveByAngle, but relative to the origin.
        angle_loc = angle - (int)angle/360*360;
        if(angle_loc == 0 || angle_loc == 360 || angle_loc == -360)
        {
            new_h = 0;
            new_v = length;
        }else if(angle_loc ==90){
            new_h = 0 - length;
            new_v = 0;
        }else if(angle_loc ==-90){
            new_h = 0 + length;
            new_v = 0;
        }else if(angle_loc ==180){
            new_h = 0;
            new_v = 0 - length;
        }else if(angle_loc ==-180){
            new_h = 0;
            new_v = 0 - length;
        }else if(angle_loc ==270){
            new_h = 0+length;
            new_v = 0;
        }else if(angle_loc ==-270){
            new_h = 0-length;
            new_v = 0;
        }else{
            int qty = 90;
            float includedAngle = Math.abs(angle) - Math.abs(((int)angle/qty)*qty);
            double g = (includedAngle*Math.PI)/180; // we get the number g for transformation includedAngle in radians
            double h = Math.sin(g)*length; // sinus angleNew, multiplied by the length of the hypotenuse to find a cateto
            double v = Math.cos(g)*length; // cosine angleNew, multiplied by the length of the hypotenuse to find a cateto
            if(angle_loc > 0 && angle_loc < 90){
                new_v = 0+(float)v;
                new_h = 0-(float)h;
            }else if(angle_loc > 90 && angle_loc < 180){
                new_h = 0-(float)v;
                new_v = 0-(float)h;
            }else if(angle_loc > 180 && angle_loc < 270){
                new_v = 0-(float)v;
                new_h = 0+(float)h;
            }else if(angle_loc > 270 && angle_loc < 360){
                new_h =  0 + (float)v;
                new_v = 0 + (float)h;
            }
            //---------------- for negative angle ----------------------
            else if(angle_loc < 0 && angle_loc > -90){
                new_v = 0+(float)v;
                new_h = 0+(float)h;
            }else if(angle_loc < -90 && angle_loc > -180){
                new_v = 0-(float)h;
                new_h = 0+(float)v;
            }else if(angle_loc < -180 && angle_loc > -270){
                new_v = 0-(float)v;
                new_h = 0-(float)h;
            }else if(angle_loc < -270 && angle_loc > -360){
                new_v = 0+(float)h;
                new_h = 0-(float)v;
            }
            //---------------- end for negative angle ----------------------
        }
        // Splits |length| by whole percentages of |h|+|v|, so the parts add up to about |length|
        // rather than forming a Euclidean vector. For length 10 at 30 degrees: 37% and 63% give
        // (-4, 6). A length of 0 makes 0/0 NaN, which Math.round turns into 0, so the result is
        // (0, 0).
        float sum = Math.abs(new_h) + Math.abs(new_v);
        perc_h = (float)Math.round((Math.abs(new_h)/sum)*100f);
        perc_v = (float)Math.round((Math.abs(new_v)/sum)*100f);
        float offset_h = (float)Math.round(perc_h*Math.abs(length)/100);
        if(new_h < 0) offset_h = (-1) * offset_h;
        float offset_v = (float)Math.round(perc_v*Math.abs(length)/100);
        if(new_v < 0) offset_v = (-1) * offset_v;
        return new float [] {offset_h, offset_v};
    }
    /**
     * Generates random point into circle base around 0, 0 point.
     * @return Integer array [x, y]
     */
    public static Integer[] randomPointInRadius(int radius){
        Random rand = new Random();
        // nextInt's bound is exclusive, so x lies in [-radius, radius-1]. A radius of 0 or less
        // makes nextInt throw.
        int x = rand.nextInt(radius*2)-radius;
        // y lies in [-rect, rect], so x*x + y*y stays within radius*radius.
        int rect = (int)Math.sqrt(Math.pow(radius,2) - Math.pow(x,2));
        int y = rand.nextInt(rect*2+1)-rect;
        return new Integer[]{x, y};
    }
}
