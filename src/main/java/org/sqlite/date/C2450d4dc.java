package org.sqlite.date;

/**
 * Helper class for {@link FastDatePrinter} for handling equality.
 */
public final class C2450d4dc {
	private C2450d4dc() {
	}

	/**
	 * Compares three internal fields of two {@link FastDatePrinter} objects.
	 *
	 * @param left The left comparison object.
	 * @param right The right comparison object, cast to {@link FastDatePrinter}.
	 *
	 * @return {@code true} if all three fields are equal, {@code false} otherwise.
	 */
public static boolean m138f89d4(final FastDatePrinter left, final Object right) {
		// The cast throws ClassCastException if right is not a FastDatePrinter, so callers must
		// check the type first.
		final FastDatePrinter rhs = (FastDatePrinter) right;
		// equals is called on left's values, so those must be non-null. The && chain stops at the
		// first field that differs.
		return FastDatePrinter.access$5e9b3d7d(left).equals(FastDatePrinter.access$5e9b3d7d(rhs))
				&& FastDatePrinter.access$92ecf752(left).equals(FastDatePrinter.access$92ecf752(rhs))
				&& FastDatePrinter.access$d3ed7a2c(left).equals(FastDatePrinter.access$d3ed7a2c(rhs));
	}
}
