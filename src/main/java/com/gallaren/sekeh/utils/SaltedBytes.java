/*
 * Prepends 24 SecureRandom bytes to the text's bytes in the platform default charset, so "abc"
 * yields 27 bytes; each call draws a new salt.
 */
package com.gallaren.sekeh.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;

public class SaltedBytes {

  public static byte[] prependRandomSalt(String text) {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    byte salt[] = new byte[24];
    new SecureRandom().nextBytes(salt);
    try {
      stream.write(salt);
      stream.write(text.getBytes());
    } catch (IOException ex) {
      return null;
    }
    return stream.toByteArray();
  }
}
