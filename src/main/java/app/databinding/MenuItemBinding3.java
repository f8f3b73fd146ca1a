/*
 * Binds one menu row: the menu's icon URL and title fill an image and a text view, and a floating
 * action button reports taps to a handler. setMenu and setHandler each store their value, set a
 * dirty bit and request a rebind. executeBindings later takes and clears the bits under the lock
 * and updates only the views tied to the set bits. A tap on the button reaches onItemClick, which
 * passes the current menu to the handler's onAdd.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.menu.MenuAdapter2;
import app.menu2.ViewUtils;
import listeners.PositionClickListener;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MenuItemBinding3 extends MenuItemBinding2 implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the drag button's ID to slot 4 of the five-slot array; slots 0 to 3 hold the root, fab,
     * icon and label.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.button_drag, 4);
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;
    // bit 0: menu, bit 1: handler, bit 2: full rebind
    private long mDirtyFlags = -1L;


    public MenuItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root and four child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MenuItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[4]
                , (FloatingActionButton) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        this.fab.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // The source ID 1 comes back in onItemClick. That method ignores it, since the button is
        // the only click source.
        clickListener = new PositionClickListener(this, 1);
        // Sets the full-rebind bit so the first binding pass also attaches the button listener and
        // elevation.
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
            // This assigns rather than ORs. Bit 2 alone triggers every block in executeBindings,
            // because both masks there include it.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // ID 22 goes to setMenu and ID 23 to setHandler; any other ID returns false. A value of
        // the wrong type throws ClassCastException at the cast.
        if (22 == variableId) {
            setMenu((GetMenusModel.Menu) variable);
        } else if (23 == variableId) {
            setHandler((MenuAdapter2.MenuActionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMenu(GetMenusModel.Menu menu) {
        this.mMenu = menu;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        // The rebind runs later, not here, so several setter calls before it merge into one pass.
        super.requestRebind();
    }

    @Override
    public void setHandler(MenuAdapter2.MenuActionListener handler) {
        // No mask in executeBindings includes bit 1, so a new handler changes no view. onItemClick
        // reads this field at tap time instead.
        this.mMenuGroup = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GetMenusModel.Menu menu = this.mMenu;
        String menuTitle = null;
        String menuIconUrl = null;

        // Example: after setMenu only, the flags are 0x1. 0x1 & 0x5 is nonzero, so title and icon
        // URL are read; 0x1 & 0x4 is zero, so the button setup is skipped. A null menu leaves both
        // values null and passes null to both view updates.
        if ((dirtyFlags & 0x5L) != 0) {
            if (menu != null) {
                menuTitle = menu.title;
                menuIconUrl = menu.iconUrl;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is set only on a full rebind, because it reads mMenu and mMenuGroup
            // when it fires and never needs replacing.
            this.fab.setOnClickListener(this.clickListener);
            ViewUtils.setElevation(fab, 12.0F);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewUtils.loadImage(this.icon, menuIconUrl);
            TextViewBindingAdapter.setText(this.label, menuTitle);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Both fields are read at tap time. A null menu is still passed to onAdd if a handler is
        // set, and with no handler the tap does nothing.
        GetMenusModel.Menu menu = this.mMenu;
        MenuAdapter2.MenuActionListener handler = this.mMenuGroup;
        boolean handlerNotNull = handler != null;
        if (handlerNotNull) {
            handler.onAdd(menu);
        }
    }
}
