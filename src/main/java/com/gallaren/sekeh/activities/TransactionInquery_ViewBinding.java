/*
 * Links the transaction inquiry screen's thirteen view fields to views in its layout, and clears
 * them again. The constructor resolves each id within source and stores the view in the matching
 * field of target, so the activity's code can use these fields only after it has run. unbind
 * reverses that once; a repeat call throws IllegalStateException.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.custom.rvp.recyclerviewpager.RecyclerViewPager;

import butterknife.internal.Utils;

public class TransactionInquery_ViewBinding implements Unbinder {
  private TransactionInquery target;

  public TransactionInquery_ViewBinding(TransactionInquery target, View source) {
    this.target = target;

    // Each string names the field, so a missing or wrongly typed view produces an error saying
    // which field could not be bound.
    target.viewpagerCardHolder = Utils.findRequiredViewAsType(source, R.id.viewpagerCardHolder, "field 'viewpagerCardHolder'", RecyclerViewPager.class);
    target.recyclerViewLastTransactions = Utils.findRequiredViewAsType(source, R.id.recyclerViewLastTransactions, "field 'recyclerViewLastTransactions'", RecyclerView.class);
    target.countDownBar = Utils.findRequiredViewAsType(source, R.id.countDownBar, "field 'countDownBar'", ProgressBar.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", RelativeLayout.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageButton.class);
    target.ss = Utils.findRequiredViewAsType(source, R.id.ss, "field 'ss'", LinearLayout.class);
    target.nocard = Utils.findRequiredViewAsType(source, R.id.nocard, "field 'nocard'", RelativeLayout.class);
    target.textViewLastUpdateTime = Utils.findRequiredViewAsType(source, R.id.textViewLastUpdateTime, "field 'textViewLastUpdateTime'", TextView.class);
    target.buttonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNext'", RelativeLayout.class);
    target.editTextPin = Utils.findRequiredViewAsType(source, R.id.editTextPin, "field 'editTextPin'", EditText.class);
    // These two fields are typed as plain View, so findRequiredView does no type check. It still
    // fails if the id is not found in source.
    target.layoutShowTransactions = Utils.findRequiredView(source, R.id.layoutShowTransactions, "field 'layoutShowTransactions'");
    target.layoutGetPin2 = Utils.findRequiredView(source, R.id.layoutGetPin2, "field 'layoutGetPin2'");
    target.remain = Utils.findRequiredViewAsType(source, R.id.remain, "field 'remain'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionInquery target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the bindings are
    // cleared.
    target.viewpagerCardHolder = null;
    target.recyclerViewLastTransactions = null;
    target.countDownBar = null;
    target.t1 = null;
    target.btn_back = null;
    target.ss = null;
    target.nocard = null;
    target.textViewLastUpdateTime = null;
    target.buttonNext = null;
    target.editTextPin = null;
    target.layoutShowTransactions = null;
    target.layoutGetPin2 = null;
    target.remain = null;
  }
}
