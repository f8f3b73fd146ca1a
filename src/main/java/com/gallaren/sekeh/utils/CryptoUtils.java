/*
 * Provides static helpers for AES-CBC and RSA encryption of strings, returning raw bytes or Base64
 * text. The methods that take a key string (decryptAes, encryptAes, encryptAesBytes) derive the
 * key through buildAesKey and use a fixed zero IV, so text made by encryptAes decrypts with
 * decryptAes and the same key string. createEncryptedPayload instead generates a fresh random AES
 * key and IV, encrypts the data with them, and wraps the key with an RSA-OAEP public key. The RSA
 * helpers take an X.509 public key either as raw bytes or as Base64 or PEM text, which
 * parsePublicKey reads.
 */
package com.gallaren.sekeh.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;

import com.gallaren.sekeh.activities.quavodex.model.CryptoKeys;

public class CryptoUtils {

    /**
     * Holds the ciphertext from the most recent encryptRsaBase64 call and is shared by every
     * caller of that method.
     */
    private static byte[] lastEncryptedBytes;
    public static String PUBLIC_KEY_BASE64 = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCVSNDQlVBMy2Wh4J3usrQydpwIzY6FwqDwV0Dd+Bk6PA5sc3usQ8mmjLiI2Yp1RDv4jjvmAdkXK+HXuxm2fI6XeIQvgnPRaaj9yNcJnFNViogidcFO7Kg2YYj8yj6DgnCkAugJeUx2DVvyPnv+Vk1q37Tg4qW0dEFNkWL9hKXGSwIDAQAB";


