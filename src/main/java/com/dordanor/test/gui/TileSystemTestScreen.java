/*
 * Hands each render and update call straight to one tile system, which is built in init and given
 * its tiles there, before any frame is drawn or updated.
 */
package com.dordanor.test.gui;

import com.dordanor.tile.TileSystem;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;

public class TileSystemTestScreen extends BasicGameState{

	TileSystem ts;
	public void init(GameContainer container, StateBasedGame game)throws SlickException {
		ts = new TileSystem();
		ts.initTiles();
	}

	public void render(GameContainer gc, StateBasedGame sbg, Graphics gr) throws SlickException {
		ts.render(gc, sbg, gr);
	}
	
	public void update(GameContainer gc, StateBasedGame sbg, int delta) throws SlickException {
		ts.update(gc, sbg, delta);
	}

	public int getID() {
		return 0;
	}

}
