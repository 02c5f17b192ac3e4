/*
 * Types out a script of text lines one character at a time inside a fixed box, wrapping at word
 * boundaries. Lines come from a constructor list, loadLines or loadFile, and nextLine makes the
 * next one current, first running and skipping any line whose first word names a registered
 * command Action. update only advances the per-character CountDown, while render calls
 * typeMoreIfNeeded, which needs the Graphics font to measure widths, then draws visibleLines.
 * Callers advance with nextLine and can watch doneTyping for the end of one line and isDone for
 * the end of the script.
 */
package com.dordanor.gui;

import com.dordanor.behavior.Action;
import com.dordanor.time.CountDown;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.newdawn.slick.GameContainer;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.geom.Vector2f;
import org.newdawn.slick.state.StateBasedGame;

public class Drama extends Component {
	ArrayList<String> lines;
	String line;
	ArrayList<String> visibleLines = new ArrayList<String>();
	/**
	 * Index of the visible row being filled; every reset adds one empty row first, so
	 * visibleLines.get(visibleLineIndex) always has an entry.
	 */
	int visibleLineIndex = 0;
	HashMap<String, Action> commands = new HashMap<>();
	/**
	 * Index of the next script line nextLine will read, one past the line currently shown.
	 */
	int currentLineIndex = 0;
	int currentCharIndex = 0;
	/**
	 * typeTimer is built from this value at construction, so assigning typeSpeed later does not
	 * change the typing delay.
	 */
	long typeSpeed = 50;
	// time between characters
	CountDown typeTimer = new CountDown(typeSpeed);
	Vector2f position;
	int width;
	int height;
	/**
	 * Set by nextLine once the script runs out and cleared by loadFile and loadLines.
	 */
	public boolean isDone;
	/**
	 * When true, the whole remaining line is appended in one render call instead of one character
	 * per timer tick.
	 */
	public boolean instantDisplay = false;
	public boolean doneTyping = false;

	public Drama(Vector2f position, int width, int height) {
		this.position = position;
		this.width = width;
		this.height = height;
		visibleLines.add("");
	}

	public Drama(Vector2f position, int width, int height, ArrayList<String> lines) {
		this.position = position;
		this.width = width;
		this.height = height;
		this.lines = lines;
		visibleLines.add("");
		// Loads the first line immediately; the position-only constructor leaves lines null, so
		// render and update do nothing until loadFile or loadLines runs.
		nextLine();
	}

	public Drama(Vector2f position, int width, int height, File dramaFile) throws IOException {
		this.position = position;
		this.width = width;
		this.height = height;
		visibleLines.add("");
		loadFile(dramaFile);
	}

	public void loadFile(File file) throws IOException {
		try {
			BufferedReader br = new BufferedReader(new FileReader(file));

			// An existing list is cleared and refilled in place, so a list handed in through
			// loadLines or the constructor is emptied too.
			if (lines == null) {
				lines = new ArrayList<String>();
			} else {
				lines.clear();
			}
			String line;

			while ((line = br.readLine()) != null) {
				lines.add(line);
			}
			br.close();
		} catch (FileNotFoundException e) {
			System.err.println("The file was not found, you sure the path is correct?");
			e.printStackTrace();
			// The missing-file case is logged and then rethrown, so callers still see the
			// FileNotFoundException.
			throw e;
		}
		visibleLines.clear();
		visibleLineIndex = 0;
		currentCharIndex = 0;
		currentLineIndex = 0;
		this.typeTimer.finish();
		visibleLines.add("");
		isDone = false;
		nextLine();
	}

	public void loadLines(ArrayList<String> lines) {
		// Keeps the caller's list by reference rather than copying it.
		this.lines = lines;
		visibleLines.clear();
		visibleLineIndex = 0;
		currentCharIndex = 0;
		currentLineIndex = 0;
		this.typeTimer.finish();
		visibleLines.add("");
		isDone = false;
		nextLine();
	}

	@Override
	public void render(GameContainer gc, StateBasedGame sbg, Graphics gr) {
		if (lines == null) {
			return;
		}
		this.typeMoreIfNeeded(gr);
		for (int i = 0; i < visibleLines.size(); i++) {
			// Row i is drawn lineHeight * i + 10 below position.y, e.g. with lineHeight 20 the
			// rows start at offsets 10, 30 and 50.
			gr.drawString(visibleLines.get(i), position.x, position.y + gr.getFont().getLineHeight() * i + 10);
		}

	}

