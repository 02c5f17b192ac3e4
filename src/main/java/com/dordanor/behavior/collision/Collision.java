package com.dordanor.behavior.collision;

import com.dordanor.entity.Entity;
import com.dordanor.entity.EntityComponent;

import java.util.ArrayList;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.geom.Rectangle;
import org.newdawn.slick.geom.Vector2f;
import org.newdawn.slick.state.StateBasedGame;

/**
 * Reports which sides of its owner touch fixed rectangles or other entities.
 */
public class Collision extends EntityComponent {
	ArrayList<CollisionRectangle> collisionGroups;
	ArrayList<Entity> entities;

	public Collision(Entity owner, ArrayList<CollisionRectangle> collisionGroups, ArrayList<Entity> ents) {
		super(owner);
		this.collisionGroups = collisionGroups;
		this.entities = ents;
	}

	@Override
	public void update(GameContainer gc, StateBasedGame sbg, int delta) {
	}

	/**
	 * Returns side codes, each at most once, in the order first found. An empty list means no
	 * contact. The code sets 0 when the owner's bottom meets something's top, 1 for the owner's
	 * top, 2 for its right edge and 3 for its left edge.
	 */
	public ArrayList<Integer> checkCollision() {
		/**
		 * 0 is top 1 is bottom 2 is left 3 is right
		 */
		ArrayList<Integer> collisionDirs = new ArrayList<>();

		// CollisionRectangle
		for (CollisionRectangle colGroup : collisionGroups) {
			Rectangle collisionRect = colGroup.getCollisonRectangle();
			// Entity
			Vector2f targetP = owner.getPosition();
			// The owner must have an image, because its width and height are the hit box.
			int targetWidth = owner.getImage().getWidth();
			int targetHeight = owner.getImage().getHeight();

			// check if this bottom is near ColGroup top
			if (targetP.x + targetWidth > collisionRect.getX() && targetP.x < collisionRect.getMaxX()) {
				// A rectangle counts only when the edge lies in a 5 pixel band. For a rectangle at
				// y 100, the owner's bottom must be from 100 to 105. Horizontal overlap is strict,
				// so edges that merely touch do not count.
				if (targetP.y + targetHeight >= collisionRect.getY()
						&& targetP.y + targetHeight <= collisionRect.getY() + 5) {
					if (!collisionDirs.contains(0)) {
						collisionDirs.add(0);
					}
				}
			}
			// check if this top is near ColGroup bottom
			if (targetP.x + targetWidth > collisionRect.getX() && targetP.x < collisionRect.getMaxX()) {
				if (targetP.y <= collisionRect.getMaxY() && targetP.y >= collisionRect.getMaxY() - 5) {
					if (!collisionDirs.contains(1)) {
						collisionDirs.add(1);
					}
				}
			}
			// check if this right is near ColGroup left
			if (targetP.x + targetWidth <= collisionRect.getX() + 5
					&& targetP.x + targetWidth >= collisionRect.getX()) {
				if (targetP.y < collisionRect.getMaxY() && targetP.y + targetHeight > collisionRect.getY()) {
					if (!collisionDirs.contains(2)) {
						collisionDirs.add(2);
					}
				}
			}
			// check if this left is near ColGroup right
			if (targetP.x <= collisionRect.getMaxX() && targetP.x >= collisionRect.getMaxX() - 5) {
				if (targetP.y < collisionRect.getMaxY() && targetP.y + targetHeight > collisionRect.getY()) {
					if (!collisionDirs.contains(3)) {
						collisionDirs.add(3);
					}
				}
			}
		}

		for (Entity ent : entities) {
			// The entity list may contain the owner, and skipping it keeps the owner from
			// colliding with itself.
			if (ent == owner) {
				continue;
			}
			Vector2f colObjectP = ent.getPosition();
			int colObjectWidth = ent.getImage().getWidth();
			int colObjectHeight = ent.getImage().getHeight();
			// Entity
			Vector2f targetP = owner.getPosition();
			int targetWidth = owner.getImage().getWidth();
			int targetHeight = owner.getImage().getHeight();

			// check if this bottom is near the other entity's top
			if (targetP.x + targetWidth >= colObjectP.x && targetP.x <= colObjectP.x + colObjectWidth) {
				// Entity checks use inclusive bounds and no 5 pixel band. Any horizontal overlap
				// where the owner's top is at or above the other's top, and its bottom reaches it,
				// sets 0, however deep the overlap.
				if (targetP.y + targetHeight >= colObjectP.y && targetP.y <= colObjectP.y) {
					if (!collisionDirs.contains(0)) {
						collisionDirs.add(0);
					}
				}
			}
			// check if this top is near the other entity's bottom
			if (targetP.x + targetWidth >= colObjectP.x && targetP.x <= colObjectP.x + colObjectWidth) {
				if (targetP.y <= colObjectP.y + colObjectHeight
						&& targetP.y + targetHeight >= colObjectP.y + colObjectHeight) {
					if (!collisionDirs.contains(1)) {
						collisionDirs.add(1);
					}
				}
			}
			// check if this right is near the other entity's left
			if (targetP.x <= colObjectP.x && targetP.x + targetWidth >= colObjectP.x) {
				if (targetP.y <= colObjectP.y + colObjectHeight && targetP.y + targetHeight >= colObjectP.y) {
					if (!collisionDirs.contains(2)) {
						collisionDirs.add(2);
					}
				}
			}
			// check if this left is near the other entity's right
			if (targetP.x <= colObjectP.x + colObjectWidth
					&& targetP.x + targetWidth >= colObjectP.x + colObjectWidth) {
				if (targetP.y <= colObjectP.y + colObjectHeight && targetP.y + targetHeight >= colObjectP.y) {
					if (!collisionDirs.contains(3)) {
						collisionDirs.add(3);
					}
				}
			}
		}
		return collisionDirs;
	}

	@Override
	public void render(GameContainer gc, StateBasedGame sbg, Graphics gr) {
	}

}
