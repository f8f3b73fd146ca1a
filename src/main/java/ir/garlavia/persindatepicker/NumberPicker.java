/*
 * Subclasses the platform number picker so that a child added through any of the three addView
 * overloads is restyled. EditText children get the small text appearance and black text, and other
 * views are left as they are. Only the constructor used for XML inflation is provided.
 */
package ir.garlavia.persindatepicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // the loaded typeface is never applied
        Typeface.createFromAsset(getContext().getAssets(),
                "fonts/iran.ttf");
    }

    /**
     * The color is set after the text appearance so that a color coming from the style cannot
     * replace black.
     */
    private void styleEditText(View view) {
        if (view instanceof EditText) {
            EditText et = (EditText) view;
            et.setTextAppearance(getContext(), android.R.style.TextAppearance_Small);
            et.setTextColor(Color.BLACK);
        }
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        styleEditText(child);
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        styleEditText(child);
    }

    @Override
    public void addView(View child, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, params);
        styleEditText(child);
    }
}
