/*
 * Installs and removes a progress handler on a SQLite JDBC connection, with runtime checks between
 * the steps. setProgressHandler branches on a value derived from HashSeed.value and runs several
 * BootstrapResolver checks. It then requires the connection to be a SQLiteConnection, otherwise it
 * throws an SQLException whose message comes from NativeBridge through unscramble, and hands the
 * connection, interval and handler to SqliteProgressHandlers.registerProgressHandler.
 * clearProgressHandler casts the connection, takes its DB and calls clear_progress_handler.
 * Subclasses supply progress(), and an instance of one is the handler that gets registered.
 */
package carnage.cWelcomer.internal.sqlite;

import carnage.cWelcomer.internal.support.NativeBridge;
import carnage.cWelcomer.internal.support.BootstrapResolver;
import carnage.cWelcomer.internal.support.HostSealer;

import com.google.common.cache.internal.util.HashSeed;
import com.sun.management.internal.hash.HashScramble;

import internal.guard.Guard;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;

import org.bukkit.Bukkit;
import org.sqlite.SQLiteConnection;
import org.sqlite.core.DB;

import sun.util.locale.provider.hashing.HashMix;
import sun.util.locale.provider.state.ThreadLocalHashState;

/**
 * Abstract base for progress handlers: subclasses implement progress(), and the static methods
 * attach an instance to a connection or detach whatever handler is attached.
 */
public abstract class SqliteConnectionHelper {
    /**
     * Calls Guard.seed and then queries several Bukkit server accessors, discarding every result,
     * and always returns null; the later helpers of this shape differ only in which accessors they
     * touch.
     */
    private static Object fetchServerServices() {
        Guard.seed();
        Bukkit.getServicesManager();
        Bukkit.getScheduler();
        Bukkit.getMessenger();
        Bukkit.getMaxPlayers();
        return null;
    }

    /**
     * Derives two values from HashSeed.value, combines them with HashMix.combine and compares the
     * result with HostSealer.verifyAndMask; on a match it queries Bukkit accessors and returns
     * null.
     */
    private static Object computeServerState() {
        int calculatedValue = HashSeed.value ^ 0xbad48e7f;
        int calculatedValue1 = HashSeed.value ^ 0xa39d192f;
        Guard.seed();
        int val1 = 0x1b42a509 ^ HashMix.combine(calculatedValue, calculatedValue1);
        // Any difference between val1 and its HostSealer.verifyAndMask image aborts with
        // IllegalStateException before the Bukkit calls run.
        if (val1 != HostSealer.verifyAndMask(val1)) {
            int val2 = HashSeed.value ^ 0xe350896d;
            int val3 = HashSeed.value ^ 0xb4a882f5;
            throw new IllegalStateException();
        }
        int calculatedValue2 = HashSeed.value ^ 0x6d290256;
        int calculatedValue3 = HashSeed.value ^ 0xec97b4fc;
        Bukkit.getScheduler();
        Bukkit.getMessenger();
        Bukkit.getMaxPlayers();
        Bukkit.getPort();
        return null;
    }

    /**
     * Same shape as fetchServerServices: a Guard.seed call followed by discarded Bukkit reads,
     * always returning null.
     */
    private static Object checkMessengerState() {
        Guard.seed();
        Bukkit.getMessenger();
        Bukkit.getMaxPlayers();
        Bukkit.getPort();
        Bukkit.getOnlineMode();
        return null;
    }

    /**
     * Another Guard.seed plus discarded Bukkit reads, ending with the flight setting, and
     * returning null.
     */
    private static Object checkOnlineMode() {
        Guard.seed();
        Bukkit.getMaxPlayers();
        Bukkit.getPort();
        Bukkit.getOnlineMode();
        Bukkit.getAllowFlight();
        return null;
    }

