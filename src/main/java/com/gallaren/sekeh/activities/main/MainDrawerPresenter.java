/*
 * Drives the main screen's drawer, menu grid, profile header and scan results for a MainView. The
 * constructor builds the fixed drawer and shows the cached menus, or fetches them from the server
 * and records the menu version. Network calls go through ApiClient, and each subscription is added
 * to the shared CompositeDisposable so the owner can cancel them. Scanned strings reach
 * openScreenForResult, which first tries the qrgate link format and then hands app codes to a
 * ScanDispatcher whose handlers open payment, shopping, URL, bill or car-penalty screens. Card
 * loading and the profile both store their results in AppStorage or the database before updating
 * the view.
 */
package com.gallaren.sekeh.activities.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.AboutActivity;
import com.gallaren.sekeh.activities.ActivityInbox;
import com.gallaren.sekeh.activities.NewNfcActivity;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.activities.car.penalty.info.CarPenaltyInfoActivity;
import com.gallaren.sekeh.activities.favorites.MostUsedActivity;
import com.gallaren.sekeh.activities.gift.GiftActivity;
import com.gallaren.sekeh.activities.history.ScoreAndGiftHistoryActivity;
import com.gallaren.sekeh.activities.history.transactions.HistoryListActivity;
import com.gallaren.sekeh.activities.invitation.SendInvitationActivity;
import com.gallaren.sekeh.activities.lottery.LotteryEventsActivity;
import com.gallaren.sekeh.activities.mobileqrpayment.MobileQrPaymentActivity;
import com.gallaren.sekeh.activities.quavodex.QuavodexHubCardsActivity;
import com.gallaren.sekeh.activities.profile.ProfileActivity;
import com.gallaren.sekeh.model.DrawerMenuModel;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.account.GetProfileModel;
import com.gallaren.sekeh.model.account.GetProfileResponse;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.card.GetCardsModel;
import com.gallaren.sekeh.model.device.GetConfig;
import com.gallaren.sekeh.model.enumerate.MessageType;
import com.gallaren.sekeh.model.generals.CardModel;
import com.gallaren.sekeh.model.generals.GeneralRequestModel;
import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.AppStorage;
import com.gallaren.sekeh.utils.FormatUtils;
import com.gallaren.sekeh.utils.SekehUtils;

import directpayment.PaymentCommandParams2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback3.RequestCallback;
import app.charity.extras.RequestParams;
import app.dao.AppDatabaseHolder;
import app.main.MainView;
import app.main.UserProfileView;
import app.scan.ScanDispatcher;
import app.scan.ScanRouter;
import app.transaction.TransactionType2;
import network.ApiClient;
import network.ServiceEndpoint;

class MainDrawerPresenter implements UserProfileView {
  private MainView view;
  private AppStorage configStore;
  /**
   * Holds every request subscription, so disposing it cancels pending menu, profile and card
   * calls.
   */
  private CompositeDisposable errorHandler;

  MainDrawerPresenter(MainView view, AppStorage configStore, CompositeDisposable errorHandler) {
    this.view = view;
    this.configStore = configStore;
    this.errorHandler = errorHandler;

    view.showDrawerMenus(buildDrawerMenu());

    // Cached menus are used only when the stored menu version matches the selected tab. Otherwise
    // a fetch runs, and only after it succeeds is that tab saved as the menu version.
    if (configStore.isMenuVersionUpToDate(view.getSelectedTab()))
      view.showMenus(configStore.getMenus().menus);
    else {
      fetchMenus(() -> saveMenuVersion(configStore, view));
    }
    try {
      // getConfig() may be null before any config is stored, so the resulting NullPointerException
      // is caught and the refresh state is left unchanged.
      view.setRefreshing(configStore.getConfig().nfcEnabled);
    } catch (NullPointerException ex) {
      ex.printStackTrace();
    }
    view.hideKeyboard();
  }

