/*
 * Startup screen that shows a splash image or a fallback layout and then sends the user to the
 * right screen. onCreate sends premium users straight to PremiumHomeActivity. Every other path,
 * whether the splash image loads or not, ends in routeStartup. routeStartup opens the target of a
 * notification if the app was launched from one. Otherwise it migrates old preferences and, after
 * 200 ms, either opens LoginActivity or fetches the server config, which is cached before
 * HomeActivity opens. The fields gson and disposables are set before fetchConfig can run, because
 * fetchConfig is reached only through routeStartup and a posted Runnable.
 */
package com.gallaren.sekeh.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.home.HomeActivity;
import com.gallaren.sekeh.activities.web.WebViewActivity;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.device.GetConfig;
import com.gallaren.sekeh.model.enumerate.MessageType;
import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.premium.ui.view.PremiumHomeActivity;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.CollectionUtils;
import com.gallaren.sekeh.utils.EncryptedPreferences;
import com.gallaren.sekeh.utils.NetworkUtil;
import com.gallaren.sekeh.utils.SekehUtils;
import com.gallaren.sekeh.utils.UserInfo;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import analytics.AnalyticsLogger;
import app.attrs.BaseActivity2;
import app.callback3.RequestCallback;
import com.google.firebase.FirebaseApp;
import app.dao.AppDatabaseHolder;
import app.ui.LoadingDialog;
import network.ApiClient;
import network.ServiceEndpoint;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import app.validation.ValidationFailure;

public class SplashActivity extends BaseActivity2 {
    boolean launched = false;
    Gson gson;
    BpSnackBar snackBar = new BpSnackBar(this);
    private Context context;
    @BindView(R.id.spl)
    ImageView spl;
    @BindView(R.id.splash2)
    RelativeLayout splash2;
    private LoadingDialog progressDialog;
    /**
     * True only between onResume and onPause, so a failed config request that finishes in the
     * background shows no dialog and does not navigate.
     */
    private boolean resumed;
    /**
     * Holds the config request subscriptions; it is assigned at the end of onCreate, which runs
     * before the delayed checkAuthAndNavigate.
     */
    private CompositeDisposable disposables;

    /**
     * Copies the phone number, IMEI and install id from the older encrypted store into
     * AppPreferences when the stored preferences version is anything other than Integer 1, then
     * records version 1.
     */
    private void migratePreferences() {
        final AppPreferences.PrefKey cur_version = AppPreferences.PrefKey.PREFERENCES_VERSION;

        Object version = cur_version.get(getApplicationContext(), Integer.class);

        if (!version.equals(1)) {
            EncryptedPreferences encryptedPreferences = new EncryptedPreferences(getApplicationContext(), "AppContext", "PREFERENCES_SECRET_KEY", true);

            String phone = encryptedPreferences.getString("my_phone", "");
            AppPreferences.setPhoneNumber(getApplicationContext(), phone);

            String imei = encryptedPreferences.getString(AppPreferences.PrefKey.IMEI.toString(), "");
            AppPreferences.setImei(getApplicationContext(), imei);
            String installid = encryptedPreferences.getString(AppPreferences.PrefKey.INSTALLID.toString(), "");
            AppPreferences.setInstallId(getApplicationContext(), installid);
            cur_version.set(getApplicationContext(), "1");
        }
    }

    private static boolean matchesMenuLink(com.gallaren.sekeh.model.generals.Message msg, GetMenusModel.Menu item) {
        return item.target.equals(msg.menu_link);
    }

    private void goToHome() {
        startActivity(new Intent(SplashActivity.this, HomeActivity.class));
        finish();
    }

    /**
     * A stored non-empty phone number means the user has logged in; without one, or on any
     * unexpected exception, the user is sent to LoginActivity.
     */
    private void checkAuthAndNavigate() {
        try {
            if (!AppPreferences.getPhoneNumber(getApplicationContext()).equals("")) {
                try {
                    // Throws ValidationFailure when there is no connection, which skips
                    // fetchConfig.
                    new NetworkUtil(this).checkInternetConnection();
                    fetchConfig();
                } catch (ValidationFailure no_internet) {
                    // A cached settings string means the app can run offline, so HomeActivity
                    // opens after 1 s with a toast; with no cache the user only gets a snackbar
                    // and stays on this screen.
                    if (!"".equals(AppPreferences.getAppSetting(context)))
                        new Handler().postDelayed(this::goToHome, 1000);
                    if ("".equals(AppPreferences.getAppSetting(context)))
                        snackBar.showBpSnackbarWarning(getString(R.string.internet_error));
                    else
                        Toast.makeText(context, getString(R.string.internet_error), Toast.LENGTH_LONG).show();
                }
            } else {
                startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                finish();
            }
        } catch (Exception e) {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
        }
    }

