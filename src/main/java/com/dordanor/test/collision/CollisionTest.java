/*
 * Launches the collision test window: a state-based game whose only state is the collision test
 * screen, entered as state 0 and run at a target of 60 frames per second.
 */
package com.dordanor.test.collision;

import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.state.StateBasedGame;

public class CollisionTest extends StateBasedGame {

	public CollisionTest(String name) {
		super(name);
	}

	@Override
	public void initStatesList(GameContainer container) throws SlickException {
		addState(new CollisionTestScreen());
		enterState(0);
	}
	
	public static void main(String[] args) throws SlickException {
		AppGameContainer gc = new AppGameContainer(new CollisionTest("Collision Test"));
		gc.setTargetFrameRate(60);
		gc.start();
	}

}
