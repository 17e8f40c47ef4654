package org.sqlite.date;

public final class C6006caef {
    private C6006caef() {
    }

    // Appends s to an already opened regex quote and closes it; with z set, quote characters are dropped.
    public static StringBuilder m3156c291(StringBuilder builder, String s, boolean z) {
        for (int i = 0; i < s.length(); i++) {
            char charAt = s.charAt(i);
            switch (charAt) {
                case '\'':
                    if (z) {
                        // With z set, a lone quote at the end returns at once, without the closing
                        // \E.
                        if (++i == s.length()) return builder;
                        charAt = s.charAt(i);
                    }
                    break;
                case '\\':
                    if (++i == s.length()) break;
                    builder.append(charAt);
                    charAt = s.charAt(i);
                    // A literal \E in s would end the quote early. It is written instead as \E, an
                    // escaped backslash and E, then \Q to reopen the quote.
                    if (charAt == 'E') {
                        builder.append("E\\\\E\\");
                        charAt = 'Q';
                    }
                    break;
            }
            builder.append(charAt);
        }
        builder.append("\\E");
        return builder;
    }
}