	/**
	 * Appends the next character of the current line (or, with instant display,
	 * all remaining characters), wrapping to a new visible line when the next
	 * word does not fit the width.
	 */
	public void typeMoreIfNeeded(Graphics gr) {
		// Types one character when the timer has never started, or when it has started and
		// finished without instantDisplay; a fresh timer takes this branch even with
		// instantDisplay set, so instant mode begins on the following call.
		if (!typeTimer.isRunning() && !typeTimer.isStarted()
				|| (typeTimer.isStarted() && typeTimer.isDone() && this.instantDisplay == false)) {

			typeTimer.start();
			String visible = visibleLines.get(visibleLineIndex);
			if (currentCharIndex < line.length()) {
				// The substring stops before the last character, so a trailing space does not
				// count; for "Hi there" at index 0 it checks "Hi ther", which contains a space.
				if (line.substring(currentCharIndex, line.length() - 1).contains(" ")) {
					if (gr.getFont().getWidth(
							visible + line.substring(currentCharIndex, line.indexOf(' ', currentCharIndex))) > width) {
						// line.indexOf(' ') is the first space of the whole line, so this holds
						// only inside the first word, which cannot move to a fresh row and is
						// appended past the width.
						if (currentCharIndex < line.indexOf(' ')) {
							System.out.println(
									"WARNING: the text is going out of the specified bound because the word was too long");
							String newVisible = visibleLines.get(visibleLineIndex)
									.concat(String.valueOf(line.charAt(currentCharIndex)));
							visibleLines.set(visibleLineIndex, newVisible);
						} else {
							// Allows a new row only if it fits the height, e.g. lineHeight 20 and
							// height 70 allow rows 0 to 2, since 20 * (2 + 2) = 80 is not below
							// 70.
							if (gr.getFont().getLineHeight() * (visibleLineIndex + 2) < height) {
								visibleLines.add("");
								visibleLineIndex++;
								String newVisible = visibleLines.get(visibleLineIndex)
										.concat(String.valueOf(line.charAt(currentCharIndex)));
								visibleLines.set(visibleLineIndex, newVisible);
							} else {
								System.out.println(
										"The line is way too long to fit into the bounds. Please format in another way.The line won't be rendered");
							}
						}
					} else {
						String newVisible = visibleLines.get(visibleLineIndex)
								.concat(String.valueOf(line.charAt(currentCharIndex)));
						visibleLines.set(visibleLineIndex, newVisible);
					}
				} else if (gr.getFont().getWidth(line.substring(line.lastIndexOf(' ') + 1)) > width) {
					String newVisible = visibleLines.get(visibleLineIndex)
							.concat(String.valueOf(line.charAt(currentCharIndex)));
					visibleLines.set(visibleLineIndex, newVisible);
				} else if (gr.getFont().getWidth(visible + line.substring(currentCharIndex, line.length())) > width) {
					if (gr.getFont().getLineHeight() * (visibleLineIndex + 2) < height) {
						visibleLines.add("");
						visibleLineIndex++;
						String newVisible = visibleLines.get(visibleLineIndex)
								.concat(String.valueOf(line.charAt(currentCharIndex)));
						visibleLines.set(visibleLineIndex, newVisible);
					} else {
						System.out.println(
								"The line is way too long to fit into the bounds. Please format in another way.The line won't be rendered");
					}
				} else {
					String newVisible = visibleLines.get(visibleLineIndex)
							.concat(String.valueOf(line.charAt(currentCharIndex)));
					visibleLines.set(visibleLineIndex, newVisible);
				}
				// Advances even when the character was refused for lack of height, so refused
				// characters are skipped rather than retried.
				currentCharIndex++;
			} else {
				// doneTyping turns true one tick after the last character, when the index already
				// equals the line length.
				this.doneTyping = true;
			}

		} else {
			if (this.instantDisplay) {
				// Applies the same wrapping rules as the timed branch in a loop, so both branches
				// must be changed together.
				while (currentCharIndex < line.length()) {
					String visible = visibleLines.get(visibleLineIndex);
					if (line.substring(currentCharIndex, line.length() - 1).contains(" ")) {
						if (gr.getFont().getWidth(
								visible + line.substring(currentCharIndex, line.indexOf(' ', currentCharIndex))) > width) {
							if (currentCharIndex < line.indexOf(' ')) {
								System.out.println(
										"WARNING: the text is going out of the specified bound because the word was too long");
								String newVisible = visibleLines.get(visibleLineIndex)
										.concat(String.valueOf(line.charAt(currentCharIndex)));
								visibleLines.set(visibleLineIndex, newVisible);
							} else {
								if (gr.getFont().getLineHeight() * (visibleLineIndex + 2) < height) {
									visibleLines.add("");
									visibleLineIndex++;
									String newVisible = visibleLines.get(visibleLineIndex)
											.concat(String.valueOf(line.charAt(currentCharIndex)));
									visibleLines.set(visibleLineIndex, newVisible);
								} else {
									System.out.println(
											"The line is way too long to fit into the bounds. Please format in another way.The line won't be rendered");
								}
							}
						} else {
							String newVisible = visibleLines.get(visibleLineIndex)
									.concat(String.valueOf(line.charAt(currentCharIndex)));
							visibleLines.set(visibleLineIndex, newVisible);
						}
					} else if (gr.getFont().getWidth(line.substring(line.lastIndexOf(' ') + 1)) > width) {
						String newVisible = visibleLines.get(visibleLineIndex)
								.concat(String.valueOf(line.charAt(currentCharIndex)));
						visibleLines.set(visibleLineIndex, newVisible);
					} else if (gr.getFont().getWidth(visible + line.substring(currentCharIndex, line.length())) > width) {
						if (gr.getFont().getLineHeight() * (visibleLineIndex + 2) < height) {
							visibleLines.add("");
							visibleLineIndex++;
							String newVisible = visibleLines.get(visibleLineIndex)
									.concat(String.valueOf(line.charAt(currentCharIndex)));
							visibleLines.set(visibleLineIndex, newVisible);
						} else {
							System.out.println(
									"The line is way too long to fit into the bounds. Please format in another way.The line won't be rendered");
						}
					} else {
						String newVisible = visibleLines.get(visibleLineIndex)
								.concat(String.valueOf(line.charAt(currentCharIndex)));
						visibleLines.set(visibleLineIndex, newVisible);
					}
					currentCharIndex++;
				}
				this.doneTyping = true;
			}
		}
	}

