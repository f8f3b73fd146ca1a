/*
 * Keeps final references to the fourteen views of a payment card layout, plus two protected slots,
 * a Contract and an IxmevanItemCallback, which the subclass fills through its two abstract
 * setters. The constructor forwards only its first three arguments to ViewDataBinding and stores
 * the rest as views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.veltavik.IxmevanItemCallback;
import com.gallaren.sekeh.activities.wallet.ixmevan.models.Contract;

/**
 * Holds the views of a payment card; subclasses bind a Contract and a IxmevanItemCallback through
 * the two setters.
 */
public abstract class AbstractIxmevanCardBinding extends ViewDataBinding {

    // field variables
    public final CardView cardView;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatButton actionButton;
    public final AppCompatTextView labelText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView amountText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView referenceText;
    public final AppCompatTextView feeText;
    public final AppCompatTextView totalText;

    // property variables
    protected Contract paymentModel;
    protected IxmevanItemCallback paymentDetail;

    // constructor
    protected AbstractIxmevanCardBinding(
            Object component,
            View root,
            int fieldCount,
            CardView cardView,
            AppCompatImageView accountIcon,
            AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatButton depositButton,
            AppCompatTextView labelText,
            AppCompatTextView valueText,
            AppCompatTextView cardLabel,
            AppCompatTextView dateTime,
            AppCompatTextView amountText,
            AppCompatTextView referenceText,
            AppCompatTextView cardType,
            AppCompatTextView status,
            AppCompatTextView total
    ) {
        // Runs first, as Java requires, passing component, root and fieldCount unchanged to
        // ViewDataBinding.
        super(component, root, fieldCount);

        // Views are stored by argument position, and several parameter names differ from the field
        // they fill: accountIcon goes to iconImage, depositButton to actionButton, cardLabel to
        // amountText, dateTime to dateText, amountText to statusText, referenceText to
        // descriptionText, cardType to referenceText and status to feeText, so a subclass must
        // pass views in field order, not by parameter name.
        this.cardView = cardView;
        this.iconImage = accountIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = depositButton;
        this.labelText = labelText;
        this.valueText = valueText;
        this.amountText = cardLabel;
        this.dateText = dateTime;
        this.statusText = amountText;
        this.descriptionText = referenceText;
        this.referenceText = cardType;
        this.feeText = status;
        this.totalText = total;
    }

    // property accessors
    public abstract void setPaymentModel(Contract ixmevanModel);

    public abstract void setCallback(IxmevanItemCallback detailCallback);
}
