package de.lormetia.swing.ui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

/**
 * A FlowLayout whose preferred and minimum size take into account how the components wrap into rows at the
 * current width of the container. Each row is as wide as the sizes of its own components and the gaps between them.
 */
public class ExtendedFlowLayout extends FlowLayout
{
	private static final long serialVersionUID = -4842928220870781073L;

    public ExtendedFlowLayout()
	{
		super();
	}
	
    public ExtendedFlowLayout(final int align, final int hgap, final int vgap)
	{
		super(align, hgap, vgap);
	}
	
    public ExtendedFlowLayout(final int align)
	{
		super(align);
	}

	/*
	 *  The preferred layout size is the summed height of all rows and the width of the widest row,
	 *  plus gaps and insets.
	 */
	@Override
	public Dimension preferredLayoutSize(final Container target)
	{
		// All reads of the components and their sizes happen under the AWT tree lock, so the list
		// cannot change while rows are being measured.
		synchronized (target.getTreeLock())
		{
			Insets insets = target.getInsets();
			boolean firstInRow = true;
			int widthUsed = 0;
			int rowWidth = 0;
			int rowHeight = 0;

			Dimension dim = new Dimension(0, 0);
			int nrOfComponents = target.getComponentCount();
			for (int nr = 0; nr < nrOfComponents; nr++)
			{
				Component c = target.getComponent(nr);

				if (c.isVisible())
				{
					Dimension d = c.getPreferredSize();

					// first visible component
					if (firstInRow)
					{
						firstInRow = false;
						widthUsed = d.width;
						rowWidth = widthUsed;
						rowHeight = d.height;
					}
					// component fits in current row
					else if (widthUsed + d.width <= target.getWidth() - insets.left - insets.right - getHgap() * 2)
					{
						widthUsed += d.width + getHgap();
						rowWidth += d.width + getHgap();
						rowHeight = Math.max(d.height, rowHeight);
					}
					// do start a new row
					else
					{
						// Closes the finished row: adds its height plus one vertical gap and keeps
						// the widest row seen so far.
						dim.height += rowHeight + getVgap();
						dim.width = Math.max(dim.width, rowWidth);
						widthUsed = d.width;
						rowWidth = widthUsed;
						rowHeight = d.height;
					}
				}
			}

			// The last row is never closed in the loop, so it is added here together with the
			// outer vertical gaps and the insets; with no visible component only gaps and insets
			// remain.
			dim.height += rowHeight + getVgap() * 2 + insets.top + insets.bottom;
			dim.width = Math.max(dim.width, rowWidth) + getHgap() * 2 + insets.left + insets.right;

			return dim;
		}
	}

	/*
	 *  The minimum layout size is the summed height of all rows and the width of the widest row,
	 *  plus gaps and insets, based on the minimum sizes of the components.
	 */
	@Override
	public Dimension minimumLayoutSize(final Container target)
	{
		// Same row breaking as the preferred size, but measured with the components' minimum
		// sizes.
		synchronized (target.getTreeLock())
		{
			Insets insets = target.getInsets();
			boolean firstInRow = true;
			int widthUsed = 0;
			int rowWidth = 0;
			int rowHeight = 0;

			Dimension dim = new Dimension(0, 0);
			int nrOfComponents = target.getComponentCount();
			for (int nr = 0; nr < nrOfComponents; nr++)
			{
				Component c = target.getComponent(nr);

				if (c.isVisible())
				{
					Dimension d = c.getMinimumSize();

					if (firstInRow)
					{
						firstInRow = false;
						widthUsed = d.width;
						rowWidth = widthUsed;
						rowHeight = d.height;
					}
					else if (widthUsed + d.width <= target.getWidth() - insets.left - insets.right - getHgap() * 2)
					{
						widthUsed += d.width + getHgap();
						rowWidth += d.width + getHgap();
						rowHeight = Math.max(d.height, rowHeight);
					}
					else
					{
						dim.height += rowHeight + getVgap();
						dim.width = Math.max(dim.width, rowWidth);
						widthUsed = d.width;
						rowWidth = widthUsed;
						rowHeight = d.height;
					}
				}
			}

			// Adds the unfinished last row, gaps and insets, as in the preferred size.
			dim.height += rowHeight + getVgap() * 2 + insets.top + insets.bottom;
			dim.width = Math.max(dim.width, rowWidth) + getHgap() * 2 + insets.left + insets.right;

			return dim;
		}
	}
}
