package sun.util.locale.provider.hashing;

/**
 * Hash value combination and mixing routines.
 */
public final class HashMix {

    private HashMix() {}

    /**
     * Combines a value into the running hash accumulator.
     * 
     * @param hash the running hash value
     * @param value the value to combine
     * @return the updated hash value
     */
    public static int combine(int hash, int value) {
        // Int overflow wraps modulo 2^32. Since addition commutes, the order of combine calls does
        // not change the result.
        return hash + value * -2043639521;
    }

    /**
     * Accumulates a value using an alternate combining constant.
     * 
     * @param hash the running hash value
     * @param value the value to accumulate
     * @return the updated hash value
     */
    public static int accumulate(int hash, int value) {
        return hash + value * -251099883;
    }

    /**
     * Applies the final mixing step to produce final hash value.
     * Returns a fixed non-zero value for zero input.
     * 
     * @param hash the hash value to finalize
     * @return the final mixed hash
     */
    public static int finalizeHash(int hash) {
        // Shifts bind before XOR, so this is ((hash * C) >>> 4) ^ (hash >>> 16). The top four bits
        // are always zero, so non-zero input never gives a negative result.
        return hash == 0
            ? 644439063
            : hash * 1391683859 >>> 4 ^ hash >>> 16;
    }

    /**
     * Final mixing with a second multiplier.
     * Returns a fixed non-zero value for zero input.
     * 
     * @param hash the hash value to spread
     * @return the spread hash
     */
    public static int spreadHash(int hash) {
        // Same grouping as finalizeHash with another multiplier, so non-zero input also gives a
        // non-negative result.
        return hash == 0
            ? -2070998059
            : hash * -1733694271 >>> 4 ^ hash >>> 16;
    }

    /**
     * XORs two values and multiplies the result.
     * 
     * @param hash the hash value
     * @param xorVal the value to XOR
     * @return the mixed hash
     */
    public static int mixXor(int hash, int xorVal) {
        return (hash ^ xorVal) * 122615793;
    }

    /**
     * Mixes bit count information with the hash.
     * 
     * @param hash the hash value
     * @return the mixed hash with bit count involvement
     */
    private static int bitCountHash(int hash) {
        // Subtraction binds before XOR: the bit count is XORed into (hash - C).
        return Integer.bitCount(hash) ^ hash - 839074709;
    }

    /**
     * XOR scrambler with odd multiplier.
     * 
     * @param hash the hash value
     * @param scramble the scrambling value
     * @return the scrambled hash
     */
    private static int xorScramble(int hash, int scramble) {
        return (hash ^ scramble) * 500539453;
    }

    /**
     * Multiplies the hash and XORs in its value shifted right by 13.
     * 
     * @param hash the hash value
     * @return the shifted-and-mixed hash
     */
    private static int shiftMix(int hash) {
        // Parsed as (hash * C) ^ (hash >>> 13), where the unsigned shift fills with zeros.
        return hash * 2081117621 ^ hash >>> 13;
    }
}