    private void showSplashImage() {
        try {
            // one splash image URL per screen size class, separated by '#'
            String[] imgs = AppPreferences.getSplashUrl(context).split("#");
            // For example, "a#b#c" on a large screen gives size class 2 and index 1, so "b" is
            // loaded; an array shorter than the class throws and lands in the catch fallback.
            String spl_url = imgs[getScreenSizeClass(context) - 1];
            // Only a value with exactly three URLs is loaded; any other count shows the fallback
            // layout at once.
            if (imgs.length == 3) {
                progressDialog.show();
                Picasso.with(context)
                        .load(spl_url)
                        .into(spl, new Callback() {
                            @Override
                            public void onSuccess() {
                                if (progressDialog != null) progressDialog.dismiss();
                                routeStartup();
                            }

                            // A failed download swaps to the fallback layout but still continues
                            // startup, so a bad URL never blocks launch.
                            @Override
                            public void onError() {
                                if (progressDialog != null) progressDialog.dismiss();
                                if (splash2 != null) splash2.setVisibility(View.VISIBLE);
                                spl.setVisibility(View.GONE);
                                routeStartup();
                            }
                        });
            } else {
                if (splash2 != null) splash2.setVisibility(View.VISIBLE);
                spl.setVisibility(View.GONE);
                routeStartup();
            }
        } catch (Exception ignore) {
            if (splash2 != null) splash2.setVisibility(View.VISIBLE);
            spl.setVisibility(View.GONE);
            routeStartup();
        }
    }

