/*
 * Abstract binding base for a layout with a recycler list and a footer. It exposes the root, list
 * and footer views as final fields. Storing the list adapter, the position and the title view
 * model is left to subclasses through three abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BindingListAdapter;
import app.binding.TitleViewModel;

public abstract class ServiceListBinding2 extends ViewDataBinding {

  public final RelativeLayout rootLayout;

  protected BindingListAdapter mContract;

  public final RecyclerView recyclerList;

  public final RelativeLayout footerLayout;

  /**
   * Boxed, so it stays null until a position is set.
   */
  protected Integer mPosition;

  protected TitleViewModel mViewModel;

  protected ServiceListBinding2(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, RecyclerView recyclerList, RelativeLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerList = recyclerList;
    this.footerLayout = footerLayout;
  }

  public abstract void setContract(BindingListAdapter contract);

  public abstract void setPosition(Integer position);

  public abstract void setViewModel(TitleViewModel viewModel);

}
