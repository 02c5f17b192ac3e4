/*
 * Launches the drama test window, a state-based game with the drama screen as its only state,
 * entered as state 0 and run at a target of 60 frames per second.
 */
package com.dordanor.test.gui;

import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.StateBasedGame;

public class DramaTest extends StateBasedGame{

	public DramaTest(String name) {
		super(name);
	}

	@Override
	public void initStatesList(GameContainer container) throws SlickException {
		addState(new DramaTestScreen());
		enterState(0);
	}
	
	public static void main(String[] args) throws SlickException
	{
		AppGameContainer app = new AppGameContainer(new DramaTest("Drama Test"));
		app.setTargetFrameRate(60);
		app.start();
	}

}
