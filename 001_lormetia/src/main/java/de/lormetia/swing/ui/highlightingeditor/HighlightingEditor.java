/*
 * Wraps a styled text pane in a panel with a button bar and a line-numbered scroll pane, and ties
 * together file loading and saving, delayed syntax highlighting, change tracking and an undo
 * history. A MultipleChangeReactor groups the highlighting timer, the pane and the change state so
 * that all three can be switched off together. Every programmatic text change switches them off
 * first and back on afterwards, so it is not taken as user input. Loading reads the file on the
 * calling thread and queues showAfterOpenFile on the event thread, which sets the text, highlights
 * it and restarts the history. Subclasses swap parts through the protected create methods that the
 * constructor calls, and a static field remembers the editor most recently focused or changed.
 */
package de.lormetia.swing.ui.highlightingeditor;

import de.lormetia.basics.debug.Assure;
import de.lormetia.basics.debug.DebugHelper;
import de.lormetia.basics.history.History;
import de.lormetia.basics.history.HistoryHelper;
import de.lormetia.basics.io.Charset;
import de.lormetia.swing.clipboard.Clipboard;
import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.dialogs.CharsetDialog;
import de.lormetia.swing.ui.elements.TextLineNumber;
import de.lormetia.swing.ui.elements.fontsize.FontSizeInteraction;
import de.lormetia.swing.ui.highlightingeditor.buttonbar.ButtonBar;
import de.lormetia.swing.ui.highlightingeditor.buttonbar.EditorForButtonBar;
import de.lormetia.swing.ui.highlightingeditor.changestate.EditorChangeState;
import de.lormetia.swing.ui.highlightingeditor.contextmenu.EditorForContextMenu;
import de.lormetia.swing.ui.highlightingeditor.contextmenu.EditorPopupMenu;
import de.lormetia.swing.ui.highlightingeditor.multiplereactor.MultipleChangeReactor;
import de.lormetia.swing.ui.highlightingeditor.state.EditorState;
import de.lormetia.swing.ui.highlightingeditor.state.EditorStateCopier;
import de.lormetia.swing.ui.highlightingeditor.syntax.SyntaxHighlighting;
import de.lormetia.swing.ui.highlightingeditor.textcomponent.ScrollingSuppressingTextPane;
import de.lormetia.swing.ui.highlightingeditor.userinput.EditorForReactAfterUserInput;
import de.lormetia.swing.ui.highlightingeditor.userinput.ReactAfterUserInput;
import de.lormetia.swing.ui.tabs.ChangeStateDisplayer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.text.StyledDocument;

/**
 * Sowohl der eigentliche farbliche Highlightingeditor, als auch der
 * (nicht veränderbare) Viewer sind von hier abgeleitet. Sie unterscheiden sich
 * nach dem Template-Method-Prinzip allerdings im Detail.
 */
