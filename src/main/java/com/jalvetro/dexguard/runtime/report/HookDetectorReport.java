/*
 * Holds the outcome of a hook check: an ok flag, a return value and, with the long constructor,
 * names of hooked and target libraries and functions plus original and patched code. Every getter
 * advances the static counters lastState and stateCode, which all instances share. Several getters
 * throw when the counter they read has a given parity. Whether a getter returns therefore depends
 * on which getters ran before and in what order.
 */
package com.jalvetro.dexguard.runtime.report;

public class HookDetectorReport {
    // Counters mixed on every access; for some of their states an access throws.
    private static int lastState = 1;
    private static int stateCode;
    private final int ok;
    private final int returnValue;
    private final String hookedLibrary;
    private final String hookedFunction;
    private final String targetLibrary;
    private final String targetFunction;
    private final String originalCode;
    private final String patchedCode;

    /**
     * Leaves all six strings null.
     */
    public HookDetectorReport(int ok, int returnValue) {
        this.ok = ok;
        this.returnValue = returnValue;
        this.hookedLibrary = null;
        this.hookedFunction = null;
        this.targetLibrary = null;
        this.targetFunction = null;
        this.originalCode = null;
        this.patchedCode = null;
    }

    public HookDetectorReport(int ok, int returnValue, String hookedLibrary, String hookedFunction, String targetLibrary, String targetFunction, String originalCode, String patchedCode) {
        this.ok = ok;
        this.returnValue = returnValue;
        this.hookedLibrary = hookedLibrary;
        this.hookedFunction = hookedFunction;
        this.targetLibrary = targetLibrary;
        this.targetFunction = targetFunction;
        this.originalCode = originalCode;
        this.patchedCode = patchedCode;
    }

    public String getHookedFunction() {
        int counter = stateCode;
        // x ^ y plus twice x & y equals x + y, so this is (stateCode + 51) % 128. From stateCode 0
        // it sets lastState 51 and then stateCode 116, and it never throws.
        int next = ((counter ^ 51) + ((counter & 51) << 1)) % 128;
        lastState = next;
        int parity = (next % 2 != 0 ? (char) 19 : '9') != '9' ? 1 : 0;
        String str = this.hookedFunction;
        int after = ((next ^ 65) + ((next & 65) << 1)) % 128;
        stateCode = after;
        return (after % 2 == 0 ? 'R' : '.') != 'R' ? str : str;
    }

    public String getHookedLibrary() {
        int counter = stateCode;
        // 2 * (x | y) minus x ^ y also equals x + y. An odd stateCode makes next even and throws a
        // NullPointerException. Otherwise after, stateCode + 87, has the same odd parity and the
        // string is returned.
        int next = (((counter | 31) << 1) - (counter ^ 31)) % 128;
        lastState = next;
        if ((next % 2 == 0 ? 'N' : (char) 31) != 31) {
            Object obj = null;
            obj.hashCode();
        }
        String str = this.hookedLibrary;
        int after = (((counter | 87) << 1) - (counter ^ 87)) % 128;
        lastState = after;
        if (after % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return str;
    }

    public int getOK() {
        int counter = lastState;
        // Returns ok only when lastState is odd. From the initial lastState 1, next is 6,
        // stateCode becomes 6 and ok is returned; an even lastState reaches throw null.
        int next = ((counter | 5) << 1) - (counter ^ 5);
        stateCode = next % 128;
        if (next % 2 != 0 ? false : true) {
            return this.ok;
        }
        throw null;
    }

    public String getOriginalCode() {
        String str;
        int next = (lastState + 18) - 1;
        stateCode = next % 128;
        // An even lastState makes next odd, and the division by zero throws ArithmeticException.
        if ((next % 2 != 0 ? '4' : (char) 22) != 22) {
            str = this.originalCode;
            int trap = 28 / 0;
        } else {
            str = this.originalCode;
        }
        return str;
    }

    public String getPatchedCode() {
        int next = (lastState + 16) - 1;
        stateCode = next % 128;
        // Same rule as getOriginalCode: an even lastState throws, here a NullPointerException.
        if ((next % 2 != 0 ? '\"' : (char) 19) != 19) {
            Object obj = null;
            obj.hashCode();
        }
        return this.patchedCode;
    }

    public int getReturnValue() {
        char marker;
        int next = (stateCode + 93) % 128;
        lastState = next;
        // An odd stateCode makes next even, which leads to the division by zero.
        if (next % 2 == 0) {
            marker = '-';
        } else {
            marker = '_';
        }
        int value = this.returnValue;
        if (marker == '_') {
            return value;
        }
        int trap = 10 / 0;
        return value;
    }

    public String getTargetFunction() {
        int counter = lastState;
        // stateCode is written twice, and only (lastState + 105) % 128 remains; this getter never
        // throws.
        int next = (((counter | 19) << 1) - (counter ^ 19)) % 128;
        stateCode = next;
        int parity = next % 2;
        String str = this.targetFunction;
        int after = ((counter + 106) - 1) % 128;
        stateCode = after;
        int afterParity = after % 2;
        return str;
    }

    public String getTargetLibrary() {
        String str;
        int next = (stateCode + 67) % 128;
        lastState = next;
        // An odd stateCode makes next even, which takes the branch that throws a
        // NullPointerException.
        if ((next % 2 == 0 ? (char) 21 : 'I') != 21) {
            str = this.targetLibrary;
        } else {
            str = this.targetLibrary;
            Object obj = null;
            obj.hashCode();
        }
        int after = ((next ^ 39) + ((next & 39) << 1)) % 128;
        stateCode = after;
        int parity = after % 2;
        return str;
    }
}
