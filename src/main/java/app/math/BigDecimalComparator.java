/*
 * Compares a BigDecimal with a long by wrapping the long through BigDecimal.valueOf and testing
 * the sign of compareTo; compareTo ignores scale, so 5.00 against 5 is neither greater nor less.
 */
package app.math;

import java.math.BigDecimal;

public final class BigDecimalComparator {

    public static final boolean isGreaterThan(BigDecimal amount, long value) {
        return compareGreater(amount, value);
    }

    public static final boolean isLessThan(BigDecimal amount, long value) {
        return compareLess(amount, value);
    }

    private static final boolean compareGreater(BigDecimal amount, long value) {
        return amount.compareTo(BigDecimal.valueOf(value)) > 0;
    }

    private static final boolean compareLess(BigDecimal amount, long value) {
        return amount.compareTo(BigDecimal.valueOf(value)) < 0;
    }

}
