package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;

/**
 * Binding for a panel with layouts, an input field and a title text.
 * <p>
 * This class holds references to UI components and exposes abstract property accessors.
 * The actual binding implementation is provided by subclasses.
 */
public abstract class AbstractPanelBinding extends ViewDataBinding {
    // field variables
    public final RelativeLayout rootPanel;
    /**
     * View references are final and fixed at construction; a subclass supplies them from its
     * mapped bindings.
     */
    public final AppCompatTextView titleText;
    public final AppCompatEditText inputField;
    public final RelativeLayout leftPanel;
    public final RelativeLayout rightPanel;

    // property variables
    protected TitleViewModel viewModel;

    // constructor
    protected AbstractPanelBinding(
            Object component,
            View root,
            int fieldCount,
            RelativeLayout rootPanel,
            AppCompatTextView titleText,
            AppCompatEditText inputField,
            RelativeLayout leftPanel,
            RelativeLayout rightPanel
    ) {
        // fieldCount is the number of observable fields ViewDataBinding tracks for this binding.
        super(component, root, fieldCount);

        this.rootPanel = rootPanel;
        this.titleText = titleText;
        this.inputField = inputField;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }

    /**
     * Sets the view model to be used for this panel.
     * Must be implemented by subclasses.
     * @param viewModel the title view model
     */
    public abstract void setViewModel(TitleViewModel viewModel);
}
