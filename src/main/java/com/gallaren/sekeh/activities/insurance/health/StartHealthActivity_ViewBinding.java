/*
 * Finds StartHealthActivity's birth-date field, next button, title and back button by id under a
 * layout root, stores them in its fields, and clears them on unbind. Clicks are wired by the
 * activity in onCreate, not here.
 */
package com.gallaren.sekeh.activities.insurance.health;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class StartHealthActivity_ViewBinding implements Unbinder {
    private StartHealthActivity target;


    public StartHealthActivity_ViewBinding(StartHealthActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException when the id is missing from the layout
        // or the view has another type.
        target.txtBirthDate = Utils.findRequiredViewAsType(source, R.id.txtBirthDate, "field 'txtBirthDate'", EditText.class);
        target.buttonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNext'", RelativeLayout.class);
        target.main_title = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'main_title'", TextView.class);
        target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageButton.class);

    }


    @Override
    public void unbind() {
        StartHealthActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtBirthDate = null;
        target.buttonNext = null;
        target.main_title = null;
        target.btn_back = null;

    }
}
