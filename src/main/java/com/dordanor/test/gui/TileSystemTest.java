/*
 * Launches the tile system test in a 640 by 640 window, not full screen, with the tile test screen
 * as state 0 and a target of 60 frames per second.
 */
package com.dordanor.test.gui;

import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.StateBasedGame;

public class TileSystemTest extends StateBasedGame {

	public TileSystemTest(String name) {
		super(name);
	}

	@Override
	public void initStatesList(GameContainer container) throws SlickException {
		addState(new TileSystemTestScreen());
		enterState(0);
	}
	
	public static void main(String[] args) throws SlickException
	{
		AppGameContainer app = new AppGameContainer(new TileSystemTest("Tile System Test"));
		app.setTargetFrameRate(60);
		app.setDisplayMode(640, 640, false);
		app.start();
	}

}
