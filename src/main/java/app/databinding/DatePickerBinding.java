/*
 * Abstract holder for a picker screen's views: a back image, hour and minute number pickers and a
 * title text, each captured once by the constructor and exposed as a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DatePickerBinding extends ViewDataBinding {

    public final AppCompatImageView backImage;
    public final NumberPicker hourPicker;
    public final NumberPicker minutePicker;
    public final AppCompatTextView titleText;

    protected DatePickerBinding(Object bindingComponent, View root, int localFieldCount,
                                AppCompatImageView BackImage, NumberPicker HourSpinner, NumberPicker RoundSpinner,
                                AppCompatTextView TitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = BackImage;
        // HourSpinner fills hourPicker and RoundSpinner fills minutePicker.
        this.hourPicker = HourSpinner;
        this.minutePicker = RoundSpinner;
        this.titleText = TitleText;
    }

}
