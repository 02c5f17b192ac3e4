/*
 * Checks that StopWatch adds up only the time between each start and stop, that a stop with no
 * running lap adds nothing, and that reset clears the total.
 */
package com.dordanor.time;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class StopWatchTests {

	@Test
	void lapsAddUpAcrossStopAndStartAndResetClears() throws Exception {
		StopWatch sw = new StopWatch();
		sw.start();
		Thread.sleep(20);
		sw.stop();
		// This 100 ms pause is not counted, so the total stays under 100.
		Thread.sleep(100);
		sw.start();
		Thread.sleep(20);
		sw.stop();
		long elapsed = sw.getTimeElapsed();
		assertTrue(elapsed >= 40 && elapsed < 100, "elapsed " + elapsed);
		Thread.sleep(20);
		sw.stop();
		assertEquals(elapsed, sw.getTimeElapsed());

		sw.reset();
		assertEquals(0, sw.getTimeElapsed());
		sw = new StopWatch();
		sw.stop();
		assertEquals(0, sw.getTimeElapsed());
	}

	@Test
	void runningLapCountsAfterUpdate() throws Exception {
		StopWatch sw = new StopWatch();
		sw.start();
		Thread.sleep(20);
		// A second start does not lose the running lap; update still counts the first 20 ms.
		sw.start();
		sw.update();
		assertTrue(sw.getTimeElapsed() >= 20);
	}
}
