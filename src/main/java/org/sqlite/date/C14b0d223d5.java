/*
 * Fills and uses a FastDatePrinter.TimeZoneNameRule so that formatting can print a zone name.
 * m558e191b stores a locale, a style and the standard-time display name of a given zone on the
 * rule, then passes the rule to C2fb8186c.m46960dd7. md566c338 later reads a style and a locale
 * back from the rule and appends either the daylight or the standard name of the calendar's own
 * zone. The rule is the state the two methods share, so the first must have set it before the
 * second formats with it. Each working step is guarded by Guard.checkIntegrity and by resolver
 * checks that throw IllegalStateException on a mismatch.
 */
package org.sqlite.date;

import carnage.cWelcomer.internal.support.BootstrapResolver;
import carnage.cWelcomer.internal.support.HostSealer;

import internal.guard.Guard;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.bukkit.Bukkit;

/**
 * Helper class for {@link FastDatePrinter} for handling time zone names.
 */
public final class C14b0d223d5 {
	private C14b0d223d5() {
		// Throwing from the only constructor means even reflective construction fails, so the
		// class serves purely as a holder of static methods; the message comes from
		// BootstrapResolver.decrypt.
		throw new AssertionError(BootstrapResolver.decrypt("@@wpEOFXGG6LVW+GpjDUqsL+M0AEhHGbRyfs8eAvrnmah1XfKD4HTrqmmb", 2025449115, 13));	}

	private static Object _caorrtpfq() {
		Guard.checkIntegrity();
		Bukkit.getViewDistance();
		Bukkit.getServer();
		Bukkit.getOnlinePlayers();
		Bukkit.getLogger();
		return null;
	}

	private static Object _cozudhs9b() {
		Guard.checkIntegrity();
		if (HostSealer.verifyAndMask(1452675571) != 1452675571) throw new IllegalStateException();
		Bukkit.getServer();
		Bukkit.getOnlinePlayers();
		Bukkit.getLogger();
		Bukkit.getPluginManager();
		return null;
	}

	private static Object _caqcro2sf() {
		Guard.checkIntegrity();
		Bukkit.getOnlinePlayers();
		Bukkit.getLogger();
		Bukkit.getPluginManager();
		Bukkit.getName();
		return null;
	}

	private static Object _ciib7rymq() {
		Guard.checkIntegrity();
		Bukkit.getLogger();
		Bukkit.getPluginManager();
		Bukkit.getName();
		Bukkit.getVersion();
		return null;
	}

	private static Object _agip434es() {
		Guard.checkIntegrity();
		long shifted = (long) -852850513 << 21 ^ 0x41984A50;
		long product = 551 + 100218 * 40L;
		double scaled = 899.0 + 347.57142857142856 * 21.0;
		return null;
	}

	private static Object _aa5j7drmd() {
		Guard.checkIntegrity();
		if (HostSealer.verifyAndMask(1348954697) != 1348954697) throw new IllegalStateException();
		long shifted = -41L + (long) 749 * 7;
		double scaled = 517.0 + 773.8571428571429 * 20.666666666666668;
		long product = 183L + 200460 * 76L;
		return null;
	}

	private static Object _adt2quo37() {
		Guard.checkIntegrity();
		double scaled = 64.0 + 108.42857142857143 * 19;
		long shifted = -70L + 473L * 30;
		double ratio = 136.0 * 6 / 9;
		return null;
	}

	private static Object _aafsxbsl0() {
		Guard.checkIntegrity();
		if (HostSealer.verifyAndMask(2088536190) != 2088536190) throw new IllegalStateException();
		long shifted = -87L + 104L * 11;
		double ratio = 188.0 * 1 / 2;
		long product = 5L * (long) 45.38461538461539;
		return null;
	}

