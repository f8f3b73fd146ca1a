/*
 * Abstract binding for a merchant card item. It keeps five views that a subclass constructor hands
 * in, and it declares setModel, which subclasses implement, for the OfflineMerchant behind those
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.tara.OfflineMerchant;

public abstract class CardItemBinding extends ViewDataBinding {

    /**
     * Protected so that a subclass's setModel and binding pass can write and read it directly; it
     * starts null.
     */
    protected OfflineMerchant model;

    public final FrameLayout frameContainer;
    public final CardView cardContainer;
    public final AppCompatImageView iconView;
    public final AppCompatTextView subtitleText, titleText;

    protected CardItemBinding(Object bindingComponent, View view, int localFieldCount, CardView cardContainer, FrameLayout frameContainer, AppCompatImageView iconView, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(bindingComponent, view, localFieldCount);

        this.cardContainer = cardContainer;
        this.frameContainer = frameContainer;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setModel(OfflineMerchant model);
}
