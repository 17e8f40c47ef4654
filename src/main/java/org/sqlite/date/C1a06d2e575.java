/*
 * Appends a non-negative int to a StringBuffer, left-padded with '0' to a minimum width held by a
 * FastDatePrinter.PaddedNumberField. m346313a2 first appends zeros while a counter stays below the
 * larger of the field width and the value's digit count. It then walks back from a position
 * derived from the buffer's new length and overwrites characters with the value's digits, lowest
 * digit first. The counter's start, the write position and the step between digits each depend on
 * BootstrapResolver.resolveValue results. Guard and resolver checks before and inside both loops
 * throw IllegalStateException on a mismatch.
 */
package org.sqlite.date;

import carnage.cWelcomer.internal.support.BootstrapResolver;
import carnage.cWelcomer.internal.support.HostSealer;

import internal.guard.Guard;

import org.bukkit.Bukkit;

/**
 * Helper class for {@link FastDatePrinter} for handling padded numbers.
 */
public final class C1a06d2e575 {
	private C1a06d2e575() {
		// The only constructor throws, so no instance can be created even reflectively; the
		// message is produced by BootstrapResolver.decrypt.
		throw new AssertionError(BootstrapResolver.decrypt("@@aNmovvyYWBSmIM1lK7yUv892Bn7wdU8Fwpgz3K4LyUu74kvjf+xycVoi", 988643071, 5));	}

	private static Object _ckmamwuux() {
		Guard.checkIntegrity();
		Bukkit.getName();
		Bukkit.getVersion();
		Bukkit.getBukkitVersion();
		Bukkit.getServicesManager();
		return null;
	}

	private static Object _cx09q4c7o() {
		Guard.checkIntegrity();
		if (HostSealer.verifyAndMask(1805065704) != 1805065704) throw new IllegalStateException();
		Bukkit.getVersion();
		Bukkit.getBukkitVersion();
		Bukkit.getServicesManager();
		Bukkit.getScheduler();
		return null;
	}

	private static Object _cwjcyo1u0() {
		Guard.checkIntegrity();
		if (HostSealer.verifyAndMask(1949538873) != 1949538873) throw new IllegalStateException();
		Bukkit.getBukkitVersion();
		Bukkit.getServicesManager();
		Bukkit.getScheduler();
		Bukkit.getMessenger();
		return null;
	}

	private static Object _cehduwdrd() {
		Guard.checkIntegrity();
		Bukkit.getServicesManager();
		Bukkit.getScheduler();
		Bukkit.getMessenger();
		Bukkit.getMaxPlayers();
		return null;
	}

	private static Object _aalo5cba5() {
		Guard.checkIntegrity();
		double scaled = 583.0 + 132.42857142857142 * 3.3333333333333335;
		long shifted = -6L + 50L * 301;
		double ratio = 19.0 * 796 / 3;
		return null;
	}

	private static Object _aaknpe3oe() {
		Guard.checkIntegrity();
		long shifted = -15L + 28L * 927;
		double scaled = 6.0 * 350 / 6;
		long product = 5L * (long) 506.61538461538464;
		return null;
	}

	private static Object _aa7przv7d() {
		Guard.checkIntegrity();
		double scaled = 8.0 * 677 / 10;
		long shifted = 2L * (long) 376.7692307692308;
		long product = (long) 1066045807 << 15 ^ 0x7E432A32;
		return null;
	}

	private static Object _ahfohdbzt() {
		Guard.checkIntegrity();
		long shifted = 5L * (long) 235.3846153846154;
		long product = ((long) -780996104 << 18 ^ 0x243468E);
		long mask = 149L + 72L * 93926;
		return null;
	}

