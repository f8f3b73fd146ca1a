/*
 * Connects EmdadKhodroCarInfoActivity's title, chassis and kilometer fields to views from the
 * layout and routes clicks on the next and back buttons to its onViewClicked. The constructor
 * fails at once if a required view is missing or has the wrong type. unbind reverses all of it: it
 * clears the fields, detaches both listeners and marks the binding as used up, so a second call
 * throws.
 */
package com.gallaren.sekeh.activities.emdadkhodro.carinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EmdadKhodroCarInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind; a null value means the bindings are already cleared.
     */
    private EmdadKhodroCarInfoActivity target;

    /**
     * The two buttons have no fields in the activity; these references exist only so that unbind
     * can detach their listeners.
     */
    private View nextButtonView;
    private View backButtonView;


    public EmdadKhodroCarInfoActivity_ViewBinding(EmdadKhodroCarInfoActivity target, View source)
    {
        this.target = target;
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.editChassisNumber = Utils.findRequiredViewAsType(source, R.id.edit_chassis_number, "field 'editChassisNumber'", EditText.class);
        target.editKilometer = Utils.findRequiredViewAsType(source, R.id.edit_kilometer, "field 'editKilometer'", EditText.class);
        View view;
        // The description string appears in the exception thrown when buttonNext is not in the
        // layout.
        view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
        nextButtonView = view;
        // The debouncing listener ignores a click that lands while an earlier one is still being
        // handled, so a quick double tap on next does not start two lookups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }


    @Override
    public void unbind() {
        EmdadKhodroCarInfoActivity boundTarget = target;
        // Unbinding twice throws instead of silently doing nothing.
        if (boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;
         boundTarget.mainTitle = null;
         boundTarget.editChassisNumber = null;
         boundTarget.editKilometer = null;
         // Listeners are removed before the references are dropped, so the views cannot call into
         // the activity afterwards.
         nextButtonView.setOnClickListener(null);
         nextButtonView = null;
         backButtonView.setOnClickListener(null);
         backButtonView = null;

    }



}
