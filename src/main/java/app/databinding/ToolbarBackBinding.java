/*
 * Gives typed access to the back toolbar's views (back and close buttons, a button frame, a
 * container and a title text) and declares an abstract setter for the TitleViewModel.
 * LoanFormBindingImpl and ToolbarScreenBindingImpl hold it as an included child binding and pass
 * their own TitleViewModel into it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;

public abstract class ToolbarBackBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;
    public final AppCompatImageButton closeButton;
    public final FrameLayout buttonFrame;
    public final RelativeLayout container;
    public final TextView titleText;
    /**
     * Protected slot for the TitleViewModel, left for implementations of setViewModel to fill and
     * read.
     */
    protected TitleViewModel mViewModel;

    protected ToolbarBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton backButton, AppCompatImageButton closeButton,
            FrameLayout buttonFrame, RelativeLayout container, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.buttonFrame = buttonFrame;
        this.container = container;
        this.titleText = titleText;
    }

    public abstract void setViewModel(TitleViewModel viewModel);
}
