/*
 * Maps color-type keys to foreground/background pairs and paints Swing components with them. The
 * constructor registers six preset types through initColors. addNewColortype adds a type only if
 * it is absent, overwriteColortype replaces one only if it is present, and setColorsForType does
 * either. The setColors methods look up a type and call setForeground and setBackground on the
 * component, while the inverse variant swaps the pair. Hex conversion inherited from ColorTool
 * backs getHTMLColor.
 */
package de.lormetia.swing.ui.colors;

import de.lormetia.swing.ui.GuiTools;

import java.awt.Color;
import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class Colorizer extends ColorTool {
	/**
	 * Preset keys for the map. Any other string can also serve as a type.
	 */
	public static final String GENERAL = "GENERAL";
	public static final String RIGHT = "RIGHT";
	public static final String WRONG = "WRONG";
	public static final String WARN = "WARN";
	public static final String WARN_HIGH = "WARN_HIGH";
	public static final String GREY = "GREY";
	
	/**
	 * There is one map per instance. A type never registered gives null here, so the getters and
	 * setters below throw NullPointerException for it.
	 */
	private Map<String, ElementColors> colors = new HashMap<>();
	
	public Colorizer() {
		// This runs from the constructor. Because addNewColortype refuses existing keys, an
		// override that calls super.initColors first must use overwriteColortype or
		// setColorsForType to change a preset.
		initColors();
	}
	
	protected void initColors() {
		// Each preset pairs a dark foreground with a pale background of the same hue. GENERAL, for
		// example, is (0,0,150) text on (230,230,255).
		Color generalForegroundColor = new Color(0, 0, 150);
		Color generalBackgroundColor = new Color(230, 230, 255);
		addNewColortype(Colorizer.GENERAL, new ElementColors(generalForegroundColor, generalBackgroundColor));

		Color rightForegroundColor = new Color(0, 150, 0);
		Color rightBackgroundColor = new Color(230, 255, 230);
		addNewColortype(Colorizer.RIGHT, new ElementColors(rightForegroundColor, rightBackgroundColor));
		
		Color wrongForegroundColor = new Color(150, 0, 0);
		Color wrongBackgroundColor = new Color(255, 230, 230);
		addNewColortype(Colorizer.WRONG, new ElementColors(wrongForegroundColor, wrongBackgroundColor));
		
		Color warnForegroundColor = new Color(150, 150, 0);
		Color warnBackgroundColor = new Color(255, 255, 230);
		addNewColortype(Colorizer.WARN, new ElementColors(warnForegroundColor, warnBackgroundColor));
		
		// WARN_HIGH shares WARN's background and differs only in its brighter foreground,
		// (200,200,0) instead of (150,150,0).
		Color warnHighForegroundColor = new Color(200, 200, 0);
		Color warnHighBackgroundColor = new Color(255, 255, 230);
		addNewColortype(Colorizer.WARN_HIGH, new ElementColors(warnHighForegroundColor, warnHighBackgroundColor));
		
		Color greyForegroundColor = new Color(150, 150, 150);
		Color greyBackgroundColor = new Color(255, 255, 255);
		addNewColortype(Colorizer.GREY, new ElementColors(greyForegroundColor, greyBackgroundColor));
	}
	
	/**
	 * If the type already exists, this returns false and keeps the old pair.
	 */
	public boolean addNewColortype(String type, ElementColors elementColors) {
		if (colors.containsKey(type)) {
			return false;
		}
		colors.put(type, elementColors);
		return true;
	}
	
	public boolean overwriteColortype(String type, ElementColors elementColors) {
		if (colors.containsKey(type)) {
			colors.put(type, elementColors);
			return true;
		}
		return false;
	}
	
	public void setColorsForType(String colortype, ElementColors newColors) {
		// Unlike the two methods above, this puts the pair whether or not the type exists.
		colors.put(colortype, newColors);
	}
	
	public Color getForegroundColor() {
		// This reads the GENERAL entry, so replacing GENERAL also changes what setStandardBorder
		// draws.
		return colors.get(Colorizer.GENERAL).getForegroundColor();
	}
	
	public Color getBackgroundColor() {
		return colors.get(Colorizer.GENERAL).getBackgroundColor();
	}
	
	public Color getForegroundColor(String colortype) {
		return colors.get(colortype).getForegroundColor();
	}
	
	public Color getBackgroundColor(String colortype) {
		return colors.get(colortype).getBackgroundColor();
	}
	
	public void setColors(Component component) {
		setColorsOfComponentByType(Colorizer.GENERAL, component);
	}
	
	public void setColorsRight(Component component) {
		setColorsOfComponentByType(Colorizer.RIGHT, component);
	}
	
	public void setColorsWrong(Component component) {
		setColorsOfComponentByType(Colorizer.WRONG, component);
	}
	
	public void setColorsWarn(Component component) {
		setColorsOfComponentByType(Colorizer.WARN, component);
	}
	
	public void setColorsWarnHigh(Component component) {
		setColorsOfComponentByType(Colorizer.WARN_HIGH, component);
	}
	
	public void setColorsGrey(Component component) {
		setColorsOfComponentByType(Colorizer.GREY, component);
	}
	
	public void setColorsOfComponentByType(String type, Component component) {
		// An unknown type throws on the next line, before the component is touched.
		ElementColors elementColors = colors.get(type);
		Color foreground = elementColors.getForegroundColor();
		Color background = elementColors.getBackgroundColor();
		component.setForeground(foreground);
		component.setBackground(background);
	}
	
	public void setInverseColorsOfComponentByType(String type, Component component) {
		ElementColors elementColors = colors.get(type);
		// Foreground and background are swapped. WRONG, for example, gives (255,230,230) text on
		// (150,0,0).
		Color foreground = elementColors.getBackgroundColor();
		Color background = elementColors.getForegroundColor();
		component.setForeground(foreground);
		component.setBackground(background);
	}
	
	public void setStandardBorder(JPanel panel, String text) {
		Color lineColor = getForegroundColor();
		GuiTools.createTitle(text, panel, lineColor);
	}
	
	public String getHTMLColor(Color color) {
		// For example, Color(0,0,150) gives "000096", which is returned as "#000096".
		String rgb = javaColorToHexColor(color);
		return "#"+rgb;
	}
	
	public void setEditFieldColors(JTextField field) {
		// This delegates to GuiTools and does not use the type map.
		GuiTools.setEditFieldColors(field);
	}
	
	public void setEditAreaColors(JTextArea area) {
		GuiTools.setEditAreaColors(area);
	}
}
