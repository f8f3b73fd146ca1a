/*
 * Declares typed references for a panel with three material buttons, two edit texts, a summary
 * text and a content layout. It also declares an IdentityViewModel variable that a subclass binds
 * to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.identity.IdentityViewModel;

public abstract class ButtonPanelBinding2 extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatEditText firstInput;
    public final androidx.appcompat.widget.AppCompatEditText secondInput;
    public final RelativeLayout contentLayout;
    /**
     * Holds the IdentityViewModel that the subclass's setSummary stores and reads during binding.
     */
    protected IdentityViewModel mViewModel;
    public final com.google.android.material.button.MaterialButton secondButton;
    public final androidx.appcompat.widget.AppCompatTextView summaryText;
    public final com.google.android.material.button.MaterialButton thirdButton;
    public final com.google.android.material.button.MaterialButton firstButton;

    /**
     * The three buttons come first in the parameter list, followed by the layout, the inputs and
     * the summary text; a subclass must pass them in this order.
     */
    protected ButtonPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.button.MaterialButton firstButton
            , com.google.android.material.button.MaterialButton secondButton
            , com.google.android.material.button.MaterialButton thirdButton
            , RelativeLayout contentLayout
            , androidx.appcompat.widget.AppCompatEditText firstInput
            , androidx.appcompat.widget.AppCompatEditText secondInput
            , androidx.appcompat.widget.AppCompatTextView summaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.contentLayout = contentLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.summaryText = summaryText;
    }

    /**
     * Despite its name, this setter takes the whole IdentityViewModel, not a summary string.
     */
    public abstract void setSummary(IdentityViewModel viewModel);
}
