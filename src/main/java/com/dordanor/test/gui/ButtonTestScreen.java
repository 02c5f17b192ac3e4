package com.dordanor.test.gui;

import com.dordanor.behavior.Action;
import com.dordanor.gui.Button;
import com.dordanor.time.CountDown;

import java.util.Random;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.geom.Vector2f;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;

public class ButtonTestScreen extends BasicGameState {

	CountDown timeBeforeValueChange = new CountDown(2);
	int value = 0;
	Random rand = new Random();
	
	public void init(GameContainer container, StateBasedGame game)throws SlickException {
		// ButtonTest.b is static and shared, so init replaces any button already stored there.
		ButtonTest.b = new Button();
    	ButtonTest.b.setText("Exit");
    	ButtonTest.b.setPosition(new Vector2f(100, 100));
    	ButtonTest.b.setWidth(200);
    	ButtonTest.b.setHeight(100);
    	ButtonTest.b.setClickAction(new Action("Exit Button")
    	{
			// This relies on arguments[0] being this button, which is set after the action is
			// attached. Anything else stored there makes the cast fail.
			public void execute() {
				//Prints a piece of information stored in the button
				System.out.println("The stored information says that value is:" + ((Button)arguments[0]).getStoredInformation().get("value"));
				System.out.println("This program will now exit");
				System.exit(0);
			}
    	});
    	//Sets the argument of the button click action to hold the button so it can extract some information from it.
    	ButtonTest.b.getClickAction().setArguments(new Object[]{ButtonTest.b});
    	
    	//Adds a piece of information to the button and updates it whenever it has changed
    	ButtonTest.b.addStoredInformation("value", value);
    	//Starts the timer
    	timeBeforeValueChange.start();
	}

	public void render(GameContainer gc, StateBasedGame sbg, Graphics gr) throws SlickException {
		ButtonTest.b.render(gc, sbg, gr);
	}
	
	public void update(GameContainer gc, StateBasedGame sbg, int delta) throws SlickException 
	{
		//Updates the timer
		timeBeforeValueChange.update();
		
		//Checks if the timer is done
		if(timeBeforeValueChange.isDone())
		{
			//Gets a new value to update the button with
			value = rand.nextInt(101);
			// nextInt(101) excludes 101, so the value is in the range 0 to 100.
			System.out.println("Value changed to "+value);
			//Updates the button
			ButtonTest.b.updateStoredInformation("value", value);
			//Restarts the timer
			timeBeforeValueChange.start();
		}
		
		// A click only reaches the button on frames where the left mouse button was just pressed.
		if(gc.getInput().isMousePressed(0))
			ButtonTest.b.update(gc, sbg, delta);//Updates the button
	}

	public int getID() {
		return 0;
	}

}
