/*
 * Immutable holder for an int ok status and an int return value from a certificate check, both
 * fixed in the constructor. The getters return them while stepping two shared static counters.
 */
package com.jalvetro.dexguard.runtime.report;

public class CertificateCheckerReport {
    // Counters that only drive the opaque branch checks below.
    private static int counter;
    private static int stateCounter = 1;
    private final int ok;
    private final int returnValue;

    public CertificateCheckerReport(int ok, int returnValue) {
        this.ok = ok;
        this.returnValue = returnValue;
    }

    public int getOK() {
        int current = stateCounter;
        int next = current + 81;
        counter = next % 128;
        int parity = next % 2;
        int value = this.ok;
        // (a & b) + (a | b) equals a + b, so next2 is current + 49.
        int next2 = (current & 49) + (current | 49);
        counter = next2 % 128;
        if (next2 % 2 == 0) {
            return value;
        }
        throw null;
    }

    public int getReturnValue() {
        int current = counter;
        // (a ^ b) + ((a & b) << 1) equals a + b, so next is current + 71.
        int next = (current ^ 71) + ((current & 71) << 1);
        stateCounter = next % 128;
        int parity = next % 2;
        int value = this.returnValue;
        int next2 = current + 36 - 1;
        stateCounter = next2 % 128;
        int parity2 = next2 % 2;
        return value;
    }
}
