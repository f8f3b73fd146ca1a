/*
 * Holds the views of a form screen, including two nested bindings for the toolbar and the content
 * area, plus two model variables, state and selection. A subclass supplies the views through the
 * constructor and implements the two setters that store the models.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.credit.CreditViewModel;
import app.binding.TitleViewModel;

public abstract class FormBinding3 extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText input;
    @NonNull
    public final ArcMenuBinding3 toolbarBinding;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    /**
     * Marked nullable, unlike every other view reference here, so code using contentBinding must
     * check for null first.
     */
    @Nullable
    public final ToolbarBackBinding contentBinding;
    // variables
    protected TitleViewModel mState;
    protected CreditViewModel mSelection;

    protected FormBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout container
        , androidx.constraintlayout.widget.ConstraintLayout layout
        , androidx.appcompat.widget.AppCompatEditText input
        , ArcMenuBinding3 toolbarBinding
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , ToolbarBackBinding contentBinding
    ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.layout = layout;
        this.input = input;
        // toolbarBinding is a nested binding object rather than a view, so its variables and
        // refresh cycle are separate from this one.
        this.toolbarBinding = toolbarBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentBinding = contentBinding;
    }

    public abstract void setState(@Nullable TitleViewModel State);

    public abstract void setSelection(@Nullable CreditViewModel Selection);
}
