/*
 * Builds a regular expression matching the decimal forms of all integers in an inclusive,
 * non-negative range. The constructors check the bounds. Each create method resets the shared
 * builder, adds its anchors and calls createRegexInnerMatch, which wraps the output of rangeRegex
 * in the current brackets. rangeRegex works digit by digit through eqLengths, nonEqLengths and
 * baseRange, and charClass and nDigits write the classes and repetitions. useNormalBreaks affects
 * only create calls made after it.
 */
package de.lormetia.basics.regex;

import de.lormetia.basics.text.NumberString;

/**
 * Erzeugt für einen gegebenen Integer-Bereich (nur positive) eine Regex.
 */
public class RangeToRegex {
    private static boolean BRACKETS = true;
    private static final String OPENING_BRACKET = (BRACKETS) ? "(?:" : "";
    private static final String OPENING_BRACKET_WITHOUT_QUESTIONMARK = (BRACKETS) ? "(" : "";
    private static final String CLOSING_BRACKET = (BRACKETS) ? ")" : "";

    private final int from;
    private final int to;

    private StringBuilder regex;
    private String openingBracket;
    private String closingBracket;

    public RangeToRegex(final String from, final String to) {
        this(NumberString.parseInt(from, "Die untere Grenze '" + from + "' des Bereiches lässt sich nicht als Integer parsen."),
                NumberString.parseInt(to, "Die obere Grenze '" + to + "' des Bereiches lässt sich nicht als Integer parsen."));
    }

    public RangeToRegex(final int from, final int to) {
        this.from = from;
        this.to = to;
        if (from < 0) {
            throw new IllegalArgumentException("Die untere Grenze '" + from + "' des Bereiches ist kleiner als 0.");
        }
        if (to < 0) {
            throw new IllegalArgumentException("Die obere Grenze '" + to + "' des Bereiches ist kleiner als 0.");
        }
        if (to < from) {
            throw new IllegalArgumentException("Die obere Grenze '" + to + "' ist kleiner als die untere Grenze '"
                    + from + "' des Bereiches .");
        }

        openingBracket = OPENING_BRACKET;
        closingBracket = CLOSING_BRACKET;
    }

    /**
     * Verwendet normale, einfangende Klammern statt der nicht einfangenden.
     */
    public void useNormalBreaks() {
        // Every group built afterwards reads these fields, including the inner ones from eqLengths
        // and baseRange; the anchors stay non-capturing.
        openingBracket = OPENING_BRACKET_WITHOUT_QUESTIONMARK;
        closingBracket = CLOSING_BRACKET;
    }

    public String createRegexFullMatch() {
        // Must be set before createRegexInnerMatch, because createRangeRegex appends to this
        // field, not to the parameter.
        regex = new StringBuilder();

        regex.append("^");
        createRegexInnerMatch(regex);
        regex.append("$");

        return regex.toString();
    }

    public String createRegexWholeWordMatch() {
        regex = new StringBuilder();

        // For 40 to 49 this matches 42 in "a 42 b" but not inside "x142", where no boundary
        // precedes the 4.
        regex.append("(?:^|\\b)");
        createRegexInnerMatch(regex);
        regex.append("(?:$|\\b)");

        return regex.toString();
    }

    public String createRegexPartMatch() {
        regex = new StringBuilder();

        createRegexInnerMatch(regex);

        return regex.toString();
    }

    private void createRegexInnerMatch(final StringBuilder regex) {
        regex.append(openingBracket);
        createRangeRegex();
        regex.append(closingBracket);
    }

    @SuppressWarnings("unused")
    private void createRangeRegexSimple() {
        boolean first = true;
        for (int i = from; i <= to; i++) {
            if (first) {
                first = false;
            } else {
                regex.append("|");
            }
            regex.append(i);
        }
    }

    private void createRangeRegex() {
        regex.append(rangeRegex(from, to));
    }

    String rangeRegex(final int from, final int to) {
        // Non-negative ints become decimal strings without sign or leading zeros, as the
        // digit-wise methods expect.
        return rangeRegex("" + from, "" + to);
    }

