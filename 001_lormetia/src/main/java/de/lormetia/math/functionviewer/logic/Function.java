package de.lormetia.math.functionviewer.logic;

import de.congrace.exp4j.Calculable;
import de.congrace.exp4j.ExpressionBuilder;
import de.congrace.exp4j.UnknownFunctionException;
import de.congrace.exp4j.UnparsableExpressionException;

import java.awt.Color;

/**
 * Eine Funktion, die gezeichnet werden soll. Enthaelt den String
 * dazu (Term) und die Klasse, um die Funktion zu berechnen.
 */
public class Function {
	private final Calculable calculable;
	private final String term;
	private Color color;

	public Function(final String term, final Color color) {
		this.term = term;
		this.color = color;
		try {
			// Only x is declared as a variable; a term using any other name fails here.
			calculable = new ExpressionBuilder(term).withVariableNames("x").build();
		} catch (UnknownFunctionException | UnparsableExpressionException e) {
			// Parse errors become unchecked, so an invalid term stops construction and no Function
			// exists for it.
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Kopiert eine andere Funktion. WICHTIG: Es wird die Farbe neu erstellt,
	 * damit mehrere Funktionen nicht auf die gleiche Farbe zugreifen!
	 * 
	 * @param functionToCopy Die zu kopierende Funktion.
	 */
	public Function (final Function functionToCopy) {
		// Only red, green and blue are copied, so the alpha of the original color is dropped.
		this(functionToCopy.getTerm(),
				new Color(functionToCopy.getColor().getRed(),
						  functionToCopy.getColor().getGreen(),
						  functionToCopy.getColor().getBlue()));
	}
	
	public Color getColor() {
		return color;
	}

	public void setColor(final Color color) {
		this.color = color;
	}

	public String getTerm() {
		return term;
	}

	/**
	 * Sets x on the shared calculable before evaluating, so concurrent calls on one instance can
	 * overwrite each other's value. Where the term divides by zero, the value is undefined (NaN).
	 */
	public double calculate(final double x) {
		calculable.setVariable("x", x);
		try {
			return calculable.calculate();
		} catch (final ArithmeticException e) {
			return Double.NaN;
		}
	}

	@Override
	public String toString() {
		return "Function [term=" + term + ", color=" + color + "]";
	}
}
