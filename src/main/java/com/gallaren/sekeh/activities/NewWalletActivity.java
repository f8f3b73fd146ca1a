/*
 * Shows the wallet screen: it loads the balance from the server, displays it, and routes taps on
 * the wallet tiles to the matching wallet screens. On each resume, loadWalletData asks ApiCaller
 * for the wallet through a callback. The callback shows loading spinners, then either shows the
 * amounts or shows a warning card. The result is saved through AppPreferences as a wallet-status
 * flag. That flag is what isNetworkAvailable reads to decide whether a tile may open its screen.
 * onViewClicked is wired to the tile views by NewWalletActivity_ViewBinding, and it sends each
 * view id to its target activity or to finish().
 */
package com.gallaren.sekeh.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.callback3.ApiCallback;
import app.validation.ValidationFailure;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.RenlaVioActivity;
import com.gallaren.sekeh.activities.wallet.SetWalletPassActivity;
import com.gallaren.sekeh.activities.wallet.WalletAddCredit;
import com.gallaren.sekeh.activities.wallet.WalletSettingActivity;
import com.gallaren.sekeh.activities.wallet.WalletToWalletActivity;
import com.gallaren.sekeh.activities.wallet.WalletTransactionActivity;
import com.gallaren.sekeh.activities.wallet.cashout.WalletCashoutActivity;
import com.gallaren.sekeh.activities.wallet.gift.WalletGiftActivity;
import com.gallaren.sekeh.activities.wallet.qr.MyQrActivity;
import com.gallaren.sekeh.dialogs.SekehDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.wallet.WalletResponseModel;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.NetworkUtil;
import com.gallaren.sekeh.utils.SekehUtils;
import com.wang.avi.AVLoadingIndicatorView;

import network.ApiCaller;

public class NewWalletActivity extends AppCompatActivity {

