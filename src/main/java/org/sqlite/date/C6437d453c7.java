package org.sqlite.date;

import carnage.cWelcomer.internal.support.BootstrapResolver;
import carnage.cWelcomer.internal.support.HostSealer;

import internal.guard.Guard;

import org.bukkit.Bukkit;

public final class C6437d453c7 {
    /**
     * Throws on every instantiation, reflection included, so the class is used only through its
     * static methods.
     */
    private C6437d453c7() {
        throw new AssertionError(BootstrapResolver.decrypt("@@U2Mf4n0FyOq86DyVowozd+oQT9eld2XgO3V3iKegsE0ICoC9WSvImBYC", 248202646,
                0));
    }

    private static Object _cx65nyvau() {
        Guard.check();
        Bukkit.getServer();
        Bukkit.getOnlinePlayers();
        Bukkit.getLogger();
        Bukkit.getPluginManager();
        return null;
    }

    /**
     * Throws IllegalStateException with no message when sealing the constant changes it. Otherwise
     * it returns null after the Bukkit getters.
     */
    private static Object _ca7gy6bdn() {
        Guard.check();
        if (1674196424 != HostSealer.seal(1674196424)) {
            throw new IllegalStateException();
        }
        Bukkit.getOnlinePlayers();
        Bukkit.getLogger();
        Bukkit.getPluginManager();
        Bukkit.getName();
        return null;
    }

    private static Object _coov1iii6() {
        Guard.check();
        if (2074272850 != HostSealer.seal(2074272850)) {
            throw new IllegalStateException();
        }
        Bukkit.getLogger();
        Bukkit.getPluginManager();
        Bukkit.getName();
        Bukkit.getVersion();
        return null;
    }

    private static Object _chajf75o0() {
        Guard.check();
        Bukkit.getPluginManager();
        Bukkit.getName();
        Bukkit.getVersion();
        Bukkit.getBukkitVersion();
        return null;
    }

    private static Object _aat6o4rqx() {
        Guard.check();
        if (1488269689 != HostSealer.seal(1488269689)) {
            throw new IllegalStateException();
        }
        long l = (long) 478.9230769230769 * 7L;
        long l1 = 341759775L << 8 ^ 0x6d7732ecL;
        long l2 = 408140L * 75L + 745L;
        return null;
    }

    private static Object _aaljf7xqy() {
        Guard.check();
        if (1180050408 != HostSealer.seal(1180050408)) {
            throw new IllegalStateException();
        }
        long l = 843995295L << 29 ^ 0xffffffff8c9916cbL;
        long l1 = 241221L * 84L + 599L;
        double d = 846.4285714285714 * 8.666666666666666 + 200.0;
        return null;
    }

    private static Object _aa4xg3fsg() {
        Guard.check();
        long l = 845068L * 20L + 462L;
        double d = 553.5714285714286 * 26.666666666666668 + 64.0;
        long l1 = 274 * 41L - 29L;
        return null;
    }

    private static Object _az17l323y() {
        Guard.check();
        double d = 279.42857142857144 * 4.666666666666667 + 180.0;
        long l = 656 * 19L - 87L;
        double d1 = 114 * 8.0 / 10.0;
        return null;
    }

    // Tests the strategy's leading literal character, past an opening quote, for a digit.
    public static boolean m46f1277f(FastDateParser.CopyQuotedStrategy strategy) {
        switch (1891519262) {
            case 1891519262:
                {
                    Guard.check();
                    if (860160554 != BootstrapResolver.verify(860160554)) {
                        throw new IllegalStateException("G75acd635");
                    }
                    BootstrapResolver.enter(1036106914);
                    BootstrapResolver.link(1436759474, 957290787);
                    if (9 << 3 != 72) {
                        throw new IllegalStateException("G75acd635");
                    }
                    String s = FastDateParser.CopyQuotedStrategy.access$a332443e(strategy);
                    if (60 * 660 != 39600) {
                        throw new IllegalStateException("G75acd635");
                    }
                    // An empty strategy string throws StringIndexOutOfBoundsException here.
                    char charAt = s.charAt(0);
                    if (710891467 != BootstrapResolver.confirm(710891467)) {
                        throw new IllegalStateException("G75acd635");
                    }
                    int i = HostSealer.seal(1267380225);
                    int i1 = 1267380225;
                    int i2 = i;
                    // Reduces to seal(1267380225) XOR 1267380225, so i3 is 0 exactly when sealing
                    // returns its argument.
                    int i3 = ~i2 + i1 - (~i2 | i1) + (i2 & ~i1) - (~i2 + i1 - (~i2 | i1) & (i2 & ~i1));
                    char c = charAt;
                    // Equals charAt XOR i3, which is the first character unchanged when i3 is 0.
                    int i4 = c + i3 - (c & i3) - (c & i3);
                    int i5 = i4;
                    if (1210730034 != BootstrapResolver.verify(1210730034)) {
                        throw new IllegalStateException("G75acd635");
                    }
                    // 39 is the single quote, so a leading quote makes the test look at the
                    // character after it.
                    if (i5 == 39) {
                        // A string holding only a quote throws StringIndexOutOfBoundsException
                        // here.
                        char charAt1 = FastDateParser.CopyQuotedStrategy.access$a332443e(strategy).charAt(1);
                        int i6 = BootstrapResolver.mask(1238955249);
                        char c1 = charAt1;
                        // Reduces to charAt1 XOR mask(1238955249): the sum of the two, minus twice
                        // their shared bits.
                        i4 = ((c1 ^ i6) + ((c1 & i6) + (c1 & i6)) ^ ~(~c1 | ~i6) << 1)
                                - ((~((c1 ^ i6) + ((c1 & i6) + (c1 & i6))) & ~(~c1 | ~i6) << 1) << 1);
                    }
                    int digit = Character.isDigit((char) i4) ? 1 : 0;
                    int i6 = BootstrapResolver.mask(-666355488);
                    int i7 = digit;
                    // Equals the digit flag XOR the low bit of i6. With an even mask, the result
                    // is just whether the character is a digit.
                    return ((0 - i7 - 1 & i6 | i7 + ~i6 - (i7 | ~i6)) & 1) != 0;
                }
            case 1947310509:
                throw new IllegalStateException("G5ec279e1");
            case 1947310540:
                {
                    String s = new StringBuilder().append("Gd4d91eed:").append(1057135545).toString();
                    throw new IllegalStateException(s);
                }
            case 1947310571:
                {
                    int i = 0x1fb73836 ^ 1;
                    throw new IllegalStateException("G03fe576a");
                }
            case 1947310633:
                {
                    int i = (1190390532 + 1190390563) * 1190390563;
                    throw new RuntimeException("Ged041a80");
                }
            default:
                {
                    String s = "G36aedc70".concat(":").concat("34aeb2ae");
                    throw new IllegalStateException(s);
                }
        }
    }
}
