/*
 * Butter Knife binding for FuelEditCardActivity. The constructor looks up views by id, assigns the
 * title, both input fields and the inquiry button into the activity's fields, and routes clicks on
 * all four buttons to onViewClicked. unbind reverses this, clearing the fields and detaching every
 * listener.
 */
package com.gallaren.sekeh.activities.card.fuel.cardedit;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FuelEditCardActivity_ViewBinding implements Unbinder {
    private FuelEditCardActivity target;

    private View inquiryView;
    private View backView;
    private View cardView;
    private View profileView;

    /**
     * Each lookup throws if the layout lacks the id, so a missing view fails at bind time rather
     * than on first use.
     */
    public FuelEditCardActivity_ViewBinding(final FuelEditCardActivity target, View source) {
        this.target = target;

        View view;
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.editNationalCode = Utils.findRequiredViewAsType(source, R.id.edit_national_code, "field 'editNationalCode'", EditText.class);
        target.editCardNumber = Utils.findRequiredViewAsType(source, R.id.edit_card_number, "field 'editCardNumber'", EditText.class);
        // Only btn_inquiry is both kept in a field and given a click handler; the other three
        // buttons only get handlers.
        view = Utils.findRequiredView(source, R.id.btn_inquiry, "field 'btnInquiry' and method 'onViewClicked'");
        target.btnInquiry = Utils.castView(view, R.id.btn_inquiry, "field 'btnInquiry'", RelativeLayout.class);
        inquiryView = view;
        // DebouncingOnClickListener ignores a click arriving immediately after another, so a
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_card, "method 'onViewClicked'");
        cardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_profile, "method 'onViewClicked'");
        profileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Can run only once; a second call throws. Clearing listeners drops the views' references to
     * the activity.
     */
    @Override
    public void unbind() {
        FuelEditCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTitle = null;
        target.editNationalCode = null;
        target.editCardNumber = null;
        target.btnInquiry = null;

        inquiryView.setOnClickListener(null);
        inquiryView = null;
        backView.setOnClickListener(null);
        backView = null;
        cardView.setOnClickListener(null);
        cardView = null;
        profileView.setOnClickListener(null);
        profileView = null;
    }
}
