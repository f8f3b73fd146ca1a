/*
 * Abstract binding for a card that holds an icon inside a frame and two text views, typed by an
 * OnlineMerchant item that subclasses set through setItem. The constructor forwards the local
 * field count to ViewDataBinding and keeps the five views as public finals, so callers reach them
 * without lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.tara.OnlineMerchant;

public abstract class PlainCardBinding extends ViewDataBinding {

    public final CardView cardRoot;
    public final FrameLayout iconContainer;
    public final AppCompatTextView subtitleText;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    protected OnlineMerchant mItem;

    protected PlainCardBinding(Object bindingComponent, View root, int localFieldCount
            , CardView cardRoot
            , FrameLayout iconContainer
            , AppCompatImageView iconImage
            , AppCompatTextView titleText
            , AppCompatTextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardRoot = cardRoot;
        this.iconContainer = iconContainer;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Each concrete subclass decides how a new item is stored and when the card's views refresh.
     */
    public abstract void setItem(OnlineMerchant Item);
}
