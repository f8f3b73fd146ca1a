/*
 * Gives typed access to the views of a header layout, including a nested ArcMenuBinding3 for the
 * toolbar, and declares an abstract setter for the TitleViewModel that drives it. The constructor
 * passes the binding component, root and local field count to ViewDataBinding and stores each view
 * reference in a final field, so the references never change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;

public abstract class HeaderBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;
    public final AppCompatImageButton closeButton;
    public final RelativeLayout headerLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;
    public final ArcMenuBinding3 toolbar;
    public final LinearLayout actionLayout;
    public final AppCompatTextView footerText;
    /**
     * Protected so implementations of setViewModel can keep the bound TitleViewModel here and read
     * it when rebinding.
     */
    protected TitleViewModel mViewModel;

    protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageButton backButton, AppCompatImageButton closeButton,
            RelativeLayout headerLayout, AppCompatTextView titleText, AppCompatTextView subtitleText,
            AppCompatTextView valueText, ArcMenuBinding3 toolbar, LinearLayout actionLayout,
            AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.toolbar = toolbar;
        this.actionLayout = actionLayout;
        this.footerText = footerText;
    }

    public abstract void setViewModel(TitleViewModel viewModel);
}
