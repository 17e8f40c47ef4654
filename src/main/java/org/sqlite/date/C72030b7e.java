package org.sqlite.date;

public final class C72030b7e {
    private C72030b7e() {
    }

    public static boolean m55997065(FastDateParser parser, Object o) {
        // o is cast without a check, so an object of another type throws ClassCastException.
        // Equality needs all three accessor values to match.
        FastDateParser parser1 = (FastDateParser) o;
        return FastDateParser.access$4831ba98(parser).equals(FastDateParser.access$4831ba98(parser1))
                && FastDateParser.access$810bde2e(parser).equals(FastDateParser.access$810bde2e(parser1))
                && FastDateParser.access$c0989964(parser).equals(FastDateParser.access$c0989964(parser1));
    }
}
