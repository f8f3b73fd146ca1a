/*
 * Finds ListCompanyHealthActivity's five views by id under a layout root, stores them in its
 * fields, and clears them again on unbind. No click listeners are attached here, because the
 * activity sets its own in onCreate.
 */
package com.gallaren.sekeh.activities.insurance.health;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class ListCompanyHealthActivity_ViewBinding implements Unbinder {
    private ListCompanyHealthActivity target;

    public ListCompanyHealthActivity_ViewBinding(ListCompanyHealthActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException when the id is missing from the layout
        // or the view has another type.
        target.birthDate = Utils.findRequiredViewAsType(source, R.id.birthDate, "field 'birthDate'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.buttonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNext'", RelativeLayout.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    }


    @Override
    public void unbind() {
        ListCompanyHealthActivity target = this.target;
        // A second unbind throws rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.birthDate = null;
        target.recyclerView = null;
        target.buttonNext = null;
        target.btnBack = null;
        target.mainTitle = null;
    }
}
