/*
 * Abstract binding for a list screen with a toolbar. A subclass constructor supplies the list, its
 * container and the included toolbar binding, and subclasses implement setViewModel for the
 * TitleViewModel held in the protected viewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TitleViewModel;

public abstract class ListWithToolbarBinding extends ViewDataBinding {

    protected TitleViewModel viewModel;

    public final RecyclerView itemList;

    public final RelativeLayout container;

    public final ToolbarBackBinding toolbarBinding;

    protected ListWithToolbarBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView itemList, RelativeLayout container, ToolbarBackBinding toolbarBinding) {
        super(bindingComponent, view, localFieldCount);

        this.itemList = itemList;
        this.container = container;
        this.toolbarBinding = toolbarBinding;

    }

    public abstract void setViewModel(TitleViewModel viewModel);
}
