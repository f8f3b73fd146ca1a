/*
 * Holds the ok flag and return value of a root check. Each getter advances the class-wide counters
 * lastState and stateCode, which later getters of this class read.
 */
package com.jalvetro.dexguard.runtime.report;

public class RootDetectorReport {
    // Counters mixed on every access; for some of their states an access throws.
    private static int lastState = 1;
    private static int stateCode;
    private final int ok;
    private final int returnValue;

    public RootDetectorReport(int ok, int returnValue) {
        this.ok = ok;
        this.returnValue = returnValue;
    }

    public int getOK() {
        int next = ((stateCode + 110) - 1) % 128;
        lastState = next;
        if ((next % 2 == 0 ? "" : "H").equals("")) {
            Object obj = null;
            obj.hashCode();
        }
        return this.ok;
    }

    public int getReturnValue() {
        int counter = lastState;
        // This equals (lastState + 13) % 128 but is overwritten: stateCode ends as (lastState +
        // 119) % 128, and the value is always returned.
        int next = (((counter | 13) << 1) - (counter ^ 13)) % 128;
        stateCode = next;
        int parity = next % 2;
        int value = this.returnValue;
        int after = (counter + 119) % 128;
        stateCode = after;
        int afterParity = after % 2;
        return value;
    }
}
