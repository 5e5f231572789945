package de.lormetia.swing.ui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Stacks the visible components from top to bottom, each at its preferred height, with vgap
 * pixels between them. Alignment 3 stretches every component to the width of the container;
 * with any other alignment a component keeps its preferred width at the left edge.
 */
public class VerticalLayout implements LayoutManager
{
	/**
	 * Only this value stretches; every other alignment value keeps the preferred width.
	 */
	private static final int STRETCH = 3;

	private final int vgap;
	private final int alignment;

	public VerticalLayout(final int vgap, final int alignment)
	{
		this.vgap = vgap;
		this.alignment = alignment;
	}

	@Override
	public void addLayoutComponent(final String name, final Component component)
	{
		// The layout keeps no per-component data.
	}

	@Override
	public void removeLayoutComponent(final Component component)
	{
		// The layout keeps no per-component data.
	}

	@Override
	public Dimension preferredLayoutSize(final Container parent)
	{
		// Holding the tree lock keeps the list of children from changing during the pass.
		synchronized (parent.getTreeLock())
		{
			int width = 0;
			int height = 0;
			boolean first = true;
			for (Component component : parent.getComponents())
			{
				if (component.isVisible())
				{
					Dimension size = component.getPreferredSize();
					width = Math.max(width, size.width);
					// The gap comes only between components: three visible ones 20 high with vgap
					// 5 need 20+5+20+5+20 = 70, plus the insets.
					height += size.height + (first ? 0 : vgap);
					first = false;
				}
			}
			Insets insets = parent.getInsets();
			return new Dimension(width + insets.left + insets.right,
					height + insets.top + insets.bottom);
		}
	}

	@Override
	public Dimension minimumLayoutSize(final Container parent)
	{
		// The minimum is the preferred size, so the layout never asks for less.
		return preferredLayoutSize(parent);
	}

	@Override
	public void layoutContainer(final Container parent)
	{
		synchronized (parent.getTreeLock())
		{
			Insets insets = parent.getInsets();
			int availableWidth = parent.getWidth() - insets.left - insets.right;
			int y = insets.top;
			for (Component component : parent.getComponents())
			{
				if (component.isVisible())
				{
					Dimension size = component.getPreferredSize();
					// Without stretching, a component wider than the room is cut to it, so it
					// never runs past the right inset.
					int width = alignment == STRETCH ? availableWidth : Math.min(size.width, availableWidth);
					component.setBounds(insets.left, y, width, size.height);
					// Heights are never shrunk; if the container is too short, the lower
					// components lie past its bottom edge.
					y += size.height + vgap;
				}
			}
		}
	}
}
