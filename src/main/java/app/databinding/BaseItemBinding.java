/*
 * Holds the views of a card-style row as public final fields, plus a protected
 * TransactionInquiryResponse item, for data-binding subclasses that locate the views and implement
 * setItem to push the item's values into them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.cardtransfer.TransactionInquiryResponse;

public abstract class BaseItemBinding extends ViewDataBinding {

    protected TransactionInquiryResponse mItem;
    public final ImageView mImage;
    public final CardView mCard;
    public final AppCompatTextView mTitleView;
    public final AppCompatTextView mValueView;
    public final AppCompatTextView mSubtitleView;
    public final AppCompatTextView mDetailView;

    /**
     * The views arrive already located by the subclass; localFieldCount goes unchanged to
     * ViewDataBinding, which sizes its observable-field tracking from it.
     */
    protected BaseItemBinding(Object object, View view, int localFieldCount,
                              ImageView imageView, CardView cardView,
                              AppCompatTextView titleView, AppCompatTextView valueView, AppCompatTextView subTitleView, AppCompatTextView detailView) {
        super(object, view, localFieldCount);
        mImage = imageView;
        mCard = cardView;
        mTitleView = titleView;
        mValueView = valueView;
        mSubtitleView = subTitleView;
        mDetailView = detailView;
    }

    public abstract void setItem(TransactionInquiryResponse item);
}
