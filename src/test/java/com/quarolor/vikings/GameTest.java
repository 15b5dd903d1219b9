/*
 * Robolectric tests that start the app's launcher activity as Game and play it the way a user
 * would, through touches on its window and key presses. They then check Game's static board,
 * players, sprites and toasts. Before each test, launch() resets the statics and only then builds
 * the activity, so each test starts from the freshly loaded map. The helpers turn cell coordinates
 * into pixel touches, reach private members by reflection, and put active units on the board
 * without buying them.
 */
package com.quarolor.vikings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** Launches Game and plays it through touches on its view (cells of 60 pixels) and keys. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private Game game;

	@Before
	public void launch() throws Exception {
		// Game keeps its state in statics, which outlive a launch in the test JVM.
		Game.unitmap.clear();
		Game.currentTeam = 0;
		Game.unitCount = 0;
		for(String name : new String[] {"state", "mapX", "mapY", "screenX", "screenY"}) {
			// set(null, 0) writes the static field, and the boxed 0 is widened to the field's
			// type, so each listed name must be a static numeric field of Game itself or this
			// throws.
			field(name).set(null, 0);
		}
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The manifest's launcher entry picks the activity class, and the cast on the next line
		// throws if that class is not Game.
		Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the activity through creation, start and resume until it is visible, so
		// the map, data and music are loaded before any test runs.
		game = (Game) Robolectric.buildActivity(main, launcher).setup().get();
	}

	private static Field field(String name) throws Exception {
		// getDeclaredField finds only fields that Game itself declares, not inherited ones, which
		// is why scene() looks up the engine on BaseGameActivity.
		Field field = Game.class.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	private static int state() throws Exception {
		// The tests rely on these values: 0 idle, 1 a unit selected, 2 the purchase menu, 3
		// choosing a target, 4 confirming the end of a turn.
		return field("state").getInt(null);
	}

	private Music music() throws Exception {
		return (Music) field("mMusic").get(game);
	}

	private Scene scene() throws Exception {
		Field engine = BaseGameActivity.class.getDeclaredField("mEngine");
		engine.setAccessible(true);
		return ((Engine) engine.get(game)).getScene();
	}

	private void touch(int action, int cellX, int cellY) {
		// A cell's middle pixel is its index times 60 plus 30, so cell (2,1) is touched at (150,
		// 90); sending it to the decor view routes it through the view hierarchy as a real touch
		// would.
		game.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, cellX * 60 + 30, cellY * 60 + 30, 0));
	}

	private void tap(int cellX, int cellY) {
		touch(MotionEvent.ACTION_DOWN, cellX, cellY);
		// A down and an up are both sent, because menu items act only on the release.
		touch(MotionEvent.ACTION_UP, cellX, cellY);
	}

	private void key(int keyCode) {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	/** A unit made as the purchase menu makes one, then made active as a new turn does. */
	private static Unit place(int team, int type, int x, int y) {
		// The unit takes the next free id from Game.unitCount; the unit that is built is returned,
		// and the test does not look it up again.
		Unit unit = new Unit(Game.unitCount, team, type, x, y, null);
		unit.makeActive(x, y);
		return unit;
	}

	private static boolean lit(int x, int y) {
		// The test treats a visible overlay on a tile as that tile being lit as a move or attack
		// choice.
		return Game.OverShield[x][y].isVisible();
	}

	private static int litTiles() {
		int lit = 0;
		// The bounds are inclusive because maxX and maxY are the last indices, which makes 15 by
		// 13 tiles on the loaded map.
		for(int i = 0; i <= Game.maxX; i++) {
			for(int j = 0; j <= Game.maxY; j++) {
				lit += Game.OverShield[i][j].isVisible() ? 1 : 0;
			}
		}
		return lit;
	}

	@Test
	public void startLoadsTheMapAndTheData() throws Exception {
		assertEquals(14, Game.maxX);
		assertEquals(12, Game.maxY);
		assertEquals(2, Game.players[0].buildingTotal);
		assertEquals(2, Game.players[1].buildingTotal);
		assertEquals(20, Game.players[0].money);
		assertEquals(0, Game.players[1].money);
		assertTrue(music().isPlaying());
	}

	@Test
	public void tapShowsTileAndUnitInfoAndBorderScrolls() throws Exception {
		place(0, 3, 3, 2);
		tap(2, 1);
		// Tile (2,1) is expected at (80, 40), so the scene places tiles 40 units apart while
		// touches are measured in 60-pixel cells.
		assertEquals(80, Game.selectedTile.getX(), 0);
		assertEquals(40, Game.selectedTile.getY(), 0);
		assertTrue(Game.tileSprites[1].isVisible()); // road
		assertFalse(Game.unitSprites[3].isVisible());
		tap(3, 2);
		assertTrue(Game.tileSprites[0].isVisible()); // grass
		assertFalse(Game.tileSprites[1].isVisible());
		assertTrue(Game.unitSprites[3].isVisible());

		Thread.sleep(120); // the view scrolls at most once every 110 ms
		tap(11, 3);
		assertEquals(280, Game.cameraX, 0);
		Thread.sleep(120); // the view scrolls at most once every 110 ms
		tap(5, 7);
		assertEquals(200, Game.cameraY, 0);
	}

	@Test
	public void ownBuildingSellsAUnitTheMoneyCovers() throws Exception {
		tap(1, 1);
		assertEquals(2, state());
		assertTrue(Game.createmenu.isVisible());
		tap(2, 1); // Basic Infantry, 10
		Unit bought = Game.unitmap.get(Game.units[1][1]);
		assertEquals(0, bought.type);
		assertEquals(0, bought.teamID);
		// Starting money is 20, and the infantry costs 10, which leaves 10.
		assertEquals(10, Game.players[0].money);
		assertEquals(0, state());

		tap(5, 2);
		tap(7, 1); // Scout, 20
		assertEquals("You cannot afford that.", ShadowToast.getTextOfLatestToast());
		assertEquals(-1, Game.units[5][2]);
		assertEquals(10, Game.players[0].money);

		tap(5, 2);
		tap(10, 4); // Cancel
		assertEquals(0, state());
		assertFalse(Game.createmenu.isVisible());
	}

	@Test
	public void selectingAnActiveUnitLightsItsReachAndCancelClearsIt() throws Exception {
		// The unit is built but not made active, so tapping it must not select it or light any
		// tile.
		new Unit(Game.unitCount, 0, 0, 2, 2, null); // bought this turn, so not active
		tap(2, 2);
		assertEquals(0, state());
		assertEquals(0, litTiles());

		place(0, 0, 6, 3);
		tap(6, 3);
		assertEquals(1, state());
		assertTrue(lit(5, 3));
		tap(10, 4); // Cancel
		assertEquals(0, state());
		assertEquals(0, litTiles());
	}

	@Test
	public void reachFollowsTerrainCostAndPassesOnlyFriendlyUnits() throws Exception {
		place(0, 0, 5, 3);
		place(1, 0, 7, 2);
		place(0, 0, 6, 3); // movement 3
		// This unit has 3 movement points to spend from (6,3).
		tap(6, 3);
		assertTrue(lit(7, 3)); // forest, cost 2
		assertTrue(lit(4, 3)); // through the friend
		assertFalse(lit(5, 3)); // no stop on the friend
		assertFalse(lit(6, 4)); // sea
		assertFalse(lit(3, 3)); // forest costs 2, and 1 point is left beside it
		assertFalse(lit(7, 2)); // the enemy
		assertFalse(lit(8, 2)); // reached only through the enemy
	}

	@Test
	public void movesOntoEnemyBuildingsCaptureThemUntilTheLoserIsDefeated() throws Exception {
		tap(10, 2);
		tap(6, 4); // End turn, Confirm: team 1 plays
		Unit first = place(1, 0, 5, 3);
		place(1, 0, 1, 2);
		Building building = Game.buildingmap.get(Game.buildings[5][2]);
		AnimatedSprite oldArt = building.sprite;
		assertTrue(scene().getFirstChild().detachChild(oldArt)); // its art shows on layer 0

		// The first tap selects the unit, the second picks (5,2), and the third moves it there.
		tap(5, 3);
		tap(5, 2);
		tap(5, 2);
		assertEquals(5, first.tileX);
		assertEquals(2, first.tileY);
		assertEquals("CAPTURE 1", ShadowToast.getTextOfLatestToast());
		assertEquals(1, building.teamID);
		// Building totals move from 2 and 2 to 3 and 1.
		assertEquals(3, Game.players[1].buildingTotal);
		assertEquals(1, Game.players[0].buildingTotal);
		assertFalse(oldArt.isVisible());
		assertTrue(building.sprite.isVisible());
		assertTrue(scene().getFirstChild().detachChild(building.sprite));
		assertEquals(0, state()); // no enemy in reach

		tap(1, 2);
		tap(1, 1);
		tap(1, 1);
		assertEquals(0, Game.players[0].buildingTotal);
		// Defeat is expected to leave the first layer visible.
		assertTrue(scene().getFirstChild().isVisible());
		assertEquals("PLAYER 1 DEFEATED", ShadowToast.getTextOfLatestToast());
		assertTrue(Game.players[0].defeated);
	}

	@Test
	public void holdEndsAnActionAndAnAttackRemovesTheDestroyedTarget() throws Exception {
		Unit target = place(1, 0, 3, 4);
		Unit holder = place(0, 4, 3, 2);
		place(0, 4, 4, 4);

		// Moving the holder to (3,3) puts the enemy at (3,4) in reach, so the game goes into
		// choosing a target.
		tap(3, 2);
		tap(3, 3);
		tap(3, 3);
		assertEquals(3, state());
		assertTrue(lit(3, 4));
		tap(10, 2); // Hold
		assertFalse(holder.active);
		assertEquals(0, state());
		assertEquals(0, litTiles());

		// The unit is moved onto its own tile and stays there, so it can attack from where it
		// stands.
		tap(4, 4);
		tap(4, 4);
		tap(4, 4); // stays, and attacks from there
		tap(3, 4);
		assertEquals(-1, Game.units[3][4]);
		assertFalse(target.sprite.isVisible());
		assertEquals(0, Game.players[1].unitTotal);
		assertEquals("REMOVE UNIT", ShadowToast.getTextOfLatestToast());
		assertEquals(0, state());
	}

	@Test
	public void confirmedEndOfTurnPassesPlayAndBackKeepsIt() throws Exception {
		// This team 1 unit is not active until its team's turn begins.
		Unit waiting = new Unit(Game.unitCount, 1, 0, 13, 10, null);
		tap(10, 2); // End turn
		assertEquals(4, state());
		tap(6, 5); // Back
		assertEquals(0, state());
		assertEquals(0, Game.currentTeam);

		tap(10, 2);
		tap(6, 4); // Confirm
		assertEquals(1, Game.currentTeam);
		// Team 1 starts with 0 money and earns 20 when its turn begins.
		assertEquals(20, Game.players[1].money);
		assertTrue(waiting.active);
		TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
		assertEquals("Player 2's Turn", text.getText().toString());
	}

	@Test
	public void menuKeyOpensTheMenuWhereMuteAndQuitWork() throws Exception {
		// The menu key opens the menu as a child scene, and pressing it again closes the menu.
		key(KeyEvent.KEYCODE_MENU);
		assertTrue(scene().hasChildScene());
		key(KeyEvent.KEYCODE_MENU);
		assertFalse(scene().hasChildScene());
		key(KeyEvent.KEYCODE_MENU);
		key(KeyEvent.KEYCODE_BACK);
		assertFalse(scene().hasChildScene());
		// Back with no menu open keeps the activity running.
		key(KeyEvent.KEYCODE_BACK);
		assertFalse(game.isFinishing());

		key(KeyEvent.KEYCODE_MENU);
		tap(6, 3); // Mute
		// Mute sets the volume to 0, and a second tap sets it back to 100.
		assertEquals(0, music().getVolume(), 0);
		tap(6, 3);
		assertEquals(100, music().getVolume(), 0);
		tap(6, 4); // Quit
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		assertTrue(game.isFinishing());
	}

	@Test
	public void battleDealsDamageByItsRuleAndOnlyFrontLinesStrikeBack() {
		// (1*10+8)*(1-(1+1)/10)/4 = 3.6, so 4; back (1*6+8)*(1-(1+1)/10)/4 = 2.8, so 3
		Unit infantry = place(0, 0, 2, 2);
		Unit defender = place(1, 0, 2, 3);
		// Battle returns 0 when both units survive, 1 when the attacker is destroyed and 2 when
		// the defender is destroyed.
		assertEquals(0, infantry.Battle(defender, 0, 0));
		// With 10 health at the start, the defender loses 4 and the attacker loses 3 to the strike
		// back.
		assertEquals(6, defender.health);
		assertEquals(7, infantry.health);
		assertTrue(defender.health6.isVisible());
		assertFalse(defender.health0.isVisible()); // no bar showed at full health

		// a ranged attacker takes no strike back; in forest (2*10+8)*(1-(1+2)/10)/4 = 4.9, so 5
		Unit archer = place(0, 5, 4, 4);
		assertEquals(0, archer.Battle(defender, 2, 0));
		// The defender goes from 6 to 1 health.
		assertEquals(1, defender.health);
		assertEquals(10, archer.health);

		// (4*10+8)*(1-(1+0)/10)/4 = 10.8 destroys a full unit
		Unit knight = place(0, 4, 6, 6);
		assertEquals(2, knight.Battle(place(1, 0, 6, 7), 1, 0));

		// (1*7+8)*(1-(4+1)/10)/4 = 1.875, so 2; back (4*8+8)*(1-(1+0)/10)/4 = 9 destroys the attacker
		assertEquals(1, infantry.Battle(place(1, 4, 8, 8), 0, 1));
		// Health is not held at zero: 7 minus 9 gives -2.
		assertEquals(-2, infantry.health);
	}

	@Test
	public void terrainAndUnitTablesHoldTheRulesNumbers() {
		// Each row gives the movement cost and defence bonus for one tile index; a cost of 9000 is
		// more than any unit's movement in the table below, so no unit can enter that terrain.
		int[][] costAndBonus = {{1, 1}, {1, 0}, {2, 2}, {9000, 0}, {3, 0}, {1, 0}, {1, 4}, {0, 0}};
		for(int t = 0; t < costAndBonus.length; t++) {
			assertEquals(costAndBonus[t][0], new TileData(t).movementCost);
			assertEquals(costAndBonus[t][1], new TileData(t).defenseBonus);
			assertEquals(t, new TileData(t).tile);
		}
		// movement, attack distance, cost, attack, defence
		int[][] units = {{3, 1, 10, 1, 1}, {3, 1, 30, 2, 3}, {6, 1, 20, 1, 1}, {5, 1, 50, 3, 4}, {4, 1, 70, 4, 4},
				{2, 3, 30, 2, 0}, {2, 5, 80, 4, 0}, {3, 1, 100, 1, 0}, {3, 1, 100, 1, 0}, {3, 1, 100, 1, 0}};
		for(int u = 0; u < units.length; u++) {
			UnitData data = new UnitData(u);
			assertEquals(u, data.unit);
			assertEquals(10, data.maxHealth);
			assertEquals(units[u][0], data.movement);
			assertEquals(units[u][1], data.attackDistance);
			assertEquals(units[u][2], data.cost);
			assertEquals(units[u][3], data.attackValue);
			assertEquals(units[u][4], data.defenseValue);
		}
	}

	@Test
	public void targetsAreTheEnemiesWithinAttackDistance() {
		Unit archer = place(0, 5, 5, 5); // reach 3
		place(1, 0, 5, 8);
		place(1, 0, 9, 5);
		place(0, 0, 6, 5);
		// The archer reaches 3 tiles: (5,8) is 3 away, (9,5) is 4 away, and the friend at (6,5) is
		// never a target.
		archer.Target(5, 5);
		assertTrue(lit(5, 8));
		assertFalse(lit(9, 5)); // 4 away
		assertFalse(lit(6, 5)); // a friend
		assertEquals(1, Game.targetCount);
	}

	@Test
	public void aTeamWithNothingLeftIsDefeatedOffItsTurnAndEndTurnSkipsIt() {
		player loser = Game.players[1];
		assertFalse(loser.defeat());
		loser.buildingTotal = 0;
		Game.currentTeam = 1;
		// A team with no buildings is not defeated while it is that team's turn.
		assertFalse(loser.defeat());
		Game.currentTeam = 0;
		assertTrue(loser.defeat());

		// Team 1 is defeated, so ending team 0's turn passes over it, returns play to team 0 and
		// gives team 0 another 20, for 40.
		Game.endTurn();
		assertEquals(0, Game.currentTeam);
		assertEquals(40, Game.players[0].money);
	}
}
