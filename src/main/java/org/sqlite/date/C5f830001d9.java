package org.sqlite.date;

import carnage.cWelcomer.internal.support.BootstrapResolver;
import carnage.cWelcomer.internal.support.HostSealer;

import internal.guard.Guard;

import java.util.Calendar;

import org.bukkit.Bukkit;

public final class C5f830001d9 {
    /**
     * Throws on every instantiation, reflection included, so the class is used only through its
     * static methods.
     */
    private C5f830001d9() {
        throw new AssertionError(BootstrapResolver.decrypt("@@n0bemBmUn5dA4eGIYh1ZAW1+sGiPTzq946+GzGk55pV5cqMRhPwEX4zf", 1417357006,
                6));
    }

    /**
     * Returns null. The Bukkit getters run only after Guard.check returns normally.
     */
    private static Object _cc3f32jlb() {
        Guard.check();
        Bukkit.getScheduler();
        Bukkit.getMessenger();
        Bukkit.getMaxPlayers();
        Bukkit.getPort();
        return null;
    }

    private static Object _caayclkty() {
        Guard.check();
        Bukkit.getMessenger();
        Bukkit.getMaxPlayers();
        Bukkit.getPort();
        Bukkit.getOnlineMode();
        return null;
    }

    private static Object _cka7g6pl6() {
        Guard.check();
        Bukkit.getMaxPlayers();
        Bukkit.getPort();
        Bukkit.getOnlineMode();
        Bukkit.getAllowFlight();
        return null;
    }

    private static Object _cdp7lzg5z() {
        Guard.check();
        Bukkit.getPort();
        Bukkit.getOnlineMode();
        Bukkit.getAllowFlight();
        Bukkit.getViewDistance();
        return null;
    }

    private static Object _arz8nvnc9() {
        Guard.check();
        long l = 964283L * 95L + 694L;
        double d = 863.0 * 1.6666666666666667 + 942.0;
        long l1 = 484 * 31L - 42L;
        return null;
    }

    private static Object _aea8x1vu5() {
        Guard.check();
        double d = 1015.5714285714286 * 20.0 + 676.0;
        long l = 993 * 30L - 70L;
        double d1 = 183 * 10.0 / 3.0;
        return null;
    }

    private static Object _aa37qeb4y() {
        Guard.check();
        long l = 374 * 46L - 42L;
        double d = 654 * 2.0 / 4.0;
        long l1 = (long) 224.15384615384616 * 4L;
        return null;
    }

    /**
     * Throws IllegalStateException with no message when sealing the constant gives back a
     * different value.
     */
    private static Object _atlt9qzkx() {
        Guard.check();
        if (1106991471 != HostSealer.seal(1106991471)) {
            throw new IllegalStateException();
        }
        double d = 395 * 2.0 / 10.0;
        long l = (long) 377.3076923076923 * 1L;
        long l1 = 874615862L << 30 ^ 0xffffffffe277e137L;
        return null;
    }

