/*
 * Turns an incoming deep-link Uri into a screen launch on the host view. onUriReceived reads the
 * common query parameters into an extras map, derives extra fields for qrgate and invoicelink
 * links, then picks one destination activity by testing the link text for keywords in a fixed
 * order. The first keyword that matches wins. A link that matches none only shows an error message
 * through the host and starts nothing.
 */
package com.gallaren.sekeh.activities.main;

import android.net.Uri;
import android.text.TextUtils;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.CardsActivity;
import com.gallaren.sekeh.activities.CharityActivity;
import com.gallaren.sekeh.activities.ShoppingActivity;
import com.gallaren.sekeh.activities.card.transfer.select.zaltanoTransfer.ZaltanoSelectCardActivity;
import com.gallaren.sekeh.activities.lottery.LotteryEventsActivity;
import com.gallaren.sekeh.activities.mobileqrpayment.MobileQrPaymentActivity;
import com.gallaren.sekeh.activities.wallet.WalletToWalletActivity;
import com.gallaren.sekeh.activities.wallet.ixmevan.bank.IxmevanSelectBankActivity;
import com.gallaren.sekeh.activities.wallet.ixmevan.models.IxmevanCommandParams;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.CryptoUtils;

import directpayment.PaymentCommandParams2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.charity.extras.RequestParams;
import app.main.MainView;
import app.main.UriCallback;
import app.transaction.TransactionType2;

/**
 * Stateless apart from the host reference, so one instance can handle any number of links in turn.
 */
class DeepLinkRouter implements UriCallback {
  private MainView host;

  DeepLinkRouter(MainView host) {
    this.host = host;
  }

