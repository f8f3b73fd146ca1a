/*
 * Abstract binding base for a card holding three text views. It keeps the views and a FineReceipt
 * view model in fields for a subclass to fill and bind, and declares no setter or binding logic of
 * its own.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.inquiry3.FineReceipt;

public abstract class CardTextBinding extends ViewDataBinding {

    public final CardView cardView;


    public final AppCompatTextView titleText;


    public final AppCompatTextView subtitleText;


    public final AppCompatTextView amountText;

    /**
     * localFieldCount is forwarded to ViewDataBinding as the number of observable fields a
     * subclass will track.
     */
    protected CardTextBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView amountText) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;

    }

    protected FineReceipt viewModel;
}
