/*
 * Sets up a player, one fixed collision rectangle and a Continue button. Each click moves the
 * player to a new start position and direction, and the fourth click adds a second player heading
 * toward the first, so collisions against the rectangle and between entities can be watched.
 */
package com.dordanor.test.collision;

import com.dordanor.behavior.Action;
import com.dordanor.behavior.collision.CollisionRectangle;
import com.dordanor.entity.Entity;
import com.dordanor.gui.Button;

import java.util.ArrayList;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.geom.Rectangle;
import org.newdawn.slick.geom.Vector2f;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;

public class CollisionTestScreen extends BasicGameState {

	Player p1;
	Player p2;
	public static ArrayList<Entity> entities;
	public static ArrayList<CollisionRectangle> colGroups;
	int testNumber = 0;
	Button b;
	
	public void init(GameContainer container, StateBasedGame game)throws SlickException {
		entities = new ArrayList<Entity>();
		colGroups = new ArrayList<CollisionRectangle>();
		// Both static lists must exist before the first Player is created, because Player's field
		// initializer hands them to its collision component.
		colGroups.add(new CollisionRectangle(new Rectangle(100, 300, 100, 100)));
		p1 = new Player(new Vector2f(100, 100));
		entities.add(p1);
		
		b = new Button(new Vector2f(300, 100), 100, 30, "Continue");
		b.setClickAction(new Action("Continue")
		{
			public void execute() {
				// The counter is raised before nextTest runs, so the first click selects case 1.
				// Clicks past 4 match no case and leave everything as it is, so p2 is added only
				// once.
				testNumber++;
				nextTest();
			}
		});
		
	}

	public void nextTest()
	{
		switch(testNumber)
		{
		case 1: //test 1
			p1.setPosition(new Vector2f(100, 500));
			p1.speedX = 0;
			p1.speedY = -1;
			break;
		case 2: //test 2
			p1.setPosition(new Vector2f(0, 300));
			p1.speedX = 1;
			p1.speedY = 0;
			break;
		case 3: //test 3
			p1.setPosition(new Vector2f(300, 300));
			p1.speedX = -1;
			p1.speedY = 0;
			break;
		case 4: //test 4
			p1.setPosition(new Vector2f(0, 100));
			p1.speedX = 1;
			p1.speedY = 0;
			try {
				p2 = new Player(new Vector2f(500, 100));
				p2.speedX = -1;
				p2.speedY = 0;
				entities.add(p2);
			} catch (SlickException e) {
				e.printStackTrace();
			}
			break;
		}
	}
	
	public void render(GameContainer gc, StateBasedGame sbg, Graphics gr) throws SlickException {
		p1.render(gc, sbg, gr);
		
		for(CollisionRectangle colGroup : colGroups)
			gr.draw(colGroup.getCollisonRectangle());
		
		for(Entity ent : entities)
			ent.render(gc, sbg, gr);
		
		b.render(gc, sbg, gr);
	}
	
	public void update(GameContainer gc, StateBasedGame sbg, int delta) throws SlickException {
		for(Entity ent : entities)
			ent.update(gc, sbg, delta);
		
		// The button is updated only on frames where the left mouse button was pressed.
		if(gc.getInput().isMousePressed(0))
		b.update(gc, sbg, delta);
		
	}

	public int getID() {
		return 0;
	}

}
