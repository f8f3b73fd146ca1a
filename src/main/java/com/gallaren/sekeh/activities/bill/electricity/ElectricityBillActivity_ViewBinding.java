/*
 * Connects ElectricityBillActivity to its layout. The bill id field and the title are looked up
 * and assigned into the activity, and the back, favourites and next buttons each get a listener
 * that calls onViewClicked. The three button references are held only so unbind can remove those
 * listeners. unbind clears the activity's fields and refuses to run twice.
 */
package com.gallaren.sekeh.activities.bill.electricity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ElectricityBillActivity_ViewBinding implements Unbinder {
    private ElectricityBillActivity target;
    private View backButton;
    private View favoritesButton;
    private View nextButton;

    public ElectricityBillActivity_ViewBinding(final ElectricityBillActivity target, View source) {
        this.target = target;

        // Each lookup throws with its quoted description when the id is absent or the view is of
        // another type.
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backButton = view;
        // Rapid repeated taps are filtered by the debouncing listener before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFavorites, "method 'onViewClicked'");
        favoritesButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
        nextButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }


    @Override
    public void unbind() {
        ElectricityBillActivity target = this.target;
        // Guards against a second call, after which the button fields would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtPhone = null;
        target.txtTitle = null;

        // Detaching the listeners releases the anonymous classes' hold on the activity.
        backButton.setOnClickListener(null);
        backButton = null;
        favoritesButton.setOnClickListener(null);
        favoritesButton = null;
        nextButton.setOnClickListener(null);
        nextButton = null;
    }
}
