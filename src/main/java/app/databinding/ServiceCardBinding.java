/*
 * Holds typed references to the views of a service card: the card, title, subtitle, status and
 * value texts, an icon and a badge, and left and right layouts. It also declares an abstract
 * setter for the TransactionHistoryItem shown in the card. The constructor hands the binding
 * component, root and local field count to ViewDataBinding before storing the views in final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.transaction.history.TransactionHistoryItem;

public abstract class ServiceCardBinding extends ViewDataBinding {
    public final CardView cardView;
    public final AppCompatTextView titleText;
    public final ImageView iconImage;
    public final AppCompatImageView badgeIcon;
    public final RelativeLayout leftLayout;
    public final RelativeLayout rightLayout;
    public final AppCompatTextView valueText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView statusText;
    /**
     * Protected so an implementation of setServiceState can keep the bound TransactionHistoryItem
     * here for its binding pass.
     */
    protected TransactionHistoryItem mServiceState;

    protected ServiceCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, AppCompatTextView titleText, ImageView iconImage,
            AppCompatImageView badgeIcon, RelativeLayout leftLayout, RelativeLayout rightLayout,
            AppCompatTextView valueText, AppCompatTextView subtitleText,
            AppCompatTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.badgeIcon = badgeIcon;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    public abstract void setServiceState(TransactionHistoryItem serviceState);
}