    /**
     * AES Decrypt
     */
    public static String decryptAes(String aesKeyHex, String encryptedDataBase64) {
        // Any failure, such as bad Base64, a wrong key or bad padding, is caught and yields an
        // empty string, the same value an empty plaintext would decrypt to.
        try {

            SecretKeySpec secretKeySpec = buildAesKey(aesKeyHex);

            byte[] encryptedBytes = Base64.decode(encryptedDataBase64, Base64.DEFAULT);

            // The IV is sixteen zero bytes, as in the encrypt methods here, so only ciphertext
            // made with that same fixed IV and key decrypts.
            byte[] iv = new byte[16];
            Arrays.fill(iv, (byte) 0);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            // The decrypted bytes become text through the platform default charset.
            return new String(decryptedBytes);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Takes a ready key and a Base64 IV, and returns null rather than an empty string when
     * anything fails.
     */
    public static String decryptAesWithKey(String base64encodedData, SecretKeySpec secretKeySpec, String base64Iv) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(Base64.decode(base64Iv, Base64.DEFAULT));
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            byte[] dec = cipher.doFinal(Base64.decode(base64encodedData, Base64.DEFAULT));
            return new String(dec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * AES Encrypt
     */
    public static String encryptAes(String aesKeyHex, String inputUtf8) throws Exception {

        SecretKeySpec secretKeySpec = buildAesKey(aesKeyHex);

        byte[] inE = inputUtf8.getBytes("UTF-8");

        byte[] iv = new byte[16];
        Arrays.fill(iv, (byte) 0);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);

        // PKCS5 padding always adds 1 to 16 bytes, so a 16-byte input gives 32 bytes of
        // ciphertext.
        byte[] encBytes = cipher.doFinal(inE);
        // Base64.DEFAULT wraps its output with line breaks, unlike the NO_WRAP used by the RSA and
        // payload methods.
        return Base64.encodeToString(encBytes, Base64.DEFAULT);
    }


    /**
     * AES Encrypt
     */
    public static byte[] encryptAesBytes(String key, String inputUtf8) throws Exception {
        // Key and IV handling are the same as in encryptAes, but the raw ciphertext is returned
        // and any failure is rethrown wrapped in a new Exception.
        try {
            SecretKeySpec secretKeySpec = buildAesKey(key);

            byte[] inE = inputUtf8.getBytes("UTF-8");

            byte[] iv = new byte[16];
            Arrays.fill(iv, (byte) 0);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);

            byte[] encBytes = cipher.doFinal(inE);
            return encBytes;

        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    /**
     * RSA Encrypt
     */
    public static byte[] encryptRsa(byte[] publicKeyBytes, String inputUtf8) throws Exception {
        // publicKeyBytes must be DER-encoded X.509 SubjectPublicKeyInfo. PKCS#1 v1.5 padding
        // limits the input to the modulus size minus 11 bytes, for example 117 bytes for a
        // 1024-bit key. Longer input makes doFinal throw.
        X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(publicKeyBytes);
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(publicKeySpec);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // getBytes() here uses the platform default charset.
        byte[] inET = inputUtf8.getBytes();
        return cipher.doFinal(inET);

    }


    public static CryptoKeys createEncryptedPayload(String data, String publicKeyTadpoch) {
        CryptoKeys result;
        try {
            KeyGenerator kGen = KeyGenerator.getInstance("AES");
            // The key is 128 bits, and the IV below comes from SecureRandom, so each call uses a
            // new key and IV pair.
            kGen.init(128);
            SecretKey aesKey = kGen.generateKey();
            // Get the IV parameter

            SecureRandom ivRandom = new SecureRandom();
            byte[] iv = new byte[16];
            ivRandom.nextBytes(iv);

            IvParameterSpec params = new IvParameterSpec(iv);

            //Encryption:AES
            Cipher aesCipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            SecretKeySpec temp = new SecretKeySpec(aesKey.getEncoded(), "AES");
            aesCipher.init(
                    Cipher.ENCRYPT_MODE,
                    temp,
                    params);
            byte[] rawKeyStr = aesCipher.doFinal(data.getBytes());

            // Encrypt the AES key with the RSA public key
            byte[] aesKeyStr = Base64.decode(publicKeyTadpoch, Base64.NO_WRAP);
            X509EncodedKeySpec ks = new X509EncodedKeySpec(aesKeyStr);
            KeyFactory kf = KeyFactory.getInstance("RSA");

            PublicKey publicKey = kf.generatePublic(ks);
            Cipher rsaC = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");

            // The explicit spec sets the OAEP digest to SHA-256 and the MGF1 digest to SHA-1. The
            // receiving side must use the same pair to unwrap the key.
            OAEPParameterSpec oaepParams = new OAEPParameterSpec(
                    "SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT);
            rsaC.init(Cipher.ENCRYPT_MODE, publicKey, oaepParams);
            // Only the 16 raw AES key bytes are RSA-encrypted, which is well under the OAEP size
            // limit for usual key sizes.
            byte[] encryptedKeyByte = rsaC.doFinal(temp.getEncoded());

            // Each byte array is Base64-encoded without line breaks before it reaches the builder.
            // On success the result also carries the SecretKey and its spec.
            result = new CryptoKeys.CryptoKeysBuilder()
                    .setRawKey(Base64.encodeToString(rawKeyStr, Base64.NO_WRAP))
                    .setIv(Base64.encodeToString(encryptedKeyByte, Base64.NO_WRAP))
                    .setEncryptedData(Base64.encodeToString(params.getIV(), Base64.NO_WRAP))
                    .setSecretKey(aesKey)
                    .setKeySpec(temp)
                    .build();

        } catch (Exception ex) {
            // On failure the three text fields are empty strings and no key objects are set, so
            // callers detect errors by checking for empty values rather than by catching an
            // exception.
            ex.printStackTrace();
            result = new CryptoKeys.CryptoKeysBuilder()
                    .setRawKey("")
                    .setIv("")
                    .setEncryptedData("")
                    .build();
        }

        return result;
    }

    /**
     * RSA Encrypt
     */
    public static String encryptRsaBase64(String publicKeyBase64, String inputUtf8) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // Uses the same PKCS#1 v1.5 scheme as encryptRsa, but the key arrives as PEM or bare
        // Base64 text.
        PublicKey publicKey = parsePublicKey(publicKeyBase64);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);

        try {
            lastEncryptedBytes = cipher.doFinal(inputUtf8.getBytes());
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
        return Base64.encodeToString(lastEncryptedBytes, Base64.NO_WRAP);

    }

    /**
     * The key bytes are the UTF-8 bytes of the string, copied into sixteen zero bytes, and are not
     * hex-decoded. "abc" gives 3 bytes followed by 13 zeros, and a 32-character string keeps only
     * its first 16 bytes. The key is therefore always AES-128.
     */
    public static SecretKeySpec buildAesKey(String aesKeyHex) throws UnsupportedEncodingException {
        byte[] keyBytes = new byte[16];
        Arrays.fill(keyBytes, (byte) 0);
        byte[] keyBytesInput = aesKeyHex.getBytes("UTF-8");
        System.arraycopy(keyBytesInput, 0, keyBytes, 0, Math.min(keyBytesInput.length, keyBytes.length));

        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
        return secretKeySpec;
    }

    private static PublicKey parsePublicKey(String publicKeyString) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Removes the BEGIN and END lines and all line breaks, so both PEM blocks and bare Base64
        // decode to the same DER bytes.
        String publicKeyPEM = publicKeyString
                .replaceAll("(-+BEGIN PUBLIC KEY-+\\r?\\n|-+END PUBLIC KEY-+\\r?\\n?)", "")
                .replaceAll("\r", "").replaceAll("\n", "");
        byte[] encoded = Base64.decode(publicKeyPEM, Base64.NO_WRAP);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(encoded);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(keySpec);
        return publicKey;
    }
}
