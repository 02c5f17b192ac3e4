/*
 * Wraps a Slick Rectangle so collision code can read it through getCollisonRectangle.
 */
package com.dordanor.behavior.collision;

import org.newdawn.slick.geom.Rectangle;

public class CollisionRectangle {
	Rectangle collisionRect;
	
	public CollisionRectangle(Rectangle collisionRect) {
		this.collisionRect = collisionRect;
	}
	
	public Rectangle getCollisonRectangle(){
		return collisionRect;
	}

}
