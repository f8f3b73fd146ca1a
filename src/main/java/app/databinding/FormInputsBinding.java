/*
 * Declares final references to a form's edit texts and its root, left and right layouts. It also
 * holds three protected variables that a concrete subclass binds. The constructor stores each view
 * once. Data enters through setDetail for the TitleViewModel and setFormState for the register
 * view model. No setter for mScore is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;
import register.AsemaneMaRegisterViewModel;

/**
 * Form with fifteen edit texts and three layouts. It carries three variables: mItem of type
 * TitleViewModel, mScore of type Integer and mFormState of type AsemaneMaRegisterViewModel.
 */
public abstract class FormInputsBinding extends ViewDataBinding {

    /**
     * Each edit text field is final and public, so callers read input directly, for example
     * nameInput.getText().
     */
    public final androidx.appcompat.widget.AppCompatEditText nameInput;
    /**
     * Filled by the subclass's setDetail, even though the field is named mItem.
     */
    protected TitleViewModel mItem;
    public final androidx.appcompat.widget.AppCompatEditText accountInput;
    public final androidx.appcompat.widget.AppCompatEditText descriptionInput;
    public final androidx.appcompat.widget.AppCompatEditText noteInput;
    public final androidx.appcompat.widget.AppCompatEditText emailInput;
    public final RelativeLayout rightLayout;
    public final androidx.appcompat.widget.AppCompatEditText addressInput;
    public final androidx.appcompat.widget.AppCompatEditText familyInput;
    public final androidx.appcompat.widget.AppCompatEditText birthInput;
    public final androidx.appcompat.widget.AppCompatEditText postalInput;
    public final androidx.appcompat.widget.AppCompatEditText shebaInput;
    public final androidx.appcompat.widget.AppCompatEditText mobileInput;
    public final androidx.appcompat.widget.AppCompatEditText cardInput;
    public final RelativeLayout rootLayout;
    public final RelativeLayout leftLayout;
    public final androidx.appcompat.widget.AppCompatEditText nationalInput;
    /**
     * Boxed Integer, so it can be null before a value is assigned.
     */
    protected Integer mScore;
    public final androidx.appcompat.widget.AppCompatEditText phoneInput;
    /**
     * Holds the register view model passed to setFormState.
     */
    protected AsemaneMaRegisterViewModel mFormState;

    /**
     * The fourteen edit texts arrive between the root layout and the left and right layouts, in
     * personal, contact, identity, banking and note order; a subclass must pass the views in
     * exactly this order, since all the inputs share one type.
     */
    protected FormInputsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout rootLayout
            , androidx.appcompat.widget.AppCompatEditText nameInput
            , androidx.appcompat.widget.AppCompatEditText familyInput
            , androidx.appcompat.widget.AppCompatEditText birthInput
            , androidx.appcompat.widget.AppCompatEditText mobileInput
            , androidx.appcompat.widget.AppCompatEditText phoneInput
            , androidx.appcompat.widget.AppCompatEditText emailInput
            , androidx.appcompat.widget.AppCompatEditText addressInput
            , androidx.appcompat.widget.AppCompatEditText postalInput
            , androidx.appcompat.widget.AppCompatEditText nationalInput
            , androidx.appcompat.widget.AppCompatEditText accountInput
            , androidx.appcompat.widget.AppCompatEditText cardInput
            , androidx.appcompat.widget.AppCompatEditText shebaInput
            , androidx.appcompat.widget.AppCompatEditText noteInput
            , androidx.appcompat.widget.AppCompatEditText descriptionInput
            , RelativeLayout leftLayout
            , RelativeLayout rightLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameInput = nameInput;
        this.familyInput = familyInput;
        this.birthInput = birthInput;
        this.mobileInput = mobileInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.addressInput = addressInput;
        this.postalInput = postalInput;
        this.nationalInput = nationalInput;
        this.accountInput = accountInput;
        this.cardInput = cardInput;
        this.shebaInput = shebaInput;
        this.noteInput = noteInput;
        this.descriptionInput = descriptionInput;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

    /**
     * Stores the TitleViewModel variable; the subclass chooses which views it drives.
     */
    public abstract void setDetail(TitleViewModel MItem);

    /**
     * Subclasses implement this setter for the AsemaneMaRegisterViewModel variable.
     */
    public abstract void setFormState(AsemaneMaRegisterViewModel MFormState);
}
