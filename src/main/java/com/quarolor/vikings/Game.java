/*
 * Runs a two-player, turn-based tile strategy game on AndEngine. onLoadEngine sets up the camera
 * and the per-type data tables, onLoadResources loads music, the font and every texture region,
 * and onLoadScene builds the 40-pixel grid, the HUD sprites and the touch listener. Static fields
 * hold the shared state: grids indexed [x][y] whose cells are ids into unitmap and buildingmap (-1
 * means empty), the cursor and camera positions, and the integer state. Each touch becomes a
 * coarse screen cell, and the state then decides whether it moves the cursor, selects or moves a
 * unit, buys a unit, resolves an attack or ends the turn.
 */
package com.quarolor.vikings;

import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.SmoothCamera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLayer;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXLoader;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXProperties;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTile;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTileProperty;
import org.anddev.andengine.entity.layer.tiled.tmx.TMXTiledMap;
import org.anddev.andengine.entity.layer.tiled.tmx.util.exception.TMXLoadException;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;

/**
 * Implements IOnMenuItemClickListener so the pop-up menu built in createMenuScene reports its mute
 * and quit taps back to onMenuItemClicked.
 */
public class Game extends BaseGameActivity implements IOnMenuItemClickListener {
	//MENU CONSTANTS AND VARIABLES
	protected static final int MENU_QUIT = 1;
	/**
	 * menu_mute (0) and MENU_QUIT (1) are the ids given to the two SpriteMenuItems and matched by
	 * onMenuItemClicked, so they must stay distinct.
	 */
	protected static final int menu_mute = 0;
	protected TextureRegion mMenuMuteTextureRegion;
	protected TextureRegion mMenuQuitTextureRegion;
	/**
	 * Built once by createMenuScene, then attached as a child scene or closed again by onKeyDown.
	 */
	private MenuScene mMenuScene;
	
	// ===========================================================
	// CONSTANTS / VARIABLES
	// ===========================================================
	private static final int CAMERA_WIDTH = 480;
	/**
	 * The scene is 480 by 320 units, which RatioResolutionPolicy keeps in proportion on the
	 * device. The touch code instead works on raw MotionEvent pixels, divided by 60 or compared
	 * with fixed pixel thresholds.
	 */
	private static final int CAMERA_HEIGHT = 320;
	/**
	 * The camera centre is kept in cameraX/cameraY and moved one tile (40 units) at a time by
	 * moveSelectedTile.
	 */
	private SmoothCamera mSmoothCamera;
	private TMXTiledMap mTMXTiledMap;
	private Texture mTexture;
	private TextureRegion mSelectedRegion;
	/**
	 * Camera centre in scene units. Every HUD element is placed at a fixed offset from it, so the
	 * HUD must be repositioned whenever it changes.
	 */
	public static float cameraX = 0;
	public static float cameraY = 0;
	/**
	 * mapX/mapY is the cursor tile in map coordinates. screenX/screenY is the same cursor as a
	 * 60-pixel screen cell. Both move together while the cursor steps, but a scroll changes only
	 * screenX/screenY, which keeps their difference equal to the scroll offset.
	 */
	private static int mapX = 0;
	private static int mapY = 0;
	private static int screenX = 0;
	private static int screenY = 0;
	/**
	 * Screen cell under the latest touch, computed in the touch listener before any state is
	 * handled. moveSelectedTile steps the cursor until screenX/screenY match it.
	 */
	private static int tempX = 0;
	private static int tempY = 0;
	/**
	 * The highest valid column and row index, which is the map size in tiles minus one. Every grid
	 * loop therefore runs with <=.
	 */
	public static int maxX = 0;
	public static int maxY = 0;
	
	/**
	 * Time of the last scroll step. moveSelectedTile scrolls at most once every 110 ms.
	 */
	private long prevTime =0;
	/**
	 * Last highlighted tile tapped while a unit is selected. A move is only carried out when the
	 * same tile is tapped twice in a row, and -1 means no tile is pending.
	 */
	private int prevX = -1;
	private int prevY = -1;
	/**
	 * Tile of the building whose build menu is open. Units bought in state 2 are created here.
	 */
	private int buildingX = 1;
	private int buildingY = 1;
	
	/**
	 * State of the touch machine: 0 free cursor, 1 unit selected with its reach shown, 2 build
	 * menu open, 3 unit moved and waiting to attack or hold, 4 end-of-turn confirmation.
	 */
	private static int state = 0;
	
	/**
	 * Indexes into tileSprites and unitSprites for the info panel currently shown.
	 * selectedTileType tracks the terrain type under the cursor.
	 */
	private int selectedTileType = 0;
	private int selectedUnitType = 0;
	/**
	 * True when the cursor's screen column is above 6. The tile and unit info sprites are then
	 * drawn at cameraX-240 instead of cameraX+140, so the panel sits on the side away from the
	 * cursor.
	 */
	private boolean onRight = false;

	/**
	 * Both maps are keyed by the Integer ids stored in the units and buildings grids. Grid code
	 * calls get without a null check, so every id other than -1 in a grid needs an entry here.
	 */
	public static Map<Object,Unit> unitmap = new HashMap<Object,Unit>();
	public static Map<Object,Building> buildingmap = new HashMap<Object,Building>();
	/**
	 * endTurn only chooses between teams 0 and 1, so the turn order assumes exactly two players.
	 */
	private static int numPlayers = 2;
	public static player[] players;
	
	/**
	 * Lookup tables indexed by unit type and terrain type. onLoadEngine fills them with 9 and 7
	 * entries, one per index.
	 */
	public static UnitData[] UnitInfo;
	public static TileData[] TileInfo;
	
	/**
	 * One info sprite per terrain type and per unit type 0 to 6. Only the entry at
	 * selectedTileType or selectedUnitType is meant to be visible at a time.
	 */
	public static Sprite[] tileSprites = new Sprite[7];
	public static Sprite[] unitSprites = new Sprite[7];
	private TextureRegion m0tileinfo, m1tileinfo, m2tileinfo, m3tileinfo, m4tileinfo, m5tileinfo, m6tileinfo;
	private TextureRegion m0unitinfo, m1unitinfo, m2unitinfo, m3unitinfo, m4unitinfo, m5unitinfo, m6unitinfo;
	
	public static int mScore = 0;
	/**
	 * Index of the scene layer that receives the money text.
	 */
	private static final int LAYER_SCORE = 0;
	/**
	 * Shows the current team's money. Wherever its text changes, it is also moved to cameraX+80,
	 * cameraY-150 to follow the camera.
	 */
	public static ChangeableText mScoreText;	
	
	/**
	 * currentTeam indexes players. originUnitID is the id of the unit being moved or attacking.
	 * originTileID is the terrain type of the tile it moved onto, passed to Battle.
	 */
	public static int currentTeam = 0;
	public static int originUnitID = -1;
	public static int originTileID = -1;
	/**
	 * unitCount is used as the key and id of the next unit created. targetCount is read right
	 * after Target, and zero or less means the moved unit has nothing to attack.
	 */
	public static int unitCount = 0;
	public static int targetCount = 0;
	public static Sprite selectedTile, cancelButton, createmenu, holdButton, endturnButton, confirmendturnButton;
	private TextureRegion munitcreatemenu;
	private TextureRegion mcancelbutton;
	private TextureRegion mholdbutton, mendturnbutton, mconfirmendturnbutton;

	private TiledTextureRegion mBasicInfantry;
	private TiledTextureRegion mBasicInfantry2;
	private TiledTextureRegion mHvyInfantry;
	private TiledTextureRegion mHvyInfantry2;
	private TiledTextureRegion mMedMounted;
	private TiledTextureRegion mMedMounted2; 
	private TiledTextureRegion mHvyMounted;
	private TiledTextureRegion mHvyMounted2;
	private TiledTextureRegion mSiege;
	private TiledTextureRegion mSiege2;
	private TiledTextureRegion mRanged;
	private TiledTextureRegion mRanged2;
	private TiledTextureRegion mScout;
	private TiledTextureRegion mScout2;
	private TiledTextureRegion mMedievalBuilding;  
	private TiledTextureRegion mVikingBuilding;
	public static TextureRegion m0health;
	public static TextureRegion m1health;
	public static TextureRegion m2health;
	public static TextureRegion m3health;
	public static TextureRegion m4health;
	public static TextureRegion m5health;
	public static TextureRegion m6health;
	public static TextureRegion m7health;
	public static TextureRegion m8health;
	public static TextureRegion m9health;
	