    /**
     * Runs only when HashScramble.bitCountOffsetB of the seed-derived selector yields 751462937;
     * every other selector value falls through to the IllegalStateException at the end.
     */
    private static Object dispatchPrimaryCase() {
        int calculatedValue = HashSeed.value ^ 0xd5d8f409;
        int calculatedValue1 = -25784564;
        // exchangeXor(0) captures the current ThreadLocalHashState so it can be put back with
        // setState just before the successful return; on any throw the temporary state set on the
        // next line stays in place.
        int calculatedValue2 = ThreadLocalHashState.exchangeXor(0);
        ThreadLocalHashState.setState(-560947277);
        int calculatedValue3 = -560947277;
        switch (HashScramble.bitCountOffsetB(calculatedValue)) {
            case 751462937: {
                Guard.seed();
                // The check value mixes the selector with the temporary state constant, so it
                // depends on both HashSeed.value and the value just written to
                // ThreadLocalHashState.
                int val1 = 0x9b1ab508 ^ calculatedValue ^ calculatedValue3;
                if (val1 != HostSealer.verifyAndMask(val1)) {
                    int val2 = HashSeed.value ^ 0xf21cc165;
                    int calculatedValue4 = -867363654;
                    switch (HashScramble.multiplyShift(val2)) {
                        case 227365164: {
                            throw new IllegalStateException();
                        }
                        default: {
                            throw new IllegalStateException();
                        }
                    }
                }
                int val3 = HashSeed.value ^ 0xf53cc10;
                int calculatedValue5 = 457870802;
                // The branch continues only when val3 is exactly -177030798, meaning
                // HashSeed.value ^ 0xf53cc10 must produce that number; any other seed throws
                // IllegalStateException.
                if (val3 != -177030798 || val3 != -177030798 || val3 != -177030798 || val3 != -177030798) {
                    throw new IllegalStateException();
                }
                long val4 = -894821207L << (0xbd113268 ^ val3) - 1214483213 ^ 0xffffffffa9a055efL;
                long val5 = 330289L * 90L + 440L;
                double val6 = 552.8571428571429 * 24.0 + 28.0;
                // Restores the thread-local state captured on entry, which the caller sees as
                // unchanged after a normal return.
                ThreadLocalHashState.setState(calculatedValue2);
                return null;
            }
        }
        throw new IllegalStateException();
    }

