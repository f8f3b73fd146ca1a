/*
 * Abstract base binding for a text item layout that holds five TextViews and a ConstraintLayout as
 * public final fields. It declares no bindable variables, so subclasses only supply the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * localFieldCount goes to the base unchanged, and the view arguments are stored in the same
     * order they are declared.
     */
    protected TextItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleText
            , TextView subtitleText
            , TextView valueText
            , TextView labelText
            , TextView amountText
            , ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.amountText = amountText;
        this.rootLayout = rootLayout;
    }

}
