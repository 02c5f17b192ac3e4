/*
 * Runs a stopwatch until it reads 10000, while a 5-second countdown alternately stops and restarts
 * it, so time accrues only in alternating 5-second windows if stopped time is not counted.
 */
package com.dordanor.test.time;

import com.dordanor.time.CountDown;
import com.dordanor.time.StopWatch;

public class StopWatchTest {

	long startTime;
	static StopWatch sw;
	static CountDown cd;
	
	public static void main(String[] args)
	{
		boolean restart = false;
		sw = new StopWatch();
		cd = new CountDown(5);
		cd.start();
		sw.start();
		while(sw.getTimeElapsed()<10000)
		{
			sw.update();
			// Breaks before the countdown update, so no stop or start happens on the final frame.
			if(sw.getTimeElapsed()>=10000) break;
			cd.update();
			if(cd.isStarted() && cd.isDone())
			{
				if(!restart)
				{
					System.out.println("Stops the stopwatch\n");
					sw.stop();
				}
				else
				{
					System.out.println("Starts the stopwatch\n");
					sw.start();
				}
				restart = !restart;
				cd.start();
			}
		}
		
		System.out.println("The program is now done and the stopwatch ended with " + sw.getTimeElapsed());
		System.out.println("The program succesfully ran without errors");
	}
}
