/*
 * Abstract data-binding base for a form screen. It holds two image buttons, a RelativeLayout, two
 * edit texts, three radio buttons and a title text as public final views, plus a protected
 * TitleViewModel slot. It declares no setter, so filling that slot is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;

public abstract class FormBinding2 extends ViewDataBinding {
    protected TitleViewModel mViewModel;
    // views
    public final AppCompatImageButton buttonOne;
    public final AppCompatImageButton buttonTwo;
    public final RelativeLayout layout;
    public final androidx.appcompat.widget.AppCompatEditText inputOne;
    public final androidx.appcompat.widget.AppCompatEditText inputTwo;
    public final AppCompatRadioButton radioOne;
    public final AppCompatRadioButton radioTwo;
    public final AppCompatRadioButton radioThree;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    /**
     * Several neighbouring parameters share a type, such as the two image buttons, the two edit
     * texts and the three radio buttons. A subclass that passes them in the wrong order still
     * compiles but wires the wrong views.
     */
    protected FormBinding2(Object component , View root, int localFieldCount,
     final AppCompatImageButton buttonOne, final AppCompatImageButton buttonTwo, final RelativeLayout layout, final AppCompatEditText inputOne, final AppCompatEditText inputTwo, final AppCompatRadioButton radioOne, final AppCompatRadioButton radioTwo, final AppCompatRadioButton radioThree, final AppCompatTextView titleView) {
        super(component, root, localFieldCount);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.layout = layout;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.titleView = titleView;
    }


}
