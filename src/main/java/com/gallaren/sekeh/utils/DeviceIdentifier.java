/*
 * Builds a device fingerprint from the IMEI, the Android ID and a string derived from Build
 * fields. These are collected once, when getInstance first creates the singleton.
 * getHashedDeviceId concatenates the collected values, upper-cases them, and returns their SHA-256
 * as 64 uppercase hex characters. Missing or empty identifiers are skipped, so the hash depends on
 * which values the device and its granted permissions expose.
 */
package com.gallaren.sekeh.utils;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import app.validation.ServiceException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DeviceIdentifier {

    private static DeviceIdentifier instance;
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * This field is static even though the constructor sets it, so the collected values live as
     * long as the class.
     */
    private static String[] deviceIds;

    private DeviceIdentifier(Context context) throws ServiceException{
        this.deviceIds = collectDeviceIds(context);
    }

    private static String toHex(byte[] data) {
        // Each byte becomes two hex digits, high nibble first, so 0xAF gives "AF".
        char[] result = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            int b = data[i] & 0xFF;
            result[i * 2] = HEX_DIGITS[b >>> 4];
            result[i * 2 + 1] = HEX_DIGITS[b & 0x0F];
        }
        return new String(result);
    }

    private static String[] collectDeviceIds(Context context) throws ServiceException {
        String imei = getImei(context);
        String androidId = getAndroidId(context);
        String buildFingerPrint = getBuildFingerprint();

        List<String> deviceIds = new ArrayList<>();
        // An IMEI made only of zeros, such as "000000000000000", is empty once the zeros are
        // removed, so it is dropped along with null or empty values.
        if (imei != null && imei.length() > 0 && imei.replace("0", "").length() > 0)
            deviceIds.add(imei);
        if (androidId != null && androidId.length() > 0)
            deviceIds.add(androidId);
        if (buildFingerPrint != null && buildFingerPrint.length() > 0)
            deviceIds.add(buildFingerPrint);

        return deviceIds.toArray(new String[0]);
    }

    private static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    private static String getBuildFingerprint() {
        StringBuilder dev = new StringBuilder();
        // The part after "::" is seven digits, each being one Build field's length mod 10. For
        // example, a BRAND of "google" (6 characters) contributes 6.
        dev.append(Build.SERIAL);
        dev.append("::");
        dev.append(Build.PRODUCT.length() % 10);
        dev.append(Build.BOARD.length() % 10);
        dev.append(Build.BRAND.length() % 10);
        dev.append(Build.CPU_ABI.length() % 10);
        dev.append(Build.DEVICE.length() % 10);
        dev.append(Build.MANUFACTURER.length() % 10);
        dev.append(Build.MODEL.length() % 10);
        return dev.toString();
    }

    private static String getImei(Context context) throws ServiceException {
        try {
            return Objects.requireNonNull(
                    (TelephonyManager) context.getSystemService(
                            Context.TELEPHONY_SERVICE))
                    .getDeviceId();
        } catch (SecurityException ex) {
            // From Android 10 on, a refused read returns null and the IMEI is skipped. On older
            // versions the refusal becomes a ServiceException that names READ_PHONE_STATE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                return null;
            throw new ServiceException(Manifest.permission.READ_PHONE_STATE);
        }
    }

    /**
     * Only the first call's context is used, and later calls return the cached instance.
     */
    public static DeviceIdentifier getInstance(Context context) throws ServiceException {
        if (instance == null)
            instance = new DeviceIdentifier(context);
        return instance;
    }

    private String sha256(String data) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");

        digest.update(data.getBytes());
        return toHex(digest.digest());
    }

    public String getHashedDeviceId() throws NoSuchAlgorithmException {
        return sha256(toString());
    }

    @Override
    public String toString() {
        StringBuilder identifier = new StringBuilder();
        for (String value : deviceIds) {
            identifier.append(value);
        }
        // Upper-casing happens before hashing, so letter case in the Android ID does not affect
        // the hash.
        return identifier.toString().toUpperCase();
    }
}
