/*
 * Connects EditCardBottomSheetDialog's fields to the views in its layout, and routes clicks on the
 * expiry field and the pay button to onViewClicked. The constructor finds each view by id and
 * fails at once if a required view is missing or has the wrong type. The two clickable views are
 * kept so that unbind can detach their listeners after clearing the target's fields.
 */
package com.gallaren.sekeh.dialogs.card;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class EditCardBottomSheetDialog_ViewBinding implements Unbinder {
    private EditCardBottomSheetDialog target;

    /**
     * Kept only so that unbind can remove the expiry field's click listener.
     */
    private View exprDateView;

    /**
     * Kept only so that unbind can remove the pay button's click listener.
     */
    private View payView;

    public EditCardBottomSheetDialog_ViewBinding(EditCardBottomSheetDialog target, View source) {
        this.target = target;

        View view;
        target.txtBankName = Utils.findRequiredViewAsType(source, R.id.textViewBankName, "field 'txtBankName'", TextView.class);
        target.imgViewBankLogo = Utils.findRequiredViewAsType(source, R.id.imageViewBankLogo, "field 'imgViewBankLogo'", ImageView.class);
        target.txtCardNumber = Utils.findRequiredViewAsType(source, R.id.textViewCardNumber, "field 'txtCardNumber'", TextView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'txtTitle'", TextView.class);
        target.txtExprDate = Utils.findRequiredViewAsType(source, R.id.textExp, "field 'txtExprDate'", TextView.class);
        target.edtTitle = Utils.findRequiredViewAsType(source, R.id.editTextTitle, "field 'edtTitle'", EditText.class);
        // A single lookup feeds both the edtExprDate field and the click listener.
        view = Utils.findRequiredView(source, R.id.editTextExprDate, "field 'edtExprDate' and method 'onViewClicked'");
        target.edtExprDate = Utils.castView(view, R.id.editTextExprDate, "field 'edtExprDate'", TextView.class);
        exprDateView = view;
        // ButterKnife's debouncing listener drops a click that arrives before an earlier bound
        // click has been handled. This stops a double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.schDefault = Utils.findRequiredViewAsType(source, R.id.switchDefult, "field 'schDefault'", SwitchCompat.class);
        target.view = Utils.findRequiredView(source, R.id.layoutNFC, "field 'view'");
        target.cardLayout = Utils.findRequiredView(source, R.id.cardLayout, "field 'cardLayout'");
        // The pay button has no field of its own and is bound only for its click.
        view = Utils.findRequiredView(source, R.id.pay, "method 'onViewClicked'");
        payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditCardBottomSheetDialog target = this.target;
        // A second unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtBankName = null;
        target.imgViewBankLogo = null;
        target.txtCardNumber = null;
        target.txtTitle = null;
        target.txtExprDate = null;
        target.edtTitle = null;
        target.edtExprDate = null;
        target.schDefault = null;
        target.view = null;
        target.cardLayout = null;

        // Removing the listeners means the views no longer hold references back to the dialog
        // through the anonymous listeners.
        exprDateView.setOnClickListener(null);
        exprDateView = null;
        payView.setOnClickListener(null);
        payView = null;
    }
}
