/*
 * Fills one unit type's fixed statistics from an integer index through a switch, with cases 0 to 8
 * and a default for any other value. Every branch sets maxHealth 10, canCrossMountains true,
 * ground and sea attack true and air attack false. The types differ in movement, attack distance,
 * cost, attack value and defense value. Unit reads these by type for starting health, for damage,
 * and to decide whether a counterattack happens.
 */
package com.quarolor.vikings;

//This is the high level information about the different unit types

public class UnitData {
	public enum unitType{
		basicInf, heavyInf, scout, mediumMount, heavyMount, 
		rangedInf, seige, sea, air
	}
	
	
	//Data to be held in the unit class
	public boolean canCrossMountains, canAttackGround, canAttackSea, canAttackAir;
	/**
	 * unit repeats the index that was passed in. An attackDistance of 1 lets both sides strike in
	 * Unit.Battle, while larger values let a unit reach farther targets in the target search.
	 */
	public int unit, movement, attackDistance, maxHealth, cost, attackValue, defenseValue;
		
		//Constructor to fill data
		public UnitData(int value){
			
			
				switch(value){
				
					case 0: //basic Inf
						this.canCrossMountains=true;
						this.movement=3;
						this.attackDistance=1;
						this.maxHealth=10;
						this.canAttackGround=true;
						this.canAttackSea=true;
						this.canAttackAir=false;
						this.cost=10;
						this.attackValue=1;
						this.defenseValue=1;
						this.unit=0;
						break;
					case 1:
						this.canCrossMountains=true;
						this.movement=3;
						this.attackDistance=1;
						this.maxHealth=10;
						this.canAttackGround=true;
						this.canAttackSea=true;
						this.canAttackAir=false;
						this.cost=30;
						this.attackValue=2;
						this.defenseValue=3;
						this.unit=1;
						break;
					case 2:
						this.canCrossMountains=true;
						// Case 2 has the highest movement, 6.
						this.movement=6;
						this.attackDistance=1;
						this.maxHealth=10;
						this.canAttackGround=true;
						this.canAttackSea=true;
						this.canAttackAir=false;
						this.cost=20;
						this.attackValue=1;
						this.defenseValue=1;
						this.unit=2;
						break;
					case 3:
						this.canCrossMountains=true;
						this.movement=5;
						this.attackDistance=1;
						this.maxHealth=10;
						this.canAttackGround=true;
						this.canAttackSea=true;
						this.canAttackAir=false;
						this.cost=50;
						this.attackValue=3;
						this.defenseValue=4;
						this.unit=3;
						break;
					case 4:
						this.canCrossMountains=true;
						this.movement=4;
						this.attackDistance=1;
						this.maxHealth=10;
						this.canAttackGround=true;
						this.canAttackSea=true;
						this.canAttackAir=false;
						this.cost=70;
						this.attackValue=4;
						this.defenseValue=4;
						this.unit=4;
						break;
					case 5:
						this.canCrossMountains=true;
						this.movement=2;
						// A reach of 3 makes this type ranged, so no counterattack happens in
						// battles it takes part in.
						this.attackDistance=3;
						this.maxHealth=10;
						this.canAttackGround=true;
						this.canAttackSea=true;
						this.canAttackAir=false;
						this.cost=30;
						this.attackValue=2;
						// A defenseValue of 0 leaves only the tile bonus to cut the damage this
						// type takes.
						this.defenseValue=0;
						this.unit=5;
						break;
					case 6:
						this.canCrossMountains=true;
						this.movement=2;
						// Case 6 has the longest reach, 5 tiles.
						this.attackDistance=5;
						this.maxHealth=10;
						this.canAttackGround=true;
						this.canAttackSea=true;
						this.canAttackAir=false;
						this.cost=80;
						this.attackValue=4;
						this.defenseValue=0;
						this.unit=6;
						break;
					case 7:
						this.canCrossMountains=true;
						this.movement=3;
						this.attackDistance=1;
						this.maxHealth=10;
						this.canAttackGround=true;
						this.canAttackSea=true;
						this.canAttackAir=false;
						this.cost=100;
						this.attackValue=1;
						// Cases 7 and 8 never set defenseValue, so it keeps the int default of 0.
						this.unit=7;
						break;
					case 8:
						this.canCrossMountains=true;
						this.movement=3;
						this.attackDistance=1;
						this.maxHealth=10;
						this.canAttackGround=true;
						this.canAttackSea=true;
						this.canAttackAir=false;
						this.cost=100;
						this.attackValue=1;
						this.unit=8;
						break;
						
						
					// Any index outside 0 to 8, including a negative one, gets the same stats as
					// cases 7 and 8, with unit set to that index.
					default:
						this.canCrossMountains=true;
						this.movement=3;
						this.attackDistance=1;
						this.maxHealth=10;
						this.canAttackGround=true;
						this.canAttackSea=true;
						this.canAttackAir=false;
						this.cost=100;
						this.attackValue=1;
						this.unit=value;
						break;
				
				}
			
			
		}
	
}