    // Appends the calendar's twelve-hour value to the buffer through the field's rule.
    public static void m52ef535e(FastDatePrinter.TwelveHourField field, StringBuffer buffer, Calendar calendar) {
        switch (2070826154) {
            case 1432079137:
                {
                    int i = (1528159597 + 1528159628) * 1528159628;
                    throw new RuntimeException("errcode_17068");
                }
            case 1432079199:
                throw new IllegalStateException("errcode_2384a");
            case 1432079230:
                {
                    String s = new StringBuilder().append("errcode_ea967:").append(899718887).toString();
                    throw new IllegalStateException(s);
                }
            case 1432079261:
                {
                    int i = 0x33d92aa5 ^ 3;
                    throw new IllegalStateException("errcode_7c6ad");
                }
            case 2070826154:
                {
                    // Guard.check runs before the calendar is read, so buffer is written only
                    // after it returns.
                    Guard.check();
                    if ((0xce418b & ~0xff00ff) != 16640) {
                        throw new IllegalStateException("txde9ef6");
                    }
                    BootstrapResolver.enter(983551755);
                    BootstrapResolver.link(347394298, 1783988430);
                    int i = 16909060;
                    int i1 = 903613246;
                    int i2 = i;
                    int i3 = i1;
                    int i4 = ~~(~~i1 & ~~i);
                    int i5 = ((~i3 & i2 | i3 & ~i2) ^ (i3 | i2) - (i3 ^ i2) << 1) + (((~i3 & i2 | i3 & ~i2)
                            & (i3 | i2) - (i3 ^ i2) << 1) + ((~i3 & i2 | i3 & ~i2) & (i3 | i2) - (i3 ^ i2) << 1));
                    int i6 = i1 | i;
                    int i7 = i1 + i;
                    int i8 = (i7 | ~i6) - (i7 ^ ~i6) - ((-(i7 + 1) | i6) - (-(i7 + 1) ^ i6));
                    int i9 = ((i5 ^ 0 - i4 - 1) + ((i5 & 0 - i4 - 1) + (i5 & 0 - i4 - 1)) | 1)
                            + ((i5 ^ 0 - i4 - 1) + ((i5 & 0 - i4 - 1) + (i5 & 0 - i4 - 1)) | 1)
                            - ((i5 ^ 0 - i4 - 1) + ((i5 & 0 - i4 - 1) + (i5 & 0 - i4 - 1)) ^ 1);
                    int i10 = i;
                    int i11 = i1;
                    int i12 = ~~(~-(i1 + 1) & ~(0 - i - 1));
                    int i13 = ((i11 | i10) - (i11 & i10)
                            ^ (~(~i11 | ~i10) | ~(~i11 | ~i10)) + (~(~i11 | ~i10) & ~(~i11 | ~i10))) + (((i11 | i10)
                            - (i11 & i10) & (~(~i11 | ~i10) | ~(~i11 | ~i10)) + (~(~i11 | ~i10) & ~(~i11 | ~i10)))
                            + ((i11 | i10) - (i11 & i10)
                            & (~(~i11 | ~i10) | ~(~i11 | ~i10)) + (~(~i11 | ~i10) & ~(~i11 | ~i10))));
                    int i14 = i;
                    int i15 = i1;
                    int i16 = (((i13 | ~i12) + (i13 & ~i12) ^ 1) + (((i13 | ~i12) + (i13 & ~i12) & 1) << 1)
                            & i1 + i - (0 - (~i15 + (0 - i14 - 1) - (~i15 | 0 - i14 - 1)) - 1)) << 1;
                    int i17 = ~(~i9 & ~i8) - (i9 + i8 - (i9 | i8));
                    if ((i17 ^ i16) + (~(~i17 | ~i16) << 1) != 920522306) {
                        throw new IllegalStateException("txde9ef6");
                    }
                    // Field 10 is Calendar.HOUR, the twelve-hour value from 0 to 11.
                    int get = calendar.get(10);
                    if (2054354144 - 186259008 != 1868095136) {
                        throw new IllegalStateException("txde9ef6");
                    }
                    int i18 = BootstrapResolver.resolve(-1432262435);
                    int i19 = -1432262435;
                    int i20 = i18;
                    // Reduces to resolve(-1432262435) XOR -1432262435, which is 0 exactly when the
                    // resolver returns its argument.
                    int i21 = i20 + i19 - (i20 & i19) + (0 - ((i20 | i19) - (i20 ^ i19)) - 1)
                            - (i20 + i19 - (i20 & i19) | 0 - ((i20 | i19) - (i20 ^ i19)) - 1);
                    int i22 = get;
                    // Reduces to the hour XOR i21, so i23 is the plain hour when i21 is 0. For
                    // example, hour 5 with i21 at 0 gives 5.
                    int i23 = ~(~-(i22 + 1) | ~i21) | (i22 | -(i21 + 1)) - (i22 ^ -(i21 + 1));
                    int i24 = i23;
                    if (4833136792877835610L != 4833136792877835610L) {
                        throw new IllegalStateException("txde9ef6");
                    }
                    if (i24 == 0) {
                        if (345909800 != BootstrapResolver.resolve(345909800)) {
                            throw new IllegalStateException("txde9ef6");
                        }
                        int leastMaximum = calendar.getLeastMaximum(10);
                        int i25 = 1;
                        int i26 = leastMaximum;
                        // Reduces to (leastMaximum + 1) XOR mask(1263949612). For a
                        // GregorianCalendar the least maximum of HOUR is 11, so the sum is 12
                        // before masking.
                        i23 = (i26 + i25 - (i26 & i25) ^ (i26 | i25) - (i26 ^ i25)) + ((i26 + i25 - (i26 & i25)
                                & (i26 | i25) - (i26 ^ i25)) + (i26 + i25 - (i26 & i25) & (i26 | i25) - (i26 ^ i25)))
                                ^ BootstrapResolver.mask(1263949612);
                    }
                    // The field's inner rule writes i23 into buffer. Nothing is appended when an
                    // earlier check throws.
                    FastDatePrinter.TwelveHourField.access$cb13e485(field).appendTo(buffer, i23);
                    return;
                }
            default:
                {
                    Thread.currentThread().getName();
                    throw new IllegalStateException("errcode_87c80");
                }
        }
    }
}
