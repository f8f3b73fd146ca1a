/*
 * Connects CreditInputPersonalDataActivity's annotated fields and its click handler to views found
 * under a given root view, and undoes this in unbind. The constructor looks up each view by id and
 * assigns the activity fields. It gives each of the five clickable views a debouncing listener
 * that forwards to onViewClicked, and keeps its own reference to each view so unbind can detach
 * the listeners. unbind clears both the activity fields and the listeners, and it may be called
 * only once.
 */
package com.gallaren.sekeh.activities.credit.inputPersonalData;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class CreditInputPersonalDataActivity_ViewBinding implements Unbinder {

    private CreditInputPersonalDataActivity target;

    private View btnBackView;
    private View btnPayView;
    private View btnMyNumberView;
    private View btnContactsView;
    private View btnProfileView;

    /**
     * Required lookups throw IllegalStateException naming the field or method when the id is
     * missing from source. A layout that drops one of these views therefore fails here, at bind
     * time.
     */
    public CreditInputPersonalDataActivity_ViewBinding(CreditInputPersonalDataActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        btnBackView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks across the bound views. It
        // forwards the clicked view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);

        // Optional lookup: btnFaq is left null when the layout has no such view, rather than
        // throwing.
        target.btnFaq = Utils.findOptionalViewAsType(source, R.id.btn_faq, "field 'btnFaq'", ImageButton.class);

        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);

        target.edtNationalCode = Utils.findRequiredViewAsType(source, R.id.edtNationalCode, "field 'edtNationalCode'", EditText.class);

        view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
        // btnPay is declared as a plain View, so no cast is needed.
        target.btnPay = view;
        btnPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        // btnMyNumber, btnContacts and btn_profile have no activity field. They are kept only here
        // so their listeners can be removed in unbind.
        view = Utils.findRequiredView(source, R.id.btnMyNumber, "method 'onViewClicked'");
        btnMyNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnContacts, "method 'onViewClicked'");
        btnContactsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_profile, "method 'onViewClicked'");
        btnProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreditInputPersonalDataActivity target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.btnBack = null;
        target.txtTitle = null;
        target.btnFaq = null;
        target.edtPhone = null;
        target.edtNationalCode = null;
        target.btnPay = null;
        // Removing the listeners means the views no longer reach the activity through the
        // anonymous listeners that captured it.
        this.btnBackView.setOnClickListener(null);
        this.btnBackView = null;
        this.btnPayView.setOnClickListener(null);
        this.btnPayView = null;
        this.btnMyNumberView.setOnClickListener(null);
        this.btnMyNumberView = null;
        this.btnContactsView.setOnClickListener(null);
        this.btnContactsView = null;
        this.btnProfileView.setOnClickListener(null);
        this.btnProfileView = null;
    }
}
