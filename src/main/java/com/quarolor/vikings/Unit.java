/*
 * Represents one unit on the map and keeps Game's shared tables in step with it: the constructor
 * registers it in unitmap, the units grid, unitCount and its player's counts, and move and destroy
 * update the grid. Its health is shown by one of ten child sprites. Battle works out damage and
 * any counterattack from UnitInfo and TileInfo stats. Target runs a search that marks enemy units
 * in attack range through OverShield and targetCount.
 */
package com.quarolor.vikings;

import java.util.LinkedList;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

//This class handles the units of the game

public class Unit {
	//handles health
	public Sprite health0,health1, health2, health3, health4, health5, health6, health7, health8, health9;
	//location of unit
	public int tileX, tileY, type,unitID, teamID, health;
	//state of unit if action is taken
	public boolean active;
	//appearance of unit
	public AnimatedSprite sprite;
	
	/**
	 * Each of the ten bar sprites stands for a health value 0 to 9, and all start hidden, so no
	 * bar shows until setHealth is called.
	 */
	public Unit(int id, int team, int type, int x, int y, TiledTextureRegion inputTexture) {
		//create the sprites for the health bars
		health0 = new Sprite(x,y,Game.m0health);
		health1 = new Sprite(x,y,Game.m1health);	
		health2 = new Sprite(x,y,Game.m2health);
		health3 = new Sprite(x,y,Game.m3health);
		health4 = new Sprite(x,y,Game.m4health);
		health5 = new Sprite(x,y,Game.m5health);
		health6 = new Sprite(x,y,Game.m6health);
		health7 = new Sprite(x,y,Game.m7health);
		health8 = new Sprite(x,y,Game.m8health);
		health9 = new Sprite(x,y,Game.m9health);
		//handle health bars
		health0.setVisible(false);
		health1.setVisible(false);
		health2.setVisible(false);
		health3.setVisible(false);
		health4.setVisible(false);
		health5.setVisible(false);
		health6.setVisible(false);
		health7.setVisible(false);
		health8.setVisible(false);
		health9.setVisible(false);
		
		 this.tileX=x;
		 this.tileY=y;
		 this.type=type;
		 this.sprite = new AnimatedSprite(x, y,inputTexture);
		 this.sprite.animate(500);
		 this.unitID=id;
		 this.teamID=team;
		 // With maxHealth 10 no bar matches this value, so the first setHealth call has no bar to
		 // hide.
		 this.health=Game.UnitInfo[this.type].maxHealth;
		 this.active=false;
		 Game.players[team].newUnit();
		 
		 //attach the health bars
		 this.sprite.attachChild(health0);
		 this.sprite.attachChild(health1);
		 this.sprite.attachChild(health2);
		 this.sprite.attachChild(health3);
		 this.sprite.attachChild(health4);
		 this.sprite.attachChild(health5);
		 this.sprite.attachChild(health6);
		 this.sprite.attachChild(health7);
		 this.sprite.attachChild(health8);
		 this.sprite.attachChild(health9);
		
		 //put unit in the mapping
		 Game.unitmap.put(new Integer(Game.unitCount), this);
		 Game.unitCount++;
		 Game.units[x][y]=id;
		 this.sprite.animate(1000);
		 this.sprite.setPosition(x*40, y*40);
		 // The grey tint goes with active=false; makeActive later restores full colour.
		 this.sprite.setColor(.5f, .5f, .5f);
	}
	
