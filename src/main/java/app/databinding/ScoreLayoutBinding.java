/*
 * Binds a layout with a title, a description, score and name inputs and a next button, and none of
 * them takes values from a model. Slot 0 holds the root, and five view ids map to slots 1 to 5.
 * The parent receives those slots in reverse order. Here the dirty bits only record that a pass is
 * pending: executeBindings clears them and writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.gallaren.eskeef.R;

import app.binding.TitleViewModel;

public class ScoreLayoutBinding extends CardBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views with these ids are found by id, and each number is the view's index in the array that
   * mapBindings returns.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.txtTitle, 1);
    sViewsWithIds.put(R.id.txtDescription, 2);
    sViewsWithIds.put(R.id.edtScore, 3);
    sViewsWithIds.put(R.id.edtName, 4);
    sViewsWithIds.put(R.id.buttonNext, 5);
  }
  // views
  private final RelativeLayout mboundView0;

  public ScoreLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ScoreLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5, buttonNext, is passed first and slot 1, txtTitle, last, to match the parent
    // constructor's parameter order.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[5]
        , (AppCompatEditText) bindings[4]
        , (AppCompatEditText) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Clears the pending bits under the lock, so hasPendingBindings reports false after a pass. No
   * view is touched.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  /**
   * Id 41 is routed to setViewModel, and any other id returns false so the caller knows the
   * variable was not taken.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (41 == variableId) {
      setViewModel((TitleViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the model: it sets no dirty bit and requests no rebind.
   */
  public void setViewModel(TitleViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
