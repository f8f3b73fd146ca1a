/*
 * Holds the views of a layout with two included bindings, backToolbar and toolbar, three
 * RelativeLayout sections and a title, and keeps a TitleViewModel and a
 * MerchantCalcAccountViewModel for a concrete subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;
import ui.merchant.calc.MerchantCalcAccountViewModel;

public abstract class CardTransferBinding extends ViewDataBinding {

    public final ArcMenuBinding3 backToolbar;
    public final RelativeLayout layoutFirst;
    public final RelativeLayout layoutSecond;
    public final AppCompatTextView titleText;
    public final RelativeLayout layoutThird;
    public final ToolbarBackBinding toolbar;

    protected TitleViewModel viewModel;

    /**
     * Kept for the subclass; unlike viewModel it has no abstract setter in this class.
     */
    protected MerchantCalcAccountViewModel listener;

    /**
     * The three RelativeLayout arguments are matched by position, so swapping two of them compiles
     * but binds the wrong section.
     */
    protected CardTransferBinding(Object object, View view, int fieldId, ArcMenuBinding3 backToolbar, RelativeLayout layoutFirst, RelativeLayout layoutSecond, AppCompatTextView titleText, RelativeLayout layoutThird, ToolbarBackBinding toolbar) {
        super(object, view, fieldId);
        this.backToolbar = backToolbar;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.titleText = titleText;
        this.layoutThird = layoutThird;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable TitleViewModel viewModel);

}
