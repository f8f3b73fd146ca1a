/*
 * Binds a game row's view holder fields, one layout and five text views, to views in the row
 * layout and clears them again on unbind. Each lookup fails if the row layout lacks the id or if
 * the view there has another type.
 */
package com.gallaren.sekeh.activities.ticket.stadium.gameplaylist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class GameListAdapter$TrainViewHolder_ViewBinding implements Unbinder {
  private GameListAdapter.TrainViewHolder target;

  public GameListAdapter$TrainViewHolder_ViewBinding(GameListAdapter.TrainViewHolder target,
      View source) {
    this.target = target;

    target.saleAmountLayout = Utils.findRequiredViewAsType(source, R.id.saleAmountLayout, "field 'saleAmountLayout'", LinearLayout.class);
    target.match = Utils.findRequiredViewAsType(source, R.id.match, "field 'match'", TextView.class);
    target.matchDate = Utils.findRequiredViewAsType(source, R.id.matchDate, "field 'matchDate'", TextView.class);
    target.matchTime = Utils.findRequiredViewAsType(source, R.id.matchTime, "field 'matchTime'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.amount1 = Utils.findRequiredViewAsType(source, R.id.amount1, "field 'amount1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameListAdapter.TrainViewHolder target = this.target;
    // Unbinding twice throws. The target reference is cleared before the fields, so this check
    // catches the second call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.saleAmountLayout = null;
    target.match = null;
    target.matchDate = null;
    target.matchTime = null;
    target.amount = null;
    target.amount1 = null;
  }
}
