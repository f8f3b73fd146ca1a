/*
 * Holds typed references to the views of the activity_inquiry_estate layout, along with two bound
 * variables: a PayByBillViewModel and a TitleViewModel. A concrete subclass applies these
 * variables to the views. Callers get an instance from inflate, which passes the default binding
 * component to inflateWithComponent. They then supply data through setModel and setItem. The view
 * fields are final and set once by the constructor, so the layout's view set is fixed for the life
 * of the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;
import com.gallaren.eskeef.R;
import app.inquiry.PayByBillViewModel;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract, so every instance comes from a concrete subclass, reached here through the cast result
 * of ViewDataBinding.inflateInternal.
 */
public abstract class ActivityInquiryEstateBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatButton cancelButton;
    public final androidx.appcompat.widget.AppCompatEditText amountInput;
    public final androidx.appcompat.widget.AppCompatEditText codeInput;
    public final LinearLayout infoLayout;
    public final androidx.appcompat.widget.AppCompatEditText noteInput;
    public final TextInputLayout nationalLayout;
    public final FrameLayout frameContainer;
    public final androidx.appcompat.widget.AppCompatImageButton closeButton;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomConstraint;
    /**
     * Backing store for the PayByBillViewModel variable; it is protected so the subclass's
     * setModel can assign it and read it during binding.
     */
    protected PayByBillViewModel mModel;
    public final androidx.constraintlayout.widget.ConstraintLayout topConstraint;
    public final androidx.appcompat.widget.AppCompatButton confirmButton;
    public final RelativeLayout headerLayout;
    public final RelativeLayout bottomLayout;
    public final TextInputLayout mobileLayout;
    public final RelativeLayout summaryLayout;
    /**
     * Backing store for the TitleViewModel variable written by the subclass's setItem.
     */
    protected TitleViewModel mItem;

    /**
     * The parameter order differs from the field declaration order, so a subclass must pass the
     * views exactly in this parameter sequence; swapping two views of the same type compiles but
     * wires the wrong view to a field.
     */
    protected ActivityInquiryEstateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout frameContainer
            , androidx.appcompat.widget.AppCompatImageButton closeButton
            , RelativeLayout headerLayout
            , androidx.appcompat.widget.AppCompatButton confirmButton
            , androidx.appcompat.widget.AppCompatButton cancelButton
            , androidx.appcompat.widget.AppCompatEditText amountInput
            , androidx.appcompat.widget.AppCompatEditText codeInput
            , androidx.appcompat.widget.AppCompatEditText noteInput
            , LinearLayout infoLayout
            , RelativeLayout bottomLayout
            , androidx.constraintlayout.widget.ConstraintLayout topConstraint
            , androidx.constraintlayout.widget.ConstraintLayout bottomConstraint
            , RelativeLayout summaryLayout
            , TextInputLayout nationalLayout
            , TextInputLayout mobileLayout
    ) {
        // The local field count tells ViewDataBinding how many observable fields it must track for
        // this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.closeButton = closeButton;
        this.headerLayout = headerLayout;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.amountInput = amountInput;
        this.codeInput = codeInput;
        this.noteInput = noteInput;
        this.infoLayout = infoLayout;
        this.bottomLayout = bottomLayout;
        this.topConstraint = topConstraint;
        this.bottomConstraint = bottomConstraint;
        this.summaryLayout = summaryLayout;
        this.nationalLayout = nationalLayout;
        this.mobileLayout = mobileLayout;
    }

    /**
     * Declared only here; the subclass decides which views react when the model changes.
     */
    public abstract void setModel(PayByBillViewModel Model);

    public abstract void setItem(TitleViewModel Item);

    /**
     * Uses the app's default binding component, which is null unless one was registered with
     * DataBindingUtil.
     */
    public static ActivityInquiryEstateBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInquiryEstateBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // With a null parent and attachToParent false, the inflated root is detached; the caller
        // must add it, for example with setContentView(getRoot()).
        return (ActivityInquiryEstateBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.activity_inquiry_estate
                        , null
                        , false
                        , component);
    }

}
