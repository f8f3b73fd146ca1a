/*
 * Shows a confirmation screen for a wallet transfer. The destination phone and the amount arrive
 * as intent extras and are displayed as plain text, with the rial label appended to the amount.
 * The window gets a colored status bar, the FAQ button is hidden and the back button closes the
 * screen.
 */
package com.gallaren.sekeh.activities.wallet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.google.gson.Gson;

import app.ui.LoadingDialog;
import app.charity.extras.RequestParams;

public class WalletToWalletAuthActivity extends AppCompatActivity {

    private int requestCode = -1;
    Dialog progressDialog;
    public BpSnackBar snackBar = new BpSnackBar(this);
    Gson gson;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.btn_faq)
    ImageButton btnFaq;
    @BindView(R.id.pin)
    EditText pin;
    @BindView(R.id.mobileNumber)
    TextView mobileNumber;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.buttonNext)
    RelativeLayout buttonNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_wallet_authentication);
        // ADJUST_PAN moves the window when the keyboard opens instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Binding must follow setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);

        // Drawing the system bar backgrounds and clearing translucency are needed for
        // setStatusBarColor to take effect.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));

        gson = new Gson();
        progressDialog = new LoadingDialog(this);
        // GONE removes the FAQ button from the layout entirely rather than just hiding it.
        btnFaq.setVisibility(View.GONE);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mainTitle.setText(getString(R.string.value_to_wallet));

        // Extras are looked up with the enum constants' toString() as keys. A missing amount is
        // shown as the text "null" followed by the rial label, and a missing phone leaves the
        // number empty.
        String txtAmount = getIntent().getStringExtra(RequestParams.ParamKey.AMOUNT.toString());
        String txtPhone = getIntent().getStringExtra(RequestParams.ParamKey.PHONE.toString());

        mobileNumber.setText(txtPhone);
        amount.setText(txtAmount + " " +getString(R.string.main_rial));

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
