/*
 * Plays a list of text lines through a Drama box and registers two commands: RECT builds a
 * rectangle from four numbers and CLEANUPRECT clears it, so the rectangle is drawn only between
 * those lines. A left click advances a line once typing is done, and otherwise shows the rest of
 * the line at once.
 */
package com.dordanor.test.gui;

import com.dordanor.behavior.Action;
import com.dordanor.gui.Drama;

import java.util.ArrayList;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.SlickException;
import org.newdawn.slick.geom.Rectangle;
import org.newdawn.slick.geom.Vector2f;
import org.newdawn.slick.state.BasicGameState;
import org.newdawn.slick.state.StateBasedGame;

public class DramaTestScreen extends BasicGameState {

	Drama d;
	Rectangle rect;
	public void init(GameContainer container, StateBasedGame game)throws SlickException {
		d = new Drama(new Vector2f(0, 100), 300, 50);
		ArrayList<String> lines = new ArrayList<String>();
		lines.add("Roses are red. Violets are blue. Eat a dick.");
		lines.add("Incredible!");
		lines.add("RECT 100 100 100 100");
		lines.add("Supercalifragilisdeexpialidociouslocioufwrandomthingsimwritingtodayeverythingisveryverynormal");
		lines.add("CLEANUPRECT");
		d.loadLines(lines);
		d.addCommand("RECT", new Action("RECT")
		{
			public void execute()
			{
				// Arguments 1 to 4 are read as strings for x, y, width and height, matching the
				// four numbers after RECT in the loaded line; index 0 is not used.
				rect = new Rectangle(Float.valueOf((String)arguments[1]), Float.valueOf((String)arguments[2]), 
						Float.valueOf((String)arguments[3]), Float.valueOf((String)arguments[4]));
			}
		});
		
		d.addCommand("CLEANUPRECT",  new Action("CLEANUPRECT")
		{
			public void execute()
			{
				rect = null;
			}
		});
	}

	@Override
	public void render(GameContainer container, StateBasedGame game, Graphics g)
			throws SlickException {
		if(!d.isDone)
		d.render(container, game, g);
		
		if(rect != null)
		g.draw(rect);
	}

	@Override
	public void update(GameContainer container, StateBasedGame game, int delta)
			throws SlickException {
		if(!d.isDone)
		d.update(container, game, delta);
		
		if(container.getInput().isMousePressed(0) && !d.isDone)
		{
			if(d.doneTyping)
			{ 
				d.nextLine(); 
				// Reset so that the next line is typed out again rather than shown at once.
				d.instantDisplay = false; 
			}else
			{ 
				d.instantDisplay = true; 
			}
		}
	}

	@Override
	public int getID() {
		return 0;
	}

}
