/*
 * Shows a wallet screen that turns the selected account into a time-based barcode and keeps it
 * fresh. onCreate sets up three observers on the view model. When the balance request succeeds,
 * the response observer stores the accounts and channel settings, builds the authenticator and
 * posts the current index. The index observer then sets the account number and calls
 * refreshAccount. That method computes a one-time code, asks the view model for a bitmap and
 * starts a countdown whose end posts the index again. When the user scrolls the account list and
 * it comes to rest, the snapped position is posted, which starts the same refresh path.
 */
package com.gallaren.sekeh.activities.wallet.tara.ui.home.view;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.bralavex.BralaVexAdapter;
import com.warrenstrange.googleauth.GoogleAuthenticator;
import com.warrenstrange.googleauth.GoogleAuthenticatorConfig;
import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.tara.ui.history.view.TaraInvoiceActivity;
import com.gallaren.sekeh.activities.wallet.tara.ui.increase.view.IncreaseCreditActivity;
import com.gallaren.sekeh.activities.wallet.tara.ui.merchant.MerchantTaraActivity;
import com.gallaren.sekeh.activities.wallet.tara.ui.transfer.view.TransferActivity;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.SekehUtils;
import app.databinding.HomeScreenBinding;
import app.ui.LoadingDialog;
import app.charity.extras.RequestParams;
import app.bank.card.CardNumberFormatter;
import java.security.Provider;
import java.security.Security;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.model.tara.ChannelSetting;
import app.model.tara.WalletAccountInfos;
import app.model.tara.WalletBalanceResponse;
import app.common.resource.Resource;
import app.ripple.TouchRipple;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import galbenex.TaraHomeViewModel;
import app.binding.TitleViewModel;

public final class TaraHomeActivity extends AppCompatActivity {
    /**
     * Shown while the balance request is LOADING and dismissed on SUCCESS or ERROR.
     */
    public LoadingDialog waitDialog;
    /**
     * Null means no countdown is running. refreshAccount only creates a timer when this is null,
     * and the timer's onFinish clears it, so at most one countdown exists at a time.
     */
    private CountDownTimer    timer;
    /**
     * Accounts from the last successful response. The selected index and the snapped list position
     * both index into this list, which is also the list submitted to the adapter.
     */
    public List<WalletAccountInfos>  walletAccountInfos;
    /**
     * Supplies the time to live in milliseconds (held as a string), the window size and the
     * channel code that prefixes the barcode.
     */
    public ChannelSetting   channelSetting;
    public GoogleAuthenticatorConfig      gAuthConfig;
    public GoogleAuthenticator            gAuth;
    /**
     * Account number of the selected account. The index observer sets it before refreshAccount
     * reads it, and the three click handlers pass it to the next screen.
     */
    public String           accountNumber;
    public HomeScreenBinding binding;
    /**
     * Starts at 0 and is written only by the index observer, so it always reflects the last index
     * posted to intLiveData.
     */
    private int            selectedIndex;
    public TaraHomeViewModel viewModel;
    public BpSmartSnackBar snackBar;
    public Map<Integer, View> findViewCache = new LinkedHashMap<>();

    public final void setWaitDialog(LoadingDialog waitDialog) {
        Intrinsics.checkNotNullParameter(waitDialog, "<set-?>");
        this.waitDialog = waitDialog;
    }

    public final void setAccountNumber(String accountNumber) {
        Intrinsics.checkNotNullParameter(accountNumber, "<set-?>");
        this.accountNumber = accountNumber;
    }

    /**
     * Reading this before the first index observation throws UninitializedPropertyAccessException
     * instead of returning null. The getters below follow the same pattern for their fields.
     */
    public final String getAccountNumber() {
        String value = this.accountNumber;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountNumber");
        }

