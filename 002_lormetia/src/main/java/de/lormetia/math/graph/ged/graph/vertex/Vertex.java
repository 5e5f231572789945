/*
 * Holds the drawing attributes of one graph vertex: index, position, radius, colour, and an
 * optional label and weight with their offsets and colours. Defaults are marked by sentinels
 * rather than nulls: index -1, radius USE_DEFAULT_RADIUS, an empty label and weight NO_WEIGHT. The
 * hasDefault predicates compare against these and against the default offsets. Constructors and
 * copyValuesFrom copy each PixelPoint and GedColor, while setters and getters hand over the held
 * objects directly, so changes made through a getter reach the vertex. equals and hashCode cover
 * all ten fields, and equalsIgnoreIndex leaves the index out.
 */
package de.lormetia.math.graph.ged.graph.vertex;

import de.lormetia.math.graph.ged.graph.GedColor;
import de.lormetia.math.graph.ged.pixel.PixelPoint;

public class Vertex {

	// Kennzeichnet, dass der Standardradius verwendet wird.
	public static final int USE_DEFAULT_RADIUS = -16;
	/**
	 * Negative infinity marks a missing weight; hasDefaultWeight tests it with ==, which holds
	 * because negative infinity equals itself.
	 */
	public static final double NO_WEIGHT = Double.NEGATIVE_INFINITY;

	/**
	 * Shared constants; each use in this class either copies them or only compares against them,
	 * so no vertex holds these instances.
	 */
	private static final PixelPoint DEFAULT_LABEL_DISTANCE = new PixelPoint(15, 15);
	private static final PixelPoint DEFAULT_WEIGHT_DISTANCE = new PixelPoint(-15, -15);

	/**
	 * Stays -1 from the constructor until setIndex or copyValuesFrom changes it.
	 */
	private int index;
	private PixelPoint coordinates;
	private int radius;
	private GedColor color;
	private String label;
	private PixelPoint labelDistance;
	private GedColor labelColor;
	private double weight;
	/**
	 * Offset of the weight text, starting at (-15, -15), the mirror of the label offset (15, 15).
	 */
	private PixelPoint weightDistance;
	private GedColor weightColor;

	// Defaultvertex: USE_DEFAULT_RADIUS, Standardfarbe
	public Vertex() {
		this(new PixelPoint(), USE_DEFAULT_RADIUS, GedColor.DEFAULT);
	}

	public Vertex(PixelPoint coordinates, int radius, GedColor color) {
		index = -1;
		// Das Koordinaten kopieren, da diese ggf. noch später benutzt werden...
		this.coordinates = new PixelPoint(coordinates);
		this.radius = radius;
		this.color = new GedColor(color);
		// Farben kopieren, da diese ggf. noch später benutzt werden...

		label = "";
		labelDistance = new PixelPoint(DEFAULT_LABEL_DISTANCE);
		// Label and weight colours start as separate copies of the vertex colour, so changing one
		// of the three objects leaves the others as they are.
		labelColor = new GedColor(color);

		weight = NO_WEIGHT;
		weightDistance = new PixelPoint(DEFAULT_WEIGHT_DISTANCE);
		weightColor = new GedColor(color);
	}

	// Kopierkonstruktor
	public Vertex(Vertex vertexToBeReplacedBy) {
		copyValuesFrom(vertexToBeReplacedBy);
	}

