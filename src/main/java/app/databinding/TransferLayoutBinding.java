/*
 * Gathers the views of a form with code, name and card inputs, their text input layouts, several
 * texts, button and amount areas, and two included bindings, a toolbar and a summary. Each view is
 * handed once to the constructor and kept in a final field. The form has two inputs: a
 * MerchantCalcViewModel presenter and a TitleViewModel. Each one is set through an abstract setter
 * that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.math.MerchantCalcViewModel;
import app.binding.TitleViewModel;

public abstract class TransferLayoutBinding extends ViewDataBinding {
  public final AppCompatEditText codeInput;

  public final AppCompatEditText nameInput;

  public final AppCompatEditText cardInput;

  public final RelativeLayout buttonLayout;

  public final RelativeLayout amountLayout;

  public final TextInputLayout codeLayout;

  public final TextInputLayout nameLayout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView hintText;

  public final AppCompatTextView footerText;

  public final ArcMenuBinding3 toolbarBinding;

  public final ToolbarBackBinding summaryBinding;

  protected MerchantCalcViewModel presenter;

  protected TitleViewModel viewModel;

  /**
   * The toolbar binding comes first and the summary binding near the end, so callers must follow
   * this parameter order rather than the field order.
   */
  protected TransferLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArcMenuBinding3 toolbar, RelativeLayout amountLayout, AppCompatEditText nameInput,
      AppCompatEditText cardInput, AppCompatEditText codeInput, RelativeLayout buttonLayout,
      TextInputLayout nameLayout, TextInputLayout codeLayout, AppCompatTextView titleText,
      ToolbarBackBinding summaryBinding, AppCompatTextView hintText,
      AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbar;
    this.codeInput = codeInput;
    this.nameInput = nameInput;
    this.cardInput = cardInput;
    this.buttonLayout = buttonLayout;
    this.amountLayout = amountLayout;
    this.codeLayout = codeLayout;
    this.nameLayout = nameLayout;
    this.titleText = titleText;
    this.hintText = hintText;
    this.summaryBinding = summaryBinding;
    this.footerText = footerText;
  }

  public abstract void setViewModel(TitleViewModel viewModel);

  public abstract void setPresenter(MerchantCalcViewModel presenter);
}