    /**
     * Sends the locally stored message count with the config request. On success it merges and
     * caches the config and opens HomeActivity. On error it may show a retry dialog or fall back
     * to the cached config.
     */
    public void fetchConfig() {
        final GetConfig getConfig = new GetConfig(AppDatabaseHolder.getDatabase().messageDao().count2());
        new ApiClient<GetConfig.ConfigResponse>().send(new RequestCallback<GetConfig.ConfigResponse>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                SplashActivity.this.disposables.add(disposable);
            }

            @Override
            public void onSuccess(GetConfig.ConfigResponse response) {
                // The merchant flag is stored as 1 or 0; merchants are also subscribed to the
                // merchant push topic.
                AppPreferences.setKeyMerchant(SplashActivity.this.context, response.showMerchantMenus ? 1 : 0);
                if (response.showMerchantMenus) {
                    FirebaseApp.initializeApp(AppContext.getContext());
                    FirebaseMessaging.getInstance().subscribeToTopic("/topics/merchant");
                }
                // The fresh response fields are copied into the cached settings object, so fields
                // of the cached object that are not copied keep their old values.
                GetConfig.ConfigResponse pref = null;
                try {
                    pref = gson.fromJson(AppPreferences.getAppSetting(SplashActivity.this.context), GetConfig.ConfigResponse.class);
                    if (pref != null) {
                        pref.balance = response.balance;
                        pref.configurableMessages = response.configurableMessages;
                        pref.code = response.code;
                        pref.dateTime = response.dateTime;
                        pref.explain = response.explain;
                        pref.insuranceNumber = response.insuranceNumber;
                        pref.messages = response.messages;
                        pref.myInvitationCode = response.myInvitationCode;
                        pref.nfcEnabled = response.nfcEnabled;
                        pref.rohamEnabled = response.rohamEnabled;
                        pref.showMerchantMenus = response.showMerchantMenus;
                        pref.splashUrl = response.splashUrl;
                        pref.hasPassword = response.hasPassword;
                        pref.versionInfo = response.versionInfo;
                        pref.setHarimEnabled(response.harimEnabled);
                    }
                } catch (Exception ignore) {
                    pref = response;
                }
                try {
                    // A client key is stored only when none is stored yet, so an existing key is
                    // never overwritten by the server.
                    if (AppPreferences.getClientKey(SplashActivity.this).isEmpty() && !TextUtils.isEmpty(response.clientKey)) {
                        AppPreferences.setClientKey(SplashActivity.this, response.clientKey);
                    }
                } catch (Exception ignore) {
                }

                AppPreferences.setAppSetting(SplashActivity.this.context, gson.toJson(pref == null ? response : pref));
                // Static fields in SekehUtils carry the config and popup messages to the next
                // screens.
                SekehUtils.pendingValue = response.configurableMessages.cardBalanceWarning;
                SekehUtils.config = response;
                // Every received message goes into the database, but only text or banner messages
                // marked for popup are queued for display.
                if (response.messages.size() != 0) {
                    AppDatabaseHolder.getDatabase().messageDao().insertAll(response.messages);
                    for (com.gallaren.sekeh.model.generals.Message message : response.messages) {
                        if (message.getType() == MessageType.TEXT || message.getType() == MessageType.BANNER)
                            if (message.isShowOnPopup()) SekehUtils.messages.add(message);
                    }
                }
                // Each optional string is saved only when present, so a missing value leaves the
                // previously stored one in place.
                if (SekehUtils.config.myInvitationCode != null)
                    AppPreferences.setInvitationCode(SplashActivity.this, SekehUtils.config.myInvitationCode);
                if (SekehUtils.config.configurableMessages.invitationMessage != null)
                    AppPreferences.setInvitationMsg(SplashActivity.this, SekehUtils.config.configurableMessages.invitationMessage);
                if (SekehUtils.config.configurableMessages.lotteryDefaultMessage != null)
                    AppPreferences.setLotteryDefaultMessage(SplashActivity.this, SekehUtils.config.configurableMessages.lotteryDefaultMessage);
                if (SekehUtils.config.configurableMessages.scoreToWalletMessage != null)
                    AppPreferences.setScoreToWalletMessage(SplashActivity.this, SekehUtils.config.configurableMessages.scoreToWalletMessage);
                if (SekehUtils.config.splashUrl != null) AppPreferences.setSplashUrl(SplashActivity.this, SekehUtils.config.splashUrl);

                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                SplashActivity.this.finish();

                Log.d("SPLASH.Config=> ", response.toString());
                AppPreferences.setUserHasWalletPin(SplashActivity.this.context, gson.toJson(response.hasPassword));
            }

            // Used by the error dialog's retry action; it sends a new request that reuses this
            // activity's callbacks and state.
            private void retryFetchConfig() {
                fetchConfig();
            }

            @Override
            public void onError(ExceptionModel message) {
                if (!SplashActivity.this.resumed) {
                    return;
                }

                // Error code 1001 with cached settings gives a plain toast; every other case opens
                // an error dialog with a retry action.
                if (SekehUtils.lastErrorCode == 1001 && !"".equals(AppPreferences.getAppSetting(SplashActivity.this.context)))
                    Toast.makeText(SplashActivity.this.context, getString(R.string.internet_error), Toast.LENGTH_LONG).show();
                else {
                    SekehUtils.showErrorDialog(SplashActivity.this, message, getSupportFragmentManager(), false, () -> retryFetchConfig());
                }
                // Without cached settings the user stays here with the dialog. With them, codes
                // 514 and 509, or an active VPN, also keep the user here; otherwise the cached
                // config is loaded and HomeActivity opens.
                if (!"".equals(AppPreferences.getAppSetting(SplashActivity.this.context))) {
                    try {
                        if (message.code == 514 || message.code == 509 || (NetworkUtil.isVpnConnected(((ConnectivityManager) SplashActivity.this.getSystemService(Context.CONNECTIVITY_SERVICE))))) {
                        } else {
                            SekehUtils.config = new AppStorage(SplashActivity.this).getConfig();
                            startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                            SplashActivity.this.finish();
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }, getConfig.request, GetConfig.ConfigResponse.class, ServiceEndpoint.GetConfig.getValue());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        context = this;

        ButterKnife.bind(this);
        // Only API levels above Lollipop set the status bar color; older devices keep the theme
        // default.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorMainArc2));
        }

        progressDialog = new LoadingDialog(this);
        // Premium users leave before the splash logic runs, so routeStartup and its migration and
        // config fetch never happen for them.
        if (AppPreferences.isPremiumUser(this)) {
            startActivity(new Intent(this, PremiumHomeActivity.class));
            finish();
            return;
        } else {
            // With no stored splash URL, the fallback layout is shown and startup continues
            // without loading any image.
            if (TextUtils.isEmpty(AppPreferences.getSplashUrl(context))) {
                if (splash2 != null) splash2.setVisibility(View.VISIBLE);
                spl.setVisibility(View.GONE);
                routeStartup();
            } else {
                if (splash2 != null) splash2.setVisibility(View.GONE);
                spl.setVisibility(View.VISIBLE);
                showSplashImage();
            }
        }
        // Created after routeStartup is called, which works because fetchConfig runs only from a
        // Runnable posted to the main thread.
        this.disposables = new CompositeDisposable();
        AnalyticsLogger.logEvent("aysor");

    }

    /**
     * decides to route to the main(home) activity
     * based on a normal launch or a notification click
     */
    public void routeStartup() {
        // Gson is created here because fetchConfig, which always runs after this method, uses it
        // to read and write the cached settings.
        SekehUtils.saveLastVersion(SplashActivity.this.context);

        //if opens by notification
        gson = new Gson();
        String collapse_key = getIntent().getStringExtra("collapse_key");
        // A notification launch sets this extra; any other or absent value is treated as a normal
        // launch.
        if (collapse_key != null && collapse_key.equals("com.gallaren.sekeh")) {
            //pulled from notification, so disabling the dialog
            SekehUtils.hasShownDialog = true;

            //we have a notification message
            com.gallaren.sekeh.model.generals.Message msg = new com.gallaren.sekeh.model.generals.Message();
            msg.body = getIntent().getStringExtra("body");
            msg.title = getIntent().getStringExtra("title");
            // Only deep links starting with "eskeef" are handled. Placeholders in the link are
            // filled with the national id, phone number and full name, using empty strings when no
            // profile is stored.
            if (getIntent().getStringExtra("deep_link") != null && getIntent().getStringExtra("deep_link").startsWith("eskeef")) {
                msg.deep_link = getIntent().getStringExtra("deep_link");
                final UserProfileModel profileModel = new AppStorage(context).getUserProfile();
                String url = SekehUtils.fillPlaceholders(msg.deep_link, new UserInfo.Builder().setNationalId(profileModel != null ? profileModel.nationalCode : "").setMobileNumber(AppPreferences.getPhoneNumber(context)).setFullName(profileModel != null ? profileModel.fullName() : "").build());
                SekehUtils.openUrl(context, url);
            } else if (getIntent().getStringExtra("menu_link") != null) {
                // HomeActivity is started first so it stays beneath the menu target in the back
                // stack.
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                msg.menu_link = getIntent().getStringExtra("menu_link");
                GetMenusModel.Menu routeTo = null;
                try {
                    AppStorage storage = new AppStorage(getApplicationContext());
                    routeTo = CollectionUtils.findFirst(storage.getMenus().menus, (item) -> matchesMenuLink(msg, item));
                } catch (Exception e) {
                    routeTo = null;
                } finally {
                    // Runs even when the lookup throws; if no stored menu has a matching target,
                    // an INTERNAL menu is built from the raw link.
                    new SekehUtils().navigateToMenu(SplashActivity.this, routeTo == null ? new GetMenusModel.Menu("INTERNAL", msg.menu_link) : routeTo, context, msg);
                }
            } else if (getIntent().getStringExtra("web_link") != null && getIntent().getStringExtra("web_link").startsWith("http")) {
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                msg.web_link = getIntent().getStringExtra("web_link");
                startActivity(new Intent(context, WebViewActivity.class).putExtra("url", msg.web_link).putExtra("title", msg.title));
            }
            // When the message's deep, menu and web link getters all return empty, the
            // notification is queued as a popup message on HomeActivity.
            if (msg.getDeep_link().equals("") && msg.getMenu_link().equals("") && msg.getWeb_link().equals("")) {
                SekehUtils.messages.add(msg);
                startActivity(new Intent(this, HomeActivity.class));
            }
            // Every notification branch finishes the splash screen, even one whose link was not
            // handled above.
            finish();
        } else {
            migratePreferences();//migrate older versions if needed
            // The 200 ms delay lets onCreate finish first, so disposables is set before
            // fetchConfig can subscribe.
            new Handler().postDelayed(() -> checkAuthAndNavigate(), 200);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.resumed = false;
    }

    /**
     * Returns 3 for xlarge, 2 for large and 1 for every other screen layout; the value is a
     * 1-based index into the '#'-separated splash URLs.
     */
    public int getScreenSizeClass(Context context) {
        boolean isXLargeScreen = (context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;

        boolean isLargeScreen = (context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE;

        if (isXLargeScreen) return 3;
        if (isLargeScreen) return 2;
        return 1;
    }
}
