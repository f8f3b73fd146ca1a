/*
 * Holds typed references to a form layout with five text inputs, two linear layouts, an arc menu
 * and an enclosing layout, plus a presenter variable. A subclass finds the views and hands them to
 * the constructor once. It also implements setPresenter() to fill the presenter field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;

public abstract class FormFieldsBinding extends ViewDataBinding {

    public final RelativeLayout layout;
    public final AppCompatEditText firstInput;
    public final AppCompatEditText secondInput;
    public final ArcMenuBinding3 arcMenu;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final AppCompatEditText thirdInput;
    public final AppCompatEditText fourthInput;
    public final AppCompatEditText fifthInput;
    /**
     * Null until a subclass's setPresenter() stores a value, and nothing in this class reads it.
     */
    protected TitleViewModel presenter;

    protected FormFieldsBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout layout
            , AppCompatEditText firstInput
            , AppCompatEditText secondInput
            , ArcMenuBinding3 arcMenu
            , LinearLayout leftLayout
            , LinearLayout rightLayout
            , AppCompatEditText thirdInput
            , AppCompatEditText fourthInput
            , AppCompatEditText fifthInput) {
        // The view fields are final, so each reference is fixed here for the binding's whole life.
        // The local field count goes straight to the base class.
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.arcMenu = arcMenu;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
    }

    public abstract void setPresenter(TitleViewModel _a);
}
