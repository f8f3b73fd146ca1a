/*
 * Holds final references to a form screen's views, two nested bindings and a TitleViewModel slot,
 * all passed in by a subclass constructor that also calls the ViewDataBinding constructor. No
 * behaviour lives here beyond storing the views; the subclass supplies setViewModel and does the
 * actual binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;

/**
 * Fields are public and final, so callers reach the views directly and each reference is fixed
 * once the constructor returns; the protected viewModel field is left for the subclass's
 * setViewModel to fill.
 */
public abstract class AbstractFormBinding extends ViewDataBinding {

    // field variables
    public final AppCompatImageView backButton;
    public final AppCompatImageView clearButton;
    public final RelativeLayout containerLayout;
    public final AppCompatEditText firstInput;
    public final AppCompatEditText secondInput;
    public final ArcMenuBinding3 headerBinding;
    public final LinearLayout leftColumn;
    public final LinearLayout rightColumn;
    public final ToolbarBackBinding toolbarBinding;
    public final AppCompatEditText amountInput;
    public final AppCompatEditText phoneInput;
    public final AppCompatEditText codeInput;

    // property variables
    protected TitleViewModel viewModel;

    // constructor
    protected AbstractFormBinding(
            Object component,
            View root,
            int fieldCount,
            AppCompatImageView backButton,
            AppCompatImageView clearButton,
            RelativeLayout containerLayout,
            AppCompatEditText firstInput,
            AppCompatEditText secondInput,
            ArcMenuBinding3 headerBinding,
            LinearLayout leftColumn,
            LinearLayout rightColumn,
            ToolbarBackBinding toolbarBinding,
            AppCompatEditText amountInput,
            AppCompatEditText phoneInput,
            AppCompatEditText codeInput
    ) {
        // Java requires this call first; component, root and fieldCount go unchanged to
        // ViewDataBinding, where fieldCount is the number of observable fields the subclass
        // tracks.
        super(component, root, fieldCount);

        this.backButton = backButton;
        this.clearButton = clearButton;
        this.containerLayout = containerLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.headerBinding = headerBinding;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.toolbarBinding = toolbarBinding;
        this.amountInput = amountInput;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
    }

    // property accessors
    public abstract void setViewModel(TitleViewModel vm);
}
