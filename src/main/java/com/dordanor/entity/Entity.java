/*
 * Base for game objects with a position and an optional image; subclasses supply update and
 * render. getPosition returns the stored Vector2f itself, so mutating the result moves the entity.
 */
package com.dordanor.entity;

import java.util.ArrayList;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Image;
import org.newdawn.slick.geom.Vector2f;
import org.newdawn.slick.state.StateBasedGame;

public abstract class Entity {
	protected Vector2f position;
	protected Image img;
	protected ArrayList<EntityComponent> components;
	
	public Entity(Vector2f position, Image img) {
		this.position = position;
		this.img = img;
		this.components = new ArrayList<EntityComponent>();
	}
	
	/**
	 * Leaves img null, so getImage returns null and any caller reading its width or height fails
	 * for entities built this way.
	 */
	public Entity(Vector2f position) {
		this.position = position;
		this.components = new ArrayList<EntityComponent>();
	}
	
	public abstract void update(GameContainer gc, StateBasedGame sbg, int delta);
	
	public abstract void render(GameContainer gc, StateBasedGame sbg, Graphics gr);
	
	public Vector2f getPosition() {
		return position;
	}

	public void setPosition(Vector2f position) {
		this.position = position;
	}

	public Image getImage() {
		return img;
	}
}
