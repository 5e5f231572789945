/*
 * Wraps a string label and generates lists of labels; two symbols are equal exactly when their
 * strings are equal.
 */
package de.lormetia.math.geometry.discrete;

import de.lormetia.basics.text.Text;

import java.util.ArrayList;
import java.util.List;

public class Symbol {
	private final String symbol;

	public Symbol(String symbol) {
		this.symbol = symbol;
	}

	boolean hasSymbol(String symbolToCompare) {
		return symbol.equals(symbolToCompare);
	}

	@Override
	public String toString() {
		return symbol;
	}

	/**
	 * Letters are used when number is at most the length of the character string, for example 3
	 * gives A, B and C. Beyond that, every label becomes a decimal count, so 100 gives 1 through
	 * 100 and no letters at all. Zero or negative input yields an empty list.
	 */
	public static List<Symbol> createSymbols(int number) {
		List<Symbol> symbols = new ArrayList<>();
		String characters = "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜabcdefghijklmnopqrstuvwxyzäöüß";
		if (number <= characters.length()) {
			List<String> symbolStrings = Text.eachCharFromString(characters);
			for (int i = 0; i < number; i++) {
				String symbolString = symbolStrings.get(i);
				symbols.add(new Symbol(symbolString));
			}
		} else {
			int counter = 0;
			for (int i = 0; i < number; i++) {
				counter++;
				String symbolString = Integer.toString(counter);
				symbols.add(new Symbol(symbolString));
			}
		}
		return symbols;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((symbol == null) ? 0 : symbol.hashCode());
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
		Symbol other = (Symbol) obj;
		if (symbol == null) {
			if (other.symbol != null)
				return false;
		} else if (!symbol.equals(other.symbol))
			return false;
		return true;
	}
}
