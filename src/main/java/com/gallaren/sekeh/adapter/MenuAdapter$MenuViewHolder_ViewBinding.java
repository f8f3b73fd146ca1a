/*
 * Binds the five views of a menu row to the fields of a MenuAdapter.MenuViewHolder and clears them
 * again. The constructor looks up each view by id in the given row and casts it to its field type.
 * unbind drops the holder reference and nulls every field, and it may run only once per binding.
 */
package com.gallaren.sekeh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class MenuAdapter$MenuViewHolder_ViewBinding implements Unbinder {
    private MenuAdapter.MenuViewHolder target;

    public MenuAdapter$MenuViewHolder_ViewBinding(MenuAdapter.MenuViewHolder menuViewHolder, View view) {
        this.target = menuViewHolder;
        // Each lookup throws, naming the field, if the id is missing from the row or the view has
        // another type, so the layout must contain all five ids.
        menuViewHolder.icBackGround = Utils.findRequiredViewAsType(view, R.id.icBackGround, "field 'icBackGround'", ImageView.class);
        menuViewHolder.gridIcon = Utils.findRequiredViewAsType(view, R.id.gridIcon, "field 'gridIcon'", ImageView.class);
        menuViewHolder.gridText = Utils.findRequiredViewAsType(view, R.id.gridText, "field 'gridText'", TextView.class);
        menuViewHolder.newIcon = Utils.findRequiredViewAsType(view, R.id.newIcon, "field 'newIcon'", ImageView.class);
        menuViewHolder.comingSoonIcon = Utils.findRequiredViewAsType(view, R.id.comingSoonIcon, "field 'comingSoonIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        MenuAdapter.MenuViewHolder menuViewHolder = this.target;
        if (menuViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means a second unbind call fails the null check above and throws.
        this.target = null;
        menuViewHolder.icBackGround = null;
        menuViewHolder.gridIcon = null;
        menuViewHolder.gridText = null;
        menuViewHolder.newIcon = null;
        menuViewHolder.comingSoonIcon = null;
    }
}
