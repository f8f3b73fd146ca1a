/*
 * Holds the ok flag and return value of a tamper check. Both getters update the shared static
 * counters and return only for some counter parities.
 */
package com.jalvetro.dexguard.runtime.report;

public class TamperDetectorReport {
    // Counters mixed on every access; for some of their states an access throws.
    private static int lastState = 1;
    private static int stateCode;
    private final int ok;
    private final int returnValue;

    public TamperDetectorReport(int ok, int returnValue) {
        this.ok = ok;
        this.returnValue = returnValue;
    }

    public int getOK() {
        // Returns ok only when lastState is odd. From lastState 1, stateCode becomes 18, after is
        // 37 and lastState becomes 37. An even lastState throws a NullPointerException at the
        // first check.
        int next = ((lastState | 17) << 1) - (lastState ^ 17);
        int nextState = next % 128;
        stateCode = nextState;
        if ((next % 2 != 0 ? ':' : 17) != 17) {
            Object obj = null;
            obj.hashCode();
        }
        int value = this.ok;
        int after = ((nextState | 19) << 1) - (nextState ^ 19);
        lastState = after % 128;
        if (after % 2 != 0) {
            return value;
        }
        throw null;
    }

    public int getReturnValue() {
        int value;
        // Returns only when stateCode is even. From stateCode 0, next is 71, then after is 128 %
        // 128 = 0, so stateCode stays 0.
        int next = (((stateCode | 71) << 1) - (stateCode ^ 71)) % 128;
        lastState = next;
        if (next % 2 != 0) {
            value = this.returnValue;
        } else {
            value = this.returnValue;
            int trap = 99 / 0;
        }
        int after = ((next ^ 57) + ((next & 57) << 1)) % 128;
        stateCode = after;
        if (after % 2 == 0) {
            return value;
        }
        throw null;
    }
}
