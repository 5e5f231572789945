/*
 * Compiles the regex with the given flags once at construction, so syntax errors surface there,
 * and substitute replaces every match in its input.
 */
package de.lormetia.basics.regex;

import java.util.regex.Pattern;

/**
 * Ersetzt alle Treffer einer Regex durch einen Ersatztext.
 */
public class Substitution {
    private final Pattern pattern;
    private final String exchange;

    public Substitution(final String regex, final String exchange) {
        this(regex, 0, exchange);
    }

    public Substitution(final String regex, final int flags, final String exchange) {
        pattern = Pattern.compile(regex, flags);
        this.exchange = exchange;
    }

    public String substitute(final String input) {
        // replaceAll reads dollar signs and backslashes in exchange as group references and
        // escapes.
        return pattern.matcher(input).replaceAll(exchange);
    }

    public String getRegex() {
        return pattern.pattern();
    }
}