  @Override
  public void onUriReceived(Uri uri) {
    Objects.requireNonNull(uri);
    // A link may carry the merchant as "merchantId" or, when that is absent or empty, as "c".
    String merchantId = uri.getQueryParameter("merchantId");
    if (TextUtils.isEmpty(merchantId)) {
      merchantId = uri.getQueryParameter("c");
    }
    String amount = uri.getQueryParameter("amount");
    String payerId = uri.getQueryParameter("payerId");
    String eventId = uri.getQueryParameter("id");
    String mobile = uri.getQueryParameter("mobile");
    String title = uri.getQueryParameter("title");
    String keyId = uri.getQueryParameter("keyId");
    String referer = uri.getQueryParameter("referer");
    String deeplink = uri.toString();

    String version = null;
    String location = null;
    String producer = null;
    String hashKey = null;
    String consumer = "";
    String city = "";
    if (!TextUtils.isEmpty(deeplink) && deeplink.contains("qrgate.example")) {
      version = uri.getQueryParameter("v");
      location = uri.getQueryParameter("l");
      producer = uri.getQueryParameter("p");
      hashKey = uri.getQueryParameter("s");
      // path segments between "com/" and the query string
      String linkPath = deeplink.contains("?") ? deeplink.substring(0, deeplink.indexOf("?")) : deeplink;
      city = linkPath.substring(linkPath.indexOf("com/") + 4, linkPath.lastIndexOf("/"));
      consumer = linkPath.substring(linkPath.lastIndexOf("/") + 1);
    }
    String hash = "";
    if (!TextUtils.isEmpty(deeplink) && deeplink.contains("invoicelink.example")) {
      // Everything after "payrequest/" (11 characters) is the invoice hash. For example,
      // ".../payrequest/abc123" gives "abc123".
      hash = deeplink.substring(deeplink.indexOf("payrequest/") + 11);
    }
    // Only non-empty parameters are added, so a receiving screen can treat a missing key as "not
    // supplied".
    Map<String, Serializable> extras = new HashMap<>();
    if (!TextUtils.isEmpty(merchantId))
      extras.put(AppPreferences.PrefKey.MERCHANT.name(), merchantId);

    if (!TextUtils.isEmpty(amount))
      extras.put(RequestParams.ParamKey.AMOUNT.name(), amount);

    if (!TextUtils.isEmpty(payerId)) {
      // Stores true here whenever a payerId is present, alongside the payerId itself.
      extras.put(RequestParams.ParamKey.NEEDPAYERID.toString(), payerId != null);
      extras.put(AppPreferences.PrefKey.PAYERID.name(), payerId);
    }
    // Spaces are turned back into "+" before decryption, because query decoding turns "+" in the
    // encrypted value into spaces.
    if (!TextUtils.isEmpty(mobile))
      extras.put(RequestParams.ParamKey.DESTINATION_MOBILE.name(),
              CryptoUtils.decryptAes("REPLACE_WITH_KEY", mobile.replace(" ", "+")));
    if (!TextUtils.isEmpty(title))
      extras.put(RequestParams.ParamKey.TITLE.name(), title);
    if (!TextUtils.isEmpty(keyId))
      extras.put(RequestParams.ParamKey.KEYID.name(), keyId);
    if (!TextUtils.isEmpty(referer))
      extras.put(RequestParams.ParamKey.REFERER.getValue(), referer);

    Class<?> destination;
    // Order matters: each test matches any substring of the whole link. A qrgate or tsm link whose
    // text also contains "payment" goes to the shopping screen.
    if (uri.toString().contains("payment")) {
      extras.put("code", TransactionType2.SHOP_PAYMENT);
      extras.put("wallet", true);
      if (!TextUtils.isEmpty(hash))
        extras.put("hash", hash);
      destination = ShoppingActivity.class;
    } else if (uri.toString().contains("qrgate.example")) {
      // Same construction as in the presenter's qrgate handling, but the merchant here may come
      // from "merchantId" as well as "c".
      PaymentCommandParams2 paymentParams = new PaymentCommandParams2();
      paymentParams.setMerchantId(merchantId)
              .setConsumer(consumer)
              .setCity(city)
              .setHashKey(hashKey)
              .setLocation(location)
              .setProducer(producer)
              .setVersion(version);
      extras.put(RequestParams.ParamKey.REQUESTDATA.toString(), paymentParams);
      extras.put("code", TransactionType2.MOBILE_QR_PAYMENT);
      extras.put("wallet", true);
      destination = MobileQrPaymentActivity.class;
    } else if (uri.toString().contains("event")) {
      // Added even when "id" is absent, so the lottery screen may receive a null event id.
      extras.put(RequestParams.ParamKey.EVENT_ID.name(), eventId);
      destination = LotteryEventsActivity.class;
    } else if (uri.toString().contains("donation")) {
      extras.put(AppPreferences.PrefKey.FROM_URL.name(), "receiveFromUrl");
      extras.put("code", TransactionType2.DONATION_PAYMENT);
      destination = CharityActivity.class;
    } else if (uri.toString().contains("walletTransfer")) {
      extras.put("code", TransactionType2.WALLET_TO_WALLET);
      destination = WalletToWalletActivity.class;
    } else if (uri.toString().contains("ixmevan")) {
      IxmevanCommandParams ccp = new IxmevanCommandParams(uri.getQueryParameter("code"),
              uri.getQueryParameter("ixmevan_code"),
              uri.getQueryParameter("status"),
              uri.getQueryParameter("traceId"));
      extras.put("ccp", ccp);
      destination = IxmevanSelectBankActivity.class;
    } else if (uri.toString().contains("tsm")) {
      // The keyId doubles as the "code" extra. "add" is false only for links whose text contains
      // "reactivation".
      extras.put("code", keyId);
      extras.put("add", !uri.toString().contains("reactivation"));
      // A referer equal to the CARD_NUMBER key name sends the user to the cards list. Any other
      // referer, including none, goes to card selection.
      if (RequestParams.ParamKey.CARD_NUMBER.name().equals(referer))
        destination = CardsActivity.class;
      else
        destination = ZaltanoSelectCardActivity.class;
    } else {
      // An unrecognised link shows the pay-bill error message and leaves the current screen in
      // place.
      host.setStatusBarColor(R.string.activity_pay_bill_error4);
      return;
    }

    host.startActivityWithExtras(destination, extras);

  }
}