	public void move(int x, int y)
	{
		this.sprite.setPosition(x*40, y*40);
		// The old cell is cleared before tileX and tileY are overwritten, because they still hold
		// the old position here.
		Game.units[this.tileX][this.tileY] =-1;
		Game.units[x][y]=this.unitID;
		this.tileX=x;
		this.tileY=y;
		Game.resetOverShield();
		
	}
	public void destroy() {
		// Only a unit at zero or below frees its grid cell and lowers its player's unitTotal; the
		// sprite is left as it is.
		if(health<=0){
			Game.units[this.tileX][this.tileY]=-1;
			Game.players[this.teamID].loseUnit();
		}
		
	}
	/**
	 * Hides the bar for the current health and shows the bar for the new one; a value outside 0 to
	 * 9, such as negative health after a lethal hit, shows no bar.
	 */
	public void setHealth(int newhealth) {
		//remove old health bar
		if(this.health==0)
		{
			this.health0.setVisible(false);
		}
		else if(this.health==1)
		{
			this.health1.setVisible(false);
		}
		else if(this.health==2)
		{
			this.health2.setVisible(false);
		}
		else if(this.health==3)
		{
			this.health3.setVisible(false);
		}
		else if(this.health==4)
		{
			this.health4.setVisible(false);
		}
		else if(this.health==5)
		{
			this.health5.setVisible(false);
		}
		else if(this.health==6)
		{
			this.health6.setVisible(false);
		}
		else if(this.health==7)
		{
			this.health7.setVisible(false);
		}
		else if(this.health==8)
		{
			this.health8.setVisible(false);
		}
		else if(this.health==9)
		{
			this.health9.setVisible(false);
		}
		//show the health bar for the new health
		if(newhealth==0)
		{
			this.health0.setVisible(true);
		}
		else if(newhealth==1)
		{
			this.health1.setVisible(true);
		}
		else if(newhealth==2)
		{
			this.health2.setVisible(true);
		}
		else if(newhealth==3)
		{
			this.health3.setVisible(true);
		}
		else if(newhealth==4)
		{
			this.health4.setVisible(true);
		}
		else if(newhealth==5)
		{
			this.health5.setVisible(true);
		}
		else if(newhealth==6)
		{
			this.health6.setVisible(true);
		}
		else if(newhealth==7)
		{
			this.health7.setVisible(true);
		}
		else if(newhealth==8)
		{
			this.health8.setVisible(true);
		}
		else if(newhealth==9)
		{
			this.health9.setVisible(true);
		}
		//set health
		this.health=newhealth;
	}
		
