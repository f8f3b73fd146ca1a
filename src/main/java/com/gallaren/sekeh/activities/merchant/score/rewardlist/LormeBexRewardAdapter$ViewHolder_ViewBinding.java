/*
 * Binds the five views of one reward row into a LormeBexRewardAdapter.ViewHolder when constructed,
 * looking each up by id in the row view, and clears them again in unbind.
 */
package com.gallaren.sekeh.activities.merchant.score.rewardlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class LormeBexRewardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LormeBexRewardAdapter.ViewHolder target;

  public LormeBexRewardAdapter$ViewHolder_ViewBinding(LormeBexRewardAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the row layout or the view has another type, so a layout change surfaces here at holder
    // creation.
    target.imageReward = Utils.findRequiredViewAsType(source, R.id.image_reward, "field 'imageReward'", ImageView.class);
    target.textTitleReward = Utils.findRequiredViewAsType(source, R.id.text_title_reward, "field 'textTitleReward'", TextView.class);
    target.textPoint = Utils.findRequiredViewAsType(source, R.id.text_point, "field 'textPoint'", TextView.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
    target.textGetPoint = Utils.findRequiredViewAsType(source, R.id.text_get_point, "field 'textGetPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    LormeBexRewardAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding throws rather than silently doing nothing, because
    // target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageReward = null;
    target.textTitleReward = null;
    target.textPoint = null;
    target.textStatus = null;
    target.textGetPoint = null;
  }
}
