package de.lormetia.basics.text.html;

import de.lormetia.basics.collections.CollectionsHelper;
import de.lormetia.basics.debug.Assure;
import de.lormetia.basics.text.Text;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class UrlHelper {
	private static final String HTTP = "http";

	public static String addHttpToUrlIfMissing(String url) {
		if (! url.startsWith(HTTP + "://") && ! url.startsWith(HTTP + "s://")) {
			return "http://" + url;
		} else {
			return url;
		}
	}

	public static String concatUrlAndAdditional(String url, String toAppend) {
		// A backslash counts as a separator too. Example: "a/" + "/b" drops one slash to give
		// "a/b", "a" + "b" inserts one to give "a/b", and a slash on exactly one side is kept as
		// is.
		boolean urlHasSlash = url.endsWith("/") || url.endsWith("\\");
		boolean appendHasSlash = toAppend.startsWith("/") || toAppend.startsWith("\\");
		if (urlHasSlash && appendHasSlash) {
			return url.substring(0, url.length() - 1) + toAppend;
		} else if (!urlHasSlash && !appendHasSlash) {
			return url + "/" + toAppend;
		} else {
			return url + toAppend;
		}
	}

	public static boolean isLinkInLinklist(String link, List<String> links) {
		for (String inList : links) {
			if (areLinksEqual(link, inList)) {
				return true;
			}
		}
		return false;
	}

	public static boolean areLinksEqual(String link1, String link2) {
		// When both links carry a '?', only the part before it is lowercased, so queries that
		// differ in case are unequal. Otherwise both whole strings are compared ignoring case.
		if (link1.contains("?") && link2.contains("?")) {
			return safelyLowerUrl(link1).equals(safelyLowerUrl(link2));
		} else {
			return link1.toLowerCase().equals(link2.toLowerCase());
		}
	}

	/**
	 * The split is at the first '?', and everything from that '?' on keeps its case.
	 */
	static String safelyLowerUrl(String url) {
		if (url.contains("?")) {
			int pos = url.indexOf("?");
			String link = url.substring(0, pos);
			String params = url.substring(pos);
			return link.toLowerCase() + params;
		} else {
			return url.toLowerCase();
		}
	}

	public static String normalizeUrl(String url) {
		String result = url;
		String oldResult = "";
		// The loop repeats until a pass changes nothing, because replace works on non-overlapping
		// matches. Example: "a/././b" becomes "a/./b" on the first pass and "a/b" on the second.
		// "a/b/../c" becomes "a/b/c".
		while (! result.equals(oldResult)) {
			oldResult = result;
			result = result
					.replace("/../", "/")
					.replace("/./", "/");
		}
		return result;
	}

	public static boolean urlEndsWithHtml(String url) {
		return url.toLowerCase().endsWith(".html") || url.toLowerCase().endsWith(".htm");
	}

	public static boolean urlEndsWithHtmlOrPhp(String url) {
		return urlEndsWithHtml(url) || url.toLowerCase().endsWith(".php");
	}

	public static boolean urlContainsOtherUrl(String url, String other) {
		return url.toLowerCase().contains(other.toLowerCase());
	}

	/**
	 * Finds the earliest position of ".html", ".htm" or ".php" in the lowercased URL and keeps the
	 * original text up to and including the last '/' before it. Example: "h/dir/page.html" gives
	 * "h/dir/". With no ending, or no '/' before it, the URL is returned unchanged.
	 */
	public static String determineBaseUrl(String url) {
		String lowerUrl = url.toLowerCase();
		String phpEnding = ".php";
		List<String> possibleEndings = CollectionsHelper.buildListFrom(".html", ".htm", phpEnding);
		int earliestEnding = -1;
		for (String ending : possibleEndings) {
			int pos = lowerUrl.indexOf(ending);
			if (pos >= 0) {
				int len = lowerUrl.length();
				// The length test ensures there is a character right after ".php", so the
				// one-character substring stays in range.
				int longestFileEndingLength = phpEnding.length();
				// ".php" followed by '?' does not count as the ending of the file part
				if (ending.equals(phpEnding)
						&& len > (pos + longestFileEndingLength)
						&& "?".equals(lowerUrl.substring(pos + longestFileEndingLength, pos + longestFileEndingLength + 1))) {
					continue;
				}
				if ((earliestEnding == -1) || (earliestEnding > pos)) {
					earliestEnding = pos;
				}
			}
		}
		if (earliestEnding >= 0) {
			return cutToBaseUrl(url, earliestEnding);
		} else {
			return url;
		}
	}

	private static String cutToBaseUrl(String url, int earliestEnding) {
		String linkOnly = url.substring(0, earliestEnding);
		int lastSlash = linkOnly.lastIndexOf("/");
		if (lastSlash == -1) {
			return url;
		} else {
			return linkOnly.substring(0,lastSlash + 1);
		}
	}

	/**
	 * Syntax and I/O failures are swallowed, so the caller gets no sign of whether the browser
	 * opened.
	 */
	public static void openLinkInBrowser(String link) {
		try {
			URI uri = new URI(link);
			Desktop desktop = Desktop.getDesktop();
			desktop.browse(uri);
		} catch (URISyntaxException | IOException e) {
			// Nichts tun.
		}
	}

	public static String removeUrlStart(String url) {
		String result = url;
		String httpStart = "http://";
		if (result.startsWith(httpStart)) {
			result = result.substring(httpStart.length());
		}
		String HttpsStart = "https://";
		if (result.startsWith(HttpsStart)) {
			result = result.substring(HttpsStart.length());
		}
		String wwwStart = "www.";
		if (result.startsWith(wwwStart)) {
			result = result.substring(wwwStart.length());
		}
		return result;
	}

	public static String url2dirname(String url) {
		return Text
				.removeTrailingSlash(removeUrlStart(url))
				.replaceAll("[^-0-9A-Za-z .]", "_")
				.replaceAll("__+", "_");
	}

	/**
	 * Two URLs count as equal enough when, after stripping, one is a prefix of the other.
	 * Otherwise their longest shared substring must be longer than 2 characters and at least half
	 * the shorter length, using integer division. Example: lengths 10 and 14 need a shared run of
	 * at least 5.
	 */
	public static boolean areUrlsEqualEnoughForFrames(String url1, String url2) {
		String start1 = removeUrlStart(url1);
		String start2 = removeUrlStart(url2);

		if (start1.startsWith(start2) || start2.startsWith(start1)) {
			return true;
		}

		List<String> allEquals = determineEqualParts(start1, start2);
		if (allEquals.isEmpty()) {
			return false;
		}
		CollectionsHelper.sortStringListByLengthDescanding(allEquals);
		String maxEqual = allEquals.get(0);
		int minLength = Math.min(start1.length(), start2.length());
		int maxEqualLength = maxEqual.length();
		return maxEqualLength > 2 && maxEqualLength >= (minLength / 2);
	}

	/**
	 * For each start position in url1 except the last character, the ends are tried from longest
	 * to shortest. The first substring also found in url2 is added, so the result holds the
	 * longest match per start. A start with no match adds nothing.
	 */
	private static List<String> determineEqualParts(String url1, String url2) {
		List<String> result = new ArrayList<>();
		for (int startPunction = 0; startPunction < url1.length() - 1; startPunction ++) {
			for (int endPunction = url1.length(); endPunction > startPunction; endPunction--) {
				String part = url1.substring(startPunction, endPunction);
				Assure.notEmpty(part);
				if (url2.contains(part)) {
					result.add(part);
					break;
				}
			}
		}
		return result;
	}

	public static String createCompareUrl(String url) {
		return normalizeUrl(removeUrlStart(url));
	}
}
