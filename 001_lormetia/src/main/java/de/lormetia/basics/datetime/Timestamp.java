package de.lormetia.basics.datetime;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Die aktuelle Zeit als Text.
 */
public class Timestamp {

	private Timestamp() {
	}

	private static String now(String pattern) {
		// Each call reads the clock anew, so the date and the time in actualDateAndTime come from
		// two separate readings.
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
	}

	/**
	 * Die Uhrzeit wie "13:45:13".
	 */
	public static String actualTime() {
		return now("HH:mm:ss");
	}

	/**
	 * Datum und Uhrzeit wie "19.06.2019" + separator + "13:45:13".
	 */
	public static String actualDateAndTime(String separator) {
		return now("dd.MM.yyyy") + separator + actualTime();
	}

	/**
	 * Ein Zeitstempel für Dateinamen wie "20190619_134513".
	 */
	public static String fullTimestamp() {
		// Fixed-width fields run from year down to second, so these stamps sort in time order as
		// text.
		return now("yyyyMMdd_HHmmss");
	}
}
