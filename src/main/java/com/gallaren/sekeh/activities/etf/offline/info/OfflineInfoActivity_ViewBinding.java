/*
 * Connects OfflineInfoActivity's annotated fields and click handler to the views of an inflated
 * layout, and undoes that in unbind. The constructor looks up each view by id through Utils, which
 * fails with the given description if a view is missing or has the wrong type. It routes clicks on
 * four views to onViewClicked through debouncing listeners. The clickable views are kept in fields
 * so unbind can remove their listeners.
 */
package com.gallaren.sekeh.activities.etf.offline.info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class OfflineInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind therefore throws.
     */
    private OfflineInfoActivity target;

    private View birthDateView;
    private View backView;
    private View nextView;
    private View profileView;

    public OfflineInfoActivity_ViewBinding(OfflineInfoActivity target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        target.edtNationalCode = Utils.findRequiredViewAsType(source, R.id.edtNationalCode, "field 'edtNationalCode'", EditText.class);

        // txtBirthDate is both a field and a click source, so it is looked up once, then cast for
        // the field and reused for the listener.
        View birthDateClickView = Utils.findRequiredView(source, R.id.txtBirthDate, "field 'txtBirthDate' and method 'onViewClicked'");
        target.txtBirthDate = Utils.castView(birthDateClickView, R.id.txtBirthDate, "field 'txtBirthDate'", TextView.class);
        birthDateView = birthDateClickView;
        // Debouncing listeners drop rapid repeated clicks, so one tap yields one onViewClicked
        // call.
        birthDateClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtPostalCode = Utils.findRequiredViewAsType(source, R.id.edtPostalCode, "field 'edtPostalCode'", EditText.class);

        View backClickView = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backView = backClickView;
        backClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View nextClickView = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
        nextView = nextClickView;
        nextClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View profileClickView = Utils.findRequiredView(source, R.id.btn_profile, "method 'onViewClicked'");
        profileView = profileClickView;
        profileClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OfflineInfoActivity activity = target;
        // Guards against unbinding twice.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        activity.txtTitle = null;
        activity.edtNationalCode = null;
        activity.txtBirthDate = null;
        activity.edtPostalCode = null;

        // Removing the listeners drops their references to the binding and activity; the view
        // fields are then cleared so this object holds no views.
        birthDateView.setOnClickListener(null);
        birthDateView = null;
        backView.setOnClickListener(null);
        backView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        profileView.setOnClickListener(null);
        profileView = null;
    }
}
