package com.gallaren.sekeh.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * One SharedPreferences file whose values are stored AES-encrypted under a key derived from the
 * given secret. With encryptKeys the entry names are stored as an HMAC of the name, so the file
 * does not show what it holds. A value written under another secret reads as the default.
 */
public class EncryptedPreferences {

    private static final int IV_LENGTH = 12;

    private final SharedPreferences preferences;
    private final SecretKeySpec key;
    private final boolean encryptKeys;

    public EncryptedPreferences(Context context, String preferenceName, String secretKey, boolean encryptKeys) {
        this.preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        this.encryptKeys = encryptKeys;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(secretKey.getBytes(StandardCharsets.UTF_8));
            this.key = new SecretKeySpec(digest, "AES");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String getString(String name, String defaultValue) {
        String stored = preferences.getString(storedName(name), null);
        if (stored == null) {
            return defaultValue;
        }
        try {
            byte[] data = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Written under another secret or not by this class.
            return defaultValue;
        }
    }

    public void putString(String name, String value) {
        if (value == null) {
            preferences.edit().remove(storedName(name)).apply();
            return;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] data = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, data, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, data, IV_LENGTH, encrypted.length);
            preferences.edit().putString(storedName(name), Base64.encodeToString(data, Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Removes every entry of the file, whatever secret wrote it.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }

    private String storedName(String name) {
        if (!encryptKeys) {
            return name;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(key);
            return Base64.encodeToString(mac.doFinal(name.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
