/*
 * Abstract binding for a summary layout made of seven row containers, two labels and eleven value
 * text views. It has four variables: a DralaDor transaction, an AmountHandler detail and two
 * Integer values named count and total. Subclasses implement the four setters. The constructor
 * forwards the local field count to ViewDataBinding and stores each view argument in the field of
 * the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.cip.model.DralaDor;
import listeners.AmountHandler;

public abstract class SummaryRowsBinding extends ViewDataBinding {

    public final RelativeLayout rowFifth;
    public final TextView labelSecond;
    public final AppCompatTextView valueFourth;
    public final RelativeLayout rowFirst;
    public final RelativeLayout rowSixth;
    public final AppCompatTextView valueThird;
    public final AppCompatTextView valueEighth;
    public final AppCompatTextView valueTenth;
    protected DralaDor mTransaction;
    /**
     * Boxed Integer, so the field holds null until a subclass setter assigns a value.
     */
    protected Integer mTotal;
    public final RelativeLayout rowSecond;
    public final RelativeLayout rowFourth;
    public final RelativeLayout rowSeventh;
    public final AppCompatTextView valueSecond;
    public final AppCompatTextView valueNinth;
    public final TextView labelFirst;
    public final RelativeLayout rowThird;
    public final AppCompatTextView valueEleventh;
    protected Integer mCount;
    protected AmountHandler mDetail;
    public final AppCompatTextView valueSixth;
    public final AppCompatTextView valueSeventh;
    public final AppCompatTextView valueFifth;
    public final AppCompatTextView valueFirst;

    /**
     * Subclass constructors must pass the 20 views in exactly this order: four rows, the first
     * label, three more rows, the second label, then values first through eleventh. Same-typed
     * arguments that are swapped still compile but bind the wrong view, and the field declaration
     * order above does not matter because every assignment is made by name.
     */
    protected SummaryRowsBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout rowFirst
            , RelativeLayout rowSecond
            , RelativeLayout rowThird
            , RelativeLayout rowFourth
            , TextView labelFirst
            , RelativeLayout rowFifth
            , RelativeLayout rowSixth
            , RelativeLayout rowSeventh
            , TextView labelSecond
            , AppCompatTextView valueFirst
            , AppCompatTextView valueSecond
            , AppCompatTextView valueThird
            , AppCompatTextView valueFourth
            , AppCompatTextView valueFifth
            , AppCompatTextView valueSixth
            , AppCompatTextView valueSeventh
            , AppCompatTextView valueEighth
            , AppCompatTextView valueNinth
            , AppCompatTextView valueTenth
            , AppCompatTextView valueEleventh
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.rowFourth = rowFourth;
        this.labelFirst = labelFirst;
        this.rowFifth = rowFifth;
        this.rowSixth = rowSixth;
        this.rowSeventh = rowSeventh;
        this.labelSecond = labelSecond;
        this.valueFirst = valueFirst;
        this.valueSecond = valueSecond;
        this.valueThird = valueThird;
        this.valueFourth = valueFourth;
        this.valueFifth = valueFifth;
        this.valueSixth = valueSixth;
        this.valueSeventh = valueSeventh;
        this.valueEighth = valueEighth;
        this.valueNinth = valueNinth;
        this.valueTenth = valueTenth;
        this.valueEleventh = valueEleventh;
    }

    /**
     * These setters are abstract; the base class itself never reads or writes mTransaction,
     * mDetail, mCount or mTotal.
     */
    public abstract void setTransaction(DralaDor transaction);

    public abstract void setDetail(AmountHandler detail);

    public abstract void setCount(Integer count);

    public abstract void setTotal(Integer total);
}
