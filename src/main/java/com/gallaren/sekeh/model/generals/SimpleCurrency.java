/*
 * Amount paired with a currency label for display: getData shows the amount with comma grouping
 * followed by the label, whose default is the word for rial.
 */
package com.gallaren.sekeh.model.generals;

import com.gallaren.sekeh.utils.SekehUtils;

public class SimpleCurrency extends SimpleData {

    String amount;

    String currency = "ريال";

    public SimpleCurrency() {
        super();
    }

    public SimpleCurrency(String amount) {
        this.amount = amount;
    }

    public SimpleCurrency(int amount) {
        this.amount = String.valueOf(amount);
    }

    public SimpleCurrency(int amount, String currency) {
        this.amount = String.valueOf(amount);
        this.currency = currency;
    }

    /**
     * Keeps only digits and leaves this object untouched, so "1,250 ریال" becomes "1250".
     */
    public String cleanCurrency(String currency) {
        return currency.replaceAll("[^\\d]", "");
    }

    public int getValue() {
        // Throws NumberFormatException when the amount is null, non-numeric, comma-grouped or
        // outside int range.
        return Integer.valueOf(amount);
    }

    @Override
    public String getData() {
        // The raw amount goes to SekehUtils.formatWithCommas, and a space and the currency label
        // are appended.
        return String.format("%s %s", SekehUtils.formatWithCommas(amount), currency);
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
