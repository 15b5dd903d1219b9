package com.quarolor.vikings;

//This is the effects of the tiles on the map gameplay wise
public class TileData {
	public enum tileType{
		GRASS, ROAD, FOREST, SEA, MOUNTAIN, IMPASSABLE, BUILDING
	}
	
	//Hold data on what cost and bonuses a tile has
	public int movementCost, defenseBonus, tile;
	/**
	 * Values 0 to 6 follow the tileType order. Any other value keeps tile but leaves cost and
	 * bonus at 0.
	 */
	public TileData(int value){
		tile =value;
		switch(value){
			case 0:
				movementCost=1;
				defenseBonus=1;
				tile=0;
				break;
			case 1:
				movementCost=1;
				defenseBonus=0;
				tile=1;
				break;
			case 2:
				movementCost=2;
				defenseBonus=2;
				tile=2;
				break;
			case 3:
				// 9000 is far above any unit movement in UnitData, which is at most 6.
				movementCost=9000;
				defenseBonus=0;
				tile=3;
				break;
			case 4:
				movementCost=3;
				defenseBonus=0;
				tile=4;
				break;
			case 5:
				movementCost=1;
				defenseBonus=0;
				tile=5;
				break;
			case 6:
				movementCost=1;
				defenseBonus=4;
				tile=6;
				break;
		
		}
	}
}
