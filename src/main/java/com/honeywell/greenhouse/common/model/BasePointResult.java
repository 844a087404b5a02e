/*
 * Holds a remaining credit total and the change from one operation.
 */
package com.honeywell.greenhouse.common.model;

public class BasePointResult {

    private int remaining_credit = 0;
    private int delta_credit = 0;

    public int getRemaining_credit() {
        return remaining_credit;
    }

    public void setRemaining_credit(int remaining_credit) {
        this.remaining_credit = remaining_credit;
    }

    public int getDelta_credit() {
        return delta_credit;
    }

    public void setDelta_credit(int delta_credit) {
        this.delta_credit = delta_credit;
    }

    public String getChangeMsg(){
        // Positive changes get a "+" prefix, so 5 gives "+5", while 0 gives "0" and -3 keeps its
        // own sign as "-3".
        return delta_credit>0? "+"+ delta_credit : String.valueOf(delta_credit);
    }
}
