package com.quarolor.vikings;

public class player {
	//logic statistics within the game
	int team, money, unitTotal, buildingTotal, activeUnits;
	boolean defeated;
	player(int x){
		this.team=x;
		this.money=0;
		this.unitTotal=0;
		this.buildingTotal=0;
		this.activeUnits=0;
		this.defeated=false;
	}
	//update all data counts at beginning of turn, add earnings
	void startTurn(){
		// Each building earns 10 a turn, so 3 buildings add 30.
		this.money=this.money+(this.buildingTotal*10);
		// Every unit may act again this turn.
		this.activeUnits=this.unitTotal;
	}
	
	void newUnit(){
		this.unitTotal++;
	}
	
	void captureBuilding(){
		this.buildingTotal++;
	}
	
	void loseUnit(){
		this.unitTotal--;
	}
	
	void loseBuilding(){
		this.buildingTotal--;
	}
	
	boolean defeat(){
		boolean returned = false;
		//if opponent unit count and building total is zero
		if(this.unitTotal == 0 && Game.currentTeam!=this.team && this.buildingTotal==0){
			returned=true;
			this.defeated=true;
		}
		return returned;
	}
}
