/*
 * Declares the typed view fields of a loan form layout, including an embedded ArcMenuBinding3
 * toolbar and an included ToolbarBackBinding, plus two abstract setters: one for a TitleViewModel
 * and one for a ResultViewModel holding the loan state. LoanFormBindingImpl in this package
 * extends it, building each field from a slot of its mapped bindings array and filling the text
 * views from the loan state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;
import app.result.viewmodel.ResultViewModel;

public abstract class LoanFormBinding2 extends ViewDataBinding {
    public final LinearLayoutCompat amountLayout;
    public final AppCompatTextView headerText;
    public final AppCompatTextView bankDescText;
    public final RelativeLayout submitButton;
    public final AppCompatTextView descriptionText;
    public final ImageView iconImage;
    public final LinearLayoutCompat loanSection;
    public final RelativeLayout footerLayout;
    public final ArcMenuBinding3 toolbar;
    /**
     * Child binding of the included back toolbar; LoanFormBindingImpl forwards the TitleViewModel
     * to it and flushes its bindings on every pass.
     */
    public final ToolbarBackBinding toolbarBack;
    protected TitleViewModel mViewModel;
    /**
     * Holds the ResultViewModel whose source supplies the amount, installment count, period and
     * guide message texts.
     */
    protected ResultViewModel mLoanState;

    protected LoanFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayoutCompat amountLayout, AppCompatTextView headerText,
            AppCompatTextView bankDescText, RelativeLayout submitButton,
            AppCompatTextView descriptionText, ImageView iconImage,
            LinearLayoutCompat loanSection, RelativeLayout footerLayout, ArcMenuBinding3 toolbar,
            ToolbarBackBinding toolbarBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountLayout = amountLayout;
        this.headerText = headerText;
        this.bankDescText = bankDescText;
        this.submitButton = submitButton;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.loanSection = loanSection;
        this.footerLayout = footerLayout;
        this.toolbar = toolbar;
        this.toolbarBack = toolbarBack;
    }

    public abstract void setViewModel(TitleViewModel viewModel);

    public abstract void setLoanState(ResultViewModel loanState);
}
