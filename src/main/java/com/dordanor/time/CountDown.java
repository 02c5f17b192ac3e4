/*
 * Wall-clock countdown that has to be polled. start fixes an absolute stop time, and each update
 * compares the current time with it, marking the timer done and running the optional finish action
 * once. pause stores the remaining milliseconds back into the duration so that a later start
 * resumes from there. Nothing happens between update calls, so the action fires at the first poll
 * at or after the deadline.
 */
package com.dordanor.time;

import com.dordanor.behavior.Action;

/**
 * Count Down Timer
 */
public class CountDown {
    
    long startTime;
    long amountOfTime;
    long stopTime; 
    
    boolean isStarted = false;
    boolean isDone = false;
    boolean isRunning = false;
    
    Action finishAction;
    
    /**
     * Constructor
     */
    public CountDown() {
        
    }
    
    
    /**
     * Constructor
     * <br><br>
     * Amount of time is in seconds
     * 
     * @param seconds
     */
    public CountDown(int seconds) {
        // Multiplying by a long literal keeps large second counts from overflowing int arithmetic.
        amountOfTime = seconds*1000L;
    }
    
    /**
     * Constructor
     * <br><br>
     * Amount of time is in milliseconds
     * 
     * @param milliseconds
     */
    public CountDown(long milliseconds) {
        amountOfTime = milliseconds;
    }
    
    /**
     * Constructor
     * <br><br>
     * Amount of time is in seconds
     * 
     * @param seconds
     * @param finishAction
     */
    public CountDown(int seconds, Action finishAction) {
        amountOfTime = seconds*1000L;
        this.finishAction = finishAction;
    }
    
    /**
     * Constructor
     * <br><br>
     * Amount of time is in milliseconds
     * 
     * @param milliseconds
     * @param finishAction
     */
    public CountDown(long milliseconds, Action finishAction) {
        amountOfTime = milliseconds;
        this.finishAction = finishAction;
    }
    
     /**
     * start timer
     */
    public void start () {
        // A zero duration is marked done at once but never running, so update never fires the
        // finish action for it.
        if (amountOfTime == 0 ) {
            isStarted = true;
            isDone = true;
            return;
        }
        startTime = System.currentTimeMillis();
        stopTime = startTime+amountOfTime;
        isStarted = true;
        isDone = false;
        isRunning = true;
    }
    
    
    public void update() {
        if (isRunning) {
            // Clearing isRunning here makes the action run only once per start.
            if (System.currentTimeMillis() >= stopTime) {
                isStarted = true;
                isDone = true;
                isRunning = false;
                if (finishAction != null) {
                    finishAction.execute();
                }
            }
        }
    }
    
    
    public void pause() {
        if (isStarted && isDone==false && isRunning) {
            // Example: a 10000 ms timer paused 4000 ms after start leaves amountOfTime at 6000, so
            // the next start sets stopTime to now plus 6000.
            amountOfTime = stopTime-System.currentTimeMillis();
            isStarted = true;
            isDone = false;
            isRunning = false;
        }
    }
    
    
    /**
     * Clears all flags but keeps amountOfTime, so a paused remainder survives into the next start.
     */
    public void finish() {
        isStarted = false;
        isDone = false;
        isRunning = false;  
    }
    
    
    public void setTime(int seconds) {
        amountOfTime = seconds*1000L;
    }
    

    /**
     * @return the isStarted
     */
    public boolean isStarted() {
        return isStarted;
    }
    
    
    public boolean isDone() {
        return isDone;
    }
    
    
    public boolean isRunning() {
        return this.isRunning;
    }


    public void setFinishAction(Action finishAction) {
        this.finishAction = finishAction;
    }
    
    
    public Action getFinishAction() {
        return this.finishAction;
    }
    
    
}
