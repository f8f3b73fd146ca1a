/*
 * Abstract base binding for a card layout that keeps its single CardView and a protected Factor
 * model, which only subclasses can set since no setter is declared here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.insurance3.Factor;

public abstract class CardItemBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final CardView cardView;
    protected Factor model;

    protected CardItemBinding2(Object bindingComponent, View root, int localFieldCount
            , CardView cardView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
    }

}