	public void showMovement() {
		
	}
	/**
	 * Returns 0 if both units survive, 2 if the defender dies and 1 if the counterattack kills the
	 * attacker. For example, attack value 1 at health 10 gives 18, and defense 3 plus tile bonus 2
	 * gives 0.5, so the damage is round((18-9)/4), which is 2.
	 */
	public int Battle(Unit Defender, int tileDefense, int tileOffense){
		int returned=0;
		//damage is calculated as follows:
		//(Attack Value * health + 8) * (1 - (Defense value + Tile Defense)/10) divided by 4
		//round to nearest whole number
		//store defense as decimal
		
		double Defense=(Game.UnitInfo[Defender.type].defenseValue + (double) Game.TileInfo[tileDefense].defenseBonus)/10;
		double attack=(double)Game.UnitInfo[this.type].attackValue*this.health+8;
		// Math.round returns a long, which is cast to int before it is subtracted from health.
		long damage= Math.round((attack-(attack*Defense))/4);
		int defenderHealth=Defender.health-(int)damage;
		//check if unit destroyed
		if(defenderHealth<=0){
			Defender.setHealth(defenderHealth);
			returned=2;
			//defender destroyed
			
			
		}
		else{Defender.setHealth(defenderHealth);
			//only front line units strike back
			if(Game.UnitInfo[Defender.type].attackDistance==1 && Game.UnitInfo[this.type].attackDistance==1){
				//defender strikes back
				Defense=(Game.UnitInfo[this.type].defenseValue + (double) Game.TileInfo[tileOffense].defenseBonus)/10;
				attack=(double)Game.UnitInfo[Defender.type].attackValue*defenderHealth+8;
				damage=Math.round((attack-(attack*Defense))/4);
				int attackerHealth=this.health-(int)damage;
				if(attackerHealth<=0){
					//attacker destroyed
					this.setHealth(attackerHealth);
					returned=1;
					
				}else{this.setHealth(attackerHealth);}
			}
		}
		return returned;
		
	}
	/**
	 * Tile (x,y) must hold a unit, because showTargets reads its type from the units grid.
	 */
	public void Target(int x, int y) {
		//show the targets in range of the unit
		showTargets(x, y);
	}
	public void getAttributes(){
	}
	public void makeInactive(){
		Game.unitmap.get(this.unitID).sprite.setColor(.5f, .5f, .5f);
		this.active=false;
		// startTurn resets activeUnits to unitTotal, so each unit made inactive counts down the
		// units left to act this turn.
		Game.players[this.teamID].activeUnits--;
	}
	public void makeActive(int x, int y){
		Game.unitmap.get(this.unitID).sprite.setColor(1, 1, 1);
		this.active=true;
		Game.CUETIME++;
	}
	/**
	 * Gives back a search entry for tile (x,y) with one less range, or an invalid one when no
	 * range is left. An enemy unit's shield is shown and counted only the first time, so each
	 * target adds one to targetCount however often it is reached.
	 */
	private battleElt exploreTarget(int x, int y,int range){
		battleElt returned = new battleElt(x,y,0);
		returned.valid=false;
		if(range-1<0){
			
		}
		else{
			
			if(Game.units[x][y]>-1 && Game.unitmap.get(Game.units[x][y]).teamID!=Game.currentTeam){
				//highlight the enemy unit as a target, counting it once
				if(!Game.OverShield[x][y].isVisible()){
					Game.targetCount++;
				}
				Game.OverShield[x][y].setVisible(true);
				returned.valid=true;
				
				returned.visited=false;
				returned.range=range-1;	
			}
			else if((range-1)>=0){
				returned.valid=true;
				returned.visited=false;
				returned.range=range-1;	
			}
		}
		return returned;
	}
	/**
	 * Unvisited entries are always pushed at the front and visited ones moved to the back, so the
	 * loop ends exactly when none are left unvisited. Tiles can be entered more than once, but
	 * each step lowers the range, which stops the search. With attackDistance 3, tiles up to 3
	 * orthogonal steps away are checked, and an entry reaching range 0 adds no neighbours.
	 */
	private void showTargets(int origX,int origY){
		Game.targetCount=0;
		Game.originUnitID=Game.units[origX][origY];
		//shows possible targets
		//setup initial element in the queue
		battleElt first = new battleElt(origX,origY,Game.UnitInfo[Game.unitmap.get(Game.units[origX][origY]).type].attackDistance);
		LinkedList<battleElt> theQueue = new LinkedList<battleElt>();
		theQueue.addFirst(first);
		battleElt temp;
		while(theQueue.getFirst().visited==false){
			//check neighbouring tiles for possible targets
			battleElt popped=theQueue.getFirst();
			popped.visited=true;
			theQueue.addLast(popped);
			theQueue.removeFirst();
				if(popped.yCoord-1>=0){
					//check up
					temp =exploreTarget(popped.xCoord, popped.yCoord-1, popped.range);
					if(temp.valid){
						theQueue.addFirst(temp);
					}
				}
				// maxY and maxX are inclusive upper bounds, unlike the lower bound 0.
				if(popped.yCoord+1<=Game.maxY){
					//check down
					temp= exploreTarget(popped.xCoord, popped.yCoord+1, popped.range);
					if(temp.valid){	
						theQueue.addFirst(temp);}
					}
				if(popped.xCoord-1>=0){
					//check left
					temp=exploreTarget(popped.xCoord-1, popped.yCoord, popped.range);
					if(temp.valid){
						theQueue.addFirst(temp);	
					}
				}
				if(popped.xCoord+1<=Game.maxX){
					//check right
					temp=exploreTarget(popped.xCoord+1, popped.yCoord, popped.range);
					if(temp.valid){
						theQueue.addFirst(temp);	
					}
				}
		}
	}
	
}
