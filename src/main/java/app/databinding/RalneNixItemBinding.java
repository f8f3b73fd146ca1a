/*
 * Declares the data-binding base for a RalneNix bill row. A subclass finds the six views, hands
 * them to the constructor and implements setItem to push one RalneNixBill into them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.gallaren.sekeh.activities.car.ralnenix.model.RalneNixBill;

/**
 * Base holding the card and texts of one RalneNixBill row: plate, city, type, price and status.
 */
public abstract class RalneNixItemBinding extends ViewDataBinding {
    @Nullable
    protected RalneNixBill mItem;
    @NonNull
    public final CardView mCard;
    @NonNull
    public final AppCompatTextView mPlateText;
    @NonNull
    public final AppCompatTextView mCityText;
    @NonNull
    public final AppCompatTextView mTypeText;
    @NonNull
    public final AppCompatTextView mPriceText;
    @NonNull
    public final AppCompatTextView mStatusText;

    /**
     * The views are fixed once here; mItem is the only part that changes after construction.
     */
    protected RalneNixItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView mCard
            , AppCompatTextView mPlateText
            , AppCompatTextView mCityText
            , AppCompatTextView mTypeText
            , AppCompatTextView mPriceText
            , AppCompatTextView mStatusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCard = mCard;
        this.mPlateText = mPlateText;
        this.mCityText = mCityText;
        this.mTypeText = mTypeText;
        this.mPriceText = mPriceText;
        this.mStatusText = mStatusText;
    }

    /**
     * Null is accepted, so an implementation must handle a row that has no bill.
     */
    public abstract void setItem(@Nullable RalneNixBill Item);
}