	/**
	 * Overwrites every field from the given vertex, copying PixelPoints and GedColors and keeping
	 * its index; the label String is shared, since Java strings are immutable.
	 */
	public void copyValuesFrom(Vertex vertexToBeReplacedBy) {
		index = vertexToBeReplacedBy.index;
		coordinates = new PixelPoint(vertexToBeReplacedBy.coordinates);
		radius = vertexToBeReplacedBy.radius;
		color = new GedColor(vertexToBeReplacedBy.color);

		label = vertexToBeReplacedBy.label;
		labelDistance = new PixelPoint(vertexToBeReplacedBy.labelDistance);
		labelColor = new GedColor(vertexToBeReplacedBy.labelColor);

		weight = vertexToBeReplacedBy.weight;
		weightDistance = new PixelPoint(vertexToBeReplacedBy.weightDistance);
		weightColor = new GedColor(vertexToBeReplacedBy.getWeightColor());
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Returns the held PixelPoint, not a copy; changing it moves the vertex.
	 */
	public PixelPoint getCoordinates() {
		return coordinates;
	}

	public int getX() {
		return getCoordinates().getX();
	}

	public int getY() {
		return getCoordinates().getY();
	}

	/**
	 * Stores the reference as given, unlike the constructors which copy it; later changes to the
	 * argument move this vertex.
	 */
	public void setCoordinates(PixelPoint coordinates) {
		this.coordinates = coordinates;
	}

	/**
	 * Writes into the current coordinates object, so anything else holding that PixelPoint sees
	 * the change too.
	 */
	public void setX(int x) {
		coordinates.setX(x);
	}

	public void setY(int y) {
		coordinates.setY(y);
	}

	public int getRadius() {
		return radius;
	}

	public void setRadius(int radius) {
		this.radius = radius;
	}

	public void setRadiusToDefault() {
		setRadius(USE_DEFAULT_RADIUS);
	}

	public GedColor getColor() {
		return color;
	}

	public void setColor(GedColor color) {
		this.color = color;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public PixelPoint getLabelDistance() {
		return labelDistance;
	}

	public int getLabelDistanceX() {
		return labelDistance.getX();
	}

	public int getLabelDistanceY() {
		return labelDistance.getY();
	}

	public void setLabelDistance(PixelPoint labelDistance) {
		this.labelDistance = labelDistance;
	}

	public void setLabelDistanceX(int x) {
		this.labelDistance.setX(x);
	}

	public void setLabelDistanceY(int y) {
		this.labelDistance.setY(y);
	}

	public GedColor getLabelColor() {
		return labelColor;
	}

	public void setLabelColor(GedColor labelColor) {
		this.labelColor = labelColor;
	}

	public double getWeight() {
		return weight;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}

	public PixelPoint getWeightDistance() {
		return weightDistance;
	}

	public int getWeightDistanceX() {
		return weightDistance.getX();
	}

	public int getWeightDistanceY() {
		return weightDistance.getY();
	}

	public void setWeightDistance(PixelPoint weightDistance) {
		this.weightDistance = weightDistance;
	}

	public void setWeightDistanceX(int x) {
		this.weightDistance.setX(x);
	}

	public void setWeightDistanceY(int y) {
		this.weightDistance.setY(y);
	}

	public GedColor getWeightColor() {
		return weightColor;
	}

	public void setWeightColor(GedColor weightColor) {
		this.weightColor = weightColor;
	}

	/**
	 * Any radius other than the -16 sentinel counts as a radius of its own, including zero or
	 * other negative values.
	 */
	public boolean hasRadius() {
		return !hasDefaultRadius();
	}

	public boolean hasDefaultRadius() {
		return USE_DEFAULT_RADIUS == radius;
	}

	public boolean hasLabel() {
		return !hasDefaultLabel();
	}

	public boolean hasDefaultLabel() {
		// A vertex counts as labelled only when the label is non-empty; after setLabel(null) this
		// call throws NullPointerException.
		return label.isEmpty();
	}

	public boolean hasDefaultLabelDistance() {
		return labelDistance.equals(DEFAULT_LABEL_DISTANCE);
	}

	public boolean hasWeight() {
		return !hasDefaultWeight();
	}

	public boolean hasDefaultWeight() {
		return NO_WEIGHT == weight;
	}

	public boolean hasDefaultWeightDistance() {
		return weightDistance.equals(DEFAULT_WEIGHT_DISTANCE);
	}

	public boolean hasDefaultColor() {
		return GedColor.isDefaultColor(color);
	}

	/**
	 * A label colour that is the default colour or equals the vertex colour counts as default; the
	 * weight colour check below works the same way.
	 */
	public boolean hasDefaultLabelColor() {
		return GedColor.isDefaultColor(labelColor) || labelColor.equals(color);
	}

	public boolean hasDefaultWeightColor() {
		return GedColor.isDefaultColor(weightColor) || weightColor.equals(color);
	}

	@Override
	public String toString() {
		// Multi-line dump of all fields, used in the ged4 loader's error messages.
		return "Vertex [\n" + "    index=" + index + ",\n" + "    coordinates=" + coordinates + ",\n" + "    radius="
				+ radius + ",\n" + "    color=" + color + ",\n" + "    label=" + label + ",\n" + "    labelDistance="
				+ labelDistance + ",\n" + "    labelColor=" + labelColor + ",\n" + "    weight=" + weight + ",\n"
				+ "    weightDistance=" + weightDistance + ",\n" + "    weightColor=" + weightColor + "\n]";
	}

	@Override
	public int hashCode() {
		// Uses the usual multiply-by-31 hash over the same ten fields that equals compares, so
		// equal vertices hash alike.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((color == null) ? 0 : color.hashCode());
		result = prime * result + ((coordinates == null) ? 0 : coordinates.hashCode());
		result = prime * result + index;
		result = prime * result + ((label == null) ? 0 : label.hashCode());
		result = prime * result + ((labelColor == null) ? 0 : labelColor.hashCode());
		result = prime * result + ((labelDistance == null) ? 0 : labelDistance.hashCode());
		result = prime * result + radius;
		long temp;
		// The weight's bit pattern is folded to an int, matching the bitwise weight comparison in
		// equals.
		temp = Double.doubleToLongBits(weight);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + ((weightColor == null) ? 0 : weightColor.hashCode());
		result = prime * result + ((weightDistance == null) ? 0 : weightDistance.hashCode());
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
		Vertex other = (Vertex) obj;
		if (color == null) {
			if (other.color != null)
				return false;
		} else if (!color.equals(other.color))
			return false;
		if (coordinates == null) {
			if (other.coordinates != null)
				return false;
		} else if (!coordinates.equals(other.coordinates))
			return false;
		if (index != other.index)
			return false;
		if (label == null) {
			if (other.label != null)
				return false;
		} else if (!label.equals(other.label))
			return false;
		if (labelColor == null) {
			if (other.labelColor != null)
				return false;
		} else if (!labelColor.equals(other.labelColor))
			return false;
		if (labelDistance == null) {
			if (other.labelDistance != null)
				return false;
		} else if (!labelDistance.equals(other.labelDistance))
			return false;
		if (radius != other.radius)
			return false;
		// Compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ, in line with
		// hashCode.
		if (Double.doubleToLongBits(weight) != Double.doubleToLongBits(other.weight))
			return false;
		if (weightColor == null) {
			if (other.weightColor != null)
				return false;
		} else if (!weightColor.equals(other.weightColor))
			return false;
		if (weightDistance == null) {
			if (other.weightDistance != null)
				return false;
		} else if (!weightDistance.equals(other.weightDistance))
			return false;
		return true;
	}

	/**
	 * Runs the same field checks as equals except the index, e.g. for a copy made with the copy
	 * constructor and then given another index by setIndex; hashCode still includes the index, so
	 * vertices equal here can hash differently.
	 */
	public boolean equalsIgnoreIndex(Vertex vertexToBeCompared) {
		if (this == vertexToBeCompared)
			return true;
		if (vertexToBeCompared == null)
			return false;
		if (getClass() != vertexToBeCompared.getClass())
			return false;
		Vertex other = vertexToBeCompared;
		if (color == null) {
			if (other.color != null)
				return false;
		} else if (!color.equals(other.color))
			return false;
		if (coordinates == null) {
			if (other.coordinates != null)
				return false;
		} else if (!coordinates.equals(other.coordinates))
			return false;
		if (label == null) {
			if (other.label != null)
				return false;
		} else if (!label.equals(other.label))
			return false;
		if (labelColor == null) {
			if (other.labelColor != null)
				return false;
		} else if (!labelColor.equals(other.labelColor))
			return false;
		if (labelDistance == null) {
			if (other.labelDistance != null)
				return false;
		} else if (!labelDistance.equals(other.labelDistance))
			return false;
		if (radius != other.radius)
			return false;
		if (Double.doubleToLongBits(weight) != Double.doubleToLongBits(other.weight))
			return false;
		if (weightColor == null) {
			if (other.weightColor != null)
				return false;
		} else if (!weightColor.equals(other.weightColor))
			return false;
		if (weightDistance == null) {
			if (other.weightDistance != null)
				return false;
		} else if (!weightDistance.equals(other.weightDistance))
			return false;
		return true;
	}

}
