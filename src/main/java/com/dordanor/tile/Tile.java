package com.dordanor.tile;

import org.newdawn.slick.Graphics;

/**
 * One cell of a TileSystem, at a pixel position and a grid index.
 */
public class Tile {

    int x, y;
    int width, height;
    int indexX, indexY;
    
    
    public Tile(int x, int y, int width, int height, int indexX, int indexY) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.indexX = indexX;
        this.indexY = indexY;
    }
    
    
    /**
     * Draws the tile's outline.
     */
    public void render(Graphics gr) {
        gr.drawRect(x, y, width, height);
    }

}
