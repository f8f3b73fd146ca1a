/*
 * Declares the view references and three variable slots for a layout with a recycler and several
 * text views: a title view model, a transaction inquiry adapter and a card inquiry view model. A
 * concrete subclass resolves the views and passes them to the constructor, which stores them in
 * public final fields. The subclass also implements the three setters, so it alone decides how
 * each variable reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;
import app.quanomex.CardTransactionInquiryViewModel;
import transaction.inquiry.ui.TransactionInquiryAdapter;

public abstract class HomeBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView avatarImage;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final android.widget.RelativeLayout topLayout;
    public final android.widget.RelativeLayout bottomLayout;
    public final android.widget.LinearLayout contentLayout;
    /**
     * A nested binding rather than a view; its own views are reached through it.
     */
    public final ArcMenuBinding3 includedToolbar;
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    public final androidx.appcompat.widget.AppCompatTextView balanceText;
    public final android.widget.LinearLayout actionLayout;
    public final androidx.appcompat.widget.AppCompatTextView firstText;
    public final androidx.appcompat.widget.AppCompatTextView secondText;
    /**
     * These three protected slots back the three abstract setters; this class itself never reads
     * them.
     */
    protected TitleViewModel model;
    protected TransactionInquiryAdapter listModel;
    protected CardTransactionInquiryViewModel spinnerModel;

    /**
     * Arguments are stored in order into the field of the same name. nameText, balanceText,
     * firstText and secondText share a type, as do topLayout and bottomLayout, so a swapped
     * argument compiles unnoticed.
     */
    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView avatarImage, androidx.appcompat.widget.AppCompatTextView titleText, android.widget.RelativeLayout topLayout, android.widget.RelativeLayout bottomLayout, android.widget.LinearLayout contentLayout, ArcMenuBinding3 includedToolbar, androidx.recyclerview.widget.RecyclerView recycler, androidx.appcompat.widget.AppCompatTextView nameText, androidx.appcompat.widget.AppCompatTextView balanceText, android.widget.LinearLayout actionLayout, androidx.appcompat.widget.AppCompatTextView firstText, androidx.appcompat.widget.AppCompatTextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.includedToolbar = includedToolbar;
        this.recycler = recycler;
        this.nameText = nameText;
        this.balanceText = balanceText;
        this.actionLayout = actionLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Implemented by subclasses, each storing its variable and scheduling a rebind as it sees fit.
     */
    public abstract void setModel(TitleViewModel model);

    public abstract void setListModel(TransactionInquiryAdapter listModel);

    public abstract void setSpinnerModel(CardTransactionInquiryViewModel spinnerModel);
}