  private List<DrawerMenuModel> buildDrawerMenu() {
    List<DrawerMenuModel> menus = new ArrayList<>();
    // The drawer has eleven fixed entries with order positions 0 to 10. Each opens its screen
    // through a method reference on this presenter.
    menus.add(new DrawerMenuModel(R.string.userProfileDrawer,
        R.drawable.skh_user,
        this::openProfile,
        0));

    menus.add(new DrawerMenuModel(R.string.drawer_cards,
        R.drawable.skh_card,
        this::openQuavodexHub,
        1));
    menus.add(new DrawerMenuModel(R.string.drawer_payment,
        R.drawable.skh_favorit,
        this::openMostUsed,
        2));
    menus.add(new DrawerMenuModel(R.string.drawer_history,
        R.drawable.skh_list,
        this::openHistory,
        3));
    menus.add(new DrawerMenuModel(R.string.drawer_history_score,
        R.drawable.skh_badge,
        this::openScoreHistory,
        4));
    menus.add(new DrawerMenuModel.Builder().setTitle(R.string.drawer_messages)
        .setIcon(R.drawable.skh_mail_box)
        .setDrawerMenuListener(this::openInbox)
        .setOrderPos(5)
        .setLiveBadge(AppDatabaseHolder.getDatabase().messageDao()
            .getUnreadCountLiveData(MessageType.TEXT, MessageType.BANNER, MessageType.SUBTITLE)).build());
    menus.add(new DrawerMenuModel(R.string.event,
        R.drawable.skh_campaign,
        this::openLottery,
        6));
    menus.add(new DrawerMenuModel(R.string.drawer_invite,
        R.drawable.skh_send_message,
        this::openInvitation,
        7));
    menus.add(new DrawerMenuModel(R.string.drawer_update,
        R.drawable.skh_update,
        this::shareApp,
        8,
        isUpdateAvailable()
    ));
    menus.add(new DrawerMenuModel(R.string.support,
        R.drawable.skh_help,
        this::openFaq,
        9));
    menus.add(new DrawerMenuModel(R.string.drawer_about,
        R.drawable.skh_sekeh_outline,
        this::openAbout,
        10));

    return menus;
  }

  interface SuccessCallback {
    void onSuccess();
  }

  private void fetchMenus(SuccessCallback successCallback) {
    GeneralRequestModel model = new GeneralRequestModel();
    new ApiClient<GetMenusModel.MenuResponse>().send(new RequestCallback<GetMenusModel.MenuResponse>() {
      @Override
      public void onSubscribe(Disposable d) {
        errorHandler.add(d);
      }

      @Override
      public void onSuccess(GetMenusModel.MenuResponse model) {
        // The response is saved first and then read back from the store, so the view shows what
        // was persisted.
        configStore.saveMenus(model);
        view.showMenus(configStore.getMenus().menus);

        if (successCallback != null) {
          successCallback.onSuccess();
        }
      }

      @Override
      public void onError(ExceptionModel model) {
        view.dismissWait();
        // On failure, tapping the menu area retries the same fetch with the same callback, so the
        // menu version is still saved after a later success.
        view.setMenuClickListener(v -> retryMenus(successCallback, v));
      }
    }, model, GetMenusModel.MenuResponse.class, ServiceEndpoint.CallGetMenus.getValue());
  }

  private void fetchProfile() {
    new ApiClient<GetProfileResponse>().send(new RequestCallback<GetProfileResponse>() {
      @Override
      public void onSubscribe(Disposable d) {
        errorHandler.add(d);
      }

      @Override
      public void onSuccess(GetProfileResponse model) {
        configStore.saveUserProfile(model);
        showUserProfile(model.userProfile);
      }

      @Override
      public void onError(ExceptionModel model) {

      }
    }, new GetProfileModel().request, GetProfileResponse.class, ServiceEndpoint.GetProfile.getValue());
  }

  private boolean isUpdateAvailable() {
    try {
      // An update counts as available when the latest version from config differs from the view's
      // version text. A missing config or version info gives false.
      return !configStore.getConfig().versionInfo.getLatestVersion().equals(view.getInputText());
    } catch (NullPointerException ex) {
      ex.printStackTrace();
      return false;
    }
  }

  private void openQrPayment(String code, String[] parts) {
    Map<String, Serializable> bundle = new HashMap<>();
    bundle.put("result", code);
    bundle.put("QrTypeRequest", "true");
    bundle.put("code", TransactionType2.QR_PAYMENT);
    bundle.put("walletMode", Boolean.TRUE);
    view.startActivityWithExtras(PaymentCardNumberActivity.class, bundle);
  }

  private void openShoppingBarcode(String code, String[] parts) {
    Map<String, Serializable> bundle = new HashMap<>();
    bundle.put("result", code);
    bundle.put("code", TransactionType2.SHOPPING_BARCODE);
    view.startActivityWithExtras(GiftActivity.class, bundle);
  }

