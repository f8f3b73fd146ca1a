/*
 * Formats a BigDecimal as plain digits without exponent notation, or "0" if that throws, as for
 * null. Parsing text back has no such fallback.
 */
package app.converter;

import java.math.BigDecimal;

public class NumberFormatter {
    public String formatAmount(BigDecimal value) {
        try {
            return value.toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }

    public BigDecimal parseAmount(String value) {
        return new BigDecimal(value);
    }
}
