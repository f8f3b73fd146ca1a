/*
 * Collects a gift-card entry and, when it is not empty, opens GiftActivity with that text and the
 * TransactionType2.SHOPPING_BARCODE code as extras; an empty entry shows a warning snack bar
 * instead. onCreate binds the views through ButterKnife, stores the activity reference that the
 * later handlers use, and then wires the back and next buttons to method references.
 */
package com.gallaren.sekeh.activities.wallet.gift;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.DisposableActivity;
import com.gallaren.sekeh.activities.gift.GiftActivity;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;

import app.ui.LoadingDialog;

import java.util.Objects;

import app.transaction.TransactionType2;

public class WalletGiftActivity extends DisposableActivity {


    @BindView(R.id.edit_gift)
    AppCompatEditText editGift;
    @BindView(R.id.btnNext)
    RelativeLayout btnNext;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    protected LoadingDialog presenter;
    String gift = "";

    private WalletGiftActivity activity;


    /**
     * Reads the field again instead of taking a value, so it sends whatever the field holds at the
     * moment of the click. It is called only from onNextClicked, after the emptiness check.
     */
    private void startGiftActivity() {
        Intent intent = new Intent(activity, GiftActivity.class);
        intent.putExtra("result", editGift.getText().toString());
        intent.putExtra("code", TransactionType2.SHOPPING_BARCODE);
        startActivity(intent);
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onNextClicked(View view) {
        Editable text = editGift.getText();
        // A null Editable fails here with a NullPointerException instead of being treated as
        // empty.
        Objects.requireNonNull(text);
        if (!TextUtils.isEmpty(text.toString())) {
            startGiftActivity();
        } else {
            new BpSmartSnackBar(activity).show(getString(R.string.gift_card_validation), SnackMessageType.WARN);
        }
    }


    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_gift);
        // Pans the window instead of resizing it when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        // This must be set before any click, because startGiftActivity and the warning snack bar
        // use this field. The listeners are attached only after it is set.
        activity = this;
        presenter = new LoadingDialog(this);
        mainTitle.setText(getString(R.string.wallet_gift_title));

        btnBack.setOnClickListener(this::onBackClicked);
        btnNext.setOnClickListener(this::onNextClicked);
    }
}
