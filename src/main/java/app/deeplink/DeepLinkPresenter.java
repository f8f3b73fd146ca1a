/*
 * Turns an incoming view-action URI into a screen to open. handleIntent passes only ACTION_VIEW
 * intents to handleUri. handleUri reads the query parameters, extracts path pieces for two payment
 * hosts, fills a Bundle, then picks the target activity by the first marker substring found in the
 * URI text, checking the markers in a fixed order. The chosen screen is opened through the
 * DeepLinkNavigator; a URI that matches no marker gets a warning message instead.
 */
package app.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.CardsActivity;
import com.gallaren.sekeh.activities.CharityActivity;
import com.gallaren.sekeh.activities.ShoppingActivity;
import com.gallaren.sekeh.activities.barcode.sepid.taxi.manual.SepidTaxiManualTerminalInputActivity;
import com.gallaren.sekeh.activities.card.transfer.select.zaltanoTransfer.ZaltanoSelectCardActivity;
import com.gallaren.sekeh.activities.lottery.LotteryEventsActivity;
import com.gallaren.sekeh.activities.mobileqrpayment.MobileQrPaymentActivity;
import com.gallaren.sekeh.activities.wallet.WalletToWalletActivity;
import com.gallaren.sekeh.activities.wallet.ixmevan.bank.IxmevanSelectBankActivity;
import com.gallaren.sekeh.activities.wallet.ixmevan.models.IxmevanCommandParams;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.utils.AppPreferences;
import com.gallaren.sekeh.utils.CryptoUtils;

import app.charity.extras.RequestParams;
import app.transaction.TransactionType2;
import directpayment.PaymentCommandParams2;

public class DeepLinkPresenter implements IntentHandler {
    private final DeepLinkNavigator navigator;
    private Intent intent;


