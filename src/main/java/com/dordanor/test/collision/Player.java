/*
 * Moves an entity by a fixed step each frame and undoes that step on any axis its collision
 * component reports blocked, drawing it as a house image.
 */
package com.dordanor.test.collision;

import com.dordanor.behavior.collision.Collision;
import com.dordanor.entity.Entity;

import java.util.ArrayList;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.geom.Vector2f;
import org.newdawn.slick.state.StateBasedGame;

public class Player extends Entity {

	int speedX = 0;
	int speedY = 1;
	Collision collisionComponent = new Collision(this, CollisionTestScreen.colGroups, CollisionTestScreen.entities);
	
	public Player(Vector2f position) throws SlickException {
		super(position, new Image("House.png"));
		components.add(collisionComponent);
	}

	public void update(GameContainer gc, StateBasedGame sbg, int delta) {
		// Collisions are checked before moving, so the reversal below undoes this frame's step.
		// For example, speedY -1 moves y from 500 to 499, and a reported 0 or 1 sets it back to
		// 500; codes 2 and 3 do the same for x.
		ArrayList<Integer> results = collisionComponent.checkCollision();
		
		position.y += speedY;
		position.x += speedX;
		
		if(results.contains(0))
			position.y -= speedY;
		if(results.contains(1))
			position.y -= speedY;
		if(results.contains(2))
			position.x -= speedX;
		if(results.contains(3))
			position.x -= speedX;
	}
	
	public void render(GameContainer gc, StateBasedGame sbg, Graphics gr) {
		gr.drawImage(img, position.x, position.y);
	}
}
