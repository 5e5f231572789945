/*
 * Shows an editor for the user's text. When the run button is pressed, the text goes through a
 * TextWorker on a background thread, and the result replaces the editor's content. The constructor
 * assigns editor and runButton before fillDialog, because the panel-building helpers of
 * populateDialog read both fields. The caller replaces the title and button label through setTitle
 * and setButtonText.
 */
package de.lormetia.swing.ui.text;

import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.dialogs.base.NonModalFrameDialogBase;
import de.lormetia.swing.ui.text.data.TextWorker;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class WorkOnTextGui extends NonModalFrameDialogBase {
    /**
     * Serves both as the dialog size given to the base class and as the scroll pane's preferred
     * size.
     */
    private static final Dimension CHECKER_DIMENSION = new Dimension(800, 650);

    private final TextWorker textWorker;

    private final JEditorPane editor;
    private final JButton runButton;

    public WorkOnTextGui(TextWorker textWorker) {
        super(null, "PLEASE SET YOUR TITLE WITH gui.setTitle(...)", CHECKER_DIMENSION);
        setLocation(300, 200);
        addClosingWindowListener(() -> closeDialog());
        this.textWorker = textWorker;
        editor = new JEditorPane();
        runButton = new JButton();
        fillDialog();
    }

    @Override
    protected void populateDialog() {
        add(createTextPart(), BorderLayout.CENTER);
        add(createButtonPart(), BorderLayout.SOUTH);
    }

    private Component createTextPart() {
        JPanel tablePart = new JPanel();
        tablePart.setLayout(new BorderLayout());
        // Places the cursor at the start of the editor's text.
        editor.setCaretPosition(0);
        GuiTools.setMonospacedFont(editor);
        JScrollPane scrollPane = new JScrollPane(editor);
        scrollPane.setPreferredSize(CHECKER_DIMENSION);
        tablePart.add(scrollPane, BorderLayout.CENTER);
        return tablePart;
    }

    private Component createButtonPart() {
        JPanel buttonPart = new JPanel();
        buttonPart.setLayout(new BorderLayout());
        buttonPart.add(createQuitButton(), BorderLayout.EAST);
        // The quit button sits at the east edge, and the run button takes the remaining width in
        // the centre.
        buttonPart.add(createCorrectButton(), BorderLayout.CENTER);
        return buttonPart;
    }

    private Component createCorrectButton() {
        setButtonText("PLEASE SET YOUR RUN BUTTON TEXT WITH gui.setButtonText(...)");
        runButton.addActionListener((ActionEvent e) -> {
            workOnInput();
        });
        return runButton;
    }

    /**
     * Works at any time after construction, since runButton exists from the constructor onward.
     */
    public void setButtonText(String buttonText) {
        runButton.setText(buttonText);
    }

    private void workOnInput() {
        // The text is read on the event dispatch thread before the worker starts, so the
        // background thread never touches the editor.
        String input = editor.getText();
        startLongTimeProcess("Verarbeitung läuft");
        // Each click starts a new thread, so workOnText runs off the event dispatch thread and
        // does not block the window while it works.
        new Thread(() -> {
            workOnInputInThread(input);
        }).start();
    }

    private void workOnInputInThread(String input) {
        String outputString;
        try {
            outputString = textWorker.workOnText(input);
        } catch (RuntimeException e) {
            // The error handler takes the glass pane away, so the window can be used again.
            createErrorHandler().error("Es trat ein Fehler bei der Verarbeitung des Textes auf.", e);
            return;
        }
        // Swing components may only be changed on the event dispatch thread, so the result is
        // handed back through invokeLater.
        SwingUtilities.invokeLater(() -> {
            showTextInEdt(outputString);
        });
    }

    private void showTextInEdt(String outputString) {
        editor.setText(outputString);
        // Lays out the editor again after its content was replaced.
        editor.validate();
        // Called only after the result is shown; a failing workOnText goes to the error handler.
        endLongTimeProcess();
    }

    private JButton createQuitButton() {
        JButton closeButton = new JButton("Beenden");
        closeButton.addActionListener((ActionEvent e) -> {
            closeDialog();
        });
        return closeButton;
    }
}
