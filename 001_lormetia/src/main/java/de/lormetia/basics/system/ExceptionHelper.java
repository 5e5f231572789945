/*
 * Turns a throwable and its whole cause chain into readable text in three forms: plain text with
 * numbered stack frames, HTML built with ManualIndentationHtmlBuilder, and a one-line summary of
 * class names and messages. Each method describes one throwable, then calls itself on getCause()
 * and appends the result, so the outermost exception always comes first and the deepest cause
 * last.
 */
package de.lormetia.basics.system;

import de.lormetia.basics.text.Text;
import de.lormetia.basics.zzzunused.text.html.generation.ManualIndentationHtmlBuilder;

/**
 * Library for exception processing.
 */
public class ExceptionHelper {
	/**
	 * Default Constructor.
	 */
	private ExceptionHelper() {
		// Nothing to do.
	}

	public static String getDescriptionWithStackTrace(final Throwable someException) {
		final StringBuilder sb = new StringBuilder();
		final String className = someException.getClass().getName();
		sb.append("Klassenname: ").append(className).append(Text.LINE_BREAK);
		final String message = someException.getMessage();
		// A null message is appended as the text "null".
		sb.append("Nachricht  : ").append(message).append(Text.LINE_BREAK);
		sb.append("Stack-Trace: ").append(Text.LINE_BREAK);
		// Frames are numbered from 1 in a field six wide, so the first frame begins with "     1:
		// ".
		int lineNumber = 0;
		for (final StackTraceElement stackTraceElement : someException.getStackTrace()) {
			sb.append(String.format("%6d: ", ++lineNumber))
					.append(stackTraceElement.toString()).append(Text.LINE_BREAK);
		}
		final Throwable cause = someException.getCause();
		if (null != cause) {
			// The recursion stops at the first throwable whose getCause() returns null.
			sb.append("Cause      : ").append(Text.LINE_BREAK)
					.append(getDescriptionWithStackTrace(cause));
		}
		return sb.toString();
	}

	public static String getDescriptionWithStackTraceHtml(final Throwable someException) {
		final ManualIndentationHtmlBuilder builder = new ManualIndentationHtmlBuilder();
		builder.appendP("Klassenname: " + someException.getClass().getName());
		builder.appendP("Nachricht  : " + someException.getMessage());
		builder.appendP("Stack-Trace:");
		builder.appendOpeningOl();
		for (final StackTraceElement stackTraceElement : someException.getStackTrace()) {
			builder.appendLi(stackTraceElement.toString());
		}
		builder.appendClosingOl();
		final Throwable cause = someException.getCause();
		if (null != cause) {
			// The cause's HTML comes from a separate builder and is appended here as finished
			// text.
			builder.appendP("Cause      :").append(getDescriptionWithStackTraceHtml(cause));
		}
		return builder.toString();
	}

	public static String getExceptionNameAndMessage(final Throwable someException) {
		final StringBuilder exceptionName = new StringBuilder();
		exceptionName.append("Klasse der Ausnahme: " + someException.getClass().getName()).append(
				", ");
		exceptionName.append("Fehlermeldung der Ausnahme: " + someException.getMessage());
		final Throwable cause = someException.getCause();
		if (null != cause) {
			// Each cause gets its own parentheses, so a chain A, B, C yields "...A... (caused by:
			// ...B... (caused by: ...C...))".
			exceptionName.append(" (caused by: ").append(getExceptionNameAndMessage(cause))
					.append(")");
		}
		return exceptionName.toString();
	}

}
