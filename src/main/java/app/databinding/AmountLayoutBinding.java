/*
 * Binds a score item to a two-label row: the title goes to the first label and the amount,
 * formatted as rials, to the second. The item's status picks the second label's background and
 * decides whether the root takes clicks. setLormeBex stores the item, marks a dirty bit and
 * requests a rebind; executeBindings later reads and clears the bits and pushes values to the
 * views. The bits are shared between setters and the binding pass, so every read or write of them
 * holds the object's lock.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.merchant.score.ScoreDetail;
import com.gallaren.sekeh.utils.FormatUtils;

public class AmountLayoutBinding extends ScoreBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final ConstraintLayout mboundView0;

  /**
   * Maps the root into three slots: 0 is the root layout and 1 and 2 are the two labels. With no
   * id table, all three are found by their binding tags.
   */
  public AmountLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AmountLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    // Binding tags are cleared once the views are mapped, and the final invalidateAll makes the
    // first pass fill every view.
    this.mLabelFirst.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mLabelSecond.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Copies and clears the bits under the lock, so a setter that runs during the pass sets a fresh
   * bit and gets its own pass. With no item, amount 0 is formatted, the title is null and the
   * status is false, so the row shows the deactivated background and does not take clicks.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    long ScoreModelGetAmount = 0;
    ScoreDetail ScoreModel = mScoreModel;
    String Amount = null;
    String ScoreModelGetTitle = null;
    boolean ScoreModelActive = false;
    boolean ScoreModelActiveNot = false;
    Drawable backgroundDrawable = null;

    // 0x3 combines 0x1, set by setLormeBex, with 0x2, the full rebind set by invalidateAll().
    if ((dirtyFlags & 0x3L) != 0) {
      if (ScoreModel != null) {
        ScoreModelGetAmount = ScoreModel.getAmount();
        ScoreModelGetTitle = ScoreModel.getTitle();
        ScoreModelActive = ScoreModel.isStatus();
      }
      Amount = FormatUtils.formatRialAmountLong(ScoreModelGetAmount);
      ScoreModelActiveNot = !ScoreModelActive;
      if((dirtyFlags & 0x3L) != 0) {
        if(ScoreModelActiveNot) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
      // inactive scores get the deactivated background
      backgroundDrawable = ScoreModelActiveNot ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mLabelSecond.getContext(), R.drawable.amount_back_raja_deactive) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mLabelSecond.getContext(), R.drawable.amount_back_raja);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLabelFirst, ScoreModelGetTitle);
      // The root is clickable only for an active score.
      this.mboundView0.setClickable(ScoreModelActive);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mLabelSecond, backgroundDrawable);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mLabelSecond, Amount);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * No observable fields are watched here, so every change is reported as not handled.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 25 is the lormeBex variable id. Other ids are reported as not set.
    if (25 == variableId) {
      setLormeBex((ScoreDetail) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The item is stored before bit 0x1 is set, so the pass that follows reads the new value.
   */
  public void setLormeBex(ScoreDetail LormeBex) {
    this.mScoreModel = LormeBex;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
