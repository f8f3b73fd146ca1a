/*
 * Fills FireInsuranceActivity's form views, covering the two toggled layouts, the input fields,
 * nine switches, title, scroll view and FAQ button, by looking up each id under source. It also
 * sends taps on next and back to the activity's onViewClicked handler. The FAQ button is only
 * bound as a field here; onCreate attaches its click handler itself. unbind clears every field and
 * listener and may run only once per binding.
 */
package com.gallaren.sekeh.activities.insurance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FireInsuranceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null after unbind, which makes a repeated unbind throw
   * instead of clearing fields twice.
   */
  private FireInsuranceActivity target;

  /**
   * Only the next and back views are kept, because they are the only ones that get listeners here
   * and need them removed later.
   */
  private View viewButtonNext;

  private View viewBtnBack;

  public FireInsuranceActivity_ViewBinding(final FireInsuranceActivity target, View source) {
    this.target = target;

    View view;
    // The two layouts are plain View lookups because the activity only toggles their visibility.
    // All other fields use typed lookups that throw when the id is absent or holds a different
    // view class.
    target.layoutDistance = Utils.findRequiredView(source, R.id.layoutDistance, "field 'layoutDistance'");
    target.layoutBuildingType = Utils.findRequiredView(source, R.id.layoutBuildingType, "field 'layoutBuildingType'");
    // The field names differ from several ids: edtArea fills txtArea, spnWorthMaking fills
    // txtWorthMaking, and edtLuggageValue fills txtLuggageValue. Renaming either side requires
    // changing both.
    target.txtArea = Utils.findRequiredViewAsType(source, R.id.edtArea, "field 'txtArea'", EditText.class);
    target.txtWorthMaking = Utils.findRequiredViewAsType(source, R.id.spnWorthMaking, "field 'txtWorthMaking'", EditText.class);
    target.txtLuggageValue = Utils.findRequiredViewAsType(source, R.id.edtLuggageValue, "field 'txtLuggageValue'", EditText.class);
    target.spnDistance = Utils.findRequiredViewAsType(source, R.id.spnDistance, "field 'spnDistance'", EditText.class);
    target.spnBuildingType = Utils.findRequiredViewAsType(source, R.id.spnBuildingType, "field 'spnBuildingType'", EditText.class);
    // The nine switches must all exist in the layout, because onViewClicked reads each of them to
    // build the coverage flags.
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", SwitchCompat.class);
    target.switch2 = Utils.findRequiredViewAsType(source, R.id.switch2, "field 'switch2'", SwitchCompat.class);
    target.switch3 = Utils.findRequiredViewAsType(source, R.id.switch3, "field 'switch3'", SwitchCompat.class);
    target.switch4 = Utils.findRequiredViewAsType(source, R.id.switch4, "field 'switch4'", SwitchCompat.class);
    target.switch5 = Utils.findRequiredViewAsType(source, R.id.switch5, "field 'switch5'", SwitchCompat.class);
    target.switch6 = Utils.findRequiredViewAsType(source, R.id.switch6, "field 'switch6'", SwitchCompat.class);
    target.switch7 = Utils.findRequiredViewAsType(source, R.id.switch7, "field 'switch7'", SwitchCompat.class);
    target.switch8 = Utils.findRequiredViewAsType(source, R.id.switch8, "field 'switch8'", SwitchCompat.class);
    target.switch9 = Utils.findRequiredViewAsType(source, R.id.switch9, "field 'switch9'", SwitchCompat.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.btnFaq = Utils.findRequiredViewAsType(source, R.id.btn_faq, "field 'btnFaq'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
    viewButtonNext = view;
    // Debouncing merges rapid repeated taps into one call, so the next button cannot start several
    // validation and request cycles at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    // Back uses the same handler as next. onViewClicked tells them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FireInsuranceActivity target = this.target;
    // Because the target reference is cleared first, a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutDistance = null;
    target.layoutBuildingType = null;
    target.txtArea = null;
    target.txtWorthMaking = null;
    target.txtLuggageValue = null;
    target.spnDistance = null;
    target.spnBuildingType = null;
    target.switch1 = null;
    target.switch2 = null;
    target.switch3 = null;
    target.switch4 = null;
    target.switch5 = null;
    target.switch6 = null;
    target.switch7 = null;
    target.switch8 = null;
    target.switch9 = null;
    target.txtTitle = null;
    target.scroll = null;
    target.btnFaq = null;

    // Detaching the listeners removes the last references from these views to the activity held
    // through the anonymous listener classes.
    viewButtonNext.setOnClickListener(null);
    viewButtonNext = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
