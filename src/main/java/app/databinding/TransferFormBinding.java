/*
 * Abstract binding for a transfer form. A subclass constructor supplies ten views, among them an
 * input field, top and bottom bars and a button row, which are kept in final fields. Two setters
 * are left for subclasses to implement, one for a title string and one for a TitleViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;

public abstract class TransferFormBinding extends ViewDataBinding {

    protected TitleViewModel viewModel;

    /**
     * Protected, like viewModel, so that a subclass can set it in its setter and read it in its
     * binding pass; it starts null.
     */
    protected String title;

    public final RelativeLayout container;

    public final ConstraintLayout bottomBar, topBar;

    public final LinearLayout buttonRow;

    public final AppCompatTextView amountText, helperText, subtitleText, titleText;

    public final AppCompatEditText inputField;

    public final AppCompatImageView iconView;

    /**
     * The parameter order differs from the field declarations, so subclasses must pass the views
     * in this order.
     */
    protected TransferFormBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView amountText, AppCompatImageView iconView, RelativeLayout container, AppCompatTextView subtitleText, AppCompatTextView titleText, AppCompatEditText inputField, ConstraintLayout topBar, LinearLayout buttonRow, ConstraintLayout bottomBar, AppCompatTextView helperText) {
        super(bindingComponent, view, localFieldCount);

        this.amountText = amountText;
        this.iconView = iconView;
        this.container = container;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.inputField = inputField;
        this.topBar = topBar;
        this.buttonRow = buttonRow;
        this.bottomBar = bottomBar;
        this.helperText = helperText;
    }

    public abstract void setTitle(String title);

    public abstract void setViewModel(TitleViewModel viewModel);
}
