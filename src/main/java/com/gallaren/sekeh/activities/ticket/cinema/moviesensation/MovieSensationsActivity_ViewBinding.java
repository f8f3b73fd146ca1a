/*
 * Connects MovieSensationsActivity's fields and its onViewClicked handler to the views of the
 * inflated layout, and releases them in unbind. Each required id is looked up in source and cast
 * to the field's type, so a missing or wrongly typed view fails while binding. The back, next and
 * btn_back views all send clicks through a DebouncingOnClickListener into the one onViewClicked
 * method, which tells them apart by id.
 */
package com.gallaren.sekeh.activities.ticket.cinema.moviesensation;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MovieSensationsActivity_ViewBinding implements Unbinder {
  private MovieSensationsActivity target;

  /**
   * These three view references exist so unbind can remove the click listeners. Only back and next
   * also have fields on the activity.
   */
  private View backView;

  private View nextView;

  private View btnBackView;

  public MovieSensationsActivity_ViewBinding( final MovieSensationsActivity target,  View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.dateTitle = Utils.findRequiredViewAsType(source, R.id.date_title, "field 'dateTitle'", TextView.class);
    target.dayName = Utils.findRequiredViewAsType(source, R.id.dayName, "field 'dayName'", TextView.class);
    target.recyclerSensations = Utils.findRequiredViewAsType(source, R.id.recycler_sensations, "field 'recyclerSensations'", RecyclerView.class);
    // back and next are both fields and click targets, so each is found once, cast for its field
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick( View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MovieSensationsActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields a second
    // time.
    if (target == null) throw new  IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.dateTitle = null;
    target.dayName = null;
    target.recyclerSensations = null;
    target.back = null;
    target.next = null;

    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
