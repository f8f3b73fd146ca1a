/*
 * Binds the passenger form layout into FormBinding2. The constructor maps nine views by id into
 * the base class fields and keeps the root RelativeLayout privately. A TitleViewModel can be
 * supplied through setVariable or setModel, both of which store it in mViewModel. executeBindings
 * only clears mDirtyFlags and writes nothing to the views, so hasPendingBindings reports true only
 * until the first binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;

import com.gallaren.eskeef.R;

public class PassengerFormBindingImpl extends FormBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each view id maps to a slot in the bindings array, from 1 for the title text to 9 for the
    // next button; slot 0 is the root layout.
    sViewsWithIds.put(R.id.text_title, 1);
    sViewsWithIds.put(R.id.rdForeigner, 2);
    sViewsWithIds.put(R.id.rdCivil, 3);
    sViewsWithIds.put(R.id.rdSubstantive, 4);
    sViewsWithIds.put(R.id.edtTime, 5);
    sViewsWithIds.put(R.id.btnDecCount, 6);
    sViewsWithIds.put(R.id.btnIncCount, 7);
    sViewsWithIds.put(R.id.edtName, 8);
    sViewsWithIds.put(R.id.buttonNext, 9);
  }

  // views
  private final RelativeLayout layoutRoot;

  public PassengerFormBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten slots cover indexes 0 to 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private PassengerFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageButton) bindings[6]
        , (AppCompatImageButton) bindings[7]
        , (RelativeLayout) bindings[9]
        , (AppCompatEditText) bindings[8]
        , (AppCompatEditText) bindings[5]
        , (AppCompatRadioButton) bindings[3]
        , (AppCompatRadioButton) bindings[2]
        , (AppCompatRadioButton) bindings[4]
        , (AppCompatTextView) bindings[1]
        );
    this.layoutRoot = (RelativeLayout) bindings[0];
    this.layoutRoot.setTag(null);
    setRootTag(root);
    // This sets mDirtyFlags to 0x2 and requests a rebind. The field initializer has already run by
    // this point, so it does not overwrite this value.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 41 is handled; other ids return false.
    if (41 == variableId) {
      setModel((TitleViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the model; it sets no dirty flag and requests no rebind.
   */
  public void setModel(TitleViewModel Model) {
    mViewModel = Model;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole pass, so afterwards hasPendingBindings returns false until
    // invalidateAll runs again.
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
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
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
