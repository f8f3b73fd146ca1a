/*
 * Reads and writes app data kept in preferences, mostly as Gson JSON strings: each save method
 * serialises a model and hands it to an AppPreferences setter, and the matching getter parses it
 * back. Some getters signal that nothing is stored by returning null and others by throwing
 * NullPointerException, so callers must know which one they use. Recent bus cities and airports
 * are kept as short lists capped at three entries. Airport and nationality lists are parsed from
 * raw JSON resources bundled with the app. A few values go through EncryptedPreferences directly
 * rather than AppPreferences.
 */
package com.gallaren.sekeh.utils;

import android.content.Context;

import app.zenmeno.CertificateResponse;
import token.info.PelrorexInfo;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.airplane.models.AirportCity;
import com.gallaren.sekeh.activities.ticket.airplane.models.FlightScope;
import com.gallaren.sekeh.activities.ticket.airplane.models.Nationality;
import com.gallaren.sekeh.data.global.AppContext;
import com.gallaren.sekeh.model.account.GetProfileModel;
import com.gallaren.sekeh.model.account.GetProfileResponse;
import com.gallaren.sekeh.model.application.GetChargeData;
import com.gallaren.sekeh.model.application.GetCharityModel;
import com.gallaren.sekeh.model.application.GetMenusModel;
import com.gallaren.sekeh.model.application.bank.BankModel;
import com.gallaren.sekeh.model.application.bank.BankResponse;
import com.gallaren.sekeh.model.device.GetConfig;
import com.gallaren.sekeh.model.generals.ChargeData;
import com.gallaren.sekeh.model.generals.City;
import com.gallaren.sekeh.model.generals.GenericResponseModel;
import com.gallaren.sekeh.model.generals.UserProfileModel;
import com.gallaren.sekeh.model.most_usage.MostUsedModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppStorage {

  /**
   * Used for every preference and resource access except getClientKey, which reads through
   * AppContext.getContext() instead.
   */
  Context context;

  public AppStorage(Context context) {

    this.context = context;
  }

  /**
   * Keeps at most three recent airports per flight scope. When three are stored, the oldest entry
   * (index 0) is dropped before the new one is appended, so [A, B, C] plus D becomes [B, C, D]. A
   * city already in the list is not added again, and nothing is saved in that case.
   */
  public void addRecentAirport(AirportCity city, FlightScope flightScope) {
    List<AirportCity> localCityList = getRecentAirports(flightScope);
    try {
      if (localCityList.size() >= 3) {
        localCityList.remove(0);
      }
    } catch (Exception ex) {
      // If the stored list is null, size() throws and this starts a fresh empty list.
      localCityList = new ArrayList<AirportCity>();
    }

    if (!localCityList.contains(city)) {
      localCityList.add(city);
      saveAirportList(localCityList, flightScope);
    }
  }
  
  /**
   * Same three-entry rule as addRecentAirport, applied to bus cities. A null stored list is
   * handled explicitly, and a duplicate city leaves the stored list untouched.
   */
  public void addRecentCity(City city) {
    List<City> localCityList = AppPreferences.getFavoriteBusCities(context);
    if (localCityList == null || !localCityList.contains(city)) {
      if (localCityList != null) {
        if (localCityList.size() >= 3) {
          localCityList.remove(0);
        }
      } else {
        localCityList = new ArrayList<>();
      }
      localCityList.add(city);
      AppPreferences.setFavoriteBusCities(context, localCityList);
    }
  }

  /**
   * Parses the bundled JSON for the given scope into a new list on each call; only INTERNATIONAL
   * and DOMESTIC pick a resource.
   */
  public List<AirportCity> loadAirportList(FlightScope flightScope) {

    JsonResourceReader reader = null;
    switch (flightScope) {
      case INTERNATIONAL:
        reader = new JsonResourceReader(context.getResources(), R.raw.international_airport);
        break;
      case DOMESTIC:
        reader = new JsonResourceReader(context.getResources(), R.raw.domestic_airport);
        break;
    }

    return new Gson().fromJson(reader.getJson(), new TypeToken<List<AirportCity>>() {
    }.getType());
  }

  /**
   * Gson returns null for a null or empty stored string, so reading banks from that result throws
   * NullPointerException, which is how callers learn that saveBanks never stored anything.
   */
  public List<BankModel> getBanks() throws NullPointerException {
    return new Gson().fromJson(AppPreferences.getSourceBank(context), BankResponse.class).banks;
  }

  public CertificateResponse getCertificateData() {
    String certificateData = AppPreferences.getCertificateData(context);
    // An empty string means nothing was stored, and null is returned; getTokenInfo follows the same
    // rule.
    if (!"".equals(certificateData)) {
      return new Gson().fromJson(certificateData, CertificateResponse.class);
    }
    return null;
  }
  public PelrorexInfo getTokenInfo() {
    String tokenInfo = AppPreferences.getTokenInfo(context);
    if (!"".equals(tokenInfo)) {
      return new Gson().fromJson(tokenInfo, PelrorexInfo.class);
    }
    return null;
  }

  /**
   * Same null-to-NullPointerException pattern as getBanks, reading the charge key written by
   * saveChargeData.
   */
  public List<ChargeData> getChargeData() throws NullPointerException {

    return new Gson().fromJson(AppPreferences.getCharge(context),
        GetChargeData.ChargeDataResponse.class).chargeData;
  }

  /**
   * Throws explicitly when parsing yields null, for example when saveCharityData has stored
   * nothing.
   */
  public GetCharityModel.CharityDataResponse getCharityData() throws NullPointerException {

    GetCharityModel.CharityDataResponse charityData =
        new Gson().fromJson(AppPreferences.getCharity(context), GetCharityModel.CharityDataResponse.class);
    if (charityData == null) {
      throw new NullPointerException();
    }
    return charityData;
  }

  /**
   * Unlike the other accessors, this reads through the application-wide AppContext rather than the
   * constructor's context.
   */
  public String getClientKey() {

    return AppPreferences.getClientKey(AppContext.getContext());
  }

  /**
   * An empty stored setting is reported by throwing NullPointerException, not by returning null;
   * isMenuVersionUpToDate depends on this method.
   */
  public GetConfig.ConfigResponse getConfig() throws NullPointerException {
    String config = AppPreferences.getAppSetting(context);
    if ("".equals(config)) {
      throw new NullPointerException();
    }
    return new Gson().fromJson(config, GetConfig.ConfigResponse.class);
  }

  /**
   * Returns the stored number passed through FormatUtils.normalizeMobileTo989, or an empty string
   * when the stored value is empty.
   */
  public String getPhoneNumber() {
    String encrypted = AppPreferences.getPhoneNumber(context);
    if (encrypted.length() > 0) {
      return FormatUtils.normalizeMobileTo989(encrypted);
    }
    return "";
  }

  /**
   * Reads the favourites JSON straight from EncryptedPreferences and unwraps its data list, the
   * same GenericResponseModel shape that saveMostUsed builds. Any parse failure returns null. An
   * empty string also returns null, because Gson yields null for it and reading data then throws.
   */
  public List<MostUsedModel> getFavorites() {
    String local = new EncryptedPreferences(context, "AppContext", "YOUR_SECRET_KEY", true)
        .getString(AppPreferences.PrefKey.FAVORITES.toString(), "");
    try {
      GenericResponseModel<MostUsedModel> responseModel = new Gson().fromJson(local, new TypeToken<GenericResponseModel<
          MostUsedModel>>() {
      }.getType());
      return responseModel.data;
    } catch (Exception ex) {
      return null;
    }
  }

  /**
   * Always false; nothing is read from storage.
   */
  public boolean isFeatureEnabled() {
    return false;
  }

  /**
   * Same empty-means-NullPointerException rule as getConfig.
   */
  public GetMenusModel.MenuResponse getMenus() throws NullPointerException {
    String menusData = AppPreferences.getMenu(context);
    if ("".equals(menusData)) {
      throw new NullPointerException();
    }
    return new Gson().fromJson(menusData, GetMenusModel.MenuResponse.class);
  }

  /**
   * Parses the bundled nationality JSON into a new list on each call; nothing is cached.
   */
  public List<Nationality> getNationalities() {
    JsonResourceReader nationalityRawResourceReader =
        new JsonResourceReader(context.getResources(), R.raw.nationality);
    List<Nationality> nationalities = new Gson().fromJson(nationalityRawResourceReader.getJson(),
        new TypeToken<List<Nationality>>() {
        }.getType());
    return nationalities;
  }

  /**
   * Parses the stored GetProfileResponse and returns only its userProfile, or null when the stored
   * string is empty.
   */
  public UserProfileModel getUserProfile() {
    String profile = AppPreferences.getProfile(context);
    if (!"".equals(profile)) {
      GetProfileModel model = new GetProfileModel();
      model.response = new Gson().fromJson(profile, GetProfileResponse.class);
      return model.response.userProfile;
    }
    return null;
  }

  public List<AirportCity> getRecentAirports(FlightScope flightScope) {
    return AppPreferences.getFavoriteAirports(context, flightScope);
  }
  
  public ArrayList<City> getCities() {
    return AppPreferences.getFavoriteBusCities(context);
  }

  public int getScore() {
    return AppPreferences.getScore(context);
  }

  public String getTransactionId() {
    return AppPreferences.getTransactionId(context);
  }

  public String getPublicKey() {
    return AppPreferences.getPublicKey(context);
  }

  /**
   * True only when menus are stored and the saved config's menu version is at least the requested
   * one. A stored 5 against a requested 4 gives true; against 6 it gives false. If menus exist but
   * no config was saved, getConfig throws NullPointerException out of this method.
   */
  public boolean isMenuVersionUpToDate(int menuVersion) {
    String menusData = AppPreferences.getMenu(context);
    if (menusData == null || menusData.isEmpty()) {
      return false;
    }
    return getConfig().getMenuVersion() >= menuVersion;
  }

  public boolean isGetAllCardCalled() {
    return AppPreferences.isGetAllCardCalled(context);
  }

  public void saveCertificateData(CertificateResponse certificateData) {

    AppPreferences.setCertificateData(context, new Gson().toJson(certificateData));
  }

  public void saveTokenInfo(PelrorexInfo tokenInfo) {

    AppPreferences.setTokenInfo(context, new Gson().toJson(tokenInfo));
  }

  public void saveBanks(BankResponse banks) {

    AppPreferences.setSourceBank(context, new Gson().toJson(banks));
  }

  /**
   * The parameter named flightScope holds the list, and scope selects which stored list it
   * replaces.
   */
  private void saveAirportList(List<AirportCity> flightScope, FlightScope scope) {

    AppPreferences.setFavoriteAirports(context, flightScope, scope);
  }

  public void setGetAllCardCalled(boolean called) {
    AppPreferences.setGetAllCardCalled(context, called);
  }

  /**
   * The same JSON is written under both the operators key and the charge key; getChargeData reads
   * the charge one.
   */
  public void saveChargeData(GetChargeData.ChargeDataResponse chargeData) {
    AppPreferences.setOperators(context, new Gson().toJson(chargeData));
    AppPreferences.setCharge(context, new Gson().toJson(chargeData));
  }

  public void saveCharityData(GetCharityModel.CharityDataResponse charityData) {

    AppPreferences.setCharity(context, new Gson().toJson(charityData));
  }

  public void saveConfig(GetConfig.ConfigResponse configResponse) {
    AppPreferences.setAppSetting(context, new Gson().toJson(configResponse));
  }

  /**
   * Stores the date as a four-digit year, two-digit month and two-digit day separated by slashes,
   * using the default time zone.
   */
  public void saveDate(Date date) {
    SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
    AppPreferences.setDynamicPinGuideDate(context, format.format(date));
  }

  public void saveFavorites(String value) {
    AppPreferences.setFavorites(context, value);
  }

  /**
   * The flag is stored through setPremiumUser, so it shares that preference.
   */
  public void setSecureFlag(boolean setSecure) {
    AppPreferences.setPremiumUser(context, setSecure);
  }

  public void saveUserProfile(GetProfileResponse userProfile) {
    AppPreferences.setProfile(context, new Gson().toJson(userProfile));
  }

  /**
   * Writes the same key as saveUserProfile, so whichever call runs later overwrites the other.
   */
  public void updateUserProfile(GetProfileResponse userProfile) {
    AppPreferences.setProfile(context, new Gson().toJson(userProfile));
  }

  public void saveTransactionId(String transactionId) {

    AppPreferences.setTransactionId(context, transactionId);
  }

  public void savePublicKey(String serverPublicKey) {

    AppPreferences.setPublicKey(context, serverPublicKey);
  }

  public boolean isSplashFlag() {

    return AppPreferences.isSplashFlag(context);
  }

  /**
   * Only ever sets the flag to true; nothing in this class clears it.
   */
  public void setSplashFlag() {

    AppPreferences.setSplashFlag(context, true);
  }

  /**
   * Stored directly in EncryptedPreferences under the UPDATE_DIALOG_VERSION key, not through
   * AppPreferences.
   */
  public void saveUpdateDialogVersion(String version) {

    EncryptedPreferences eP = new EncryptedPreferences(context, "AppContext", "YOUR_SECRET_KEY", true);
    eP.putString(AppPreferences.PrefKey.UPDATE_DIALOG_VERSION.name(), version);
  }

  /**
   * Returns "0" when no version has been saved.
   */
  public String getUpdateDialogVersion() {
    EncryptedPreferences eP = new EncryptedPreferences(context, "AppContext", "YOUR_SECRET_KEY", true);
    return eP.getString(AppPreferences.PrefKey.UPDATE_DIALOG_VERSION.name(), "0");
  }

  public void saveMenus(GetMenusModel.MenuResponse menuResponse) {
    AppPreferences.setMenu(context, new Gson().toJson(menuResponse));
  }

  /**
   * Wraps a copy of the list in a GenericResponseModel and saves its JSON as favourites. If
   * copying or serialising fails, for example when a null list makes addAll throw, the trace is
   * printed and nothing is saved.
   */
  public void saveMostUsed(List<MostUsedModel> mostUsed) {
    try {
      GenericResponseModel<MostUsedModel> responseModel = new GenericResponseModel<>();
      responseModel.data = new ArrayList<>();
      responseModel.data.addAll(mostUsed);
      String local = new Gson().toJson(responseModel);
      saveFavorites(local);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
