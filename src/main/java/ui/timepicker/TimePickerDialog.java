/*
 * Shows a bottom sheet with hour (0–23) and minute (0–59) wheels and reports the chosen time to an
 * ItemClickListener as an "HH:mm" string. setupDialog inflates the layout, marks the window secure
 * and then calls init, which sets up the wheels and the two buttons. Both buttons dismiss the
 * sheet, but only OK reports a value.
 */
package ui.timepicker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.DatePickerBinding;

import com.gallaren.eskeef.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Locale;

import listener.ItemClickListener;

public final class TimePickerDialog extends BottomSheetDialogFragment {
    private DatePickerBinding binding;
    /**
     * Must be set through setCallback before OK is tapped, because onOkClicked calls it without a
     * null check.
     */
    ItemClickListener<String> callback;

    private static String formatHour(int value) {
        return String.format(Locale.US, "%02d", value);
    }
    private static String formatMinute(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    private void onOkClicked(View view) {
        // The hour is always 0–23, so % 100 leaves it unchanged. For example, hour 9 and minute 5
        // give "09:05".
        String answer = String.format(Locale.US, "%02d:%02d", binding.hourPicker.getValue() % 100, binding.minutePicker.getValue());
        callback.onItemClick(answer);
        dismiss();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void init() {

        // hour picker
        binding.hourPicker.setMinValue(0);
        binding.hourPicker.setMaxValue(23);
        // With wrapping off, scrolling stops at the ends of the range instead of jumping from 23
        // back to 0.
        binding.hourPicker.setWrapSelectorWheel(false);
        // Blocking focus keeps the picker's inner EditText from taking input, so values can only
        // be chosen by scrolling.
        binding.hourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        binding.hourPicker.setValue(12);
        // The formatter pads the shown value to two digits, so 7 appears as "07".
        binding.hourPicker.setFormatter(value -> formatHour(value));

        // minute picker
        binding.minutePicker.setMinValue(0);
        binding.minutePicker.setMaxValue(59);
        binding.minutePicker.setWrapSelectorWheel(false);
        binding.minutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        binding.minutePicker.setValue(0);
        binding.minutePicker.setFormatter(value -> formatMinute(value));

        // buttons
        // titleText acts as the OK button and backImage as cancel.
        binding.titleText.setOnClickListener((view) -> onOkClicked(view));
        binding.backImage.setOnClickListener((view) -> onCancelClicked(view));
    }

    @NonNull
    public TimePickerDialog setCallback(ItemClickListener<String> callback) {
        this.callback = callback;
        return this;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(@NonNull Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // FLAG_SECURE blocks screenshots and display on non-secure screens while the sheet is
        // open.
        int flags = WindowManager.LayoutParams.FLAG_SECURE;
        dialog.getWindow().setFlags(flags, flags);

        binding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.dialog_time_picker, null, false);
        View contentView = binding.getRoot();
        dialog.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent));
        // init reads the binding's pickers, so it has to run after the inflation above.
        init();
    }

}
