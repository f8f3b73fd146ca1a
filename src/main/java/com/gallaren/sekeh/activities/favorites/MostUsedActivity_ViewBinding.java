/*
 * Connects MostUsedActivity's two lists, text field, refresh container, title and three buttons to
 * its fields. It also routes clicks on back, help and add to the activity's single onViewClicked
 * handler. The clickable views are held in their own fields, so unbind can detach exactly the
 * listeners set here after clearing the activity's fields. Unbind may run only once.
 */
package com.gallaren.sekeh.activities.favorites;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MostUsedActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeat unbind throw.
   */
  private MostUsedActivity target;

  /**
   * Views that received click listeners, kept for unbind.
   */
  private View btnBackView;

  private View btnFaqView;

  private View fabAddView;

  /**
   * Any view id missing under source makes the lookup throw with the quoted description.
   */
  public MostUsedActivity_ViewBinding(final MostUsedActivity target, View source) {
    this.target = target;

    View view;
    target.rclMostUsed = Utils.findRequiredViewAsType(source, R.id.recycler_most_used, "field 'rclMostUsed'", RecyclerView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.rclMostUsedGroup = Utils.findRequiredViewAsType(source, R.id.recycler_most_used_group, "field 'rclMostUsedGroup'", RecyclerView.class);
    // The back, help and add views are looked up once and used twice: cast into the typed field
    // and given the click listener. That is why the description names both.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // Debounced, so quick repeat taps are dropped before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_faq, "field 'btnFaq' and method 'onViewClicked'");
    target.btnFaq = Utils.castView(view, R.id.btn_faq, "field 'btnFaq'", ImageButton.class);
    btnFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fabAdd, "field 'fabAdd' and method 'onViewClicked'");
    target.fabAdd = Utils.castView(view, R.id.fabAdd, "field 'fabAdd'", FloatingActionButton.class);
    fabAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MostUsedActivity target = this.target;
    // A second call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclMostUsed = null;
    target.editSearch = null;
    target.swipeContainer = null;
    target.rclMostUsedGroup = null;
    target.btnBack = null;
    target.mainTitle = null;
    target.btnFaq = null;
    target.fabAdd = null;

    // Listeners are removed last; each one held the activity through its anonymous class.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnFaqView.setOnClickListener(null);
    btnFaqView = null;
    fabAddView.setOnClickListener(null);
    fabAddView = null;
  }
}
