/*
 * Connects the internet-packages activity's layout views to its fields and click handlers, then
 * undoes that wiring in unbind. The constructor looks up each view in source by id: some are only
 * stored in a field, some only get a click listener, and the FAQ and back buttons get both. Each
 * listener is a DebouncingOnClickListener that forwards to either onViewClicked or
 * onSimTypeClicked on the target, so those handlers receive several different views. The clickable
 * views are also kept in this object so unbind can detach their listeners after clearing the
 * target's fields.
 */
package com.gallaren.sekeh.activities.internettopup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InternetPackagesActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private InternetPackagesActivity target;

    /**
     * Each view that got a click listener is held here, even when the target has no field for it,
     * so unbind can remove the listener later.
     */
    private View viewBtnFaq;
    private View viewBtnBack;
    private View viewBtnFavorites;
    private View viewBtnWifi;
    private View viewBtnTdlte;
    private View viewBtnData;
    private View viewBtn1;
    private View viewBtnPermanent;
    private View viewSim;
    private View viewContact;

    /**
     * Every lookup is "required": if the layout under source lacks one of these ids, construction
     * fails. The listener closures capture the target parameter, not the field, so they keep
     * calling the activity until unbind removes them.
     */
    public InternetPackagesActivity_ViewBinding(InternetPackagesActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error message when the id is missing or the
        // view has the wrong type.
        view = Utils.findRequiredView(source, R.id.btn_faq, "field 'btnFaq' and method 'onViewClicked'");
        target.btnFaq = Utils.castView(view, R.id.btn_faq, "field 'btnFaq'", ImageButton.class);
        viewBtnFaq = view;
        // Debouncing keeps a fast double tap from running the handler twice in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are only stored; they get no listener here.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
        target.layoutSimType = Utils.findRequiredViewAsType(source, R.id.layoutSimType, "field 'layoutSimType'", ViewGroup.class);
        target.rclDuration = Utils.findRequiredViewAsType(source, R.id.rclDuration, "field 'rclDuration'", RecyclerView.class);
        target.rclCharges = Utils.findRequiredViewAsType(source, R.id.rclCharges, "field 'rclCharges'", RecyclerView.class);
        // Kept as a plain View because the activity only needs it as a container, with no
        // type-specific calls.
        target.layoutEnterPhone = Utils.findRequiredView(source, R.id.layoutEnterPhone, "field 'layoutEnterPhone'");
        // The five SIM-type buttons have no field on the target; all of them share
        // onSimTypeClicked, which must tell them apart by the View it receives.
        view = Utils.findRequiredView(source, R.id.btnWIFI, "method 'onSimTypeClicked'");
        viewBtnWifi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSimTypeClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnTDLTE, "method 'onSimTypeClicked'");
        viewBtnTdlte = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSimTypeClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnData, "method 'onSimTypeClicked'");
        viewBtnData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSimTypeClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn1, "method 'onSimTypeClicked'");
        viewBtn1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSimTypeClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPermanent, "method 'onSimTypeClicked'");
        viewBtnPermanent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSimTypeClicked(p0);
            }
        });
        // The SIM, contact and favorites views also go to onViewClicked, so that handler serves
        // five views in total, counting FAQ and back.
        view = Utils.findRequiredView(source, R.id.sim, "method 'onViewClicked'");
        viewSim = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.contact, "method 'onViewClicked'");
        viewContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFavorites, "method 'onViewClicked'");
        viewBtnFavorites = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InternetPackagesActivity target = this.target;
        // A second unbind call fails fast here, before any view is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the target's fields lets the views be collected even if the activity object
        // outlives its layout.
        target.btnFaq = null;
        target.btnBack = null;
        target.txtTitle = null;
        target.edtPhone = null;
        target.layoutSimType = null;
        target.rclDuration = null;
        target.rclCharges = null;
        target.layoutEnterPhone = null;

        // Each listener is removed before its reference is dropped, because the listener holds the
        // activity and the view would otherwise keep it reachable.
        viewBtnFaq.setOnClickListener(null);
        viewBtnFaq = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnWifi.setOnClickListener(null);
        viewBtnWifi = null;
        viewBtnTdlte.setOnClickListener(null);
        viewBtnTdlte = null;
        viewBtnData.setOnClickListener(null);
        viewBtnData = null;
        viewBtn1.setOnClickListener(null);
        viewBtn1 = null;
        viewBtnPermanent.setOnClickListener(null);
        viewBtnPermanent = null;
        viewSim.setOnClickListener(null);
        viewSim = null;
        viewContact.setOnClickListener(null);
        viewContact = null;
        viewBtnFavorites.setOnClickListener(null);
        viewBtnFavorites = null;
    }
}