    /**
     * Same save, set and restore pattern as dispatchPrimaryCase, but it selects with
     * HashMix.spreadHash and requires the value 50850830, throwing UnsupportedOperationException
     * when that does not match.
     */
    private static Object dispatchSecondaryCase() {
        int calculatedValue = HashSeed.value ^ 0x63194041;
        int calculatedValue1 = HashSeed.value ^ 0x1bd98da2;
        int calculatedValue2 = ThreadLocalHashState.exchangeXor(0);
        ThreadLocalHashState.setState(978255872);
        int calculatedValue3 = 978255872;
        switch (HashMix.spreadHash(calculatedValue)) {
            case 50850830: {
                Guard.seed();
                int val1 = 0xbe72ae28 ^ calculatedValue ^ calculatedValue3 ^ 0x6afda689;
                // On a HostSealer mismatch the thrown type depends on spreadHash(val2):
                // IllegalStateException for 77838728, UnsupportedOperationException for anything
                // else.
                if (val1 != HostSealer.verifyAndMask(val1)) {
                    int val2 = HashSeed.value ^ 0xd807a54b;
                    int val3 = HashSeed.value ^ 0x37ae5a1e;
                    if (HashMix.spreadHash(val2) == 77838728 && HashMix.spreadHash(val2) == 77838728) {
                        throw new IllegalStateException();
                    }
                    throw new UnsupportedOperationException();
                }
                int val4 = HashSeed.value ^ 0x8366f102;
                int val5 = HashSeed.value ^ 0x2e9e5a4a;
                // Only a val4 of 2034730080 reaches the restore-and-return path; every other value
                // throws UnsupportedOperationException and leaves the temporary thread-local state
                // set.
                if (val4 == 2034730080 && val4 == 2034730080 && val4 == 2034730080) {
                    long val6 = 190429L * 41L + 605L;
                    double val7 = 1386.7142857142858 * 13.666666666666666 + 785.0;
                    long val8 = (0x76186d71 ^ HashScramble.bitCountOffsetB(val4)) * 34L - 80L;
                    ThreadLocalHashState.setState(calculatedValue2);
                    return null;
                }
                throw new UnsupportedOperationException();
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Succeeds only when HashSeed.value ^ 0x3258cd73 equals -931547119; the arithmetic inside that
     * branch is computed and discarded before the saved thread-local state is restored.
     */
    private static Object computeFloatingValues() {
        int calculatedValue = HashSeed.value ^ 0x3258cd73;
        int calculatedValue1 = HashSeed.value ^ 0x17a603b6;
        int calculatedValue2 = ThreadLocalHashState.exchangeXor(0);
        ThreadLocalHashState.setState(1163655550);
        int calculatedValue3 = 1163655550;
        if (calculatedValue == -931547119 && calculatedValue == -931547119) {
            Guard.seed();
            double val1 = 933.2857142857143 * 27.666666666666668 + 281.0;
            long val2 = (0xf4a0fd5 ^ HashMix.spreadHash(calculatedValue)) * 11L - 50L;
            double val3 = (0x4a388f5c ^ HashMix.accumulate(calculatedValue, calculatedValue1)) * 14.0 / 10.0;
            ThreadLocalHashState.setState(calculatedValue2);
            return null;
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Selects on HashMix.mixXor of two seed-derived values and continues only on 1551967302; a
     * mismatch throws IllegalArgumentException rather than the IllegalStateException the sibling
     * helpers use.
     */
    private static Object computeNumericCase() {
        int calculatedValue = HashSeed.value ^ 0x781b4d2;
        int calculatedValue1 = HashSeed.value ^ 0xb4c18a74;
        int calculatedValue2 = ThreadLocalHashState.exchangeXor(0);
        ThreadLocalHashState.setState(397135678);
        int calculatedValue3 = 397135678;
        switch (HashMix.mixXor(calculatedValue, calculatedValue1)) {
            case 1551967302: {
                Guard.seed();
                long val1 = (0x719b83e9 ^ calculatedValue ^ 0x40a45670 ^ 0xcc9f15bb) * 25L - 9L;
                double val2 = (0x66d61e4d ^ calculatedValue ^ 0x5b415c41 ^ 0xc037802d) * 2.0 / 8.0;
                long val3 = (long) 388.0 * 3L;
                ThreadLocalHashState.setState(calculatedValue2);
                return null;
            }
        }
        throw new IllegalArgumentException();
    }

    // XORs the input with a 32-byte key, then joins each byte pair into one char.
    private static String unscramble(String scrambled, String password) {
        // Only the low 8 bits of each input char are kept, so input chars above 0xFF lose their
        // high byte before the XOR.
        char[] chars = scrambled.toCharArray();
        byte[] data = new byte[chars.length];
        for (int i = 0; i < chars.length; i++) {
            data[i] = (byte) (chars[i] & 0xFF);
        }
        byte[] keyBytes = password.getBytes(StandardCharsets.ISO_8859_1);
        for (int i = 0; i < data.length; i++) {
            // The mask i & 0x1f cycles through key bytes 0 to 31, so key byte 0 is reused at
            // positions 0, 32, 64 and so on; a key shorter than 32 bytes causes
            // ArrayIndexOutOfBoundsException once i reaches its length.
            data[i] ^= keyBytes[i & 0x1f];
        }
        // Two bytes form each output char, high byte first: 6 input chars give 3 output chars, and
        // with 7 input chars the last byte is dropped because 7 / 2 is 3.
        char[] decrypted = new char[data.length / 2];
        for (int i = 0; i < decrypted.length; i++) {
            decrypted[i] = (char) ((data[i * 2] & 0xFF) << 8 | (data[i * 2 + 1] & 0xFF));
        }
        return new String(decrypted);
    }

    /**
     * Detaches the progress handler from the connection's underlying SQLite DB. The connection
     * must be a SQLiteConnection, since the cast below has no preceding instanceof test and any
     * other type throws ClassCastException.
     */
    public static final void clearProgressHandler(Connection connection) throws SQLException {
        // HashSeed.value occurs twice in this XOR and cancels out, so keyword is always 0xe9d4ba9f
        // ^ 0x505d07e6 ^ 0x9425a384 = 0xC478A462 ^ 0xe9d4ba9f = 0x2DAC1EFD, which is 766254845 and
        // selects the first case whatever the seed is.
        int keyword = 0xe9d4ba9f ^ (HashSeed.value ^ 0x505d07e6) ^ (HashSeed.value ^ 0x9425a384);
        int extraKey = HashSeed.value ^ 0x731543ce;
        int extraKey1 = HashSeed.value ^ 0xfc884dfc;
        switch (keyword) {
            case 766254845: {
                int calculatedValue = HashSeed.value ^ 0x317b78c0;
                int calculatedValue1 = HashSeed.value ^ 0xf34381f7;
                Guard.seed();
                int naturalInt = Integer.reverse(0xc01821d8 ^ calculatedValue);
                // Each check of this form throws IllegalStateException unless the value equals the
                // result BootstrapResolver returns for it, so every step of this method depends on
                // BootstrapResolver's state.
                if (naturalInt != BootstrapResolver.xorWithRotatedKeyRight(naturalInt)) {
                    int val1 = HashSeed.value ^ 0x85c4e922;
                    int val2 = HashSeed.value ^ 0xfdcebcab;
                    throw new IllegalStateException("");
                }
                int calculatedValue2 = HashSeed.value ^ 0x78ee2e5c;
                int calculatedValue3 = HashSeed.value ^ 0x8dc158cf;
                // BootstrapResolver.resolveIdentifier and resolveSecret are called with
                // seed-derived arguments before the next check, and both results are discarded.
                BootstrapResolver.resolveIdentifier(0xe07684f8 ^ calculatedValue2 ^ calculatedValue3);
                BootstrapResolver.resolveSecret(Integer.reverse(0xf5b577ae ^ calculatedValue2), 0xc54fc288 ^ calculatedValue2 ^ calculatedValue3);
                int keyIndex = 0xb1aa9973 ^ calculatedValue2 ^ calculatedValue3;
                if (keyIndex != BootstrapResolver.xorWithRotatedKeyLeft(keyIndex)) {
                    int val3 = HashSeed.value ^ 0x65bd4f14;
                    int val4 = HashSeed.value ^ 0xc44e7285;
                    throw new IllegalStateException("");
                }
                int calculatedValue4 = HashSeed.value ^ 0x9c4af1b0;
                int calculatedValue5 = HashSeed.value ^ 0xf272f64c;
                // The cast comes after the BootstrapResolver calls, so those calls have already
                // run by the time a wrong connection type throws.
                SQLiteConnection sqliteConnection = (SQLiteConnection) connection;
                int castCheck = Integer.reverse(0x3d09e8a6 ^ calculatedValue4);
                if (castCheck != BootstrapResolver.xorWithRotatedKeyLeft(castCheck)) {
                    int val5 = HashSeed.value ^ 0x80796075;
                    int val6 = HashSeed.value ^ 0xfe4b0cfe;
                    throw new IllegalStateException("");
                }
                int calculatedValue6 = HashSeed.value ^ 0xc43c8fb;
                int calculatedValue7 = HashSeed.value ^ 0x949a62ff;
                // getDatabase exposes the native DB wrapper, which provides
                // clear_progress_handler.
                DB database = sqliteConnection.getDatabase();
                int val7 = 0x9873aaae ^ calculatedValue6 ^ calculatedValue7;
                int val8 = 0xe2f2876d ^ calculatedValue6 ^ calculatedValue7;
                int val9 = val7;
                int val10 = val8;
                // Evaluates a mixed AND, OR, XOR and subtraction expression over val9, val10 and
                // bit-reversed seed values and compares it with a seed-derived constant; any
                // mismatch throws IllegalStateException before the handler is cleared.
                if (((val10 ^ Integer.reverse(0x99d4266 ^ calculatedValue6)) & val9 | val10 & (val9 ^ Integer.reverse(0x99d4266 ^ calculatedValue6))
                        | (val10 | val9) - (val10 ^ val9)) + ((val10 ^ Integer.reverse(0x99d4266 ^ calculatedValue6)) & val9
                        | val10 & (val9 ^ Integer.reverse(0x99d4266 ^ calculatedValue6)) | (val10 | val9) - (val10 ^ val9)) - (((val10
                        ^ Integer.reverse(0x99d4266 ^ calculatedValue6)) & val9 | val10 & (val9 ^ (0x672655fb ^ calculatedValue6 ^ calculatedValue7)))
                        ^ (val10 | val9) - (val10 ^ val9)) != (0xe27287ef ^ calculatedValue6 ^ calculatedValue7)) {
                    int val11 = HashSeed.value ^ 0xde8baf;
                    int val12 = HashSeed.value ^ 0x5c67225;
                    throw new IllegalStateException("");
                }
                int calculatedValue8 = HashSeed.value ^ 0x9734fbb9;
                int calculatedValue9 = HashSeed.value ^ 0x93c80a76;
                // The handler is already detached when the check below runs, so a failing check
                // throws after the DB has changed.
                database.clear_progress_handler();
                int clearCheck = Integer.reverse(0x11cc256d ^ calculatedValue8);
                // A final BootstrapResolver check; after it passes the method returns normally.
                if (clearCheck != BootstrapResolver.xorWithRotatedKeyLeft(clearCheck)) {
                    int val13 = HashSeed.value ^ 0x947fd1f8;
                    int val14 = HashSeed.value ^ 0xb1d2af3f;
                    throw new IllegalStateException("");
                }
                int calculatedValue10 = HashSeed.value ^ 0x5d9f7f4;
                int calculatedValue11 = HashSeed.value ^ 0xea89ca6f;
                return;
            }
            case 994656685: {
                int calculatedValue = HashSeed.value ^ 0xf949c6f0;
                int mixedValue = 0x14a2168 ^ calculatedValue ^ (HashSeed.value ^ 0x8cadb240)
                        ^ Integer.reverse(0x8368b392 ^ calculatedValue);
                throw new IllegalStateException("");
            }
            case 994656716: {
                int calculatedValue = HashSeed.value ^ 0x5f58b52d;
                int calculatedValue1 = HashSeed.value ^ 0x3c472257;
                String message = "".concat("").concat("");
                throw new IllegalStateException(message);
            }
            case 994656747: {
                int calculatedValue = HashSeed.value ^ 0x6528c30e;
                int calculatedValue1 = HashSeed.value ^ 0x45a3c93e;
                int product = ((0x6dfaa93a ^ calculatedValue ^ calculatedValue1) + (0x6dfaa8db ^ calculatedValue ^ calculatedValue1))
                        * (0x6dfaa8db ^ calculatedValue ^ calculatedValue1);
                throw new RuntimeException("");
            }
            case 994656778: {
                int calculatedValue = HashSeed.value ^ 0x7dee9c7d;
                int calculatedValue1 = HashSeed.value ^ 0x3cf4ec5d;
                Thread.currentThread().getName();
                throw new IllegalStateException("");
            }
            default: {
                int calculatedValue = HashSeed.value ^ 0xb6d79074;
                int calculatedValue1 = HashSeed.value ^ 0x4e574a29;
                String message = "" + Integer.reverse(0xf6879378 ^ calculatedValue);
                throw new IllegalStateException(message);
            }
        }
    }

    /**
     * Attaches handler to connection so it is called with the given interval. Which branch runs
     * depends on HashSeed.value, and only case 572236330 reaches the registration; every other
     * selector value throws.
     */
    public static final void setProgressHandler(Connection connection, int interval, SqliteConnectionHelper handler) throws SQLException {
        int calculatedValue = HashSeed.value ^ 0xda73b92a;
        int calculatedValue1 = HashSeed.value ^ 0xaba60122;
        int calculatedValue2 = HashSeed.value ^ 0xdc906996;
        int calculatedValue3 = HashSeed.value ^ 0xc9cca756;
        // The selector is (0xa23f7d92 ^ HashSeed.value ^ 0xda73b92a) minus 1615990704 in 32-bit
        // wrapping arithmetic, so it depends entirely on the seed.
        switch ((0xa23f7d92 ^ calculatedValue) - 1615990704) {
            case 572236330: {
                int calculatedValue4 = HashSeed.value ^ 0x967a19b0;
                int calculatedValue5 = HashSeed.value ^ 0xb6b5a0c0;
                Guard.seed();
                if (2269959070072612186L != 2269959070072612186L) {
                    int val1 = HashSeed.value ^ 0x37872459;
                    int val2 = HashSeed.value ^ 0x1a18128c;
                    throw new IllegalStateException("");
                }
                int calculatedValue6 = HashSeed.value ^ 0x8ede5992;
                int calculatedValue7 = HashSeed.value ^ 0x28345141;
                // resolveIdentifier and resolveSecret receive arguments derived from the seed
                // through negation, XOR and offsets, and both results are discarded.
                BootstrapResolver.resolveIdentifier(-(889835908 + calculatedValue6));
                BootstrapResolver.resolveSecret((0x57e65594 ^ calculatedValue6) - 434444918, (0x764ff6bc ^ calculatedValue6) + 766499279);
                int resolveCheck = (0xeaf6d5fc ^ calculatedValue6) - 1417454994;
                if (resolveCheck != BootstrapResolver.xorWithRotatedKeyRight(resolveCheck)) {
                    int val3 = HashSeed.value ^ 0xc204b414;
                    int val4 = HashSeed.value ^ 0x289fb439;
                    throw new IllegalStateException("");
                }
                int calculatedValue8 = HashSeed.value ^ 0x8ffe949;
                int calculatedValue9 = HashSeed.value ^ 0x1f8bebb5;
                // The type test result is stored here and only acted on after one more
                // BootstrapResolver check, so that check runs for non-SQLite connections too.
                boolean isSqliteConnection = connection instanceof SQLiteConnection;
                int typeCheck = -(-1420008171 + calculatedValue8);
                if (typeCheck != BootstrapResolver.xorWithKey(typeCheck)) {
                    int val5 = HashSeed.value ^ 0xb26cbea7;
                    int val6 = HashSeed.value ^ 0xea3d748d;
                    throw new IllegalStateException("");
                }
                int calculatedValue10 = HashSeed.value ^ 0x4b7f17df;
                int calculatedValue11 = HashSeed.value ^ 0xb14f9c51;
                // Non-SQLite connections are rejected with an SQLException instead of a
                // ClassCastException, and no handler is registered.
                if (!isSqliteConnection) {
                    int calculatedValue12 = HashSeed.value ^ 0xaaea6a28;
                    int calculatedValue13 = HashSeed.value ^ 0x3e4a5137;
                    // The error text is fetched through NativeBridge.fetchSecretChecked and
                    // decoded with unscramble before the check below; a failing check replaces the
                    // SQLException with IllegalStateException.
                    String message = unscramble(NativeBridge.fetchSecretChecked("",
                            "",
                            "", 0),
                            "");
                    int messageCheck = -(1631456017 + calculatedValue12);
                    if (messageCheck != BootstrapResolver.xorWithRotatedKeyRight(messageCheck)) {
                        int val7 = HashSeed.value ^ 0xd63650bb;
                        int val8 = HashSeed.value ^ 0x40d28aef;
                        throw new IllegalStateException("");
                    }
                    int calculatedValue14 = HashSeed.value ^ 0xd7367c7f;
                    int calculatedValue15 = HashSeed.value ^ 0x6172d7f3;
                    throw new SQLException(message);
                }
                int calculatedValue12 = HashSeed.value ^ 0xa0308656;
                int calculatedValue13 = HashSeed.value ^ 0xbc67e339;
                // Shifts a seed-derived sum by a seed-derived count and compares it with another
                // seed-derived value; a mismatch throws IllegalStateException before registration.
                if ((0xabe0c657 ^ calculatedValue12) + 235850472 << (0x1ee5f9dc ^ calculatedValue12) - 1156844261 != -(-1511126412 + calculatedValue12)) {
                    int val9 = HashSeed.value ^ 0xe0d3c013;
                    int val10 = HashSeed.value ^ 0xa11aff36;
                    throw new IllegalStateException("");
                }
                int calculatedValue14 = HashSeed.value ^ 0x954015a5;
                int calculatedValue15 = HashSeed.value ^ 0x617bcdfd;
                // Registration is delegated to SqliteProgressHandlers, so how interval and handler
                // are stored and invoked is decided there.
                SqliteProgressHandlers.registerProgressHandler(connection, interval, handler);
                return;
            }
            case 1205512847: {
                int calculatedValue4 = HashSeed.value ^ 0x3bb74664;
                int calculatedValue5 = HashSeed.value ^ 0x49a33621;
                int product = ((0x701f48d0 ^ calculatedValue4) - 1731253405 + ((0x1649075e ^ calculatedValue4) + 1920561920))
                        * ((0xfedaacb7 ^ calculatedValue4) + 185337767);
                throw new RuntimeException("");
            }
            case 1205512878: {
                int calculatedValue4 = HashSeed.value ^ 0x267d4036;
                int calculatedValue5 = HashSeed.value ^ 0x2457a1ba;
                String message = "".concat("").concat("");
                throw new IllegalStateException(message);
            }
            case 1205512909: {
                int calculatedValue4 = HashSeed.value ^ 0x7c494056;
                int calculatedValue5 = HashSeed.value ^ 0x13e4e04;
                int mixedValue = (0xb300102a ^ calculatedValue4) - 306983091 ^ (0x8ca3a7fc ^ calculatedValue4) - 181113541;
                throw new IllegalStateException("");
            }
            case 1205512940: {
                int calculatedValue4 = HashSeed.value ^ 0xb265a7ca;
                int calculatedValue5 = HashSeed.value ^ 0xebe57ee7;
                String message = "" + ((0x6de1f599 ^ calculatedValue4) + 1355376429);
                throw new IllegalStateException(message);
            }
            default: {
                int calculatedValue4 = HashSeed.value ^ 0xc04e9b52;
                int calculatedValue5 = HashSeed.value ^ 0xeed6ef5d;
                throw new IllegalStateException("");
            }
        }
    }

    /**
     * Implemented by each concrete handler. An instance is passed to setProgressHandler, which
     * hands it to SqliteProgressHandlers.registerProgressHandler, and the method may throw
     * SQLException.
     */
    protected abstract int progress() throws SQLException;

}
