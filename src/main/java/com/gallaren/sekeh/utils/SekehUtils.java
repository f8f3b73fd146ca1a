/*
 * Static helpers shared across the app: validators for card, mobile, national-code and bill
 * numbers; Gregorian to Persian date conversion; text normalization between Arabic-script and
 * ASCII forms; bank lookups keyed by the first six card digits; version and device-identity
 * queries; session cleanup; and a dispatcher that turns a menu target string into an activity
 * launch. Several methods share mutable static state. The error-dialog paths write lastErrorCode
 * and reset messages, fetchDeviceId fills deviceId which getDeviceUniqueId reads as a fallback,
 * and config is parsed once from saved settings when the class loads, so AppContext must already
 * hold a context by then. Server errors go through showErrorDialog, which may call
 * checkAppVersion, logout or a bottom sheet. Bill payment chains validateBillIds,
 * validateCheckDigit and removeLeadingZeros before launching the card screen, and the date helpers
 * build a PersianCalendar inner instance, which needs an enclosing SekehUtils object.
 */
package com.gallaren.sekeh.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ActivityFootBallica;
import com.gallaren.sekeh.activities.ActivitySnap;
import com.gallaren.sekeh.activities.ActivityTopUp;
import com.gallaren.sekeh.activities.InshuranceActivity;
import com.gallaren.sekeh.activities.LoginActivity;
import com.gallaren.sekeh.activities.PayBillActivity;
import com.gallaren.sekeh.activities.PayBillPenaltyActivity;
import com.gallaren.sekeh.activities.PaymentCardNumberActivity;
import com.gallaren.sekeh.activities.SharjGroupActivity;
import com.gallaren.sekeh.activities.ShoppingActivity;
import com.gallaren.sekeh.activities.SsoActivity;
import com.gallaren.sekeh.activities.TravelInshuranceActivity;
import com.gallaren.sekeh.activities.UpdateVersionActivity;
import com.gallaren.sekeh.activities.barcode.sepid.taxi.manual.SepidTaxiManualTerminalInputActivity;
import com.gallaren.sekeh.activities.bill.electricity.ElectricityBillActivity;
import com.gallaren.sekeh.activities.bill.favorite.FavoriteBillsActivity;
import com.gallaren.sekeh.activities.bill.gas.GasBillActivity;
import com.gallaren.sekeh.activities.bill.mobile.MobileBillActivity;
import com.gallaren.sekeh.activities.bill.other.OtherBillActivity;
import com.gallaren.sekeh.activities.bill.telephone.TelephoneBillActivity;
import com.gallaren.sekeh.activities.bill.water.WaterBillActivity;
import com.gallaren.sekeh.activities.car.fine.inquiry.FineInquiryActivity;
import com.gallaren.sekeh.activities.car.penalty.info.CarPenaltyInfoActivity;
import com.gallaren.sekeh.activities.car.ralnenix.info.RalneNixDeptActivity;
import com.gallaren.sekeh.activities.car.toll.freeway.plaque.PlaqueActivity;
import com.gallaren.sekeh.activities.car.toll.yearly.inquiry.YearlyInquiryActivity;
import com.gallaren.sekeh.activities.card.balance.StatmentInquiryActivity;
import com.gallaren.sekeh.activities.card.fuel.creditinquiry.FuelCreditInquiryActivity;
import com.gallaren.sekeh.activities.card.latest.LatestTransactionActivity;
import com.gallaren.sekeh.activities.card.transfer.mixed.select.MixedSelectCardActivity;
import com.gallaren.sekeh.activities.card.transfer.select.SelectCardActivity;
import com.gallaren.sekeh.activities.cip.reserve.CipMainActivity;
import com.gallaren.sekeh.activities.credit.CreditSelectServiceActivity;
import com.gallaren.sekeh.activities.credit.inputPersonalData.CreditInputPersonalDataActivity;
import com.gallaren.sekeh.activities.emdadkhodro.description.EmdadKhodroDescriptionActivity;
import com.gallaren.sekeh.activities.etf.offline.info.OfflineInfoActivity;
import com.gallaren.sekeh.activities.insurance.CancerInsurance1;
import com.gallaren.sekeh.activities.insurance.CarInsuranceActivity;
import com.gallaren.sekeh.activities.insurance.FireInsuranceActivity;
import com.gallaren.sekeh.activities.insurance.LifeInsuranceActivity;
import com.gallaren.sekeh.activities.insurance.asemanema.ui.history.list.view.AsemaneMaHistoryActivity;
import com.gallaren.sekeh.activities.insurance.asemanema.ui.home.view.AsemaneMaHomeActivity;
import com.gallaren.sekeh.activities.insurance.fire.inquery.FireInsuranceInquiryActivity;
import com.gallaren.sekeh.activities.insurance.health.StartHealthActivity;
import com.gallaren.sekeh.activities.insurance.kosar.info.InquiryActivity;
import com.gallaren.sekeh.activities.internettopup.InternetPackagesActivity;
import com.gallaren.sekeh.activities.lottery.CoinLuckGuidActivity;
import com.gallaren.sekeh.activities.lottery.LotteryEventsActivity;
import com.gallaren.sekeh.activities.merchant.MerchantHistoryActivity;
import com.gallaren.sekeh.activities.merchant.MerchantInternetActivity;
import com.gallaren.sekeh.activities.merchant.MerchantRegisterActivity;
import com.gallaren.sekeh.activities.merchant.RateToPatronActivity;
import com.gallaren.sekeh.activities.merchant.RelocateActivity;
import com.gallaren.sekeh.activities.merchant.RollRequestActivity;
import com.gallaren.sekeh.activities.merchant.ServiceRequestActivity;
import com.gallaren.sekeh.activities.merchant.account.change.ChangeAccountActivity;
import com.gallaren.sekeh.activities.merchant.account.change._new.list.merchants.MerchantMerchantListActivity;
import com.gallaren.sekeh.activities.merchant.new_calc.account.view.MerchantCalcAccountActivity;
import com.gallaren.sekeh.activities.merchant.score.start.LormeBexCampaignStartActivity;
import com.gallaren.sekeh.activities.merchant.terminal.cancel.CancelMerchantServiceActivity;
import com.gallaren.sekeh.activities.merchant.terminal.missing.MissingDeclarationActivity;
import com.gallaren.sekeh.activities.merchant.terminal.service.SpecialServiceRequestActivity;
import com.gallaren.sekeh.activities.mobileqrpayment.MobileQrPaymentActivity;
import com.gallaren.sekeh.activities.municipality.estate.inquiry.InquiryEstateActivity;
import com.gallaren.sekeh.activities.newcharity.CharityMain.CharityMainActivity;
import com.gallaren.sekeh.activities.newcharity.FetrieGroup.FetrieGroupActivity;
import com.gallaren.sekeh.activities.quavodex.assigned_state.inquiry.QuavodexAssignedStateInquiryActivity;
import com.gallaren.sekeh.activities.quavodex.credit.inquiry.QuavodexCreditInquiryActivity;
import com.gallaren.sekeh.activities.quavodex.give_back.inquiry.QuavodexReturnInquiryActivity;
import com.gallaren.sekeh.activities.quavodex.inquiry_state.inquiry.QuavodexInquiryStateInquiryActivity;
import com.gallaren.sekeh.activities.quavodex.receive.inquiry.QuavodexReceiveInquiryActivity;
import com.gallaren.sekeh.activities.quavodex.register.cheque.QuavodexRegisterChequeInquiryActivity;
import com.gallaren.sekeh.activities.quavodex.thirdparty.inquiry.QuavodexThirdpartyInquiryActivity;
import com.gallaren.sekeh.activities.quavodex.transfer.inquiry.QuavodexTransferInquiryActivity;
import com.gallaren.sekeh.activities.raja.BuyTrainTickets;
import com.gallaren.sekeh.activities.repaymentmellatfacility.NumberContract;
import com.gallaren.sekeh.activities.share.request.ShareRequestActivity;
import com.gallaren.sekeh.activities.sign.zoomid.RegisterActivity;
import com.gallaren.sekeh.activities.ticket.airplane.info.TripInfoActivity;
import com.gallaren.sekeh.activities.ticket.airplane.models.FlightScope;
import com.gallaren.sekeh.activities.ticket.bus.info.InfoActivity;
import com.gallaren.sekeh.activities.ticket.cinema.main.CinemaTicketMainActivity;
import com.gallaren.sekeh.activities.ticket.isfahan.inquery.IsfahanTicketActivity;
import com.gallaren.sekeh.activities.ticket.stadium.gameplaylist.GameListActivity;
import com.gallaren.sekeh.activities.ticket.subway.tickettype.SubwayTicketActivity;
import com.gallaren.sekeh.activities.traffic.pollution.select.SelectCarActivity;
import com.gallaren.sekeh.activities.wallet.WalletSettingActivity;
import com.gallaren.sekeh.activities.wallet.pelrorex.ui.main.view.PelrorexMainActivity;
import com.gallaren.sekeh.activities.wallet.tara.TaraSplashActivity;
import com.gallaren.sekeh.activities.wallet.tara.ui.home.view.TaraHomeActivity;
import com.gallaren.sekeh.activities.web.WebViewActivity;
import com.gallaren.sekeh.data.enumiraton.DurationUnit;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.dialogs.FeatureBottomSheetDialogFragment;
import com.gallaren.sekeh.dialogs.SekehDialog;
import com.gallaren.sekeh.model.ExceptionModel;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.device.CheckVersionModel;
import com.gallaren.sekeh.model.device.GetConfig;
import com.gallaren.sekeh.model.device.UpdateDeviceInfoModel;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.generals.BillCommandParams;
import com.gallaren.sekeh.model.generals.CheckVersionCommandParam;
import com.gallaren.sekeh.model.generals.GenericRequestModel;
import com.gallaren.sekeh.model.generals.Message;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.gallaren.sekeh.model.payment.BillPaymentModel;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;
import io.reactivex.disposables.Disposable;
import com.google.zxing.WriterException;
import renlavio.RenlaVioBottomSheet;
import app.callback3.ApiCallback;
import app.callback3.RequestCallback;
import charge.ChargeTypeCode;
import app.dao.AppDatabaseHolder;
import app.validation.ServiceException;
import app.validation.ValidationFailure;
import app.charity.extras.RequestParams;
import network.ApiCaller;
import network.ApiClient;
import network.ServiceEndpoint;
import network.TokenRefreshService;
import progress.ProgressTracker;
import androidx.annotation.StringRes;
import app.transaction.TransactionType2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SekehUtils {
    public static double walletBalance;
    public static double longitude;
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    /**
     * Code of the most recent server error handed to showErrorDialog or showErrorDialogWithTitle;
     * it is written before any branch runs, so it changes even when no dialog ends up being shown.
     */
    public static int lastErrorCode = 0;
    /**
     * Folder segment that saveBitmapToFile appends after its own base path, which already ends in
     * a folder of the same name, so images land one level deeper than the base.
     */
    public static String appFolder = "/sekeh/";
    /**
     * Device id cached by fetchDeviceId; getDeviceUniqueId returns it when hashing fails, and only
     * falls back to a random UUID while this is still empty.
     */
    public static String deviceId = "";
    /**
     * Filled from the background thread started by fetchAdvertisingId; it stays null until that
     * task finishes, and becomes an empty string when Play Services cannot supply an id.
     */
    public static String advertisingId;
    public static String pendingValue;
    /**
     * When true, both updateDeviceInfo overloads return at once without sending any request.
     */
    public static boolean updatesDisabled;
    public static String invitationCodePrefix = "invitationCode:";
    /**
     * Parsed a single time, at class load, from the saved app-setting JSON; later edits to that
     * preference do not reach this field unless it is reassigned. If nothing is saved, Gson yields
     * null here, and isHarimEnabled then reports true.
     */
    public static GetConfig.ConfigResponse config = new Gson().fromJson(AppPreferences.getAppSetting(SekehUtils.getAppContext()), GetConfig.ConfigResponse.class);
    /**
     * Shared message list; the logout branches of the error dialogs clear it in place and then
     * swap in a fresh list, so code holding the old reference sees it emptied.
     */
    public static List<Message> messages = new ArrayList<>();
    /**
     * Card-number prefix in the dashed display form; the two patterns below add a trailing %
     * wildcard, one keeping the dash and one using digits only.
     */
    public static String melatCardPrefix = "6104-33";
    public static String melatCardLikePattern = melatCardPrefix + "%";
    public static String melatCardDigitsPattern = "610433%";
    public static boolean loggedOut = false;
    /**
     * Image data-URI prefix; encodeImageToBase64 returns bare Base64 without it, so callers that
     * need a data URI must prepend it themselves.
     */
    public static String base64ImagePrefix = "data:image/png;base64,";
    public static boolean hasShownDialog = false;
    /**
     * Accepts 09, then one of the listed two-digit groups, then seven digits with an optional dash
     * after the group and after the next three digits. 09123456789 and 0912-345-6789 both match
     * the whole pattern, while 0812... fails at the first group.
     */
    public static final Pattern mobilePhonePattern = Pattern.compile("09(0[1,2,3,4,5]|1[0-9]|3[0-9]|2[0-2]|9[0-9])-?[0-9]{3}-?[0-9]{4}");
    /**
     * Matches a run of ASCII letters, ASCII digits, underscores or code points U+06F0 to U+06F9
     * that reaches the end of the input; containsPersianLetter feeds it one character at a time,
     * so in effect it tests whether that single character belongs to that set.
     */
    private static final Pattern persianLetterPattern =
            Pattern.compile("[a-zA-Z_0-9_\u06F0-\u06F9]+$");

    /**
     * Wraps every entry in its own bold tag inside one html/body pair, with no separator and no
     * escaping, so ["a","b"] gives <html><body><b>a</b><b>b</b></body></html>. An empty list gives
     * only the html/body wrapper, and a null list throws.
     */
    public static String joinAsBoldHtml(List<String> strings) {
        StringBuilder builder = new StringBuilder();

        builder.append("<html><body>");

        Iterator<String> iterator = strings.iterator();
        while (iterator.hasNext()) {
            String string = iterator.next();
            builder.append("<b>" + string + "</b>");
        }

        builder.append("</body></html>");


        return builder.toString();
    }

    /**
     * Returns false as soon as any character is an ASCII letter, digit, underscore or Persian
     * digit, so mixed text never counts. Otherwise it returns true at the first code point in the
     * Arabic block (U+0600 to U+06FF) or in either Arabic presentation-forms block.
     */
    public static boolean containsArabicScript(String text) {
        if (containsPersianLetter(text)) {
            return false;
        }
        // The bound is a code-point count but the index is passed to codePointAt as a char offset;
        // for text made only of BMP characters, such as Arabic script, the two agree.
        for (int i = 0; i < Character.codePointCount(text, 0, text.length()); i++) {
            int c = text.codePointAt(i);

            if ((c >= 0x0600 && c <= 0x06FF)
                    || (c >= 0xFB50 && c <= 0xFDFF)
                    || (c >= 0xFE70 && c <= 0xFEFF)) {
                return true;
            }

        }
        return false;
    }

    /**
     * Strips dashes and spaces, rejects a leading zero, then accepts only 16 or 19 characters; the
     * characters themselves are not checked to be digits. 6104-3312-3456-7890 becomes 16
     * characters and passes, and a null argument throws.
     */
    public static Boolean isValidCardNumber(String cardNumber) {
        cardNumber = cardNumber.replace("-", "").replace(" ", "");

        if (cardNumber.startsWith("0")) {
            return false;
        }
        return cardNumber.length() == 19 || cardNumber.length() == 16;
    }

    /**
     * Returns its argument unchanged, with no trimming and no null handling.
     */
    public static String identityString(String in) {
        return in;
    }

    /**
     * Empty or null input returns false before any normalization happens, so a null value never
     * reaches the matcher.
     */
    public static boolean isValidMobileNumber(String mobile) throws IllegalArgumentException {
        if (TextUtils.isEmpty(mobile)) return false;
        // Only spaces are removed here. Dashes are left in place, and the pattern accepts them in
        // its two optional positions, so 0912 345-6789 passes but 0912-34-56789 does not.
        mobile = mobile.trim().replace(" ", "");
        Matcher matchMobile = mobilePhonePattern.matcher(mobile);
        return matchMobile.matches();
    }

    /**
     * Requires exactly ten ASCII digits, so Persian digits fail unless persianDigitsToEnglish runs
     * first; null or empty input returns false.
     */
    public static Boolean isTenDigitNumber(String number) {
        if (TextUtils.isEmpty(number)) return false;
        return number.matches("[0-9]{10}");
    }

    /**
     * Uses the system display density rather than that of any particular context, and truncates
     * toward zero: 10 dp at density 2.75 gives 27 px, not 28.
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int px = (int) (dp * (displayMetrics.density));
        return px;
    }

    /**
     * Chooses how a server error is presented from its code: 576 offers wallet settings, 514 asks
     * the server about the app version, 539 shows a plain warning, 509 and 501 end the session and
     * reopen login, and 500 and every other code show the retry-capable bottom sheet. retrayAction
     * reaches the bottom sheet and the 514 retry snackbar; is_token_refresh is only forwarded to
     * the bottom sheet.
     */
    public static void showErrorDialog(AppCompatActivity activity, ExceptionModel exception, FragmentManager fragmentManager, boolean is_token_refresh, Runnable retrayAction) {
        // Every branch runs inside this try. An empty messages list, a null fragmentManager on
        // code 500 or any failure while showing a dialog ends the method silently, with nothing
        // shown and only lastErrorCode updated.
        try {
            lastErrorCode = exception.code;
            if (exception.code == 576) {
                // The snackbar's action opens wallet settings, and only the first server message
                // is displayed.
                new BpSmartSnackBar(activity, () -> openWalletSettings(activity))
                        .show(exception.messages.get(0), SnackMessageType.ERROR_WALLET_ACTIVATION);
                return;
            } else if (exception.code == 514) {
                // The installed version name only decides whether checkAppVersion acts on a
                // success response; the request itself carries just the phone number.
                String Os_app_versionName = getVersionName(activity);
                // The value tested is null, so the phone number always comes from saved
                // preferences here; the titled variant below can substitute its own value.
                String phone_number = TextUtils.isEmpty(null) ? AppPreferences.getPhoneNumber(getAppContext()) : null;
                // The retry snackbar is not shown straight away: checkAppVersion runs it only if
                // the version request itself fails with 514 again, while a successful reply opens
                // the update screen instead.
                checkAppVersion(Os_app_versionName, () -> showRetrySnackBar(activity, exception, retrayAction), phone_number);
                return;
            } else if (exception.code == 539) {
                // Code 539 shows only the first message as a warning, without the retry action or
                // the bottom sheet.
                DialogFragment snackBar = new SekehDialog(activity).showBpSnackBarWarning(exception.messages.get(0));
                snackBar.show(activity.getSupportFragmentManager(), "");
                return;
            } else if (exception.code == 509 || exception.code == 501) {
                // Closes this activity and those below it in the task, then starts the token
                // service and the login screen from the still-usable activity context before the
                // local session data is wiped.
                activity.finishAffinity();
                activity.startService(new Intent(activity, TokenRefreshService.class));
                activity.startActivity(new Intent(activity, LoginActivity.class));

                // Clearing first empties the list for any holder of the old reference; the
                // reassignment then gives later code a new, empty list.
                messages.clear();
                messages = new ArrayList<>();
                // Runs last, after the login screen has been requested, and wipes cookies,
                // encrypted preferences, several saved preference values and all database tables.
                SekehUtils.logout(activity);
                return;
            } else if (exception.code == 500) {
                // For 500 the bottom sheet is built before the null check, but the requireNonNull
                // on the next line throws into the outer catch when no fragment manager was given,
                // so nothing is shown.
                RenlaVioBottomSheet exceptionBottomSheet = new RenlaVioBottomSheet(exception.messages.get(0), is_token_refresh, false, exception.code, retrayAction, activity);
                Objects.requireNonNull(fragmentManager);
                exceptionBottomSheet.show(fragmentManager, exceptionBottomSheet.getTag());
                return;
            }
            // Codes with no branch of their own prefer the retry-capable bottom sheet and fall
            // back to a snackbar warning shown through the activity's own fragment manager.
            if (fragmentManager != null) {
                RenlaVioBottomSheet exceptionBottomSheet = new RenlaVioBottomSheet(exception.messages.get(0), is_token_refresh, false, exception.code, retrayAction, activity);
                exceptionBottomSheet.show(fragmentManager, exceptionBottomSheet.getTag());

            } else {
                // A null first message falls back to the generic internet-error string; an empty
                // message list instead throws and is swallowed by the outer catch.
                if (exception.messages.get(0) != null) {
                    DialogFragment bottomSheetError = new SekehDialog(activity).showBpSnackBarWarning(exception.messages.get(0));
                    bottomSheetError.show(activity.getSupportFragmentManager(), "");
                } else {
                    DialogFragment bottomSheetError = new SekehDialog(activity).showBpSnackBarWarning(activity.getString(R.string.internet_error));
                    bottomSheetError.show(activity.getSupportFragmentManager(), "");
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Retry variant of the warning snackbar, reached only through checkAppVersion's error
     * callback; the retry action is passed on to the dialog as given.
     */
    private static void showRetrySnackBar(AppCompatActivity activity, ExceptionModel exception, Runnable retrayAction) {
        DialogFragment snackBarError = new SekehDialog(activity).showBpSnackBarWarningRetry(exception.messages.get(0), retrayAction);
        snackBarError.show(activity.getSupportFragmentManager(), "");
    }

    /**
     * Action handed to the 576 snackbar, opening the wallet settings screen on top of the current
     * activity.
     */
    private static void openWalletSettings(AppCompatActivity activity) {
        activity.startActivity(new Intent(activity, WalletSettingActivity.class));
    }

    /**
     * Returns its argument unchanged, exactly like identityString.
     */
    public static String identityText(String in) {
        return in;
    }

    /**
     * Same dispatch as showErrorDialog, with one difference: for code 514 a non-empty title is
     * sent to the version check as the phone number instead of the saved one.
     */
    public static void showErrorDialogWithTitle(AppCompatActivity activity, ExceptionModel exception, FragmentManager fragmentManager, boolean is_token_refresh, Runnable retrayAction, String title) {
        try {
            lastErrorCode = exception.code;
            if (exception.code == 576) {
                new BpSmartSnackBar(activity, () -> openWalletSettingsOnActivation(activity))
                        .show(exception.messages.get(0), SnackMessageType.ERROR_WALLET_ACTIVATION);
                return;
            } else if (exception.code == 514) {
                String Os_app_versionName = getVersionName(activity);
                // The title parameter doubles as the phone number for the version request; when it
                // is empty or null the saved phone number is used.
                String phone_number = TextUtils.isEmpty(title) ? AppPreferences.getPhoneNumber(getAppContext()) : title;
                checkAppVersion(Os_app_versionName, () -> showRetryWarning(activity, exception, retrayAction), phone_number);
                return;
            } else if (exception.code == 539) {
                DialogFragment snackBar = new SekehDialog(activity).showBpSnackBarWarning(exception.messages.get(0));
                snackBar.show(activity.getSupportFragmentManager(), "");
                return;
            } else if (exception.code == 509 || exception.code == 501) {
                activity.finishAffinity();
                activity.startService(new Intent(activity, TokenRefreshService.class));
                activity.startActivity(new Intent(activity, LoginActivity.class));

                messages.clear();
                messages = new ArrayList<>();
                SekehUtils.logout(activity);
                return;
            } else if (exception.code == 500) {
                RenlaVioBottomSheet exceptionBottomSheet = new RenlaVioBottomSheet(exception.messages.get(0), is_token_refresh, false, exception.code, retrayAction, activity);
                Objects.requireNonNull(fragmentManager);
                exceptionBottomSheet.show(fragmentManager, exceptionBottomSheet.getTag());
                return;
            }
            if (fragmentManager != null) {
                RenlaVioBottomSheet exceptionBottomSheet = new RenlaVioBottomSheet(exception.messages.get(0), is_token_refresh, false, exception.code, retrayAction, activity);
                exceptionBottomSheet.show(fragmentManager, exceptionBottomSheet.getTag());

            } else {
                if (exception.messages.get(0) != null) {
                    DialogFragment bottomSheetError = new SekehDialog(activity).showBpSnackBarWarning(exception.messages.get(0));
                    bottomSheetError.show(activity.getSupportFragmentManager(), "");
                } else {
                    DialogFragment bottomSheetError = new SekehDialog(activity).showBpSnackBarWarning(activity.getString(R.string.internet_error));
                    bottomSheetError.show(activity.getSupportFragmentManager(), "");
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Retry snackbar for the titled error path, identical in behavior to showRetrySnackBar.
     */
    private static void showRetryWarning(AppCompatActivity activity, ExceptionModel exception, Runnable retrayAction) {
        DialogFragment snackBarError = new SekehDialog(activity).showBpSnackBarWarningRetry(exception.messages.get(0), retrayAction);
        snackBarError.show(activity.getSupportFragmentManager(), "");
    }

    /**
     * Delegates to animateViewWidth2 and drops the starting width that method returns.
     */
    public static void animateViewWidth(View view, int duration, int toWidth, Runnable whenFinished) {
        animateViewWidth2(view, duration, toWidth, whenFinished);
    }

    /**
     * Wallet-settings launcher used by the 576 branch of showErrorDialogWithTitle.
     */
    private static void openWalletSettingsOnActivation(AppCompatActivity activity) {
        activity.startActivity(new Intent(activity, WalletSettingActivity.class));
    }

    /**
     * Callback for removeAllCookies; its boolean result is ignored, and it flushes the cookie
     * store so the removal is persisted.
     */
    private static void flushCookies(Boolean v) {
        CookieManager.getInstance().flush();
    }

    /**
     * Same normalization and leading-zero rule as isValidCardNumber, but only the 16-character
     * form passes.
     */
    public static Boolean isValidSixteenDigitCard(String cardNumber) {
        cardNumber = cardNumber.replace("-", "").replace(" ", "");
        if (cardNumber.startsWith("0")) {
            return false;
        }
        return cardNumber.length() == 16;
    }

    /**
     * Copies the animator's current integer value into the view's width and requests a layout
     * pass; the view must already have layout parameters, or this throws on every frame.
     */
    private static void applyAnimatedWidth(View destinationView, ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = destinationView.getLayoutParams();
        layoutParams.width = animatedValue;
        destinationView.requestLayout();
    }

    /**
     * Prefers the hashed identifier from DeviceIdentifier. On a missing hash algorithm or a
     * ServiceException it falls back to the cached deviceId and then to a fresh random UUID, which
     * differs on every call.
     */
    public static String getDeviceUniqueId(Context context) {
        try {

            DeviceIdentifier deviceIdentifier = DeviceIdentifier.getInstance(context);

            String hashedDeviceIdentifier = deviceIdentifier.getHashedDeviceId();

            return hashedDeviceIdentifier;
        } catch (NoSuchAlgorithmException | ServiceException e) {

            e.printStackTrace();

            // deviceId is only filled by fetchDeviceId, so this fallback returns a stable value
            // only after that method has succeeded once.
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            }
            // Concatenating with an empty string gives the UUID's standard dashed text form.
            return UUID.randomUUID() + "";
        }
    }

    /**
     * Hashes the message with MD5 and returns 32 lowercase hex characters; any failure, including
     * a null message, returns an empty string instead of throwing.
     */
    public static String md5Hex(String message) {
        try {
            MessageDigest md = MessageDigest.getInstance("md5");
            // Uses the platform default charset, so the digest of non-ASCII text depends on that
            // charset matching whatever produced the expected hash.
            md.update(message.getBytes());
            byte[] digest = md.digest();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < digest.length; i++) {
                // %02X keeps leading zeros: byte 0x0A becomes 0A, not A. The whole string is
                // lowercased afterwards.
                sb.append(String.format("%02X", digest[i]));
            }
            return sb.toString().toLowerCase();
        } catch (Exception exc) {
            return "";
        }
    }

    /**
     * Builds a name-based UUID from the concatenated Build fields, the salt, the secure Android id
     * and the current time in milliseconds.
     */
    public static UUID generateDeviceUuid(Context context, String saltKey) {
        String m_szDevIDShort = Build.BOARD +
                Build.BRAND +
                Build.CPU_ABI +
                Build.DEVICE +
                Build.DISPLAY +
                Build.FINGERPRINT +
                Build.HOST +
                Build.ID +
                Build.MANUFACTURER +
                Build.MODEL +
                Build.PRODUCT +
                Build.TAGS +
                Build.TYPE +
                Build.USER +

                saltKey;
        // The current time is part of the hashed input, so two calls with the same device and salt
        // produce different UUIDs.
        String serial = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + String.valueOf(Calendar.getInstance().getTimeInMillis());
        // nameUUIDFromBytes yields a type-3 UUID, so the same bytes always give the same UUID.
        return UUID.nameUUIDFromBytes((m_szDevIDShort + serial).getBytes());
    }

    /**
     * Checks a ten-digit national code. It rejects wrong lengths, codes starting with four zeros
     * and codes made of one repeated digit, then verifies the last digit against a mod-11 weighted
     * sum. For 1234567891 the sum is 210 and 210 mod 11 is 1, so the check digit must be 1, which
     * it is.
     */
    public static boolean isValidNationalCode(String nationalCode) {
        nationalCode = nationalCode.trim();
        if (nationalCode.length() != 10) {
            return false;
        } else if (nationalCode.startsWith("0000")) {
            return false;
        } else if (nationalCode.matches("^([0-9])\\1*$")) {
            return false;
        } else {
            // Any non-digit character makes Integer.parseInt throw NumberFormatException, which is
            // not caught here and reaches the caller.
            int check = Integer.parseInt(String.valueOf(nationalCode.charAt(nationalCode.length() - 1)));
            int sum = 0;
            for (int i = nationalCode.length() - 2; i > -1; i--) {
                // Walks digits 9 down to 1 with weight 10 minus the index, so the first digit has
                // weight 10 and the ninth has weight 2.
                sum += Integer.parseInt(String.valueOf(nationalCode.charAt(i))) * (10 - i);
            }
            int d = (sum % 11);
            // Remainders 0 and 1 require a check digit equal to the remainder; remainders 2 to 10
            // require 11 minus the remainder, so remainder 3 needs check digit 8.
            return ((d < 2 && check == d) || (d >= 2 && check == (11 - d)));
        }
    }

    /**
     * Delegates to BarcodeImages, and any WriterException from it passes straight through to the
     * caller.
     */
    public static Bitmap toBitmap(String content) throws WriterException {
        return BarcodeImages.createQrBitmap(content);
    }

    /**
     * Replaces each code point U+06F0 to U+06F9 with the ASCII digit of the same value, so U+06F1
     * U+06F2 becomes 12; every other character is left as is.
     */
    public static String persianDigitsToEnglish(String in) {
        try {
            // Iteration order over the HashMap is not fixed, but the ten replacements never
            // overlap, so the result is the same in any order.
            for (Map.Entry<Pattern, String> curEntry : persianToEnglishDigitsMap.entrySet()) {
                Pattern pattern = curEntry.getKey();
                String replacement = curEntry.getValue();
                in = pattern.matcher(in).replaceAll(replacement);
            }
            return in;
        } catch (NullPointerException e) {
            return null;
        }

    }

    /**
     * Builds a barcode image of the requested type through BarcodeImages; a WriterException
     * reaches the caller.
     */
    public static Bitmap createBitmapFromCode(String content, String codeType) throws WriterException {
        return BarcodeImages.createBarcode(content, codeType);
    }

    /**
     * Hands the URL to whatever app handles ACTION_VIEW; when nothing can handle it, or the URL is
     * null, the exception is logged and nothing opens.
     */
    public static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets this work from a non-activity context such as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left-pads with zeros to 13 characters, so 12345 becomes 0000000012345. Longer input gives a
     * negative count, the loop never runs, and the string comes back unchanged rather than
     * truncated.
     */
    public static String padLeftZeros(String inputString) {

        int padNumber = 13 - inputString.length();
        StringBuilder inputStringBuilder = new StringBuilder(inputString);
        for (int i = 0; i < padNumber; i++) {
            inputStringBuilder.insert(0, "0");
        }
        return inputStringBuilder.toString();
    }

    /**
     * Opens the in-app web view with the URL under key "url" and the title under "title",
     * replacing a null or empty title with an empty string; launch failures are only logged.
     */
    public static void openWebView(Context context, String url, String title) {
        try {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", TextUtils.isEmpty(title) ? "" : title);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Every context-free helper here, the static config initializer included, depends on
     * AppContext already holding a context.
     */
    public static Context getAppContext() {
        return AppContext.getContext();
    }

    /**
     * Variant that passes raw content instead of a URL. The content key is the enum constant's
     * name, while the title key comes from TITLE.getValue(), so the web view must read the keys in
     * those same two ways.
     */
    public static void openWebViewWithContent(Context context, String content, String title) {
        try {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra(RequestParams.ParamKey.WEB_CONTENT.name(), content);
            intent.putExtra(RequestParams.ParamKey.TITLE.getValue(), TextUtils.isEmpty(title) ? "" : title);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Returns the installed version name, or an empty string if the package lookup fails;
     * getVersionNameOrEmpty and getVersionNameOrZero differ only in logging and in the fallback
     * value.
     */
    public static String getVersionName(Context context) {
        String version = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }

    /**
     * Returns a fixed explanatory text for the three e-cheque menu codes and an empty string for
     * any other code; navigateToMenu passes it on as the "comment" extra. A null menu code throws.
     */
    public static String getEchequeMessage(String menuCode) {
        if (menuCode.equals("ECHEQUE_REGISTER")) {
            return "\u062c\u0647\u062a \u062b\u0628\u062a \u0686\u06a9 \u0645\u0631\u0627\u062d\u0644 \u0630\u06cc\u0644 \u0637\u06cc \u0645\u06cc \u06af\u0631\u062f\u062f:\n \u0627\u062d\u0631\u0627\u0632 \u0647\u0648\u06cc\u062a \u0627\u0632 \u0637\u0631\u06cc\u0642 \u06cc\u06a9\u06cc \u0627\u0632 \u06a9\u0627\u0631\u062a\u0647\u0627\u06cc \u0628\u0627\u0646\u06a9\u06cc \u0628\u0627\u0646\u06a9 \u0635\u0627\u062f\u0631 \u06a9\u0646\u0646\u062f\u0647 \u062f\u0633\u062a\u0647 \u0686\u06a9 \u06a9\u0627\u0631\u0628\u0631 (\u06a9\u0633\u0631 \u06f1\u06f2\u06f0\u06f6 \u0631\u06cc\u0627\u0644 \u06a9\u0627\u0631\u0645\u0632\u062f \u0627\u0632 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631 )\n\n \u062b\u0628\u062a \u0645\u0634\u062e\u0635\u0627\u062a \u0686\u06a9 \u0627\u0632 \u062c\u0645\u0644\u0647 \u0645\u0628\u0644\u063a\u060c \u062a\u0627\u0631\u06cc\u062e \u0648 \u06a9\u062f \u0645\u0644\u06cc \u06cc\u0627 \u06a9\u062f \u0627\u062a\u0628\u0627\u0639 \u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u0646\u0646\u062f\u0647/\u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u0646\u0646\u062f\u06af\u0627\u0646 \u0686\u06a9 \u062f\u0631 \u0633\u0627\u0645\u0627\u0646\u0647\n";
        } else if (menuCode.equals("ECHEQUE_CONFIRMATION")) {
            return "\u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u0646\u0646\u062f\u0647 \u0686\u06a9 \u0645\u06cc \u062a\u0648\u0627\u0646\u062f \u0628\u0627 \u0627\u062d\u0631\u0627\u0632 \u0647\u0648\u06cc\u062a \u0627\u0632 \u0647\u0631 \u06a9\u0627\u0631\u062a \u0628\u0627\u0646\u06a9\u06cc \u0645\u062a\u0639\u0644\u0642 \u0628\u0647 \u062e\u0648\u062f \u0648 \u0627\u0633\u062a\u0639\u0644\u0627\u0645 \u0634\u0646\u0627\u0633\u0647 \u06f1\u06f6 \u0631\u0642\u0645\u06cc \u0686\u06a9 \u0635\u06cc\u0627\u062f\u06cc \u0645\u0646\u062f\u0631\u062c\u0627\u062a \u0686\u06a9 \u062b\u0628\u062a \u0634\u062f\u0647 \u0631\u0627 \u062a\u0627\u06cc\u06cc\u062f \u0648 \u06cc\u0627 \u0631\u062f \u0646\u0645\u0627\u06cc\u062f";
        } else if (menuCode.equals("ECHEQUE_TRANSFER")) {
            return "\u0627\u0646\u062a\u0642\u0627\u0644 \u062f\u0647\u0646\u062f\u0647 \u0686\u06a9 \u0645\u06cc \u062a\u0648\u0627\u0646\u062f \u067e\u0633 \u0627\u0632 \u0627\u062d\u0631\u0627\u0632 \u0647\u0648\u06cc\u062a \u0628\u0627 \u0647\u0631 \u06a9\u0627\u0631\u062a \u0628\u0627\u0646\u06a9\u06cc \u0645\u062a\u0639\u0644\u0642 \u0628\u0647 \u062e\u0648\u062f \u062c\u0647\u062a \u0627\u0646\u062a\u0642\u0627\u0644 \u0686\u06a9 \u0628\u0647 \u0634\u062e\u0635 \u062f\u06cc\u06af\u0631 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0646\u0645\u0627\u06cc\u062f";
        } else {

            return "";
        }
    }


    /**
     * Reads the integer versionCode field and returns it as text, or an empty string if the
     * package lookup fails.
     */
    public static String getVersionCode(Context context) {
        String v = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            v = String.valueOf(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * Fills a template by reflection over the public fields of info: for each non-null field,
     * every occurrence of its SerializedName value in the template is replaced with the field's
     * toString(). A field without that annotation throws inside the loop; the exception is logged
     * and the field is skipped.
     */
    public static String fillPlaceholders(String template, UserInfo info) {

        for (Field field : info.getClass().getFields()) {

            try {
                // Null fields are skipped, so their placeholder text stays in the result
                // untouched.
                if (field.get(info) == null) continue;
                // String.replace swaps every literal occurrence, so a placeholder that appears
                // three times is filled three times.
                template = template.replace(field.getAnnotation(SerializedName.class).value(), field.get(info).toString());

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return template;
    }

    /**
     * Turns the version name into a digit string with each dot-separated part zero-padded to at
     * least two characters: parts 1, 2 and 13 give 010213. Parts longer than two characters are
     * kept whole.
     */
    public static String getVersionDigits(Context context) {
        String version = getVersionName(context);
        StringBuilder versionDigit = new StringBuilder();
        String[] split = version.split("\\.");
        for (int i = 0; i < split.length; i++) {
            if (split[i].length() == 1) {
                versionDigit.append("0").append(split[i]);
            } else {
                versionDigit.append(split[i]);
            }
        }
        // A name with no dot gets 00 appended, so 5 becomes 0500. An empty name gives 00, because
        // the single empty part adds nothing.
        if (split.length < 2) {
            return versionDigit + "00";
        } else {
            return versionDigit.toString();
        }

    }

    /**
     * Writes the bitmap as a JPEG at quality 50 under external storage and returns the File
     * whether or not the write succeeded, so a caller cannot tell success from the return value
     * alone.
     */
    public static File saveBitmapToFile(Bitmap bitmap) {

        String ExternalStorageDirectoryPath = Environment.getExternalStorageDirectory() + "/sekeh/";

        File targetLocation = new File(ExternalStorageDirectoryPath + appFolder);
        // mkdirs creates any missing parent folders, and its result is ignored when the folder
        // already exists.
        targetLocation.mkdirs();

        Random random = new SecureRandom();
        // The name comes from a random number in the range 0 to 9999, so a later save can hit an
        // existing name.
        String id = "Image-" + random.nextInt(10000);
        File file = new File(targetLocation, id + ".jpg");

        // An existing file with the drawn name is deleted first, so a name collision overwrites an
        // earlier image.
        if (file.exists())
            file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 50 trades image detail for size; write errors are logged by the catch below,
            // and the stream is not closed if compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Same lookup as getVersionName, but the failure is logged before the empty string is
     * returned.
     */
    public static String getVersionNameOrEmpty(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Stores the installed version name, or "0" if it cannot be read, under key "Version" in the
     * "lastVersion" preference file; apply() writes it asynchronously.
     */
    public static void saveLastVersion(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("lastVersion", Context.MODE_PRIVATE);
        SharedPreferences.Editor saveEditor = sharedPref.edit();
        saveEditor.putString("Version", "" + getVersionNameOrZero(context));
        saveEditor.apply();
    }

    /**
     * Maps the first six digits of a card number to the card background drawable for that issuer,
     * with a generic gradient for any unknown prefix. The switch is on an int, so a caller must
     * parse the prefix first.
     */
    public static int getBankColorRes(int first6) {
        switch (first6) {
            // 101010 has a drawable of its own that only this lookup knows about; the name and
            // color lookups send it to their defaults.
            case 101010:
                return R.drawable.dest_card_color;
            case 502229:
                return R.drawable.pasargad_bank_color;
            case 502908:
                return R.drawable.tosea_taavon_color;
            case 502938:
                return R.drawable.day_bank_color;
            case 504172:
                return R.drawable.resalat_bank_color;
            case 504706:
                return R.drawable.shahr_bank_color;
            case 505416:
                return R.drawable.gardeshgary_color;
            case 505785:
                return R.drawable.iranzamin_bank_color;
            case 505801:
                return R.drawable.moasese_kosar_color;
            // 505809 and 585947 share one background drawable.
            case 505809:
                return R.drawable.khavarmiane_bank_color;
            case 581874:
                return R.drawable.iran_venozoela_color;
            case 585947:
                return R.drawable.khavarmiane_bank_color;
            case 589210:
                return R.drawable.sepah_color;
            case 589463:
                return R.drawable.refah_bank_color;
            case 603769:
                return R.drawable.saderat_color;
            case 603770:
                return R.drawable.keshavarzi_color;
            case 603799:
                return R.drawable.meli_color;
            case 606256:
                return R.drawable.moasese_mali_mellal_color;
            case 606373:
                return R.drawable.mehr_iran;
            case 610433:
                return R.drawable.melat_color;
            case 621986:
                return R.drawable.saman_bank_color;
            case 622106:
                return R.drawable.parsian_color;
            case 627353:
                return R.drawable.tejarat_color;
            case 627381:
                return R.drawable.ansar_color;
            case 627412:
                return R.drawable.eghtesad_novin_color;
            case 627488:
                return R.drawable.kar_afarin_bank;
            case 627648:
                return R.drawable.tosea_saderat_iran_color;
            case 627760:
                return R.drawable.post_bank_color;
            case 627961:
                return R.drawable.sanat_va_madan_color;
            case 628023:
                return R.drawable.maskan_color;
            case 628157:
                return R.drawable.moaseseh_eatebary_tosea;
            case 636214:
                return R.drawable.ayande_bank_color;
            case 636795:
                return R.drawable.markazi_bank_color;
            case 636949:
                return R.drawable.hekmat_color;
            case 639346:
                return R.drawable.sina_color;
            case 639370:
                return R.drawable.mehr_eghtesad_color;
            case 639599:
                return R.drawable.ghavamin_bank_color;
            case 639607:
                return R.drawable.sarmaye_color;
            default:

                // Unknown prefixes, including 0, get the generic gradient background.
                return R.drawable.gradiant_blue_card;
        }
    }

    /**
     * Stores the token under key "PL" in the "token" preference file; getToken reads the same key
     * and returns an empty string when it is missing.
     */
    public static void saveToken(String token, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("token", Context.MODE_PRIVATE);
        SharedPreferences.Editor saveEditor = sharedPref.edit();
        saveEditor.putString("PL", token);
        saveEditor.apply();
    }

    /**
     * Resource-id form of getBankName, with the same prefix set; the two switches must be changed
     * together to stay consistent.
     */
    @StringRes
    public static int getBankNameRes(int first6) {
        switch (first6) {
            case 502229:
                return R.string.activity_card_bank18;
            case 502908:
                return R.string.activity_card_bank20;
            case 502938:
                return R.string.activity_card_bank21;
            case 504172:
                return R.string.activity_card_bank33;
            case 504706:
                return R.string.activity_card_bank25;
            case 505416:
                return R.string.activity_card_bank28;
            case 505785:
                return R.string.activity_card_bank27;
            case 505801:
                return R.string.activity_card_bank31;
            case 505809:
                return R.string.activity_card_bank34;
            case 581672:
                return R.string.activity_card_bank38;
            case 581874:
                return R.string.activity_card_bank36;
            case 585947:
                return R.string.activity_card_bank35;
            // 585983 resolves to the same name resource as 627353.
            case 585983:
                return R.string.activity_card_bank6;
            case 589210:
                return R.string.activity_card_bank5;
            case 589463:
                return R.string.activity_card_bank17;
            case 603769:
                return R.string.activity_card_bank3;
            case 603770:
                return R.string.activity_card_bank4;
            case 603799:
                return R.string.activity_card_bank2;
            // 604932 resolves to the same name resource as 589210.
            case 604932:
                return R.string.activity_card_bank5;
            case 606256:
                return R.string.activity_card_bank32;
            case 606373:
                return R.string.activity_card_bank22;
            case 610433:
                return R.string.activity_card_bank1;
            case 621986:
                return R.string.activity_card_bank11;
            case 622106:
                return R.string.activity_card_bank15;
            case 627353:
                return R.string.activity_card_bank6;
            case 627381:
                return R.string.activity_card_bank23;
            case 627412:
                return R.string.activity_card_bank12;
            case 627488:
                return R.string.activity_card_bank14;
            case 627648:
                return R.string.activity_card_bank8;
            case 627760:
                return R.string.activity_card_bank10;
            case 627961:
                return R.string.activity_card_bank9;
            case 628023:
                return R.string.activity_card_bank7;
            case 628157:
                return R.string.activity_card_bank19;
            case 636214:
                return R.string.activity_card_bank24;
            case 636795:
                return R.string.activity_card_bank30;
            case 636949:
                return R.string.activity_card_bank26;
            case 639346:
                return R.string.activity_card_bank16;
            case 639370:
                return R.string.activity_card_bank39;
            case 639599:
                return R.string.activity_card_bank37;
            case 639607:
                return R.string.activity_card_bank13;
            default:
                return R.string.activity_bank_new;
        }
    }

    /**
     * Stores the value under key "commite" in the "commite" preference file; logout overwrites it
     * with an empty string.
     */
    public static void saveCommite(String token, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("commite", Context.MODE_PRIVATE);
        SharedPreferences.Editor saveEditor = sharedPref.edit();
        saveEditor.putString("commite", token);
        saveEditor.apply();
    }

    /**
     * Resolves the issuer name string for a six-digit prefix with the same mapping as
     * getBankNameRes, except that the default is a fixed inline string rather than a resource.
     */
    public static String getBankName(int first6, Context context) {
        switch (first6) {
            case 502229:
                return context.getString(R.string.activity_card_bank18);
            case 502908:
                return context.getString(R.string.activity_card_bank20);
            case 502938:
                return context.getString(R.string.activity_card_bank21);
            case 504172:
                return context.getString(R.string.activity_card_bank33);
            case 504706:
                return context.getString(R.string.activity_card_bank25);
            case 505416:
                return context.getString(R.string.activity_card_bank28);
            case 505785:
                return context.getString(R.string.activity_card_bank27);
            case 505801:
                return context.getString(R.string.activity_card_bank31);
            case 505809:
                return context.getString(R.string.activity_card_bank34);
            case 581672:
                return context.getString(R.string.activity_card_bank38);
            case 581874:
                return context.getString(R.string.activity_card_bank36);
            case 585947:
                return context.getString(R.string.activity_card_bank35);
            case 585983:
                return context.getString(R.string.activity_card_bank6);
            case 589210:
                return context.getString(R.string.activity_card_bank5);
            case 589463:
                return context.getString(R.string.activity_card_bank17);
            case 603769:
                return context.getString(R.string.activity_card_bank3);
            case 603770:
                return context.getString(R.string.activity_card_bank4);
            case 603799:
                return context.getString(R.string.activity_card_bank2);
            case 604932:
                return context.getString(R.string.activity_card_bank5);
            case 606256:
                return context.getString(R.string.activity_card_bank32);
            case 606373:
                return context.getString(R.string.activity_card_bank22);
            case 610433:
                return context.getString(R.string.activity_card_bank1);
            case 621986:
                return context.getString(R.string.activity_card_bank11);
            case 622106:
                return context.getString(R.string.activity_card_bank15);
            case 627353:
                return context.getString(R.string.activity_card_bank6);
            case 627381:
                return context.getString(R.string.activity_card_bank23);
            case 627412:
                return context.getString(R.string.activity_card_bank12);
            case 627488:
                return context.getString(R.string.activity_card_bank14);
            case 627648:
                return context.getString(R.string.activity_card_bank8);
            case 627760:
                return context.getString(R.string.activity_card_bank10);
            case 627961:
                return context.getString(R.string.activity_card_bank9);
            case 628023:
                return context.getString(R.string.activity_card_bank7);
            case 628157:
                return context.getString(R.string.activity_card_bank19);
            case 636214:
                return context.getString(R.string.activity_card_bank24);
            case 636795:
                return context.getString(R.string.activity_card_bank30);
            case 636949:
                return context.getString(R.string.activity_card_bank26);
            case 639346:
                return context.getString(R.string.activity_card_bank16);
            case 639370:
                return context.getString(R.string.activity_card_bank39);
            case 639599:
                return context.getString(R.string.activity_card_bank37);
            case 639607:
                return context.getString(R.string.activity_card_bank13);
            default:
                return "\u0628\u0627\u0646\u06a9 \u062c\u062f\u06cc\u062f"; // new bank

        }
    }

    /**
     * Builds a loading dialog from dialog_loading with the transparent dialog theme; it cannot be
     * dismissed by back or by touching outside, so the caller must dismiss it explicitly.
     */
    public static Dialog createLoadingDialog(Activity activity) {
        // Inflating with a null root means the layout's own layout_ attributes on its root view
        // are not applied.
        View promptView = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);
        Dialog d = new Dialog(activity, R.style.MyTransparentDialogTheme);
        d.setContentView(promptView);
        d.setCancelable(false);
        return d;
    }

    /**
     * Applies the Arabic-to-Persian replacements. A null input returns an empty string here, while
     * normalizePersianText returns null for the same input.
     */
    public static String normalizeArabicCharacters(String input) {
        try {
            if (input == null)
                return "";
            for (Map.Entry<Pattern, String> curEntry : arabicToPersianMap.entrySet()) {
                Pattern pattern = curEntry.getKey();
                String replacement = curEntry.getValue();
                input = pattern.matcher(input).replaceAll(replacement);
            }
            return input;
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Instance helpers such as this one exist for navigateToMenu, which is also an instance
     * method; each starts the activity from the given context with no flags added.
     */
    private void openActivity(Context context, Class activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }

    /**
     * Returns the issuer-specific color for the bank-name text on a card, resolved through the
     * application context so that no caller context is needed.
     */
    public static int getBankNameTextColor(int first6cardDigit) {

        switch (first6cardDigit) {
            case 502229:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_502229);
            case 502908:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_502908);
            case 502938:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_502938);
            case 504172:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_504172);
            case 504706:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_504706);
            case 505416:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_505416);
            case 505785:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_505785);
            case 505801:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_505801);
            case 505809:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_505809);
            case 581874:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_581874);
            case 585947:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_585947);
            case 589210:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_589210);
            case 589463:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_589463);
            case 603769:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_603769);
            case 603770:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_603770);
            case 603799:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_603799);
            case 606256:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_606256);
            case 606373:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_606373);
            case 610433:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_610433);
            case 621986:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_621986);
            case 622106:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_622106);
            case 627353:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_627353);
            case 627381:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_627381);
            case 627412:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_627412);
            case 627488:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_627488);
            case 627648:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_627648);
            case 627760:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_627760);
            case 627961:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_627961);
            case 628023:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_628023);
            case 628157:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_628157);
            case 636214:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_636214);
            case 636795:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_636795);
            case 636949:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_636949);
            case 639346:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_639346);
            case 639370:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_639370);
            case 639599:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_639599);
            case 639607:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_639607);
            default:

                // Unknown prefixes share the fallback color that getBankNumberTextColor also uses.
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_639370);
        }
    }

    /**
     * Copies every entry of the bundle into the launch intent.
     */
    private void openActivityWithExtras(Context context, Class activityClass, Bundle extras) {
        context.startActivity(new Intent(context, activityClass).putExtras(extras));
    }

    /**
     * Number-text color per issuer; 639370 has no case here, so it gets the default, which is that
     * prefix's own number color resource.
     */
    public static int getBankNumberTextColor(int first6cardDigit) {

        switch (first6cardDigit) {
            case 502229:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_502229);
            case 502908:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_502908);
            case 502938:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_502938);
            case 504172:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_504172);
            case 504706:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_504706);
            case 505416:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_505416);
            case 505785:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_505785);
            case 505801:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_505801);
            case 505809:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_505809);
            case 581874:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_581874);
            case 585947:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_585947);
            case 589210:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_589210);
            case 589463:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_589463);
            case 603769:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_603769);
            case 603770:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_603770);
            case 603799:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_603799);
            case 606256:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_606256);
            case 606373:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_606373);
            case 610433:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_610433);
            case 621986:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_621986);
            case 622106:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_622106);
            case 627353:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_627353);
            case 627381:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_627381);
            case 627412:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_627412);
            case 627488:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_627488);
            case 627648:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_627648);
            case 627760:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_627760);
            case 627961:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_627961);
            case 628023:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_628023);
            case 628157:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_628157);
            case 636214:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_636214);
            case 636795:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_636795);
            case 636949:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_636949);
            case 639346:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_639346);
            case 639599:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_639599);
            case 639607:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_639607);
            default:

                return ContextCompat.getColor(getAppContext(), R.color.bnk_number_text_color_639370);
        }
    }

    /**
     * Launches with a single string extra; navigateToMenu uses it mostly to pass the menu title
     * under "title" or a service version under the SERVICE_VERSION key.
     */
    private void openActivityWithExtra(Context context, Class activityClass, String key, String value) {
        context.startActivity(new Intent(context, activityClass).putExtra(key, value));
    }

    /**
     * Title-text color per issuer. A few prefixes deliberately reuse their bank-name color
     * resource instead of a title color.
     */
    public static int getBankTitleTextColor(int first6cardDigit) {

        switch (first6cardDigit) {
            // A prefix of 0, for example from an empty or unparsed card number, gets a color of
            // its own instead of the default.
            case 0:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_000000);
            // 404041 appears only in this lookup and uses a dedicated title color.
            case 404041:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_dest);
            case 502229:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_502229);
            case 502908:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_502908);
            case 502938:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_502938);
            case 504172:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_504172);
            case 504706:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_504706);
            case 505416:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_505416);
            case 505785:
                // This prefix takes its name color rather than a title color, as do 581874, 636949
                // and 639607 below.
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_505785);
            case 505801:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_505801);
            case 505809:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_505809);
            case 581874:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_581874);
            case 585947:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_585947);
            case 589210:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_589210);
            case 589463:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_589463);
            case 603769:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_603769);
            case 603770:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_603770);
            case 603799:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_603799);
            case 606256:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_606256);
            case 606373:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_606373);
            case 610433:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_610433);
            case 621986:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_621986);
            case 622106:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_622106);
            case 627353:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_627353);
            case 627381:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_627381);
            case 627412:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_627412);
            case 627488:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_627488);
            case 627648:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_627648);
            case 627760:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_627760);
            case 627961:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_627961);
            case 628023:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_628023);
            case 628157:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_628157);
            case 636214:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_636214);
            case 636795:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_636795);
            case 636949:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_636949);
            case 639346:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_639346);
            case 639599:
                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_639599);
            case 639607:
                return ContextCompat.getColor(getAppContext(), R.color.bnk_name_text_color_639607);
            default:

                return ContextCompat.getColor(getAppContext(), R.color.title_text_color_639370);
        }
    }

    /**
     * Puts the transaction type under the shared "code" key, which every destination in
     * navigateToMenu reads the same way.
     */
    private void openActivityWithCode(Context context, Class activityClass, TransactionType2 type) {
        context.startActivity(new Intent(context, activityClass).putExtra("code", type));
    }

    /**
     * Builds today's date in the Persian calendar as year/MM/DD, with month and day zero-padded to
     * two digits and the year left unpadded.
     */
    public static String getCurrentPersianDate() {

        // The fields are formatted with this fixed locale instead of the device default.
        Locale localTr = new Locale("en_US");
        // PersianCalendar is a non-static inner class, so a throwaway SekehUtils instance is
        // created to host it; its constructor converts the current date at once.
        PersianCalendar pC = new SekehUtils().new PersianCalendar();
        return pC.year + "/"
                + String.format(localTr, "%02d", pC.month) +
                "/"
                + String.format(localTr, "%02d", pC.day) + "";
    }

    /**
     * Writes "code" into the caller's bundle, so the passed bundle is modified and not just read.
     */
    private void openActivityWithCodeAndExtras(Context context, Class activityClass, TransactionType2 type, Bundle extras) {
        extras.putSerializable("code", type);
        context.startActivity(new Intent(context, activityClass).putExtras(extras));
    }

    /**
     * Converts a server timestamp whose date and time are separated by a space into Persian Y/M/D
     * followed by the time, with unpadded month and day. The date part goes through
     * SimpleDateFormat and PersianCalendar; the time part is copied through untouched.
     */
    public static String formatPersianDateTime(String dateTime) {
        if (dateTime == null || dateTime.equals("")) return "";
        PersianCalendar dcConerter = new SekehUtils().new PersianCalendar();
        // Drops a trailing UTC offset such as +03:30, but keeps everything before it, including
        // any fractional seconds.
        if (dateTime.contains("+"))
            dateTime = dateTime.substring(0, dateTime.indexOf("+"));
        java.util.Date dateObject = null;
        // When parsing, a yy field with more than two digits is read literally, so four-digit
        // years are accepted.
        DateFormat frm = new SimpleDateFormat("yy-MM-dd");
        try {
            // Input without a space makes substring throw StringIndexOutOfBoundsException, which
            // nothing here catches.
            dateObject = frm.parse(dateTime.substring(0, dateTime.indexOf(" ")));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing failed, dateObject is still null and the conversion throws a
        // NullPointerException.
        dcConerter.convertFromGregorian(dateObject);
        // Replacing the date text with a single space leaves the time with one leading space, so
        // the output reads date, space, time.
        dateTime = dcConerter.year + "/" + dcConerter.month + "/" + dcConerter.day + dateTime.replace(dateTime.substring(0, dateTime.indexOf(" ")), " ");
        return dateTime;
    }

    /**
     * Launches with the transaction type under "code" plus one string extra.
     */
    private void openActivityWithCodeAndExtra(Context context, Class activityClass, TransactionType2 type, String key, String value) {
        context.startActivity(new Intent(context, activityClass).putExtra("code", type).putExtra(key, value));
    }

    /**
     * Cuts the input at the first separator and delegates the Gregorian to Persian formatting to
     * JalaliDate with zero-padded month and day. If the separator is absent, substring throws.
     */
    public static String formatPersianDateWithSeparator(String dateTime, char separator) {
        if (dateTime == null || dateTime.equals("")) return "";
        dateTime = dateTime.substring(0, dateTime.indexOf(separator));
        return new JalaliDate().setGregorianAndFormat(dateTime, "%4d/%02d/%02d");

    }

    /**
     * Same as openActivityWithCodeAndExtra, but the extra is a boolean.
     */
    private void openActivityWithCodeAndFlag(Context context, Class activityClass, TransactionType2 type, String key, boolean value) {
        context.startActivity(new Intent(context, activityClass).putExtra("code", type).putExtra(key, value));
    }

    /**
     * Same parse as formatPersianDateTime, returning the Persian date and the space-prefixed time
     * as two separate entries.
     */
    public static String[] splitPersianDateTime(String dateTime) {
        // Empty or null input returns an array of two nulls, not empty strings, so callers must
        // guard each element.
        if (dateTime == null || dateTime.equals("")) return new String[2];
        PersianCalendar dcConerter = new SekehUtils().new PersianCalendar();
        if (dateTime.contains("+"))
            dateTime = dateTime.substring(0, dateTime.indexOf("+"));
        java.util.Date dateObject = null;
        DateFormat frm = new SimpleDateFormat("yy-MM-dd");
        try {
            dateObject = frm.parse(dateTime.substring(0, dateTime.indexOf(" ")));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dcConerter.convertFromGregorian(dateObject);
        String dt = dcConerter.year + "/" + dcConerter.month + "/" + dcConerter.day;
        // The time keeps the leading space left after its date text is replaced.
        String ts = dateTime.replace(dateTime.substring(0, dateTime.indexOf(" ")), " ");
        return new String[]{dt, ts};
    }

    /**
     * Joins the Persian date and the time with " - "; because the time keeps its leading space,
     * two spaces appear after the dash.
     */
    public static String formatPersianDateAndTime(String dateTime) {
        if (dateTime == null || dateTime.equals("")) return "";
        PersianCalendar dcConerter = new SekehUtils().new PersianCalendar();
        if (dateTime.contains("+"))
            dateTime = dateTime.substring(0, dateTime.indexOf("+"));
        java.util.Date dateObject = null;
        DateFormat frm = new SimpleDateFormat("yy-MM-dd");
        try {
            dateObject = frm.parse(dateTime.substring(0, dateTime.indexOf(" ")));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dcConerter.convertFromGregorian(dateObject);
        String dt = dcConerter.year + "/" + dcConerter.month + "/" + dcConerter.day;
        String ts = dateTime.replace(dateTime.substring(0, dateTime.indexOf(" ")), " ");

        return String.format("%s - %s", dt, ts);
    }

    /**
     * Checks a comma-separated scanned code. Field 1 is a type number, field 2 an MD5 hex hash,
     * and the later fields are data that, after the constant SEKEHAPP and the type, must hash to
     * field 2. Types 6 and 7 pass without any hash check.
     */
    public static Boolean isValidAppCode(String code) {
        try {
            String[] codeArray = code.split(",");

            // Field 0 is never read; a non-numeric type or a missing field throws and ends in the
            // catch below as false.
            switch (Integer.parseInt(codeArray[1])) {
                case 1:
                    // Type 1 signs only field 3: for input x,1,h,A the hash h must equal md5Hex of
                    // SEKEHAPP1A, compared case-insensitively.
                    String signature = "SEKEHAPP" + codeArray[1] + codeArray[3];
                    String hash = md5Hex(signature);
                    return hash.equalsIgnoreCase(codeArray[2]);
                case 2:
                case 3:
                    // Types 2 and 3 share one signature over fields 3 and 4.
                    signature = "SEKEHAPP" + codeArray[1] + codeArray[3] + codeArray[4];
                    hash = md5Hex(signature);
                    return hash.equalsIgnoreCase(codeArray[2]);
                case 4:
                    signature = "SEKEHAPP" + codeArray[1] + codeArray[3] + codeArray[4] + codeArray[5];
                    hash = md5Hex(signature);
                    return hash.equalsIgnoreCase(codeArray[2]);
                case 5:
                    // Type 5 skips nothing: fields 3 through 7 are concatenated in order.
                    signature = "SEKEHAPP" + codeArray[1] + codeArray[3] + codeArray[4]
                            + codeArray[5] + codeArray[6] + codeArray[7];
                    hash = md5Hex(signature);
                    return hash.equalsIgnoreCase(codeArray[2]);
                case 6:
                case 7:
                    // Types 6 and 7 are accepted whatever the other fields hold.
                    return true;
                default:
                    return false;
            }
        } catch (Exception ignored) {
            // Missing fields, a non-numeric type and a null code all end here as false.
            return false;
        }
    }

    /**
     * Reads the telephony device id, saves it through AppPreferences and caches it in deviceId for
     * getDeviceUniqueId. It needs the phone-state permission, and the lint warnings for that are
     * suppressed rather than checked at runtime.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String fetchDeviceId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // requireNonNull throws if the telephony service is unavailable, before anything is
        // stored.
        AppPreferences.setImei(AppContext.getContext(), Objects.requireNonNull(telephonyManager).getDeviceId());
        deviceId = telephonyManager.getDeviceId();
        return deviceId;
    }

    /**
     * Runs three check-digit tests and toasts a matching error for the first one that fails. The
     * bill id uses a single check digit, the payment id a check digit one position from its end,
     * and the bill id joined with the payment id without leading zeros must also verify as a
     * whole.
     */
    public static Boolean validateBillIds(Context context, String billId, String paymentId) {
        // A failed bill id shows error1 and stops, so the payment id is never checked.
        if (!validateCheckDigit(billId, false)) {
            Toast.makeText(context, context.getString(R.string.activity_pay_bill_error1), Toast.LENGTH_LONG).show();
            return false;
        }
        // Both payment-id failures share the error3 message, so the user cannot tell which of the
        // two tests failed.
        if (!validateCheckDigit(paymentId, true) || !validateCheckDigit(billId + removeLeadingZeros(paymentId), false)) {
            Toast.makeText(context, context.getString(R.string.activity_pay_bill_error3), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Builds a display name from the manufacturer and model, capitalizing words: Google with model
     * Pixel 7 gives Google Pixel 7. A model that already starts with the manufacturer is used
     * alone so the brand is not repeated.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalizeWords(model);
        } else if (manufacturer.equalsIgnoreCase("HTC")) {
            return "unknown " + model;
        }
        return capitalizeWords(manufacturer) + " " + model;
    }

    /**
     * Enables and builds the view's drawing cache and returns that cache's bitmap, which belongs
     * to the view and can be replaced when the cache is rebuilt.
     */
    public static Bitmap getViewBitmap(ImageView iv) {
        iv.setDrawingCacheEnabled(true);
        iv.buildDrawingCache();
        return iv.getDrawingCache();
    }

    /**
     * Like createLoadingDialog but with any layout and cancelable by the user.
     */
    public static Dialog createDialog(Activity activity, int layout) {
        View promptView = LayoutInflater.from(activity).inflate(layout, null);
        Dialog d = new Dialog(activity, R.style.MyTransparentDialogTheme);
        d.setContentView(promptView);
        d.setCancelable(true);
        return d;
    }

    /**
     * Inserts thousands separators: 1234567 becomes 1,234,567 and a negative -1234 becomes 1,234-.
     * Empty or null input returns an empty string, and values of three digits or fewer come back
     * unchanged.
     */
    public static String formatWithCommas(String amount) {
        if (TextUtils.isEmpty(amount)) return "";
        String trimmed = amount.trim();
        // Non-integer text, such as a decimal amount, makes Long.valueOf throw
        // NumberFormatException to the caller.
        boolean negative = Long.valueOf(amount) < 0L;
        // the sign is skipped here and appended after the digits
        String digits = trimmed.substring(negative ? 1 : 0);
        if (digits.length() <= 3) return digits;
        String result = digits;
        // (length - 1) / 3 commas are needed, 2 for 7 digits. Positions are taken from the
        // original digits: for 1234567 they are 4 then 1, working from right to left so the
        // earlier insertion does not shift the later one.
        for (int i = 0; i < (digits.length() - 1) / 3; i++) {
            int position = digits.length() - 3 - i * 3;
            result = result.substring(0, position) + "," + result.substring(position);
        }
        return result + (negative ? "-" : "");
    }

    /**
     * Fetches the advertising id on an AsyncTask background thread and stores it in advertisingId;
     * nothing is returned to the caller, who must read the field after the task has run.
     */
    public static void fetchAdvertisingId() {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {

                AdvertisingIdClient.Info idInfo = null;
                try {
                    idInfo = AdvertisingIdClient.getAdvertisingIdInfo(AppContext.getContext());
                } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | IOException e1) {
                    e1.printStackTrace();
                }

                String advertId = "";

                try {
                    // If the Play Services lookup failed, idInfo is null and this throws, so
                    // advertId stays an empty string.
                    advertId = idInfo.getId();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // Written from the background thread; a null id from Play Services is stored as
                // null here.
                advertisingId = advertId;

                // The task result substitutes "-" for a null id, but onPostExecute ignores it, so
                // only advertisingId carries the outcome.
                return advertId == null ? "-" : advertId;
            }

            @Override
            protected void onPostExecute(String advertId) {
            }
        }.execute();
    }

    /**
     * Sends the phone number to the check-version endpoint. On success it opens the update screen
     * whenever both the server's latest version and the local version name are non-empty; no
     * version comparison happens here.
     */
    public static void checkAppVersion(String versionName, Runnable retryAction, String phoneNumber) {
        GenericRequestModel<CheckVersionCommandParam> requestModel = new GenericRequestModel<>(new CheckVersionCommandParam(phoneNumber));
        new ApiClient<CheckVersionModel.CheckVersionResponse>().send(new RequestCallback<CheckVersionModel.CheckVersionResponse>() {
            @Override
            public void onSuccess(CheckVersionModel.CheckVersionResponse response) {
                try {
                    // A null latest version throws from toString and is swallowed by the catch, so
                    // the update screen does not open.
                    if (TextUtils.isEmpty(response.getLatestVersion().toString()) || TextUtils.isEmpty(versionName))
                        return;
                    Intent i = new Intent(SekehUtils.getAppContext(), UpdateVersionActivity.class);
                    // NEW_TASK is needed because the screen is started from the application
                    // context, not from an activity.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("data", response);
                    SekehUtils.getAppContext().startActivity(i);

                } catch (Exception ignored) {
                }
            }

            @Override
            public void onError(ExceptionModel error) {
                // Only error code 514 runs the retry action; all other failures are dropped
                // silently.
                if (error.code != 1002) {
                    if (error.code == 514) {
                        if (retryAction != null)
                            retryAction.run();
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        }, requestModel, CheckVersionModel.CheckVersionResponse.class, ServiceEndpoint.CheckVersion.getValue());
    }

    /**
     * Expands a short duration such as 3d into the number plus the unit's action text taken from
     * DurationUnit. The whole result is lowercased and every occurrence of the unit letter is
     * replaced, not just the last one; an unknown unit returns an empty string.
     */
    public static String replaceTransactionType(String durationAction, String duration) {
        // With no explicit unit, the last character becomes the unit, so 12h uses h. An empty
        // durationAction then throws.
        if (duration.equals(""))
            duration = String.valueOf(durationAction.charAt(durationAction.length() - 1));

        // Example: for 3D with unit d, the lowercased 3d becomes 3 followed by a space and
        // DurationUnit.d's action text.
        if (duration.toLowerCase().equals(DurationUnit.h.name()))
            return durationAction.toLowerCase().replace(duration.toLowerCase(), " " + DurationUnit.h.getAction());
        else if (duration.toLowerCase().equals(DurationUnit.d.name()))
            return durationAction.toLowerCase().replace(duration.toLowerCase(), " " + DurationUnit.d.getAction());
        else if (duration.toLowerCase().equals(DurationUnit.w.name()))
            return durationAction.toLowerCase().replace(duration.toLowerCase(), " " + DurationUnit.w.getAction());
        else if (duration.toLowerCase().equals(DurationUnit.m.name()))
            return durationAction.toLowerCase().replace(duration.toLowerCase(), " " + DurationUnit.m.getAction());
        else if (duration.toLowerCase().equals(DurationUnit.y.name()))
            return durationAction.toLowerCase().replace(duration.toLowerCase(), " " + DurationUnit.y.getAction());
        else
            return "";
    }

    /**
     * Sends the device-info model built by UpdateDeviceInfoModel and ignores every callback, so
     * failures are silent; updatesDisabled turns the call off entirely.
     */
    public static void updateDeviceInfo() {
        if (updatesDisabled) {
            return;
        }
        UpdateDeviceInfoModel model = new UpdateDeviceInfoModel();
        new ApiCaller<>().updateDeviceInfo(new ApiCallback() {
            @Override
            public void onFailed(ExceptionModel exception, Object... args) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object result) {
            }
        }, model.request);
    }

    public static String getLanguageCode() {
        return "fa";
    }

    /**
     * Overload that reports progress 0.0 to the listener on success only; a failure leaves the
     * listener without any callback.
     */
    public static void updateDeviceInfo(ProgressTracker.Listener listener) {
        if (updatesDisabled) {
            return;
        }
        UpdateDeviceInfoModel model = new UpdateDeviceInfoModel();
        new ApiCaller<>().updateDeviceInfo(new ApiCallback() {
            @Override
            public void onFailed(ExceptionModel exception, Object... args) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(Object result) {
                // The listener is called from the success callback, on whatever thread ApiCaller
                // delivers it.
                listener.onProgress(0.0F);
            }
        }, model.request);
    }

    /**
     * Applies the Arabic-to-Persian replacements; unlike normalizeArabicCharacters, a null input
     * returns null because the matcher throws and the catch returns null.
     */
    public static String normalizePersianText(String input) {
        try {
            for (Map.Entry<Pattern, String> curEntry : arabicToPersianMap.entrySet()) {
                Pattern pattern = curEntry.getKey();
                String replacement = curEntry.getValue();
                input = pattern.matcher(input).replaceAll(replacement);
            }
            return input;
        } catch (NullPointerException e) {
            return null;
        }
    }

    /**
     * Uppercases the first letter after the start and after every whitespace run: hello world
     * becomes Hello World. Non-letters do not consume the flag, so 1abc becomes 1Abc; null or
     * empty input is returned as is.
     */
    private static String capitalizeWords(String m) {

        if (TextUtils.isEmpty(m)) return m;

        char[] arr = m.toCharArray();
        boolean capitalizeNext = true;

        String phrase = "";
        for (char c : arr) {
            // The continue skips the append below, since the uppercased character has already been
            // added.
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }

        return phrase;
    }

    /**
     * Lists every phone number stored for the picked contact, reading the contact id from the last
     * path segment of the contact URI. Any failure, such as a null URI or null cursor, is logged
     * and returns what was collected so far, possibly an empty list.
     */
    public static List<String> getContactPhoneNumbers(Uri contactData, ContentResolver cr) {
        String id;
        Cursor phone = null;
        List<String> phoneNumbers = new ArrayList<>();
        try {
            Objects.requireNonNull(contactData);
            // The last path segment is taken as the contact id and matched against CONTACT_ID in
            // the phone data table.
            id = contactData.getLastPathSegment();
            phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{id}, null);
            Objects.requireNonNull(phone);
            // A missing column would give -1 here, and getString then throws, ending the loop
            // through the catch.
            int phoneIdx = phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            if (phone.moveToFirst()) {
                while (!phone.isAfterLast()) {
                    String number = phone.getString(phoneIdx);
                    phoneNumbers.add(number);
                    phone.moveToNext();
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        } finally {
            // The cursor is always closed here, including when an exception ended the loop early.
            if (phone != null)
                phone.close();
        }
        return phoneNumbers;
    }

    /**
     * Checks whether a text number lies within a range of text numbers
     *
     * @param checkFromValueRange string text number will be range validated
     * @param startValueRange     range start text number
     * @param endValueRange       range end text number
     * @return true or false
     */
    public static boolean isValueInRange(String startValueRange, String endValueRange, String checkFromValueRange) {
        try {
            if (TextUtils.isEmpty(checkFromValueRange)) return false;
            // Separators are stripped and the parts compared as whole integers, so 1402/06/15
            // becomes 14020615 and lies between 14020101 and 14021229. This only orders dates
            // correctly when all three use the same zero-padded widths; any parse failure returns
            // false.
            int startRange_int = Integer.parseInt(startValueRange.replace("/", "").replace("-", "").trim());
            int endRange_int = Integer.parseInt(endValueRange.replace("/", "").replace("-", "").trim());
            int currentRange_int = Integer.parseInt(checkFromValueRange.replace("/", "").replace("-", "").trim());
            return startRange_int <= currentRange_int && currentRange_int <= endRange_int;
        } catch (Exception ignored) {
            return false;
        }
    }

    public static String getPlatformName() {
        return "ANDROID";
    }

    /**
     * Returns true only if, after spaces are removed, every character is an ASCII letter A to Z or
     * a to z. Digits and punctuation count as non-Latin, so abc1 fails, and empty or all-space
     * text passes; null input throws.
     */
    public static boolean isLatinOnly(String text) {
        text = text.trim().replaceAll(" ", "");
        int non_english_text = 0;
        for (int i = 0; i < text.length(); i++) {
            int character_value = text.codePointAt(i);
            if ((!(character_value >= 65) || !(character_value <= 90))    /* A-Z */
                    && (!(character_value >= 97) || !(character_value <= 122)))   /* a-z */

                non_english_text++;
        }

        return non_english_text <= 0;
    }

    /**
     * Drops everything from the first dot on: 12.50 becomes 12 and .5 becomes an empty string.
     * Commas are left alone, and null input throws.
     */
    public static String removeDecimalPart(String mValue) {
        String value = "";
        if (mValue.contains(".")) {
            value += mValue.subSequence(0, mValue.indexOf("."));
        } else {
            value = mValue;
        }
        return value;
    }

    /**
     * Mod-11 check used for bill and payment ids: digits left of the check digit are weighted 2,
     * 3, 4, 5, 6, 7 from the right and the cycle repeats. For 12343 the sum is 4×2 + 3×3 + 2×4 +
     * 1×5 = 30, 30 mod 11 is 8, so the check digit must be 11 - 8 = 3, which it is.
     */
    public static Boolean validateCheckDigit(String Number, Boolean isWithTwoDigitCheckNumber) {
        try {
            boolean validDigit = true;
            // In two-digit mode the check digit is the second-to-last character, and the final
            // character is left out of the sum entirely, so 123437 verifies exactly like 12343.
            int ctrlCheckNumberPosition = 1;
            if (isWithTwoDigitCheckNumber)
                ctrlCheckNumberPosition++;
            int sum = 0;
            // The index counts from the digit just left of the check position toward the front, so
            // the weights restart at 2 every six digits.
            for (int i = 0; i < Number.length() - ctrlCheckNumberPosition; i++) {
                switch (i % 6) {
                    case 0:
                        sum += Integer.parseInt(Number.charAt(Number.length() - (i + ctrlCheckNumberPosition + 1)) + "") * 2;
                        break;
                    case 1:
                        sum += Integer.parseInt(Number.charAt(Number.length() - (i + ctrlCheckNumberPosition + 1)) + "") * 3;
                        break;
                    case 2:
                        sum += Integer.parseInt(Number.charAt(Number.length() - (i + ctrlCheckNumberPosition + 1)) + "") * 4;
                        break;
                    case 3:
                        sum += Integer.parseInt(Number.charAt(Number.length() - (i + ctrlCheckNumberPosition + 1)) + "") * 5;
                        break;
                    case 4:
                        sum += Integer.parseInt(Number.charAt(Number.length() - (i + ctrlCheckNumberPosition + 1)) + "") * 6;
                        break;
                    case 5:
                        sum += Integer.parseInt(Number.charAt(Number.length() - (i + ctrlCheckNumberPosition + 1)) + "") * 7;
                        break;
                }

            }
            // Remainders 0 and 1 both require a check digit of 0, since 11 minus them would be 11
            // or 10, which no single digit can hold.
            if ((sum % 11 == 1) || (sum % 11 == 0)) {
                if (isWithTwoDigitCheckNumber) {
                    validDigit = Integer.parseInt(Number.charAt(Number.length() - 2) + "") == 0;
                } else {
                    validDigit = Integer.parseInt(Number.charAt(Number.length() - 1) + "") == 0;
                }
            } else {
                if (isWithTwoDigitCheckNumber) {
                    // Remainders 2 to 10 require the check digit 11 - remainder, from 9 down to 1.
                    // Any non-digit or a too-short string throws and returns false.
                    validDigit = Integer.parseInt(Number.charAt(Number.length() - 2) + "") == 11 - (sum % 11);
                } else {
                    validDigit = Integer.parseInt(Number.charAt(Number.length() - 1) + "") == 11 - (sum % 11);
                }
            }

            return validDigit;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Converts a slash-separated Gregorian date into a Persian year/MM/DD string with zero-padded
     * month and day.
     */
    public static String convertToPersianDate(String date) {
        if (date == null || date.equals("")) return "";
        Date dateObject = null;
        // A four-digit year parses literally under yy; an unparseable string leaves dateObject
        // null.
        DateFormat frm = new SimpleDateFormat("yy/MM/dd");
        try {
            dateObject = frm.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Locale localTr = new Locale("en_US");
        PersianCalendar pC = new SekehUtils().new PersianCalendar();
        // A parse failure reaches here as null and throws a NullPointerException to the caller
        // instead of returning an empty string.
        PersianCalendar.setDate(pC, Objects.requireNonNull(dateObject));
        String dt = pC.year + "/"
                + String.format(localTr, "%02d", pC.month) +
                "/"
                + String.format(localTr, "%02d", pC.day) + "";
        return dt;
    }

    /**
     * Treats a card as masked when it holds either asterisk run, which covers the dashed and the
     * undashed masked display forms; null input throws.
     */
    public static boolean isMaskedCard(String car) {
        return car.contains("**-****") || car.contains("******");
    }

    /**
     * Reads the token stored by saveToken, or an empty string if none was saved.
     */
    public static String getToken(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("token", Context.MODE_PRIVATE);
        return sharedPref.getString("PL", "");
    }

    /**
     * Checks connectivity through NetworkUtil and lets its ValidationFailure reach the caller.
     */
    public static void initialize(Context context) throws ValidationFailure

    {
        new NetworkUtil(context).checkInternetConnection();
    }

    /**
     * Reads the value stored by saveCommite, or an empty string if none was saved.
     */
    public static String getCommite(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("commite", Context.MODE_PRIVATE);
        return sharedPref.getString("commite", "");
    }

    /**
     * Normalizes to the 09 form after removing dashes and spaces: +98 912 345 6789 and
     * 00989123456789 both become 09123456789. Any other start returns an empty string, and the
     * digits after the prefix are not validated.
     */
    @Deprecated
    public static String normalizePhoneNumber(String phone) {
        phone = phone.replace("-", "").replace(" ", "");
        if (phone.startsWith("0098"))
            phone = "0" + phone.substring(4);
        else if (phone.startsWith("+98"))
            phone = "0" + phone.substring(3);
        else if (phone.startsWith("09"))
            return phone;
        else
            return "";
        return phone;
    }

    /**
     * Strips leading zeros one per pass, for at most the original length: 00120 becomes 120 and
     * 000 becomes an empty string. Inner and trailing zeros stay.
     */
    public static String removeLeadingZeros(String billId) {
        for (int i = 0, s = billId.length(); i < s; i++) {
            if (billId.startsWith("0"))
                billId = billId.substring(1);
        }
        return billId;
    }

    /**
     * Returns true only when, after spaces are removed, every character lies in the Arabic block
     * or one of the two Arabic presentation-forms blocks; empty input passes and null throws.
     */
    public static boolean isNonArabicText(String text) {
        text = text.trim().replaceAll(" ", "");
        int non_arabic_text = 0;
        for (int i = 0; i < text.length(); i++) {
            int character_value = text.codePointAt(i);
            if ((!(character_value >= 0x0600) || !(character_value <= 0x06FF))
                    && (!(character_value >= 0xFB50) || !(character_value <= 0xFDFF))
                    && (!(character_value >= 0xFE70) || !(character_value <= 0xFEFF)))
                non_arabic_text++;
        }

        return non_arabic_text <= 0;
    }

    /**
     * Same lookup as getVersionName, but the fallback is "0"; saveLastVersion stores this value.
     */
    public static String getVersionNameOrZero(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * Ends the local session: clears cached resource bundles, removes all cookies, empties the
     * encrypted preferences, resets a set of saved values to 0 or empty, clears the commite value
     * and wipes every table of the app database.
     */
    public static void logout(AppCompatActivity activity) {
        ResourceBundle.clearCache();

        CookieManager cookieManager = CookieManager.getInstance();
        // Cookie removal runs asynchronously; its callback flushes the store so the removal
        // persists.
        cookieManager.removeAllCookies(SekehUtils::flushCookies);
        // Opens the same encrypted preference store by name and key so that clear() removes every
        // entry in it.
        EncryptedPreferences preferences = new EncryptedPreferences(AppContext.getContext(), "AppContext", "PREFERENCES_SECRET_KEY_PLACEHOLDER", true);
        preferences.clear();
        AppPreferences.setOldSendTransaction(getAppContext(), 0);
        AppPreferences.setOldTransaction(AppContext.getContext(), 0);
        AppPreferences.setIdHistory(AppContext.getContext(), 0L);
        AppPreferences.setGuideShowCheck(AppContext.getContext(), 0);
        AppPreferences.setInstallId(getAppContext(), "");
        AppPreferences.setPhoneNumber(AppContext.getContext(), "");
        AppPreferences.setMenu(AppContext.getContext(), "");
        AppPreferences.setCharity(AppContext.getContext(), "");
        AppPreferences.setSourceBank(AppContext.getContext(), "");
        AppPreferences.setCharge(AppContext.getContext(), "");
        AppPreferences.setAppSetting(AppContext.getContext(), "");
        AppPreferences.setFavorites(AppContext.getContext(), "");
        saveCommite("", activity);
        // clearAllTables wipes all local rows, so anything cached in the database is reloaded from
        // the server after the next login.
        AppDatabaseHolder.getDatabase().clearAllTables();
    }

    /**
     * Validates the bill and payment ids, builds a bill-payment request and opens the card-number
     * screen. The amount and a bill-type title are read from fixed positions in the joined
     * barcode; when that reading fails, a warning is shown but the screen still opens, with a null
     * title and no amount set.
     */
    public static void startBillPayment(AppCompatActivity activity, String billId, String paymentId, String cardNumber) {
        if (validateBillIds(activity, billId, paymentId)) {
            Intent intent = new Intent(activity, PaymentCardNumberActivity.class);
            BillPaymentModel model = new BillPaymentModel();
            model.additionalData.trnsactionType = TransactionType2.BILL_PAYMENT.name();
            model.additionalData.name = activity.getString(R.string.main_bill);
            BillCommandParams commandParams = model.request.commandParams;
            commandParams.billId = billId;
            commandParams.paymentId = paymentId;
            intent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), model);
            intent.putExtra(RequestParams.ParamKey.CARD_NUMBER.toString(), cardNumber);
            // "result" holds the joined barcode and is put again further down with the same value.
            intent.putExtra("result", billId + paymentId);
            String barcode = billId + paymentId;
            String billTitle = null;
            try {
                // the amount is read from the combined barcode digits, in thousands
                StringBuilder amountBuilder = new StringBuilder(removeLeadingZeros(barcode.substring(13, 21)) + "000");
                // Inserts commas every three digits from the right: 1250000 becomes 1250,000 and
                // then 1,250,000, and the loop stops once three or fewer digits remain.
                for (int length = amountBuilder.length(); length > 3; length -= 3) {
                    amountBuilder.insert(length - 3, ",");
                }
                String formattedAmount = amountBuilder.toString();
                // The commas are stripped again right away, so the stored amount is the plain
                // number, for example 1250000.
                model.request.commandParams.amount = Long.valueOf(FormatUtils.removeCommas(formattedAmount));
                // Character 11 of the joined barcode picks the bill-type title; 7 and any other
                // character fall to the generic other-bill title.
                switch (barcode.charAt(11)) {
                    case '1':
                        billTitle = activity.getString(R.string.activity_barcode_result_1);
                        break;
                    case '2':
                        billTitle = activity.getString(R.string.activity_barcode_result_2);
                        break;
                    case '3':
                        billTitle = activity.getString(R.string.activity_barcode_result_3);
                        break;
                    case '4':
                        billTitle = activity.getString(R.string.activity_barcode_result_4);
                        break;
                    case '5':
                        billTitle = activity.getString(R.string.activity_barcode_result_5);
                        break;
                    case '6':
                        billTitle = activity.getString(R.string.activity_barcode_result_6);
                        break;
                    case '8':
                        billTitle = activity.getString(R.string.activity_barcode_result_8);
                        break;
                    case '9':
                        billTitle = activity.getString(R.string.activity_barcode_result_9);
                        break;
                    default:
                        billTitle = activity.getString(R.string.activity_barcode_result_other);
                        break;
                }
            } catch (Exception e) {
                // A barcode shorter than 21 characters or a non-numeric amount lands here; the
                // screen still opens afterward with billTitle null.
                new BpSnackBar(activity).showBpSnackbarWarning(activity.getString(R.string.barcode_erorr));
            }
            // The extras are put again after the title is known so that the final intent carries
            // the title and the model with its updated name.
            intent.putExtra("result", billId + paymentId);
            intent.putExtra("code", TransactionType2.BILL_PAYMENT);
            intent.putExtra("billTitle", billTitle);
            model.additionalData.name = billTitle;
            intent.putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), model);
            activity.startActivity(intent);
        }
    }

    /**
     * Lighter session reset than logout: it clears resource bundles, some saved values and all
     * database tables, but leaves cookies, the encrypted preferences, favorites and the app
     * setting untouched.
     */
    public static void clearSessionData() {
        ResourceBundle.clearCache();
        AppPreferences.setGuideShowCheck(AppContext.getContext(), 0);
        AppPreferences.setGuideShowCheck(AppContext.getContext(), 0);
        AppPreferences.setInstallId(getAppContext(), "");
        AppPreferences.setPhoneNumber(AppContext.getContext(), "");
        AppPreferences.setMenu(AppContext.getContext(), "");
        AppPreferences.setCharity(AppContext.getContext(), "");
        AppPreferences.setSourceBank(AppContext.getContext(), "");
        AppPreferences.setCharge(AppContext.getContext(), "");
        AppDatabaseHolder.getDatabase().clearAllTables();
    }

    /**
     * Reports an update whenever the configured latest version differs from the installed version
     * name as text, including when the installed one is newer; missing config or version info
     * counts as no update.
     */
    public static boolean isUpdateAvailable(Context context) {
        boolean isLatest;
        try {
            isLatest = new AppStorage(context).getConfig().versionInfo.getLatestVersion().equals(getVersionName(context));
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
        return !isLatest;
    }

    /**
     * Empties the cached menu, favorites, charity, source-bank and charge preferences only; the
     * session and the database are not touched.
     */
    public static void clearAppCache() {
        AppPreferences.setCharity(AppContext.getContext(), "");
        AppPreferences.setSourceBank(AppContext.getContext(), "");
        AppPreferences.setCharge(AppContext.getContext(), "");
        AppPreferences.setMenu(AppContext.getContext(), "");
        AppPreferences.setFavorites(AppContext.getContext(), "");
    }

    /**
     * Hides the soft keyboard using the window token of whichever view currently has focus in the
     * activity.
     */
    public static void hideKeyboard(Activity activity, View view) {
        // Check if no view has focus:
        View viewt = activity.getCurrentFocus();
        if (viewt != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // requireNonNull throws if the input-method service is unavailable.
            Objects.requireNonNull(inputManager).hideSoftInputFromWindow(viewt.getWindowToken(), 0);
        }
    }

    /**
     * Animates the view's width from its current measured width to toWidth with a decelerating
     * curve and runs whenFinished at the end. It returns the starting width, which is 0 if the
     * view has not been laid out yet.
     */
    public static int animateViewWidth2(View layout, int animationTime, int toWidth, Runnable whenFinished) {
        int fromWidth = layout.getWidth();
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(fromWidth, toWidth);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        // Each frame writes the value into the layout params and requests layout, going through
        // applyAnimatedWidth.
        valueAnimator.addUpdateListener(animation -> applyAnimatedWidth(layout, animation)

        );
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(animationTime);
        valueAnimator.start();
        // The end listener is attached right after start(); start() does not end the animation
        // within the same call, so the listener is in place before onAnimationEnd fires.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (whenFinished != null) {
                    whenFinished.run();
                }
            }
        });
        // The starting width lets a caller animate back later, for example animating from 200 to
        // 600 and then back to the returned 200.
        return fromWidth;
    }

    /**
     * Returns true if any single character is an ASCII letter, ASCII digit, underscore or Persian
     * digit, per persianLetterPattern.
     */
    private static boolean containsPersianLetter(String input) {
        for (int i = 0; i < Character.codePointCount(input, 0, input.length()); i++) {
            Matcher matcher = persianLetterPattern.matcher(input.charAt(i) + "");
            if (matcher.find()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares dot-separated versions part by part as integers and returns the first non-zero
     * comparison: 1.10 versus 1.9 is positive and 1.2 versus 1.2.0 is 0. A non-numeric part throws
     * NumberFormatException.
     */
    public static int compareVersions(String currentVersion, String siteVersion) {
        String[] currentVersions = currentVersion.split("\\.");
        String[] sideVersions = siteVersion.split("\\.");

        int length = Math.max(currentVersions.length, sideVersions.length);

        for (int i = 0; i < length; i++) {
            // A missing part counts as 0, so a shorter version equals a longer one whose extra
            // parts are all zero.
            Integer left = i < currentVersions.length ? Integer.parseInt(currentVersions[i]) : 0;
            Integer right = i < sideVersions.length ? Integer.parseInt(sideVersions[i]) : 0;
            int compare = left.compareTo(right);

            if (compare != 0) {
                return compare;
            }
        }

        return 0;
    }

    /**
     * Only ConnectionResult.SUCCESS counts; services that are present but need an update or are
     * disabled report false.
     */
    public static boolean isGooglePlayAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * Decodes the image file, re-encodes it as JPEG at quality 100 and returns single-line Base64;
     * an unreadable path or any other failure returns an empty string.
     */
    public static String encodeImageToBase64(String filePath) {
        try {
            // decodeFile returns null for a missing or undecodable file, which makes compress
            // throw into the catch.
            Bitmap imagebm = BitmapFactory.decodeFile(filePath);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            imagebm.compress(Bitmap.CompressFormat.JPEG, 100, baos);

            // encode image to base64 string
            byte[] imageBytes = baos.toByteArray();
            // NO_WRAP keeps the output on one line with no line breaks inserted.
            String imageString = Base64.encodeToString(imageBytes, Base64.NO_WRAP);
            return imageString;
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * Reads the harim flag from config; missing config means enabled.
     */
    public static boolean isHarimEnabled() {
        try {
            return config != null ? config.harimEnabled : true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Dispatches a menu target code to its screen with the extras that screen expects; codes with
     * no case open the feature bottom sheet instead. Most destinations use context, and activity
     * is used only for the bottom sheet. A null target throws from the string switch.
     */
    public void navigateToMenu(AppCompatActivity activity, GetMenusModel.Menu menu, Context context, Message message) {
        // One bundle serves every case, and only the cases that fill it pass it on.
        Bundle bundle = new Bundle();
        switch (menu.target) {
            case "MERCHANT_MAINTENANCE_RATING":
                openActivity(context, RateToPatronActivity.class);
                return;
            case "ISFAHAN_TICKETS":
                // Many destinations receive the menu title under "title", so the shown screen
                // title comes from the menu data.
                openActivityWithExtra(context, IsfahanTicketActivity.class, "title", menu.title);
                return;
            case "CAR_FINES_BILL_INQUIRY":
                openActivityWithCode(context, CarPenaltyInfoActivity.class, TransactionType2.CAR_BILL_PAYMENT);
                return;
            case "BILL_PAYMENT":
                // BILL_PAYMENT and MOBILE_BILL_PAYMENT open the same screen and differ only in the
                // "controller" extra, bill versus mobile.
                openActivityWithCodeAndExtra(context, PayBillActivity.class, TransactionType2.MOBILE_BILL_PAYMENT, "controller", "bill");
                return;
            case "WATER_BILL_INQUIRY":
                openActivity(context, WaterBillActivity.class);
                return;
            case "MERCHANT_MISSING_DECLARATION":
                openActivityWithExtra(context, MissingDeclarationActivity.class, "title", menu.title);
                return;
            case "ADVANCED_CAR_FINE_BILL_INQUIRY":
                openActivityWithCode(context, FineInquiryActivity.class, TransactionType2.CAR_BILL_PAYMENT);
                return;
            case "INSURANCE_WEBIME_FIRE":
                openActivityWithCodeAndExtra(context, FireInsuranceActivity.class, TransactionType2.INSURANCE_PAYMENT, "title", menu.title);
                return;
            case "INSURANCE_WEBIME_LIFE":
                openActivityWithCodeAndExtra(context, LifeInsuranceActivity.class, TransactionType2.INSURANCE_PAYMENT, "title", menu.title);
                return;
            case "ELECTRICITY_BILL_INQUIRY":
                openActivity(context, ElectricityBillActivity.class);
                return;
            case "INSURANCE_WEBIME_TRAVEL":
                openActivityWithCodeAndExtra(context, TravelInshuranceActivity.class, TransactionType2.INSURANCE_PAYMENT, "title", menu.title);
                return;
            case "USER_CREDIT_SCORE":
                openActivityWithCode(context, CreditSelectServiceActivity.class, TransactionType2.VALIDATION_PAYMENT);
                return;
            case "FUEL_INVOICE":
                openActivity(context, FuelCreditInquiryActivity.class);
                return;
            case "INSURANCE_WEBIME_THIRD_PERSON":
                openActivityWithCodeAndExtra(context, CarInsuranceActivity.class, TransactionType2.INSURANCE_PAYMENT, "title", menu.title);
                return;
            case "TAXI_QR_PAYMENT":
                openActivityWithExtra(context, SepidTaxiManualTerminalInputActivity.class, "title", menu.title);
                return;
            case "MERCHANT_CHANGE_ACCOUNT":
                openActivityWithExtra(context, ChangeAccountActivity.class, "title", menu.title);
                return;
            case "ECHEQUE_TRANSFER_INQUIRY":
                // E-cheque inquiries receive the whole menu object plus its title in a bundle.
                bundle.putSerializable("menu", menu);
                bundle.putSerializable("title", menu.title);
                openActivityWithExtras(context, QuavodexAssignedStateInquiryActivity.class, bundle);
                return;
            case "HIGHWAY_TOLL_V2":
                // The two highway-toll targets open the same plate screen, told apart by the
                // SERVICE_VERSION extra, v2 here and v1 below.
                openActivityWithExtra(context, PlaqueActivity.class, RequestParams.ParamKey.SERVICE_VERSION.name(), "v2");
                return;
            case "POLICE_BILL_PAYMENT":
                openActivity(context, PayBillPenaltyActivity.class);
                return;
            case "CARD_INVOICE":
                openActivityWithCode(context, LatestTransactionActivity.class, TransactionType2.CARD_INVOICE_TRANSACTION);
                return;
            case "TARA_EWALLET":
                // The wallet's splash screen is shown until AppStorage's splash flag is set; after
                // that the home screen opens directly.
                openActivityWithExtra(context, !new AppStorage(getAppContext()).isSplashFlag() ? TaraSplashActivity.class : TaraHomeActivity.class, "title", menu.title);
                return;
            case "INTERNET_PACKAGE_RIGHTEL":
                // Each operator gets its own numeric id, 6, 7, 1 or 2 across the four
                // internet-package cases, together with a display label and the INTERNET charge
                // type.
                bundle.putInt("id", 6);
                bundle.putString(RequestParams.ParamKey.OPERATORDATA.name(), "\u0631\u0627\u06cc\u062a\u0644");
                bundle.putSerializable(RequestParams.ParamKey.CHARGE_TYPE.name(), ChargeTypeCode.INTERNET);
                openActivityWithCodeAndExtras(context, InternetPackagesActivity.class, TransactionType2.INTERNET_PACKET_TOP_UP, bundle);
                return;
            case "MERCHANT_SCORE":
                openActivityWithExtra(context, LormeBexCampaignStartActivity.class, "title", menu.title);
                return;
            case "MERCHANT_FEEDBACK":
            case "LOTTERY":
            case "ETF_PAYMENT":
                // These three targets are deliberate no-ops: they return without opening anything
                // and without the feature bottom sheet.
                return;
            case "INTERNET_PACKAGE_SHATEL":
                bundle.putInt("id", 7);
                bundle.putString(RequestParams.ParamKey.OPERATORDATA.name(), "\u0634\u0627\u062a\u0644 \u0645\u0648\u0628\u0627\u06cc\u0644");
                bundle.putSerializable(RequestParams.ParamKey.CHARGE_TYPE.name(), ChargeTypeCode.INTERNET);
                openActivityWithCodeAndExtras(context, InternetPackagesActivity.class, TransactionType2.INTERNET_PACKET_TOP_UP, bundle);
                return;
            case "DIRECT_PAYMENT":
                openActivityWithCode(context, ShoppingActivity.class, TransactionType2.SHOP_PAYMENT);
                return;
            case "MUNICIPALITY_FINE":
                openActivityWithExtra(context, InquiryEstateActivity.class, "title", menu.title);
                return;
            case "MERCHANT_REGISTRATION":
            // Both merchant targets open the same registration screen with no extras.
            case "MERCHANT":
                openActivity(context, MerchantRegisterActivity.class);
                return;
            case "TRAFFIC_PLAN":
                openActivityWithExtra(context, SelectCarActivity.class, RequestParams.ParamKey.SERVICE_VERSION.name(), "v1");
                return;
            case "ECHEQUE_INQUIRY_CHECK_OWNER_CREDIT":
                bundle.putSerializable("menu", menu);
                bundle.putSerializable("title", menu.title);
                openActivityWithExtras(context, QuavodexCreditInquiryActivity.class, bundle);
                return;
            case "MERCHANT_FIRE_INSURANCE_PAYMENT":
                bundle.putSerializable("menu", menu);
                bundle.putSerializable("title", menu.title);
                openActivityWithExtra(context, FireInsuranceInquiryActivity.class, "title", menu.title);
                return;
            case "SNAPP_CHARGE":
                openActivityWithCode(context, ActivitySnap.class, TransactionType2.CHARGE_SNAPP);
                return;
            case "DATA_NETWORK":
                openActivityWithCode(context, SharjGroupActivity.class, TransactionType2.INTERNET_PACKET_TOP_UP);
                return;
            case "TRAIN_BOOKING_SERVICE":
                openActivityWithCode(context, BuyTrainTickets.class, TransactionType2.RAJA_PAYMENT);
                return;
            case "MERCHANT_INSURANCE_LIST":
                openActivityWithExtra(context, AsemaneMaHistoryActivity.class, "title", menu.title);
                return;
            case "MERCHANT_RELOCATION_REQUEST":
                openActivity(context, RelocateActivity.class);
                return;
            case "AIRPLANE_TICKET_DOMESTIC":
                openActivityWithCodeAndExtra(context, TripInfoActivity.class, TransactionType2.AIRPLANE_DOMESTIC, RequestParams.ParamKey.ZONE.name(), FlightScope.DOMESTIC.name());
                return;
            case "MERCHANT_STATEMENTS":
                openActivity(context, MerchantHistoryActivity.class);
                return;
            case "MERCHANT_INTERNET":
                openActivityWithCode(context, MerchantInternetActivity.class, TransactionType2.INTERNET_PACKET_TOP_UP);
                return;
            case "MOBILE_BILL_INQUIRY":
                openActivity(context, MobileBillActivity.class);
                return;
            case "ZALTANO_CARD_TRANSFER":
                openActivityWithCode(context, MixedSelectCardActivity.class, TransactionType2.CARD_TRANSFER);
                return;
            case "SSO_FEE_PAYMENT":
                openActivityWithCode(context, SsoActivity.class, TransactionType2.SSO_PAYMENT);
                return;
            case "ECHEQUE_REGISTER":
                bundle.putSerializable("menu", menu);
                bundle.putString("title", menu.title);
                // The three main e-cheque actions also pass the fixed explanatory text from
                // getEchequeMessage under "comment".
                bundle.putString("comment", getEchequeMessage(menu.target));
                openActivityWithExtras(context, QuavodexRegisterChequeInquiryActivity.class, bundle);
                return;
            case "MOBILE_QR_PAYMENT":
                // Passes isQrPayment = true along with the QR transaction type.
                openActivityWithCodeAndFlag(context, MobileQrPaymentActivity.class, TransactionType2.MOBILE_QR_PAYMENT, "isQrPayment", true);
                return;
            case "AIRPLANE_TICKET_INTERNATIONAL":
                openActivityWithCodeAndExtra(context, TripInfoActivity.class, TransactionType2.AIRPLANE_INTERNATIONAL, RequestParams.ParamKey.ZONE.name(), FlightScope.INTERNATIONAL.name());
                return;
            case "MERCHANT_CANCEL_MERCHANT":
                openActivityWithExtra(context, CancelMerchantServiceActivity.class, "title", menu.title);
                return;
            case "ECHEQUE_CONFIRMATION":
                bundle.putSerializable("menu", menu);
                bundle.putSerializable("title", menu.title);
                bundle.putString("comment", getEchequeMessage(menu.target));
                openActivityWithExtras(context, QuavodexReceiveInquiryActivity.class, bundle);
                return;
            case "ETF_PAYMENT_OFFLINE":
                openActivityWithExtra(context, OfflineInfoActivity.class, "title", menu.title);
                return;
            case "TEL_BILL_INQUIRY":
                openActivity(context, TelephoneBillActivity.class);
                return;
            case "MERCHANT_CHANGE_ACCOUNT_NUMBER": {
                // Braces scope callerBundle to this case, so the later cases can declare their own
                // variable of the same name.
                Bundle callerBundle = new Bundle();
                callerBundle.putString("title", menu.title);
                callerBundle.putString(RequestParams.ParamKey.CALLER.name(), "MERCHANT_CHANGE_ACCOUNT_NUMBER");
                openActivityWithExtras(context, MerchantMerchantListActivity.class, callerBundle);
                return;
            }
            case "BUY_MERCHANT_INSURANCE":
                openActivityWithExtra(context, AsemaneMaHomeActivity.class, "title", menu.title);
                return;
            case "PELROREX_WALLET": {
                Bundle callerBundle = new Bundle();
                callerBundle.putString("title", menu.title);
                callerBundle.putString(RequestParams.ParamKey.CALLER.name(), "PELROREX_WALLET");
                openActivityWithExtras(context, PelrorexMainActivity.class, callerBundle);
                return;
            }
            case "VEHICLE_ANNUAL_TAX":
                openActivity(context, YearlyInquiryActivity.class);
                return;
            case "LOAN_PAYMENT":
                openActivityWithCodeAndExtra(context, NumberContract.class, TransactionType2.LOAN_PAYMENT, "title", menu.title);
                return;
            case "INTERNET_PACKAGE_IRANCELL":
                bundle.putInt("id", 1);
                bundle.putString(RequestParams.ParamKey.OPERATORDATA.name(), "\u0627\u06cc\u0631\u0627\u0646\u0633\u0644");
                bundle.putSerializable(RequestParams.ParamKey.CHARGE_TYPE.name(), ChargeTypeCode.INTERNET);
                openActivityWithCodeAndExtras(context, InternetPackagesActivity.class, TransactionType2.INTERNET_PACKET_TOP_UP, bundle);
                return;
            case "CARD_BALANCE_V2":
                bundle.putSerializable("menu", menu);
                bundle.putString("title", menu.title);
                openActivityWithCodeAndExtras(context, StatmentInquiryActivity.class, TransactionType2.CARD_BALANCE, bundle);
                return;
            case "MERCHANT_LOAN_CALCULATOR":
                openActivity(context, MerchantCalcAccountActivity.class);
                return;
            case "CINEMA_TICKET":
                openActivity(context, CinemaTicketMainActivity.class);
                return;
            case "DIGITAL_SIGNATURE":
                openActivityWithExtra(context, RegisterActivity.class, "title", menu.title);
                return;
            case "EMDAD_SAYAR":
                openActivity(context, EmdadKhodroDescriptionActivity.class);
                return;
            case "ECHEQUE_RETURN_TRANSFER":
                bundle.putSerializable("menu", menu);
                bundle.putSerializable("title", menu.title);
                openActivityWithExtras(context, QuavodexReturnInquiryActivity.class, bundle);
                return;
            case "CREDIT_BALANCE":
                openActivityWithCodeAndExtra(context, StatmentInquiryActivity.class, TransactionType2.CREDIT_BALANCE, "title", menu.title);
                return;
            case "CARD_BALANCE":
                openActivityWithCodeAndExtra(context, StatmentInquiryActivity.class, TransactionType2.CARD_BALANCE, "title", menu.title);
                return;
            case "FOOTBALICA_CHARGE":
                openActivityWithCode(context, ActivityFootBallica.class, TransactionType2.CHARGE_FOOTBALICA);
                return;
            case "BUS_TICKET":
                openActivity(context, InfoActivity.class);
                return;
            case "MERCHANT_SPECIAL_REQUEST":
                openActivityWithExtra(context, SpecialServiceRequestActivity.class, "title", menu.title);
                return;
            case "METRO_TICKET_PAYMENT":
                openActivityWithExtra(context, SubwayTicketActivity.class, "title", menu.title);
                return;
            case "INSURANCE_SERVICES":
                openActivityWithCode(context, InshuranceActivity.class, TransactionType2.INSURANCE_PAYMENT);
                return;
            case "CREDIT_SCORE_INQUIRY":
                openActivityWithExtra(context, CreditInputPersonalDataActivity.class, "title", menu.title);
                return;
            case "RALNENIX_BILL_PAYMENT":
                openActivityWithExtra(context, RalneNixDeptActivity.class, "title", menu.title);
                return;
            case "MOBILE_BILL_PAYMENT":
                openActivityWithCodeAndExtra(context, PayBillActivity.class, TransactionType2.MOBILE_BILL_PAYMENT, "controller", "mobile");
                return;
            case "EDALAT_STOCK_SUBMISSION":
                openActivity(context, ShareRequestActivity.class);
                return;
            case "PLAQUE_CREDIT":
                // Fully qualified because another PlaqueActivity, from the highway-toll package,
                // is already imported under that simple name.
                openActivity(context, com.gallaren.sekeh.activities.traffic.elite.plaque.PlaqueActivity.class);
                return;
            case "SIM_TOPUP":
                openActivityWithCode(context, ActivityTopUp.class, TransactionType2.SIM_TOP_UP);
                return;
            case "GAS_BILL_INQUIRY":
                openActivity(context, GasBillActivity.class);
                return;
            case "TRAFFIC_PLAN_V2":
                openActivityWithExtra(context, SelectCarActivity.class, RequestParams.ParamKey.SERVICE_VERSION.name(), "v2");
                return;
            case "MERCHANT_REQUEST_MAINTENANCE":
                openActivityWithCode(context, ServiceRequestActivity.class, TransactionType2.REQUEST_MAINTENANCE);
                return;
            case "ECHEQUE_THIRD_PARTY_INQUIRY":
                bundle.putSerializable("menu", menu);
                bundle.putSerializable("title", menu.title);
                openActivityWithExtras(context, QuavodexThirdpartyInquiryActivity.class, bundle);
                return;
            case "INTERNET_PACKAGE_MCI":
                bundle.putInt("id", 2);
                bundle.putString(RequestParams.ParamKey.OPERATORDATA.name(), "\u0647\u0645\u0631\u0627\u0647 \u0627\u0648\u0644");
                bundle.putSerializable(RequestParams.ParamKey.CHARGE_TYPE.name(), ChargeTypeCode.INTERNET);
                openActivityWithCodeAndExtras(context, InternetPackagesActivity.class, TransactionType2.INTERNET_PACKET_TOP_UP, bundle);
                return;
            case "AIRPORT_CIP":
                openActivityWithExtra(context, CipMainActivity.class, "title", menu.title);
                return;
            case "KOSAR_INSURANCE":
                openActivityWithCode(context, InquiryActivity.class, TransactionType2.KOSAR_INSURANCE);
                return;
            case "STADIUM_TICKET":
                openActivity(context, GameListActivity.class);
                return;
            case "SERVICE_BILL_PAYMENT":
                openActivity(context, OtherBillActivity.class);
                return;
            case "CHARITY":
                openActivityWithCode(context, CharityMainActivity.class, TransactionType2.CHARITY_PAYMENT);
                return;
            case "ECHEQUE_TRANSFER":
                bundle.putSerializable("menu", menu);
                bundle.putString("title", menu.title);
                bundle.putString("comment", getEchequeMessage(menu.target));
                openActivityWithExtras(context, QuavodexTransferInquiryActivity.class, bundle);
                return;
            case "ETF_PAYMENT_ONLINE":
                // Fully qualified because an InfoActivity from the bus-ticket package is already
                // imported.
                openActivityWithExtra(context, com.gallaren.sekeh.activities.etf2.info.InfoActivity.class, "title", menu.title);
                return;
            case "FAVORITE_BILLS":
                openActivity(context, FavoriteBillsActivity.class);
                return;
            case "MERCHANT_REQUEST_PAPER_ROLL":
                openActivityWithCode(context, RollRequestActivity.class, TransactionType2.REQUEST_PAPER_ROLL);
                return;
            case "RAMADAN":
                openActivityWithCode(context, FetrieGroupActivity.class, TransactionType2.FETRIE_PAYMENT);
                return;
            case "BUSINESS_ACCOUNT_MANAGEMENT":
                // Fully qualified because the insurance InquiryActivity is already imported under
                // that simple name.
                openActivityWithExtra(context, com.gallaren.sekeh.activities.merchant.iban.inquiry.InquiryActivity.class, "title", menu.title);
                return;
            case "HIGHWAY_TOLL":
                openActivityWithExtra(context, PlaqueActivity.class, RequestParams.ParamKey.SERVICE_VERSION.name(), "v1");
                return;
            case "MERCHANT_CHANGE_ACCOUNT_INQUIRY": {
                Bundle callerBundle = new Bundle();
                callerBundle.putString("title", menu.title);
                callerBundle.putString(RequestParams.ParamKey.CALLER.name(), "MERCHANT_CHANGE_ACCOUNT_INQUIRY");
                openActivityWithExtras(context, MerchantMerchantListActivity.class, callerBundle);
                return;
            }
            case "SEKEH_VOUCHER":
                // The voucher flag is passed as the string "true", not as a boolean, so the
                // receiver must read a string extra.
                openActivityWithCodeAndExtra(context, CoinLuckGuidActivity.class, TransactionType2.SEKEH_VOUCHER, "SEKEH_VOUCHER", "true");
                return;
            case "INSURANCE_WEBIME_CANCER":
                openActivityWithCodeAndExtra(context, CancerInsurance1.class, TransactionType2.INSURANCE_PAYMENT, "title", menu.title);
                return;
            case "MONEY_TRANSFER":
                openActivityWithCode(context, SelectCardActivity.class, TransactionType2.CARD_TRANSFER);
                return;
            case "DONATION":
                // Donation and charity open the same screen and differ only in the transaction
                // type.
                openActivityWithCode(context, CharityMainActivity.class, TransactionType2.DONATION_PAYMENT);
                return;
            case "ECHEQUE_INQUIRY_CHECK":
                bundle.putSerializable("menu", menu);
                bundle.putSerializable("title", menu.title);
                openActivityWithExtras(context, QuavodexInquiryStateInquiryActivity.class, bundle);
                return;
            case "INSURANCE_WEBIME_HEALTH":
                openActivityWithCodeAndExtra(context, StartHealthActivity.class, TransactionType2.INSURANCE_PAYMENT, "title", menu.title);
                return;
            case "SEKEH_EVENTS":
                // With a message, the event id goes in as the EVENT_ID extra, converted to a
                // string; without one, the events list opens with no extras.
                if (message != null) {
                    openActivityWithExtra(context, LotteryEventsActivity.class, RequestParams.ParamKey.EVENT_ID.name(), String.valueOf(message.event));
                    return;
                }
                openActivity(context, LotteryEventsActivity.class);
                return;
            default:
                // Unmatched targets show the feature bottom sheet on the activity's fragment
                // manager.
                new FeatureBottomSheetDialogFragment(menu).show(activity.getSupportFragmentManager(), "");
                return;
        }
    }

    /**
     * Literal patterns that replace U+064A with U+06CC and U+0643 with U+06A9; both normalize
     * methods iterate over this map.
     */
    public static Map<Pattern, String> arabicToPersianMap;

    static {
        // LITERAL compilation makes each key match its character as plain text, with no regex
        // meaning.
        arabicToPersianMap = new HashMap<Pattern, String>();
        arabicToPersianMap.put(Pattern.compile("\u064A", Pattern.LITERAL), "\u06CC");
        arabicToPersianMap.put(Pattern.compile("\u0643", Pattern.LITERAL), "\u06A9");
    }


    /**
     * Ten literal patterns that turn ASCII digits 0 to 9 into code points U+06F0 to U+06F9; there
     * is no converting method for it in this class.
     */
    public static Map<Pattern, String> englishToPersianDigitsMap;

    static {
        englishToPersianDigitsMap = new HashMap<Pattern, String>();
        englishToPersianDigitsMap.put(Pattern.compile("0", Pattern.LITERAL), "\u06F0");
        englishToPersianDigitsMap.put(Pattern.compile("1", Pattern.LITERAL), "\u06F1");
        englishToPersianDigitsMap.put(Pattern.compile("2", Pattern.LITERAL), "\u06F2");
        englishToPersianDigitsMap.put(Pattern.compile("3", Pattern.LITERAL), "\u06F3");
        englishToPersianDigitsMap.put(Pattern.compile("4", Pattern.LITERAL), "\u06F4");
        englishToPersianDigitsMap.put(Pattern.compile("5", Pattern.LITERAL), "\u06F5");
        englishToPersianDigitsMap.put(Pattern.compile("6", Pattern.LITERAL), "\u06F6");
        englishToPersianDigitsMap.put(Pattern.compile("7", Pattern.LITERAL), "\u06F7");
        englishToPersianDigitsMap.put(Pattern.compile("8", Pattern.LITERAL), "\u06F8");
        englishToPersianDigitsMap.put(Pattern.compile("9", Pattern.LITERAL), "\u06F9");
    }

    /**
     * Reverse of englishToPersianDigitsMap, used by persianDigitsToEnglish; the keys never
     * overlap, so HashMap order does not matter.
     */
    public static Map<Pattern, String> persianToEnglishDigitsMap;

    static {
        persianToEnglishDigitsMap = new HashMap<Pattern, String>();
        persianToEnglishDigitsMap.put(Pattern.compile("\u06F0", Pattern.LITERAL), "0");
        persianToEnglishDigitsMap.put(Pattern.compile("\u06F1", Pattern.LITERAL), "1");
        persianToEnglishDigitsMap.put(Pattern.compile("\u06F2", Pattern.LITERAL), "2");
        persianToEnglishDigitsMap.put(Pattern.compile("\u06F3", Pattern.LITERAL), "3");
        persianToEnglishDigitsMap.put(Pattern.compile("\u06F4", Pattern.LITERAL), "4");
        persianToEnglishDigitsMap.put(Pattern.compile("\u06F5", Pattern.LITERAL), "5");
        persianToEnglishDigitsMap.put(Pattern.compile("\u06F6", Pattern.LITERAL), "6");
        persianToEnglishDigitsMap.put(Pattern.compile("\u06F7", Pattern.LITERAL), "7");
        persianToEnglishDigitsMap.put(Pattern.compile("\u06F8", Pattern.LITERAL), "8");
        persianToEnglishDigitsMap.put(Pattern.compile("\u06F9", Pattern.LITERAL), "9");
    }

    /**
     * Converts a Gregorian Date to Persian year, month and day using day-of-year arithmetic. The
     * first six months have 31 days and the next five 30, with month 12 filling the rest;
     * monthName and weekdayName hold display strings, and the fields change on every conversion.
     */
    private class PersianCalendar {
        public String weekdayName = "";
        public String monthName = "";

        /**
         * Filled by convertFromGregorian: month 1 to 12, day 1 to 31, year in the Persian
         * calendar.
         */
        int day;
        int month;
        int year;

        /**
         * Defaults to the current date, which is how getCurrentPersianDate gets today without any
         * argument.
         */
        public PersianCalendar() {
            Date dNow = new Date();
            convertFromGregorian(dNow);
        }

        /**
         * Re-runs the conversion on an existing instance; convertToPersianDate uses it to replace
         * the default current date.
         */
        static void setDate(PersianCalendar pC, Date dtObject) {
            pC.convertFromGregorian(dtObject);
        }

        /**
         * Computes the Gregorian day of the year and splits it at the Persian new year, which
         * falls on day 79 (80 in leap years before 1996). Days up to that point belong to months
         * 10 to 12 of the previous Persian year; later days are counted into months 1 to 9.
         */
        private void convertFromGregorian(Date date) {
            // The deprecated Date getters read the fields in the device's default time zone, so
            // the result follows local time rather than UTC.
            int gy = date.getYear() + 1900;
            int gm = date.getMonth() + 1;
            int gd = date.getDate();
            int dayOfWeek = date.getDay();
            // Days before each month start in a common and in a leap Gregorian year; index 4 (May)
            // gives 120 or 121.
            int[] daysBeforeMonth = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
            int[] daysBeforeMonthLeap = {0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335};
            // Leap years are taken as every year divisible by 4, so century exceptions are not
            // applied.
            int yearMod = gy % 4;
            int newYearDay = 79;
            int dayOfYear;

            if (yearMod != 0) {
                dayOfYear = daysBeforeMonth[gm - 1] + gd;
                // At or before the new year, the date falls in the last months of the previous
                // Persian year.
                if (dayOfYear <= 79) {
                    // Ten days are added, or eleven for years after 1996 that follow a leap year,
                    // to move the count onto the Persian 30-day months. Gregorian day 1 in a
                    // common year becomes 11, so month 10 and day 11.
                    dayOfYear += (gy > 1996 && yearMod == 1) ? 11 : 10;
                    if (dayOfYear % 30 != 0) {
                        // For counts that are not multiples of 30, month = count/30 + 10 and day =
                        // count%30; a count of 40 gives month 11, day 10.
                        month = dayOfYear / 30 + 10;
                        day = dayOfYear % 30;
                    } else {
                        // A multiple of 30 is the last day of the previous month: 60 gives month
                        // 11 (60/30 + 9), day 30.
                        month = dayOfYear / 30 + 9;
                        day = 30;
                    }
                    // Dates before the new year are 622 years behind the Gregorian year; after it
                    // the gap is 621.
                    gy -= 622;
                } else {
                    // After the new year the count restarts at 1 on the first day of month 1:
                    // Gregorian day 130 in a common year gives 51, which is month 2, day 20.
                    dayOfYear -= 79;
                    // Beyond 186 days (six months of 31 days) the count moves into the 30-day
                    // months: 187 becomes 1, month 7, day 1.
                    if (dayOfYear > 186) {
                        dayOfYear -= 186;
                        if (dayOfYear % 30 != 0) {
                            month = dayOfYear / 30 + 7;
                            day = dayOfYear % 30;
                        } else {
                            month = dayOfYear / 30 + 6;
                            day = 30;
                        }
                    } else if (dayOfYear % 31 == 0) {
                        // An exact multiple of 31 is the last day of a 31-day month: 62 gives
                        // month 2, day 31.
                        month = dayOfYear / 31;
                        day = 31;
                    } else {
                        month = dayOfYear / 31 + 1;
                        day = dayOfYear % 31;
                    }
                    // The Gregorian year minus 621 gives the Persian year for dates on or after
                    // the new year.
                    gy -= 621;
                }
            } else {
                // The same logic with the leap-year table; in a leap year, Gregorian day 80 (leap
                // table, March 20) is day 1 after the new year on day 79, so month 1, day 1.
                dayOfYear = daysBeforeMonthLeap[gm - 1] + gd;
                // For leap years before 1996 the new year falls one day later, on day 80.
                if (gy < 1996) {
                    newYearDay = 80;
                }
                if (dayOfYear <= newYearDay) {
                    dayOfYear += 10;
                    if (dayOfYear % 30 != 0) {
                        month = dayOfYear / 30 + 10;
                        day = dayOfYear % 30;
                    } else {
                        month = dayOfYear / 30 + 9;
                        day = 30;
                    }
                    gy -= 622;
                } else {
                    dayOfYear -= newYearDay;
                    if (dayOfYear > 186) {
                        dayOfYear -= 186;
                        if (dayOfYear % 30 != 0) {
                            month = dayOfYear / 30 + 7;
                            day = dayOfYear % 30;
                        } else {
                            month = dayOfYear / 30 + 6;
                            day = 30;
                        }
                    } else if (dayOfYear % 31 == 0) {
                        month = dayOfYear / 31;
                        day = 31;
                    } else {
                        month = dayOfYear / 31 + 1;
                        day = dayOfYear % 31;
                    }
                    gy -= 621;
                }
            }
            // Written after both branches, so year always matches the month and day just computed.
            year = gy;

            // Picks the display name for the month number just computed; a month outside 1 to 12
            // leaves the previous name in place.
            switch (this.month) {
                case 1:
                    this.monthName = "\u0641\u0631\u0648\u0631\u062f\u064a\u0646";
                    break;
                case 2:
                    this.monthName = "\u0627\u0631\u062f\u064a\u0628\u0647\u0634\u062a";
                    break;
                case 3:
                    this.monthName = "\u062e\u0631\u062f\u0627\u062f";
                    break;
                case 4:
                    this.monthName = "\u062a\u064a\u0631";
                    break;
                case 5:
                    this.monthName = "\u0645\u0631\u062f\u0627\u062f";
                    break;
                case 6:
                    this.monthName = "\u0634\u0647\u0631\u064a\u0648\u0631";
                    break;
                case 7:
                    this.monthName = "\u0645\u0647\u0631";
                    break;
                case 8:
                    this.monthName = "\u0622\u0628\u0627\u0646";
                    break;
                case 9:
                    this.monthName = "\u0622\u0630\u0631";
                    break;
                case 10:
                    this.monthName = "\u062f\u064a";
                    break;
                case 11:
                    this.monthName = "\u0628\u0647\u0645\u0646";
                    break;
                case 12:
                    this.monthName = "\u0627\u0633\u0641\u0646\u062f";
                    break;
            }
            // getDay() counts from 0 for Sunday, so each case picks the matching weekday display
            // string.
            switch (dayOfWeek) {
                case 0:
                    this.weekdayName = "\u064a\u06a9\u0634\u0646\u0628\u0647";
                    break;
                case 1:
                    this.weekdayName = "\u062f\u0648\u0634\u0646\u0628\u0647";
                    break;
                case 2:
                    this.weekdayName = "\u0633\u0647 \u0634\u0646\u0628\u0647";
                    break;
                case 3:
                    this.weekdayName = "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647";
                    break;
                case 4:
                    this.weekdayName = "\u067e\u0646\u062c \u0634\u0646\u0628\u0647";
                    break;
                case 5:
                    this.weekdayName = "\u062c\u0645\u0639\u0647";
                    break;
                case 6:
                    this.weekdayName = "\u0634\u0646\u0628\u0647";
                    break;
            }
        }
    }

    /**
     * Maps a bill-type digit to its title resource, the same digits startBillPayment checks at
     * barcode position 11. Unknown digits map to public_bill here, while startBillPayment uses a
     * different fallback title.
     */
    public static class BarcodeResources {
        @StringRes
        public static int getBarcodeResultId(char firstNumber) {
            switch (firstNumber) {
                case '1':
                    return R.string.activity_barcode_result_1;
                case '2':
                    return R.string.activity_barcode_result_2;
                case '3':
                    return R.string.activity_barcode_result_3;
                case '4':
                    return R.string.activity_barcode_result_4;
                case '5':
                    return R.string.activity_barcode_result_5;
                case '6':
                    return R.string.activity_barcode_result_6;
                case '8':
                    return R.string.activity_barcode_result_8;
                case '9':
                    return R.string.activity_barcode_result_9;
                default:
                    // 7, 0 and any non-digit fall through to the generic public-bill title.
                    return R.string.public_bill;
            }
        }
    }

    /**
     * Keyboard helpers that work from a view alone, taking the input-method service from the
     * view's own context.
     */
    public static class KeyboardUtils {

        /**
         * A null view is ignored. HIDE_IMPLICIT_ONLY hides the keyboard only when it was shown
         * implicitly, so a keyboard the user opened explicitly stays up.
         */
        public static void hideKeyboard(View v) {
            if (v != null) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }

        /**
         * SHOW_IMPLICIT asks for the keyboard as an implicit request, which the system may
         * decline; the view normally needs focus for it to appear.
         */
        private static void showKeyboard(View v) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }

        /**
         * Wraps showKeyboard in a Runnable so callers can run it later, after the view has gained
         * focus or been laid out.
         */
        public static Runnable createShowKeyboardTask(final View view) {
            return () -> showKeyboard(view);
        }
    }
}
