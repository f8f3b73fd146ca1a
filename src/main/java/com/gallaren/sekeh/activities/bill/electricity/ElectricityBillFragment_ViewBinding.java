/*
 * Connects ElectricityBillFragment to its inflated view. The bill id field is assigned into the
 * fragment, and the favourites and next buttons get listeners that call onViewClicked. The two
 * button references exist so unbind can detach them; unbind throws on a second call and clears the
 * fragment's field.
 */
package com.gallaren.sekeh.activities.bill.electricity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ElectricityBillFragment_ViewBinding implements Unbinder {
    private ElectricityBillFragment target;
    private View favoritesButton;
    private View nextButton;

    public ElectricityBillFragment_ViewBinding(final ElectricityBillFragment target, View source) {
        this.target = target;

        // Throws with the quoted description if the inflated layout lacks the id or holds another
        // view type there.
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
        View view;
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
        ElectricityBillFragment target = this.target;
        // A repeated unbind would otherwise reach the button fields that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtPhone = null;

        favoritesButton.setOnClickListener(null);
        favoritesButton = null;
        nextButton.setOnClickListener(null);
        nextButton = null;
    }
}
