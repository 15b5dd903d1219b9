/*
 * Holds a tile coordinate, the remaining move points and visited and valid flags for one search
 * entry; both constructors start it unvisited and invalid.
 */
package com.quarolor.vikings;

//This class is necessary for many BFS algorithms
public class qElt {
	
		public int xCoord, yCoord, movePoints;
		boolean visited;
		public boolean valid;
		qElt(){
			this.xCoord=-1;
			this.yCoord=-1;
			this.movePoints=-1;
			this.visited=false;
			this.valid=false;
		}
		qElt(int x, int y, int move){
			this.xCoord=x;
			this.yCoord=y;
			this.movePoints=move;
			this.visited=false;
			this.valid=false;
		}
	
	
}
