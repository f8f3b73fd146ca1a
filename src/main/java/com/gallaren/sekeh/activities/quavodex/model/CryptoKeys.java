/*
 * Holder for one encryption round's material: the raw key, iv and encrypted payload as strings,
 * plus the key objects. It is filled through CryptoKeysBuilder, whose setters can be called in any
 * order before build(). Anything never set stays null.
 */
package com.gallaren.sekeh.activities.quavodex.model;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class CryptoKeys {
    public String rawKey;
    public String iv;
    public String encryptedData;
    public SecretKeySpec keySpec;
    public SecretKey secretKey;


    /**
     * The parameters take secretKey before keySpec, the reverse of the field order, so positional
     * calls must follow this order.
     */
    public CryptoKeys(String rawKey, String iv, String encryptedData, SecretKey secretKey, SecretKeySpec keySpec) {
        this.rawKey = rawKey;
        this.iv = iv;
        this.encryptedData = encryptedData;
        this.secretKey = secretKey;
        this.keySpec = keySpec;
    }

    /**
     * Chained setters return this. build() copies the current values into a new CryptoKeys each
     * time it is called.
     */
    public static class CryptoKeysBuilder {
        private String rawKey;
        private String iv;
        private String encryptedData;
        private SecretKeySpec keySpec;
        public SecretKey secretKey;

        public CryptoKeysBuilder() {
        }

        /**
         * Maps the builder fields onto the constructor's parameter order, with secretKey passed
         * ahead of keySpec.
         */
        public CryptoKeys build() {
            return new CryptoKeys(rawKey, iv, encryptedData, secretKey, keySpec);
        }


        public CryptoKeysBuilder setRawKey(String rawKey) {
            this.rawKey = rawKey;
            return this;
        }

        public CryptoKeysBuilder setIv(String iv) {
            this.iv = iv;
            return this;
        }

        public CryptoKeysBuilder setEncryptedData(String encryptedData) {
            this.encryptedData = encryptedData;
            return this;
        }


        public CryptoKeysBuilder setKeySpec(SecretKeySpec keySpec) {
            this.keySpec = keySpec;
            return this;
        }
        public CryptoKeysBuilder setSecretKey(SecretKey key) {
            this.secretKey = key;
            return this;
        }
    }
}
