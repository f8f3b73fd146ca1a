/*
 * Abstract binding base for a payment list row: an icon and four text views inside a
 * RelativeLayout. It also holds three bound values, a CipSubService, an AmountHandler and the row
 * position, which subclasses must accept through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import listeners.AmountHandler;
import app.cip.model.CipSubService;

public abstract class PaymentItemBinding2 extends ViewDataBinding {

    /**
     * Holds the rootLayout constructor argument, which is a separate parameter from the root view
     * handed to ViewDataBinding.
     */
    public final RelativeLayout root;


    public final AppCompatImageView icon;


    public final AppCompatTextView titleText;


    public final AppCompatTextView subtitleText;


    public final AppCompatTextView valueText;


    public final AppCompatTextView statusText;

    protected PaymentItemBinding2(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, AppCompatImageView icon, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView valueText, AppCompatTextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.root = rootLayout;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.statusText = statusText;

    }

    protected CipSubService paymentModel;


    protected AmountHandler listModel;


    /**
     * Boxed Integer, so it may hold null.
     */
    protected Integer itemPosition;

    public abstract void setPaymentModel(CipSubService paymentModel);


    public abstract void setListModel(AmountHandler listModel);


    public abstract void setItemPosition(Integer itemPosition);
}
