/*
 * Checks Button with a mouse faked by Gl: a click inside the box runs the click action, the box
 * excludes its right and bottom edges, and stored information only changes for titles already
 * added.
 */
package com.dordanor.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dordanor.Gl;
import com.dordanor.behavior.Action;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.newdawn.slick.geom.Vector2f;

public class ButtonTests {

	@BeforeAll
	static void context() throws Exception {
		Gl.create();
	}

	@Test
	void clickInsideRunsTheActionWithTheButtonsStoredInformation() throws Exception {
		ArrayList<Object> seen = new ArrayList<>();
		Button b = new Button();
		b.setText("Exit");
		b.setPosition(new Vector2f(100, 100));
		b.setWidth(200);
		b.setHeight(100);
		b.setClickAction(new Action("Exit Button") {
			public void execute() {
				seen.add(((Button) arguments[0]).getStoredInformation().get("value"));
			}
		});
		// The action reads the button from arguments[0], so the button must be set as its own
		// argument before any click.
		b.getClickAction().setArguments(new Object[] { b });
		b.addStoredInformation("value", 0);
		b.updateStoredInformation("value", 42);

		// The box spans (100,100) to (300,200): (50,50) misses it and runs nothing, while
		// (150,150) hits it and records 42.
		b.update(Gl.mouse(50, 50, true), null, 16);
		assertTrue(seen.isEmpty());
		b.update(Gl.mouse(150, 150, true), null, 16);
		assertEquals(List.of(42), seen);

		// without text the button is inactive
		b.setText("");
		b.update(Gl.mouse(150, 150, true), null, 16);
		assertEquals(1, seen.size());
	}

	@Test
	void rangeExcludesRightAndBottomEdges() throws Exception {
		Button b = new Button(new Vector2f(100, 100), 200, 100, "Exit");
		assertTrue(b.isInRange(100, 100));
		// x = 100 + 200 = 300 is the first column outside, and y = 100 + 100 = 200 the first row
		// outside.
		assertTrue(b.isInRange(299, 199));
		assertFalse(b.isInRange(300, 150));
		assertFalse(b.isInRange(150, 200));
		assertFalse(b.isInRange(99, 150));
	}

	@Test
	void updateStoredInformationReplacesOnlyKnownTitles() throws Exception {
		Button b = new Button("Exit");
		// The title is unknown here, so nothing is added.
		b.updateStoredInformation("value", 1);
		assertFalse(b.getStoredInformation().containsKey("value"));
		b.addStoredInformation("value", 0);
		b.updateStoredInformation("value", 1);
		assertEquals(1, b.getStoredInformation().get("value"));
	}
}
