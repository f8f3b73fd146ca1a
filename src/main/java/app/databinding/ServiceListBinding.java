/*
 * Declares a service list layout: a container, a recycler and a footer handed in by a concrete
 * subclass, plus two variables, a BindingListAdapter and a TitleViewModel, which the subclass
 * stores through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingListAdapter;
import app.binding.TitleViewModel;

public abstract class ServiceListBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout footerLayout;

    /**
     * Both fields are written by the subclass setters and may be null.
     */
    protected BindingListAdapter listModel;
    protected TitleViewModel detailModel;

    protected ServiceListBinding(@Nullable final Object _bindingComponent, @NonNull final View _root, final int _localFieldCount, final RelativeLayout container, final androidx.recyclerview.widget.RecyclerView recyclerView, final android.widget.RelativeLayout footerLayout) {

        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
    }

    public abstract void setListModel(@Nullable BindingListAdapter listModel);

    public abstract void setDetailModel(@Nullable TitleViewModel detailModel);
}
