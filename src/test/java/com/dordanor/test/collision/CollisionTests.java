package com.dordanor.test.collision;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dordanor.Gl;
import com.dordanor.behavior.collision.CollisionRectangle;
import com.dordanor.entity.Entity;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.geom.Rectangle;
import org.newdawn.slick.geom.Vector2f;

public class CollisionTests {

	@BeforeAll
	static void context() throws Exception {
		Gl.create();
	}

	static void step(CollisionTestScreen screen, GameContainer gc, int frames) throws Exception {
		for (int i = 0; i < frames; i++) {
			screen.update(gc, null, 16);
		}
	}

	@Test
	void playerRestsOnTheRectangleAndContinueRunsTheNextCase() throws Exception {
		CollisionTestScreen screen = new CollisionTestScreen();
		screen.init(null, null);
		GameContainer idle = Gl.mouse(0, 0, false);
		step(screen, idle, 250);
		assertEquals(new Vector2f(100, 250), screen.p1.getPosition());

		// a click on Continue (300, 100, 100x30) starts case 1: rising from below, stopped under it
		screen.update(Gl.mouse(350, 115, true), null, 16);
		assertEquals(1, screen.testNumber);
		step(screen, idle, 150);
		assertEquals(new Vector2f(100, 400), screen.p1.getPosition());

		// a click outside the button changes nothing
		screen.update(Gl.mouse(10, 10, true), null, 16);
		assertEquals(1, screen.testNumber);
	}

	Player player(float x, float y, List<Rectangle> rects, Entity... others) throws Exception {
		CollisionTestScreen.colGroups = new ArrayList<>();
		for (Rectangle r : rects) {
			CollisionTestScreen.colGroups.add(new CollisionRectangle(r));
		}
		CollisionTestScreen.entities = new ArrayList<>(List.of(others));
		Player p = new Player(new Vector2f(x, y));
		CollisionTestScreen.entities.add(p);
		return p;
	}

	@Test
	void rectangleSidesCountOnlyInsideTheFivePixelBand() throws Exception {
		Rectangle r = new Rectangle(100, 300, 100, 100);
		// the 50x50 player's bottom at 300 and at 305 meets the top, at 306 it is past the band
		assertEquals(List.of(0), player(100, 250, List.of(r)).collisionComponent.checkCollision());
		assertEquals(List.of(0), player(100, 255, List.of(r)).collisionComponent.checkCollision());
		assertTrue(player(100, 256, List.of(r)).collisionComponent.checkCollision().isEmpty());
		assertEquals(List.of(2), player(50, 300, List.of(r)).collisionComponent.checkCollision());
		assertEquals(List.of(1), player(100, 400, List.of(r)).collisionComponent.checkCollision());
		assertEquals(List.of(3), player(200, 300, List.of(r)).collisionComponent.checkCollision());
		// horizontal overlap is strict: a player whose right edge only touches the left edge is not on top
		assertTrue(player(50, 250, List.of(r)).collisionComponent.checkCollision().isEmpty());
		// a side reported by two rectangles is listed once
		assertEquals(List.of(0), player(100, 250, List.of(r, new Rectangle(120, 300, 10, 10)))
				.collisionComponent.checkCollision());
	}

	@Test
	void entitiesTouchInclusivelyAndTheOwnerIsSkipped() throws Exception {
		assertTrue(player(0, 100, List.of()).collisionComponent.checkCollision().isEmpty());
		Player other = player(500, 100, List.of());
		// side by side at equal height: the edges touch, so right, bottom and top all count
		assertEquals(List.of(0, 1, 2), player(450, 100, List.of(), other).collisionComponent.checkCollision());
		assertEquals(List.of(0, 1, 3), player(550, 100, List.of(), other).collisionComponent.checkCollision());
		assertTrue(player(449, 100, List.of(), other).collisionComponent.checkCollision().isEmpty());
	}
}
