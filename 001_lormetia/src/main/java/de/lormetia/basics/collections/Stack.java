/*
 * LIFO stack on an ArrayList, with the end of the list as the top. Pop on an empty stack throws
 * EmptyStackException. The take methods empty another stack into this one, keeping or reversing
 * its order.
 */
package de.lormetia.basics.collections;

import de.lormetia.basics.exceptions.EmptyStackException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Stack<E> {
	private final List<E> stackElements;

	public Stack() {
		stackElements = new ArrayList<>();
	}

	public boolean isEmpty() {
		return stackElements.isEmpty();
	}

	public boolean hasElements() {
		return !isEmpty();
	}

	public void clear() {
		stackElements.clear();
	}

	public void push( final E element ) {
		stackElements.add( element );
	}

	public E pop() {
		if ( isEmpty() ) {
			throw new EmptyStackException( "Der Stack ist leer!" );
		}
		final int lastUsedIndex = stackElements.size() - 1;
		final E lastElement = stackElements.get( lastUsedIndex );
		stackElements.remove( lastUsedIndex );
		return lastElement;
	}

	public int size() {
		return stackElements.size();
	}

	/**
	 * Returns a copy ordered from bottom to top.
	 */
	public List<E> getElementsAsList() {
		final List<E> list = new ArrayList<>();
		list.addAll( stackElements );
		return list;
	}

	/**
	 * Reverses the source first so that popping preserves order: a source of [a, b, c] with c on
	 * top ends up pushed here with c still on top, and the source is left empty.
	 */
	public void takeAllElementsFrom( final Stack<E> stackToTakeElementsFrom ) {
		stackToTakeElementsFrom.reverse();
		takeAllReverseElementsFrom( stackToTakeElementsFrom );
	}

	/**
	 * Popping reverses the order: a source of [a, b, c] pushes c, b, a, so a ends on top.
	 */
	public void takeAllReverseElementsFrom( final Stack<E> stack ) {
		while ( stack.hasElements() ) {
			final E element = stack.pop();
			push( element );
		}
	}

	void reverse() {
		Collections.reverse( stackElements );
	}

	@Override
	public String toString() {
		return "Stack [stackElements=" + stackElements + "]";
	}
}
