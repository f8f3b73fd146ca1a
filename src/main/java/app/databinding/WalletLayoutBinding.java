/*
 * Declares the views of a wallet transfer form: name and amount inputs, title and description
 * texts, a favorites button, a rial layout, the root layout, and two included bindings, the
 * toolbar and walletSummary. The constructor stores each view in a final field. presenter and
 * viewModel are protected so a subclass can read them while binding, and their setters are left
 * abstract. WalletFavoritesBinding extends this class.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import score.ScoreTransferViewModel;
import app.binding.TitleViewModel;

public abstract class WalletLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatEditText nameInput;

  public final AppCompatEditText amountInput;

  public final AppCompatTextView titleText;

  public final AppCompatTextView descriptionText;

  public final AppCompatImageButton favoritesButton;

  public final RelativeLayout rialLayout;

  public final ArcMenuBinding3 toolbarBinding;

  public final ToolbarBackBinding walletSummary;

  protected ScoreTransferViewModel presenter;

  protected TitleViewModel viewModel;

  /**
   * WalletFavoritesBinding passes null for toolbar when no view is found in its slot, and it
   * observes walletSummary as its local field 0.
   */
  protected WalletLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton favoritesButton, RelativeLayout rialLayout, ConstraintLayout rootLayout,
      AppCompatEditText nameInput, AppCompatEditText amountInput, ArcMenuBinding3 toolbar,
      AppCompatTextView titleText, AppCompatTextView descriptionText,
      ToolbarBackBinding walletSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbar;
    this.rootLayout = rootLayout;
    this.nameInput = nameInput;
    this.amountInput = amountInput;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.favoritesButton = favoritesButton;
    this.rialLayout = rialLayout;
    this.walletSummary = walletSummary;
  }

  public abstract void setViewModel(TitleViewModel viewModel);

  public abstract void setPresenter(ScoreTransferViewModel presenter);
}
