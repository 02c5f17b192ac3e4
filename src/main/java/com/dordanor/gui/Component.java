/*
 * Base type for gui elements such as Button and Drama, each supplying render and update hooks
 * called with the Slick game objects.
 */
package com.dordanor.gui;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.state.StateBasedGame;

public abstract class Component {
	public abstract void render(GameContainer gc, StateBasedGame sbg, Graphics gr);
	public abstract void update(GameContainer gc, StateBasedGame sbg, int delta);
	
}
