/*
 * Contains only an empty class declaration with no fields or methods.
 */
package de.lormetia.basics.text.html;

public class HtmlContentChanger {
}
