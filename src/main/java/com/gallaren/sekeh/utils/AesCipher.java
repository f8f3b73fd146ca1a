/*
 * Derives an AES key from a string stored in app preferences and prepares three ciphers with it:
 * CBC encrypt and CBC decrypt sharing one key and IV, plus ECB encrypt with the same key. The
 * constructor creates the cipher objects first, then initCiphers hashes the key string with
 * SHA-256 and initializes each cipher once. Any setup error is wrapped in CipherInitException.
 */
package com.gallaren.sekeh.utils;

import android.content.Context;

import com.gallaren.sekeh.utils.Crypto.CipherInitException;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    private final Cipher cbcEncryptCipher;
    private final Cipher cbcDecryptCipher;
    private final Cipher ecbEncryptCipher;

    public AesCipher(Context context) throws CipherInitException {
        super();
        try {
            cbcEncryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cbcDecryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            ecbEncryptCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

            // This must come after the getInstance calls, because createIv reads
            // cbcEncryptCipher's block size and the field would still be null before its
            // assignment.
            initCiphers(AppPreferences.getKey(context));

        } catch (GeneralSecurityException e) {
            throw new CipherInitException(e);
        } catch (UnsupportedEncodingException e) {
            throw new CipherInitException(e);
        }
    }

    /**
     * Returns the 32-byte SHA-256 hash of the string's UTF-8 bytes, so any key string yields a
     * full-length 256-bit AES key.
     */
    protected byte[] digestSha256(String string) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
        sha256.reset();
        byte[] keyBytes = sha256.digest(string.getBytes("UTF-8"));
        return keyBytes;
    }

    // The IV is the first block of a fixed string
    protected IvParameterSpec createIv() {
        // AES has a 16-byte block, so the IV is the first 16 bytes of the literal's
        // default-charset encoding; arraycopy throws if the literal is shorter than one block.
        byte[] ivBytes = new byte[cbcEncryptCipher.getBlockSize()];
        System.arraycopy("fldsjfodasjifudslfjdsaofshaufihadsf".getBytes(), 0, ivBytes, 0, cbcEncryptCipher.getBlockSize());
        return new IvParameterSpec(ivBytes);
    }

    protected SecretKeySpec createKey(String keyStr) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] keyBytes = digestSha256(keyStr);
        return new SecretKeySpec(keyBytes, "AES/CBC/PKCS5Padding");
    }

    protected void initCiphers(String keyStr) throws UnsupportedEncodingException,
            NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException {
        IvParameterSpec ivSpec = createIv();
        SecretKeySpec key = createKey(keyStr);

        // Both CBC ciphers get the same key and IV, so bytes from the encrypt cipher can be
        // decrypted by the decrypt cipher.
        cbcEncryptCipher.init(Cipher.ENCRYPT_MODE, key, ivSpec);
        cbcDecryptCipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
        ecbEncryptCipher.init(Cipher.ENCRYPT_MODE, key);
    }
}
