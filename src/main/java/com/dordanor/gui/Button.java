/*
 * A clickable rectangular label in the gui Component loop: render draws an outlined black box with
 * the text centred in white, and update polls the absolute mouse position and runs the attached
 * Action when isInRange reports the cursor inside. A button whose text is empty is neither drawn
 * nor checked. It also carries a string-keyed map where callers can store and read back arbitrary
 * values.
 */
package com.dordanor.gui;

import com.dordanor.behavior.Action;

import java.awt.Font;
import java.util.HashMap;

import org.newdawn.slick.Color;
import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.Input;
import org.newdawn.slick.TrueTypeFont;
import org.newdawn.slick.geom.Vector2f;
import org.newdawn.slick.state.StateBasedGame;

public class Button extends Component {
	TrueTypeFont font = new TrueTypeFont(new Font("Arial", Font.PLAIN, 14), false);
	String text = "";
	Action clickAction;
	protected Vector2f position;
	protected int width, height;
	HashMap<String, Object> storedInformation = new HashMap<String, Object>();

	public Button() {
		this.position = new Vector2f();
		this.width = 0;
		this.height = 0;
	}

	public Button(String text) {
		this.position = new Vector2f();
		this.width = 0;
		this.height = 0;
		this.text = text;
	}

	/**
	 * Text stays "", so render and update both return early until setText supplies a label.
	 */
	public Button(Vector2f position, int width, int height) {
		this.position = position;
		this.width = width;
		this.height = height;
	}

	public Button(Vector2f position, int width, int height, String text) {
		this.position = position;
		this.width = width;
		this.height = height;
		this.text = text;
	}

	@Override
	public void render(GameContainer gc, StateBasedGame sbg, Graphics gr) {
		// Empty text makes the button invisible and inert; update applies the same check.
		if ("".equals(text)) {
			return;
		}

		gr.drawRect(position.x, position.y, width, height);
		gr.setColor(Color.black);
		// The fill is inset by one pixel so the outline just drawn with the current colour stays
		// visible around the black box.
		gr.fillRect(position.x + 1, position.y + 1, width - 1, height - 1);
		gr.setColor(Color.white);
		// Centres the text, e.g. position (100,50), width 120, height 30 gives centre (160,65); a
		// 40x14 text is then drawn at (140,58). width / 2 is integer division, so width 121 also
		// gives 60.
		int centerX = (int) (position.x + width / 2);
		int centerY = (int) (position.y + height / 2);
		font.drawString(centerX - font.getWidth(text) / 2, centerY - font.getHeight(text) / 2, text);
	}

	@Override
	public void update(GameContainer gc, StateBasedGame sbg, int delta) {
		if ("".equals(text)) {
			return;
		}

		Input in = gc.getInput();
		int mouseX = in.getAbsoluteMouseX();
		int mouseY = in.getAbsoluteMouseY();

		// Only the cursor position is read, not a mouse button, so the action runs on every update
		// call while the cursor stays over the button.
		if (isInRange(mouseX, mouseY)) {
			if (clickAction != null) {
				clickAction.execute();
			}
		}
	}

	/**
	 * The range is half-open: with x 100 and width 120, x values 100 through 219 count as inside,
	 * 220 does not.
	 */
	public boolean isInRange(int mouseX, int mouseY) {
		if (mouseX >= position.x && mouseX < position.x + width) {
			if (mouseY >= position.y && mouseY < position.y + height) {
				return true;
			}
		}
		return false;
	}

	public HashMap<String, Object> getStoredInformation() {
		return storedInformation;
	}

	/**
	 * put overwrites any value already stored under the same title.
	 */
	public void addStoredInformation(String informationTitle, Object information) {
		storedInformation.put(informationTitle, information);
	}

	/**
	 * HashMap.replace only changes an existing key; an unknown title leaves the map unchanged.
	 */
	public void updateStoredInformation(String informationTitle, Object information) {
		storedInformation.replace(informationTitle, information);
	}

	public void setClickAction(Action action) {
		this.clickAction = action;
	}

	public Action getClickAction() {
		return clickAction;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setFont(TrueTypeFont font) {
		this.font = font;
	}

	public TrueTypeFont getFont() {
		return font;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getWidth() {
		return width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getHeight() {
		return height;
	}

	public Vector2f getPosition() {
		return position;
	}

	public void setPosition(Vector2f pos) {
		this.position = pos;
	}

}
