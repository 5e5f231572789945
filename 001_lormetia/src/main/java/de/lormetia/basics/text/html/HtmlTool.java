/*
 * Reads the content behind a URL as UTF-8 text and wraps text in an inline-styled span, with the
 * green, red and orange helpers all building their markup through one private method.
 */
package de.lormetia.basics.text.html;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Kleine Helfer für Html.
 */
public class HtmlTool {

	private HtmlTool() {
	}

	/**
	 * Liest den Inhalt hinter der Url als Text (UTF-8).
	 */
	public static String createContentFromUrl(URL url) throws IOException {
		// Try-with-resources closes the stream even when reading fails; the IOException then goes
		// to the caller.
		try (InputStream stream = url.openStream()) {
			// The bytes are decoded as UTF-8 whatever charset the server declares.
			return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	public static String green(String text) {
		return colored(text, "green");
	}

	public static String red(String text) {
		return colored(text, "red");
	}

	public static String orange(String text) {
		return colored(text, "orange");
	}

	private static String colored(String text, String color) {
		return "<span style=\"color:" + color + "\">" + text + "</span>";
	}
}
