/*
 * Fills the eleven annotated view fields of a FavoriteBillsAdapter.SingleHolder from its row view
 * and clears them again on unbind. Each lookup goes by id and type and fails when the row lacks
 * the id or holds another view type there. No listeners are attached here, since the adapter sets
 * clicks itself on each bind.
 */
package com.gallaren.sekeh.activities.bill.favorite;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.wang.avi.AVLoadingIndicatorView;

import butterknife.internal.Utils;

public class FavoriteBillsAdapter$SingleHolder_ViewBinding implements Unbinder {
/**
 * Null after unbind, which is how a repeated unbind is detected.
 */
private FavoriteBillsAdapter.SingleHolder target;

public FavoriteBillsAdapter$SingleHolder_ViewBinding(FavoriteBillsAdapter.SingleHolder target, View source) {
        this.target = target;

        // These ids must exist in row_favorite_bill_double, the only layout the adapter inflates.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.textPay = Utils.findRequiredViewAsType(source, R.id.text_pay, "field 'textPay'", TextView.class);
        target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", TextView.class);
        target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", RelativeLayout.class);
        target.textPay2 = Utils.findRequiredViewAsType(source, R.id.text_pay2, "field 'textPay2'", TextView.class);
        target.textAmount2 = Utils.findRequiredViewAsType(source, R.id.text_amount2, "field 'textAmount2'", TextView.class);
        target.btnPay2 = Utils.findRequiredViewAsType(source, R.id.btn_pay2, "field 'btnPay2'", RelativeLayout.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
        target.textGetInformation = Utils.findRequiredViewAsType(source, R.id.text_get_information, "field 'textGetInformation'", TextView.class);
        target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'btnRetry'", RelativeLayout.class);
        target.imageBill = Utils.findRequiredViewAsType(source, R.id.image_bill, "field 'imageBill'", ImageView.class);
        }

@Override
public void unbind() {
        FavoriteBillsAdapter.SingleHolder target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Afterwards the holder's view fields are null, so binding a bill to this holder again
        // would fail.
        target.textTitle = null;
        target.textPay = null;
        target.textAmount = null;
        target.btnPay = null;
        target.textPay2 = null;
        target.textAmount2 = null;
        target.btnPay2 = null;
        target.loading = null;
        target.textGetInformation = null;
        target.btnRetry = null;
        target.imageBill = null;
        }
        }
