/*
 * Declares the views of a screen with an ArcMenuBinding3 toolbar, a content area with title and
 * subtitle texts, and an included ToolbarBackBinding, plus abstract setters for a TitleViewModel
 * and a PelrorexTransferViewModel. ToolbarScreenBindingImpl fills these fields from its mapped
 * bindings array and implements both setters.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;
import app.pelrorex.transfer.PelrorexTransferViewModel;

public abstract class ToolbarScreenBinding extends ViewDataBinding {
    public final ArcMenuBinding3 toolbar;
    public final RelativeLayout contentLayout;
    public final ConstraintLayout mainLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    /**
     * The included back toolbar; ToolbarScreenBindingImpl forwards the TitleViewModel given to
     * setViewModel to it instead of showing it here.
     */
    public final ToolbarBackBinding toolbarBack;
    protected TitleViewModel mViewModel;
    /**
     * Protected so ToolbarScreenBindingImpl can read the detail model both during binding and when
     * a content click arrives.
     */
    protected PelrorexTransferViewModel mDetail;

    protected ToolbarScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ArcMenuBinding3 toolbar, RelativeLayout contentLayout, ConstraintLayout mainLayout,
            AppCompatTextView titleText, AppCompatTextView subtitleText,
            ToolbarBackBinding toolbarBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.mainLayout = mainLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbarBack = toolbarBack;
    }

    public abstract void setViewModel(TitleViewModel viewModel);

    /**
     * The PelrorexTransferViewModel supplies the title texts and the content click action.
     */
    public abstract void setDetail(PelrorexTransferViewModel detail);
}
