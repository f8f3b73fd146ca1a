/*
 * Binds a HeaderViewModel to a row: its icon value is loaded into the inherited icon view through
 * ViewUtils.loadImage, and its title is set on the title text. setItem stores the model in the
 * inherited viewModel field and sets bit 0x1, invalidateAll sets 0x2, and executeBindings updates
 * both views when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.insurance3.HeaderViewModel;
import com.gallaren.eskeef.R;
import app.menu2.ViewUtils;

public class IconItemBinding extends HeaderItemBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * icon and icBackGround are looked up by id into slots 3 and 4; slots 1 and 2 are found by
   * binding tag, and slot 0 is the root layout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.icon, 3);
    sViewsWithIds.put(R.id.icBackGround, 4);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;
  public IconItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private IconItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[3]
        );
    this.icon.setTag(null);
    this.title.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 alone forces both views to refresh, so it replaces the other bits rather than
      // joining them.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (25 == variableId) {
      setItem((HeaderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(HeaderViewModel Item) {
    this.viewModel = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemGetTitle = null;
    HeaderViewModel item = viewModel;
    java.lang.String itemGetIcon = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null item leaves icon and title null, and those nulls are still passed on to the loader
      // and the text view.
      if (item != null) {
        // read item.getIcon()
        itemGetIcon = item.getIcon();
        // read item.getTitle()
        itemGetTitle = item.getTitle();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ViewUtils.loadImage(this.icon, itemGetIcon);
      TextViewBindingAdapter.setText(this.title, itemGetTitle);
    }
  }
}
