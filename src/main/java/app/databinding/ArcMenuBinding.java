/*
 * Abstract binding that holds the views of an arc menu screen: an arc layout, a card, a list, a
 * title, five icons and a nested toolbar binding. A subclass constructor hands all of them in
 * once, and they are kept in final fields. No bound variable or setter is declared, so nothing
 * here changes after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavik.arclayout.ArcLayout;

public abstract class ArcMenuBinding extends ViewDataBinding {

    public final ArcLayout arcMenu;
    public final CardView cardContainer;
    public final AppCompatImageView centerIcon, leftIcon, rightIcon;
    public final AppCompatTextView titleText;
    public final ImageView bottomIcon, topIcon;
    public final RecyclerView itemList;
    /**
     * A child binding for an included toolbar layout rather than a view; the toolbar's own views
     * are reached through it.
     */
    public final ToolbarBackBinding2 toolbarBinding;

    /**
     * The parameters arrive in a different order from the field declarations, so callers must
     * follow this list, not the fields.
     */
    protected ArcMenuBinding(Object bindingComponent, View view, int localFieldCount, ArcLayout arcMenu, AppCompatImageView centerIcon, CardView cardContainer, ImageView topIcon, AppCompatImageView leftIcon, AppCompatImageView rightIcon, ImageView bottomIcon, ToolbarBackBinding2 toolbarBinding, RecyclerView itemList, AppCompatTextView titleText) {
        super(bindingComponent, view, localFieldCount);

        this.arcMenu = arcMenu;
        this.centerIcon = centerIcon;
        this.cardContainer = cardContainer;
        this.topIcon = topIcon;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.bottomIcon = bottomIcon;
        this.toolbarBinding = toolbarBinding;
        this.itemList = itemList;
        this.titleText = titleText;

    }
}
