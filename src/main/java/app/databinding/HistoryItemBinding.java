/*
 * Abstract base for a bill-history row binding: a subclass looks up the icon, card, container and
 * the title, date, amount and status texts once and passes them in. It then shows a
 * BillTransaction given through setItem, and the matching data is held in the nullable
 * mHistoryItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.gallaren.sekeh.activities.bill.history.BillTransaction;

public abstract class HistoryItemBinding extends ViewDataBinding {
    @Nullable
    protected BillTransaction mHistoryItem;
    @NonNull
    public final ImageView mIcon;
    @NonNull
    public final CardView mCard;
    @NonNull
    public final LinearLayout mContainer;
    @NonNull
    public final AppCompatTextView mTitleText;
    @NonNull
    public final AppCompatTextView mDateText;
    @NonNull
    public final AppCompatTextView mAmountText;
    @NonNull
    public final AppCompatTextView mStatusText;

    /**
     * All seven view fields are final and set only here, so a subclass must supply every view when
     * it constructs the binding.
     */
    protected HistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView mIcon
            , CardView mCard
            , LinearLayout mContainer
            , AppCompatTextView mTitleText
            , AppCompatTextView mDateText
            , AppCompatTextView mAmountText
            , AppCompatTextView mStatusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIcon = mIcon;
        this.mCard = mCard;
        this.mContainer = mContainer;
        this.mTitleText = mTitleText;
        this.mDateText = mDateText;
        this.mAmountText = mAmountText;
        this.mStatusText = mStatusText;
    }

    public abstract void setItem(@Nullable BillTransaction Item);
}
