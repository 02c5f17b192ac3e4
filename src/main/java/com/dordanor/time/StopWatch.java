/*
 * Accumulating stopwatch. stop folds the current run into a running total, and getTimeElapsed adds
 * the current run to that total. While running, the current run is refreshed only by update, so
 * reads between updates lag behind.
 */
package com.dordanor.time;

/**
 * Stop Watch
 */
public class StopWatch {
    
    long startTime;
    long timeElapsed = 0;
    long timeElapsedBeforeStopped = 0;
    boolean isRunning = false;
             
    
    public StopWatch() {
        
    }
    
    
    /**
     * start stopwatch
     */
    public void start () {
        // Ignoring a second start keeps an ongoing run from being restarted and its time lost.
        if (isRunning) {
            return;
        }
        isRunning = true;
        startTime = System.currentTimeMillis();
    }
    
    
    /**
     * Refreshes the current lap, which getTimeElapsed adds to the stopped ones.
     */
    public void update() {
        if (isRunning) {
            timeElapsedBeforeStopped = System.currentTimeMillis() - startTime;
        }
    }
    
    
    public void stop() {
        if (!isRunning) {
            return;
        }
        timeElapsedBeforeStopped =  System.currentTimeMillis() - startTime;
        timeElapsed += timeElapsedBeforeStopped;
        timeElapsedBeforeStopped = 0;
        isRunning = false;
    }
    
    
    /**
     * Also stops a running watch without counting its run, so the next start begins a new run from
     * zero.
     */
    public void reset() {
        timeElapsed = 0;
        timeElapsedBeforeStopped = 0;
        isRunning = false;
    }
    
    
    public long getTimeElapsed() {
        // Example: a 3000 ms run stopped, then 2000 ms into a second run with update called, gives
        // 3000 + 2000 = 5000.
        return timeElapsed + timeElapsedBeforeStopped;
    }
    

    
}
