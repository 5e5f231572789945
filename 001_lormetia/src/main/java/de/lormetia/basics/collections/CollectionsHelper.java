/*
 * Static helpers for lists, sets, map keys and string arrays. Most return a new list and leave the
 * input unchanged; the remove… methods that return void edit the given list in place. The section
 * methods scan lines for marker substrings and throw a RuntimeException when a marker is missing.
 * The German-locale lower-casing and the join used for arrays come from Locale and Text.
 */
package de.lormetia.basics.collections;

import de.lormetia.basics.text.Text;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class CollectionsHelper {
	/**
	 * Copies the set into a new list and sorts it ascending, so the set itself is not touched.
	 */
	public static List<Integer> getSortedIndices( final Set<Integer> ins ) {
		final List<Integer> list = new ArrayList<Integer>();
		list.addAll( ins );
		Collections.sort( list );
		return list;
	}

	public static List<String> getSortedStringIndices( final Set<String> ins ) {
		final List<String> list = new ArrayList<String>();
		list.addAll( ins );
		Collections.sort( list );
		return list;
	}

	public static List<Integer> getSortedMapIndices( final Map<Integer, ?> map ) {
		return getSortedIndices( map.keySet() );
	}

	public static List<String> getSortedMapStringIndices( final Map<String, ?> map ) {
		return getSortedStringIndices( map.keySet() );
	}

	/**
	 * Reverses a copy; the caller's list keeps its order.
	 */
	public static <T> List<T> reverseList( final List<T> list ) {
		final List<T> listCopy = new ArrayList<T>();
		listCopy.addAll( list );
		Collections.reverse( listCopy );
		return listCopy;
	}

	public static void printListOfStrings( final List<?> listOfStrings ) {
		System.out.print( listListOfStrings( listOfStrings ) );
	}

	/**
	 * Numbers entries from 0 with a two-wide field, each followed by Text.LINE_BREAK; index 0 with
	 * "abc" gives four spaces, then " 0. [abc]".
	 */
	public static String listListOfStrings( final List<?> listOfStrings ) {
		final StringBuilder strBuilder = new StringBuilder();
		for ( int i = 0; i < listOfStrings.size(); i++ ) {
			strBuilder.append( String.format( "    %2d. [%s]", i ,
					listOfStrings.get( i ).toString() ) ).
			append( Text.LINE_BREAK );
		}
		return strBuilder.toString();
	}

	@SafeVarargs
	public static <T> List<T> buildListFrom( final T...elements ) {
		final List<T> list = new ArrayList<T>();
		for ( final T element : elements ) {
			list.add( element );
		}
		return list;
	}

	/**
	 * Boxes each int into an Integer; visible only inside this package.
	 */
	@Deprecated
	static List<Integer> buildIntListFrom( final int...ints ) {
		final List<Integer> list = new ArrayList<Integer>();
		for ( final int i : ints ) {
			list.add( i );
		}
		return list;
	}

	/**
	 * Lower-cases with Locale.GERMAN, so the result does not depend on the JVM's default locale.
	 */
	public static List<String> buildLoweredListFrom( final String...strings ) {
		final List<String> list = new ArrayList<String>();
		for ( final String str : strings ) {
			list.add( str.toLowerCase( Locale.GERMAN ) );
		}
		return list;
	}

	/**
	 * Collections.sort is stable, so strings of equal length keep their argument order; for "ab",
	 * "xyz", "cd" the result is "xyz", "ab", "cd".
	 */
	public static List<String> buildSortByLengthDescandingListFrom( final String... strings ) {
		final List<String> list = buildListFrom( strings );
		Collections.sort( list, new Comparator<String>() {

			@Override
			public int compare( final String element1, final String element2 ) {
				return element2.length() - element1.length();
			}
		});
		return list;
	}

	/**
	 * Shortest first, and ties keep their argument order because the sort is stable.
	 */
	public static List<String> buildSortByLengthListFrom( final String... strings ) {
		final List<String> list = buildListFrom( strings );
		Collections.sort( list, new Comparator<String>() {

			@Override
			public int compare( final String element1, final String element2 ) {
				return element1.length() - element2.length();
			}
		});
		return list;
	}

	public static List<String> buildSortedListFrom( final String...strings ) {
		final List<String> list = buildListFrom( strings );
		Collections.sort( list );
		return list;
	}

	/**
	 * Sorts ascending and then reverses, giving descending natural order.
	 */
	public static List<String> buildDescandingSortedListFrom( final String... strings ) {
		final List<String> list = buildSortedListFrom( strings );
		Collections.reverse( list );
		return list;
	}

	/**
	 * Walks from the end so that removing an index does not shift elements that have not been
	 * visited yet.
	 */
	public static void removeEmptyStringsFromList( final List<String> list ) {
		for ( int index = list.size() - 1; index >= 0; index-- ) {
			final String element = list.get( index );
			if ( element.isEmpty() ) {
				list.remove( index );
			}
		}
	}

	/**
	 * Like the method above, but a string counts as empty after trim, so "  " is removed too.
	 */
	public static void removeEmptyAndOnlyWhitespaceStringsFromList( final List<String> list ) {
		for ( int index = list.size() - 1; index >= 0; index-- ) {
			final String element = list.get( index );
			if ( element.trim().isEmpty() ) {
				list.remove( index );
			}
		}
	}

	/**
	 * Keeps the first occurrence of each value in its original order; contains on the growing
	 * result makes this quadratic.
	 */
	public static List<String> removeMultipleValues( final List<String> list ) {
		final List<String> result = new ArrayList<String>();
		for ( final String element : list ) {
			if ( !result.contains( element ) ) {
				result.add( element );
			}
		}
		return result;
	}

	public static void removeLastListEntry( final List<?> list ) {
		if ( !list.isEmpty() ) {
			list.remove( list.size() - 1 );
		}
	}

	/**
	 * Copies into an ArrayList because the list from Arrays.asList has a fixed size and would
	 * reject add or remove.
	 */
	public static List<String> stringArrayToList( final String[] strings ) {
		return new ArrayList<String>( Arrays.asList( strings ) );
	}

	public static String[] stringListToArray( final List<String> strings ) {
		return strings.toArray( new String[ strings.size() ] );
	}

	public static String stringArrayToString( final String[] strings ) {
		return Text.join( ", ", new ArrayList<String>( Arrays.asList( strings ) ) );
	}

	/**
	 * Removes every index below the first non-empty one, going backwards; ["", "", "a", ""]
	 * becomes ["a", ""], and an all-empty list is cleared because the helper then returns size().
	 */
	public static void removeEmptyStringsAtFrontOfList( final List<String> list ) {
		final int indexOfFirstNotEmptyElement = determineIndexOfFirstNotEmptyElement( list );
		for ( int i = list.size() - 1; i >= 0; i-- ) {
			if ( i < indexOfFirstNotEmptyElement ) {
				list.remove( i );
			}
		}
	}

	/* default */ static int determineIndexOfFirstNotEmptyElement( final List<String> list ) {
		for ( int i = 0; i < list.size(); i++ ) {
			final String element = list.get( i );
			if ( !element.isEmpty() ) {
				return i;
			}
		}
		return list.size();
	}

	/**
	 * Removes every index above the last non-empty one; ["", "a", "", ""] becomes ["", "a"], and
	 * an all-empty list is cleared through the -1 result.
	 */
	public static void removeEmptyStringsAtEndOfList( final List<String> list ) {
		final int indexOfLastNotEmptyElement = determineIndexOfLastNotEmptyElement( list );
		for ( int i = list.size() - 1; i >= 0; i-- ) {
			if ( i > indexOfLastNotEmptyElement ) {
				list.remove( i );
			}
		}
	}

	/* default */ static int determineIndexOfLastNotEmptyElement( final List<String> list ) {
		for ( int i = list.size() - 1; i >= 0; i-- ) {
			final String element = list.get( i );
			if ( !element.isEmpty() ) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Longest first, and strings of equal length are ordered by compareTo, so the order does not
	 * depend on input order.
	 */
	public static void sortStringListByLengthDescanding( final List<String> list ) {
		Collections.sort( list, createSortStringListByLengthDescandingComparator() );
	}

	private static Comparator<String> createSortStringListByLengthDescandingComparator() {
		return new Comparator<String>() {

			@Override
			public int compare( final String str1, final String str2 ) {
				final int length1 = str1.length();
				final int length2 = str2.length();
				final int diff = length2 - length1;
				if ( diff != 0 ) {
					return diff;
				}
				return str1.compareTo( str2 );
			}
		};
	}

	public static void printElements( final List<?> elements ) {
		for ( final Object element : elements ) {
			System.out.println( element );
		}
	}

	/**
	 * Compares each pair once with equals; an empty list or a single element gives true.
	 */
	public static boolean isDisjunct( final List<?> elements ) {
		for ( int i = 0; i < elements.size() - 1; i++ ) {
			for ( int j = i + 1; j < elements.size(); j++ ) {
				if ( elements.get( i ).equals( elements.get( j ) ) ) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Same first-occurrence de-duplication as removeMultipleValues, but for any element type.
	 */
	public static <Element> List<Element> createDisjunctList( final List<Element> elements ) {
		final List<Element> result = new ArrayList<Element>();
		for ( final Element element : elements ) {
			if ( !result.contains( element ) ) {
				result.add( element );
			}
		}
		return result;
	}

	public static List<String> toLowerCase( final List<String> strings ) {
		final List<String> lowerCase = new ArrayList<String>();
		for ( final String element : strings ) {
			lowerCase.add( element.toLowerCase( Locale.GERMAN ) );
		}
		return lowerCase;
	}

	public static List<String> surroundElements( final List<String> list, final String before, final String after ) {
		final List<String> result = new ArrayList<String>();
		for ( final String str : list ) {
			result.add( before + str + after );
		}
		return result;
	}

	/**
	 * When the list already fits, the same list object is returned and not a copy; otherwise a new
	 * list holds the first linesToKeep entries.
	 */
	public static List<String> keepOnlyFirstLines( final List<String> lines, final int linesToKeep ) {
		if ( lines.size() <= linesToKeep ) {
			return lines;
		}
		final List<String> result = new ArrayList<>();
		for ( int i = 0; i < linesToKeep; i++ ) {
			result.add( lines.get( i ) );
		}
		return result;
	}

	/**
	 * Shifts every element one slot right; "a" with ["b", "c"] gives ["a", "b", "c"].
	 */
	public static String[] appendInfrontOfArray( final String element, final String[] array ) {
		final String[] result = new String[array.length + 1];
		result[ 0 ] = element;
		for ( int i = 0; i < array.length; i++ ) {
			result[ i + 1 ] = array[ i ];
		}
		return result;
	}

	public static String[] appendAtEndOfArray( final String[] array, final String element ) {
		final String[] result = new String[array.length + 1];
		for ( int i = 0; i < array.length; i++ ) {
			result[ i ] = array[ i ];
		}
		result[ array.length ] = element;
		return result;
	}

	/**
	 * Returns the lines strictly between the first line containing startTerm and the next line
	 * containing endTerm; neither marker line is included. The end marker is only looked for from
	 * the line after the start line.
	 */
	public static List<String> getSection( final List<String> list, final String startTerm, final String endTerm ) {
		final List<String> result = new ArrayList<String>();
		boolean sectionStarted = false;
		for ( final String element : list ) {
			if ( sectionStarted ) {
				if ( element.contains( endTerm ) ) {
					return result;
				} else {
					result.add( element );
				}
			} else {
				if ( element.contains( startTerm ) ) {
					sectionStarted = true;
				}
			}
		}
		// Reached only when the loop ends without returning, so either the start marker was never
		// seen or no end marker followed it.
		if ( !sectionStarted ) {
			throw new RuntimeException( "Der Startbegriff '" + startTerm + "' wurde nicht in der Liste gefunden." );
		}
		throw new RuntimeException( "Der Endbegriff '" + endTerm + "' wurde nach dem Startbegriff nicht in der Liste gefunden." );
	}

	/**
	 * Keeps the start and end marker lines and drops only the lines between them; every line
	 * before the start line and after the end line is kept.
	 */
	public static List<String> removeSectionExcludingStartAndEnd( final List<String> list, final String startTerm, final String endTerm ) {
		final List<String> result = new ArrayList<String>();
		boolean sectionStarted = false;
		boolean sectionEnded = false;
		for ( final String element : list ) {
			if ( sectionStarted && !sectionEnded ) {
				if ( element.contains( endTerm ) ) {
					sectionEnded = true;
					result.add( element );
				}
			} else if ( sectionEnded ) {
				result.add( element );
			} else {
				if ( element.contains( startTerm ) ) {
					sectionStarted = true;
				}
				result.add( element );
			}
		}
		if ( !sectionStarted ) {
			throw new RuntimeException( "Der Startbegriff '" + startTerm + "' wurde nicht in der Liste gefunden." );
		}
		if ( !sectionEnded ) {
			throw new RuntimeException( "Der Endbegriff '" + endTerm + "' wurde nach dem Startbegriff nicht in der Liste gefunden." );
		}
		return result;
	}

	/**
	 * Drops the start marker line, the end marker line and everything between them. A later line
	 * containing startTerm after the section has ended is kept, because the start check runs only
	 * while sectionEnded is false.
	 */
	public static List<String> removeSectionIncludingStartAndEnd( final List<String> list, final String startTerm, final String endTerm ) {
		final List<String> result = new ArrayList<String>();
		boolean sectionStarted = false;
		boolean sectionEnded = false;
		for ( final String element : list ) {
			if ( sectionStarted && !sectionEnded ) {
				if ( element.contains( endTerm ) ) {
					sectionEnded = true;
				}
			} else if ( !sectionEnded && element.contains( startTerm ) ) {
				sectionStarted = true;
			} else {
				result.add( element );
			}
		}
		if ( !sectionStarted ) {
			throw new RuntimeException( "Der Startbegriff '" + startTerm + "' wurde nicht in der Liste gefunden." );
		}
		if ( !sectionEnded ) {
			throw new RuntimeException( "Der Endbegriff '" + endTerm + "' wurde nach dem Startbegriff nicht in der Liste gefunden." );
		}
		return result;
	}

	public static boolean anyLineContains( final List<String> list, final String searched ) {
		for ( final String element : list ) {
			if ( element.contains( searched ) ) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns matching positions in ascending order; equals is called on each list element, not on
	 * value.
	 */
	public static <T> List<Integer> findAllIndices( final T value, final List<T> list ) {
		final List<Integer> indices = new ArrayList<Integer>();
		for ( int i = 0; i < list.size(); i++ ) {
			if ( list.get( i ).equals( value ) ) {
				indices.add( i );
			}
		}
		return indices;
	}

	public static List<String> joinStringLists( final List<String> list1, final List<String> list2 ) {
		final List<String> join = new ArrayList<String>();
		join.addAll( list1 );
		join.addAll( list2 );
		return join;
	}

	/**
	 * Shallow copy: the new list holds the same element objects.
	 */
	public static <Element> List<Element> copyList( final List<Element> list ) {
		final List<Element> result = new ArrayList<Element>();
		for ( final Element element : list ) {
			result.add( element );
		}
		return result;
	}
}
