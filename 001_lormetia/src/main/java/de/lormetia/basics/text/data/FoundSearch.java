/*
 * Holds an index paired with a search string. Equality and hash code use both fields, and a null
 * search is allowed. Ordering uses the index alone, so a sorted list of instances runs by
 * ascending index.
 */
package de.lormetia.basics.text.data;

public class FoundSearch implements Comparable<FoundSearch> {
	private final int index;
	private final String search;

	public FoundSearch(int index, String search) {
		this.index = index;
		this.search = search;
	}

	public int getIndex() {
		return index;
	}

	public String getSearch() {
		return search;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + index;
		result = prime * result + ((search == null) ? 0 : search.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		FoundSearch other = (FoundSearch) obj;
		if (index != other.index)
			return false;
		if (search == null) {
			if (other.search != null)
				return false;
		} else if (!search.equals(other.search))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "FoundSearch [index=" + index + ", search=" + search + "]";
	}

	/**
	 * The index -1 marks a miss and lies below any index a real hit at position 0 or later can
	 * have, so sorted misses come first.
	 */
	public static FoundSearch notFound() {
		return new FoundSearch(-1, "SUCHBEGRIFF LIEGT NICHT VOR!");
	}

	@Override
	public int compareTo(FoundSearch o) {
		return index - o.getIndex();
	}
}