  private void openUrl(String code, String[] parts) {
    Uri uri = Uri.parse(code);
    view.startIntent(new Intent(Intent.ACTION_VIEW, uri)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }

  private void dispatchPaymentCode(String code, String[] parts) {
    // The first 13 characters form the bill id and the rest the payment id. For example,
    // "1234567890123456789" gives "1234567890123" and "456789". A code shorter than 13 characters
    // throws.
    String billId = code.substring(0, 13);
    String paymentId = code.substring(13);
    view.showAlert(billId, paymentId);
  }

  private void openCarPenalty(String[] parts) {
    Map<String, Serializable> bundle = new HashMap<>();
    // Only the first split field is used, as the VIN.
    bundle.put(RequestParams.ParamKey.VIN.name(), parts[0]);
    view.startActivityWithExtras(CarPenaltyInfoActivity.class, bundle);
  }

  private void showError(String[] parts) {
    view.setStatusBarColor(R.string.activity_pay_bill_error4);

  }

  private void openProfile() {
    // Each drawer screen opens with its own request code (profile 0, cards 1, most used 2, history
    // 5, score 6, inbox 7, invitation 8, about 11, lottery 13), so results can be told apart.
    view.startActivityForResult(ProfileActivity.class, 0);
  }

  private void openFaq() {
    view.showVersionText(view.getActivity().getString(R.string.faq));
  }

  private void openAbout() {
    view.startActivityForResult(AboutActivity.class, 11);
  }

  private void openQuavodexHub() {
    view.startActivityForResult(QuavodexHubCardsActivity.class, 1);
  }

  private void openMostUsed() {
    view.startActivityForResult(MostUsedActivity.class, 2);
  }

  private void openHistory() {
    view.startActivityForResult(HistoryListActivity.class, 5);
  }

  private void openScoreHistory() {
    view.startActivityForResult(ScoreAndGiftHistoryActivity.class, 6);
  }

  private void openInbox() {
    view.startActivityForResult(ActivityInbox.class, 7);
  }

  private void openLottery() {
    view.startActivityForResult(LotteryEventsActivity.class, 13);
  }

  private void openInvitation() {
    view.startActivityForResult(SendInvitationActivity.class, 8);
  }

  private void shareApp() {
    SekehUtils.checkAppVersion(view.getInputText(), null,
        AppPreferences.getPhoneNumber(SekehUtils.getAppContext()));
  }

  private static void saveMenuVersion(AppStorage configStore, MainView view) {
    // Without a stored config there is nowhere to record the version, so the next launch fetches
    // the menus again.
    GetConfig.ConfigResponse config = configStore.getConfig();
    if (config == null)
      return;
    config.setMenuVersion(view.getSelectedTab());
    configStore.saveConfig(config);
  }

  /**
   * Returns true only when the string is a qrgate link and the mobile QR payment screen was
   * started. The caller then skips the generic scan handling. City and consumer come from the path
   * exactly as in DeepLinkRouter, and the merchant comes only from "c".
   */
  private boolean handleBehPardakhtLink(String deeplink) {
    if (!TextUtils.isEmpty(deeplink) && deeplink.contains("qrgate.example")) {
      Uri uri = Uri.parse(deeplink);
      // path segments between "com/" and the query string
      String linkPath = deeplink.contains("?") ? deeplink.substring(0, deeplink.indexOf("?")) : deeplink;
      String city = linkPath.substring(linkPath.indexOf("com/") + 4, linkPath.lastIndexOf("/"));
      String consumer = linkPath.substring(linkPath.lastIndexOf("/") + 1);

      String merchantId = uri.getQueryParameter("c");
      String version = uri.getQueryParameter("v");
      String location = uri.getQueryParameter("l");
      String producer = uri.getQueryParameter("p");
      String hashKey = uri.getQueryParameter("s");

      PaymentCommandParams2 paymentParams = new PaymentCommandParams2();
      paymentParams.setMerchantId(merchantId)
          .setConsumer(consumer)
          .setCity(city)
          .setHashKey(hashKey)
          .setLocation(location)
          .setProducer(producer)
          .setVersion(version);
      Map<String, Serializable> bundle = new HashMap<>();
      bundle.put(RequestParams.ParamKey.REQUESTDATA.toString(), paymentParams);
      bundle.put("code", TransactionType2.MOBILE_QR_PAYMENT);
      bundle.put("wallet", true);
      view.startActivityWithExtras(MobileQrPaymentActivity.class, bundle);
      return true;
    }
    return false;
  }

  private void loadCards() {
    GeneralRequestModel model = new GeneralRequestModel();
    new ApiClient<GetCardsModel.GetCardResponse>().send(new RequestCallback<GetCardsModel.GetCardResponse>() {
      @Override
      public void onSubscribe(Disposable d) {
        // The wait indicator appears as soon as the request is subscribed, and both outcomes
        // dismiss it.
        errorHandler.add(d);
        view.showWait();
      }

      @Override
      public void onSuccess(GetCardsModel.GetCardResponse model) {
        // Every returned card is inserted before the flag is set. Later NFC requests then skip
        // this fetch and open the NFC screen directly.
        for (CardModel c : model.cards)
          AppDatabaseHolder.getDatabase().cardDao().insertCard(c);
        configStore.setGetAllCardCalled(true);
        view.dismissWait();
        view.startActivityForResult(NewNfcActivity.class, 0);
      }

      @Override
      public void onError(ExceptionModel model) {
        view.dismissWait();
        // The error dialog offers retryLoadCards, which repeats the whole request, including the
        // wait indicator.
        SekehUtils.showErrorDialogWithTitle(view.getActivity(),
            model,
            view.getSupportFragmentManager(),
            false,
            MainDrawerPresenter.this::retryLoadCards, null);
      }
    }, model, GetCardsModel.GetCardResponse.class, ServiceEndpoint.GetCard.getValue());
  }

  private void retryLoadCards() {
    loadCards();
  }

  private void retryMenus(SuccessCallback successCallback, View v) {
    fetchMenus(successCallback);
  }

  private void handleScannedCode(String code) {
    // Builds a router that splits on commas and reads field 1, registers handlers for codes 5 and
    // 6 and for the link, delimited, split and short forms, then dispatches the scanned code.
    // Which handler runs is decided by ScanRouter.
    new ScanDispatcher()
        .withRouter(new ScanRouter.ScanRouterBuilder()
            .withDelimiter(",")
            .withFieldIndex(1)
            .withCodeHandler(5, parts -> openQrPayment(code, parts))
            .withCodeHandler(6, parts -> openShoppingBarcode(code, parts))
            .withPaymentLinkHandler(parts -> openUrl(code, parts))
            .withDelimitedHandler(parts -> dispatchPaymentCode(code, parts))
            .withSplitHandler(this::openCarPenalty)
            .withShortHandler(this::showError)
            .build())
        .dispatch(code);
  }

  @Override
  public void showProfileLoading() {
    this.view.refreshMenus();

  }

  @Override
  public void showUserProfile(UserProfileModel model) {
    if (model != null) {
      // Null name parts become empty strings. A name with no family therefore shows as the name
      // followed by a space.
      String name = model.name == null ? "" : model.name;
      String family = model.family == null ? "" : model.family;
      view.showDialog(String.format("%s %s", name, family),
          FormatUtils.normalizeMobileTo09(AppPreferences.getPhoneNumber(SekehUtils.getAppContext())));

      if (model.image != null) {
        // The profile image arrives as Base64 text and is decoded to bytes, then to a Bitmap,
        // before being shown as the avatar.
        byte[] decodedString = Base64.decode(model.image, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        view.showAvatar(decodedByte);
      }
    } else
      fetchProfile();
  }

  @Override
  public void showErrorCode(int code) {
    view.showTitleRes(code);
  }

  @Override
  public void openScreenForResult(String scanedString, Intent receivedIntent, int requestCode) {
    // qrgate links are tried first. Other strings must pass the app-code check or start with
    // "eskeef" to be dispatched, and anything else shows the pay-bill error message.
    if (handleBehPardakhtLink(scanedString))
      return;
    if (SekehUtils.isValidAppCode(scanedString) || scanedString.startsWith("eskeef")) {
      handleScannedCode(scanedString);
    } else {
      view.setStatusBarColor(R.string.activity_pay_bill_error4);
    }
  }

  @Override
  public void clearProfile() {

    // No connection shows the nfc_not_enable message. With the drawer open, the NFC screen opens
    // at once if cards were already loaded, or after loadCards succeeds. Otherwise the
    // dont_have_nfc message is shown.
    if (!view.isConnected()) {
      view.setStatusBarColor(R.string.nfc_not_enable);
    }  else if (view.isDrawerOpen()) {
      if (configStore.isGetAllCardCalled())
        view.startActivityForResult(NewNfcActivity.class, 0);
      else
        loadCards();
    }else {
      view.setStatusBarColor(R.string.dont_have_nfc);
    }
  }
}
