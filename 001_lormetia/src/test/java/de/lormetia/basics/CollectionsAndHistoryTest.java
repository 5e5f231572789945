/*
 * Checks the ordered collections and the undo History through their public calls: insertion order,
 * duplicates, removal of the oldest entry, stack order, and how History steps back, steps forward
 * and drops its redo states. Each test builds its own objects, so no state is shared between them.
 */
package de.lormetia.basics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.lormetia.basics.collections.CollectionsHelper;
import de.lormetia.basics.collections.OrderedNonOverwritingMap;
import de.lormetia.basics.collections.OrderedSet;
import de.lormetia.basics.collections.OrderedStringKeyMap;
import de.lormetia.basics.collections.Stack;
import de.lormetia.basics.collections.data.KeyAndValue;
import de.lormetia.basics.exceptions.EmptyStackException;
import de.lormetia.basics.history.History;
import de.lormetia.basics.history.HistoryHelper;
import de.lormetia.basics.history.HistoryStateDisplayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Ordered collections and the undo history.
 */
public class CollectionsAndHistoryTest {

	@Test
	public void orderedCollections() {
		OrderedSet<String> set = new OrderedSet<>();
		set.add("b");
		set.add("a");
		// After this call a repeated "b" is dropped without error, unlike the default shown in
		// duplicateInOrderedSetThrowsByDefault. Iteration therefore still yields b, then a, in
		// insertion order rather than sorted.
		set.ignoreMultipleInsertedElements();
		set.add("b");
		List<String> inOrder = new ArrayList<>();
		set.forEach(inOrder::add);
		assertEquals(Arrays.asList("b", "a"), inOrder);

		OrderedNonOverwritingMap<String, Integer> map = new OrderedNonOverwritingMap<>();
		map.put("z", 1);
		map.put("y", 2);
		// The oldest entry is the first one put, "z", so only "y" is left.
		map.removeOldestEntry();
		assertEquals(Arrays.asList("y"), map.getOrderedKeys());

		Stack<String> stack = new Stack<>();
		stack.push("unten");
		stack.push("oben");
		assertEquals("oben", stack.pop());
		assertEquals(1, stack.size());

		// The elements are joined with a comma and a space.
		assertEquals("a, b", CollectionsHelper.stringArrayToString(new String[] { "a", "b" }));
	}

	@Test(expected = EmptyStackException.class)
	public void popOnEmptyStackThrows() {
		new Stack<String>().pop();
	}

	@Test(expected = IllegalArgumentException.class)
	public void duplicateInOrderedSetThrowsByDefault() {
		OrderedSet<String> set = new OrderedSet<>();
		set.add("a");
		set.add("a");
	}

	@Test
	public void orderedStringKeyMapRemovesItsPairByEquality() {
		OrderedStringKeyMap<String> map = new OrderedStringKeyMap<>();
		map.put("eins", "1");
		map.put("zwei", "2");
		assertEquals("1", map.remove("eins"));
		assertEquals(1, map.size());
		for (KeyAndValue<String> keyAndValue : map) {
			assertEquals("zwei", keyAndValue.getKey());
		}
		assertFalse(map.containsKey("eins"));
	}

	@Test
	public void historyUndoRedo() {
		// The function passed in copies each added state, so later appends to the same
		// StringBuilder do not change states already stored.
		History<StringBuilder> history = new History<>(text -> new StringBuilder(text));
		StringBuilder text = new StringBuilder("a");
		history.add(text);
		text.append("b");
		history.add(text);
		text.append("c");
		history.add(text);
		// After adding "a", "ab" and "abc", the current state is "abc". The first step back gives
		// "ab", the second gives "a", and a step forward gives "ab" again.
		assertEquals("ab", history.getPrevious().toString());
		assertEquals("a", history.getPrevious().toString());
		assertEquals("ab", history.getNext().toString());
		// Adding while standing on "ab" drops the redo state "abc". The history then holds a, ab
		// and neu: three states and nothing to redo.
		history.add(new StringBuilder("neu"));
		assertFalse(history.hasNext());
		assertEquals(3, history.size());

		List<String> states = new ArrayList<>();
		HistoryHelper.checkEnableHistory(history, new HistoryStateDisplayer() {
			public void enableUndo() { states.add("undo an"); }
			public void disableUndo() { states.add("undo aus"); }
			public void enableRedo() { states.add("redo an"); }
			public void disableRedo() { states.add("redo aus"); }
		});
		// With a previous state and no next one, checkEnableHistory turns undo on and redo off,
		// calling the displayer in that order.
		assertEquals(Arrays.asList("undo an", "redo aus"), states);
		assertTrue(history.hasPrevious());
	}
}
