/*
 * Runs two console checks of CountDown. The first starts countdowns of 2, 5 and 10 seconds and, as
 * each reports done, finishes it and checks that finish clears both its started and done flags;
 * the third countdown does this in its own finish action. The second test reuses them at 5, 10 and
 * 15 seconds while a 2-second timeout alternately pauses and resumes the running ones, then exits
 * with status 1 unless all end cleared.
 */
package com.dordanor.test.time;

import com.dordanor.behavior.Action;
import com.dordanor.time.CountDown;

public class CountDownTest {

	static CountDown cd = new CountDown();
	static CountDown cd1 = new CountDown(5);
	static CountDown cd2;
	
	public static void main(String[] args)
	{
		// The action reads the start time from its first argument, which is set only after the
		// countdowns start and is replaced in the second test. Elapsed seconds use integer
		// division, so 2013 ms prints as 2.
		cd2 = new CountDown(10, new Action("cd2 fAction")
    	{
    		public void execute()
    		{
    			cd2.finish();
    			System.out.println("cd2 was finished after " + (System.currentTimeMillis() - (Long)this.arguments[0])/1000 + " seconds");
    			if(cd2.isStarted() || cd2.isDone())
    			{
    				System.out.println("cd2 could not be verified after finish\n");
    			}
    			else
    			{
    				System.out.println("cd2 was verified after finish\n");
    			}
    			
    		}
    	});
		cd.setTime(2);
		System.out.println("Test 1 CountDown - tests if it works to run and register that they are done");
		long startTime = System.currentTimeMillis();
		cd.start();
		cd1.start();
		cd2.start();
		
		cd2.getFinishAction().setArguments(new Object[]{startTime});
		// Loops until all three are finished; the isStarted test keeps a finished countdown from
		// being handled twice.
		while(cd.isStarted() || cd1.isStarted() || cd2.isStarted())
		{
			cd.update();
			cd1.update();
			cd2.update();
			
			if(cd.isStarted() && cd.isDone())
			{
				cd.finish();
				System.out.println("cd was finished after " + (System.currentTimeMillis() - startTime)/1000 + " seconds");
				if(cd.isStarted() || cd.isDone())
				{
					System.out.println("cd could not be verified after finish\n");
					// A failed check for cd ends the run with status 1, while a failed check for
					// cd1 only prints.
					System.exit(1);
				}
				else
				{
					System.out.println("cd was verified after finish\n");
				}
			}
			
			if(cd1.isStarted() && cd1.isDone())
			{
				cd1.finish();
				System.out.println("cd1 was finished after " + (System.currentTimeMillis() - startTime)/1000 + " seconds");
				if(cd1.isStarted() || cd1.isDone())
				{
					System.out.println("cd1 could not be verified after finish\n");
				}
				else
				{
					System.out.println("cd1 was verified after finish\n");
				}
			}
		}
		if(!cd.isStarted() && !cd.isDone() && !cd1.isStarted() && !cd1.isDone() && !cd2.isStarted() && !cd2.isDone())
		{
			System.out.println("All countdowns was run succesfully");
		}
		else
		{
			System.out.println("Couldn't verify all countdowns");
			System.out.println("The next parts need countdowns to have perfect runtime");
		}
		
		System.out.println("-----------------------------------------------------------");
		
		System.out.println("Test 2 CountDown - tests if it works to pause, wait some time and resume it again");
		CountDown timeout;//Counts up to a certain point in time when the countdowns will get paused or resumed
		timeout = new CountDown(2);
		cd.setTime(5);
		cd1.setTime(10);
		cd2.setTime(15);
		startTime = System.currentTimeMillis();
		cd.start();
		cd1.start();
		cd2.start();
		// Points the reused finish action at this test's start time by replacing its index 0
		// argument, which was set in test one.
		cd2.getFinishAction().replaceArgument(0, startTime);
		
		timeout.start();
		boolean isTimeout = false;
		
		// The timeout is restarted at each firing, so this loop ends only through the break below.
		while(timeout.isStarted())
		{
			cd.update();
			cd1.update();
			cd2.update();
			timeout.update();
			
			if(cd.isStarted() && cd.isDone())
			{
				cd.finish();
				System.out.println("cd was finished after " + (System.currentTimeMillis() - startTime)/1000 + " seconds");
				if(cd.isStarted() || cd.isDone())
				{
					System.out.println("cd could not be verified after finish\n");
				}
				else
				{
					System.out.println("cd was verified after finish\n");
				}
			}
			
			if(cd1.isStarted() && cd1.isDone())
			{
				cd1.finish();
				System.out.println("cd1 was finished after " + (System.currentTimeMillis() - startTime)/1000 + " seconds");
				if(cd1.isStarted() || cd1.isDone())
				{
					System.out.println("cd1 could not be verified after finish\n");
				}
				else
				{
					System.out.println("cd1 was verified after finish\n");
				}
			}
			
			if(timeout.isStarted() && timeout.isDone())
			{
				// Completion is checked only when the timeout fires, so the loop can run up to 2
				// seconds past the last finish.
				if(!cd.isStarted() && !cd.isDone() && !cd1.isStarted() && !cd1.isDone() && !cd2.isStarted() && !cd2.isDone())
				{
					timeout.finish();
					break;
				}
				
				// Alternates at each firing: pause first, resume next. If paused time does not
				// count, cd's 5 seconds fall in the windows 0–2, 4–6 and 8–9, so it finishes near
				// 9 seconds of wall time.
				if(!isTimeout)
    			{
					System.out.println("Pauses countdowns");
    				if(cd.isRunning())
    				{
    					cd.pause();
    					System.out.println("cd was paused.");
    				}
    				if(cd1.isRunning())
    				{
    					cd1.pause();
    					System.out.println("cd1 was paused");
    				}
    				if(cd2.isRunning())
    				{
    					cd2.pause();
    					System.out.println("cd2 was paused");
    				}
    				System.out.println();
    			}
    			else
    			{
    				System.out.println("Resumes countdowns");
    				// Only countdowns that are started, not done and not running, that is, paused
    				// ones, are restarted, so finished ones stay cleared.
    				if(cd.isStarted() && !cd.isDone())
    				{
    					if(!cd.isRunning())
    					{
    						System.out.println("cd was resumed.");
    						cd.start();
    					}
    				}
    				if(cd1.isStarted() && !cd1.isDone())
    				{
    					if(!cd1.isRunning())
    					{
    						System.out.println("cd1 was resumed.");
    						cd1.start();
    					}
    				}
    				if(cd2.isStarted() && !cd2.isDone())
    				{
    					if(!cd2.isRunning())
    					{
    						System.out.println("cd2 was resumed.");
    						cd2.start();
    					}
    				}
    				System.out.println();
    			}
    			isTimeout = !isTimeout;
    			timeout.start();
    			System.out.println("Timeout cd was restarted\n");
			}
		}
		if(!cd.isStarted() && !cd.isDone() && !cd1.isStarted() && !cd1.isDone() && !cd2.isStarted() && !cd2.isDone())
		{
			System.out.println("All countdowns was run succesfully");
		}
		else
		{
			System.out.println("Couldn't verify all countdowns");
			System.out.println("It is encouraged to fix so that it is able to verify that all the countdowns have been finished");
			System.exit(1);
		}
		System.out.println("All tests have been run succesfully");
	}

}
