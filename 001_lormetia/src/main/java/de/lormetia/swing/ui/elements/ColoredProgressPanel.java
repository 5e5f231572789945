/*
 * Panel that reports a running job: a title above a ColoredProgressBar, then labels for the
 * current element and the count, and optionally a StopWatchLabel. Callers drive it with
 * updateProgress, which colors the bar orange on the call with value 0 and green once the value
 * equals the maximum. startStopWatch and stopStopWatch control the watch and do nothing when it is
 * off. The builders store the bar and labels in fields so that later updates reach them.
 */
package de.lormetia.swing.ui.elements;

import de.lormetia.basics.io.FileHelper;
import de.lormetia.basics.text.NumberString;
import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.elements.stopwatch.StopWatchLabel;
import de.lormetia.swing.ui.layout.VerticalLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class ColoredProgressPanel extends JPanel {

	private static final long serialVersionUID = 4132832816340894358L;

	private static final Color AT_WORK_COLOR = new Color(220, 142, 0);
	private static final Color DONE_COLOR = new Color(100, 200, 100);

	private String progressTitle;
	private String countPrefix;
	private String timerPrefix;
	private String actualElementPrefix;
	private String actualElementPrefixBeforeStart;
	private String actualElementWhenDone;
	private JProgressBar progressBar;
	private JLabel infoLabel;
	private StopWatchLabel stopWatchLabel;
	private JLabel countLabel;
	/**
	 * When false, stopWatchLabel stays null, so every use of the watch is guarded by this flag.
	 */
	private boolean showWatch;

	public ColoredProgressPanel(String progressTitle, String countPrefix, String timerPrefix, String actualElementPrefix, String actualElementPrefixBeforeStart, String actualElementWhenDone) {
		this(progressTitle, countPrefix, timerPrefix, actualElementPrefix, actualElementPrefixBeforeStart, actualElementWhenDone, true);
	}

	public ColoredProgressPanel(String progressTitle, String countPrefix, String timerPrefix, String actualElementPrefix, String actualElementPrefixBeforeStart, String actualElementWhenDone,
			boolean showWatch) {
		this.progressTitle = progressTitle;
		this.countPrefix = countPrefix;
		this.timerPrefix = timerPrefix;
		this.actualElementPrefix = actualElementPrefix;
		this.actualElementPrefixBeforeStart = actualElementPrefixBeforeStart;
		this.actualElementWhenDone = actualElementWhenDone;
		this.showWatch = showWatch;
		setLayout(new BorderLayout());
		// createProgressBar must run here because it sets progressBar, which updateProgress relies
		// on.
		add(createProgressBar(), BorderLayout.NORTH);
		add(createProgressbarInformations(), BorderLayout.CENTER);
	}

	private Component createProgressBar() {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));

		JLabel titleLabel = new JLabel(progressTitle);
		GuiTools.biggerFont(titleLabel, 5);
		panel.add(titleLabel, BorderLayout.NORTH);

		// The bar starts at a range of 0 to 100 with no painted string, and updateProgress
		// replaces both only on a call with value 0.
		JProgressBar newProgressBar = new ColoredProgressBar(0, 100);
		newProgressBar.setValue(0);
		newProgressBar.setStringPainted(false);
		this.progressBar = newProgressBar;
		panel.add(newProgressBar, BorderLayout.CENTER);

		return panel;
	}

	private Component createProgressbarInformations() {
		JPanel panel = new JPanel();
		panel.setLayout(new VerticalLayout(0, 3));

		JLabel labelActualElement = new JLabel(actualElementPrefixBeforeStart);
		GuiTools.biggerFont(labelActualElement, 5);
		panel.add(labelActualElement);
		this.infoLabel = labelActualElement;

		// Shows the prefix followed by 0 until the first update replaces it with the value and the
		// maximum.
		countLabel = new JLabel(countPrefix + "0");
		GuiTools.biggerFont(countLabel, 5);
		panel.add(countLabel);
		Border emptyBorder = new EmptyBorder(15, 0, 15, 0);
		countLabel.setBorder(emptyBorder);

		if (showWatch) {
			stopWatchLabel = new StopWatchLabel(timerPrefix, "");
			GuiTools.biggerFont(stopWatchLabel, 5);
			panel.add(stopWatchLabel);
		} else {
			stopWatchLabel = null;
		}

		return panel;
	}

	/**
	 * Call with actualValue 0 first: only then are the maximum, the working color and the painted
	 * text set. Before that the bar keeps its range of 0 to 100, so a value above 100 is shown as
	 * full. Counts are formatted by withThousandsSeparators, for example 1234 / 5000.
	 */
	public void updateProgress(int maximum, int actualValue, String actualElement) {
		progressBar.setValue(actualValue);
		countLabel.setText(countPrefix + NumberString.withThousandsSeparators(actualValue) + " / " + NumberString.withThousandsSeparators(maximum));
		// An empty element leaves the previous label text in place, and a non-empty one is shown
		// reduced by FileHelper.getBareName.
		if (!actualElement.isEmpty()) {
			infoLabel.setText(actualElementPrefix + FileHelper.getBareName(actualElement));
		}
		// With maximum 0, a call with value 0 takes this branch and skips the next one, so the
		// done color and text never appear for an empty job.
		if (actualValue == 0) {
			progressBar.setForeground(AT_WORK_COLOR);
			progressBar.setMaximum(maximum);
			progressBar.setStringPainted(true);
		} else if (actualValue == maximum) {
			progressBar.setForeground(DONE_COLOR);
			infoLabel.setText(actualElementWhenDone);
			if (showWatch) {
				stopWatchLabel.stop();
			}
		}
		repaint();
	}

	public void stopStopWatch() {
		if (showWatch) {
			stopWatchLabel.stop();
		}
	}

	/**
	 * Without a watch this returns a fixed placeholder text instead of a time.
	 */
	public String getRuntime() {
		if (showWatch) {
			return stopWatchLabel.getRuntime();
		} else {
			return "not available";
		}
	}

	public void startStopWatch() {
		if (showWatch) {
			stopWatchLabel.start();
		}
	}

}
