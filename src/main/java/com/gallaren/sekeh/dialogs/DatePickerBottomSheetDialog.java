package com.gallaren.sekeh.dialogs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * Bottom sheet with a Jalali (Iranian) date picker: year, month and day wheels limited to a
 * range, opened on a current date. The button hands the picked date to the listener as
 * "yyyy/MM/dd", or as "yy/MM" when the day is hidden (card expiry dates), then closes the sheet.
 * Dates are given as "yyyy/MM/dd"; "yyyy/MM" and "yy/MM" are read too.
 */
public class DatePickerBottomSheetDialog extends ButtonSheetDialog<String> {

    private int[] min = {1300, 1, 1};
    private int[] max = {1420, 12, 29};
    private int[] current;
    private boolean dayHidden;

    private NumberPicker yearPicker;
    private NumberPicker monthPicker;
    private NumberPicker dayPicker;

    public DatePickerBottomSheetDialog setRange(String minDate, String maxDate) {
        this.min = parse(minDate, min);
        this.max = parse(maxDate, max);
        return this;
    }

    public DatePickerBottomSheetDialog setCurrentDate(String currentDate) {
        this.current = parse(currentDate, null);
        return this;
    }

    public DatePickerBottomSheetDialog setDayHidden(boolean dayHidden) {
        this.dayHidden = dayHidden;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout wheels = new LinearLayout(requireContext());
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        // Right to left as the date is read: year, month, day.
        dayPicker = addWheel(wheels);
        monthPicker = addWheel(wheels);
        yearPicker = addWheel(wheels);
        dayPicker.setVisibility(dayHidden ? View.GONE : View.VISIBLE);
        root.addView(wheels);

        Button button = new Button(requireContext());
        button.setText(getButtonText());
        button.setOnClickListener(v -> onConfirm());
        root.addView(button);

        int[] start = current != null ? clamp(current) : clamp(min);
        yearPicker.setMinValue(min[0]);
        yearPicker.setMaxValue(Math.max(min[0], max[0]));
        yearPicker.setValue(start[0]);
        yearPicker.setOnValueChangedListener((p, o, n) -> updateLimits());
        monthPicker.setOnValueChangedListener((p, o, n) -> updateLimits());
        updateLimits();
        monthPicker.setValue(start[1]);
        updateLimits();
        dayPicker.setValue(start[2]);
        return root;
    }

    private NumberPicker addWheel(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(requireContext());
        picker.setWrapSelectorWheel(false);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /**
     * Keeps month and day inside the range and the length of the picked month (31 days in the
     * first six months, 30 after, 29 in the twelfth).
     */
    private void updateLimits() {
        int year = yearPicker.getValue();
        monthPicker.setMinValue(year == min[0] ? min[1] : 1);
        monthPicker.setMaxValue(year == max[0] ? max[1] : 12);
        int month = monthPicker.getValue();
        int days = month <= 6 ? 31 : (month < 12 ? 30 : 29);
        dayPicker.setMinValue(year == min[0] && month == min[1] ? min[2] : 1);
        dayPicker.setMaxValue(year == max[0] && month == max[1] ? Math.min(max[2], days) : days);
    }

    private void onConfirm() {
        String date = dayHidden
                ? String.format(Locale.US, "%02d/%02d", yearPicker.getValue() % 100, monthPicker.getValue())
                : String.format(Locale.US, "%04d/%02d/%02d", yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
        if (listener != null) {
            listener.onItemClick(date);
        }
        dismiss();
    }

    private int[] clamp(int[] date) {
        int[] value = date.clone();
        if (compare(value, min) < 0) value = min.clone();
        if (compare(value, max) > 0) value = max.clone();
        return value;
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < 3; i++) {
            if (a[i] != b[i]) return a[i] < b[i] ? -1 : 1;
        }
        return 0;
    }

    /**
     * Reads "yyyy/MM/dd", "yyyy/MM" or "yy/MM" (a two-digit year is taken in the 1400s); anything
     * else gives the fallback.
     */
    private static int[] parse(String date, int[] fallback) {
        try {
            String[] parts = date.trim().split("/");
            int year = Integer.parseInt(parts[0]);
            if (parts[0].length() <= 2) year += 1400;
            int month = Integer.parseInt(parts[1]);
            int day = parts.length > 2 ? Integer.parseInt(parts[2]) : 1;
            return new int[]{year, month, day};
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
