/*
 * Abstract binding: a concrete subclass receives the views through the constructor and fills them
 * from the Transaction it keeps in ixmevanModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.gallaren.sekeh.activities.wallet.ixmevan.models.Transaction;

/**
 * Holds the views of a transaction detail card, bound to a Transaction through setIxmevanModel.
 * Labels and values come in four numbered pairs, with each labelTextN beside its valueTextN.
 */
public abstract class IxmevanDetailBinding extends ViewDataBinding {

    public final CardView cardView;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView labelText1;
    public final AppCompatTextView valueText1;
    public final AppCompatTextView labelText2;
    public final AppCompatTextView valueText2;
    public final AppCompatTextView labelText3;
    public final AppCompatTextView valueText3;
    public final AppCompatTextView labelText4;
    public final AppCompatTextView valueText4;

    /**
     * Protected so the implementing subclass can keep the Transaction passed to setIxmevanModel
     * and read it while binding.
     */
    protected Transaction ixmevanModel;

    /**
     * After the three ViewDataBinding arguments, ten AppCompatTextView parameters follow in a
     * fixed label, value, label, value order; they are matched only by position, so passing a
     * value view where a label is expected compiles and puts the text in the wrong place.
     */
    protected IxmevanDetailBinding(Object object, View view, int fieldId, CardView cardView, AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView labelText1, AppCompatTextView valueText1, AppCompatTextView labelText2, AppCompatTextView valueText2, AppCompatTextView labelText3, AppCompatTextView valueText3, AppCompatTextView labelText4, AppCompatTextView valueText4) {
        super(object, view, fieldId);
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText1 = labelText1;
        this.valueText1 = valueText1;
        this.labelText2 = labelText2;
        this.valueText2 = valueText2;
        this.labelText3 = labelText3;
        this.valueText3 = valueText3;
        this.labelText4 = labelText4;
        this.valueText4 = valueText4;
    }

    /**
     * Null is accepted; how the views look then is up to the implementation.
     */
    public abstract void setIxmevanModel(@Nullable Transaction ixmevanModel);

}