    @BindView(R.id.fingerPrint)
    ImageView fingerPrint;
    @BindView(R.id.txtChangePass)
    TextView txtChangePass;
    @BindView(R.id.main_title)
    TextView mainTitle;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.avi2)
    AVLoadingIndicatorView avi2;
    @BindView(R.id.btn_faq)
    ImageButton btnFaq;
    @BindView(R.id.cashout)
    CardView cashout;
    public BpSnackBar snackBar = new BpSnackBar(this);
    @BindView(R.id.gift_card)
    CardView giftCard;

    @BindView(R.id.parentLayout)
    LinearLayout parentLayout;
    @BindView(R.id.text_desc)
    TextView textDesc;
    @BindView(R.id.text_button)
    TextView textButton;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.wallet_credit)
    TextView walletCredit;
    @BindView(R.id.wallet_cashout)
    TextView walletCashout;


    /**
     * Set to this activity in onCreate. It is used as the Context inside the API callbacks and
     * click handlers, so it is null before onCreate runs.
     */
    private Context context;
    final int delayMillis = 60000;
    /**
     * Loaded once in onCreate and shared by shakeCard and isNetworkAvailable. Both play it on
     * cardView to draw the eye to the warning card.
     */
    private Animation shakeAnimation;

    /**
     * Has the OnClickListener signature so it can be passed as a method reference, and ignores its
     * view argument. It opens the same settings screen as the btn_faq tap.
     */
    private void openWalletSettings(View v) {
        startActivity(new Intent(context, WalletSettingActivity.class));
    }

    private void shakeCard(View v) {
        cardView.startAnimation(shakeAnimation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_new);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Must run before any bound field is used; until it runs every @BindView field is null,
        // and the calls below would throw.
        ButterKnife.bind(this);
        context = this;
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
        mainTitle.setText(R.string.label_wallet);
        btnFaq.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.skh_settings));
        // textButton lives on the warning card; onFailed relabels it with the activate text, and a
        // tap leads to the settings screen.
        textButton.setOnClickListener(this::openWalletSettings);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to the loading state on every resume so a warning card or settings button from an
        // earlier load is not shown before the new answer arrives.
        btnFaq.setVisibility(View.INVISIBLE);
        cardView.setVisibility(View.GONE);
        // Reads the status saved by the previous load, so a wallet that was inactive last time
        // makes a tap on the background shake the card.
        if (!AppPreferences.isWalletStatus(context)) {
            parentLayout.setOnClickListener(this::shakeCard);
        }
        // Refreshes on every resume, so changes made on a screen opened from here are shown when
        // the user comes back.
        loadWalletData();
    }

    /**
     * Requests the wallet with an empty GeneralRequestModel. The callback's onStart hides both
     * amounts and shows the spinners. onSuccess or onFailed then hides the spinners and shows
     * either the amounts or the warning card.
     */
    private void loadWalletData() {
        GeneralRequestModel requestModel = new GeneralRequestModel();
        ApiCaller apiCaller = new ApiCaller();
        apiCaller.getWallet(new ApiCallback<WalletResponseModel>() {
            @Override
            public void onSuccess(WalletResponseModel responseModel) {
                avi.setVisibility(View.GONE);
                avi2.setVisibility(View.GONE);
                btnFaq.setVisibility(View.VISIBLE);
                walletCredit.setText(SekehUtils.formatWithCommas(SekehUtils.removeDecimalPart(String.valueOf(responseModel.balance))));
                walletCredit.setAlpha(0f);
                walletCredit.setVisibility(View.VISIBLE);
                walletCredit.animate().alpha(1f).start();

                // Parses the same string shown in walletCredit, before comma formatting, into a
                // double and keeps it in the shared static SekehUtils.walletBalance for other
                // screens to read.
                SekehUtils.walletBalance = Double.parseDouble(SekehUtils.removeDecimalPart(String.valueOf(responseModel.balance)));
                // A successful load marks the wallet active, so later gated tile taps pass
                // isNetworkAvailable and the next resume adds no shake listener.
                AppPreferences.setWalletStatus(context, true);
                AppPreferences.setUserHasWalletPin(context, responseModel.hasPassword);

                // TextUtils.isEmpty is true for both null and an empty string, and in either case
                // the unknown label is shown in place of an amount.
                if (!TextUtils.isEmpty(responseModel.cashableBalance)) {
                    walletCashout.setText(SekehUtils.formatWithCommas(SekehUtils.removeDecimalPart(String.valueOf(responseModel.cashableBalance))));
                } else
                    walletCashout.setText(getString(R.string.label_unknown));

                // Starts fully transparent and fades to opaque, matching the fade used for
                // walletCredit above.
                walletCashout.setAlpha(0f);
                walletCashout.setVisibility(View.VISIBLE);
                walletCashout.animate().alpha(1f).start();
            }

            @Override
            public void onFailed(ExceptionModel error, Object... args) {

                avi.setVisibility(View.GONE);
                avi2.setVisibility(View.GONE);

                // With a null error only the spinners are hidden, and the screen keeps no amounts
                // and no card.
                if (error != null) {
                    // For code 576 the wallet is saved as inactive and the warning card is shown
                    // with the error's first message. Any other code opens an error dialog whose
                    // retry action calls loadWalletData again.
                    if (error.code == 576) {
                        btnFaq.setVisibility(View.VISIBLE);
                        AppPreferences.setWalletStatus(context, false);
                        cardView.setVisibility(View.VISIBLE);
                        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.SnackBarWarning));
                        textButton.setText(getString(R.string.active));
                        textDesc.setText(error.messages.get(0));
                    } else
                        SekehUtils.showErrorDialog(NewWalletActivity.this, error, getSupportFragmentManager(), false, () -> NewWalletActivity.this.loadWalletData());
                }
            }


            @Override
            public void onStart() {
                // Hides the amounts while the spinners show, so stale values are not visible
                // during a reload.
                walletCredit.setVisibility(View.GONE);
                walletCashout.setVisibility(View.GONE);
                avi.setVisibility(View.VISIBLE);
                avi2.setVisibility(View.VISIBLE);
            }
        }, requestModel);
    }

    /**
     * Checks no connectivity; it returns the saved wallet status. For example, with the status
     * false it shakes the card and returns false, so the calling tile does nothing.
     */
    private boolean isNetworkAvailable() {
        boolean isAvail = true;
        if (!AppPreferences.isWalletStatus(context)) {
            cardView.startAnimation(shakeAnimation);
            isAvail = false;
        }
        return isAvail;
    }

    /**
     * One handler for all ten bound ids. The back button finishes the activity. The transaction,
     * wallet-to-wallet, exchange, cash-out and credit tiles need an active wallet. The settings,
     * gift, QR and set-password tiles always open their screens.
     */
    @OnClick({R.id.btn_back, R.id.btn_faq, R.id.transaction, R.id.wallet_to_wallet, R.id.exChange, R.id.cashout, R.id.credit, R.id.setPass, R.id.gift_card, R.id.my_qr})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                return;
            case R.id.btn_faq:
                intent = new Intent(context, WalletSettingActivity.class);
                break;
            case R.id.transaction:
                // The transaction tile also checks connectivity. NetworkUtil reports no connection
                // by throwing ValidationFailure, and a warning snack bar is shown instead of
                // opening the screen.
                if (!isNetworkAvailable())
                    return;
                try {
                    new NetworkUtil(context).checkInternetConnection();
                    startActivity(new Intent(context, WalletTransactionActivity.class));
                } catch (ValidationFailure failure) {
                    new SekehDialog(context).showBpSnackBarWarning(context.getString(R.string.internet_error)).show(getSupportFragmentManager(), "");
                }
                return;
            case R.id.wallet_to_wallet:
                if (!isNetworkAvailable())
                    return;
                intent = new Intent(context, WalletToWalletActivity.class);
                break;
            case R.id.cashout:
                if (!isNetworkAvailable())
                    return;
                intent = new Intent(context, WalletCashoutActivity.class);
                break;
            case R.id.credit:
                if (!isNetworkAvailable())
                    return;
                intent = new Intent(context, WalletAddCredit.class);
                break;
            case R.id.exChange:
                if (!isNetworkAvailable())
                    return;
                intent = new Intent(context, RenlaVioActivity.class);
                break;
            case R.id.gift_card:
                intent = new Intent(context, WalletGiftActivity.class);
                break;
            case R.id.my_qr:
                intent = new Intent(context, MyQrActivity.class);
                break;
            case R.id.setPass:
                intent = new Intent(context, SetWalletPassActivity.class);
                break;
            // Returning on an unknown id keeps intent definitely assigned for the startActivity
            // call below.
            default:
                return;
        }
        startActivity(intent);
    }
}
