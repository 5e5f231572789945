/*
 * Represents one edge as the indices of its start and target vertex plus its look (colour, style,
 * width) and four optional annotations: label, weight, capacity and flow, each with its own colour
 * and pixel offset. Absent values are marked by sentinels: negative infinity for the three
 * numbers, an empty label, USE_DEFAULT_WIDTH for the width and GedColor.DEFAULT for colours, and
 * the has... and hasDefault... queries test against them. Constructors and copyValuesFrom give
 * each edge its own colour and offset objects, while the plain setters store the caller's object
 * as given.
 */
package de.lormetia.math.graph.ged.graph.edge;

import de.lormetia.math.graph.ged.graph.GedColor;
import de.lormetia.math.graph.ged.pixel.PixelPoint;

public class Edge {
	/**
	 * Sentinel held in width until an explicit width is set; hasDefaultWidth compares against it.
	 */
	public static final int					USE_DEFAULT_WIDTH	= -17;
	public static final EdgeStyle			DEFAULT_STYLE		= EdgeStyle.NORMAL;
	/**
	 * Negative infinity marks a missing weight, capacity or flow, so zero and negative numbers
	 * remain real values; the queries compare with ==, which works because negative infinity
	 * equals itself.
	 */
	public static final double				NO_WEIGHT			= Double.NEGATIVE_INFINITY;
	public static final double				NO_CAPACITY			= Double.NEGATIVE_INFINITY;
	public static final double				NO_FLOW				= Double.NEGATIVE_INFINITY;

	/**
	 * The four default offsets differ in their sign pair: label (-20,-20), weight (20,20),
	 * capacity (-20,20), flow (20,-20). These shared instances are only ever copied, never handed
	 * out, so no edge can change them.
	 */
	private static final PixelPoint	DEFAULT_LABEL_DISTANCE		= new PixelPoint(-20, -20);
	private static final PixelPoint	DEFAULT_WEIGHT_DISTANCE		= new PixelPoint(20, 20);
	private static final PixelPoint	DEFAULT_CAPACITY_DISTANCE	= new PixelPoint(-20, 20);
	private static final PixelPoint	DEFAULT_FLOW_DISTANCE		= new PixelPoint(20, -20);

	/**
	 * The no-argument constructor leaves both indices at -1; nothing here checks them against any
	 * vertex list.
	 */
	private int			startVertexIndex;
	private int			targetVertexIndex;
	private GedColor	color;
	private EdgeStyle	style;
	private int			width;

	private String		label;
	private PixelPoint	labelDistance;
	private GedColor	labelColor;

	private double		weight;
	private PixelPoint	weightDistance;
	private GedColor	weightColor;

	private double		capacity;
	private PixelPoint	capacityDistance;
	private GedColor	capacityColor;

	private double		flow;
	private PixelPoint	flowDistance;
	private GedColor	flowColor;

	public Edge() {
		this(-1, -1);
	}

	public Edge(final int startVertexIndex, final int targetVertexIndex) {
		this(startVertexIndex, targetVertexIndex, GedColor.DEFAULT);
	}

	/**
	 * Each colour and offset field gets its own object built from the argument or default, not the
	 * argument itself.
	 */
	public Edge(final int startVertexIndex, final int targetVertexIndex, final GedColor color) {
		this.startVertexIndex = startVertexIndex;
		this.targetVertexIndex = targetVertexIndex;
		this.color = new GedColor(color);
		this.style = DEFAULT_STYLE;
		this.width = USE_DEFAULT_WIDTH;
		this.label = "";
		this.labelColor = new GedColor(GedColor.DEFAULT);
		this.labelDistance = new PixelPoint(DEFAULT_LABEL_DISTANCE);
		this.weight = NO_WEIGHT;
		this.weightColor = new GedColor(GedColor.DEFAULT);
		this.weightDistance = new PixelPoint(DEFAULT_WEIGHT_DISTANCE);
		this.capacity = NO_CAPACITY;
		this.capacityDistance = new PixelPoint(DEFAULT_CAPACITY_DISTANCE);
		this.capacityColor = new GedColor(GedColor.DEFAULT);
		this.flow = NO_FLOW;
		this.flowDistance = new PixelPoint(DEFAULT_FLOW_DISTANCE);
		this.flowColor = new GedColor(GedColor.DEFAULT);
	}