    String rangeRegex(final String from, final String to) {
        // Example: 12 to 45 gives "1(?:[2-9])|4(?:[0-5])|[23][0-9]" with the default brackets.
        return (from.length() == to.length()) ? eqLengths(from, to) : nonEqLengths(from, to);
    }

    private String eqLengths(final String from, final String to) { // simple pattern
        final char frChar = from.charAt(0);
        final char toChar = to.charAt(0);
        if (from.length() == 1 && to.length() == 1) {
            return charClass(frChar, toChar);
        }
        if (frChar == toChar) { // same MSD
            // A shared leading digit is written once and the rest recursed on, so 123 to 145
            // becomes 1 followed by the group for 23 to 45.
            return frChar + openingBracket + rangeRegex(from.substring(1), to.substring(1)) + closingBracket;
        }
        // Different leading digits give up to three alternatives: from's digit with tails at least
        // from's tail, to's digit with tails at most to's tail, and any digits between them with
        // free tails.
        String re = frChar + openingBracket + baseRange(from.substring(1), true, false) + closingBracket + "|"
                + toChar + openingBracket + baseRange(to.substring(1), false, false) + closingBracket;
        final char rangeStart = (char) (frChar + 1);
        final char rangeEnd = (char) (toChar - 1);
        if (rangeStart <= rangeEnd) {
            re += "|" + charClass(rangeStart, rangeEnd) + nDigits(from.length() - 1);
        }
        return re;
    }

    private String nonEqLengths(final String from, final String to) { // simple pattern
        // Example: 5 to 123 gives "[5-9]|1(?:2(?:[0-3])|[01][0-9])|[1-9][0-9]"; nz keeps the upper
        // part from starting with 0.
        String re = baseRange(from, true, false) + "|" + baseRange(to, false, true);
        if (to.length() - from.length() > 1) {
            // Lengths strictly between the two bounds get a free block, so 5 to 12345 adds
            // "[1-9][0-9]{1,3}".
            re += "|" + "[1-9]" + nDigits(from.length(), to.length() - 2);
        }
        return re;
    }

    private String baseRange(final String num, final boolean firstSeq, final boolean nz) { // inner pattern
        final char numChar = num.charAt(0);
        // With firstSeq true this covers same-length numbers from num upward, otherwise those up
        // to num. nz raises the lowest leading digit to 1 and is passed on as false.
        final char smChar = (firstSeq) ? numChar : (nz) ? '1' : '0';
        final char bgChar = (firstSeq) ? '9' : numChar;
        if (num.length() == 1) {
            return charClass(smChar, bgChar);
        }
        String re = numChar + openingBracket + baseRange(num.substring(1), firstSeq, false) + closingBracket;
        // numChar itself is handled by the recursive group above, so the free block starts one
        // higher or ends one lower and is dropped when empty, as for 9 in a first sequence.
        char rangeStart = smChar;
        char rangeEnd = bgChar;
        if (firstSeq) {
            rangeStart++;
        } else {
            rangeEnd--;
        }
        if (rangeStart <= rangeEnd) {
            re += "|" + charClass(rangeStart, rangeEnd) + nDigits(num.length() - 1);
        }
        return re;
    }

    private String charClass(final char rangeStart, final char rangeEnd) {
        // 3,3 gives "3", 2,3 gives "[23]", 2,5 gives "[2-5]"; the single %c form ignores the
        // second argument.
        final String format = (rangeStart == rangeEnd) ? "%c" : (rangeEnd - rangeStart > 1) ? "[%c-%c]" : "[%c%c]";
        return String.format(format, rangeStart, rangeEnd);
    }

    private String nDigits(final int n) {
        return nDigits(n, n);
    }

    private String nDigits(final int n0, final int n1) {
        // 1,1 gives "[0-9]", 3,3 gives "[0-9]{3}", 1,3 gives "[0-9]{1,3}".
        final String sfmt = (n0 == n1) ? (n0 == 1) ? "" : "{%d}" : "{%d,%d}";
        return "[0-9]" + String.format(sfmt, n0, n1);
    }
}
