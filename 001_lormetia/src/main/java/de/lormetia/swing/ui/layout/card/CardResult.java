package de.lormetia.swing.ui.layout.card;

/**
 * Das Ergebnis einer Karte, das an die Logik der naechsten Karte weitergereicht wird.
 */
public interface CardResult
{

}
