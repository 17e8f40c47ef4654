package com.sun.management.internal.hash;

public final class HashScramble {

  private HashScramble(
  ) { /* do nothing */ }

  public static int rotateXor(int prev, int next) {
      // Integer.SIZE - 1 binds before &, so the rotation is next mod 32. For prev 1 and next 33,
      // rotating by 1 gives 2, and XOR 33 gives 35.
      return Integer.rotateLeft(prev, next & Integer.SIZE - 1) ^ next;
  }

  public static int bitCountOffsetA(int e) {
    // + binds tighter than ^, so this computes bitCount(e) XOR (constant + e), with int
    // wraparound.
    return Integer.bitCount(e) ^ -660417306 + e;
  }

  public static int bitCountOffsetB(int e) {
    return Integer.bitCount(e) ^ -53417824 + e;
  }

  public static int bitCountOffsetC(int e) {
    return Integer.bitCount(e) ^ 763692758 + e;
  }

  public static int multiplyShift(int e) {
    // Zero maps to a fixed constant. Otherwise the wrapped product shifted right by 4 is XORed
    // with e's top 16 bits.
    return e == 0 ? 303193995 : e * -779243627 >>> 4 ^ e >>> 16;
  }

  private static int multiplyShiftB(int e) {
    return e == 0 ? 797939955 : e * 877368475 >>> 4 ^ e >>> 16;
  }

  private static int multiplyShiftC(int e) {
    return e == 0 ? 724632231 : e * 1888469429 >>> 4 ^ e >>> 16;
  }

  private static int rotateMask(int e) {
    // A rotation followed by an XOR with a constant loses no bits.
    return Integer.rotateLeft(e, 24) ^ 0x6799a17a;
  }
}
