/*
 * Connects SelectPassengerActivity to its layout. The constructor finds each bound view by id,
 * casts it to the field's type and stores it on the activity, and attaches click listeners to four
 * views that all call onViewClicked. The required lookups fail at bind time, with a message naming
 * the field, when an id is missing or a view has another type. unbind reverses all of this so the
 * activity's views can be released.
 */
package com.gallaren.sekeh.activities.cip.passenger.select;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class SelectPassengerActivity_ViewBinding implements Unbinder {
  private SelectPassengerActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners; for btn_back this is
   * the only reference, since the activity has no field for it.
   */
  private View buttonAddView;

  private View buttonNextView;

  private View btnFaqView;

  private View btnBackView;

  public SelectPassengerActivity_ViewBinding(final SelectPassengerActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonAdd, "field 'buttonAdd' and method 'onViewClicked'");
    target.buttonAdd = Utils.castView(view, R.id.buttonAdd, "field 'buttonAdd'", CardView.class);
    buttonAddView = view;
    // Drops a click that arrives while an earlier one is still pending, so a quick double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickV) {
        target.onViewClicked(clickV);
      }
    });
    target.lstItems = Utils.findRequiredViewAsType(source, R.id.lstItems, "field 'lstItems'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.buttonNext, "field 'buttonNext' and method 'onViewClicked'");
    target.buttonNext = Utils.castView(view, R.id.buttonNext, "field 'buttonNext'", RelativeLayout.class);
    buttonNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickV) {
        target.onViewClicked(clickV);
      }
    });
    target.amount_title = Utils.findRequiredViewAsType(source, R.id.amount_title, "field 'amount_title'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_faq, "field 'btn_faq' and method 'onViewClicked'");
    target.btn_faq = Utils.castView(view, R.id.btn_faq, "field 'btn_faq'", AppCompatImageButton.class);
    btnFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickV) {
        target.onViewClicked(clickV);
      }
    });
    // btn_back needs only a click binding, so there is no cast and no field assignment.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickV) {
        target.onViewClicked(clickV);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPassengerActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.buttonAdd = null;
    target.lstItems = null;
    target.buttonNext = null;
    target.amount_title = null;
    target.amount = null;
    target.btn_faq = null;

    // Listeners are removed as well as field references, because each anonymous listener holds the
    // activity and would keep it reachable from its view.
    buttonAddView.setOnClickListener(null);
    buttonAddView = null;
    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
    btnFaqView.setOnClickListener(null);
    btnFaqView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
