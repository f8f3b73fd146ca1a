/*
 * Abstract binding base for a service list item: a card with an icon and left and right
 * RelativeLayouts. It is bound to a row position, a TitleViewModel and an AccountModel, which
 * subclasses must accept through the three abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import plandetail.AccountModel;
import app.binding.TitleViewModel;

public abstract class ServiceItemBinding extends ViewDataBinding {

    /**
     * Holds the rootLayout constructor argument, which is a separate parameter from the root view
     * handed to ViewDataBinding.
     */
    public final RelativeLayout root;


    public final CardView card;


    public final AppCompatImageView icon;


    public final RelativeLayout leftLayout;


    public final RelativeLayout rightLayout;

    protected ServiceItemBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, CardView card, AppCompatImageView icon, RelativeLayout leftLayout, RelativeLayout rightLayout) {
        super(bindingComponent, root, localFieldCount);
        this.root = rootLayout;
        this.card = card;
        this.icon = icon;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;

    }

    /**
     * Boxed Integer, so it may hold null.
     */
    protected Integer itemPosition;


    protected TitleViewModel viewModel;


    protected AccountModel accountModel;

    public abstract void setItemPosition(Integer itemPosition);


    public abstract void setViewModel(TitleViewModel viewModel);


    public abstract void setAccountModel(AccountModel accountModel);
}
