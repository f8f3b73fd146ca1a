/*
 * Holds a menu item's four views, a button, a floating button, an icon and a label, together with
 * the menu entry they show and the action listener the item reports to. A subclass provides the
 * views through the constructor and implements setMenu and setHandler.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.menu.MenuAdapter2;

public abstract class MenuItemBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageButton button;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView label;
    // variables
    protected com.gallaren.sekeh.model.application.GetMenusModel.Menu mMenu;
    protected MenuAdapter2.MenuActionListener mMenuGroup;

    /**
     * The views are stored as given, in declaration order and without checks; _localFieldCount
     * goes to the base for observable-field tracking.
     */
    protected MenuItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton button
        , com.google.android.material.floatingactionbutton.FloatingActionButton fab
        , android.widget.ImageView icon
        , android.widget.TextView label
    ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.fab = fab;
        this.icon = icon;
        this.label = label;
    }

    public abstract void setMenu(@Nullable com.gallaren.sekeh.model.application.GetMenusModel.Menu Menu);

    public abstract void setHandler(@Nullable MenuAdapter2.MenuActionListener MenuGroup);
}
