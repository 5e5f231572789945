package de.lormetia.basics.logic;

/**
 * Die Version eines Programms oder einer Bibliothek mit dem Datum ihrer Veröffentlichung.
 */
public class Version {
	private final String version;
	private final String date;

	public Version(String version, String date) {
		this.version = version;
		this.date = date;
	}

	public String getVersion() {
		return version;
	}

	public String getDate() {
		return date;
	}

	@Override
	public String toString() {
		// Both parts appear as given: "1.2" and "19.06.2019" give "1.2 vom 19.06.2019".
		return version + " vom " + date;
	}
}
