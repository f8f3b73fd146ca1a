/*
 * Holds the views of a form with three AppCompatEditText inputs, inputName, inputIban and
 * inputAmount, plus two included toolbar bindings, and keeps a TitleViewModel and a
 * TicketViewModel that a concrete subclass binds through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.binding.TitleViewModel;
import ticket.TicketViewModel;

public abstract class TransferFormBinding2 extends ViewDataBinding {

    public final ArcMenuBinding3 includedToolbar;
    public final RelativeLayout layoutInput;
    public final AppCompatEditText inputName;
    public final AppCompatEditText inputIban;
    public final AppCompatEditText inputAmount;
    public final RelativeLayout layoutButton;
    /**
     * Only inputName and inputIban have a matching TextInputLayout field; inputAmount has none
     * here.
     */
    public final TextInputLayout layoutNameInput;
    public final TextInputLayout layoutIbanInput;
    public final ToolbarBackBinding backToolbar;

    protected TitleViewModel viewModel;

    /**
     * Set through setFormHandler and held apart from viewModel.
     */
    protected TicketViewModel formHandler;

    /**
     * Arguments are matched by position; the three AppCompatEditText and the two RelativeLayout
     * parameters can be swapped without a compile error.
     */
    protected TransferFormBinding2(Object object, View view, int fieldId, ArcMenuBinding3 includedToolbar, RelativeLayout layoutInput, AppCompatEditText inputName, AppCompatEditText inputIban, AppCompatEditText inputAmount, RelativeLayout layoutButton, TextInputLayout layoutNameInput, TextInputLayout layoutIbanInput, ToolbarBackBinding backToolbar) {
        super(object, view, fieldId);
        this.includedToolbar = includedToolbar;
        this.layoutInput = layoutInput;
        this.inputName = inputName;
        this.inputIban = inputIban;
        this.inputAmount = inputAmount;
        this.layoutButton = layoutButton;
        this.layoutNameInput = layoutNameInput;
        this.layoutIbanInput = layoutIbanInput;
        this.backToolbar = backToolbar;
    }

    public abstract void setViewModel(@Nullable TitleViewModel viewModel);

    public abstract void setFormHandler(@Nullable TicketViewModel formHandler);

}
