/*
 * Starts a Slick window at 60 frames per second that shows ButtonTestScreen as its only state, so
 * a Button can be tried by hand.
 */
package com.dordanor.test.gui;

import com.dordanor.gui.Button;

import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.StateBasedGame;

public class ButtonTest extends StateBasedGame {

	public static Button b;

	public ButtonTest(String name) {
		super(name);
	}

	@Override
	public void initStatesList(GameContainer container) throws SlickException {
		addState(new ButtonTestScreen());
		// This works because ButtonTestScreen.getID returns 0.
		enterState(0);
	}
	
	public static void main(String[] args) throws SlickException
	{
		// AppGameContainer.start opens the window, calls initStatesList and then runs the frame
		// loop.
		AppGameContainer app = new AppGameContainer(new ButtonTest("Button Test"));
		app.setTargetFrameRate(60);
		app.start();
	}

}