	public static int CUETIME = 0;
	public static double debug1 = 0;
	public static double debug2 = 0;
	public static double debug3 = 0;
	public static long debug4 = 0;
	public static int debug5 = 0;
	
	private Texture mFontTexture;
	private Font mFont;
	private Music mMusic;
	private Texture mMenuTexture;

	/**
	 * terrain holds a terrain type per tile (0 grass, 1 road, 2 forest, 3 water, 6 building site,
	 * as set in onLoadScene). units and buildings hold ids or -1. Each OverShield rectangle is a
	 * red overlay whose visibility both shows and records whether its tile is reachable or
	 * targetable.
	 */
	public static int[][] terrain;
	public static int[][] units;
	public static int[][] buildings;
	public static Rectangle[][] OverShield;

	/**
	 * Latest touch event, stored by the listener so that moveSelectedTile can read its action and
	 * raw position.
	 */
	TouchEvent pSceneTouchEvent;
	/**
	 * Starts team t's turn. It resets CUETIME, calls startTurn on the player and refreshes the
	 * money text. It then sweeps every tile: an inactive unit of team t is reactivated with its
	 * coordinates, and every other unit is greyed to half brightness and marked inactive.
	 */
	public static void beginTurn(int t){
		CUETIME = 0;
		currentTeam = t;
		
		players[currentTeam].startTurn();
		mScoreText.setText("Money: " + players[currentTeam].money);
		mScoreText.setPosition(cameraX + 80, cameraY - 150);	
		
		for(int i = 0; i <= maxX; i++){
			for(int j = 0; j <= maxY; j++){
				if(units[i][j] >= 0){
					if(unitmap.get(units[i][j]).active == false && unitmap.get(units[i][j]).teamID == currentTeam){
						unitmap.get(units[i][j]).makeActive(i, j);
					}
					else{
						unitmap.get(units[i][j]).sprite.setColor(.5f, .5f, .5f);
						unitmap.get(units[i][j]).active = false;
					}
				}
			}
		}
	}
	/**
	 * With two teams, leaving team 1 (currentTeam+1 >= 2) hands the turn to team 0 unless team 0
	 * is defeated, in which case team 1 plays again. Leaving team 0 goes to team 1 unless team 1
	 * is defeated. Example: currentTeam 1 with players[0].defeated false calls beginTurn(0).
	 */
	public static void endTurn(){
		if(currentTeam+1 >= numPlayers){
			if(!players[0].defeated){
				beginTurn(0);
			}
			else{
				beginTurn(1);
			}
		}
		else{
			if(!players[1].defeated){
				beginTurn(1);
			}
			else{
				beginTurn(0);
			}
		}
	}
	
	
	/**
	 * Hides every highlight. Callers run this when a selection ends so stale red tiles are not
	 * taken as reachable by the next isVisible test.
	 */
	public static void resetOverShield(){
		for(int i = 0; i <= maxX; i++){
			for(int j = 0; j <= maxY; j++){
				OverShield[i][j].setVisible(false);
			}
		}
	}
	
	/**
	 * Builds the queue element for neighbour (x,y) of popped, starting as invalid. If the
	 * terrain's movementCost leaves zero or more points and the tile is empty or holds the
	 * selected unit, it is highlighted and kept. A friendly unit's tile is kept so the search can
	 * pass through it, but it is not highlighted, so it cannot be a destination. Example: 3 points
	 * and a cost of 2 leave 1.
	 */
	private qElt exploreTile(int x, int y, qElt popped){
		qElt returned = new qElt(x,y,0);
		returned.valid = false;
		if(popped.movePoints - TileInfo[terrain[x][y]].movementCost >= 0 && (units[x][y]==-1 || units[x][y] == originUnitID)){
			OverShield[x][y].setVisible(true);
			returned.valid = true;
			returned.visited = false;
			returned.movePoints = popped.movePoints - TileInfo[terrain[x][y]].movementCost;
		}
		else if(popped.movePoints - TileInfo[terrain[x][y]].movementCost >= 0 && unitmap.get(units[x][y]).teamID == currentTeam && units[x][y] != originUnitID){
			returned.valid = true;
			returned.visited = false;
			returned.movePoints = popped.movePoints - TileInfo[terrain[x][y]].movementCost;
		}
		return returned;
	}
	
	/**
	 * Floods outward from the cursor tile to highlight every tile the unit there can reach. Tiles
	 * are not marked as seen, so a tile can be queued again along another path. The walk ends
	 * because each step subtracts the terrain's movementCost from the remaining points.
	 */
	private void showmovement(){
		//pull unit data from object (pull coordinates too)
		originUnitID = units[mapX][mapY];
		LinkedList<qElt> theQueue = new LinkedList<qElt>();
		
		// The start element carries the unit type's full movement. Its own tile is only
		// highlighted if a neighbour leads back into it with points to spare.
		qElt first = new qElt(mapX,mapY,UnitInfo[unitmap.get(units[mapX][mapY]).type].movement);
		theQueue.addFirst(first);
		// Unvisited elements are pushed to the front and visited ones rotated to the back. A
		// visited element at the front therefore means nothing is left to expand.
		while(theQueue.getFirst().visited != true){
			qElt popped = theQueue.getFirst();
			popped.visited = true;
			theQueue.addLast(popped);
			theQueue.removeFirst();
			
			
			
			// Each of the four neighbours is explored only inside 0..maxX and 0..maxY, which keeps
			// the array indexes valid.
			if(popped.yCoord-1 >=0){
				qElt temp = exploreTile(popped.xCoord,popped.yCoord-1,popped);
				if(temp.valid)
					theQueue.addFirst(temp);
			}
			if(popped.yCoord+1<=maxY){
				qElt temp = exploreTile(popped.xCoord,popped.yCoord+1,popped);
				if(temp.valid)
					theQueue.addFirst(temp);
			}
			if(popped.xCoord-1 >=0){
				qElt temp = exploreTile(popped.xCoord-1,popped.yCoord,popped);
				if(temp.valid)
					theQueue.addFirst(temp);
			}
			if(popped.xCoord+1<=maxX){
				qElt temp = exploreTile(popped.xCoord+1,popped.yCoord,popped);
				if(temp.valid)
					theQueue.addFirst(temp);
			}
			
		}
	}
		
	
	/**
	 * Re-anchors the money text, the buttons and the info sprites to the current camera centre.
	 * Both branches place the buttons identically, and only the info sprites swap sides.
	 * holdButton and endturnButton share one spot, because state 0 shows only the end-turn button
	 * and state 3 only the hold button.
	 */
	private void drawTileInfo(){
		//Showcase money
		mScoreText.setText("Money: " + players[currentTeam].money);
		mScoreText.setPosition(cameraX + 80, cameraY-150);
		
		//Draw buttons
		if(onRight == false){  //On Left Side
			cancelButton.setPosition(cameraX + 160, cameraY);
			holdButton.setPosition(cameraX + 160, cameraY - 80);
			endturnButton.setPosition(cameraX + 160, cameraY - 80);
			createmenu.setPosition(cameraX - 200, cameraY - 120);
			
			//Draw the tile sprite of hovered tile (display)
			tileSprites[selectedTileType].setPosition(cameraX + 140, cameraY + 120);
			
			//displays current unit on hovered tile
			unitSprites[selectedUnitType].setPosition(cameraX + 140, cameraY + 80);
		}
		
		else{ //On Right Side
			cancelButton.setPosition(cameraX + 160, cameraY);
			holdButton.setPosition(cameraX + 160, cameraY - 80);	
			endturnButton.setPosition(cameraX + 160, cameraY - 80);
			createmenu.setPosition(cameraX - 200, cameraY - 120);

			//Draw the tile sprite of hovered tile (display)
			tileSprites[selectedTileType].setPosition(cameraX - 240, cameraY + 120);
			
			//displays current unit on hovered tile
			unitSprites[selectedUnitType].setPosition(cameraX - 240 , cameraY + 80);
		}
	}
	