	/**
	 * Builds the copy through copyValuesFrom; a null argument throws a NullPointerException there.
	 */
	public Edge(final Edge toCopy) {
		copyValuesFrom(toCopy);
	}

	/**
	 * Rebuilds every colour and offset as a new object so the two edges do not share them; label
	 * and style are taken over directly, which is enough because String is immutable and EdgeStyle
	 * is an enum.
	 */
	public void copyValuesFrom(final Edge toCopy) {
		startVertexIndex = toCopy.getStartVertexIndex();
		targetVertexIndex = toCopy.getTargetVertexIndex();
		color = new GedColor(toCopy.color);
		style = toCopy.getStyle();
		width = toCopy.getWidth();
		label = toCopy.getLabel();
		labelColor = new GedColor(toCopy.getLabelColor());
		labelDistance = new PixelPoint(toCopy.getLabelDistance());
		weight = toCopy.getWeight();
		weightColor = new GedColor(toCopy.getWeightColor());
		weightDistance = new PixelPoint(toCopy.getWeightDistance());
		capacity = toCopy.getCapacity();
		capacityDistance = new PixelPoint(toCopy.getCapacityDistance());
		capacityColor = new GedColor(toCopy.getCapacityColor());
		flow = toCopy.getFlow();
		flowDistance = new PixelPoint(toCopy.getFlowDistance());
		flowColor = new GedColor(toCopy.getFlowColor());
	}

	public int getStartVertexIndex() {
		return startVertexIndex;
	}

	public void setStartVertexIndex(final int startVertexIndex) {
		this.startVertexIndex = startVertexIndex;
	}

	public int getTargetVertexIndex() {
		return targetVertexIndex;
	}

	public void setTargetVertexIndex(final int targetVertexIndex) {
		this.targetVertexIndex = targetVertexIndex;
	}

	public GedColor getColor() {
		return color;
	}

	/**
	 * Stores the reference as given, unlike the constructors, which copy.
	 */
	public void setColor(final GedColor color) {
		this.color = color;
	}

	/**
	 * Shares the GedColor.DEFAULT instance itself instead of copying it as the constructor does.
	 */
	public void setColorToDefault() {
		this.color = GedColor.DEFAULT;
	}

	public EdgeStyle getStyle() {
		return style;
	}

	public void setStyle(final EdgeStyle style) {
		this.style = style;
	}

	public int getWidth() {
		return width;
	}

	/**
	 * Any int is accepted; setting -17 has the same effect as setWidthToDefault.
	 */
	public void setWidth(final int width) {
		this.width = width;
	}

	public void setWidthToDefault() {
		this.width = USE_DEFAULT_WIDTH;
	}

	public double getCapacity() {
		return capacity;
	}

	public void setCapacity(final double capacity) {
		this.capacity = capacity;
	}

	public double getFlow() {
		return flow;
	}

