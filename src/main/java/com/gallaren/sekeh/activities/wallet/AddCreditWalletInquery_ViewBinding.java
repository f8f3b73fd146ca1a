/*
 * Finds AddCreditWalletInquery's four views by id, checks their types and assigns them to its
 * fields. unbind nulls those fields and may run only once; a second call throws
 * IllegalStateException. No click listeners are attached here.
 */
package com.gallaren.sekeh.activities.wallet;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class AddCreditWalletInquery_ViewBinding implements Unbinder {
  private AddCreditWalletInquery target;

  public AddCreditWalletInquery_ViewBinding(AddCreditWalletInquery target, View source) {
    this.target = target;

    target.main_title = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'main_title'", TextView.class);
    target.btn_faq = Utils.findRequiredViewAsType(source, R.id.btn_faq, "field 'btn_faq'", ImageButton.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and then cleared, so a repeated call reaches the null check
    // and throws.
    AddCreditWalletInquery target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.main_title = null;
    target.btn_faq = null;
    target.txtAmount = null;
    target.txtMessage = null;
  }
}
