/*
 * Builds the static HTML help page that lists the operators and functions allowed in function
 * terms. Everything is written in one pass through a ManualIndentationHtmlBuilder, and the page is
 * returned as a string.
 */
package de.lormetia.math.functionviewer.logic;

import de.lormetia.basics.zzzunused.text.html.generation.ManualIndentationHtmlBuilder;

/**
 * Erzeugt die HTML-Seite mit der Hilfe fuer das Programm.
 */
public class CreateHelpPage {
	public static String create () {
		final ManualIndentationHtmlBuilder builder = new ManualIndentationHtmlBuilder();
		builder.hideTopLinks();
		// The head is written before any body content and appendFoot is written last, so every
		// section has to go between them.
		builder.appendHtml5HeadWithTitle("Help with functions");
		builder.appendH1("General");
		// 'x' matches the only variable name that Function registers with the expression builder.
		builder.appendP("Use 'x' as the name for the variable.");
		builder.appendH1("Operatoren");
		builder.appendOpeningUl();
		builder.appendLi("Addition: '2 + 2'");
		builder.appendLi("Subtraction: '2 - 2'");
		builder.appendLi("Multiplication: '2 * 2'");
		builder.appendLi("Division: '2 / 2'");
		builder.appendLi("Exponentation: '2 ^ 2'");
		builder.appendLi("Unary Minus,Plus (Sign Operators): '+2 - (-2)'");
		builder.appendLi("Modulo: '2 % 2'");
		builder.appendClosingUl();
		
		builder.appendOpeningUl();
		// This heading is written as raw markup through append and ends up inside the list opened
		// just above it.
		builder.append("<h1>Functionen</h1>");
		// The entries are hard-coded text and are not read from the parser, so a function added to
		// or removed from term evaluation needs its line changed here too.
		builder.appendLi("abs: absolute value");
		builder.appendLi("acos: arc cosine");
		builder.appendLi("asin: arc sine");
		builder.appendLi("atan: arc tangent");
		builder.appendLi("cbrt: cubic root");
		builder.appendLi("ceil: nearest upper integer");
		builder.appendLi("cos: cosine");
		builder.appendLi("cosh: hyperbolic cosine");
		builder.appendLi("exp: euler's number raised to the power (e^x)");
		builder.appendLi("floor: nearest lower integer");
		builder.appendLi("log: logarithmus naturalis (base e)");
		// TODO: log2: logarithm (base 2)
		// TODO: log10: logarithm (base 10)
		builder.appendLi("sin: sine");
		builder.appendLi("sinh: hyperbolic sine");
		builder.appendLi("sqrt: square root");
		builder.appendLi("tan: tangent");
		builder.appendLi("tanh: hyperbolic tangent");
		builder.appendClosingUl();

		builder.appendFoot();
		return builder.toString();
	}
}
