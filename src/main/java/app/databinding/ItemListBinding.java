/*
 * Abstract data-binding base for a list screen. It exposes three RelativeLayouts, two
 * RecyclerViews, a title text and the included toolbar's own binding as public final views, with a
 * CustomMenuViewModel slot that subclasses set through setData.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.CustomMenuViewModel;

public abstract class ItemListBinding extends ViewDataBinding {
    protected CustomMenuViewModel mViewModel;
    // views
    public final RelativeLayout layoutOne;
    public final RelativeLayout layoutTwo;
    public final RelativeLayout layoutThree;
    public final RecyclerView recyclerOne;
    public final RecyclerView recyclerTwo;
    public final ToolbarBackBinding toolbarBinding;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    /**
     * The constructor takes titleView third, between layoutTwo and layoutThree, so callers must
     * follow this parameter order rather than the field order.
     */
    protected ItemListBinding(Object component , View root, int localFieldCount,
     final RelativeLayout layoutOne, final RelativeLayout layoutTwo, final AppCompatTextView titleView, final RelativeLayout layoutThree, final RecyclerView recyclerOne , final RecyclerView recyclerTwo , final ToolbarBackBinding toolbarBinding) {
        super(component, root, localFieldCount);
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.titleView = titleView;
        this.layoutThree = layoutThree;
        this.recyclerOne = recyclerOne;
        this.recyclerTwo = recyclerTwo;
        this.toolbarBinding = toolbarBinding;
    }
    public abstract void setData(final CustomMenuViewModel viewModel) ;


}
