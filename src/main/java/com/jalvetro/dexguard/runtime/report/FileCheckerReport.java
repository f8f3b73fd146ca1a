/*
 * Immutable result of a file check: an int ok status, an int return value and a file name, all set
 * in the constructor. Each getter returns its field and updates two static counters that the other
 * getters also read.
 */
package com.jalvetro.dexguard.runtime.report;

public class FileCheckerReport {
    // Counters that only drive the opaque branch checks below.
    private static int counter;
    private static int stateCounter = 1;
    private final int returnValue;
    private final String fileName;
    private final int ok;

    public FileCheckerReport(int ok, int returnValue, String fileName) {
        this.ok = ok;
        this.returnValue = returnValue;
        this.fileName = fileName;
    }

    public String getFileName() {
        int current = counter;
        // (a ^ b) + ((a & b) << 1) equals a + b, so next is counter + 105.
        int next = (current ^ 105) + ((current & 105) << 1);
        int updated = stateCounter = next % 128;
        int parity = next % 2;
        String name = this.fileName;
        int next2 = updated + 117;
        counter = next2 % 128;
        int parity2 = next2 % 2;
        return name;
    }

    public int getOK() {
        int current = counter;
        // (a & b) + (a | b) equals a + b, so next is counter + 13.
        int next = (current & 13) + (current | 13);
        int updated = next % 128;
        stateCounter = updated;
        int value;
        if (next % 2 == 0) {
            value = this.ok;
            int i = 10 / 0;
        } else {
            value = this.ok;
        }
        // ((a | b) << 1) - (a ^ b) also equals a + b, so next2 is updated + 45.
        int next2 = ((updated | 45) << 1) - (updated ^ 45);
        counter = next2 % 128;
        int parity = next2 % 2;
        return value;
    }

    public int getReturnValue() {
        int current = counter;
        // Same identity, so next is counter + 5, and the field is returned when that sum is odd.
        int next = ((current | 5) << 1) - (current ^ 5);
        stateCounter = next % 128;
        if (next % 2 != 0) {
            return this.returnValue;
        }
        throw null;
    }
}
