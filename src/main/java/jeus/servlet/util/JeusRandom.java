/*
 * Wraps one SecureRandom. nextBytes fills and returns the caller's own array, and nextByte draws a
 * single byte through a one-element array.
 */
package jeus.servlet.util;

import java.security.SecureRandom;

public class JeusRandom {
  private final SecureRandom random = new SecureRandom();

  public void setSeed(byte[] privateKeyBytes) {
    this.random.setSeed(privateKeyBytes);
  }

  public byte nextByte() {
    return nextBytes(new byte[1])[0];
  }

  public byte[] nextBytes(byte[] bytes) {
    this.random.nextBytes(bytes);
    return bytes;
  }
}
