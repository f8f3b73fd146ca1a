/*
 * Abstract base for bindings that show an InquiryRow. It keeps the button container and two text
 * views that a subclass constructor passes in, plus the mData slot. setPaymentData is abstract, so
 * storing and binding the row is left to each subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.bill.inquiry.InquiryRow;

public abstract class ValueBaseBinding extends ViewDataBinding {

    public final LinearLayout buttonLayout;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;
    @Nullable
    protected InquiryRow mData;

    protected ValueBaseBinding(Object _bindingComponent,
                              View _root,
                              int _localFieldCount,
                              LinearLayout buttonLayout,
                              AppCompatTextView primaryText,
                              AppCompatTextView secondaryText) {
        // The local field count goes to ViewDataBinding, and each view is assigned once to its
        // final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLayout = buttonLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setPaymentData(@Nullable InquiryRow paymentData);

}
