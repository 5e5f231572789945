package de.lormetia.basics.datetime.date;

/**
 * Die sieben Wochentage mit ihren deutschen Namen.
 */
public enum Weekday {
	MONDAY("Montag"),
	TUESDAY("Dienstag"),
	WEDNESDAY("Mittwoch"),
	THURSDAY("Donnerstag"),
	FRIDAY("Freitag"),
	SATURDAY("Samstag"),
	SUNDAY("Sonntag");

	private final String germanName;

	private Weekday(String germanName) {
		this.germanName = germanName;
	}

	public String getGermanName() {
		return germanName;
	}

	/**
	 * Der Wochentag zum deutschen Namen, bei einem unbekannten Namen eine
	 * IllegalArgumentException.
	 */
	public static Weekday determineByGermanName(String germanName) {
		// Linear scan over the seven constants in declaration order.
		for (Weekday weekday : values()) {
			// Exact, case-sensitive match. Null never matches and ends in the exception.
			if (weekday.germanName.equals(germanName)) {
				return weekday;
			}
		}
		throw new IllegalArgumentException("Unbekannter Wochentag '" + germanName + "'.");
	}
}