        return value;
    }

    public final HomeScreenBinding getBinding() {
        HomeScreenBinding value = this.binding;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        return value;
    }

    public final void setBinding(HomeScreenBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    public final ChannelSetting getChannelSetting() {
        ChannelSetting value = this.channelSetting;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("channelSetting");
        }

        return value;
    }

    public final void setChannelSetting(ChannelSetting channelSetting) {
        Intrinsics.checkNotNullParameter(channelSetting, "<set-?>");
        this.channelSetting = channelSetting;
    }

    public final GoogleAuthenticator getGAuth() {
        GoogleAuthenticator value = this.gAuth;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gAuth");
        }

        return value;
    }

    public final void setGAuth(GoogleAuthenticator gAuth) {
        Intrinsics.checkNotNullParameter(gAuth, "<set-?>");
        this.gAuth = gAuth;
    }

    public final GoogleAuthenticatorConfig getGAuthConfig() {
        GoogleAuthenticatorConfig value = this.gAuthConfig;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gAuthConfig");
        }

        return value;
    }

    public final void setGAuthConfig(GoogleAuthenticatorConfig gAuthConfig) {
        Intrinsics.checkNotNullParameter(gAuthConfig, "<set-?>");
        this.gAuthConfig = gAuthConfig;
    }

    public final void setTimer(CountDownTimer timer) {
        this.timer = timer;
    }

    /**
     * Builds the barcode text from the channel code, the account number and a six-digit TOTP for
     * the selected account. It then requests the bitmap and makes sure a countdown will trigger
     * the next refresh.
     */
    private final void refreshAccount(List<WalletAccountInfos> walletAccountInfos, ChannelSetting channelSetting) {
        WalletAccountInfos account;
        if (walletAccountInfos != null) {
            // If selectedIndex is past the end of the list, get throws IndexOutOfBoundsException.
            account = walletAccountInfos.get(this.selectedIndex);
        } else {
            account = null;
        }
        String timeText = null;
        final Long timeToLive;
        // The time to live is parsed only when the setting and its value are present. A
        // non-numeric string throws NumberFormatException.
        if (channelSetting != null && (timeText = channelSetting.getTimeToLive()) != null) {
            timeToLive = Long.parseLong(timeText);
        } else {
            timeToLive = null;
        }

        String channelCode = null;
        if (channelSetting != null) {
            channelCode = channelSetting.getChannelCode();
        }

        Log.d("TARA-Start ", timeToLive + " " + selectedIndex);

        // Uses the authenticator built in the SUCCESS branch, whose time step equals the channel's
        // time to live. That branch therefore has to run before any index is observed.
        int code = getGAuth().getTotpPassword(account != null ? account.getSecretKey() : null);
        Log.d("TARA-channelCode ", String.valueOf(channelCode));
        Log.d("TARA-accountNumber ", getAccountNumber());
        // Example: channel code "12", account "3456" and code 4821 give "12" + "3456" + "004821" =
        // "123456004821". padStart left-fills the code with zeros to six digits.
        String barcodeValue = (channelCode + getAccountNumber()) + StringsKt.padStart(String.valueOf(code), 6, '0');
        // If the user switches accounts while a countdown is running, no new timer starts. The
        // running timer's onFinish reads getSelectedIndex(), so it refreshes whichever account is
        // selected at that moment.
        if (timer == null) {
            // Counts down timeToLive milliseconds with a one-second tick. For example, "30000"
            // gives a 30-second countdown with an empty onTick.
            timer = new CountDownTimer(timeToLive, 1000L) {
                public void onTick(long millisRemained) {

                }

                public void onFinish() {

                    Log.d("TARA-Finish ", String.valueOf(timeToLive) + " " + getSelectedIndex());
                    timer = null;
                    // Posting the index again makes the observer build a fresh code.
                    getViewModel().getIntLiveData().postValue(getSelectedIndex());
                }
            };
            timer.start();
        }
        // The bitmap is sized to arrowImage's current width and height and comes back through
        // barcodeLiveData, not as a return value.
        getViewModel().generateBarcode(barcodeValue, getBinding().arrowImage.getWidth(), getBinding().arrowImage.getHeight());
        getBinding().servicesTitle.setText(barcodeValue);

        // The tip appears only while the stored splash flag is unset. showMerchantTip sets that
        // flag, so later refreshes skip the tip.
        if (!new AppStorage(SekehUtils.getAppContext()).isSplashFlag()) {
            showMerchantTip();
        }
    }

    /**
     * Highlights footerCardOne with a tap-target prompt that explains the merchant action.
     */
    private void showMerchantTip() {
        new MaterialTapTargetPrompt.Builder(this)
                .setTarget(getBinding().footerCardOne)
                .setPrimaryText(getString(R.string.label_tara_merchant))
                .setSecondaryText(getString(R.string.label_tara_merchant_desc))
                .setPromptFocal(new TouchRipple())
                .setBackgroundColour(ContextCompat.getColor(this, R.color.SnackBarWarning))
                .show();
        // The flag is stored right after the prompt is shown, whether or not the user taps it.
        new AppStorage(getApplicationContext()).setSplashFlag();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The binding must be set first, because every getBinding() call below throws while it is
        // unset.
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_tara_home));
        setWaitDialog(new LoadingDialog(this));
        setSnackBar(new BpSmartSnackBar(this));
        setViewModel(new ViewModelProvider(this).get(TaraHomeViewModel.class));

        final Application application = this.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "application");
        // The factory's create builds a new TitleViewModel on each onCreate instead of fetching
        // one retained through ViewModelProvider(this).
        final TitleViewModel titleViewModel = new ViewModelProvider.AndroidViewModelFactory(application).create(TitleViewModel.class);
        // Default title, replaced below when the intent carries extras.
        titleViewModel.setTitle("\u06a9\u06cc\u0641 \u067e\u0648\u0644 \u062a\u0627\u0631\u0627");

        this.getBinding().footerCardOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Intent intent = new Intent(TaraHomeActivity.this, MerchantTaraActivity.class);
                startActivity(intent);
            }
        });

        if (this.getIntent().getExtras() != null) {
            Bundle extras = this.getIntent().getExtras();
            // If the extras lack a "title" key, getString returns null and the title is set to
            // null.
            titleViewModel.setTitle(extras != null ? extras.getString("title") : null);
        }

        // Values from this LiveData are handled by FinishObserver, which ends the activity.
        final LiveData loadingState = titleViewModel.getLoadingState();
        final class FinishObserver extends Lambda implements Function1 {
            FinishObserver() {
                super(1);
            }

            // Any emitted value closes the screen.
            public final void handle(Boolean value) {
                if (value != null) {
                    finish();
                }

            }

            @Override
            public Object invoke(Object value) {
                this.handle((Boolean) value);
                return Unit.INSTANCE;
            }
        }

        final Function1 finishObserver = new FinishObserver();
        // Observing with this activity as owner stops delivery once the activity is destroyed.
        loadingState.observe(this, value -> finishObserver.invoke(value));
        this.getBinding().setViewModel(titleViewModel);

        // This adapter and snap helper are created once and handed to StateObserver, which
        // attaches them on SUCCESS.
        final BralaVexAdapter walletAdapter = new BralaVexAdapter();
        final SnapHelper snapHelper = new PagerSnapHelper();
        LiveData liveData = getViewModel().getResponseResult();
        final class StateObserver extends Lambda implements Function1 {
            final BralaVexAdapter  adapter;

            final SnapHelper       snapHelper;

            /**
             * Dispatches on the API status. A null resource is ignored.
             */
            public final void handle(Resource<WalletBalanceResponse> resource) {
                if (resource != null) {
                    switch (resource.getApiStatus()) {
                        case LOADING: {
                            getWaitDialog().show();
                            break;
                        }
                        case SUCCESS: {


                            getWaitDialog().dismiss();
                            getBinding().servicesTitle.addTextChangedListener(new CardNumberFormatter(' '));
                            snapHelper.attachToRecyclerView(getBinding().servicesList);
                            getBinding().servicesList.setAdapter(this.adapter);

                            // These two fields must be set before the index is posted below,
                            // because the index observer reads both.
                            setChannelSetting(resource.getData().getChannelSetting());
                            setWalletAccountInfos(resource.getData().getWalletAccountInfos());

                            // The authenticator picks its random source from this system property.
                            final Provider[] algorithms = Security.getProviders("SecureRandom.SHA1PRNG");
                            System.setProperty("com.warrenstrange.googleauth.rng.algorithmProvider", algorithms[0].getName());
                            // Both settings are numeric strings. timeToLive becomes the TOTP time
                            // step in milliseconds, so codes change on the same period that the
                            // countdown lasts.
                            long timeToLive = Long.parseLong(getChannelSetting().getTimeToLive());
                            int windowSize = Integer.parseInt(getChannelSetting().getWindowSize());
                            GoogleAuthenticatorConfig gAuthConfig = new GoogleAuthenticatorConfig.GoogleAuthenticatorConfigBuilder().setTimeStepSizeInMillis(timeToLive).setWindowSize(windowSize).build();
                            Intrinsics.checkNotNullExpressionValue(gAuthConfig, "GoogleAuthenticatorConfi\u2026                 .build()");

                            setGAuthConfig(gAuthConfig);
                            setGAuth(new GoogleAuthenticator(getGAuthConfig()));

                            // The adapter shows the same list whose positions the scroll listener
                            // maps back to accounts.
                            this.adapter.submitList(getWalletAccountInfos());

                            // The first account decides the initial state of the action grid.
                            // Later, the scroll listener updates it for the snapped account.
                            String accountTypeCode = getWalletAccountInfos().get(0).getAccountTypeCode();
                            // Only type "00" shows and enables the actions. INVISIBLE keeps the
                            // view's space in the layout.
                            getBinding().gridLayout3.setVisibility(!Intrinsics.areEqual(accountTypeCode, "00") ? View.INVISIBLE : View.VISIBLE);
                            getBinding().gridLayout3.setEnabled(Intrinsics.areEqual(accountTypeCode, "00"));



                            // Posting the stored index starts the first code generation through
                            // the index observer.
                            getViewModel().getIntLiveData().postValue(getSelectedIndex());

                            // The listener is added only once the list has data, so snapped
                            // positions always map into walletAccountInfos.
                            addScrollListener(snapHelper);
                            break;
                        }
                        case ERROR:
                            getWaitDialog().dismiss();
                            // The last lambda is passed to the error dialog and calls
                            // getResponseResult() on the view model.
                            SekehUtils.showErrorDialog(TaraHomeActivity.this, resource.getException(), getSupportFragmentManager(), false,
                                    () -> getViewModel().getResponseResult());
                            break;
                        // Any status other than LOADING, SUCCESS or ERROR closes the screen.
                        default:
                            finish();
                            break;
                    }
                }

            }

            @Override
            public Object invoke(Object value) {
                this.handle((Resource<WalletBalanceResponse>) value);
                return Unit.INSTANCE;
            }

            StateObserver(BralaVexAdapter adapter, SnapHelper snapHelper) {
                super(1);
                this.adapter = adapter;
                this.snapHelper = snapHelper;
            }
        }

        final Function1 stateObserver = new StateObserver(walletAdapter, snapHelper);
        liveData.observe(this, value -> stateObserver.invoke(value));

        // Each posted index selects an account and regenerates its code, even if the same index is
        // posted again.
        getViewModel().getIntLiveData().observe(this, it -> {
            if (it != null) {
                selectedIndex = it;
                // The list stays disabled from here until QrObserver receives the new bitmap and
                // enables it again.
                getBinding().servicesList.setEnabled(false);

                // The account number must be set before refreshAccount, which logs it and puts it
                // into the barcode.
                setAccountNumber(getWalletAccountInfos().get(getSelectedIndex()).getAccountNumber());
                refreshAccount(getWalletAccountInfos(), getChannelSetting());
            }

        });


        // The same local variable is reused, now holding the barcode bitmap stream.
        liveData = getViewModel().getBarcodeLiveData();
        final class QrObserver extends Lambda implements Function1 {
            QrObserver() {
                super(1);
            }

            public final void handle(Bitmap it) {
                if (it != null) {
                    getBinding().arrowImage.setImageBitmap(it);
                    // This pairs with the disable in the index observer, so the list is enabled
                    // again only after a barcode is drawn.
                    getBinding().servicesList.setEnabled(true);
                }

            }

            @Override
            public Object invoke(Object value) {
                this.handle((Bitmap) value);
                return Unit.INSTANCE;
            }
        }

        final Function1 barcodeObserver = new QrObserver();
        liveData.observe(this, value -> barcodeObserver.invoke(value));
        getBinding().actionCard.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                Intent intent = new Intent(TaraHomeActivity.this, IncreaseCreditActivity.class);
                // The extra key is the enum constant's name, and the value is the currently
                // selected account.
                intent.putExtra(RequestParams.ParamKey.ACCOUNT_NUMBER.name(), getAccountNumber());
                startActivity(intent);
            }
        });

        getBinding().footerCardTwo.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                Intent intent = new Intent(TaraHomeActivity.this, TransferActivity.class);
                // Passes the selected account number under the same key as the credit screen.
                intent.putExtra(RequestParams.ParamKey.ACCOUNT_NUMBER.name(), getAccountNumber());
                startActivity(intent);
            }
        });

        getBinding().bannerLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // The invoice screen gets the same account number extra.
                Intent intent = (new Intent(TaraHomeActivity.this, TaraInvoiceActivity.class))
                        .putExtra(RequestParams.ParamKey.ACCOUNT_NUMBER.name(), getAccountNumber());

                startActivity(intent);
            }
        });

    }

    /**
     * Maps the snapped item back to an account whenever scrolling stops. It updates the action
     * grid and posts the position so a new code is generated.
     */
    private final void addScrollListener(final SnapHelper snapHelper) {
        getBinding().servicesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, newState);
                // This runs once scrolling has stopped, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = getBinding().servicesList.getLayoutManager();
                    // The snap view is the item the PagerSnapHelper has centered, which is the one
                    // whose position becomes the new selection.
                    View view = snapHelper.findSnapView(layoutManager);
                    Integer position = null;
                    if (layoutManager != null) {
                        Intrinsics.checkNotNull(view);
                        position = layoutManager.getPosition(view);
                    } else {
                        position = null;
                    }
                    // The position indexes walletAccountInfos directly, because the adapter was
                    // given that same list.
                    String accountTypeCode = getWalletAccountInfos().get(position).getAccountTypeCode();
                    // Same rule as the SUCCESS branch: only type "00" shows and enables the grid.
                    getBinding().gridLayout3.setVisibility(Intrinsics.areEqual(accountTypeCode, "00") ? View.VISIBLE : View.INVISIBLE);
                    getBinding().gridLayout3.setEnabled(Intrinsics.areEqual(accountTypeCode, "00"));

                    // postValue delivers on the main thread, and the index observer then
                    // regenerates the barcode for this account.
                    getViewModel().getIntLiveData().postValue(position);
                }
            }
        });
    }

    public final TaraHomeViewModel getViewModel() {
        TaraHomeViewModel value = this.viewModel;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return value;
    }

    public final void setViewModel(TaraHomeViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }

    public final void setSnackBar(BpSmartSnackBar snackBar) {
        Intrinsics.checkNotNullParameter(snackBar, "<set-?>");
        this.snackBar = snackBar;
    }

    public final LoadingDialog getWaitDialog() {
        LoadingDialog value = this.waitDialog;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("waitDialog");
        }

        return value;
    }

    /**
     * Plain read with no initialization check, since an int field defaults to 0.
     */
    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setWalletAccountInfos(List<WalletAccountInfos> walletAccountInfos) {
        Intrinsics.checkNotNullParameter(walletAccountInfos, "<set-?>");
        this.walletAccountInfos = walletAccountInfos;
    }

    public final List<WalletAccountInfos> getWalletAccountInfos() {
        List<WalletAccountInfos> value = this.walletAccountInfos;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("walletAccountInfos");
        }

        return value;
    }
}
