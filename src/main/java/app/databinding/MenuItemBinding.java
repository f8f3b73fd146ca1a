/*
 * Declares the abstract binding for a menu entry: it holds the layout's floating button, icon and
 * title views, plus the menu and action-listener variables that concrete bindings store through
 * setMenu and setHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallaren.sekeh.model.application.GetMenusModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.menu.MenuAdapter2;

public abstract class MenuItemBinding extends ViewDataBinding {

    protected GetMenusModel.Menu menu;
    protected MenuAdapter2.MenuActionListener menuGroup;

    public final FloatingActionButton buttonFab;
    public final ImageView iconImage;
    public final TextView titleText;

    /**
     * The views arrive already located, so each subclass decides how they are found in the layout.
     */
    protected MenuItemBinding(Object localFieldCount, View root, int localFieldId, FloatingActionButton buttonFab, ImageView iconImage, TextView titleText) {
        super(localFieldCount, root, localFieldId);
        this.buttonFab = buttonFab;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    public abstract void setMenu(@Nullable GetMenusModel.Menu menu);
    public abstract void setHandler(@Nullable MenuAdapter2.MenuActionListener menuGroup);
}
