package app.math;

import java.math.BigDecimal;

/**
 * compareTo ignores scale, so 5.00 against 5 is neither greater nor less. A null BigDecimal
 * throws.
 */
public final class BigDecimalComparator {

    public static final boolean isGreaterThan(BigDecimal obj1, long value) {
        return compareGreater(obj1, value);
    }

    public static final boolean isLessThan(BigDecimal obj1, long value) {
        return compareLess(obj1, value);
    }

    private static final boolean compareGreater(BigDecimal obj1, long value) {
        return obj1.compareTo(BigDecimal.valueOf(value)) > 0;
    }

    private static final boolean compareLess(BigDecimal obj1, long value) {
        return obj1.compareTo(BigDecimal.valueOf(value)) < 0;
    }

}
