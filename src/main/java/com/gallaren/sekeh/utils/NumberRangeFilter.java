/*
 * Restricts an input field to whole numbers between two bounds given as strings, in either order.
 * An edit is accepted when the resulting value is already in range, or when it is a positive
 * partial value that more digits could still bring into range. Otherwise the edit is rejected by
 * returning an empty string.
 */
package com.gallaren.sekeh.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class NumberRangeFilter implements InputFilter {

    private Long minValue;
    private Long maxValue;

    public NumberRangeFilter(String minValue, String maxValue) {
        // Non-numeric bounds throw NumberFormatException at construction.
        this.minValue = Long.parseLong(minValue);
        this.maxValue = Long.parseLong(maxValue);
    }

    private boolean isInRange(Long a, Long b, int c) {
        // Bounds may come in either order; both ends are inclusive.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }

    /**
     * True when more digits typed after a positive partial value can still bring it into range.
     */
    private boolean canReachRange(Long a, Long b, int c) {
        long lo = Math.min(a, b);
        long hi = Math.max(a, b);
        if (c <= 0)
            return false;
        // Example with bounds 100 and 500. For c=3, p=100 gives 300..399, which reaches 100, so
        // the result is true. For c=6, p=100 gives 600, which exceeds 500, so the loop ends and
        // the result is false.
        for (long p = 1; c * p <= hi; p *= 10) {
            if (c * p + p - 1 >= lo)
                return true;
            // Stops before p grows past hi, which keeps the multiplication bounded.
            if (p > hi / 10)
                break;
        }
        return false;
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // Rejects inserting "00" when the field already holds "00".
        if (dest.toString().equals("00") && source.toString().equals("00")) {
            return "";
        }
        try {
            //محدود کردن ورودی به عدم داشتن مقدار 00 در همه حالات
            String newVal = dest.toString() + source.toString();
            //گذاشتن برای فرمت نمایش مقدار وارد شده
            if (newVal.contains(","))
                newVal = newVal.replace(",", "");
            if (newVal.contains("،"))
                newVal = newVal.replace("،", "");
            // The candidate is the current text with the new characters appended. Non-numeric text
            // or values beyond int range throw here and fall through to rejection.
            int input = Integer.parseInt(newVal);
            if (isInRange(minValue, maxValue, input) || canReachRange(minValue, maxValue, input))
                return null;
        } catch (NumberFormatException ignored) {
        }
        return "";
    }
}
