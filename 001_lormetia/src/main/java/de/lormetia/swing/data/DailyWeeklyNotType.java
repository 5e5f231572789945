/*
 * Lists the three schedule kinds. The lookup matches the exact constant name and throws
 * IllegalArgumentException for anything else.
 */
package de.lormetia.swing.data;

public enum DailyWeeklyNotType {
	DAILY, WEEKLY, NOT;

	public static DailyWeeklyNotType determineByName(String name) {
		for (DailyWeeklyNotType type : values()) {
			if (type.name().equals(name)) {
				return type;
			}
		}
		throw new IllegalArgumentException("Unbekannter Name '" + name + "'.");
	}
}
