/*
 * Checks that a default TileSystem holds 100 tiles, ten to a row, found by grid index, and that
 * initTiles rebuilds the grid from tilesX and tilesY instead of adding to it.
 */
package com.dordanor.tile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

public class TileSystemTests {

	@Test
	void tilesAreFoundByGridIndex() {
		TileSystem ts = new TileSystem();
		assertEquals(100, ts.getTiles().size());
		// Index (2,1) is list entry 1 * 10 + 2 = 12, at pixel (2 * 64, 1 * 64).
		Tile t = ts.get(2, 1);
		assertEquals(128, t.x);
		assertEquals(64, t.y);
		assertSame(ts.getTiles().get(12), t);
		assertNull(ts.get(10, 0));
		assertNull(ts.get(-1, 0));
	}

	@Test
	void initTilesRebuildsTheGridFromEmpty() {
		TileSystem ts = new TileSystem();
		ts.initTiles();
		assertEquals(100, ts.getTiles().size());
		ts.tilesX = 3;
		ts.tilesY = 2;
		ts.initTiles();
		assertEquals(6, ts.getTiles().size());
		assertNull(ts.get(5, 5));
	}
}
