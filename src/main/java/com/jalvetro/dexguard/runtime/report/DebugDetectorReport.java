/*
 * Immutable result of a debugger check: an int ok status, an int return value and the name of the
 * current tracer, all set in the constructor. Each getter steps the static counters before
 * returning its field.
 */
package com.jalvetro.dexguard.runtime.report;

public class DebugDetectorReport {
    // Counters that only drive the opaque branch checks below.
    private static int counter;
    private static int stateCounter = 1;
    private final int ok;
    private final int returnValue;
    private final String currentTracer;

    /**
     * currentTracer is stored as given and may be null.
     */
    public DebugDetectorReport(int ok, int returnValue, String currentTracer) {
        this.ok = ok;
        this.returnValue = returnValue;
        this.currentTracer = currentTracer;
    }

    public String getCurrentTracer() {
        int current = stateCounter;
        // (a ^ b) + ((a & b) << 1) equals a + b, so next is stateCounter + 35.
        int next = (current ^ 35) + ((current & 35) << 1);
        counter = next % 128;
        if (next % 2 == 0) {
            return this.currentTracer;
        }
        throw null;
    }

    public int getOK() {
        int current = counter;
        // Same identity as above, so next is counter + 69.
        int next = (current ^ 69) + ((current & 69) << 1);
        stateCounter = next % 128;
        if (next % 2 != 0) {
            return this.ok;
        }
        throw null;
    }

    public int getReturnValue() {
        int current = stateCounter;
        int next = current + 93;
        counter = next % 128;
        int parity = next % 2;
        int value = this.returnValue;
        int next2 = current + 20 - 1;
        counter = next2 % 128;
        int parity2 = next2 % 2;
        return value;
    }
}
