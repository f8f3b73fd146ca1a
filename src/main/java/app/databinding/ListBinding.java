/*
 * Declares a container, a recycler, a nested binding and two side layouts for a list layout. It
 * also holds a view model slot that a subclass fills through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;

public abstract class ListBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout container;
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final ArcMenuBinding3 includedToolbar;
    public final android.widget.LinearLayout leftLayout;
    public final android.widget.LinearLayout rightLayout;
    protected TitleViewModel model;

    /**
     * leftLayout and rightLayout are neighbours of the same type, so swapping them at a call site
     * compiles without warning.
     */
    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout container, androidx.recyclerview.widget.RecyclerView recycler, ArcMenuBinding3 includedToolbar, android.widget.LinearLayout leftLayout, android.widget.LinearLayout rightLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recycler = recycler;
        this.includedToolbar = includedToolbar;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }

    public abstract void setViewModel(TitleViewModel viewModel);
}