	public void setFlow(final double flow) {
		this.flow = flow;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(final String label) {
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

	/**
	 * Keeps the given point itself, so setLabelDistanceX and setLabelDistanceY afterwards modify
	 * the caller's object in place.
	 */
	public void setLabelDistance(final PixelPoint labelDistance) {
		this.labelDistance = labelDistance;
	}

	/**
	 * Changes the current offset object in place, so a PixelPoint obtained earlier from
	 * getLabelDistance shows the new x.
	 */
	public void setLabelDistanceX(final int x) {
		labelDistance.setX(x);
	}

	public void setLabelDistanceY(final int y) {
		labelDistance.setY(y);
	}

	public GedColor getLabelColor() {
		return labelColor;
	}

	public void setLabelColor(final GedColor labelColor) {
		this.labelColor = labelColor;
	}

	public double getWeight() {
		return weight;
	}

	public void setWeight(final double weight) {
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

	public void setWeightDistance(final PixelPoint weightDistance) {
		this.weightDistance = weightDistance;
	}

	public void setWeightDistanceX(final int x) {
		weightDistance.setX(x);
	}

	public void setWeightDistanceY(final int y) {
		weightDistance.setY(y);
	}

	public GedColor getWeightColor() {
		return weightColor;
	}

	public void setWeightColor(final GedColor weightColor) {
		this.weightColor = weightColor;
	}

	public PixelPoint getCapacityDistance() {
		return capacityDistance;
	}

	public int getCapacityDistanceX() {
		return capacityDistance.getX();
	}

	public int getCapacityDistanceY() {
		return capacityDistance.getY();
	}

	public void setCapacityDistance(final PixelPoint capacityDistance) {
		this.capacityDistance = capacityDistance;
	}

	public void setCapacityDistanceX(final int x) {
		capacityDistance.setX(x);
	}

	public void setCapacityDistanceY(final int y) {
		capacityDistance.setY(y);
	}

	public GedColor getCapacityColor() {
		return capacityColor;
	}

	public void setCapacityColor(final GedColor capacityColor) {
		this.capacityColor = capacityColor;
	}

	public PixelPoint getFlowDistance() {
		return flowDistance;
	}

	public int getFlowDistanceX() {
		return flowDistance.getX();
	}

	public int getFlowDistanceY() {
		return flowDistance.getY();
	}

	public void setFlowDistance(final PixelPoint flowDistance) {
		this.flowDistance = flowDistance;
	}

	public void setFlowDistanceX(final int x) {
		flowDistance.setX(x);
	}

	public void setFlowDistanceY(final int y) {
		flowDistance.setY(y);
	}

	public GedColor getFlowColor() {
		return flowColor;
	}

	public void setFlowColor(final GedColor flowColor) {
		this.flowColor = flowColor;
	}

	/**
	 * Compared with == since EdgeStyle is an enum, so only NORMAL counts as default.
	 */
	public boolean hasDefaultStyle() {
		return style == DEFAULT_STYLE;
	}

	public boolean hasDefaultColor() {
		return GedColor.isDefaultColor(color);
	}

	public boolean hasDefaultWidth() {
		return width == USE_DEFAULT_WIDTH;
	}

	/**
	 * Only an empty string means no label; a label of spaces counts as present, and a null label
	 * stored by setLabel makes this throw a NullPointerException.
	 */
	public boolean hasLabel() {
		return !label.isEmpty();
	}

	public boolean hasDefaultLabelColor() {
		return GedColor.isDefaultColor(labelColor);
	}

	/**
	 * Exact comparison with negative infinity: any finite value including 0, positive infinity and
	 * NaN all count as a weight.
	 */
	public boolean hasDefaultWeight() {
		return weight == NO_WEIGHT;
	}

	public boolean hasWeight() {
		return !hasDefaultWeight();
	}

	public boolean hasDefaultWeightColor() {
		return GedColor.isDefaultColor(weightColor);
	}

	public boolean hasCapacity() {
		return !hasDefaultCapacity();
	}

	public boolean hasDefaultCapacity() {
		return capacity == NO_CAPACITY;
	}

	public boolean hasDefaultCapacityColor() {
		return GedColor.isDefaultColor(capacityColor);
	}

	public boolean hasFlow() {
		return !hasDefaultFlow();
	}

	public boolean hasDefaultFlow() {
		return flow == NO_FLOW;
	}

	public boolean hasDefaultFlowColor() {
		return GedColor.isDefaultColor(flowColor);
	}

	/**
	 * Compared by value with equals, so an offset set back to (-20,-20), by a new point or by
	 * changing x and y, counts as default again.
	 */
	public boolean hasDefaultLabelDistance() {
		return labelDistance.equals(DEFAULT_LABEL_DISTANCE);
	}

	public boolean hasDefaultWeightDistance() {
		return weightDistance.equals(DEFAULT_WEIGHT_DISTANCE);
	}

	public boolean hasDefaultCapacityDistance() {
		return capacityDistance.equals(DEFAULT_CAPACITY_DISTANCE);
	}

	public boolean hasDefaultFlowDistance() {
		return flowDistance.equals(DEFAULT_FLOW_DISTANCE);
	}

	/**
	 * One field per line, colours and offsets in their own toString form; unset weight, capacity
	 * and flow print as -Infinity.
	 */
	@Override
	public String toString() {
		return "Edge [\n"
			+ "    startVertexIndex=" + startVertexIndex + ",\n"
			+ "    targetVertexIndex=" + targetVertexIndex + ",\n"
			+ "    color=" + color + ",\n"
			+ "    style=" + style + ",\n"
			+ "    width=" + width + ",\n"
			+ "    label=" + label + ",\n"
			+ "    labelDistance=" + labelDistance + ",\n"
			+ "    labelColor=" + labelColor + ",\n"
			+ "    weight=" + weight + ",\n"
			+ "    weightDistance=" + weightDistance + ",\n"
			+ "    weightColor=" + weightColor + ",\n"
			+ "    capacity=" + capacity + ",\n"
			+ "    capacityDistance=" + capacityDistance + ",\n"
			+ "    capacityColor=" + capacityColor + ",\n"
			+ "    flow=" + flow + ",\n"
			+ "    flowDistance=" + flowDistance + ",\n"
			+ "    flowColor=" + flowColor + "\n"
			+ "]";
	}

	@Override
	public int hashCode() {
		// Mixes all seventeen fields in alphabetical order with multiplier 31; each double is
		// folded from its 64-bit pattern by XOR of the high and low halves, as Double.hashCode
		// does, and the fields are exactly those equals compares.
		final int prime = 31;
		int result = 1;
		long temp;
		temp = Double.doubleToLongBits(capacity);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + (capacityColor == null ? 0 : capacityColor.hashCode());
		result = prime * result + (capacityDistance == null ? 0 : capacityDistance.hashCode());
		result = prime * result + (color == null ? 0 : color.hashCode());
		temp = Double.doubleToLongBits(flow);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + (flowColor == null ? 0 : flowColor.hashCode());
		result = prime * result + (flowDistance == null ? 0 : flowDistance.hashCode());
		result = prime * result + (label == null ? 0 : label.hashCode());
		result = prime * result + (labelColor == null ? 0 : labelColor.hashCode());
		result = prime * result + (labelDistance == null ? 0 : labelDistance.hashCode());
		result = prime * result + startVertexIndex;
		result = prime * result + (style == null ? 0 : style.hashCode());
		result = prime * result + targetVertexIndex;
		temp = Double.doubleToLongBits(weight);
		result = prime * result + (int) (temp ^ (temp >>> 32));
		result = prime * result + (weightColor == null ? 0 : weightColor.hashCode());
		result = prime * result + (weightDistance == null ? 0 : weightDistance.hashCode());
		result = prime * result + width;
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Because getClass is compared, an instance of a subclass never equals a plain Edge.
		if (getClass() != obj.getClass()) {
			return false;
		}
		Edge other = (Edge) obj;
		// Doubles are compared by bit pattern, so two NaN values are equal here while 0.0 and -0.0
		// are not, unlike with ==; this matches hashCode.
		if (Double.doubleToLongBits(capacity) != Double.doubleToLongBits(other.capacity)) {
			return false;
		}
		if (capacityColor == null) {
			if (other.capacityColor != null) {
				return false;
			}
		} else if (!capacityColor.equals(other.capacityColor)) {
			return false;
		}
		if (capacityDistance == null) {
			if (other.capacityDistance != null) {
				return false;
			}
		} else if (!capacityDistance.equals(other.capacityDistance)) {
			return false;
		}
		if (color == null) {
			if (other.color != null) {
				return false;
			}
		} else if (!color.equals(other.color)) {
			return false;
		}
		if (Double.doubleToLongBits(flow) != Double.doubleToLongBits(other.flow)) {
			return false;
		}
		if (flowColor == null) {
			if (other.flowColor != null) {
				return false;
			}
		} else if (!flowColor.equals(other.flowColor)) {
			return false;
		}
		if (flowDistance == null) {
			if (other.flowDistance != null) {
				return false;
			}
		} else if (!flowDistance.equals(other.flowDistance)) {
			return false;
		}
		if (label == null) {
			if (other.label != null) {
				return false;
			}
		} else if (!label.equals(other.label)) {
			return false;
		}
		if (labelColor == null) {
			if (other.labelColor != null) {
				return false;
			}
		} else if (!labelColor.equals(other.labelColor)) {
			return false;
		}
		if (labelDistance == null) {
			if (other.labelDistance != null) {
				return false;
			}
		} else if (!labelDistance.equals(other.labelDistance)) {
			return false;
		}
		if (startVertexIndex != other.startVertexIndex) {
			return false;
		}
		if (style != other.style) {
			return false;
		}
		if (targetVertexIndex != other.targetVertexIndex) {
			return false;
		}
		if (Double.doubleToLongBits(weight) != Double.doubleToLongBits(other.weight)) {
			return false;
		}
		if (weightColor == null) {
			if (other.weightColor != null) {
				return false;
			}
		} else if (!weightColor.equals(other.weightColor)) {
			return false;
		}
		if (weightDistance == null) {
			if (other.weightDistance != null) {
				return false;
			}
		} else if (!weightDistance.equals(other.weightDistance)) {
			return false;
		}
		if (width != other.width) {
			return false;
		}
		return true;
	}
}
