/*
 * Lets the user confirm a subset of a list of strings: each string becomes a check box,
 * preselected, and the boxes are spread over up to four columns and over pages held in a
 * CardLayout. The constructor runs init before fillDialog. init computes columns, page size and
 * page count, then builds the boxes, the pages and the card panel, because populateDialog adds
 * that finished panel and opens page 1. Navigation and the all-pages buttons appear only when
 * there is more than one page. OK stores the texts of the selected boxes and sets the flag, while
 * Abbruch clears it; callers read userPressedOk and getSelectedThings afterwards.
 */
package de.lormetia.swing.ui.dialogs;

import de.lormetia.basics.collections.CollectionsHelper;
import de.lormetia.swing.ui.GuiTools;
import de.lormetia.swing.ui.dialogs.base.ModalDialogBase;
import de.lormetia.swing.ui.elements.NavigatorPanel;
import de.lormetia.swing.ui.layout.VerticalLayout;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SelectionVerificationDialog extends ModalDialogBase
{
	private static final Dimension DIALOG_DIMENSION = new Dimension( 800, 600 );
	
	/* Grobe Abschätzung aus der Dialoggröße: Zeichen pro Zeile und Einträge pro Spalte. */
	private static final int MAX_LENGTH = ( int ) ( DIALOG_DIMENSION.getWidth() - 50 ) / 10;
	/**
	 * With 800 by 600 these give (800 - 50) / 10 = 75 characters and (600 - 140) / 27 = 17 boxes
	 * per column; the int cast applies to the difference before the integer division.
	 */
	private static final int NUMBER_OF_THINGS_PER_COLUMN = ( int ) ( DIALOG_DIMENSION.getHeight() - 140 ) / 27;


	/**
	 * Thresholds for the column choice: 75 / 4 = 18, 75 / 3 = 25 and 75 / 2 = 37 characters.
	 */
	private static final int MAX_LENGTH_FOR_FOUR_COLUMNS = MAX_LENGTH / 4;
	private static final int MAX_LENGTH_FOR_THREE_COLUMNS = MAX_LENGTH / 3;
	private static final int MAX_LENGTH_FOR_TWO_COLUMNS = MAX_LENGTH / 2;
	
	private boolean userPressedOk;
	private final List<String> thingsToSelect;
	private int numberOfColumns;
	private int numberOfThingsPerPage;
	private int numberOfPages;
	/**
	 * 1-based number of the page on display; only switchToPage sets it, and previous and next use
	 * it to stay within 1 to numberOfPages.
	 */
	private int numberOfShownPage;
	
	private List<Component> pages;
	private List<JCheckBox> thingsWithSelection;
	private JPanel pagesPanel;
	/**
	 * Stays null until apply runs, so it holds a list only after OK.
	 */
	private List<String> selectedThings;
	private String bareTitle;
	
	public SelectionVerificationDialog( List<String> thingsToSelect, String bareTitle )
	{
		this( thingsToSelect, new Point( 250, 100 ), bareTitle );
	}
	
	public SelectionVerificationDialog( List<String> thingsToSelect,
			Point locationPoint, String bareTitle )
	{
		this( thingsToSelect, locationPoint, null, bareTitle );
	}
	public SelectionVerificationDialog( List<String> thingsToSelect,
			Point locationPoint, Image programIcon, String bareTitle )
	{
		super( locationPoint, programIcon, bareTitle, DIALOG_DIMENSION );
		this.thingsToSelect = thingsToSelect;
		// The trailing space separates the caller's title from the page indicator that
		// switchToPage appends.
		this.bareTitle = bareTitle + " ";
		userPressedOk = false;
		init();
		fillDialog();
	}

	private void init()
	{
		// numberOfPages must be known before createPages, because the page buttons pick their
		// caption through doWeHaveToShowNavigation.
		determineNumberOfColumns();
		numberOfThingsPerPage = NUMBER_OF_THINGS_PER_COLUMN * numberOfColumns;
		// Rounds up, e.g. 100 strings at 4 columns of 17, i.e. 68 per page, give ceil(100 / 68) =
		// 2 pages; an empty list gives 0 pages.
		numberOfPages = (int) Math.ceil( (double) thingsToSelect.size() / (double) numberOfThingsPerPage );
		createThingsWithSelection();
		createPages();
		createCardPanel();
	}

	private void determineNumberOfColumns()
	{
		int maxLengthOfThingsToSelect = determineMaximumLengthOfThings();
		// The longest string decides for all columns: up to 18 characters give 4 columns, 19 to 25
		// give 3, 26 to 37 give 2, and anything longer gives a single column. An empty list has
		// maximum length 0 and gets 4.
		if ( maxLengthOfThingsToSelect <= MAX_LENGTH_FOR_FOUR_COLUMNS )
			numberOfColumns = 4;
		else if ( maxLengthOfThingsToSelect <= MAX_LENGTH_FOR_THREE_COLUMNS )
			numberOfColumns = 3;
		else if ( maxLengthOfThingsToSelect <= MAX_LENGTH_FOR_TWO_COLUMNS )
			numberOfColumns = 2;
		else
			numberOfColumns = 1;
	}

	private int determineMaximumLengthOfThings()
	{
		int maximumLengthOfThings = 0;
		for ( String thing : thingsToSelect )
		{
			int thingLength = thing.length();
			if ( maximumLengthOfThings < thingLength )
				maximumLengthOfThings = thingLength;
		}
		return maximumLengthOfThings;
	}

	private void createThingsWithSelection()
	{
		thingsWithSelection = new ArrayList<>();
		for ( String thing : thingsToSelect )
		{
			JCheckBox checkBox = createCheckBox( thing );
			thingsWithSelection.add( checkBox );
		}
	}

	private JCheckBox createCheckBox( String thing )
	{
		JCheckBox checkBox = new JCheckBox( thing );
		// Every box starts selected, so pressing OK without changes returns all strings.
		checkBox.setSelected( true );
		return checkBox;
	}

	private void createPages()
	{
		List<JCheckBox> toAdd = CollectionsHelper.copyList( thingsWithSelection );
		pages = new ArrayList<>();
		List<JCheckBox> pageContent = new ArrayList<>();
		// Boxes are taken from the front of toAdd one by one; whenever pageContent reaches
		// numberOfThingsPerPage it becomes a page and a fresh list starts. With 100 boxes and 68
		// per page, this loop builds one full page and leaves 32 boxes.
		while ( ! toAdd.isEmpty() )
		{
			pageContent.add( toAdd.remove( 0 ) );
			boolean enoughEntries = pageContent.size() >= numberOfThingsPerPage;
			if ( enoughEntries )
			{
				Component page = createPage( pageContent );
				pages.add( page );
				pageContent = new ArrayList<>();
			}
		}
		// The remainder becomes a last, shorter page, e.g. the final 32 of 100 boxes; no empty
		// page is ever created, so the page count matches numberOfPages.
		if ( ! pageContent.isEmpty() )
		{
			Component page = createPage( pageContent );
			pages.add( page );
		}
	}

	private Component createPage( List<JCheckBox> pageContent )
	{
		JPanel page = new JPanel();
		page.setLayout( new BorderLayout() );

		GuiTools.createTitle( page );
		
		page.add( createPageButtonPart( pageContent ), BorderLayout.SOUTH );
		page.add( createPagePart( pageContent ), BorderLayout.CENTER );
		
		return page;
	}

	private Component createPageButtonPart( List<JCheckBox> pageContent )
	{
		JPanel pageButtonPart = new JPanel();
		pageButtonPart.setLayout( new BorderLayout() );
		pageButtonPart.add( createSelectPageBoxesButton( pageContent ), BorderLayout.WEST );
		pageButtonPart.add( createDeselectPageBoxesButton( pageContent ), BorderLayout.EAST );
		return pageButtonPart;
	}

	private Component createSelectPageBoxesButton( List<JCheckBox> pageContent )
	{
		String selectCaption = "Alles <b>aus</b>wählen";
		// With one page the shorter caption is used, since the page buttons then cover every box.
		if ( doWeHaveToShowNavigation() )
			selectCaption = "Auf dieser Seite alles <b>aus</b>wählen";
		JButton selectButton = new JButton( "<html>" + selectCaption + "</html>" );
		// The listener captures this page's own list, so the button changes only the boxes shown
		// on its page.
		selectButton.addActionListener( ( ActionEvent e ) -> selectAllBoxesOnPage( pageContent ) );
		return selectButton;
	}

	private void selectAllBoxesOnPage( List<JCheckBox> checkBoxes )
	{
		for ( JCheckBox checkBox : checkBoxes )
			checkBox.setSelected( true );
	}

	private Component createDeselectPageBoxesButton( List<JCheckBox> pageContent )
	{
		String deselectCaption = "Alles <b>ab</b>wählen";
		if ( doWeHaveToShowNavigation() )
			deselectCaption = "Auf dieser Seite alles <b>ab</b>wählen";
		JButton deselectButton = new JButton( "<html>" + deselectCaption + "</html>" );
		deselectButton.addActionListener( ( ActionEvent e ) -> deselectAllBoxesOnPage( pageContent ) );
		return deselectButton;
	}

	private void deselectAllBoxesOnPage( List<JCheckBox> checkBoxes )
	{
		for ( JCheckBox checkBox : checkBoxes )
			checkBox.setSelected( false );
	}

	private Component createPagePart( List<JCheckBox> pageContent )
	{
		JPanel pagePart = new JPanel();
		pagePart.setLayout( new GridLayout( 1, numberOfColumns ) );
		for ( int numberOfColumn = 0; numberOfColumn < numberOfColumns; numberOfColumn++ )
		{
			List<JCheckBox> boxesForColumn = createBoxesForColumn( numberOfColumn, pageContent );
			Component column = createColumn( boxesForColumn );
			pagePart.add( column );
		}
		pagePart.setLayout( new GridLayout( 1, numberOfColumns ) );
		return pagePart;
	}

	private List<JCheckBox> createBoxesForColumn( int numberOfColumn,
			List<JCheckBox> pageContent )
	{
		// Boxes fill one column top to bottom before the next: column i takes indices i * 17 up to
		// (i + 1) * 17, clipped to the page size. A last page of 40 boxes in 4 columns yields 0 to
		// 16, 17 to 33, 34 to 39 and one empty column.
		int startIndex = numberOfColumn * NUMBER_OF_THINGS_PER_COLUMN;
		int endIndex = ( numberOfColumn + 1 ) * NUMBER_OF_THINGS_PER_COLUMN;
		// An empty list is still turned into a column, so the grid keeps numberOfColumns cells and
		// partial pages keep the same column widths.
		if ( startIndex >= pageContent.size() )
			return new ArrayList<>();
		if ( endIndex > pageContent.size() )
			return pageContent.subList( startIndex, pageContent.size() );
		return pageContent.subList( startIndex, endIndex );
	}

	private Component createColumn( List<JCheckBox> boxesForColumn )
	{
		JPanel column = new JPanel();
		column.setLayout( new VerticalLayout( 5, 3 ) );
		for ( JCheckBox checkBox : boxesForColumn )
			column.add( checkBox );
		return column;
	}

	private void createCardPanel()
	{
		pagesPanel = new JPanel( new CardLayout() );
		GuiTools.createTitle( pagesPanel );
		// Cards are registered under the 1-based page name from buildPageName, the same scheme
		// switchToPage uses to pick a card.
		for ( int numberOfPage = 0; numberOfPage < numberOfPages; numberOfPage++ )
		{
			Component page = pages.get( numberOfPage );
			String cardName = buildPageName( numberOfPage + 1 );
			pagesPanel.add( page, cardName );
		}
	}

	private String buildPageName( int numberOfShownPage )
	{
		// Shared by createCardPanel and switchToPage; both must yield identical names, otherwise
		// CardLayout.show finds no card and leaves the view unchanged.
		return "PAGE " + numberOfShownPage;
	}

	@Override
	protected void populateDialog()
	{
		add( pagesPanel, BorderLayout.CENTER );
		add( createLowerPart() , BorderLayout.SOUTH );
		addEscapeBehaviour();
		// Opens page 1 and sets the title with the page indicator once all parts are added.
		first();
	}

	private Component createLowerPart()
	{
		JPanel lowerPart = new JPanel();
		lowerPart.setLayout( new BorderLayout() );

		GuiTools.createTitle( lowerPart );
		
		// Several pages get navigation on the left and the global select buttons plus OK and
		// Abbruch on the right; a single page gets only OK and Abbruch, placed in the centre.
		if ( doWeHaveToShowNavigation() )
		{
			lowerPart.add( createNavigation(), BorderLayout.WEST );
			lowerPart.add( createButtonPart(), BorderLayout.EAST );
		}
		else
			lowerPart.add( createOkAndCancelButtons(), BorderLayout.CENTER );
		return lowerPart;
	}

	private boolean doWeHaveToShowNavigation()
	{
		return numberOfPages > 1;
	}

	private Component createNavigation()
	{
		NavigatorPanel navigation = new NavigatorPanel( new Dimension( 50, 50 ) );
		GuiTools.createTitle( navigation );
		navigation.addFirstActionListener( ( ActionEvent e ) -> first() );
		navigation.addPreviousActionListener( ( ActionEvent e ) -> previous() );
		navigation.addNextActionListener( ( ActionEvent e ) -> next() );
		navigation.addLastActionListener( ( ActionEvent e ) -> last() );
		return navigation;
	}

	private void first()
	{
		switchToPage( 1 );
	}

	private void previous()
	{
		// previous and next ignore clicks at either end, while first and last jump straight to 1
		// and numberOfPages.
		if ( numberOfShownPage > 1 )
			switchToPage( numberOfShownPage - 1 );
	}

	private void next()
	{
		if ( numberOfShownPage < numberOfPages )
			switchToPage( numberOfShownPage + 1 );
	}

	private void last()
	{
		switchToPage( numberOfPages );
	}

	private void switchToPage( int numberOfShownPage )
	{
		// The cast holds because createCardPanel builds pagesPanel with a CardLayout.
		CardLayout cardLayout = ( CardLayout ) pagesPanel.getLayout();
		String pageName = buildPageName( numberOfShownPage );
		cardLayout.show( pagesPanel, pageName );
		this.numberOfShownPage = numberOfShownPage;
		// The title becomes bareTitle plus e.g. "Seite 2 / 3".
		setTitle( bareTitle + "Seite " + this.numberOfShownPage + " / " + numberOfPages );
	}

	private Component createButtonPart()
	{
		JPanel buttons = new JPanel();
		buttons.setLayout( new BorderLayout() );
		buttons.add( createGlobalSelectionButtons(), BorderLayout.WEST );
		buttons.add( createOkAndCancelButtons(), BorderLayout.EAST );
		return buttons;
	}

	private Component createGlobalSelectionButtons()
	{
		JPanel buttons = new JPanel();
		buttons.setLayout( new BorderLayout() );
		
		GuiTools.createTitle( buttons );
		
		buttons.add( createSelectAllBoxesButton(), BorderLayout.WEST );
		buttons.add( createDeselectAllBoxesButton(), BorderLayout.EAST );
		return buttons;
	}

	private Component createSelectAllBoxesButton()
	{
		JButton selectAllButton = new JButton( "<html>Auf allen Seiten<br>alles <b>aus</b>wählen</html>" );
		selectAllButton.addActionListener( ( ActionEvent e ) -> selectAllBoxesOnAllPages() );
		return selectAllButton;
	}

	private void selectAllBoxesOnAllPages()
	{
		// Goes through every box regardless of page, unlike the page buttons, which touch only
		// their own page's list.
		for ( JCheckBox checkBox : thingsWithSelection )
			checkBox.setSelected( true );
	}
	
	private Component createDeselectAllBoxesButton()
	{
		JButton deselectAllButton = new JButton( "<html>Auf allen Seiten<br>alles <b>ab</b>wählen</html>" );
		deselectAllButton.addActionListener( ( ActionEvent e ) -> deselectAllBoxesOnAllPages() );
		return deselectAllButton;
	}

	private void deselectAllBoxesOnAllPages()
	{
		for ( JCheckBox checkBox : thingsWithSelection )
			checkBox.setSelected( false );
	}

	private Component createOkAndCancelButtons()
	{
		JPanel buttons = new JPanel();
		buttons.setLayout( new BorderLayout() );
		
		GuiTools.createTitle( buttons );
		
		buttons.add( createQuitButton(), BorderLayout.WEST );
		// Blank label used as a spacer between Abbruch on the left and OK on the right.
		buttons.add( new JLabel( "                " ), BorderLayout.CENTER );
		buttons.add( createOKButton(), BorderLayout.EAST );
		
		return buttons;
	}

	private Component createOKButton()
	{
		JButton buttonOk = new JButton( "OK" );
		buttonOk.setMargin( new Insets( 5, 25, 5, 25 ) );
		GuiTools.boldFont( buttonOk );
		buttonOk.addActionListener( ( ActionEvent l ) -> apply() );
		return buttonOk;
	}
	
	private void apply()
	{
		// Flag and list are set before closeDialog, so a caller reading them afterwards sees the
		// result.
		userPressedOk = true;
		selectedThings = new ArrayList<>();
		// Collects texts in input order; equal strings from separate boxes are all kept.
		for ( JCheckBox checkBox : thingsWithSelection )
		{
			if ( checkBox.isSelected() )
			{
				String checkBoxText = checkBox.getText();
				selectedThings.add( checkBoxText );
			}
		}
		closeDialog();
	}
	
	private JButton createQuitButton()
	{
		JButton quitButton = new JButton( "Abbruch" );
		quitButton.addActionListener( ( ActionEvent l ) -> cancel() );
		return quitButton;
	}
	
	private void cancel()
	{
		userPressedOk = false;
		closeDialog();
	}

	/**
	 * Starts false, and only apply sets it to true.
	 */
	public boolean userPressedOk()
	{
		return userPressedOk;
	}
	
	public List<String> getSelectedThings()
	{
		// Returns null unless OK was pressed; otherwise it returns the list built in apply.
		return selectedThings;
	}
}
