/*
 * Fills the three view fields of a LormeBexTableAdapter.ViewHolder from a row view and clears them
 * in unbind. It runs from ButterKnife.bind in the ViewHolder constructor, so the fields are set
 * before onBindViewHolder uses them.
 */
package com.gallaren.sekeh.activities.merchant.score.main;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class LormeBexTableAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LormeBexTableAdapter.ViewHolder target;

  public LormeBexTableAdapter$ViewHolder_ViewBinding(LormeBexTableAdapter.ViewHolder target,
                                                          View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks the id or the view has another
    // type.
    target.textPrize = Utils.findRequiredViewAsType(source, R.id.text_prize,"field 'textPrize'", TextView.class);
    target.textScore = Utils.findRequiredViewAsType(source, R.id.text_score,"field 'textScore'", TextView.class);
    target.rowTable = Utils.findRequiredViewAsType(source, R.id.row_table,"field 'rowTable'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LormeBexTableAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textPrize = null;
    target.textScore = null;
    target.rowTable = null;
  }
}
