/*
 * Holds a tile coordinate, the remaining attack range and visited and valid flags for one entry in
 * Unit's target search queue.
 */
package com.quarolor.vikings;

public class battleElt {
	
		public int xCoord, yCoord, range;
		boolean visited;
		public boolean valid;
		battleElt(){
			this.xCoord=-1;
			this.yCoord=-1;
			this.range=-1;
			this.visited=false;
			this.valid=false;
		}
		battleElt(int x, int y, int move){
			this.xCoord=x;
			this.yCoord=y;
			this.range=move;
			this.visited=false;
			this.valid=false;
		}
	

}
