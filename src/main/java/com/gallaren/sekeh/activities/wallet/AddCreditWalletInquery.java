/*
 * Shows a screen with a fixed title and the help button hidden. Before that it binds the views,
 * sets pan mode for the soft keyboard and colours the status bar. Nothing else on the screen
 * reacts to the user.
 */
package com.gallaren.sekeh.activities.wallet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;

import app.ui.LoadingDialog;

/**
 * Turns off the lint warning for an activity that is not declared in the manifest.
 */
@SuppressLint("Registered")
public class AddCreditWalletInquery extends AppCompatActivity {


    Context context;
    Dialog dialog;


    @BindView(R.id.btn_faq)
    ImageButton btn_faq;
    @BindView(R.id.main_title)
    TextView main_title;
    @BindView(R.id.txtMessage)
    TextView txtMessage;
    @BindView(R.id.txtAmount)
    TextView txtAmount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_credit_wallet_inquery);
        Window window = this.getWindow();
        // Pan mode shifts the window so the focused field stays visible, instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        // The system bar background flag must be set and translucent status cleared for
        // setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // finally change the color
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorStatus));
        dialog = new LoadingDialog(this);
        context = this;
        // The title comes from a string resource and the help button is removed from the layout
        // with GONE.
        main_title.setText(getString(R.string.add_credit_wallet));
        btn_faq.setVisibility(View.GONE);

    }


}
