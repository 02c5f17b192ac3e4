/*
 * Base for behaviours attached to an Entity: each receives its owner at construction, keeps it in
 * the protected owner field for subclasses, and supplies update and render hooks.
 */
package com.dordanor.entity;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.state.StateBasedGame;

public abstract class EntityComponent {
	protected Entity owner;
	
	public abstract void update(GameContainer gc, StateBasedGame sbg, int delta);
	public abstract void render(GameContainer gc, StateBasedGame sbg, Graphics gr);
	
	public EntityComponent(Entity owner) {
		this.owner = owner;
	}

}
