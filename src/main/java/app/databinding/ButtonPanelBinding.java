/*
 * Holds typed, final references to the views of a panel with cancel and confirm buttons, header,
 * body and progress areas, side panels, a label, amount and note inputs and an included toolbar
 * binding. A subclass maps the layout and hands every view to the constructor once. The viewModel
 * field is protected for subclass use, and its setter is left abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.binding.TitleViewModel;

public abstract class ButtonPanelBinding extends ViewDataBinding {
  public final AppCompatButton cancelButton;

  public final AppCompatButton confirmButton;

  public final RelativeLayout headerLayout;

  public final RelativeLayout bodyLayout;

  public final FrameLayout progressLayout;

  public final ArcMenuBinding3 toolbarBinding;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public final AppCompatTextView labelText;

  public final AppCompatEditText amountInput;

  public final AppCompatEditText noteInput;

  protected TitleViewModel viewModel;

  /**
   * The parameter order differs from the field order; for example, amountInput comes before
   * labelText. Callers must follow this signature. _localFieldCount goes to ViewDataBinding as the
   * number of observed fields.
   */
  protected ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cancelButton, AppCompatButton confirmButton,
      RelativeLayout headerLayout, RelativeLayout bodyLayout, FrameLayout progressLayout,
      ArcMenuBinding3 toolbar, LinearLayout leftPanel, LinearLayout rightPanel,
      AppCompatEditText amountInput, AppCompatTextView labelText, AppCompatEditText noteInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.toolbarBinding = toolbar;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.labelText = labelText;
    this.amountInput = amountInput;
    this.noteInput = noteInput;
    this.progressLayout = progressLayout;
  }

  public abstract void setViewModel(TitleViewModel viewModel);
}
