/*
 * Wraps one component in a panel with a single GridBagLayout row of three cells, where empty
 * labels on both sides take up the spare width so the component stays horizontally centered.
 */
package de.lormetia.swing.ui.layout;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Zentriert ein Element horizontal, indem links und rechts davon leere Labels den restlichen Platz
 * einnehmen.
 */
public class FixedCenter
{
	private final Component center;

	public FixedCenter(final Component center)
	{
		this.center = center;
	}

	public JPanel createPanel()
	{
		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());

		GridBagConstraints layoutConstraints = new GridBagConstraints();
		layoutConstraints.insets = new Insets(0, 0, 0, 0);
		layoutConstraints.fill = GridBagConstraints.BOTH;
		layoutConstraints.anchor = GridBagConstraints.WEST;
		layoutConstraints.weightx = 0;
		layoutConstraints.weighty = 0;

		layoutConstraints.gridy = 0;

		layoutConstraints.gridx = 0;
		// An equal weightx of 1 on both outer labels splits the spare width evenly, e.g. 100 spare
		// pixels give 50 to each side.
		layoutConstraints.weightx = 1;
		JLabel labelLeft = new JLabel();
		panel.add(labelLeft, layoutConstraints);

		layoutConstraints.gridx = 1;
		// The constraints object is reused, so weightx must go back to 0 here to keep the centered
		// component at its preferred width.
		layoutConstraints.weightx = 0;
		panel.add(center, layoutConstraints);

		layoutConstraints.gridx = 2;
		layoutConstraints.weightx = 1;
		JLabel labelRight = new JLabel();
		panel.add(labelRight, layoutConstraints);

		return panel;
	}
}
