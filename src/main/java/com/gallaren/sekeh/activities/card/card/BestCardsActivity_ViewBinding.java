/*
 * Connects BestCardsActivity to its inflated layout. The constructor finds each annotated view by
 * id, casts it, and stores it in the activity's field. It routes clicks on the two tab buttons,
 * the add button and the back button to onViewClicked. unbind reverses this by nulling the fields
 * and detaching the listeners, and it can run only once.
 */
package com.gallaren.sekeh.activities.card.card;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BestCardsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private BestCardsActivity target;

  /**
   * The clickable views are kept here only so that unbind can detach their listeners.
   */
  private View viewDestCards;

  private View viewMyCards;

  private View viewFabAdd;

  private View viewBack;

  public BestCardsActivity_ViewBinding(final BestCardsActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout has no view with this id; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.my_cards, "field 'btnMyCards' and method 'onViewClicked'");
    target.btnMyCards = Utils.castView(view, R.id.my_cards, "field 'btnMyCards'", Button.class);
    viewMyCards = view;
    // Debouncing drops a click that arrives too soon after the last one, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dest_cards, "field 'btnDestCards' and method 'onViewClicked'");
    target.btnDestCards = Utils.castView(view, R.id.dest_cards, "field 'btnDestCards'", Button.class);
    viewDestCards = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabAdd, "field 'fabAdd' and method 'onViewClicked'");
    target.fabAdd = Utils.castView(view, R.id.fabAdd, "field 'fabAdd'", FloatingActionButton.class);
    viewFabAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views have no click handlers; they are only looked up and cast to their field types.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'edtSearch'", TextView.class);
    target.rclCards = Utils.findRequiredViewAsType(source, R.id.cardList, "field 'rclCards'", RecyclerView.class);
    target.rclFavorites = Utils.findRequiredViewAsType(source, R.id.rclFavorites, "field 'rclFavorites'", RecyclerView.class);
    target.noMessageLayout = Utils.findRequiredView(source, R.id.noMessageLayout, "field 'noMessageLayout'");
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe'", SwipeRefreshLayout.class);
    // The back button has a click handler but no field, so it is stored only in viewBack.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BestCardsActivity target = this.target;
    // Calling unbind a second time throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMyCards = null;
    target.btnDestCards = null;
    target.fabAdd = null;
    target.txtTitle = null;
    target.edtSearch = null;
    target.rclCards = null;
    target.rclFavorites = null;
    target.noMessageLayout = null;
    target.swipe = null;

    // Detaches the listeners so that the views no longer hold a reference to the activity.
    viewMyCards.setOnClickListener(null);
    viewMyCards = null;
    viewDestCards.setOnClickListener(null);
    viewDestCards = null;
    viewFabAdd.setOnClickListener(null);
    viewFabAdd = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