public class HighlightingEditor
implements EditorForContextMenu, EditorForButtonBar, EditorForReactAfterUserInput, FontSizeInteraction {
	/**
	 * Delay handed to ReactAfterUserInput, which calls back reactAfterUserInput to record an undo
	 * entry and highlight the text.
	 */
	private static final int MILLISECONDS_BEFORE_SYNTAX_HIGHLIGHTING = 900;
	/**
	 * Charset used by openFile(String), where no charset is given.
	 */
	public static final Charset DEFAULT_CHARSET = Charset.ISO_8859_1;
	private static final boolean SHOW_LINE_NUMBERS = true;
	private static final boolean DEBUG = true;
	
	/**
	 * Name, charset, text and caret of the current file; undo and redo replace the whole object,
	 * so it is not final.
	 */
	private EditorState editorState = new EditorState();
	/**
	 * Undo history of editor states, built with an EditorStateCopier; updateUndoRedo adds the live
	 * editorState after writing the current text and caret into it.
	 */
	private final History<EditorState> history = new History<>(new EditorStateCopier());
	private SyntaxHighlighting syntaxHighlighting;
	private final List<ChangeStateDisplayer> changeStateDisplayers = new ArrayList<>();
	/**
	 * Field initializers run before the constructor body, so createEditor already sees 16 here.
	 */
	private int fontSize = 16;
	
	private final ReactAfterUserInput highlightAfterUserInput;
	private final MultipleChangeReactor multipleChangeReactor;
	private final EditorChangeState changeState;

	/**
	 * Protected so that subclass overrides of the create methods, called from the constructor, can
	 * reach the pane.
	 */
	protected final ScrollingSuppressingTextPane editor;
	private final JPanel panel = new JPanel();
	private final JScrollPane scroll;
	private final ButtonBar buttonBar;
	/**
	 * Shared by all instances; set on construction, on a change signal and on focus gain, and null
	 * only until the first editor is built.
	 */
	private static HighlightingEditor activeEditor;

	/**
	 * Order matters: the pane is needed by the scroll pane, the reactor and the popup menu, and
	 * the timer and change state must exist before the reactor registers them. Overrides called
	 * here run before subclass fields are initialized.
	 */
	public HighlightingEditor() {
		editor = createEditor();
		buttonBar = createButtonBar();
		scroll = createScroll();
		highlightAfterUserInput = createHighlightAfterUserInput();
		changeState = new EditorChangeState();
		addChangeStateDisplayer(changeState);
		multipleChangeReactor = createMultipleChangeReactor();
		createPopupMenu();
		// Reactions stay off until the deferred blank load on the event thread, or a setText before
		// it, switches them back on.
		initEditorBlank();
		populatePanel();
		showEditorIsActive();
		// Records the still empty text as the first history entry and sets the undo and redo
		// buttons; the button bar must already exist.
		updateUndoRedo();
	}

	/**
	 * Overridden by the viewer, which first lets this method build the pane and then turns editing
	 * off.
	 */
	protected ScrollingSuppressingTextPane createEditor() {
		ScrollingSuppressingTextPane pane = createScrollingSuppressingTextPane();
		pane.setEditable(true);
		GuiTools.setFontSize(pane, fontSize);
		pane.addFocusListener(createFocusListener());
		return pane;
	}

	protected ScrollingSuppressingTextPane createScrollingSuppressingTextPane() {
		return new ScrollingSuppressingTextPane();
	}
	
	protected ButtonBar createButtonBar() {
		return new ButtonBar(this);
	}
	
	private JScrollPane createScroll() {
		JScrollPane pane = new JScrollPane(editor);
		if (SHOW_LINE_NUMBERS) {
			pane.setRowHeaderView(new TextLineNumber(editor, 5));
		}
		return pane;
	}

	/**
	 * The viewer returns null here and leaves the timer out of its reactor.
	 */
	protected ReactAfterUserInput createHighlightAfterUserInput() {
		return new ReactAfterUserInput(MILLISECONDS_BEFORE_SYNTAX_HIGHLIGHTING, this);
	}
	
	/**
	 * The timer, the pane and the change state are switched together by reactOnChanges and
	 * doNotReactOnChanges.
	 */
	protected MultipleChangeReactor createMultipleChangeReactor() {
		MultipleChangeReactor reactor = new MultipleChangeReactor();
		reactor.addChangeReactor(highlightAfterUserInput);
		reactor.addChangeReactor(editor);
		reactor.addChangeReactor(changeState);
		return reactor;
	}

	protected void createPopupMenu() {
		editor.setComponentPopupMenu(new EditorPopupMenu(this));
	}

	private void initEditorBlank() {
		// Turned off at once so that setting the empty text later does not count as a user change;
		// showAfterOpenFile turns reactions back on. A text that setText has shown in the meantime
		// is kept.
		doNotReactOnChanges();
		SwingUtilities.invokeLater(() -> {
			if (editor.getText().isEmpty()) {
				showAfterOpenFile("");
			}
		});
	}

	private void populatePanel() {
		panel.setLayout(new BorderLayout());
		panel.add(buttonBar.getComponent(), BorderLayout.NORTH);
		panel.add(scroll, BorderLayout.CENTER);
	}

	public boolean isContentChanged() {
		return changeState.isChanged();
	}

	private void reactOnChanges() {
		multipleChangeReactor.reactOnChanges();
	}

	private void doNotReactOnChanges() {
		multipleChangeReactor.doNotReactOnChanges();
	}
	
	@Override
	public void addDocumentListener(DocumentListener documentListener) {
		editor.getDocument().addDocumentListener(documentListener);
	}
	
	/**
	 * The styles must be set up in the document before highlighting uses them, which then runs
	 * later on the event thread.
	 */
	public void useSyntaxHighlighting(SyntaxHighlighting syntaxHighlighting) {
		initSyntaxHighlighting(syntaxHighlighting);
		highlightText();
	}

	protected void initSyntaxHighlighting(SyntaxHighlighting syntaxHighlighting) {
		this.syntaxHighlighting = syntaxHighlighting;
		syntaxHighlighting.initStyles(editor.getStyledDocument());
	}

	@Override
	public void reactAfterUserInput() {
		updateUndoRedo();
		highlightText();
	}
	
	public void highlightText() {
		// Can be called from any thread; the work runs later on the event thread.
		SwingUtilities.invokeLater(() -> highlightTextInEdt());
	}

	protected void highlightTextInEdt() {
		// Without highlighting rules or with empty text nothing happens, and the reactions are
		// left as they are.
		if (null != syntaxHighlighting
		&& ! editor.getText().isEmpty()) {
			reallyHighlightText();
		}
	}

	/**
	 * Reactions are off while styles change so that restyling is not taken as an edit. The caret
	 * is saved first and put back afterwards, and the assertion checks that the highlighting left
	 * the characters unchanged. Reactions come back on in afterSyntaxHighlightInEDT.
	 */
	private synchronized void reallyHighlightText() {
		say("reallyHighlightText() start");
		doNotReactOnChanges();
		StyledDocument doc = editor.getStyledDocument();
		String text = editor.getText();
		int caretPosition = editor.getCaretPosition();
		syntaxHighlighting.highlightText(text, doc);
		editor.validate();
		Assure.isEqual(text, editor.getText());
		afterSyntaxHighlightInEDT(caretPosition);
	}

	private void afterSyntaxHighlightInEDT(int caretPosition) {
		editor.setCaretPosition(caretPosition);
		editor.requestFocusInWindow();
		reactOnChanges();
		say("reallyHighlightText() ende");
	}

	public Component getComponent() {
		return panel;
	}

	public void setPreferredSize(Dimension preferredSize) {
		panel.setPreferredSize(preferredSize);
	}

	@Override
	public void signChangedState() {
		say("verändert");
		showEditorIsActive();
		for (ChangeStateDisplayer stateDisplayer : changeStateDisplayers) {
			stateDisplayer.signChangedState();
		}
	}
	
	private void showEditorIsActive() {
		activeEditor = this;
	}

	/**
	 * Also reaches the change state that isContentChanged reads, since that state is one of the
	 * displayers.
	 */
	protected void signUnchangedState() {
		say("nicht verändert");
		for (ChangeStateDisplayer stateDisplayer : changeStateDisplayers) {
			stateDisplayer.signUnchangedState();
		}
	}
	
	public void addChangeStateDisplayer(ChangeStateDisplayer changeStateDisplayer) {
		changeStateDisplayers.add(changeStateDisplayer);
	}
	
	public void useMonospaceFont() {
		GuiTools.setMonospacedFont(editor, fontSize);
	}
	
	/* Auswahl - Interface */
	@Override
	public void selectAll() {
		editor.selectAll();
	}

	@Override
	public String getSelectedText() {
		return editor.getSelectedText();
	}

	@Override
	public void cutSelection() {
		copySelection();
		editor.replaceSelection("");
		highlightAfterUserInput.startTimer();
	}

	@Override
	public void copySelection() {
		String content = editor.getSelectedText();
		if (null != content
			&& ! content.isEmpty()) {
			Clipboard.insert(content);
		}
	}

	@Override
	public void insertSelection() {
		String content = Clipboard.getContent();
		if (null != content
		&& ! content.isEmpty()) {
			editor.replaceSelection("");
			int caretPosition = editor.getCaretPosition();
			editor.setSelectionStart(caretPosition);
			editor.setSelectionEnd(caretPosition);
			editor.replaceSelection(content);
			highlightAfterUserInput.startTimer();
		}
	}
	/* Ende Auswahl -Interface */
	
	@Override
	public void addMouseListener(MouseAdapter mouseAdapter) {
		editor.addMouseListener(mouseAdapter);
	}
	

	/* Datei - Interface */
	@Override
	public void newFile() {
		editorState.newFile();
		doNotReactOnChanges();
		editor.setText("");
		editor.setCaretPosition(0);
		reactOnChanges();
		signUnchangedState();
		updateDisplayName();
		updateUndoRedoFromScratch();
	}

	private void updateDisplayName() {
		for (ChangeStateDisplayer stateDisplayer : changeStateDisplayers) {
			stateDisplayer.updateName(editorState.createNameForDisplay());
		}
	}

	@Override
	public void openFile() {
		String filename = askUserAboutFileToOpen();
		if (! filename.isEmpty()) {
			Charset charset = askUserAboutCharset(filename);
			new Thread(() -> openFile(filename, charset)).start();
		}
	}

	private String askUserAboutFileToOpen() {
		String startDirectory = editorState.determineStartDirectory();
		FileFilter fileFilter = GuiTools.createAllFileFilter();
		return GuiTools.openFile(panel, startDirectory, fileFilter);
	}

	private Charset askUserAboutCharset(String filename) {
		CharsetDialog dialog = new CharsetDialog(panel.getLocation(), null, filename);
		dialog.setVisible(true);
		return dialog.getSelectedCharset();
	}
	
	/**
	 * Opens with DEFAULT_CHARSET.
	 */
	public void openFile(String filename) {
		openFile(filename, DEFAULT_CHARSET);
	}

	/**
	 * Runs on the calling thread; only the display is handed to the event thread.
	 */
	public void openFile(String filename, Charset charset) {
		say("openFile  - filename = " + filename);
		doNotReactOnChanges();
		String text = editorState.openFile(filename, charset);
		SwingUtilities.invokeLater(() -> showAfterOpenFile(text));
	}

	/**
	 * Shared by loading, the initial blank text and setText. It sets and highlights the text with
	 * reactions off (an earlier queued call may have turned them on again), then turns them on,
	 * marks the text unchanged and starts a fresh undo history with this text as the only entry.
	 */
	private void showAfterOpenFile(String text) {
		doNotReactOnChanges();
		editor.setText(text);
		editor.setCaretPosition(0);
		say("before highlight");
		// Already on the event thread here, so the highlighting runs at once instead of being
		// queued.
		highlightTextInEdt();
		say("after highlight");
		reactOnChanges();
		signUnchangedState();
		updateDisplayName();
		updateUndoRedoFromScratch();
		validate();
	}

	@Override
	public void saveFile() {
		if (editorState.isFilenameEmpty()) {
			saveFileAs();
		} else {
			saveUnderFilename();
		}
	}

	@Override
	public void saveFileAs() {
		String filename = askUserAboutFilenameToSave();
		if (! filename.isEmpty()) {
			editorState.setFilename(filename);
			saveUnderFilename();
		}
	}

	private String askUserAboutFilenameToSave() {
		String dialogTitle = "Bitte Dateinamen eingeben.";
		String startDirectory = editorState.determineStartDirectory();
		FileFilter fileFilter = GuiTools.createAllFileFilter();
		String defaultFilename = editorState.getBarename();
		return GuiTools.saveFileAsWithTitle(dialogTitle, panel, startDirectory, fileFilter, defaultFilename);
	}

	/**
	 * After saving, the text counts as unchanged and the history holds only the saved text.
	 */
	private void saveUnderFilename() {
		editorState.saveUnderFilename(editor.getText());
		signUnchangedState();
		updateUndoRedoFromScratch();
		editor.requestFocusInWindow();
	}
	/* Ende Datei - Interface */
	
	@Override
	public int getFontSize() {
		return fontSize;
	}
	
	@Override
	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
		handleFontSizeChange(fontSize);
		buttonBar.refreshFontSize();
	}

	private void handleFontSizeChange(int fontSize) {
		// Off while the font changes; see the comment in the queued step.
		doNotReactOnChanges();
		GuiTools.setFontSize(editor, fontSize);
		// The text pane reports the new font to the document listeners later, on the event queue;
		// reactions are switched back on only after that report, so it is no edit.
		SwingUtilities.invokeLater(() -> {
			reactOnChanges();
			highlightTextInEdt();
		});
	}

	@Override
	public void incrementFontSize() {
		// Example: at 16 the next size is 17.
		fontSize++;
		handleFontSizeChange(fontSize);
	}

	@Override
	public void decrementFontSize() {
		// Never goes below 1: at 1 nothing happens.
		if (fontSize > 1) {
			fontSize--;
			handleFontSizeChange(fontSize);
		}
	}

	public void cancelTimer() {
		highlightAfterUserInput.cancelTimer();
	}
	
	public String getFilename() {
		return editorState.getFilename();
	}
	
	private void validate() {
		editor.validate();
		scroll.validate();
	}

	public void requestFocusInWindow() {
		say("requestFocusInWindow()");
		editor.requestFocusInWindow();
	}

	/**
	 * On focus gain this editor becomes the active one and the file on disk is checked, which may
	 * ask the user.
	 */
	private FocusListener createFocusListener() {
		return new FocusListener() {
			@Override
			public void focusLost(FocusEvent e) {
				say("Fokus lost");
			}
			
			@Override
			public void focusGained(FocusEvent e) {
				say("Fokus gained");
				showEditorIsActive();
				checkFileOnDisk();
			}
		};
	}
	
	/**
	 * Sets only the name: no loading, no name display and no history change.
	 */
	public void setFilenameButDoNotDoAnythingElse(String filename) {
		editorState.setFilename(filename);
	}
	
	public String getText() {
		return editor.getText();
	}
	
	/**
	 * The content is shown like a freshly loaded file with a fresh history, and is then marked
	 * changed, so it counts as unsaved.
	 */
	public void setText(String content) {
		doNotReactOnChanges();
		showAfterOpenFile(content);
		signChangedState();
	}
	
	public void showEnd() {
		GuiTools.scrollScrollbarToMaximum(scroll);
	}
	
	public static HighlightingEditor getActiveEditor() {
		return activeEditor;
	}

	/**
	 * Reads the file again with its stored charset on the calling thread, then queues the display.
	 */
	public void reload() {
		String filename = editorState.getFilename();
		say("Lade Datei " + filename + " erneut.");
		openFile(filename, editorState.getCharset());
	}

	public int getCaretPosition() {
		return editor.getCaretPosition();
	}

	/**
	 * Also moves the focus to the pane, so the caret is visible.
	 */
	public void setCaretPosition(int position) {
		editor.setCaretPosition(position);
		editor.requestFocusInWindow();
	}
	
	public void select(int start, int end) {
		editor.select(start, end);
		editor.requestFocusInWindow();
	}
	
	/**
	 * Final, so that subclasses such as the viewer can switch the watching off but not change how
	 * it is done.
	 */
	protected final void disableWatchFileOnDiskChange() {
		editorState.disableWatchFileOnDiskChange();
	}

	/**
	 * Missing file: keeping it marks the state as not loaded, declining clears the editor through
	 * newFile. Changed file: the user may reload it.
	 */
	private void checkFileOnDisk() {
		if (editorState.doesFileNotExistAnymore()) {
			if (GuiTools.askUser(panel, "Hinweis",
					"<html>Die Datei wurde auf dem Dateisystem verschoben oder gelöscht. "
					+ "Wollen Sie sie trotzdem im Editor behalten?</html>")) {
				editorState.notLoaded();
			} else {
				newFile();
			}
		} else if (editorState.hasFileChangedOnDisk()) {
			if (GuiTools.askUser(panel, "Hinweis",
					"<html>Die Datei wurde auf dem Dateisystem geändert. Soll sie neu geladen werden?</html>")) {
				reload();
			}
		}
	}

	//========== Undo Redo ==========
	private void updateUndoRedoFromScratch() {
		history.clear();
		updateUndoRedo();
	}

	/**
	 * Writes the current text and caret into editorState before adding it, then lets HistoryHelper
	 * enable or disable the undo and redo buttons.
	 */
	private void updateUndoRedo() {
		editorState.setTextAndCaretPosition(editor.getText(), editor.getCaretPosition());
		history.add(editorState);
		checkEnableHistory();
	}

	private void checkEnableHistory() {
		HistoryHelper.checkEnableHistory(history, buttonBar);
	}

	@Override
	public void undo() {
		say("undo");
		if (history.hasPrevious()) {
			EditorState stateToUndo = history.getPrevious();
			showUndoOrRedoEditorState(stateToUndo);
		}
	}

	@Override
	public void redo() {
		say("redo");
		if (history.hasNext()) {
			EditorState stateToRedo = history.getNext();
			showUndoOrRedoEditorState(stateToRedo);
		}
	}

	/**
	 * Works on a new EditorState built from the entry, not on the entry itself. The text is set
	 * with reactions off, so no new history entry or change signal results, and highlighting is
	 * queued afterwards.
	 */
	private void showUndoOrRedoEditorState(EditorState stateToShow) {
		editorState = new EditorState(stateToShow);
		checkEnableHistory();
		updateDisplayName();
		editor.requestFocusInWindow();
		doNotReactOnChanges();
		editor.setText(editorState.getText());
		say("caretPosition = " + editorState.getCaretPosition());
		editor.setCaretPosition(editorState.getCaretPosition());
		reactOnChanges();
		highlightText();
	}
	//========== Ende Undo Redo ==========
	
	protected final void say(String message) {
		if (DEBUG) {
			String filename = getFilename();
			if (null == filename) {
				filename = "unknown";
			}
			message = "(" + filename + ") - " + message;
			DebugHelper.sayWithClassAndMethodAndTime(message);
		}
	}
	
	@Override
	public String toString() {
		return "HighlightingEditor [filename=" + getFilename() + "]";
	}
}
