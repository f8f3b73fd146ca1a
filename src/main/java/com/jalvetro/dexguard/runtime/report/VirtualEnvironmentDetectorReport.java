/*
 * Holds the outcome of a virtual-environment check: ok flag, return value, process name and data
 * directory. Each getter advances the class-wide counters lastState and stateCode. getOK,
 * getProcessName and getReturnValue throw for some counter parities, so their results depend on
 * the order of earlier calls.
 */
package com.jalvetro.dexguard.runtime.report;

public class VirtualEnvironmentDetectorReport {
    // Counters mixed on every access; for some of their states an access throws.
    private static int lastState = 1;
    private static int stateCode;
    private final int ok;
    private final int returnValue;
    private final String processName;
    private final String dataDir;

    public VirtualEnvironmentDetectorReport(int ok, int returnValue, String processName, String dataDir) {
        this.ok = ok;
        this.returnValue = returnValue;
        this.processName = processName;
        this.dataDir = dataDir;
    }

    public String getDataDir() {
        int counter = stateCode;
        // lastState ends at (stateCode + 103) % 128, and this getter never throws.
        int next = (((counter | 17) << 1) - (counter ^ 17)) % 128;
        lastState = next;
        int parity = next % 2;
        String str = this.dataDir;
        int after = (counter + 103) % 128;
        lastState = after;
        int afterParity = after % 2;
        return str;
    }

    public int getOK() {
        int counter = stateCode;
        // Returns only when stateCode is even. From stateCode 0, next is 121 and after is 13,
        // which becomes lastState; an odd stateCode reaches throw null.
        int next = (counter ^ 121) + ((counter & 121) << 1);
        lastState = next % 128;
        if (next % 2 != 0) {
            int value = this.ok;
            int after = (counter ^ 13) + ((counter & 13) << 1);
            lastState = after % 128;
            if (after % 2 != 0) {
                return value;
            }
            int trap = 4 / 0;
            return value;
        }
        throw null;
    }

    public String getProcessName() {
        String str;
        // An odd stateCode makes next even and ends in the division by zero.
        int next = stateCode + 77;
        lastState = next % 128;
        if (next % 2 == 0) {
            str = this.processName;
            int trap = 37 / 0;
        } else {
            str = this.processName;
        }
        return str;
    }

    public int getReturnValue() {
        int counter = lastState;
        // (x & y) + (x | y) equals x + y. From lastState 1 this gives stateCode 40, then after 145
        // and lastState 17, and the value is returned. An even lastState makes after even and
        // throws.
        int next = (counter & 39) + (counter | 39);
        int nextState = next % 128;
        stateCode = nextState;
        int parity = next % 2;
        int value = this.returnValue;
        int after = (nextState + 106) - 1;
        lastState = after % 128;
        if (after % 2 != 0) {
            return value;
        }
        throw null;
    }
}
