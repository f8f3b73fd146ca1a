/*
 * Extends the menu row binding with the description view of a sub-menu row. The parent constructor
 * binds the five shared views first, and then gridDesc is looked up. unbind clears gridDesc and
 * then delegates, so the shared fields are cleared as well.
 */
package com.gallaren.sekeh.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class MenuAdapter$SubMenuViewHolder_ViewBinding extends MenuAdapter$MenuViewHolder_ViewBinding {
    /**
     * Kept apart from the parent's private target so this class can reach the sub-menu holder's
     * gridDesc field.
     */
    private MenuAdapter.SubMenuViewHolder target;

    public MenuAdapter$SubMenuViewHolder_ViewBinding(MenuAdapter.SubMenuViewHolder subMenuViewHolder, View view) {
        super(subMenuViewHolder, view);
        this.target = subMenuViewHolder;
        subMenuViewHolder.gridDesc = Utils.findRequiredViewAsType(view, R.id.gridDesc, "field 'gridDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        MenuAdapter.SubMenuViewHolder subMenuViewHolder = this.target;
        if (subMenuViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        subMenuViewHolder.gridDesc = null;
        // Runs only after this class's own check, so a repeated unbind throws here before the
        // parent is reached.
        super.unbind();
    }
}
