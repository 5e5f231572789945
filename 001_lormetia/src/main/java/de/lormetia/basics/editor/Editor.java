/*
 * Picks a text editor once per instance by probing a fixed list of Windows executable paths, then
 * opens files in that editor through the Windows command shell.
 */
package de.lormetia.basics.editor;

import de.lormetia.basics.io.FileHelper;
import de.lormetia.basics.io.exceptions.IORuntimeException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Diese Klasse versucht, sich um den Start eines Editors für eine Datei zu
 * kümmern.
 * 
 */
public class Editor {

	private final String editor;

	public Editor() {
		editor = determineEditor();
	}

	/**
	 * The paths are checked in list order, and the first one for which FileHelper.exists returns
	 * true wins, so earlier entries take priority. If no path matches, this RuntimeException makes
	 * the constructor itself fail.
	 */
	private String determineEditor() {
		List<String> editors = new ArrayList<String>();
		editors.add("C:/MaxProgramme/Notepad++/notepad++.exe");
		editors.add("C:/meine_programme/Notepad++/notepad++.exe");
		editors.add("C:/Programme/Notepad++/notepad++.exe");
		editors.add("C:/Programme (x86)/Notepad++/notepad++.exe");
		editors.add("C:/Program Files/Notepad++/notepad++.exe");
		editors.add("C:/Program Files (x86)/Notepad++/notepad++.exe");
		editors.add("C:/Program Files/Vim/vim70/gvim.exe");
		editors.add("C:/Program Files (x86)/Vim/vim70/gvim.exe");
		editors.add("C:/Windows/System32/Notepad.exe");
		for (String editor : editors)
			if (FileHelper.exists(editor))
				return editor;
		throw new RuntimeException("Der Editor konnte nicht bestimmt werden!");
	}

	public void edit(String filename) {
		String[] parameters = new String[] { "cmd", "/c", editor, filename };
		ProcessBuilder processBuilder = new ProcessBuilder(parameters);
		try {
			// start() launches the process without waiting for it, so edit returns while the
			// editor is still open. Only a failure to launch surfaces, wrapped in
			// IORuntimeException.
			processBuilder.start();
		} catch (IOException e) {
			throw new IORuntimeException(e);
		}
	}

}
