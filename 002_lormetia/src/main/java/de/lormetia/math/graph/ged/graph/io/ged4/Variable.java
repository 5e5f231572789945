/*
 * Holds one name-value pair as two strings and converts between that pair and its text form. The
 * static helpers split an equation text at an equals sign or a colon pattern into a Variable, and
 * render lists of Variables back to name=value strings, optionally joined with semicolons.
 */
package de.lormetia.math.graph.ged.graph.io.ged4;

import de.lormetia.basics.text.Text;

import java.util.ArrayList;
import java.util.List;

public class Variable {

	private final String name;
	private final String value;

	public Variable(String name, String value) {
		this.name = name;
		this.value = value;
	}

	/**
	 * Numbers are stored in their Java string form, e.g. 7 as "7" and 2.5 as "2.5"; a whole double
	 * such as 3.0 becomes "3.0".
	 */
	public Variable(String name, int intValue) {
		this.name = name;
		this.value = Integer.toString(intValue);
	}

	public Variable(String name, double doubleValue) {
		this.name = name;
		this.value = Double.toString(doubleValue);
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return name + "=" + value;
	}

	public static Variable splitVariableByEqualsSign(String equation) {
		return splitVariableBy(equation, " *= *");
	}

	public static Variable splitVariableByColon(String equation) {
		return splitVariableBy(equation, " *: *");
	}

	private static Variable splitVariableBy(String equation, String separatorPattern) {
		List<String> parts = Text.splitBy(equation, separatorPattern);
		// Unless Text.splitBy yields exactly two parts, a plain RuntimeException naming the
		// pattern is thrown.
		if (parts.size() != 2) {
			// TODO Passende Excpetion? SourceFormatException?
			throw new RuntimeException(
					"Wert der Gleichung lässt sich nicht an '" + separatorPattern + "' trennen!");
		}
		String name = parts.get(0);
		String value = parts.get(1);
		return new Variable(name, value);
	}

	public static String variableListToSemicolonJoinedEquationList(List<Variable> incompleteDefaultValueList) {
		List<String> incompleteDefaultValueEquationList = variableListToEquationList(incompleteDefaultValueList);
		return Text.joinWithSemicolon(incompleteDefaultValueEquationList);
	}

	/**
	 * Keeps input order, and an empty list yields an empty list; each entry is written with no
	 * spaces around the equals sign.
	 */
	public static List<String> variableListToEquationList(List<Variable> incompleteDefaultValueList) {
		List<String> incompleteDefaultValueEquationList = new ArrayList<String>();
		for (Variable variable : incompleteDefaultValueList) {
			incompleteDefaultValueEquationList.add(variable.toString());
		}
		return incompleteDefaultValueEquationList;
	}

}
