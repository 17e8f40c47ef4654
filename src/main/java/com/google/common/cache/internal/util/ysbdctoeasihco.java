package com.google.common.cache.internal.util;

public final class ysbdctoeasihco {

  /**
   * This field is public and mutable, so any class can change it.
   */
  public static int s$mrxvynyh = -98470558;

  /**
   * The private constructor prevents instances.
   */
  private ysbdctoeasihco() {
  }
}
