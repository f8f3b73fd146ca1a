/*
 * Fills the favorites row binding's view fields, plus a private icon and root, then writes the
 * item's title and code into the two text views and shows the icon only for a selected item.
 * setItem sets bit 0x1 of mDirtyFlags and invalidateAll sets 0x2. executeBindings takes and clears
 * the flags and refreshes all three views when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallaren.eskeef.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import quavodex.identity.IdentityBase;

public class RowFavoriteBindingImpl extends RowFavoriteBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 4 and 5 hold the operator frame and the logo; slots 0 to 3 are the root, the icon, the
    // title text and the subtitle text.
    sViewsWithIds.put(R.id.layoutOperator, 4);
    sViewsWithIds.put(R.id.imgLogo, 5);
  }

  // dirty flag
  private long mDirtyFlags = -1L;

  // views
  private final ImageView imgIcon;

  private final LinearLayout rootLayout;

  public RowFavoriteBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots cover indexes 0 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private RowFavoriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (FrameLayout) bindings[4]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.imgIcon = (ImageView) bindings[1];
    this.imgIcon.setTag(null);
    this.textSubtitle.setTag(null);
    this.textTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 15 is handled; the raw IdentityBase cast means any other type passed with
    // this id fails with ClassCastException.
    if (15 == variableId) {
      setItem((IdentityBase) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(IdentityBase<String> Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The item is read once here, so a setItem during this pass takes effect on the next pass.
    IdentityBase<String> item = mItem;
    String subTitleTxt = null;
    int subTitleTxtVisible = 0;
    String titleTxt = null;

    if ((dirtyFlags & 0x3L) != 0) {
        boolean valueIsSelectedItem = false;
        // With a null item, both texts are set to null and the icon is hidden, since
        // valueIsSelectedItem stays false.
        if (item != null) {
          // read item.title
          titleTxt = item.title();
          // read item.isSelected
          valueIsSelectedItem = item.isSelected();
          // read item.code
          subTitleTxt = item.getCode();
        }

      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= valueIsSelectedItem ? 0x8L : 0x4L;
      }
        // the icon is shown only for a selected item
        subTitleTxtVisible = valueIsSelectedItem ? View.VISIBLE : View.GONE;
    }
    // Example: a selected item with a title and a code writes both texts and makes imgIcon
    // VISIBLE; an unselected item sets it to GONE, so the icon takes no space in the row.
    if ((dirtyFlags & 0x3L) != 0) {
      this.imgIcon.setVisibility(subTitleTxtVisible);
      TextViewBindingAdapter.setText(this.textSubtitle, subTitleTxt);
      TextViewBindingAdapter.setText(this.textTitle, titleTxt);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone passes the 0x3 check, so the next pass refreshes every view.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
