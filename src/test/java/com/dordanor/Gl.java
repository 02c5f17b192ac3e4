package com.dordanor;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.newdawn.slick.AppGameContainer;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Input;
import org.newdawn.slick.SlickException;

/**
 * Test helper: the OpenGL context that Slick's images and fonts need, and a container whose mouse
 * stands at a given place.
 */
public class Gl {

	public static void create() throws LWJGLException {
		if (!Display.isCreated()) {
			Display.setDisplayMode(new DisplayMode(640, 480));
			Display.create();
		}
	}

	/**
	 * A container whose input has the mouse at (x, y) and reports a fresh left click when pressed.
	 */
	public static GameContainer mouse(int x, int y, boolean click) throws SlickException {
		Input mouse = new Input(480) {
			public int getAbsoluteMouseX() {
				return x;
			}

			public int getAbsoluteMouseY() {
				return y;
			}

			public boolean isMousePressed(int button) {
				return click && button == 0;
			}
		};
		return new AppGameContainer(null) {
			public Input getInput() {
				return mouse;
			}
		};
	}
}
