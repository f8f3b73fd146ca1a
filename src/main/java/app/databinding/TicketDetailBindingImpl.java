/*
 * Binds a screen with two menu lists into ItemListBinding, wiring its included toolbar, two click
 * areas and drag reordering to a CustomMenuViewModel. mDirtyFlags uses bit 0x1 for a toolbar
 * change, 0x2 for a new view model from setData and 0x4 for a full invalidation. executeBindings
 * installs listeners and recycler setup only on 0x4, and assigns adapters and the toolbar model on
 * 0x2 or 0x4. The click and move handlers read mViewModel when they are called and do nothing when
 * it, or the member they need, is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TitleViewModel;
import app.menu.CustomMenuViewModel;
import app.menu.MenuAdapter2;
import app.menu2.ViewUtils;
import app.ui.swipe.SwipeDragCallback;
import com.gallaren.eskeef.R;
import listeners.PositionClickListener;
import app.ui.swipe.OnItemMoveListener;

public class TicketDetailBindingImpl extends ItemListBinding implements PositionClickListener.ItemClickCallback, OnItemMoveListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The view in slot 4 holds the included toolbar_back layout, whose binding goes into slot 8 of
    // the ten slots; slot 9 is the btp text view.
    sIncludes.setIncludes(4, new String[] {"toolbar_back"}, new int[] {8}, new int[] {R.layout.toolbar_back});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btp, 9);
  }

  // views
  private final RelativeLayout layoutAction;

  private final ArcMenuBinding3 mboundView0;

  // listeners
  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback2;

  private final SwipeDragCallback.OnItemMoveListener mCallback3;

  private final RelativeLayout mboundView1;

  public TicketDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private TicketDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is observed, index 0, which onFieldChange routes to the toolbar binding.
    super(bindingComponent, root, 1
        , (RelativeLayout) bindings[6]
        , (RelativeLayout) bindings[5]
        , (AppCompatTextView) bindings[9]
        , (RelativeLayout) bindings[3]
        , (RecyclerView) bindings[1]
        , (RecyclerView) bindings[2]
        , (ToolbarBackBinding) bindings[8]
        );
    this.layoutOne.setTag(null);
    this.layoutTwo.setTag(null);
    this.layoutThree.setTag(null);
    this.layoutAction = (RelativeLayout) bindings[0];
    this.layoutAction.setTag(null);
    // Slot 7 is wrapped as an ArcMenuBinding3 only when that view exists; otherwise mboundView0 is
    // null.
    this.mboundView0 = bindings[7] != null ? ArcMenuBinding3.bind((View) bindings[7]) : null;
    this.mboundView1 = (RelativeLayout) bindings[4];
    this.mboundView1.setTag(null);
    this.recyclerOne.setTag(null);
    this.recyclerTwo.setTag(null);
    setContainedBinding(toolbarBinding);
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 2);
    mCallback2 = new PositionClickListener(this, 3);
    // onPositionChanged ignores its source id, so the 1 given here does not change what a move
    // does.
    mCallback3 = new OnItemMoveListener(this, 1);
    // This call comes after the callbacks are created, so the first binding pass can attach them.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarBackChanged((ToolbarBackBinding) object, fieldId);
    }
    return false;
  }
  private boolean onToolbarBackChanged(ToolbarBackBinding Model, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // For field id 0, bit 0x1 is set and true is returned to report that the change was
          // recorded; other ids return false.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 14 is handled; other ids return false.
    if (14 == variableId) {
      setData((CustomMenuViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(CustomMenuViewModel Data) {
    this.mViewModel = Data;
    synchronized(this) {
      // Bit 0x2 makes the next pass read the adapters and toolbar model again, but it does not
      // repeat listener setup, which needs 0x4.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // viewModel
    CustomMenuViewModel viewModel = mViewModel;
    // viewModel.view
    TitleViewModel viewModelView = null;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel.view != null
    boolean viewModelViewJavaLangObjectNull = false;

    // Example: sourceId 2 saves the custom menus, sourceId 3 calls showLoading on the view model's
    // view, and any other id does nothing.
    switch(sourceId) {
      case 2: {
        viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.saveCustomMenus();
        }
        break;
      }
      case 3: {
        viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // showLoading is reached only when both the view model and its view are non-null.
        if (viewModelJavaLangObjectNull) {
          // viewModel.view
          viewModelView = viewModel.view;

          viewModelViewJavaLangObjectNull = (viewModelView) != (null);
          if (viewModelViewJavaLangObjectNull) {
            viewModelView.showLoading();
          }
        }
        break;
      }
    }
  }
  @Override
  public final void onPositionChanged(int sourceId, int callbackArg_0, int callbackArg_1) {
    // viewModel
    CustomMenuViewModel viewModel = mViewModel;
    // viewModel.listener
    MenuAdapter2.MenuActionListener viewModelListener = null;
    // viewModel.listener != null
    boolean viewModelListenerJavaLangObjectNull = false;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    // The two positions are passed unchanged to the listener's onMove; a missing view model or
    // listener drops the move.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      // viewModel.listener
      viewModelListener = viewModel.getListener();

      viewModelListenerJavaLangObjectNull = (viewModelListener) != (null);
      if (viewModelListenerJavaLangObjectNull) {
        viewModelListener.onMove(callbackArg_0, callbackArg_1);
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TitleViewModel viewModelView = null;
    CustomMenuViewModel viewModel = mViewModel;
    MenuAdapter2 viewModelCustomAdapter = null;
    MenuAdapter2 viewModelMainAdapter = null;

    // The adapters and toolbar model are read only for a new view model or a full invalidation; a
    // pass with only bit 0x1 skips this.
    if ((dirtyFlags & 0x6L) != 0) {
      if(viewModel != null) {
        // read viewModel.customAdapter
        viewModelCustomAdapter = viewModel.getCustomAdapter();
        // read viewModel.view
        viewModelView = viewModel.view;
        // read viewModel.mainAdapter
        viewModelMainAdapter = viewModel.getMainAdapter();
      }
    }
    // Runs only after invalidateAll. recyclerOne gets recycler setup plus drag and drop through
    // mCallback3, while recyclerTwo gets recycler setup only.
    if ((dirtyFlags & 0x4L) != 0) {
      this.layoutOne.setOnClickListener(mCallback2);
      this.layoutTwo.setOnClickListener(mCallback1);
      ViewUtils.setupRecyclerView(this.recyclerOne, true);
      ViewUtils.setupDragAndDrop(this.recyclerOne, true, mCallback3);
      ViewUtils.setupRecyclerView(this.recyclerTwo, true);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // With a null view model, both adapters and the toolbar model are set to null.
      this.recyclerOne.setAdapter(viewModelCustomAdapter);
      this.recyclerTwo.setAdapter(viewModelMainAdapter);
      this.toolbarBinding.setViewModel(viewModelView);
    }
    // The toolbar's own pending bindings run in every pass, including a pass triggered only by bit
    // 0x1.
    ViewDataBinding.executeBindingsOn(toolbarBinding);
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
    // Pending work in the toolbar also counts as pending for this binding.
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone passes both the 0x4 and 0x6 tests, so the next pass redoes the listeners, the
        // recycler setup and the adapters.
        mDirtyFlags = 0x4L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }
}
