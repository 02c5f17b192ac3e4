/*
 * Checks CountDown: it runs its finish action once, with the action's current arguments; pause
 * keeps the time left for a later start; long durations keep running; and a zero duration ends
 * without running its action. runUntilDone calls update until the countdown stops running.
 */
package com.dordanor.time;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dordanor.behavior.Action;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

public class CountDownTests {

	static void runUntilDone(CountDown cd) {
		while (cd.isRunning()) {
			cd.update();
		}
	}

	@Test
	void finishesAndFiresItsActionWithItsArguments() {
		ArrayList<Object[]> ran = new ArrayList<>();
		CountDown cd = new CountDown(20L, new Action("finish") {
			public void execute() {
				ran.add(arguments);
			}
		});
		cd.start();
		cd.getFinishAction().setArguments(new Object[] { 1L });
		// replaceArgument overwrites slot 0 in place, so the action receives 2, not 1.
		cd.getFinishAction().replaceArgument(0, 2L);
		cd.update();
		assertFalse(cd.isDone());
		runUntilDone(cd);
		assertTrue(cd.isStarted() && cd.isDone());
		assertArrayEquals(new Object[] { 2L }, ran.get(0));
		// Updating again after the end does not run the action a second time.
		cd.update();
		assertEquals(1, ran.size());

		// finish after the end clears started, done and running.
		cd.finish();
		assertFalse(cd.isStarted() || cd.isDone() || cd.isRunning());
	}

	@Test
	void pauseThenStartResumesWithTheTimeLeft() throws Exception {
		CountDown cd = new CountDown(100L);
		cd.start();
		Thread.sleep(20);
		cd.pause();
		assertTrue(cd.isStarted() && !cd.isRunning() && !cd.isDone());
		// After pause, amountOfTime holds what is left: at most 100 minus the 20 ms slept.
		long left = cd.amountOfTime;
		assertTrue(left > 0 && left <= 80, "left " + left);
		Thread.sleep(100);
		cd.pause();
		assertEquals(left, cd.amountOfTime);
		cd.update();
		assertFalse(cd.isDone());
		long resumed = System.currentTimeMillis();
		cd.start();
		runUntilDone(cd);
		assertTrue(System.currentTimeMillis() - resumed >= left);
	}

	@Test
	void durationsOverTwoMillionSecondsDoNotWrap() {
		// Two constructors and setTime are each given 2200000, which must still be running right
		// after start.
		CountDown[] cds = { new CountDown(2200000), new CountDown(2200000, null), new CountDown() };
		cds[2].setTime(2200000);
		for (CountDown cd : cds) {
			cd.start();
			cd.update();
			assertTrue(cd.isRunning() && !cd.isDone());
		}
	}

	@Test
	void zeroDurationIsDoneAtOnceWithoutItsAction() {
		ArrayList<String> ran = new ArrayList<>();
		CountDown cd = new CountDown(0, new Action("finish") {
			public void execute() {
				ran.add("finish");
			}
		});
		cd.start();
		cd.update();
		assertTrue(cd.isStarted() && cd.isDone() && !cd.isRunning());
		assertTrue(ran.isEmpty());
	}
}
