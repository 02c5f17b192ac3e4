/*
 * Exercises Drama's typed text box. render reveals characters one at a time as the type timer runs
 * out, or shows the whole line when instantDisplay is set. The shown line is wrapped into rows no
 * wider than the box, and rows that do not fit its height are dropped. nextLine runs a line whose
 * first word names a registered command, passing the split words as arguments, and sets isDone
 * after the last line. All tests share one Graphics, whose default font gives the widths the wrap
 * checks compare against.
 */
package com.dordanor.gui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dordanor.Gl;
import com.dordanor.behavior.Action;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.newdawn.slick.Graphics;
import org.newdawn.slick.geom.Vector2f;

public class DramaTests {
	static Graphics gr;

	@BeforeAll
	static void context() throws Exception {
		Gl.create();
		// One Graphics on the context from Gl, so each test measures text with the same font.
		gr = new Graphics(640, 480);
	}

	@Test
	void linesTypeAndWrapCommandsRunAndTheEndSetsIsDone() throws Exception {
		ArrayList<Object[]> ran = new ArrayList<>();
		Drama d = new Drama(new Vector2f(0, 100), 300, 50);
		d.addCommand("RECT", new Action("RECT") {
			public void execute() {
				ran.add(arguments);
			}
		});
		// The middle line starts with the registered RECT, so it is run as a command rather than
		// shown.
		d.loadLines(new ArrayList<>(List.of("Roses are red. Violets are blue. Eat a dick.", "RECT 1 2 3 4", "Incredible!")));

		// The first render shows one character; after the 60 ms sleep, update and render add a
		// second.
		d.render(null, null, gr);
		assertEquals(List.of("R"), d.visibleLines);
		Thread.sleep(60);
		d.update(null, null, 16);
		d.render(null, null, gr);
		assertEquals(List.of("Ro"), d.visibleLines);

		d.instantDisplay = true;
		d.render(null, null, gr);
		assertTrue(d.doneTyping);
		assertEquals(2, d.visibleLines.size());
		// Joining the rows gives back the full line, so wrapping loses no characters.
		assertEquals("Roses are red. Violets are blue. Eat a dick.", String.join("", d.visibleLines));
		for (String row : d.visibleLines) {
			assertTrue(gr.getFont().getWidth(row) <= 300, row);
		}

		// This call runs the RECT line at once and moves straight on to the next text line; the
		// call after the last line sets isDone.
		d.nextLine();
		assertEquals(1, ran.size());
		assertArrayEquals(new String[] { "RECT", "1", "2", "3", "4" }, ran.get(0));
		assertEquals("Incredible!", d.line);
		assertFalse(d.isDone);
		d.nextLine();
		assertTrue(d.isDone);
	}

	@Test
	void constructorsWithLinesOrAFileStartTheFirstLine(@TempDir Path dir) throws Exception {
		Drama d = new Drama(new Vector2f(0, 0), 300, 50, new ArrayList<>(List.of("Hello there.", "Bye.")));
		d.render(null, null, gr);
		assertEquals(List.of("H"), d.visibleLines);

		File file = dir.resolve("drama.txt").toFile();
		Files.write(file.toPath(), List.of("First line.", "Second line."));
		d = new Drama(new Vector2f(0, 0), 300, 50, file);
		assertEquals(List.of("First line.", "Second line."), d.getLines());
		assertEquals("First line.", d.line);
	}

	@Test
	void loadFileWithAMissingPathThrowsAndLeavesTheDramaAsItWas() throws Exception {
		Drama d = new Drama(new Vector2f(0, 0), 300, 50);
		d.loadLines(new ArrayList<>(List.of("Hello there.", "Bye.")));
		d.render(null, null, gr);
		File missing = new File("no/such/drama.txt");
		// The missing file fails before anything changes, so the lines, current line and shown
		// text stay as loaded.
		assertThrows(FileNotFoundException.class, () -> d.loadFile(missing));
		assertEquals(List.of("Hello there.", "Bye."), d.getLines());
		assertEquals("Hello there.", d.line);
		assertEquals(List.of("H"), d.visibleLines);

		assertThrows(FileNotFoundException.class, () -> new Drama(new Vector2f(0, 0), 300, 50, missing));
	}

	@Test
	void aLastWordPastTheWidthWrapsWhenTypedOrShownAtOnce() {
		// One pixel short of the full width, so the last word must move to a second row.
		Drama d = new Drama(new Vector2f(0, 0), gr.getFont().getWidth("Violets blue.") - 1, 100);
		d.loadLines(new ArrayList<>(List.of("Violets blue.", "Violets blue.")));
		// finish ends the wait for each character, so every render types one more until
		// doneTyping.
		while (!d.doneTyping) {
			d.typeTimer.finish();
			d.render(null, null, gr);
		}
		assertEquals(List.of("Violets ", "blue."), d.visibleLines);

		d.nextLine();
		d.instantDisplay = true;
		d.render(null, null, gr);
		d.render(null, null, gr);
		assertEquals(List.of("Violets ", "blue."), d.visibleLines);
	}

	@Test
	void rowsPastTheHeightAreDroppedAndALongFirstWordOverflows() throws Exception {
		int lineHeight = gr.getFont().getLineHeight();
		// Room for two rows plus one pixel, so any third row is dropped.
		Drama d = new Drama(new Vector2f(0, 0), 100, lineHeight * 2 + 1);
		d.instantDisplay = true;
		d.loadLines(new ArrayList<>(List.of("one two three four five six seven eight nine ten eleven twelve",
				"Supercalifragilisdeexpialidocious word")));
		d.render(null, null, gr);
		d.render(null, null, gr);
		assertEquals(2, d.visibleLines.size());

		d.nextLine();
		d.render(null, null, gr);
		d.render(null, null, gr);
		// One word wider than 100 pixels cannot be split, so it stays whole on the first row and
		// overflows the width.
		assertEquals(List.of("Supercalifragilisdeexpialidocious", " word"), d.visibleLines);
		assertTrue(gr.getFont().getWidth(d.visibleLines.get(0)) > 100);
	}
}