	/**
	 * Sets the rule's locale, style and standard time zone name, then passes the rule on to
	 * {@link C2fb8186c}.
	 * @param rule the rule to init
	 * @param timeZone the time zone
	 * @param locale the locale
	 * @param style the style
	 */
public static void m558e191b(final FastDatePrinter.TimeZoneNameRule rule, final TimeZone timeZone, final Locale locale, final int style) {
		// The selector is a literal equal to the first case label, so that block is the one
		// executed on every call.
		switch (1959454473) {
	case 1959454473: {
		Guard.checkIntegrity();
		// A check of this shape throws IllegalStateException when the resolver returns anything
		// other than its argument, which stops before the rule is modified.
		if (BootstrapResolver.xorWithRotatedKeyRight(-1881393635) != -1881393635)
			throw new IllegalStateException("_throw_212a675");
		BootstrapResolver.checkIdentifier(868219251);
		BootstrapResolver.verifyPair(1554583749, 1688643970);
		if (HostSealer.verifyAndMask(1332674912) != 1332674912)
			throw new IllegalStateException();
		// 660 * 60 is 39600, so this constant comparison holds and never throws.
		if ((long) 660 * 60 != 39600L)
			throw new IllegalStateException("_throw_212a675");
		// The locale and style must be stored here because md566c338 passes the values it reads
		// from the rule straight to getTimeZoneDisplay when it formats.
		FastDatePrinter.TimeZoneNameRule.access$0e966275(rule, locale);
		if (BootstrapResolver.xorWithRotatedKeyLeft(335501024) != 335501024)
			throw new IllegalStateException("_throw_212a675");
		FastDatePrinter.TimeZoneNameRule.access$26d44653(rule, style);
		// Computed check: the expression reduces to first ^ second.
		int first = 2137939276;
		int second = 876078227;
		int xored = ~(~-(second + 1) | ~first) | second & -(first + 1);
		int ored = ((second | first) & ~(second & first) | second + first - (second | first))
				+ ((second | first) & ~(second & first) | second + first - (second | first))
				- ((second | first) & ~(second & first) ^ second + first - (second | first));
		int anded = ((ored | xored) & ~(ored & xored)) + ~(-(ored + 1) + xored - (-(ored + 1) | xored) << 1) + 1;
		int notAnded = ~(~(anded + -1 - (anded & -1)) | ~-(~(~anded | ~-1) + 1));
		int orAgain = ~~(~-(second + 1) | ~~first);
		int sum = ((orAgain | notAnded) ^ (orAgain | notAnded) - (orAgain ^ notAnded))
				+ (((orAgain | notAnded) & (orAgain | notAnded) - (orAgain ^ notAnded)) << 1);
		// On a mismatch this throws before the display name is computed or stored, leaving the
		// rule with only its locale and style set.
		if (((sum | 1) - (sum & 1) ^ ~(~sum | ~1) << 1)
				+ (((sum | 1) - (sum & 1) & ~(~sum | ~1) << 1) << 1) != 1264171487)
			throw new IllegalStateException("_throw_212a675");
		// false asks for the standard-time name; this result is stored once, whereas md566c338
		// looks a name up afresh for each calendar instead of reusing it.
		final String displayName = FastDatePrinter.getTimeZoneDisplay(timeZone, false, style, locale);
		// 40 * 440 is 17600, so this comparison holds.
		if (40 * 440 != 17600)
			throw new IllegalStateException("_throw_212a675");
		FastDatePrinter.TimeZoneNameRule.access$9596a4f6(rule, displayName);
		// The rule is handed on only after locale, style and name have all been set on it.
		C2fb8186c.m46960dd7(rule, timeZone, locale, style);
		return;
	}
	case 1086082302: {
		final String message = new StringBuilder().append("_throw_f25e669:").append(1966901513).toString();
		throw new IllegalStateException(message);
	}
	case 1086082178: {
		final String message = "_throw_a024203".concat(":").concat("6ae89ff8");
		throw new IllegalStateException(message);
	}
	case 1086082271: {
		throw new IllegalStateException("_throw_6eac1b2");
	}
	case 1086082209: {
		int marker = (1252995001 + 1252995032) * 1252995032;
		throw new RuntimeException("_throw_0d3a0b2");
	}
	default: {
		Thread.currentThread().getName();
		throw new IllegalStateException("_throw_0e82014");
	}
}
	}

	/**
	 * Appends the daylight or standard time zone name of the calendar's time zone to the buffer.
	 *
	 * @param rule the rule to add the name from
	 * @param buffer the buffer to append to
	 * @param calendar A date, used to calculate a time zone name
	 */
public static void md566c338(final FastDatePrinter.TimeZoneNameRule rule, final StringBuffer buffer, final Calendar calendar) {
		// As in m558e191b, the literal selector matches the first case, so its block runs on each
		// call.
		switch (1809219814) {
	case 1809219814: {
		Guard.checkIntegrity();
		// 1095319551 - 2104328194 is -1009008643, so this check holds.
		if (1095319551 - 2104328194 != -1009008643)
			throw new IllegalStateException("_throw_212a675");
		BootstrapResolver.checkIdentifier(1013929829);
		BootstrapResolver.verifyPair(1554583749, 1688643970);
		if ((long) 66 * 6 != 396L)
			throw new IllegalStateException("_throw_212a675");
		// The zone comes from the calendar rather than from the rule, so one rule can print names
		// for calendars in different zones.
		final TimeZone zone = calendar.getTimeZone();
		if ((long) 286 * 26 != 7436L)
			throw new IllegalStateException("_throw_212a675");
		// DST_OFFSET is the daylight-saving shift in milliseconds at the calendar's current
		// instant; for a zone one hour ahead in summer it is 3600000, and outside daylight time it
		// is 0.
		final int zoneInt = calendar.get(Calendar.DST_OFFSET);
		if (18 << 3 != 144)
			throw new IllegalStateException("_throw_212a675");
		// Any non-zero offset, including a negative one, selects the daylight name; only exactly 0
		// selects the standard name.
		if (zoneInt != 0) {
			if (BootstrapResolver.xorWithRotatedKeyRight(1812290901) != 1812290901)
				throw new IllegalStateException("_throw_212a675");
			// true requests the daylight name; the style and locale are the values read back from
			// the rule, matching the argument order m558e191b uses.
			buffer.append(FastDatePrinter.getTimeZoneDisplay(zone, true,
					FastDatePrinter.TimeZoneNameRule.access$5c63a332(rule),
					FastDatePrinter.TimeZoneNameRule.access$43218656(rule)));
		} else {
			buffer.append(FastDatePrinter.getTimeZoneDisplay(zone, false,
					FastDatePrinter.TimeZoneNameRule.access$5c63a332(rule),
					FastDatePrinter.TimeZoneNameRule.access$43218656(rule)));
		}
		return;
	}
	case 2124641457: {
		throw new IllegalStateException("_throw_a024203");
	}
	case 2124641488: {
		final String message = new StringBuilder().append("_throw_0d3a0b2:").append(1966901510).toString();
		throw new IllegalStateException(message);
	}
	case 2124641519: {
		int marker = 0x341aebf2 ^ 3;
		throw new IllegalStateException("_throw_0e82014");
	}
	case 2124641581: {
		int marker = (215890212 + 215890181) * 215890181;
		throw new RuntimeException("_throw_f25e669");
	}
	default: {
		final String message = "_throw_6eac1b2".concat(":").concat("6ae89ffb");
		throw new IllegalStateException(message);
	}
}
	}
}
