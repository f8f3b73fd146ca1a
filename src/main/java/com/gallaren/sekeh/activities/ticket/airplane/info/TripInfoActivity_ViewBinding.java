/*
 * Wires the activity's layout to its fields and click handlers. The constructor looks up each view
 * by id, failing with an error that names the field or method if a view is absent, assigns the
 * typed fields on the activity and attaches a debounced listener that forwards to one of two
 * handler methods. Every clickable view is also kept here, because unbind must remove those
 * listeners later. Unbind clears the activity fields and the kept views and can succeed only once;
 * a second call throws.
 */
package com.gallaren.sekeh.activities.ticket.airplane.info;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;
import com.google.android.material.textfield.TextInputLayout;

public class TripInfoActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: unbind nulls it and refuses to run when it is already null.
     */
    private TripInfoActivity target;

    /**
     * Held only so unbind can detach listeners; back, next and the six passenger buttons have no
     * field on the activity, so these are their only references.
     */
    private View fromCityView;
    private View fromDateView;
    private View toCityView;
    private View toDateView;
    private View twoWayView;
    private View oneWayView;
    private View faqView;
    private View backView;
    private View nextView;
    private View incAdultView;
    private View decAdultView;
    private View incChildView;
    private View decChildView;
    private View incInfantView;
    private View decInfantView;

    public TripInfoActivity_ViewBinding(final TripInfoActivity target, View source) {
        this.target = target;

        // Reused for each lookup so the same view can be both cast into a field and given a
        // listener.
        View view;
        // Title only needs lookup and cast, so the combined helper is used and no listener is
        // attached.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        // Lookup and cast are split for clickable fields because the uncast view is also stored
        // and given a listener; the description string appears in the error message when the id is
        // missing.
        view = Utils.findRequiredView(source, R.id.txtFromCity, "field 'txtFromCity' and method 'onViewClicked'");
        target.txtFromCity = Utils.castView(view, R.id.txtFromCity, "field 'txtFromCity'", TextView.class);
        fromCityView = view;
        // Each forwarding listener passes the clicked view itself, and onViewClicked switches on
        // its id to pick the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtFromDate, "field 'txtFromDate' and method 'onViewClicked'");
        target.txtFromDate = Utils.castView(view, R.id.txtFromDate, "field 'txtFromDate'", TextView.class);
        fromDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtToCity, "field 'txtToCity' and method 'onViewClicked'");
        target.txtToCity = Utils.castView(view, R.id.txtToCity, "field 'txtToCity'", TextView.class);
        toCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtToDate, "field 'txtToDate' and method 'onViewClicked'");
        target.txtToDate = Utils.castView(view, R.id.txtToDate, "field 'txtToDate'", TextView.class);
        toDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Count labels are display-only, updated by the activity's count setters, so they get no
        // listener.
        target.txtAdultCount = Utils.findRequiredViewAsType(source, R.id.txtAdultCount, "field 'txtAdultCount'", TextView.class);
        target.txtChildCount = Utils.findRequiredViewAsType(source, R.id.txtChildCount, "field 'txtChildCount'", TextView.class);
        target.txtInfantCount = Utils.findRequiredViewAsType(source, R.id.txtInfantCount, "field 'txtInfantCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnTwoWay, "field 'btnTwoWay' and method 'onViewClicked'");
        target.btnTwoWay = Utils.castView(view, R.id.btnTwoWay, "field 'btnTwoWay'", Button.class);
        twoWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnOneWay, "field 'btnOneWay' and method 'onViewClicked'");
        target.btnOneWay = Utils.castView(view, R.id.btnOneWay, "field 'btnOneWay'", Button.class);
        oneWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The return date layout is only shown or hidden by setRoundTrip, never clicked.
        target.txtToDateLayout = Utils.findRequiredViewAsType(source, R.id.txtToDateLayout, "field 'txtToDateLayout'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_faq, "field 'btnFaq' and method 'onViewClicked'");
        target.btnFaq = Utils.castView(view, R.id.btn_faq, "field 'btnFaq'", AppCompatImageButton.class);
        faqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Back has no field on the activity, so only the required lookup and the handler are set
        // up.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The six plus and minus buttons all route to onPassengerCountChanged, which tells them
        // apart by id.
        view = Utils.findRequiredView(source, R.id.incAdult, "method 'onPassengerCountChanged'");
        incAdultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPassengerCountChanged(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.decAdult, "method 'onPassengerCountChanged'");
        decAdultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPassengerCountChanged(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.incChild, "method 'onPassengerCountChanged'");
        incChildView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPassengerCountChanged(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.decChild, "method 'onPassengerCountChanged'");
        decChildView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPassengerCountChanged(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.incInfant, "method 'onPassengerCountChanged'");
        incInfantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPassengerCountChanged(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.decInfant, "method 'onPassengerCountChanged'");
        decInfantView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPassengerCountChanged(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first while the old target is still used
        // below.
        TripInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the rest so a second unbind fails at the check above instead of reaching
        // nulled views.
        this.target = null;

        // Releases the activity's references to all twelve bound views; the activity must not
        // touch them after unbinding.
        target.txtTitle = null;
        target.txtFromCity = null;
        target.txtFromDate = null;
        target.txtToCity = null;
        target.txtToDate = null;
        target.txtAdultCount = null;
        target.txtChildCount = null;
        target.txtInfantCount = null;
        target.btnTwoWay = null;
        target.btnOneWay = null;
        target.txtToDateLayout = null;
        target.btnFaq = null;

        // For each of the fifteen clickable views, the listener is removed before the reference is
        // dropped, so no click can reach the activity after unbinding.
        fromCityView.setOnClickListener(null);
        fromCityView = null;
        fromDateView.setOnClickListener(null);
        fromDateView = null;
        toCityView.setOnClickListener(null);
        toCityView = null;
        toDateView.setOnClickListener(null);
        toDateView = null;
        twoWayView.setOnClickListener(null);
        twoWayView = null;
        oneWayView.setOnClickListener(null);
        oneWayView = null;
        faqView.setOnClickListener(null);
        faqView = null;
        backView.setOnClickListener(null);
        backView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        incAdultView.setOnClickListener(null);
        incAdultView = null;
        decAdultView.setOnClickListener(null);
        decAdultView = null;
        incChildView.setOnClickListener(null);
        incChildView = null;
        decChildView.setOnClickListener(null);
        decChildView = null;
        incInfantView.setOnClickListener(null);
        incInfantView = null;
        decInfantView.setOnClickListener(null);
        decInfantView = null;
    }
}
