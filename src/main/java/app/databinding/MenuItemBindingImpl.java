/*
 * Binds a menu entry to a row with an icon, a title and a floating button, and sends clicks on the
 * row and on the button to a MenuActionListener. Setting the menu or the handler sets a dirty bit
 * and schedules a rebind. executeBindings then attaches the listeners and elevation on a full
 * refresh, and loads the icon and title when the menu changed. Both click listeners are
 * PositionClickListener instances that call onItemClick with their source number, and onItemClick
 * reads the current menu and handler at the moment of the click.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.gallaren.sekeh.model.application.GetMenusModel;
import listeners.PositionClickListener;
import app.menu.MenuAdapter2;
import app.menu2.ViewUtils;

/**
 * Implements ItemClickCallback itself, so both listeners created in the constructor call back into
 * onItemClick.
 */
public class MenuItemBindingImpl extends MenuItemBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback1;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback2;

    public MenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is used, so all four slots come from layout tags: slot 0 is the root, slot 1
        // the floating button, slot 2 the icon and slot 3 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.buttonFab.setTag(null);
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        // Comes after the callbacks are created, so the full refresh it schedules can attach them.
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
        synchronized(this) {
                // Bit 4 is the full refresh, and it is the only bit that attaches the click
                // listeners and sets the elevation.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 sets the menu and id 23 sets the handler; any other id returns false.
        if (22 == variableId) {
            setMenu((GetMenusModel.Menu) variable);
        }
        else if (23 == variableId) {
            setHandler((MenuAdapter2.MenuActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenu(@Nullable GetMenusModel.Menu Menu) {
        this.menu = Menu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable MenuAdapter2.MenuActionListener MenuGroup) {
        this.menuGroup = MenuGroup;
        synchronized(this) {
            // Bit 0x2 causes no view update in executeBindings, because the handler is only read
            // when a click happens; a rebind is still requested.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String menuIconUrl = null;
        com.gallaren.sekeh.model.application.GetMenusModel.Menu menu = this.menu;
        java.lang.String menuTitle = null;

        // Mask 0x5 means a new menu or a full refresh; a null menu leaves both the title and the
        // icon URL null.
        if ((dirtyFlags & 0x5L) != 0) {
            if (menu != null) {
                // read menu.title
                menuTitle = menu.title;
                // read menu.iconUrl
                menuIconUrl = menu.iconUrl;
            }
        }
        // The listeners and the 12.0 elevation do not depend on the model, so they are set only on
        // a full refresh and not on each menu change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonFab.setOnClickListener(mCallback2);
            ViewUtils.setElevation(this.buttonFab, 12.0f);
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null icon URL from a missing menu is passed to loadImage as it is.
            ViewUtils.loadImage(this.iconImage, menuIconUrl);
            TextViewBindingAdapter.setText(this.titleText, menuTitle);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {

        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // menuGroup
                MenuAdapter2.MenuActionListener menuGroup = this.menuGroup;
                // menu
                GetMenusModel.Menu menu = this.menu;
                // menuGroup != null
                boolean menuGroupJavaLangObjectNull = false;

                menuGroupJavaLangObjectNull = (menuGroup) != (null);
                // Without a handler the click is ignored. The menu is not checked and may reach
                // onRemove as null.
                if (menuGroupJavaLangObjectNull) {
                    menuGroup.onRemove(menu);
                }
                break;
            }
            // A click on the floating button follows the same path as a row click and also calls
            // onRemove with the current menu.
            case 2: {
                // localize variables for thread safety
                // menuGroup
                MenuAdapter2.MenuActionListener menuGroup = this.menuGroup;
                // menu
                GetMenusModel.Menu menu = this.menu;
                // menuGroup != null
                boolean menuGroupJavaLangObjectNull = false;

                menuGroupJavaLangObjectNull = (menuGroup) != (null);
                if (menuGroupJavaLangObjectNull) {
                    menuGroup.onRemove(menu);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menu
        flag 1 (0x2L): menuGroup
        flag 2 (0x4L): null
    flag mapping end*/
}
