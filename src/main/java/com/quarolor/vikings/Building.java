/*
 * Stores a map building's tile position, type, owning team and active flag, and keeps an animated
 * sprite placed on that tile; changing owner swaps in a new sprite.
 */
package com.quarolor.vikings;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

//This class represents the buildings and cities on the map.
public class Building {
	public AnimatedSprite sprite;
	public int tileX, tileY, type, buildingID, teamID;
	public boolean active;
	public Building(int id, int team, int type, int x, int y, TiledTextureRegion inputTexture) {
		this.tileX=x;
		this.tileY=y;
		this.type=type;
		buildingID=id;
		teamID=team;
		active=true;
		 this.sprite = new AnimatedSprite(x, y,inputTexture);
		 // Tile coordinates become pixels at 40 per tile, so tile (3,2) sits at (120,80).
		 this.sprite.setPosition(x*40, y*40);
	}
	public void changeOwnership(int newteam,TiledTextureRegion newTexture){
		this.teamID=newteam;
		this.sprite= new AnimatedSprite(tileX,tileY,newTexture);
		this.sprite.setPosition(tileX*40, tileY*40);
	}
}
