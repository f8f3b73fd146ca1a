/*
 * A radio button that, when inflated from XML, reads the first attribute listed in
 * AttributeIds.attrIdsUpA as an asset path and loads that font as its typeface. When that
 * attribute is missing, the inherited typeface stays.
 */
package com.gallaren.sekeh.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import app.attrs.AttributeIds;

/**
 * CustomRadioButton affects the font of its text
 */
public class CustomRadioButton extends AppCompatRadioButton {

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttributeIds.attrIdsUpA);
        // Index 0 refers to the first id in attrIdsUpA, not to an XML attribute position.
        String typefaceAssetPath = typedArray.getString(0);

        if (typefaceAssetPath != null) {
            applyTypeface(context,typefaceAssetPath);
        }

        // The TypedArray is recycled only after its value has been read, since reading it after
        // recycle is not allowed.
        typedArray.recycle();
    }

    private void applyTypeface(Context context,String typefaceAssetPath) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), typefaceAssetPath);
        setTypeface(typeface);
    }
}
