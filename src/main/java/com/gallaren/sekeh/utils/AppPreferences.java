/*
 * Keeps the app's settings as strings in an EncryptedPreferences store, which every accessor opens
 * fresh with the same PREF_NAME, SECRET_KEY and flag. Each setter writes one string under a
 * PrefKey or a literal key: booleans, ints and longs go through String.valueOf, and objects or
 * lists become Gson JSON. The matching getter reads that string with a default and parses it back.
 * Some getters create a value on first read and store it, so later reads return the same value.
 * PrefKey holds the key strings and also offers a generic JSON get and set under its own string.
 */
package com.gallaren.sekeh.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.gallaren.sekeh.activities.ticket.airplane.models.AirportCity;
import com.gallaren.sekeh.activities.ticket.airplane.models.FlightScope;
import com.gallaren.sekeh.model.generals.City;
import com.gallaren.sekeh.model.generals.StationsModel;
import com.gallaren.sekeh.model.merchant.Merchant;
import com.gallaren.sekeh.transaction.serviceModel.filterModel.FilterCondition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The accessors are static and take a Context only to open the store, so callers never create an
 * instance.
 */
public class AppPreferences<T> {
    /**
     * Passed as the store name to every EncryptedPreferences opened in this class and in PrefKey,
     * so all the keys below share this one name; getters built with a different name would not see
     * values written here.
     */
    private static final String PREF_NAME = "AppContext";
    /**
     * Passed with PREF_NAME to every EncryptedPreferences built here and in PrefKey, so reads and
     * writes in this class all use the same value.
     */
    private static final String SECRET_KEY = "YOUR_SECRET_KEY";
    /**
     * Stored unchanged under MENU; getMenu reads it back and returns an empty string when nothing
     * was written.
     */
    public static void setMenu(Context context, String value) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.MENU.toString(), value);
    }
    /**
     * Also called by getInstallId when it has just created an id, so a direct call replaces the id
     * that getInstallId returns from then on.
     */
    public static void setInstallId(Context context, String value) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        // Stored through SekehUtils.identityText and read back in getInstallId through
        // SekehUtils.identityString, so this key should only be written by this method.
        preferences.putString(PrefKey.INSTALLID.toString(), SekehUtils.identityText(value));
    }
    /**
     * isSplashFlag reads the TARA_SPLASH_FLAG key written here with Boolean.valueOf, so a missing
     * key reads as false.
     */
    public static void setSplashFlag(Context context, boolean value) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.TARA_SPLASH_FLAG.toString(), "true");
    }

    /**
     * Stored as given; getFromDateFilter returns an empty string until this is called.
     */
    public static void setFromDateFilter(Context context, String value) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.FROM_DATE_FILTER.toString(), value);
    }

    /**
     * Stored as given; getToDateFilter returns an empty string until this is called.
     */
    public static void setToDateFilter(Context context, String value) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.TO_DATE_FILTER.toString(), value);
    }

    /**
     * typeFilter itself must not be null, because its getValue is called before anything is
     * written.
     */
    public static void setTypeFilter(Context context, FilterCondition typeFilter) {
        Gson gson = new Gson();
        // A condition with no value, such as one from the no-argument constructor, is saved as an
        // empty string instead of JSON. getTypeFilter then passes that empty string to Gson, which
        // returns null, so the filter reads as absent. Example: new FilterCondition() is stored as
        // "" and read back as null.
        String json = (typeFilter.getValue() != null) ? gson.toJson(typeFilter) : "";
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.TYPE_FILTER.toString(), json);
    }

    /**
     * Same rule as setTypeFilter: a condition whose value is null is saved as an empty string, and
     * getConditionFilter then returns null. filter itself must not be null.
     */
    public static void setConditionFilter(Context context, FilterCondition filter) {
        Gson gson = new Gson();
        String json = (filter.getValue() != null) ? gson.toJson(filter) : "";
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.CONDITION_FILTER.toString(), json);
    }


    /**
     * Keyed by name(), the constant's Java name CLIENT_KEY, not by its key string client_key.
     * getClientKey also uses name(), so both calls must change together or the stored key is lost.
     */
    public static void setClientKey(Context context, String value) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.CLIENT_KEY.name(), value);
    }

    /**
     * An empty message is skipped, so the value saved earlier stays. A null message passes the
     * check, and String.valueOf turns it into the four-letter text null, which getInvitationMsg
     * then returns.
     */
    public static void setInvitationMsg(Context context, String invitationMsg) {
        if (!"".equals(invitationMsg)) {
            EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
            preferences.putString(PrefKey.INVITATIONMSG.toString(), String.valueOf(invitationMsg));
        }
    }

    /**
     * Saved as a decimal string, for example 1234 becomes "1234". getIdHistory reads it back with
     * Long.parseLong and uses 0 when the key is missing.
     */
    public static void setIdHistory(Context context, long idHistory) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.IDHISTORY.toString(), String.valueOf(idHistory));
    }

    /**
     * An empty code is skipped and the earlier one stays; any other text is written as given.
     */
    public static void setInvitationCode(Context context, String invitationCode) {
        if (!"".equals(invitationCode)) {
            EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
            preferences.putString(PrefKey.INVITATIONCODE.toString(), String.valueOf(invitationCode));
        }
    }

    /**
     * An empty URL is skipped, so getSplashUrl keeps returning the previous one; it returns an
     * empty string only if none was ever saved.
     */
    public static void setSplashUrl(Context context, String splashUrl) {
        if (!"".equals(splashUrl)) {
            EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
            preferences.putString(PrefKey.SPLASHURL.toString(), String.valueOf(splashUrl));
        }
    }

    /**
     * The int is saved as its decimal text under GuideShowCheck, whose key string is the same as
     * the constant's name.
     */
    public static void setGuideShowCheck(Context context, int guideShowCheck) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.GuideShowCheck.toString(), String.valueOf(guideShowCheck));
    }

    /**
     * Saved as "true" or "false"; isGetAllCardCalled parses it with Boolean.valueOf and treats a
     * missing key as false.
     */
    public static void setGetAllCardCalled(Context context, boolean getAllCardCalled) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.GETALLCARDCALL.toString(), String.valueOf(getAllCardCalled));
    }

    /**
     * Null is skipped, but an empty string is written, unlike the setters that skip only empty
     * text. getLocationXyA then returns that empty string.
     */
    public static void setLocationXyA(Context context, String value) {
        if (value != null) {
            EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
            preferences.putString(PrefKey.LOCATIONXYA.toString(), value);
        }
    }
    /**
     * Same rule as setLocationXyA: null keeps the old value, and any other string, empty included,
     * replaces it.
     */
    public static void setLocationXyB(Context context, String value) {
        if (value != null) {
            EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
            preferences.putString(PrefKey.LOCATIONXYB.toString(), value);
        }
    }
    /**
     * Same rule as setLocationXyA, under the LOCATIONXYC key.
     */
    public static void setLocationXyC(Context context, String value) {
        if (value != null) {
            EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
            preferences.putString(PrefKey.LOCATIONXYC.toString(), value);
        }
    }
    /**
     * An empty message is skipped and the earlier one stays.
     */
    public static void setLotteryDefaultMessage(Context context, String value) {
        if (!"".equals(value)) {
            EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
            preferences.putString(PrefKey.LotteryDefaultMessage.toString(), String.valueOf(value));
        }
    }
    /**
     * An empty value is skipped, so getCharge keeps returning the last non-empty one.
     */
    public static void setCharge(Context context, String value) {
        if (!"".equals(value)) {
            EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
            preferences.putString(PrefKey.CHARGE.toString(), value);
        }
    }
    /**
     * An empty value is skipped, so getCharity keeps returning the last non-empty one.
     */
    public static void setCharity(Context context, String value) {
        if (!"".equals(value)) {
            EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
            preferences.putString(PrefKey.CHARITY.toString(), value);
        }
    }
    /**
     * An empty message is skipped; getScoreToWalletMessage returns an empty string only if none
     * was ever saved.
     */
    public static void setScoreToWalletMessage(Context context, String value) {
        if (!"".equals(value)) {
            EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
            preferences.putString(PrefKey.SCORETOWALLETMESSAGE.toString(), String.valueOf(value));
        }
    }
    public static String getScoreToWalletMessage(Context context) {
        return new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.SCORETOWALLETMESSAGE.toString(), "");
    }
    /**
     * getScore reads the decimal text back with Integer.parseInt, so setScore(-5) stores "-5" and
     * getScore returns -5.
     */
    public static void setScore(Context context, int score) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        if (!TextUtils.isEmpty(score + "")) {
            preferences.putString(PrefKey.SCORE.toString(), String.valueOf(score));
        }
    }
    /**
     * Written as given, with no check for null or empty text.
     */
    public static void setOperators(Context context, String value) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.OPERATORS.toString(), value);
    }

    /**
     * Writes under KEY, whose key string is CARDS_KEY. This is the same entry getKey reads and
     * fills on first use, so calling this replaces the key getKey returns.
     */
    public static void setToken(Context context, String key) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.KEY.toString(), key);
    }

    /**
     * Uses the literal key my_phone, which is not in PrefKey. getPhoneNumber reads the same
     * literal, so the two must stay in step. The value goes through SekehUtils.identityText here
     * and through SekehUtils.identityString on the way back.
     */
    public static void setPhoneNumber(Context context, String value) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString("my_phone", SekehUtils.identityText(value));
    }

    /**
     * An empty value is skipped. Anything else is stored through SekehUtils.identityText and read
     * back by getImei through SekehUtils.identityString.
     */
    public static void setImei(Context context, String value) {
        if (!"".equals(value)) {
            EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
            preferences.putString(PrefKey.IMEI.toString(), SekehUtils.identityText(value));
        }
    }
    /**
     * Written as given; getSourceBank returns an empty string until this is called.
     */
    public static void setSourceBank(Context context, String sourcebank) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.SOURCEBANK.toString(), sourcebank);
    }
    /**
     * getDeviceId calls this after it creates an id, and a direct call replaces that id for every
     * later read.
     */
    public static void setDeviceId(Context context, String deviceId) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.DEVICEID.toString(), deviceId);
    }
    /**
     * Written as given; getAppSetting returns an empty string until this is called.
     */
    public static void setAppSetting(Context context, String appSetting) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.APPSETTING.toString(), appSetting);
    }
    /**
     * Stored under LOTTERYGIFT, whose key string is lotteryGiftData.
     */
    public static void setLotteryGift(Context context, String key) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.LOTTERYGIFT.toString(), key);
    }

    /**
     * Written as given; getPublicKey returns an empty string until this is called.
     */
    public static void setPublicKey(Context context, String token) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.PublicKey.toString(), token);
    }
    /**
     * Written as given; getCertificateData reads the same key.
     */
    public static void setCertificateData(Context context, String Ca) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.PELROREX_CA.toString(), Ca);
    }
    /**
     * Written as given; getTokenInfo reads the same key.
     */
    public static void setTokenInfo(Context context, String Info) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.PELROREX_INFO.toString(), Info);
    }

    /**
     * Written as given; getPelrorexWalletId returns an empty string until this is called.
     */
    public static void setPelrorexWalletId(Context context, String WalletId) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.PELROREX_WALLET_ID.toString(), WalletId);
    }

    /**
     * Written as given under the nfc key.
     */
    public static void setNfc(Context context, String Tried) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.NFC.toString(), Tried);
    }

    /**
     * hasWalletPin parses this text with Boolean.parseBoolean, so only "true", in any letter case,
     * reads as true, and any other text reads as false.
     */
    public static void setUserHasWalletPin(Context context, String trainId) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.USERHASWALETPIN.toString(), trainId);
    }

    /**
     * Boolean.valueOf gives a boxed Boolean that is never null here. A missing key falls back to
     * "false".
     */
    public static Boolean getRootCheck(Context context) {
        return Boolean.valueOf(new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.ROOTCHECK.toString(), "false"));
    }
    /**
     * RootCheck must not be null, because its toString is called to build the stored text.
     */
    public static void setRootCheck(Context context, Boolean RootCheck) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.ROOTCHECK.toString(), RootCheck.toString());
    }

    /**
     * An empty profile is skipped, so getProfile keeps the last non-empty one.
     */
    public static void setProfile(Context context, String profile) {
        if (!"".equals(profile)) {
            EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
            preferences.putString(PrefKey.profile.toString(), profile);
        }
    }


    /**
     * The int is stored as decimal text under the old_transaction key.
     */
    public static void setOldTransaction(Context context, int oldTransaction) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.OLDTRANSACTION.toString(), String.valueOf(oldTransaction));
    }

    /**
     * The int is stored as decimal text under the old_send_transaction key.
     */
    public static void setOldSendTransaction(Context context, int oldSendTransaction) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.OLDSENDTRANSACTION.toString(), String.valueOf(oldSendTransaction));
    }

    /**
     * Returns an empty string when nothing is stored under the versioning key.
     */
    public static String getVersioning(Context context) {
        return new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.VERSIONING.toString(), "");
    }

    /**
     * The date text is stored as given, with no parsing or check on its format.
     */
    public static void setDynamicPinGuideDate(Context context, String date) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.DYNAMIC_PIN_GUIDE_DATE.toString(), date);
    }

    /**
     * Written as given; getTransactionId returns an empty string until this is called.
     */
    public static void setTransactionId(Context context, String transactionid) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.TransactionId.toString(), transactionid);
    }

    /**
     * The key is the FAVORITE_AIRPORTS string, leading space included, followed by scope.name(),
     * so each flight scope keeps its own list. getFavoriteAirports builds the same key and must
     * stay in step. A null scope would throw when name() is called.
     */
    public static void setFavoriteAirports(Context context, List<AirportCity> objecs, FlightScope scope) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        Gson gson = new Gson();
        String json = gson.toJson(objecs);
        preferences.putString(PrefKey.FAVORITE_AIRPORTS.toString() + scope.name(), json);
    }

    /**
     * The whole list is replaced by its Gson JSON, so callers pass the full list and not only the
     * newly added cities.
     */
    public static void setFavoriteCities(Context context, List<StationsModel> objecs) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        Gson gson = new Gson();
        String json = gson.toJson(objecs);
        preferences.putString(PrefKey.FAVORITECITIES.toString(), json);
    }



    /**
     * The int is stored as decimal text under KEYMERCHANT, whose key string is CHECK_MERCHANT.
     */
    public static void setKeyMerchant(Context context, int merchant) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.KEYMERCHANT.toString(), String.valueOf(merchant));
    }

    /**
     * Returns an empty string when nothing was saved; an empty string saved by setLocationXyA
     * reads the same way.
     */
    public static String getLocationXyA(Context context) {
        return new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.LOCATIONXYA.toString(), "");
    }
    /**
     * Returns an empty string when nothing was saved.
     */
    public static String getLocationXyB(Context context) {
        return new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.LOCATIONXYB.toString(), "");
    }
    /**
     * Returns an empty string when nothing was saved.
     */
    public static String getLocationXyC(Context context) {
        return new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.LOCATIONXYC.toString(), "");
    }

    /**
     * Reverses the SekehUtils.identityText step of setPhoneNumber by passing the stored text, or
     * the default empty string, to SekehUtils.identityString.
     */
    public static String getPhoneNumber(Context context) {
        return SekehUtils.identityString(new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString("my_phone", ""));
    }

    /**
     * Returns an empty string when nothing was saved.
     */
    public static String getSourceBank(Context context) {
        return new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.SOURCEBANK.toString(), "");
    }
    public static String getDeviceId(Context context) {
        // Generation uses SekehUtils.getAppContext, but storage uses the given context. Once
        // stored, the same id is returned until setDeviceId overwrites it.
        String deviceId = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.DEVICEID.toString(), "");
        // Creates and stores a device id on first use
        if (deviceId.isEmpty()) {
            deviceId = SekehUtils.getDeviceUniqueId(SekehUtils.getAppContext());
            setDeviceId(context, deviceId);
        }
        return deviceId;
    }
    /**
     * The stored text is passed through SekehUtils.identityString before the emptiness check, so
     * the check applies to the decoded id. When the id is empty, a new one is created and saved
     * through setInstallId, and every later call returns that saved id.
     */
    public static String getInstallId(Context context) {
        String deviceId = SekehUtils.identityString(new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.INSTALLID.toString(), ""));
        if (deviceId.isEmpty()) {
            // The current time in milliseconds, as decimal text, is passed with the app context to
            // generateDeviceUuid. The toString of the result is what gets stored and returned.
            deviceId = SekehUtils.generateDeviceUuid(SekehUtils.getAppContext() ,String.valueOf(Calendar.getInstance().getTimeInMillis())).toString();
            setInstallId(context, deviceId);
        }
        return deviceId;
    }
    /**
     * Starts as null. When nothing is stored, Gson returns null for the empty text, and any
     * exception also leaves null, so callers must handle null and not an empty list.
     */
    public static List<Merchant> getMerchants(Context context) {
        List<Merchant> objecs = null;
        try {
            EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
            String json = preferences.getString(PrefKey.MERCHANT.toString(), "");
            Gson gson = new Gson();
            Type listType = new TypeToken<List<Merchant>>() {
            }.getType();

            objecs = gson.fromJson(json, listType);
        } catch (Exception e) {

        }
        return objecs;
    }

    /**
     * The whole merchant list is replaced by its JSON; getMerchants parses it back into List of
     * Merchant.
     */
    public static void setMerchants(Context context, List<Merchant> objecs) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        Gson gson = new Gson();
        String json = gson.toJson(objecs);
        preferences.putString(PrefKey.MERCHANT.toString(), json);
    }


    /**
     * The empty starting list is replaced by the result of fromJson, and Gson returns null for the
     * empty text stored when no list was saved. So the method returns null in that case, and the
     * empty list is kept only when an exception is thrown.
     */
    public static List<StationsModel> getFavoriteCities(Context context) {
        List<StationsModel> objecs = new ArrayList<>();
        try {
            EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
            String json = preferences.getString(PrefKey.FAVORITECITIES.toString(), "");
            Gson gson = new Gson();
            Type listType = new TypeToken<List<StationsModel>>() {
            }.getType();
            objecs = gson.fromJson(json, listType);
        } catch (Exception e) {
        }
        return objecs;
    }


    /**
     * Must build the same key as setFavoriteAirports, the FAVORITE_AIRPORTS string plus
     * scope.name(). As in getFavoriteCities, it returns null when nothing is saved for that scope
     * and an empty list only when parsing throws.
     */
    public static List<AirportCity> getFavoriteAirports(Context context, FlightScope scope) {
        List<AirportCity> objecs = new ArrayList<>();
        try {
            EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
            String json = preferences.getString(PrefKey.FAVORITE_AIRPORTS.toString() + scope.name(), "");
            Gson gson = new Gson();
            Type listType = new TypeToken<List<AirportCity>>() {
            }.getType();
            objecs = gson.fromJson(json, listType);
        } catch (Exception e) {
        }
        return objecs;
    }


    /**
     * Stored under FAVORITES, whose key string is dest_card; the raw string is returned and
     * nothing is parsed.
     */
    public static String getFavorites(Context context) {
        return new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.FAVORITES.toString(), "");
    }

    public static void setFavorites(Context context, String favorites) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.FAVORITES.toString(), favorites);
    }

    /**
     * The default when nothing is stored is "1", not an empty string.
     */
    public static String getKeyBool(Context context) {
        return new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.KEYBOOL.toString(), "1");
    }

    /**
     * String.valueOf on a String returns the same text, and for null it returns the four-letter
     * text null.
     */
    public static void setKeyBool(Context context, String key) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.KEYBOOL.toString(), String.valueOf(key));
    }


    /**
     * Reverses the SekehUtils.identityText step of setImei; a missing key passes an empty string
     * to SekehUtils.identityString.
     */
    public static String getImei(Context context) {
        return SekehUtils.identityString(new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.IMEI.toString(), ""));
    }

    /**
     * Returns an empty string when nothing was saved.
     */
    public static String getPublicKey(Context context) {
        return new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.PublicKey.toString(), "");
    }
    /**
     * Returns an empty string when nothing was saved.
     */
    public static String getPelrorexWalletId(Context context) {
        return new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.PELROREX_WALLET_ID.toString(), "");
    }
    /**
     * Returns an empty string when nothing was saved.
     */
    public static String getTokenInfo(Context context) {
        return new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.PELROREX_INFO.toString(), "");
    }
    /**
     * Returns an empty string when nothing was saved.
     */
    public static String getCertificateData(Context context) {
        return new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.PELROREX_CA.toString(), "");
    }
    /**
     * Returns an empty string when nothing was saved.
     */
    public static String getCharge(Context context) {
        return new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.CHARGE.toString(), "");
    }

    /**
     * Returns an empty string when nothing was saved.
     */
    public static String getCharity(Context context) {
        return new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.CHARITY.toString(), "");
    }

    /**
     * Returns an empty string when nothing was saved.
     */
    public static String getMenu(Context context) {
        return new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.MENU.toString(), "");
    }

    /**
     * Returns an empty string when nothing was saved.
     */
    public static String getTransactionId(Context context) {
        return new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.TransactionId.toString(), "");
    }
    /**
     * A missing key reads as 0. Text that is not a decimal int makes Integer.parseInt throw
     * NumberFormatException, but setScore only writes String.valueOf of an int.
     */
    public static int getScore(Context context) {
        return Integer.parseInt(new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.SCORE.toString(), "0"));
    }
    /**
     * Keyed by name(), which is the same as the key string for PREMIUM_USER; setPremiumUser uses
     * the same call.
     */
    public static boolean isPremiumUser(Context context) {
        return Boolean.valueOf(new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.PREMIUM_USER.name(), "false"));
    }
    /**
     * Saved as "true" or "false" and read back with Boolean.valueOf.
     */
    public static void setPremiumUser(Context context, boolean premiumUser) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.PREMIUM_USER.name(), String.valueOf(premiumUser));
    }
    /**
     * Must use name() as setClientKey does, since toString would give client_key, a different key.
     */
    public static String getClientKey(Context context) {
        return new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.CLIENT_KEY.name(), "");
    }

    /**
     * Returns an empty string when nothing was saved.
     */
    public static String getAppSetting(Context context) {
        return new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.APPSETTING.toString(), "");
    }
    /**
     * As in getFavoriteCities, Gson returns null for the empty text stored when no list was saved,
     * so this returns null in that case; the empty starting list is returned only when parsing
     * throws.
     */
    public static ArrayList<City> getFavoriteBusCities(Context context) {
        List<City> objecs = new ArrayList<>();
        try {
            EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
            String json = preferences.getString(PrefKey.FAVORITE_BUS_CITIES.toString(), "");
            Gson gson = new Gson();
            Type listType = new TypeToken<List<City>>() {
            }.getType();
            objecs = gson.fromJson(json, listType);
        } catch (Exception e) {
        }
        return (ArrayList<City>) objecs;
    }
    /**
     * Keyed by name(); a missing key reads as false.
     */
    public static boolean isWalletStatus(Context context) {
        return Boolean.valueOf(new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.WALLET_STATUS.name(), "false"));
    }
    /**
     * Saved as "true" or "false" under the WALLET_STATUS key.
     */
    public static void setWalletStatus(Context context, boolean walletStatus) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.WALLET_STATUS.name(), String.valueOf(walletStatus));
    }

    /**
     * Keyed by name(), which is the same as the key string for HOME_GUIDE.
     */
    public static void setHomeGuide(Context context, boolean homeGuide) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        preferences.putString(PrefKey.HOME_GUIDE.name(), String.valueOf(homeGuide));
    }

    /**
     * Saved as JSON under the FAVORITE_BUS_CITIES key string, which getFavoriteBusCities reads
     * back.
     */
    public static void setFavoriteBusCities(Context context, List<City> objecs) {
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        Gson gson = new Gson();
        String json = gson.toJson(objecs);
        preferences.putString(PrefKey.FAVORITE_BUS_CITIES.toString(), json);
    }

    /**
     * Package-private, so only code in this package reads the cards key this way. Once a key is
     * saved, every call returns it until setToken writes another.
     */
    static String getKey(Context context) {
        String key = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.KEY.toString(), "");
        // Generates and stores a random numeric cards key on first use
        if (key.isEmpty()) {
            SecureRandom random = new SecureRandom();
            StringBuilder builder = new StringBuilder();
            // Twenty draws of nextInt(10), each a digit from 0 to 9, make a 20-character numeric
            // string. Leading zeros are kept because the key is built and stored as text, for
            // example 0731..., and it is never parsed as a number.
            for (int index = 0; index < 20; index++) {
                builder.append(random.nextInt(10));
            }
            key = builder.toString();
            // Saved through setToken, which writes the same KEY entry read at the top, so the next
            // call finds it and skips generation.
            setToken(context, key);
        }
        return key;
    }



    /**
     * Reads this app's own package info with flags 0 and returns its targetSdkVersion. If the
     * package lookup fails, the stack trace is printed and 0 is returned. The preference store is
     * not touched.
     */
    public static int getTargetSdkVersion(Context context) {
        int targetSdkVersion = 0;
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return targetSdkVersion;
    }

    /**
     * Returns an empty string when nothing was saved.
     */
    public static String getProfile(Context context) {
        return new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.profile.toString(), "");
    }

    /**
     * The default is an empty string, which Boolean.parseBoolean reads as false.
     */
    public static boolean hasWalletPin(Context context) {
        return Boolean.parseBoolean(new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.USERHASWALETPIN.toString(), ""));
    }

    /**
     * Returns an empty string when nothing was saved.
     */
    public static String getInvitationMsg(Context context) {
        return new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.INVITATIONMSG.toString(), "");
    }

    /**
     * A missing key parses as 0.
     */
    public static long getIdHistory(Context context) {
        // The value is stored from a long by setIdHistory and read back as a long.
        return Long.parseLong(new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.IDHISTORY.toString(), "0"));
    }

    /**
     * Returns an empty string when nothing was saved.
     */
    public static String getSplashUrl(Context context) {
        return new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.SPLASHURL.toString(), "");
    }

    /**
     * Boolean.valueOf gives true only for the text true in any letter case; a missing key falls
     * back to "false".
     */
    public static boolean isSplashFlag(Context context) {
        return Boolean.valueOf(new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.TARA_SPLASH_FLAG.toString(), "false"));
    }

    /**
     * Returns an empty string when nothing was saved.
     */
    public static String getToDateFilter(Context context){
        return new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.TO_DATE_FILTER.toString(), "");
    }

    /**
     * Returns an empty string when nothing was saved.
     */
    public static String getFromDateFilter(Context context){
        return new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.FROM_DATE_FILTER.toString(), "");
    }

    /**
     * Returns null when nothing is stored or when setTypeFilter saved an empty string, because
     * Gson returns null for empty text. The TypeToken here names the plain FilterCondition type.
     */
    public static FilterCondition getTypeFilter(Context context){
        Type type = new TypeToken<FilterCondition>() {
        }.getType();
        Gson gson = new Gson();
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        return gson.fromJson(preferences.getString(PrefKey.TYPE_FILTER.toString(), ""), type);
    }


    /**
     * Returns null in the same cases as getTypeFilter, when nothing is stored or the stored text
     * is empty.
     */
    public static FilterCondition getConditionFilter(Context context){
        Type listType = new TypeToken<FilterCondition>() {
        }.getType();
        Gson gson = new Gson();
        EncryptedPreferences preferences = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
        return gson.fromJson(preferences.getString(PrefKey.CONDITION_FILTER.toString(), ""), listType);
    }

    /**
     * A missing key reads as false.
     */
    public static boolean isGetAllCardCalled(Context context) {
        return Boolean.valueOf(new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(PrefKey.GETALLCARDCALL.toString(), "false"));
    }

    /**
     * Each constant carries the string used as its real store key, and toString returns that
     * string. Accessors that call toString therefore use the text in parentheses, while those that
     * call name() use the constant's Java name. For INSTALLID these are installatinId and
     * INSTALLID, two different entries.
     */
    public enum PrefKey {
        APPSETTING("appSetting"),
        LASTTOPUP("lastTopUp"),
        OPERATORS("operators"),
        SOURCEBANK("sourcebank"),
        LOTTERYGIFT("lotteryGiftData"),
        WALLET("wallet"),
        MERCHANT("merchant"),
        FROM_URL("fromUrl"),
        SCORE("score"),
        GuideShowCheck("GuideShowCheck"),
        NFC("nfc"),
        QRGAME("qr_game"),
        DEVICEID("DeviceId"),
        INSTALLID("installatinId"),
        CLIENT_KEY("client_key"),
        MENU("menu"),
        MENU_CUSTOM("menu_custom"),
        CHARGE("charge"),
        CHARITY("charity"),
        PublicKey("PublicKey"),
        RAJA("raja"),
        OLDSENDTRANSACTION("old_send_transaction"),
        IDHISTORY("id_history"),
        TYPE_FILTER("TypeFilter"),
        CONDITION_FILTER("ConditionFilter"),
        FROM_DATE_FILTER("FromDateFilter"),
        TO_DATE_FILTER("ToDateFilter"),
        OLDTRANSACTION("old_transaction"),
        VERSIONING("versioning"),
        WALLET_CONTACT("wallet_contact"),
        USERHASWALETPIN("userHasWalletPin"),
        PROVINCE("province"),
        MSGID("messageId"),
        INVITATIONCODE("invitationCode"),
        INVITATIONMSG("invitationMSG"),
        SCORETOWALLETMESSAGE("scoreToWalletMessage"),
        SPLASHURL("splashUrl"),
        LOCATIONXY("locationxy"),
        LOCATIONXYA("locationxya"),
        LOCATIONXYB("locationxyb"),
        LOCATIONXYC("locationxyc"),
        LOCATIONXYEND("locationxyend"),
        LotteryDefaultMessage("LotteryDefaultMessage"),
        GETALLCARDCALL("get_all_card_called"),
        GETALLDESTCARDCALL("get_all_dest_card_called"),
        profile("profile"),
        KEY("CARDS_KEY"),
        MODEL("MODEL"),
        KEYBOOL("CHECK_VERSION"),
        GAMECHECKPOINT("GAME_CHECK_POINT"),
        KEYMERCHANT("CHECK_MERCHANT"),
        DEVICE("device"),
        IMEI("IMEI"),
        FAVORITES("dest_card"),
        FAVORITECITIES("favorite cities"),
        FAVORITE_BUS_CITIES("favorite bus stops"),
        FAVORITE_AIRPORTS(" favorite airports"),
        AIRPORTS("airports"),
        ROOTCHECK("root check boolean"),
        DeepLink("from uri"),
        AMOUNT("amount to pay"),
        PAYERID("payerId to pay"),
        PREFERENCES_VERSION("prefrences version"),
        PREMIUM_USER("PREMIUM_USER"),
        WALLET_STATUS("WALLET_STATUS"),
        DYNAMIC_PIN_GUIDE_DATE("DYNAMIC_PIN_GUIDE_DATE"),
        TransactionId("TransactionId"),
        UPDATE_DIALOG_VERSION("UPDATE_DIALOG_VERSION"),
        HOME_GUIDE("HOME_GUIDE"),
        TARA_SPLASH_FLAG("TARA_SPLASH_FLAG"),
        PELROREX_WALLET_ID("PELROREX_WALLET_ID"),
        PELROREX_INFO("PELROREX_INFO"),
        PELROREX_CA("PELROREX_CA");

        /**
         * The store key for this constant, returned by toString and used directly by get and set.
         */
        private final String globalPreferences;

        PrefKey(String globalPreferences) {
            this.globalPreferences = globalPreferences;
        }

        /**
         * Compares text with this constant's key string, exactly and case-sensitively, not with
         * its Java name.
         */
        public boolean equalsName(String otherKeyName) {
            return globalPreferences.equals(otherKeyName);
        }

        // Returns an empty string when nothing is stored under this key
        public Object get(Context context, Class cls) {

            // Reads the constant's own key string, the same entry the static accessors reach
            // through toString, so the two paths share one stored value.
            String json = new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true).getString(globalPreferences, "");
            // Non-empty text is parsed into cls, and the result comes back as Object for the
            // caller to cast. Empty text returns the String "", so a caller that casts straight to
            // cls must first check for it.
            if (!json.isEmpty()) {
                Gson gson = new Gson();
                Object receivers = gson.fromJson(json, cls);
                return receivers;
            }
            return "";
        }

        /**
         * Any object is stored as its Gson JSON. Null becomes the text null, which get later
         * parses back to null, not to an empty string.
         */
        public void set(Context context, Object obg) {
            EncryptedPreferences encryptedPreferences =
                    new EncryptedPreferences(context, PREF_NAME, SECRET_KEY, true);
            Gson gson = new Gson();
            String json = gson.toJson(obg);
            encryptedPreferences.putString(globalPreferences, json);
        }

        /**
         * The accessors that use toString get their store keys here. Changing a constant's string
         * means values written under the old text are no longer read.
         */
        @Override
        public String toString() {
            return globalPreferences;
        }
    }
}
