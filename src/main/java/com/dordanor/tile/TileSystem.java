/*
 * Builds a rectangular grid of tiles and keeps each tile in two collections: a list in row-by-row
 * order for rendering, and a map keyed by grid coordinate for lookup. initTiles fills both from
 * the four size fields. The constructors call it, so the grid exists as soon as the object does.
 * Because the size fields are public, changing them afterwards has no effect until initTiles is
 * called again.
 */
package com.dordanor.tile;

import com.dordanor.gui.Component;

import java.util.ArrayList;
import java.util.HashMap;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.geom.Vector2f;
import org.newdawn.slick.state.StateBasedGame;

public class TileSystem extends Component {

    
    HashMap<Vector2f, Tile> tileMap;
    ArrayList<Tile> tiles;
    
    public int tilesX = 10;
    public int tilesY = 10;
    public int tileWidth = 64;
    public int tileHeight = 64;
    
    
    public TileSystem() {
        super();
        tiles = new ArrayList<>();
        tileMap = new HashMap<>();
        initTiles();
    }
    
    
    public TileSystem (int tilesX, int tilesY, int tileWidth, int tileHeight) {
        super();
        tiles = new ArrayList<>();
        tileMap = new HashMap<>();
        this.tilesX = tilesX;
        this.tilesY = tilesY;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        initTiles();
    }
    
    
    /**
     * Clears both collections first, so calling it again rebuilds the grid instead of adding
     * duplicates. Pixel offsets are summed per column and row: with 64-pixel tiles, grid cell
     * (2,1) gets cX=128 and cY=64.
     */
    public void initTiles () {
        tiles.clear();
        tileMap.clear();
        int cY = 0;
        for (int y=0; y<this.tilesY; y++) {
           int cX = 0;
           for (int x=0; x<this.tilesX; x++) {
               Tile t = new Tile(cX, cY, tileWidth, this.tileHeight, x, y);
               tileMap.put(new Vector2f(x,y), t);
               tiles.add(t);
               cX+=this.tileWidth;
           }
           cY+=this.tileHeight;
        }
    }
    

    @Override
    public void render(GameContainer gc, StateBasedGame sbg, Graphics gr) {
        for (Tile t : tiles) {
            t.render(gr);
        }
    }

    @Override
    public void update(GameContainer gc, StateBasedGame sbg, int delta) {

    }
        
    /**
     * Builds a new key from the same integer pair used in initTiles; coordinates outside
     * 0..tilesX-1 or 0..tilesY-1 have no entry and yield null.
     */
    public Tile get (int x, int y) {
        return tileMap.get(new Vector2f(x,y));
    }
    
    public ArrayList<Tile> getTiles() {
        return tiles;
    }

}
