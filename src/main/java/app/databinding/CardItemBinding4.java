/*
 * Holds the views of a card row that shows one CarFine and carries an ItemClickListener for it; a
 * concrete subclass fills the views from item and wires pagedList through the two abstract
 * setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import bills.CarFine;
import listener.ItemClickListener;

public abstract class CardItemBinding4 extends ViewDataBinding {

    public final CardView cardView;
    public final AppCompatImageView iconImage;
    public final ConstraintLayout container;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatButton actionButton;
    public final AppCompatTextView valueText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView dateText;

    /**
     * Set through setCardItem, not through a setter named after this field.
     */
    protected CarFine item;

    /**
     * Holds the ItemClickListener for CarFine items that setPagedList receives.
     */
    protected ItemClickListener<CarFine> pagedList;

    /**
     * Views are matched by position after the three ViewDataBinding arguments, so the caller must
     * keep this order; four of them are AppCompatTextView and can be swapped without a compile
     * error.
     */
    protected CardItemBinding4(Object object, View view, int fieldId, CardView cardView, AppCompatImageView iconImage, ConstraintLayout container, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatButton actionButton, AppCompatTextView valueText, AppCompatTextView statusText, AppCompatTextView dateText) {
        super(object, view, fieldId);
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.valueText = valueText;
        this.statusText = statusText;
        this.dateText = dateText;
    }

    public abstract void setCardItem(@Nullable CarFine item);

    public abstract void setPagedList(@Nullable ItemClickListener<CarFine> pagedList);

}