	/**
	 * Hides every unit info sprite, then shows the one matching the type of the unit under the
	 * cursor, on the side chosen by onRight. An empty tile leaves all of them hidden.
	 */
	private void checkForAndDisplayUnit(){
		
		for(int i=0; i<unitSprites.length; i++){
			unitSprites[i].setVisible(false);
		}
		
		//Check if within map
		if (mapX <= maxX && mapY <= maxY){
			//look up tile in units array
			if(units[mapX][mapY] == -1){
				for(int i=0; i<unitSprites.length; i++){
					unitSprites[i].setVisible(false);
				}
				
			}
			else{
				selectedUnitType = unitmap.get(units[mapX][mapY]).type;
				if(!onRight){
					unitSprites[selectedUnitType].setPosition(cameraX + 140, cameraY + 80);
				}
				else{
					unitSprites[selectedUnitType].setPosition(cameraX - 240, cameraY + 80);

				}
				//draw unit info in hovered unit box
				unitSprites[selectedUnitType].setVisible(true);

			}
			
		}
		
	}
	
	/**
	 * Steps the cursor one cell at a time until its screen cell equals the touched cell, moving
	 * the map tile by the same amount. Example: screenX 3 and a touch at raw x 300 (tempX 5) take
	 * two steps, so mapX rises by 2 and selectedTile ends at mapX*40.
	 */
	private void moveSelectedTile(){
		while(tempX < screenX){
			screenX--;
			mapX--;
			//Move Selected Tile Over
			selectedTile.setPosition(mapX*40, mapY*40);
		}
		while(tempX > screenX){
			screenX++;
			mapX++;
			//Move Selected Tile Over
			selectedTile.setPosition(mapX*40, mapY*40);
		}
		while(tempY < screenY){
			screenY--;
			mapY--;
			selectedTile.setPosition(mapX*40, mapY*40);
		}
		while(tempY > screenY){
			screenY++;
			mapY++;
			selectedTile.setPosition(mapX*40, mapY*40);
		}
		
		//Scroll the screen when touching the border cells
		if(screenX != 11 && screenX != 0 && screenY != 0 && screenY != 7){
			//check bounds
			if(mapX >= 0 && mapX <= maxX && mapY >= 0 && mapY <= maxY){
				tileSprites[selectedTileType].setVisible(true);
				// The info sprite is swapped only when the terrain type actually changes, so the
				// same sprite is not hidden and shown on every move.
				if(selectedTileType != terrain[mapX][mapY]){
					tileSprites[selectedTileType].setVisible(false);
					selectedTileType = terrain[mapX][mapY];
					tileSprites[selectedTileType].setVisible(true);
					drawTileInfo();
				}
				// Column 6 matches neither test, so onRight keeps its previous value there.
				if(screenX < 6){
					onRight = false;
					//Draw Tile Info
					drawTileInfo();
				}
				else if(screenX > 6){
					onRight = true;
					//Draw Tile Info
					drawTileInfo();
				}
				
				checkForAndDisplayUnit();
			}
			// Scrolling hides every button. A release puts back the button the current state
			// needs: cancel while a unit is selected, hold while it waits to attack.
			if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP){
				if(state == 1)
					cancelButton.setVisible(true);
				if(state == 3)
					holdButton.setVisible(true);
			}
		}
		else{
			tileSprites[selectedTileType].setVisible(false);
			unitSprites[selectedUnitType].setVisible(false);
			cancelButton.setVisible(false);
			holdButton.setVisible(false);
			endturnButton.setVisible(false);

			// Throttles scrolling, so holding a finger at the edge moves the view one tile roughly
			// every 110 ms.
			if(System.currentTimeMillis() - prevTime > 110){
				// Raw-pixel edge tests. Scrolling stops once the cursor's map tile reaches the map
				// border. screenX moves opposite to the camera, so the cursor stays on the same
				// map tile while the view shifts by 40.
				if(pSceneTouchEvent.getMotionEvent().getX() > 687 && mapX < maxX){
					screenX--;
					cameraX+=40;
					//increase x
					prevTime = System.currentTimeMillis();//save time
				}
				else if(pSceneTouchEvent.getMotionEvent().getX() < 33 && mapX > 0){
					screenX++;
					cameraX-=40;
					//decrease x
					prevTime = System.currentTimeMillis();//save time
				}
				
				if(pSceneTouchEvent.getMotionEvent().getY() > 447 && mapY < maxY){
					screenY--;
					cameraY+=40;
					//increase Y
					prevTime = System.currentTimeMillis();//save time
				}
				else if(pSceneTouchEvent.getMotionEvent().getY() < 33 && mapY > 0){
					screenY++;
					cameraY-=40;
					//decrease Y
					prevTime = System.currentTimeMillis();//save time
				}
				
				// Applies the new centre and moves the money text with it, since its position is
				// an offset from the camera.
				mSmoothCamera.setCenter(cameraX, cameraY);
				mScoreText.setPosition(cameraX + 80, cameraY-150);	
			}
			// A release inside a scroll zone still counts as a click, so it gets the same panel
			// refresh as an inner cell.
			if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP){ //this is a click event
				if(state == 1)
					cancelButton.setVisible(true);					
				if(state == 3)
					holdButton.setVisible(true);
				if (mapX <= maxX && mapY <= maxY){
					tileSprites[selectedTileType].setVisible(true);
					if(selectedTileType != terrain[mapX][mapY]){
						tileSprites[selectedTileType].setVisible(false);
						selectedTileType = terrain[mapX][mapY];
						tileSprites[selectedTileType].setVisible(true);
						drawTileInfo();
					}
					if(screenX < 6){
						onRight = false;
						//Draw Tile Info
						drawTileInfo();
					}
					else if(screenX > 6){
						onRight = true;
						//Draw Tile Info
						drawTileInfo();
					}
					
					checkForAndDisplayUnit();
				}	
			}
		}
	}
	
	@Override
	public Engine onLoadEngine() {
		
		// Starts at the origin with maximum camera speeds of 500 in x and y. onLoadScene later
		// limits it to the map bounds.
		this.mSmoothCamera = new SmoothCamera(0,0, CAMERA_WIDTH, CAMERA_HEIGHT, 500, 500, 1);
		
		//tileinfo startup
		TileInfo = new TileData[7];
		// Tables are filled by index, so TileInfo[i] describes terrain type i and UnitInfo[i]
		// describes unit type i.
		TileInfo[0] = new TileData(0);
		TileInfo[1] = new TileData(1);
		TileInfo[2] = new TileData(2);
		TileInfo[3] = new TileData(3);
		TileInfo[4] = new TileData(4);
		TileInfo[5] = new TileData(5);
		TileInfo[6] = new TileData(6);
		
		//unitinfo startup
		UnitInfo = new UnitData[9];
		UnitInfo[0] = new UnitData(0);
		UnitInfo[1] = new UnitData(1);
		UnitInfo[2] = new UnitData(2);
		UnitInfo[3] = new UnitData(3);
		UnitInfo[4] = new UnitData(4);
		UnitInfo[5] = new UnitData(5);
		UnitInfo[6] = new UnitData(6);
		UnitInfo[7] = new UnitData(7);
		UnitInfo[8] = new UnitData(8);

		
		// setNeedsMusic must be enabled here for the MusicFactory call in onLoadResources to work.
		return new Engine( new EngineOptions(true, ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), this.mSmoothCamera).setNeedsMusic(true));

	}

	@Override
	public void onLoadResources() {
		//Music
		try {  
		// A failed music load is only logged. The Viktor.ogg asset is looped for the whole session
		// once played in onLoadScene.
		MusicFactory.setAssetBasePath("mfx/");  
		mMusic = MusicFactory.createMusicFromAsset(this.getMusicManager(), this, "Viktor.ogg");  
		mMusic.setLooping(true);  
		} catch (final IOException e) { 
		Debug.e(e);  
		}
		
		//Menu
		this.mMenuTexture = new Texture(256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);  
 
		this.mMenuMuteTextureRegion = TextureRegionFactory.createFromAsset(this.mMenuTexture, this, "gfx/menu_mute.png", 0, 0);  
		this.mMenuQuitTextureRegion = TextureRegionFactory.createFromAsset(this.mMenuTexture, this, "gfx/menu_quit.png", 0, 50);  
 
		this.mEngine.getTextureManager().loadTexture(this.mMenuTexture);  
		//Menu End
		
		FontFactory.setAssetBasePath("font/");
		mFontTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFont = FontFactory.createFromAsset(mFontTexture, this, "Droid.ttf", 28, true, Color.BLACK);
		mEngine.getTextureManager().loadTexture(mFontTexture);
		mEngine.getFontManager().loadFont(mFont);
		
		
		// Every region below is packed into this one 1024 by 1024 texture at fixed offsets. Unit
		// strips use row 40 in 80-pixel slots of two 40-pixel frames, info panels use rows 80 and
		// 120 in 100-pixel steps, buttons row 160, health row 240 and the menu row 280. New art
		// must go in an unused area.
		this.mTexture = new Texture(1024, 1024, TextureOptions.DEFAULT);
		this.mSelectedRegion = TextureRegionFactory.createFromAsset(this.mTexture, this, "tmx/selectedtile.png", 0, 0);
			
		this.mBasicInfantry =  TextureRegionFactory.createTiledFromAsset(this.mTexture, this, "units/BasicInfantry.png", 0, 40, 2, 1);
		this.mRanged =  TextureRegionFactory.createTiledFromAsset(this.mTexture, this, "units/Archer.png", 80, 40, 2, 1);
		this.mMedMounted = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, "units/Knight.png", 160, 40, 2, 1);
		this.mHvyMounted = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, "units/HeavyKnight.png", 240, 40, 2, 1);
		this.mScout = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, "units/raven.png", 720, 40, 2, 1);
		
		this.mBasicInfantry2 =  TextureRegionFactory.createTiledFromAsset(this.mTexture, this, "units/BasicInfantry2.png", 320, 40, 2, 1);
		this.mRanged2 =  TextureRegionFactory.createTiledFromAsset(this.mTexture, this, "units/Archer2.png", 400, 40, 2, 1);
		this.mMedMounted2 = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, "units/Knight2.png", 480, 40, 2, 1);
		this.mHvyMounted2 = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, "units/HeavyKnight2.png", 560, 40, 2, 1);
		this.mScout2 = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, "units/raven2.png", 640, 40, 2, 1);
		this.mSiege = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, "units/Siege.png", 800, 40, 2, 1);
		this.mSiege2 = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, "units/Siege2.png", 880, 40, 2, 1);

		this.mHvyInfantry =  TextureRegionFactory.createTiledFromAsset(this.mTexture, this, "units/HeavyInfantry.png", 880, 600, 2, 1);
		this.mHvyInfantry2 =  TextureRegionFactory.createTiledFromAsset(this.mTexture, this, "units/HeavyInfantry2.png", 880, 640, 2, 1);

		this.mMedievalBuilding = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, "units/medievalbuilding.png", 800, 300, 1, 1);  
		this.mVikingBuilding = TextureRegionFactory.createTiledFromAsset(this.mTexture, this, "units/vikingbuilding.png", 880, 300, 1, 1);  

		this.m0tileinfo = TextureRegionFactory.createFromAsset(this.mTexture, this, "tileinfo/0grass.png", 0, 80);
		this.m1tileinfo = TextureRegionFactory.createFromAsset(this.mTexture, this, "tileinfo/1road.png", 100, 80);
		this.m2tileinfo = TextureRegionFactory.createFromAsset(this.mTexture, this, "tileinfo/2forest.png", 200, 80);
		this.m3tileinfo = TextureRegionFactory.createFromAsset(this.mTexture, this, "tileinfo/3sea.png", 300, 80);
		this.m4tileinfo = TextureRegionFactory.createFromAsset(this.mTexture, this, "tileinfo/4mountain.png", 400, 80);
		this.m5tileinfo = TextureRegionFactory.createFromAsset(this.mTexture, this, "tileinfo/5impassable.png", 500, 80);
		this.m6tileinfo = TextureRegionFactory.createFromAsset(this.mTexture, this, "tileinfo/6building.png", 600, 80);

		this.m0unitinfo = TextureRegionFactory.createFromAsset(this.mTexture, this, "unitinfo/0basicinfantry.png", 0, 120);
		this.m1unitinfo = TextureRegionFactory.createFromAsset(this.mTexture, this, "unitinfo/1heavyinfantry.png", 100, 120);
		this.m2unitinfo = TextureRegionFactory.createFromAsset(this.mTexture, this, "unitinfo/2scout.png", 200, 120);
		this.m3unitinfo = TextureRegionFactory.createFromAsset(this.mTexture, this, "unitinfo/3mediummounted.png", 300, 120);
		this.m4unitinfo = TextureRegionFactory.createFromAsset(this.mTexture, this, "unitinfo/4heavymounted.png", 400, 120);
		this.m5unitinfo = TextureRegionFactory.createFromAsset(this.mTexture, this, "unitinfo/5ranged.png", 500, 120);
		this.m6unitinfo = TextureRegionFactory.createFromAsset(this.mTexture, this, "unitinfo/6siege.png", 600, 120);

		m0health = TextureRegionFactory.createFromAsset(this.mTexture, this, "health/0.png", 0, 240);
		m1health = TextureRegionFactory.createFromAsset(this.mTexture, this, "health/1.png", 40, 240);
		m2health = TextureRegionFactory.createFromAsset(this.mTexture, this, "health/2.png", 80, 240);
		m3health = TextureRegionFactory.createFromAsset(this.mTexture, this, "health/3.png", 120, 240);
		m4health = TextureRegionFactory.createFromAsset(this.mTexture, this, "health/4.png", 160, 240);
		m5health = TextureRegionFactory.createFromAsset(this.mTexture, this, "health/5.png", 200, 240);
		m6health = TextureRegionFactory.createFromAsset(this.mTexture, this, "health/6.png", 240, 240);
		m7health = TextureRegionFactory.createFromAsset(this.mTexture, this, "health/7.png", 280, 240);
		m8health = TextureRegionFactory.createFromAsset(this.mTexture, this, "health/8.png", 320, 240);
		m9health = TextureRegionFactory.createFromAsset(this.mTexture, this, "health/9.png", 360, 240);

		
		this.mcancelbutton = TextureRegionFactory.createFromAsset(this.mTexture, this, "buttons/cancelbutton.png", 0, 160);
		this.mendturnbutton = TextureRegionFactory.createFromAsset(this.mTexture, this, "buttons/endturnbutton.png", 80, 160);
		this.mholdbutton = TextureRegionFactory.createFromAsset(this.mTexture, this, "buttons/holdbutton.png", 160, 160);
		this.munitcreatemenu = TextureRegionFactory.createFromAsset(this.mTexture, this, "buttons/CreateMenu.png", 0, 280);
		this.mconfirmendturnbutton = TextureRegionFactory.createFromAsset(this.mTexture, this, "buttons/confirmend.png", 400, 280);
		
		// Loaded only after all regions are defined on it.
		this.mEngine.getTextureManager().loadTexture(this.mTexture);
		
		// HUD sprites are created here but attached to the scene and hidden in onLoadScene.
		cancelButton = new Sprite(0, 0, this.mcancelbutton);
		createmenu = new Sprite(40, 40, this.munitcreatemenu);
		holdButton = new Sprite(0, 0, this.mholdbutton);
		endturnButton = new Sprite(0, 0, this.mendturnbutton);
		confirmendturnButton = new Sprite(0, 0, this.mconfirmendturnbutton);

		selectedTile = new Sprite(0, 0, this.mSelectedRegion);

		tileSprites[0] = new Sprite(380, 280, this.m0tileinfo);  
		tileSprites[1] = new Sprite(380, 280, this.m1tileinfo);  
		tileSprites[2] = new Sprite(380, 280, this.m2tileinfo);  
		tileSprites[3] = new Sprite(380, 280, this.m3tileinfo);  
		tileSprites[4] = new Sprite(380, 280, this.m4tileinfo);  
		tileSprites[5] = new Sprite(380, 280, this.m5tileinfo);  
		tileSprites[6] = new Sprite(380, 280, this.m6tileinfo);  
		
		unitSprites[0] = new Sprite(380, 240, this.m0unitinfo);  
		unitSprites[1] = new Sprite(380, 240, this.m1unitinfo);  
		unitSprites[2] = new Sprite(380, 240, this.m2unitinfo);  
		unitSprites[3] = new Sprite(380, 240, this.m3unitinfo);  
		unitSprites[4] = new Sprite(380, 240, this.m4unitinfo);  
		unitSprites[5] = new Sprite(380, 240, this.m5unitinfo);  
		unitSprites[6] = new Sprite(380, 240, this.m6unitinfo);  
		
	}
	
	@Override
	public Scene onLoadScene() {
		// The order matters: the menu needs the regions from onLoadResources, the grids need
		// maxX/maxY from the map layer, and the HUD is attached after the map and overlays so it
		// draws on top.
		this.mMusic.play();  
		this.createMenuScene();
		final Scene scene = new Scene(2);
		
		players = new player[numPlayers];
		
		for(int i = 0; i < numPlayers; i++)
			players[i] = new player(i);
		
		/* Load the .tmx file. */
		try {
			// The tile property listener does nothing, so the TMX map serves only as the
			// background layer. A load failure is only logged.
			final TMXLoader tmxLoader = new TMXLoader(this, this.mEngine.getTextureManager(), TextureOptions.BILINEAR_PREMULTIPLYALPHA, new TMXLoader.ITMXTilePropertiesListener() {
				@Override
				public void onTMXTileWithPropertiesCreated(final TMXTiledMap pTMXTiledMap, final TMXLayer pTMXLayer, final TMXTile pTMXTile, final TMXProperties<TMXTileProperty> pTMXTileProperties) { }
			});
			this.mTMXTiledMap = tmxLoader.loadFromAsset(this, "tmx/demoMap.tmx");
		} catch (TMXLoadException tmxle) {
			Debug.e(tmxle);
		}
		
		//Background picture (in TMX file)
	    final TMXLayer tmxLayer = this.mTMXTiledMap.getTMXLayers().get(0);  
	    scene.getFirstChild().attachChild(tmxLayer);
		
		// The text's capacity is the length of "Money: XXXXX", 12 characters, which leaves room
		// for a five-digit amount after "Money: ".
		mScoreText = new ChangeableText(5, 5, this.mFont, "Money:" + players[currentTeam].money, "Money: XXXXX".length());
		mScoreText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		mScoreText.setAlpha(0.5f);
		scene.getChild(LAYER_SCORE).attachChild(mScoreText);
		mScoreText.setText("Money: " + players[currentTeam].money);
		
		// Camera Bounds are based on the Map size
		this.mSmoothCamera.setBounds(0, tmxLayer.getWidth(), 0, tmxLayer.getHeight());
		// Layer pixels divided by 40 give the tile count, and the decrement turns it into the last
		// index. Example: a 600-pixel-wide layer gives 15 columns and maxX 14. The terrain writes
		// below reach column 14 and row 12, so the map must be at least 15 by 13 tiles.
		maxX = (int)(tmxLayer.getWidth()/40);
		maxY = (int)(tmxLayer.getHeight()/40);
		maxX--;
		maxY--;
		
		// Read back after setBounds so the stored centre matches where the camera actually sits.
		cameraX = this.mSmoothCamera.getCenterX();
		cameraY = this.mSmoothCamera.getCenterY();
		
		this.mSmoothCamera.setBoundsEnabled(true);
		
		// One overlay per tile, placed at i*40, j*40 and attached after the map layer so it draws
		// above it.
		OverShield = new Rectangle[maxX+1][maxY+1]; 

		for(int i=0; i<=maxX; i++){
			for(int j=0; j<=maxY; j++){
				OverShield[i][j] = new Rectangle(i*40, j*40, 40, 40);
				OverShield[i][j].setColor(1.0f, 0f, 0f,0.25f);
				OverShield[i][j].setVisible(false);
				scene.attachChild(OverShield[i][j]);
			}
		}
		
		// Every tile starts as grass (0) and is then painted in order forest, road, water,
		// special. A later write wins: [6][12] ends as water, not forest, and [10][9] ends as a
		// building site, not road.
		terrain = new int[maxX+1][maxY+1]; 

		for(int i=0; i<=maxX; i++){
			for(int j=0; j<=maxY; j++){
				terrain[i][j]=0; // grass type
			}
		}

		// tree line
		terrain[0][0]=2;
		terrain[0][1]=2;
		terrain[0][4]=2;
		for(int i=6; i<=12; i++)
			terrain[0][i]=2;
		terrain[1][0]=2;
		terrain[1][6]=2;
		terrain[1][11]=2;
		terrain[1][12]=2;
		terrain[2][12]=2;
		terrain[3][3]=2;
		terrain[3][10]=2;
		terrain[4][0]=2;
		terrain[4][6]=2;
		terrain[4][7]=2;
		terrain[5][0]=2;
		for(int i=4; i<=7; i++)
			terrain[5][i]=2;
		terrain[6][0]=2;
		for(int i=4; i<=7; i++)
			terrain[6][i]=2;
		terrain[6][12]=2;
		terrain[7][0]=2;
		for(int i=3; i<=5; i++)
			terrain[7][i]=2;
		terrain[8][0]=2;
		terrain[8][4]=2;
		terrain[8][5]=2;
		terrain[8][8]=2;
		terrain[8][12]=2;
		
		for(int i=8; i<=14; i++)
			terrain[i][12]=2;
		
		terrain[9][3]=2;
		terrain[10][3]=2;
		terrain[10][4]=2;
		terrain[10][6]=2;
		terrain[11][2]=2;
		terrain[11][9]=2;
		terrain[13][0]=2;
		terrain[13][7]=2;
		terrain[14][0]=2;
		terrain[14][1]=2;
		terrain[14][2]=2;
		terrain[14][3]=2;
		for(int i=8;i<=12;i++)
			terrain[14][i]=2;
		
		// roads
		for(int i=2; i<=4; i++)
			terrain[i][1]=1;
		for(int i=7; i<=12; i++)
			terrain[i][1]=1;
		terrain[1][2]=1;
		for(int i=4; i<=7; i++)
			terrain[i][2]=1;
		terrain[12][2]=1;
		terrain[1][3]=1;
		terrain[12][3]=1;
		for(int i=1; i<=3; i++)
			terrain[i][4]=1;
		for(int i=12; i<=13; i++)
			terrain[i][4]=1;
		terrain[3][5]=1;
		terrain[13][5]=1;
		terrain[3][6]=1;
		terrain[12][6]=1;
		terrain[13][6]=1;
		terrain[2][7]=1;
		terrain[3][7]=1;
		terrain[7][7]=1;
		terrain[8][7]=1;
		terrain[8][9]=1;
		terrain[9][7]=1;
		terrain[12][7]=1;
		terrain[1][8]=1;
		terrain[2][8]=1;
		terrain[7][8]=1;
		terrain[9][8]=1;
		terrain[12][8]=1;
		terrain[13][8]=1;
		terrain[1][9]=1;
		terrain[7][9]=1;
		terrain[9][9]=1;
		terrain[10][9]=1;
		terrain[13][9]=1;
		terrain[1][10]=1;
		terrain[2][10]=1;
		terrain[5][10]=1;
		terrain[6][10]=1;
		terrain[7][10]=1;
		terrain[10][10]=1;
		terrain[13][10]=1;
		for(int i=2;i<=5;i++)
			terrain[i][11]=1;
		for(int i=10;i<=12;i++)
			terrain[i][11]=1;
		
		// Water
		for(int i=4; i<=6; i++)
			for(int j=5; j<=8; j++)
				terrain[i][j]=3;
		terrain[6][4]=3;
		terrain[7][4]=3;
		terrain[7][5]=3;
		terrain[7][6]=3;
		terrain[8][4]=3;
		terrain[8][5]=3;
		terrain[10][0]=3;
		terrain[11][0]=3;
		terrain[4][12]=3;
		terrain[5][12]=3;
		terrain[6][12]=3;
		
		//specials
		terrain[1][1]=6;
		terrain[13][11]=6;
		terrain[5][2]=6;
		terrain[10][9]=6;
		
		
		// -1 marks an empty tile in both grids, and every occupancy test compares against it.
		units = new int[maxX+1][maxY+1];
		for(int i=0; i<=maxX; i++){
			for(int j=0; j<=maxY; j++){
				units[i][j]=-1;
			}
		}
		buildings = new int[maxX+1][maxY+1];
		for(int i=0; i<=maxX; i++){
			for(int j=0; j<=maxY; j++){
				buildings[i][j]=-1;
			}
		}
		
		// Ids 0 to 3 here must match the buildingmap keys registered below.
		buildings[1][1]=0;
		buildings[13][11]=1;
		buildings[5][2]=2;
		buildings[10][9]=3;
		
		// Called twice per player, once for each of the two starting buildings it owns below.
		players[0].captureBuilding();
		players[0].captureBuilding();
		
		players[1].captureBuilding();
		players[1].captureBuilding();
		
		// Team 0 gets the Viking art at (1,1) and (5,2). Team 1 gets the medieval art at (13,11)
		// and (10,9).
		buildingmap.put(new Integer(0), new Building(0, 0, 0, 1, 1, this.mVikingBuilding)); //ID, team, type, x, y, TextureRegion
		buildingmap.put(new Integer(1), new Building(1, 1, 0, 13, 11, this.mMedievalBuilding));
		buildingmap.put(new Integer(2), new Building(2, 0, 0, 5, 2, this.mVikingBuilding));
		buildingmap.put(new Integer(3), new Building(3, 1, 0, 10, 9, this.mMedievalBuilding));
		// Building sprites go into the map layer, which keeps them under the overlays and HUD.
		for(int i = 0; i < 4; i++)
			scene.getFirstChild().attachChild(buildingmap.get(i).sprite);

		scene.attachChild(cancelButton);
		scene.attachChild(createmenu);
		scene.attachChild(holdButton);
		scene.attachChild(endturnButton);
		scene.attachChild(confirmendturnButton);
		
		confirmendturnButton.setVisible(false);
		cancelButton.setVisible(false);
		createmenu.setVisible(false);
		holdButton.setVisible(false);
		endturnButton.setVisible(false);
		
		for(int i=0; i<tileSprites.length; i++){
			scene.attachChild(tileSprites[i]);
			tileSprites[i].setVisible(false);
		}
		for(int i=0; i<unitSprites.length; i++){
			scene.attachChild(unitSprites[i]);
			unitSprites[i].setVisible(false);
		}
		
		// Attached last, so the cursor draws above everything else.
		scene.attachChild(selectedTile);
		
		//Provide money for buildings
		players[currentTeam].money = players[currentTeam].buildingTotal * 10;
		mScoreText.setText("Money: " + players[currentTeam].money);
		mScoreText.setPosition(cameraX + 80, cameraY-150);	
				
		scene.setOnSceneTouchListener(new IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent tEvent) {
				pSceneTouchEvent = tEvent;
				tempX = (int)pSceneTouchEvent.getMotionEvent().getX()/60;
				tempY = (int)pSceneTouchEvent.getMotionEvent().getY()/60;
				
				switch(state){
					//free roaming unit state
					case 0: //state
						endturnButton.setVisible(true);
						// Only an up is treated as a click.
						if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN){
							moveSelectedTile(); 
						}
						else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_MOVE) { //drag
							moveSelectedTile();
						}
						else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) { //click
							moveSelectedTile();
							
							//check if end turn event occurred
							if(tempX > 9 && tempX < 12 && tempY > 1 && tempY < 4){ //end turn
								confirmendturnButton.setPosition(cameraX - 40, cameraY - 40);
								confirmendturnButton.setVisible(true);
                                state = 4;
							}

							else if (mapX <= maxX && mapY <= maxY){
								// Only an active unit of the current team can be selected.
								// Selecting it highlights its reach and clears any pending
								// destination.
								if((units[mapX][mapY] != -1)){
									if(unitmap.get(units[mapX][mapY]).teamID == currentTeam && unitmap.get(units[mapX][mapY]).active == true){
										showmovement();
										prevX = -1;
										prevY = -1;
										cancelButton.setVisible(true);
										endturnButton.setVisible(false);
										state = 1;
									}
								} 
								
								//if building is on current player team, construction menu
								if(buildings[mapX][mapY] != -1 && buildingmap.get(buildings[mapX][mapY]).teamID == currentTeam && units[mapX][mapY] == -1){
										createmenu.setVisible(true);
										cancelButton.setVisible(true);
										buildingX = mapX;
										buildingY = mapY;
										endturnButton.setVisible(false);
										state = 2;
								}
							}
						}	
					break;
					
					//unit selected, highlighting accessable tiles
					case 1: //state
						if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN){
							moveSelectedTile();
						}
						else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_MOVE) { //drag
							moveSelectedTile();
						}
						else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) { //click
							// The cancel zone covers cells 10 and up across, rows 4 to 5.
							// Cancelling clears the highlights and returns to free roaming.
							if(tempX > 9 && tempY > 3 && tempY < 6){ //cancelbutton
								resetOverShield();
								state = 0;
								cancelButton.setVisible(false);
							}
							else{
								moveSelectedTile();
								if (mapX <= maxX && mapY <= maxY){
									// Only highlighted tiles are legal destinations. A first tap
									// stores the tile in prevX/prevY, and a second tap on it
									// performs the move.
									if(OverShield[mapX][mapY].isVisible()){
										if(mapX == prevX && mapY == prevY){
											//STEP 1: tell unit to move to new location
											unitmap.get(originUnitID).move(mapX, mapY);
											
											//STEP 1.5: if on building and building is enemy unit, capture building
											if(terrain[mapX][mapY] == 6 && buildingmap.get(buildings[mapX][mapY]).teamID != currentTeam){
												//transfer ownership of building from team to current team
												//check for defeat of any teams
												if(currentTeam == 0){
													Toast.makeText(getBaseContext(), "CAPTURE 0", Toast.LENGTH_SHORT).show();
													
													buildingmap.get(buildings[mapX][mapY]).sprite.setVisible(false);
													buildingmap.get(buildings[mapX][mapY]).changeOwnership(currentTeam,mVikingBuilding);
													scene.getFirstChild().attachChild(buildingmap.get(buildings[mapX][mapY]).sprite);
													
													players[0].captureBuilding();
													players[1].loseBuilding();
													if(players[1].defeat() == true){
														Toast.makeText(getBaseContext(), "PLAYER 2 DEFEATED", Toast.LENGTH_SHORT).show();
													}
												}
												else{
													Toast.makeText(getBaseContext(), "CAPTURE 1", Toast.LENGTH_SHORT).show();
													
													buildingmap.get(buildings[mapX][mapY]).sprite.setVisible(false);
													buildingmap.get(buildings[mapX][mapY]).changeOwnership(currentTeam,mMedievalBuilding);
													scene.getFirstChild().attachChild(buildingmap.get(buildings[mapX][mapY]).sprite);

													players[1].captureBuilding();
													players[0].loseBuilding();
													if(players[0].defeat() == true){
														Toast.makeText(getBaseContext(), "PLAYER 1 DEFEATED", Toast.LENGTH_SHORT).show();
													}
												}
											}
											
											//STEP 2: if moved to new tile, show target locations
											cancelButton.setVisible(false);
											// Target is expected to update targetCount. The branch
											// below reads it to decide whether the unit may still
											// attack.
											unitmap.get(originUnitID).Target(mapX, mapY); //will show
											
											// With nothing in range, the unit's action ends at
											// once: it is made inactive and the highlights are
											// cleared.
											if(targetCount <= 0){
                                                state = 0;
                                                unitmap.get(originUnitID).makeInactive();
                                                resetOverShield();												
											}
											else{
												holdButton.setVisible(true);
												if(state == 1){
                                                state = 3;
                                                }
												
												// Stored so the attack in state 3 knows the terrain
												// the attacker stands on.
												originTileID = terrain[mapX][mapY];

											}
										}
										else{
											prevX = mapX;
											prevY = mapY;
										}
									}
								}
							}
						}
						break;
					//constructing/buying units
					case 2: //state
						// The menu grid is read from screen cells. Column 1 to 5, rows 1 to 4 buys
						// types 0, 1, 3 and 4. Column 6 to 10, rows 1 to 3 buys types 2, 5 and 6.
						// Example: a tap at raw (400,130) is cell (6,2) and buys type 5. Any
						// purchase attempt closes the menu and returns to state 0, whether or not
						// it was afforded.
						if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP){ //click
							if(tempX > 9 
									&& tempY > 3
									&& tempY < 6){ //cancel button
								state = 0;
								cancelButton.setVisible(false);
								createmenu.setVisible(false);
							}
							//Specific Units
							
							//First Row
							else if(tempX > 0
										&& tempX < 6
											&& tempY == 1){ //Unit 1           
								//Check if unit can be purchased
									if(UnitInfo[0].cost <= players[currentTeam].money){
										// The team picks the art: team 0 uses the first texture
										// set and team 1 the "2" variants.
										if(currentTeam == 0){
									      unitmap.put(new Integer(unitCount), new Unit(unitCount, currentTeam, 0, buildingX, buildingY, mBasicInfantry));
										}
										else if(currentTeam == 1){
											unitmap.put(new Integer(unitCount), new Unit(unitCount, currentTeam, 0, buildingX, buildingY, mBasicInfantry2));
										}
										// The new unit was stored under unitCount, so this lookup
										// finds it only if unitCount has moved one past the id it
										// was created with.
										scene.attachChild(unitmap.get(unitCount-1).sprite);
										players[currentTeam].money = players[currentTeam].money - UnitInfo[0].cost;
									}
									else{ //cant afford
										Toast.makeText(getBaseContext(), "You cannot afford that.", Toast.LENGTH_SHORT).show();
									}
								createmenu.setVisible(false);
								cancelButton.setVisible(false);
								state = 0;		
							}
							else if(tempX > 0
										&& tempX < 6
											&& tempY == 2){ //Unit 2
								
								if(UnitInfo[1].cost <= players[currentTeam].money){
									if(currentTeam == 0){
								      unitmap.put(new Integer(unitCount), new Unit(unitCount, currentTeam, 1, buildingX, buildingY, mHvyInfantry));
									}
									else if(currentTeam == 1){
										unitmap.put(new Integer(unitCount), new Unit(unitCount, currentTeam, 1, buildingX, buildingY, mHvyInfantry2));
									}
									scene.attachChild(unitmap.get(unitCount-1).sprite);
									players[currentTeam].money = players[currentTeam].money - UnitInfo[1].cost;
								}
								else{ //cant afford
									Toast.makeText(getBaseContext(), "You cannot afford that.", Toast.LENGTH_SHORT).show();
								}
								createmenu.setVisible(false);
								cancelButton.setVisible(false);
								state = 0;	
														
							}
							else if(tempX > 0
										&& tempX < 6
											&& tempY == 3){ //Unit 3	
								if(UnitInfo[3].cost <= players[currentTeam].money){
									if(currentTeam == 0){
								      unitmap.put(new Integer(unitCount), new Unit(unitCount, currentTeam, 3, buildingX, buildingY, mMedMounted));
									}
									else if(currentTeam == 1){
										unitmap.put(new Integer(unitCount), new Unit(unitCount, currentTeam, 3, buildingX, buildingY, mMedMounted2));
									}
									scene.attachChild(unitmap.get(unitCount-1).sprite);
									players[currentTeam].money = players[currentTeam].money - UnitInfo[3].cost;
								}
								else{ //cant afford
									Toast.makeText(getBaseContext(), "You cannot afford that.", Toast.LENGTH_SHORT).show();
								}
								createmenu.setVisible(false);
								cancelButton.setVisible(false);
								state = 0;
								                 
							}
							else if(tempX > 0
										&& tempX < 6
											&& tempY == 4){ //Unit 4
								
								if(UnitInfo[4].cost <= players[currentTeam].money){
									if(currentTeam == 0){
								      unitmap.put(new Integer(unitCount), new Unit(unitCount, currentTeam, 4, buildingX, buildingY, mHvyMounted));
									}
									else if(currentTeam == 1){
										unitmap.put(new Integer(unitCount), new Unit(unitCount, currentTeam, 4, buildingX, buildingY, mHvyMounted2));
									}
									scene.attachChild(unitmap.get(unitCount-1).sprite);
									players[currentTeam].money = players[currentTeam].money - UnitInfo[4].cost;
								}
								else{ //cant afford
									Toast.makeText(getBaseContext(), "You cannot afford that.", Toast.LENGTH_SHORT).show();
								}
								createmenu.setVisible(false);
								cancelButton.setVisible(false);
								state = 0;		
							}
							
							//Second Row
							else if(tempX > 5
									&& tempX < 11
										&& tempY == 1){ //Unit 5
								
								if(UnitInfo[2].cost <= players[currentTeam].money){
									if(currentTeam == 0){
								      unitmap.put(new Integer(unitCount), new Unit(unitCount, currentTeam, 2, buildingX, buildingY, mScout));
									}
									else if(currentTeam == 1){
										unitmap.put(new Integer(unitCount), new Unit(unitCount, currentTeam, 2, buildingX, buildingY, mScout2));
									}
									scene.attachChild(unitmap.get(unitCount-1).sprite);
									players[currentTeam].money = players[currentTeam].money - UnitInfo[2].cost;
								}
								else{ //cant afford
									Toast.makeText(getBaseContext(), "You cannot afford that.", Toast.LENGTH_SHORT).show();
								}
								createmenu.setVisible(false);
								cancelButton.setVisible(false);
								state = 0;		
							}
							else if(tempX > 5
									&& tempX < 11
										&& tempY == 2){ //Unit 6
								
								
								if(UnitInfo[5].cost <= players[currentTeam].money){
									if(currentTeam == 0){
								      unitmap.put(new Integer(unitCount), new Unit(unitCount, currentTeam, 5, buildingX, buildingY, mRanged));
									}
									else if(currentTeam == 1){
										unitmap.put(new Integer(unitCount), new Unit(unitCount, currentTeam, 5, buildingX, buildingY, mRanged2)); //ranged unit 2
									}
									scene.attachChild(unitmap.get(unitCount-1).sprite);
									players[currentTeam].money = players[currentTeam].money - UnitInfo[5].cost;
								}
								else{ //cant afford
									Toast.makeText(getBaseContext(), "You cannot afford that.", Toast.LENGTH_SHORT).show();
								}
								createmenu.setVisible(false);
								cancelButton.setVisible(false);
								state = 0;		
							}
							else if(tempX > 5
									&& tempX < 11
										&& tempY == 3){ //Unit 7
								
								if(UnitInfo[6].cost <= players[currentTeam].money){
									if(currentTeam == 0){
								      unitmap.put(new Integer(unitCount), new Unit(unitCount, currentTeam, 6, buildingX, buildingY, mSiege));
									}
									else if(currentTeam == 1){
										unitmap.put(new Integer(unitCount), new Unit(unitCount, currentTeam, 6, buildingX, buildingY, mSiege2));
									}
									scene.attachChild(unitmap.get(unitCount-1).sprite);
									players[currentTeam].money = players[currentTeam].money - UnitInfo[6].cost;
								}
								else{ //cant afford
									Toast.makeText(getBaseContext(), "You cannot afford that.", Toast.LENGTH_SHORT).show();
								}
								createmenu.setVisible(false);
								cancelButton.setVisible(false);
								state = 0;		
							}
							//unitbuilt then state = 0
							
						} 
						// Runs for every touch in state 2, so the shown money always reflects the
						// last purchase.
						mScoreText.setText("Money: " + players[currentTeam].money);
						mScoreText.setPosition(cameraX + 80, cameraY-150);
						
						break;

					case 3:
						// The cursor follows every action in this state, not only a release.
						moveSelectedTile();
						if(pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP){ //click
							// The hold zone (cells 10 and up across, rows 2 to 3) ends the unit's
							// action without attacking.
							if(tempX > 9 
									&& tempY > 1
									&& tempY < 4){ //hold unit
								unitmap.get(originUnitID).makeInactive();
								resetOverShield();
								holdButton.setVisible(false);
                                state = 0;
							}
							else if(OverShield[mapX][mapY].isVisible() && units[mapX][mapY] >= 0 && originUnitID >= 0){//valid attack area
                                // Per the inline notes, Battle returns 0 when both units survive,
                                // 1 when the attacker died and 2 when the target died. Every
                                // outcome makes the attacker inactive, clears the highlights and
                                // returns to state 0.
                                int result = unitmap.get(originUnitID).Battle(unitmap.get(units[mapX][mapY]) , terrain[mapX][mapY], originTileID);//run the battle function
                                
                            	if(result == 0){
                                    state = 0;
                                    unitmap.get(originUnitID).makeInactive();
                                    resetOverShield();
                                }
                            	else if(result == 1){ //attacker died
                                    state = 0;
                                    resetOverShield(); //clean up map
                                    unitmap.get(originUnitID).makeInactive(); //deactivate anyway

                            		removeUnit(unitmap.get(originUnitID)); //remove the unit (with text output)
                                }
                            	else if(result == 2){ //target died
                                    state = 0;
                                    unitmap.get(originUnitID).makeInactive(); //deactivate anyway
                                    resetOverShield();

                            		removeUnit(unitmap.get(units[mapX][mapY])); //remove the unit (with text output)
                                }
								
							}
							
						}
					break;
					
					case 4:
						// No action filter is applied here, so any touch in the zone counts. Cells
						// 5 to 7 across on row 4 confirm, and row 5 backs out.
						if(tempX > 4
								&& tempX < 8
									&& tempY == 4){ //confirm end turn
                            confirmendturnButton.setVisible(false);
							endTurn();
							
							// currentTeam has already been switched by endTurn and is zero-based,
							// so team 0 is announced as "Player 1". The toast uses the custom
							// toast_layout view.
							if(currentTeam == 0){
	                            LayoutInflater inflater = getLayoutInflater();
	                            View layout = inflater.inflate(R.layout.toast_layout,
	                              (ViewGroup) findViewById(R.id.toast_layout_root));
	
	                            TextView text = (TextView) layout.findViewById(R.id.text);
	                            text.setText("Player 1's Turn");
	
	                            Toast toast = new Toast(getApplicationContext());
	                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
	                            toast.setDuration(Toast.LENGTH_LONG);
	                            toast.setView(layout);
	                            toast.show();
							}
							else{
	                            LayoutInflater inflater = getLayoutInflater();
	                            View layout = inflater.inflate(R.layout.toast_layout,
	                              (ViewGroup) findViewById(R.id.toast_layout_root));
	
	                            TextView text = (TextView) layout.findViewById(R.id.text);
	                            text.setText("Player 2's Turn");
	
	                            Toast toast = new Toast(getApplicationContext());
	                            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
	                            toast.setDuration(Toast.LENGTH_LONG);
	                            toast.setView(layout);
	                            toast.show();
							}
                            
                            state = 0;
						}
						
						else if(tempX > 4
								&& tempX < 8
									&& tempY == 5){ //back out of ending the turn
                            confirmendturnButton.setVisible(false);

							state = 0;
						}
					break;
				}
				
				// Every touch is reported as handled.
				return true;
			}
		});
		return scene;
	}

	@Override
	public void onLoadComplete() {
	}
	
	///////////
	//MAIN MENU
	///////////
	@Override  
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {  
		// The menu key opens the menu child scene, or closes it if it is already open. The back
		// key closes an open menu. Either key returns true, so back never reaches the default
		// handler here.
		final Scene mMainScene = this.mEngine.getScene();
		if(pKeyCode == KeyEvent.KEYCODE_MENU && pEvent.getAction() == KeyEvent.ACTION_DOWN) {  
			if(mMainScene.hasChildScene()) {  
				/* Remove the menu and reset it. */  
				this.mMenuScene.back();  
			} else {  
				/* Attach the menu. */  
				mMainScene.setChildScene(this.mMenuScene, false, true, true);
			}  
			return true;  
		} else if(pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			if(mMainScene.hasChildScene()) { 
				this.mMenuScene.back(); 
				return true;  
			} else {  	  
				return true;  
			}  
		} else {  
			return super.onKeyDown(pKeyCode, pEvent);  
		}  
	}  

	/**
	 * Depends on the regions from onLoadResources and on mSmoothCamera, so it runs from
	 * onLoadScene rather than earlier.
	 */
	protected void createMenuScene() {  
		this.mMenuScene = new MenuScene(this.mSmoothCamera);  
 
		final SpriteMenuItem muteMenuItem = new SpriteMenuItem(menu_mute, this.mMenuMuteTextureRegion);  
		muteMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);  
		this.mMenuScene.addMenuItem(muteMenuItem);  

		final SpriteMenuItem quitMenuItem = new SpriteMenuItem(MENU_QUIT, this.mMenuQuitTextureRegion);  
		quitMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);  
		this.mMenuScene.addMenuItem(quitMenuItem);

		this.mMenuScene.buildAnimations();  
		this.mMenuScene.setBackgroundEnabled(false);  
		this.mMenuScene.setOnMenuItemClickListener(this);  
	}  

	/**
	 * Mute toggles the music volume between 0 and 100 by testing for exactly 0. Quit ends the
	 * process.
	 */
	@Override  
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {  
		switch(pMenuItem.getID()) {  
		  
		case menu_mute: 
			if(mMusic.getVolume() == 0)  {
				mMusic.setVolume(100);
			} else{
				mMusic.setVolume(0);
			}
			return true;  
		case MENU_QUIT:  
			android.os.Process.killProcess(android.os.Process.myPid());  
			finish();  
			return true;  
		default:  
			return false;  
		}  
	}   	
	/**
	 * Hides the dead unit's sprite, detaches it from the active scene and calls destroy. It then
	 * asks the unit's team whether it is defeated, announcing the defeat with a one-based player
	 * number or a plain removal message otherwise.
	 */
	public void removeUnit(Unit dead){
		final Scene thisScene = this.mEngine.getScene();
		dead.sprite.setVisible(false);
		
		thisScene.detachChild(dead.sprite);
		dead.destroy();

		if(players[dead.teamID].defeat() == true){
			Toast.makeText(getBaseContext(), "PLAYER " + (dead.teamID+1) + " DEFEATED", Toast.LENGTH_SHORT).show();
		}
		else{
			Toast.makeText(getBaseContext(), "REMOVE UNIT", Toast.LENGTH_SHORT).show();
		}

	}
}
