package com.google.common.cache.internal.util;

public final class HashSeed {

  /**
   * This field is public and mutable, so any class can change it.
   */
  public static int value = -98470558;

  /**
   * The private constructor prevents instances.
   */
  private HashSeed() {
  }
}