    public DeepLinkPresenter(DeepLinkNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Intents with any other action, or none, are ignored.
        if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_VIEW)) {
            handleUri(intent.getData());
            // Clearing the action marks the intent as handled, so calling handleIntent again with
            // the same Intent object does not route it a second time.
            intent.setAction(null);
        }
    }

    @Override
    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void handleUri(Uri data) {
        // data must be non-null, since toString is called on it before any check.
        Log.e("uri", data.toString());
        String merchantId = "";
        String amount;
        String payerId;
        String id;
        String mobile;
        String title;
        String keyId;
        String referer;
        String version = "";
        String city = "";
        String location = "";
        String producer = "";
        String hashKey = "";
        String consumer = "";
        String jsonHash = "";
        String terminalId;
        String currencyParam;
        String barcodeTypeParam;
        String qAmount;
        String qDate;

        // The c parameter serves as the merchant id fallback and also, further down, as the
        // currency value for the terminal branch.
        merchantId = data.getQueryParameter("merchantId");
        if (TextUtils.isEmpty(merchantId))
            merchantId = data.getQueryParameter("c");

        amount = data.getQueryParameter("amount");
        payerId = data.getQueryParameter("payerId");
        id = data.getQueryParameter("id");
        mobile = data.getQueryParameter("mobile");
        title = data.getQueryParameter("title");
        keyId = data.getQueryParameter("keyId");
        referer = data.getQueryParameter("referer");
        terminalId = data.getQueryParameter("t");
        currencyParam = data.getQueryParameter("c");
        barcodeTypeParam = data.getQueryParameter("i");
        qAmount = data.getQueryParameter("a");
        qDate = data.getQueryParameter("d");

        // For the first payment host, consumer is the text between the first com/ and the last
        // slash, and city is the text between that last slash and the first ?. For a tail of
        // com/shop1/teh?v=1 this gives consumer shop1 and city teh. Each stays empty when its
        // indices are out of order.
        String queryUrl = data.toString();
        if (!TextUtils.isEmpty(queryUrl) && queryUrl.contains("pay.behpardakht")) {
            int startIndex = queryUrl.indexOf("com/");
            int endIndex = queryUrl.lastIndexOf("/");
            if (startIndex >= 0 && startIndex + 4 <= endIndex)
                consumer = queryUrl.substring(startIndex + 4, endIndex);

            int cityIndex = queryUrl.lastIndexOf("/");
            int cityEndIndex = queryUrl.indexOf("?");
            if (cityIndex >= 0 && cityEndIndex > cityIndex)
                city = queryUrl.substring(cityIndex + 1, cityEndIndex);
        }


        // These overwrite the empty-string defaults, so each may be null when its parameter is
        // absent.
        version = data.getQueryParameter("v");
        location = data.getQueryParameter("l");
        producer = data.getQueryParameter("p");
        hashKey = data.getQueryParameter("s");

        // For the second payment host, jsonHash is everything after payrequest/, including any
        // query string.
        if (!TextUtils.isEmpty(queryUrl) && queryUrl.contains("kara-pay.ir")) {
            int startHash = queryUrl.indexOf("payrequest/");
            jsonHash = queryUrl.substring(startHash + 11);
        }


        // Only non-empty values are put, so target screens find absent keys rather than empty
        // strings for missing parameters.
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(merchantId))
            bundle.putString(AppPreferences.PrefKey.MERCHANT.name(), merchantId);
        if (!TextUtils.isEmpty(amount))
            bundle.putString(RequestParams.ParamKey.AMOUNT.name(), amount);
        if (!TextUtils.isEmpty(payerId)) {
            bundle.putBoolean(RequestParams.ParamKey.NEEDPAYERID.toString(), payerId != null);
            bundle.putString(AppPreferences.PrefKey.PAYERID.name(), payerId);
        }
        // getQueryParameter turns a literal + into a space, so spaces are changed back to + before
        // the value is decrypted.
        if (!TextUtils.isEmpty(mobile))
            bundle.putString(RequestParams.ParamKey.DESTINATION_MOBILE.name(), CryptoUtils.decryptAes("REPLACE_WITH_KEY", mobile.replace(" ", "+")));
        if (!TextUtils.isEmpty(title))
            bundle.putString(RequestParams.ParamKey.TITLE.name(), title);
        if (!TextUtils.isEmpty(keyId))
            bundle.putString(RequestParams.ParamKey.KEYID.name(), keyId);
        if (!TextUtils.isEmpty(referer))
            bundle.putString(RequestParams.ParamKey.REFERER.getValue(), referer);

        Class<?> targetClass;

        // Branches test the whole URI text in this order, so a URI that contains several markers
        // goes to the first match; one containing both payment and event opens ShoppingActivity.
        if (data.toString().contains("payment")) {
            bundle.putSerializable("code", TransactionType2.SHOP_PAYMENT);
            bundle.putBoolean("wallet", true);
            if (!TextUtils.isEmpty(jsonHash))
                bundle.putString("hash", jsonHash);

            targetClass = ShoppingActivity.class;
        } else if (data.toString().contains("pay.behpardakht")) {
            PaymentCommandParams2 ccp = new PaymentCommandParams2();
            ccp.setMerchantId(merchantId)
                    .setCity(city)
                    .setConsumer(consumer)
                    .setHashKey(hashKey)
                    .setLocation(location)
                    .setProducer(producer)
                    .setVersion(version);
            bundle.putSerializable(RequestParams.ParamKey.REQUESTDATA.toString(), ccp);
            bundle.putSerializable("code", TransactionType2.MOBILE_QR_PAYMENT);
            bundle.putBoolean("wallet", true);
            targetClass = MobileQrPaymentActivity.class;
        } else if (data.toString().contains("event")) {
            bundle.putString(RequestParams.ParamKey.EVENT_ID.name(), id);
            targetClass = LotteryEventsActivity.class;
        } else if (data.toString().contains("donation")) {
            bundle.putString(AppPreferences.PrefKey.FROM_URL.name(), "receiveFromUrl");
            bundle.putSerializable("code", TransactionType2.DONATION_PAYMENT);
            targetClass = CharityActivity.class;
        } else if (data.toString().contains("walletTransfer")) {
            bundle.putSerializable("code", TransactionType2.WALLET_TO_WALLET);
            targetClass = WalletToWalletActivity.class;
        } else if (data.toString().contains("ixmevan")) {
            IxmevanCommandParams ixmevanParams = new IxmevanCommandParams(data.getQueryParameter("code"),
                    data.getQueryParameter("ixmevan_code"),
                    data.getQueryParameter("status"),
                    data.getQueryParameter("traceId"));

            bundle.putSerializable("ccp",
                    ixmevanParams);
            targetClass = IxmevanSelectBankActivity.class;
        }else if(data.toString().contains("tsm")){
            bundle.putString("code", keyId);
            bundle.putBoolean("add", !data.toString().contains("reactivation"));
            // The cases are the names of the CARD_NUMBER and SOURCE_CARD_NUMBER keys
            switch (referer == null ? "" : referer) {
                case "CARD_NUMBER":
                    targetClass = CardsActivity.class;
                    break;
                case "SOURCE_CARD_NUMBER":
                    targetClass = ZaltanoSelectCardActivity.class;
                    break;
                default:
                    // Unknown referers open CardsActivity through openActivity and return early,
                    // skipping the startActivity call at the end.
                    navigator.openActivity(CardsActivity.class, bundle);
                    return;

            }
        }else if (data.toString().toLowerCase().contains("rapsa")) {
            bundle.putString(RequestParams.ParamKey.TERMINAL_ID.name(), terminalId);
            bundle.putString(RequestParams.ParamKey.CURRENCY.name(), currencyParam);
            bundle.putString(RequestParams.ParamKey.BARCODE_TYPE.name(), barcodeTypeParam);
            bundle.putString(RequestParams.ParamKey.AMOUNT.name(), qAmount);
            bundle.putString(RequestParams.ParamKey.DATE.name(), qDate);

            targetClass = SepidTaxiManualTerminalInputActivity.class;
        } else {
            // No marker matched, so a warning is shown and nothing is opened.
            navigator.showMsg(R.string.activity_pay_bill_error4, SnackMessageType.WARN);
            return;
        }

        navigator.startActivity(targetClass, bundle);
    }
}
