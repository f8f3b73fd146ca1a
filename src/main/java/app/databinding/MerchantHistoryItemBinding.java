/*
 * Abstract binding base for a merchant history item layout. It exposes the card, texts, icons,
 * layouts and separator view as public final fields set once by the constructor. Binding the
 * TransactionItem is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.gallaren.sekeh.activities.merchant.MerchantHistoryActivity;

public abstract class MerchantHistoryItemBinding extends ViewDataBinding {

    public final CardView cardRoot;

    public final AppCompatTextView titleText;

    public final AppCompatImageView iconImage;

    public final LinearLayout detailsLayout;

    public final AppCompatTextView amountText;

    public final RelativeLayout returnLayout;

    public final AppCompatTextView stationText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView timeText;

    public final AppCompatTextView trainText;

    public final AppCompatTextView originText;

    public final AppCompatTextView destinationText;

    public final AppCompatTextView payText;

    public final View separatorView;

    /**
     * The transaction currently bound. Subclasses assign it in setItem and read it when they bind
     * views.
     */
    protected MerchantHistoryActivity.TransactionItem item;

    protected MerchantHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         CardView cardRoot, AppCompatTextView titleText, AppCompatImageView iconImage,
                                         LinearLayout detailsLayout, AppCompatTextView amountText,
                                         RelativeLayout returnLayout, AppCompatTextView stationText,
                                         AppCompatTextView dateText, AppCompatTextView timeText,
                                         AppCompatTextView trainText, AppCompatTextView originText,
                                         AppCompatTextView destinationText, AppCompatTextView payText,
                                         View separatorView) {
        // Hands the root and the local field count to ViewDataBinding before the view fields are
        // stored. The subclass supplies each view from its bindings array.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.detailsLayout = detailsLayout;
        this.amountText = amountText;
        this.returnLayout = returnLayout;
        this.stationText = stationText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.trainText = trainText;
        this.originText = originText;
        this.destinationText = destinationText;
        this.payText = payText;
        this.separatorView = separatorView;
    }

    /**
     * ReturningTripBinding's version stores the item, sets its dirty bit and requests a rebind.
     * The views therefore change on the next binding pass, not inside this call.
     */
    public abstract void setItem(MerchantHistoryActivity.TransactionItem item);

}
