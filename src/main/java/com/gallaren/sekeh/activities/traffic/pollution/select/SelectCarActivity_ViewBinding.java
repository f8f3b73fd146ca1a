/*
 * Connects SelectCarActivity's annotated fields to views found in a source view and gives the four
 * clickable views click handlers, each of which forwards to onViewClicked. The constructor assigns
 * the fields and attaches the listeners. It also keeps its own references to the clickable views
 * so unbind can detach them later. unbind clears the fields and listeners once; a second call
 * throws IllegalStateException.
 */
package com.gallaren.sekeh.activities.traffic.pollution.select;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class SelectCarActivity_ViewBinding implements Unbinder {
  private SelectCarActivity target;

  private View txtCenterLetterView;

  private View btnBackView;

  private View btnFavoritesView;

  private View btnNextView;

  /**
   * Each lookup fails at once if the id is missing or the view has another type; the quoted text
   * names the field or method in that error.
   */
  public SelectCarActivity_ViewBinding(final SelectCarActivity target, View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.edtLeftNumber = Utils.findRequiredViewAsType(source, R.id.edtLeftNumber, "field 'edtLeftNumber'", EditText.class);
    // The letter view is both a field and a click target, so it is found once, cast to TextView,
    // and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.txtCenterLetter, "field 'txtCenterLetter' and method 'onViewClicked'");
    target.txtCenterLetter = Utils.castView(view, R.id.txtCenterLetter, "field 'txtCenterLetter'", TextView.class);
    txtCenterLetterView = view;
    // DebouncingOnClickListener ignores quick repeat clicks before passing the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtRightNumber = Utils.findRequiredViewAsType(source, R.id.edtRightNumber, "field 'edtRightNumber'", EditText.class);
    target.edtCountryCode = Utils.findRequiredViewAsType(source, R.id.edtCountryCode, "field 'edtCountryCode'", EditText.class);
    // Back, favourites and next have no fields in the activity; only their listeners are attached,
    // and the views are kept here so unbind can remove them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFavorites, "method 'onViewClicked'");
    btnFavoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCarActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind fail at the null check above.
    this.target = null;

    target.mainTitle = null;
    target.edtLeftNumber = null;
    target.txtCenterLetter = null;
    target.edtRightNumber = null;
    target.edtCountryCode = null;

    // Removing the listeners stops these views from calling back into the activity.
    txtCenterLetterView.setOnClickListener(null);
    txtCenterLetterView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnFavoritesView.setOnClickListener(null);
    btnFavoritesView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
