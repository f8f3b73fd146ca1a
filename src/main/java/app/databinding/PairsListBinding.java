/*
 * Declares the views of a pairs list screen for a data binding subclass: two toolbar bindings, a
 * national code input, a submit button, a pairs RecyclerView, an empty-state text and a content
 * layout. The subclass maps the views and passes them up through the constructor, and it
 * implements setViewModel() for a TitleViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.binding.TitleViewModel;

public abstract class PairsListBinding extends ViewDataBinding {
    public final ToolbarBackBinding2 toolbarBackBinding;
    public final AppCompatEditText nationalCodeInput;
    public final FloatingActionButton submitButton;
    public final RecyclerView pairsList;
    public final AppCompatTextView emptyStateText;
    protected TitleViewModel mViewModel;
    public final ConstraintLayout contentLayout;
    public final ToolbarBackBinding toolbarBinding;

    /**
     * _localFieldCount goes straight to ViewDataBinding and must match the number of observed
     * fields the subclass handles.
     */
    protected PairsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBackBinding2 toolbarBackBinding
        , AppCompatEditText nationalCodeInput
        , FloatingActionButton submitButton
        , RecyclerView pairsList
        , AppCompatTextView emptyStateText
        , ConstraintLayout contentLayout
        , ToolbarBackBinding toolbarBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBackBinding = toolbarBackBinding;
        this.nationalCodeInput = nationalCodeInput;
        this.submitButton = submitButton;
        this.pairsList = pairsList;
        this.emptyStateText = emptyStateText;
        this.contentLayout = contentLayout;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * Takes the TitleViewModel; what it updates depends on the subclass.
     */
    public abstract void setViewModel(TitleViewModel VM);

}