	/**
	 * Appends the value of the specified field, padded with zeros, to the output buffer.
	 *
	 * @param field  the field to output
	 * @param buffer the output buffer
	 * @param value  the value to be appended
	 */
public static void m346313a2(final FastDatePrinter.PaddedNumberField field, final StringBuffer buffer, int value) {
		// The selector is a literal equal to the first case label, so that block runs on each
		// call.
		switch (1818088287) {
	case 1818088287: {
		Guard.checkIntegrity();
		// Computed check: the expression reduces to a fixed constant.
		int low = 16909060;
		int high = 110606375;
		int common = ((high | low) + (high | low) - (high ^ low) ^ high + low - (high & low))
				- ((~((high | low) + (high | low) - (high ^ low)) & high + low - (high & low)) << 1);
		int sum = (~high & low | high & ~low | ((high | low) - (high ^ low) ^ ~(~high | ~low))
				+ (((high | low) - (high ^ low) & ~(~high | ~low)) << 1)) + (~high & low | high & ~low | ((high | low)
				- (high ^ low) ^ ~(~high | ~low)) + (((high | low) - (high ^ low) & ~(~high | ~low)) << 1)) - ((~high
				& low | high & ~low) ^ ((high | low) - (high ^ low) ^ ~(~high | ~low))
				+ (((high | low) - (high ^ low) & ~(~high | ~low)) << 1));
		int union = high | low;
		int unionAgain = ~(~sum | ~(0 - common - 1)) + ~((0 - sum - 1 | common) - (0 - sum - 1 ^ common)) + 1;
		int doubled = (unionAgain ^ union) + (unionAgain & union) - (unionAgain + union - ((unionAgain & union) << 1)) << 1;
		int cancelled = (high ^ low ^ (high & low | high + low - (high | low)) + (high & low & high + low - (high | low)))
				+ (((high ^ low) & (high & low | high + low - (high | low)) + (high & low & high + low - (high | low))) << 1)
				- ((high + low - (high & low) & ~(~high & low | high & ~low))
				- (~(high + low - (high & low)) & (~high & low | high & ~low)))
				^ ((high | low) & ~(high & low) | high & low) + ((high | low) & ~(high & low) & (high & low));
		int differing = ~(~((high ^ low) + (high & low)) | ~(0 - ~(~high | ~low) - 1));
		int inverted = ((differing ^ -1) + ((differing & -1) << 1) ^ (differing & -1) << 1)
				- ((~((differing ^ -1) + ((differing & -1) << 1)) & (differing & -1) << 1) << 1);
		int total = (cancelled ^ doubled)
				+ ((cancelled & doubled | cancelled + doubled - (cancelled | doubled))
				+ (cancelled & doubled & cancelled + doubled - (cancelled | doubled)));
		// When this comparison fails, nothing has yet been appended to the buffer.
		if ((total + inverted - (total & inverted) + (total + inverted - (total & inverted)) & ~(total ^ inverted))
				- (~(total + inverted - (total & inverted) + (total + inverted - (total & inverted)))
				& (total ^ inverted)) + 1 != 127515435)
			throw new IllegalStateException("_47c2d8dex");
		BootstrapResolver.checkIdentifier(1359486042);
		BootstrapResolver.verifyPair(1220836889, 308182142);
		// An unsigned shift right by 17 divides by 131072 and drops the remainder; 205512810929119
		// gives 1567938315, so this holds.
		if (205512810929119L >>> 17 != 1567938315L)
			throw new IllegalStateException("_47c2d8dex");
		// The padding counter starts at this resolved value, so the number of zeros appended is
		// size minus start when start is below size.
		int start = BootstrapResolver.resolveValue(572070672);
		// The expression reduces to start itself: ~0 | x is -1, so both right-hand terms are 0,
		// and the left term is -1 + start - (-1) = start.
		int index = (-(0 + 1) + start - (-(0 + 1) | start) ^ ~(~0 | ~~start))
				+ (-(0 + 1) + start - (-(0 + 1) | start) & ~(~0 | ~~start));
		// Appends zeros up to the field's width.
		while (true) {
			// The counter is copied before the guard computations so the comparison below uses the
			// value from the start of this pass.
			int current = index;
			// Computed check: the expression reduces to a fixed constant.
			int lo = 11141290;
			int hi = 2004684173;
			int twiceShared = ((hi ^ lo) + ((hi & lo) + (hi & lo)) ^ (hi | lo))
					- ((~((hi ^ lo) + ((hi & lo) + (hi & lo))) & (hi | lo)) << 1) << 1;
			int pairSum = ((~(~hi & ~lo) ^ (hi ^ lo) + (hi & lo)) + ((~(~hi & ~lo)
					& (hi ^ lo) + (hi & lo)) + (~(~hi & ~lo) & (hi ^ lo) + (hi & lo)))
					^ (hi ^ lo)) - ((~((~(~hi & ~lo) ^ (hi ^ lo) + (hi & lo)) + ((~(~hi & ~lo)
					& (hi ^ lo) + (hi & lo)) + (~(~hi & ~lo) & (hi ^ lo) + (hi & lo))))
					& (hi ^ lo)) << 1);
			int pairUnion = hi | lo;
			int pairTotal = (hi + lo - ((hi & lo) << 1) | ~(~hi | ~lo) + (hi + lo - (hi | lo)))
					+ (hi + lo - ((hi & lo) << 1) & ~(~hi | ~lo) + (hi + lo - (hi | lo)));
			int shared = ((pairTotal ^ 0 - pairUnion - 1) + ((pairTotal & 0 - pairUnion - 1) + (pairTotal & 0 - pairUnion - 1)) | 1)
					+ ((pairTotal ^ 0 - pairUnion - 1) + ((pairTotal & 0 - pairUnion - 1) + (pairTotal & 0 - pairUnion - 1)) | 1)
					- ((pairTotal ^ 0 - pairUnion - 1) + ((pairTotal & 0 - pairUnion - 1) + (pairTotal & 0 - pairUnion - 1)) ^ 1);
			int exclusive = (pairSum + -(twiceShared + 1) | 1) + (pairSum + -(twiceShared + 1) & 1);
			int sharedShifted = 0 - (0 - hi - 1 + (0 - lo - 1) - (0 - hi - 1 & 0 - lo - 1)) - 1 << 1;
			int combined = (((hi ^ lo) + (hi & lo) ^ hi + lo - (hi & lo)) + (((hi ^ lo) + (hi & lo)
					& hi + lo - (hi & lo)) + ((hi ^ lo) + (hi & lo) & hi + lo - (hi & lo)))
					^ (hi | lo) - (hi & lo)) - ((~(((hi ^ lo) + (hi & lo) ^ hi + lo - (hi & lo))
					+ (((hi ^ lo) + (hi & lo) & hi + lo - (hi & lo))
					+ ((hi ^ lo) + (hi & lo) & hi + lo - (hi & lo)))) & (hi | lo) - (hi & lo))
					<< 1);
			int merged = ~~(~~hi | ~~lo);
			int added = (hi + lo - (hi & lo) ^ hi + lo - (hi & lo)) + ((hi + lo - (hi & lo)
					& hi + lo - (hi & lo)) + (hi + lo - (hi & lo) & hi + lo - (hi & lo)))
					- (~hi & lo | hi & ~lo);
			int overlap = (combined & -(sharedShifted + 1)) + ~((~combined | sharedShifted) - (~combined ^ sharedShifted)) + 1
					& ((~added & merged | added & ~merged) & ~(~added + merged - (~added | merged) << 1))
					- (~(~added & merged | added & ~merged) & ~added + merged - (~added | merged) << 1);
			int folded = exclusive + shared + ~(exclusive + shared - (exclusive | shared)) + 1;
			if ((~folded & overlap | folded & ~overlap) + (folded + overlap - (folded | overlap) << 1) != 2013203887)
				throw new IllegalStateException("_47c2d8dex");
			// The field width, or the value's digit count where that is larger, is read again on
			// each pass, so the loop ends once the counter reaches it. A counter already at or above
			// it appends no zeros.
			int size = Math.max(FastDatePrinter.PaddedNumberField.access$689784dd(field),
					value > 0 ? Integer.toString(value).length() : 0);
			// 0x6223 ^ 0x7017 is 0x1234, which is 4660, so this check holds.
			if ((0x6223 ^ 0x7017) != 4660)
				throw new IllegalStateException("_47c2d8dex");
			// With width 4 and value 123, size is max(4, 3) = 4; with value 12345 it is 5, so a
			// value longer than the width still gets a slot for each digit.
			if (current >= size) {
				break;
			}
			if (BootstrapResolver.xorWithRotatedKeyRight(1289620546) != 1289620546)
				throw new IllegalStateException("_47c2d8dex");
			// Each pass appends one zero and advances the counter, so the counter rises by one
			// until it reaches size and the loop exits.
			buffer.append('0');
			index++;
		}
		// Writes the digits backwards from the end of the buffer over the padding.
		int length = buffer.length();
		int offset = BootstrapResolver.resolveValue(1985596209);
		// The bit expression reduces to length ^ offset, with offset coming from the resolver.
		int position = ~(~length & ~offset) & 0 - (length + offset - (length | offset)) - 1;
		int key;
		int quotient;
		// The loop stops as soon as value is 0 or negative, so for 0 the appended zeros alone
		// represent it. The update expression reduces to quotient ^ key.
		for (; value > 0; value = ~(~(0 - quotient - 1 & key) & ~(quotient & -(key + 1)))) {
			// Digits are produced lowest first, so the position moves left before each write. The
			// zeros appended above cover every digit, so earlier buffer content is kept.
			position--;
			// 48 is the code of '0', so adding value % 10 gives the digit character; for 123 the
			// first write is '3'.
			buffer.setCharAt(position, (char) (48 + value % 10));
			int next = value / 10;
			// The key is fetched again on every pass and combined with the quotient in the loop
			// update to produce the next value.
			key = BootstrapResolver.resolveValue(1555683052);
			quotient = next;
		}
		return;
	}
	case 499966424: {
		final String message = "errcode_b73c0".concat(":").concat("4e929023");
		throw new IllegalStateException(message);
	}
	case 499966486: {
		final String message = new StringBuilder().append("errcode_a8bf3:").append(1144956696).toString();
		throw new IllegalStateException(message);
	}
	case 499966517: {
		throw new IllegalStateException("errcode_3bc86");
	}
	case 499966548: {
		Thread.currentThread().getName();
		throw new IllegalStateException("errcode_e34af");
	}
	default: {
		int marker = 0xbb6fc19 ^ 3;
		throw new IllegalStateException("errcode_f97f4");
	}
}
	}
}
