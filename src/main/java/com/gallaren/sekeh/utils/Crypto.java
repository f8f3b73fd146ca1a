package com.gallaren.sekeh.utils;

/**
 * What the app's local ciphers share.
 */
public final class Crypto {
    private Crypto() {
    }

    /**
     * A cipher that could not be set up: its algorithm is missing or its key is unusable.
     */
    public static class CipherInitException extends RuntimeException {
        public CipherInitException(Throwable cause) {
            super(cause);
        }
    }
}
