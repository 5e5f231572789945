/*
 * Compiles one regex on request and keeps either the resulting Pattern or the
 * PatternSyntaxException, so callers check isCompilationSuccessfull instead of catching.
 */
package de.lormetia.basics.regex;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Kompiliert eine Regex und merkt sich bei einem Fehler die aufgetretene Ausnahme, statt sie zu werfen.
 */
public class RegexCompiler {
    private final String regex;
    private Pattern pattern;
    /**
     * Before compile is called this is false while pattern and compileException are null, so false
     * alone does not mean a failed compilation.
     */
    private boolean compilationSuccessfull;

    private PatternSyntaxException compileException;

    public RegexCompiler(final String regex) {
        this.regex = regex;
    }

    public void compile() {
        try {
            pattern = Pattern.compile(regex);
            compilationSuccessfull = true;
        } catch (final PatternSyntaxException e) {
            // pattern is left untouched here, so after a failed first call it stays null.
            compileException = e;
            compilationSuccessfull = false;
        }
    }

    public String getRegex() {
        return regex;
    }

    public Pattern getPattern() {
        return pattern;
    }

    public boolean isCompilationSuccessfull() {
        return compilationSuccessfull;
    }

    public PatternSyntaxException getCompileException() {
        return compileException;
    }

    @Override
    public String toString() {
        return "RegexCompiler [regex="
                + regex + ", compilationSuccessfull=" + compilationSuccessfull + "]";
    }
}
