/*
 * Binds thirty-two views from a CardsActivity layout to the activity's fields and releases them
 * again. The constructor looks up each view by resource id inside the source view and checks the
 * class of all but one. unbind nulls every field and clears the stored activity, so it can be
 * called once, after construction. No click listeners are attached here.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

import me.grantland.widget.AutofitTextView;

public class CardsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings are already gone.
     */
    private CardsActivity target;

    /**
     * A view whose id is missing from source, or whose class differs from the one requested, makes
     * its lookup throw. Because the lookups run in order, the later fields are then left
     * unassigned.
     */
    public CardsActivity_ViewBinding(CardsActivity target, View source) {
        this.target = target;

        // Field names do not follow the ids here: imageViewBack takes the btn_back view as an
        // ImageButton, and textViewTitle takes main_title. Renaming an id therefore means changing
        // the lookup here, not finding a field with the same name.
        target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'imageViewBack'", ImageButton.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'textViewTitle'", TextView.class);
        target.recyclerViewCardList = Utils.findRequiredViewAsType(source, R.id.cardList, "field 'recyclerViewCardList'", RecyclerView.class);
        target.imageViewAdd = Utils.findRequiredViewAsType(source, R.id.imageViewAdd, "field 'imageViewAdd'", ImageView.class);
        target.fabAdd = Utils.findRequiredViewAsType(source, R.id.fabAdd, "field 'fabAdd'", FloatingActionButton.class);
        target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", RelativeLayout.class);
        target.editTextExprDate = Utils.findRequiredViewAsType(source, R.id.editTextExprDate, "field 'editTextExprDate'", TextView.class);
        target.textExp = Utils.findRequiredViewAsType(source, R.id.textExp, "field 'textExp'", TextView.class);
        target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", RelativeLayout.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.imageViewBankLogo = Utils.findRequiredViewAsType(source, R.id.imageViewBankLogo, "field 'imageViewBankLogo'", ImageView.class);
        target.inquiry = Utils.findRequiredViewAsType(source, R.id.inquiry, "field 'inquiry'", LinearLayout.class);
        target.cardLayout = Utils.findRequiredViewAsType(source, R.id.cardLayout, "field 'cardLayout'", RelativeLayout.class);
        target.editTextTitle = Utils.findRequiredViewAsType(source, R.id.editTextTitle, "field 'editTextTitle'", EditText.class);
        target.del = Utils.findRequiredViewAsType(source, R.id.del, "field 'del'", LinearLayout.class);
        // AutofitTextView comes from the me.grantland autofit library, and the lookup throws if
        // the layout declares a plain TextView under this id.
        target.textViewCardNumber = Utils.findRequiredViewAsType(source, R.id.textViewCardNumber, "field 'textViewCardNumber'", AutofitTextView.class);
        // cardTitle, not textViewTitle, receives the view whose id is textViewTitle; the field
        // named textViewTitle is bound to main_title above.
        target.cardTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'cardTitle'", TextView.class);
        target.textViewBankName = Utils.findRequiredViewAsType(source, R.id.textViewBankName, "field 'textViewBankName'", TextView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", LinearLayout.class);
        // The only lookup without a class check, so any view type carrying this id is accepted.
        target.noMessageLayout = Utils.findRequiredView(source, R.id.noMessageLayout, "field 'noMessageLayout'");
        // Both bottom sheets must be NestedScrollView instances in the layout, or binding throws
        // here.
        target.DeviceBottomSheet = Utils.findRequiredViewAsType(source, R.id.DeviceBottomSheet, "field 'DeviceBottomSheet'", NestedScrollView.class);
        target.DeviceBottomSheet2 = Utils.findRequiredViewAsType(source, R.id.DeviceBottomSheet2, "field 'DeviceBottomSheet2'", NestedScrollView.class);
        target.layer_btn_select_card = Utils.findRequiredViewAsType(source, R.id.layer_btn_select_card, "field 'layer_btn_select_card'", LinearLayout.class);
        target.destCards = Utils.findRequiredViewAsType(source, R.id.dest_cards, "field 'destCards'", Button.class);
        target.myCards = Utils.findRequiredViewAsType(source, R.id.my_cards, "field 'myCards'", Button.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
        target.switchDefult = Utils.findRequiredViewAsType(source, R.id.switchDefult, "field 'switchDefult'", SwitchCompat.class);
        target.layoutDefult = Utils.findRequiredViewAsType(source, R.id.layoutDefult, "field 'layoutDefult'", RelativeLayout.class);
        target.sourceTransferCards = Utils.findRequiredViewAsType(source, R.id.source_transfer_cards, "field 'sourceTransferCards'", Button.class);
        target.msgNoData = Utils.findRequiredViewAsType(source, R.id.msg_no_data, "field 'msgNoData'", TextView.class);
        target.layoutNFC = Utils.findRequiredViewAsType(source, R.id.layoutNFC, "field 'layoutNFC'", RelativeLayout.class);
        target.dialog1 = Utils.findRequiredViewAsType(source, R.id.dialog1, "field 'dialog1'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CardsActivity target = this.target;
        // this.target is set to null right after this check, so a second unbind throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, activity code that still reads any of these fields sees null.
        target.imageViewBack = null;
        target.textViewTitle = null;
        target.recyclerViewCardList = null;
        target.imageViewAdd = null;
        target.fabAdd = null;
        target.pay = null;
        target.editTextExprDate = null;
        target.textExp = null;
        target.filter = null;
        target.search = null;
        target.imageViewBankLogo = null;
        target.inquiry = null;
        target.cardLayout = null;
        target.editTextTitle = null;
        target.del = null;
        target.textViewCardNumber = null;
        target.cardTitle = null;
        target.textViewBankName = null;
        target.edit = null;
        target.noMessageLayout = null;
        target.DeviceBottomSheet = null;
        target.DeviceBottomSheet2 = null;
        target.layer_btn_select_card = null;
        target.destCards = null;
        target.myCards = null;
        target.swipeContainer = null;
        target.switchDefult = null;
        target.layoutDefult = null;
        target.sourceTransferCards = null;
        target.msgNoData = null;
        target.layoutNFC = null;
        target.dialog1 = null;
    }
}
