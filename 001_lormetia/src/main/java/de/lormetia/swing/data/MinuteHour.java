/*
 * Holds a clock time given as HH:MM text. Hour and minute are kept as two-character strings and
 * are converted to integers only when asked.
 */
package de.lormetia.swing.data;

import de.lormetia.basics.text.NumberString;
import de.lormetia.basics.text.Text;

import java.util.List;

public class MinuteHour {
	private final String minute;
	private final String hour;

	/**
	 * The checks run in order: total length of five, two parts after splitting at the colon, then
	 * two characters in each part. For example, "07:30" gives hour "07" and minute "30", while
	 * "7:30" fails the first check. Digits are not checked here.
	 */
	public MinuteHour(String time) {
		if (time.length() != 5) {
			throw new IllegalArgumentException("Der Text muss fünf Zeichen lang sein, denn er stellt eine Uhrzeit dar im Format 'HH:MM'! Übergebener Text: '"
				+ time + "'.");
		}
		List<String> splitTime = Text.splitByColon(time);
		if (splitTime.size() != 2) {
			throw new IllegalArgumentException("Der Text muss sich am Semikolon in zwei Teile teilen lassen, denn er stellt eine Uhrzeit dar im Format 'HH:MM'! Übergebener Text: '"
				+ time + "'.");
		}
		this.hour = splitTime.get(0);
		this.minute = splitTime.get(1);
		if (hour.length() != 2) {
			throw new IllegalArgumentException("Die Stunden müssen zwei Stellen lang sein, denn der Text stellt eine Uhrzeit dar im Format 'HH:MM'! Übergebener Text: '"
				+ time + "'.");
		}
		if (minute.length() != 2) {
			throw new IllegalArgumentException("Die Minuten müssen zwei Stellen lang sein, denn der Text stellt eine Uhrzeit dar im Format 'HH:MM'! Übergebener Text: '"
				+ time + "'.");
		}
	}

	public String getMinute() {
		return minute;
	}

	public String getHour() {
		return hour;
	}

	/**
	 * Conversion happens here rather than in the constructor, which never parses the digits.
	 */
	public int getHoursAsInteger() {
		return NumberString.twoDigitStringToInteger(hour);
	}

	public int getMinuteAsInteger() {
		return NumberString.twoDigitStringToInteger(minute);
	}

	@Override
	public String toString() {
		return hour + ":" + minute;
	}
}
