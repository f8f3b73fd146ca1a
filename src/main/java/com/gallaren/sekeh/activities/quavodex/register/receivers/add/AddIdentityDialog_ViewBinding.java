/*
 * Finds AddIdentityDialog's two EditText fields and its Next button under a source view and routes
 * Next clicks to onNextClicked; unbind clears the fields and the listener again.
 */
package com.gallaren.sekeh.activities.quavodex.register.receivers.add;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

public class AddIdentityDialog_ViewBinding implements Unbinder {
    private AddIdentityDialog target;

    private View buttonNextView;

    public AddIdentityDialog_ViewBinding(final AddIdentityDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text goes into that exception's message.
        target.edtNationalCode = Utils.findRequiredViewAsType(source, R.id.edtNationalCode, "field 'edtNationalCode'", EditText.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onNextClicked'");
        buttonNextView = view;
        // The debouncing listener drops repeated taps that come in too quickly, so a fast double
        // tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddIdentityDialog target = this.target;
        // Calling unbind a second time throws instead of quietly doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtNationalCode = null;
        target.edtName = null;

        // Removing the listener stops the button from keeping a reference to the dialog.
        buttonNextView.setOnClickListener(null);
        buttonNextView = null;
    }
}
