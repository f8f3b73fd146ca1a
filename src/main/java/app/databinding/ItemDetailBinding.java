/*
 * Declares a logo image, three text views and a TaraInvoiceModel slot for an item layout. A
 * subclass supplies the views and implements setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.tara.TaraInvoiceModel;

public abstract class ItemDetailBinding extends ViewDataBinding {
    public final ImageView logoImage;
    public final AppCompatTextView labelText;
    public final AppCompatTextView amountText;
    public final AppCompatTextView statusText;
    protected TaraInvoiceModel model;

    /**
     * The three text views share one type, so the arguments must come in the order labelText,
     * amountText, statusText, or the wrong view is stored in a field.
     */
    protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logoImage, AppCompatTextView labelText, AppCompatTextView amountText, AppCompatTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.labelText = labelText;
        this.amountText = amountText;
        this.statusText = statusText;
    }

    public abstract void setModel(TaraInvoiceModel model);
}