	@Override
	public void update(GameContainer gc, StateBasedGame sbg, int delta) {
		if (lines == null) {
			return;
		}
		// Only ticks the timer; characters are added in render because width measurement needs the
		// Graphics font.
		typeTimer.update();

	}

	/**
	 * Requires lines to be non-null; past the end it only sets isDone, leaving the last line
	 * visible.
	 */
	public void nextLine() {
		if (lines.size() > currentLineIndex) {
			visibleLines.clear();
			visibleLineIndex = 0;
			currentCharIndex = 0;
			this.typeTimer.finish();
			visibleLines.add("");
			this.doneTyping = false;
			String line = lines.get(currentLineIndex);
			// a line whose first word is a registered command runs it and is skipped
			if (commands.containsKey(line.split(" ")[0])) {
				// The whole split line, command word included, is passed as arguments, e.g. "cmd a
				// b" gives ["cmd", "a", "b"].
				commands.get(line.split(" ")[0]).setArguments(line.split(" "));
				commands.get(line.split(" ")[0]).execute();
				// Steps past the command line and recurses, so consecutive commands all run; the
				// return skips the final increment because the recursive call already did it. With
				// ["cmd x", "Hello"] the index ends at 2 showing "Hello".
				currentLineIndex++;
				this.nextLine();
				return;
			}
			this.line = line;
		} else {
			System.out.println("End of drama.");
			isDone = true;
		}
		// Leaves currentLineIndex one past the line just made current.
		currentLineIndex++;
	}

	public void addCommand(String command, Action a) {
		this.commands.put(command, a);
	}

	public void setPosition(Vector2f position) {
		this.position = position;
	}

	public ArrayList<String> getLines() {
		return lines;
	}

}
