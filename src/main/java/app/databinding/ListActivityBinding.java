/*
 * Abstract base binding for a list screen layout with a RecyclerView, several layouts, a title
 * text and an included ArcMenuBinding3 toolbar. It stores the views it is given and declares two
 * variables, a BindingListAdapter and a TitleViewModel, whose setters a concrete subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingListAdapter;
import app.binding.TitleViewModel;

public abstract class ListActivityBinding extends ViewDataBinding {

    /**
     * The included toolbar binding is marked nullable, so callers must check it before use.
     */
    @Nullable
    public final ArcMenuBinding3 toolbarInclude;
    // views
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ConstraintLayout topBar;
    /**
     * Bindable variables kept for the subclass, and set only through the abstract setters below.
     */
    protected BindingListAdapter detailModel;
    protected TitleViewModel listModel;

    /**
     * The parameter order differs from the field order, since container, titleText and topBar come
     * first. Subclasses must therefore pass views in this parameter order, not in field order.
     */
    protected ListActivityBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout container
            , AppCompatTextView titleText
            , ConstraintLayout topBar
            , ArcMenuBinding3 toolbarInclude
            , LinearLayout contentLayout
            , RecyclerView recyclerList
            , RelativeLayout emptyLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.topBar = topBar;
        this.toolbarInclude = toolbarInclude;
        this.contentLayout = contentLayout;
        this.recyclerList = recyclerList;
        this.emptyLayout = emptyLayout;
    }

    /**
     * Sets and requests the binding for the {@link Object detailModel} field.
     *
     * @param detailModel value for {@link Object detailModel}.
     */
    public abstract void setDetailModel(BindingListAdapter detailModel);

    /**
     * Sets and requests the binding for the {@link Object listModel} field.
     *
     * @param listModel value for {@link Object listModel}.
     */
    public abstract void setListModel(TitleViewModel listModel);

}
