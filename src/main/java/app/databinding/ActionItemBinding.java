/*
 * Declares the abstract base for an action-item layout binding. It holds final references to a
 * root layout, a card, an icon and left and right layouts. It also keeps three nullable variables
 * (a title model, a payment model and a position) that concrete subclasses assign through the
 * abstract setters when they rebind the views.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;
import insurance.asemane.payment.InsurancePaymentViewModel;

public abstract class ActionItemBinding extends ViewDataBinding {
    @Nullable
    protected TitleViewModel mItem;
    @Nullable
    protected InsurancePaymentViewModel mFilter;
    @Nullable
    protected Integer mPosition;
    @NonNull
    public final RelativeLayout mRootLayout;
    @NonNull
    public final CardView mCard;
    @NonNull
    public final AppCompatImageView mIcon;
    @NonNull
    public final RelativeLayout mLeftLayout;
    @NonNull
    public final RelativeLayout mRightLayout;

    /**
     * The subclass looks up each view and passes it in, so the fields are assigned once here and
     * never change afterwards.
     */
    protected ActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout mRootLayout
            , CardView mCard
            , AppCompatImageView mIcon
            , RelativeLayout mLeftLayout
            , RelativeLayout mRightLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRootLayout = mRootLayout;
        this.mCard = mCard;
        this.mIcon = mIcon;
        this.mLeftLayout = mLeftLayout;
        this.mRightLayout = mRightLayout;
    }

    public abstract void setPosition(@Nullable Integer Position);

    public abstract void setItem(@Nullable TitleViewModel Item);

    public abstract void setFilter(@Nullable InsurancePaymentViewModel Filter);
}
