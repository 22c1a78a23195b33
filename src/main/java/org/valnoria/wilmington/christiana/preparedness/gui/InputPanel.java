/*
 * Shows a household list beside a toolbar and a card area, and keeps every view in step with the
 * family picked in the list. The constructor reads localized strings, then initialize builds the
 * list, the toolbar, the household header, the tabs and four cards, each card keyed by its
 * button's text. Choosing a family in the list, or loading a new Families set through setFamilies,
 * goes through setFamily, which pushes that family into all the tab panels, the map, the query
 * card and the header. Toolbar buttons start an animated ScreenTransition, which calls back
 * setupNextScreen to flip the card, and changeButtonColor marks the active button.
 */
package org.valnoria.wilmington.christiana.preparedness.gui;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.jdesktop.animation.timing.Animator;
import org.jdesktop.animation.transitions.ScreenTransition;
import org.jdesktop.animation.transitions.TransitionTarget;
import org.valnoria.wilmington.christiana.preparedness.data.Families;
import org.valnoria.wilmington.christiana.preparedness.data.Family;
import org.valnoria.wilmington.christiana.preparedness.data.listener.FamilyAlteredEvent;
import org.valnoria.wilmington.christiana.preparedness.data.listener.FamilyAlteredListener;
import org.valnoria.wilmington.christiana.preparedness.gui.dnd.FamilyTransferHandler;
import org.valnoria.wilmington.christiana.preparedness.gui.map.OpenmapPanel;

/**
 * Implements TransitionTarget so that ScreenTransition can call setupNextScreen to lay out the
 * screen it animates toward.
 */
public class InputPanel extends JPanel implements TransitionTarget {

	private QueryPanel _queryPanel = null;
	private ZonesPanel _zonePanel = null;
	private JTabbedPane _tabbedPane = null;
	private ContactInfoPanel _contactPanel = null;
	private FamilyPanel _familyMembersPanel = null;
	private ResourcePanel _resourcePanel = null;
	private SkillsNeedsPanel _skillsPanel = null;
	/**
	 * getMapPanel builds this lazily and leaves it null if the map classes cannot be loaded.
	 */
	private OpenmapPanel _mapPanel = null;
	
	private JLabel _lastNameLabel = null;

	private JLabel _dateAlteredIdLabel = null;
	private JTextField _dateAlteredTextField = null;

	private JPanel _houseHoldPanel = null;

	private ResourceBundle _resource = null;

	/**
	 * These five strings are read from the resource bundle in the constructor; the four button
	 * texts also serve as CardLayout card names, so transition must be passed exactly these
	 * strings.
	 */
	private String _editToolTip = "";
	private String _searchToolTip = "";
	private String _zonesToolTip = "";
	private String _toolTipTitle = "";
	private String _mapToolTip = "";

	private JList _familyJList = null;
	private Families _families = null;
	private Family _currentFamily = null;

	/**
	 * One listener instance is moved from family to family by setFamily, so only the shown family
	 * updates the date field.
	 */
	private DateChangeListener _dateChangeListener = null;
	
    /**
     * Zone list handed to ContactInfoPanel when that panel is first built.
     */
    private Vector _zones = null;

	public static final String MASTER_FAMILY_LIST = "Master Family List";
	/**
	 * Sort order used when setFamilies rebuilds the list, including after a delete; resortFamilies
	 * keeps its own order in _sortMethod.
	 */
	private int _sortType = Families.SORT_ALPHABETICAL;
	

	private CardLayout _cardLayout = null;
    private JPanel _cardPanel = null;

	private JButton _editButton = new JButton();
	private JButton _searchButton = new JButton();
	private JButton _zonesButton = new JButton();
	private JButton _mapButton = new JButton();
	/**
	 * Field initializers run in order, so _editButton already exists here and is still
	 * unhighlighted; changeButtonColor restores unselected buttons to this color.
	 */
	private final Color _defaultBackgroundColor = _editButton.getBackground();
	private final Color _highlightedButtonColor = new Color(150, 180, 255);

	private int _sortMethod = Families.SORT_ALPHABETICAL;
	
	// indicates if the family is a zone leader or not
	private JCheckBox _zoneLeaderCheckBox = new JCheckBox("Zone Leader");
	/**
	 * Set by transition and read by setupNextScreen when the animation asks for its end state.
	 */
	private String _nextScreenToolTip = null;
	private JPanel _nextScreen = null;
	
	// initialize input panel
	public InputPanel(Vector zones) {
		// The strings are read before initialize because it uses them as button text, tooltips and
		// card names; a missing key makes getString throw MissingResourceException.
		_zones = zones;
		_resource = ResourceBundle.getBundle("org.valnoria.wilmington.christiana.preparedness.gui.GuiResourceBundle");
		_editToolTip = _resource.getString("toolbar.tooltip.edit");
		_searchToolTip = _resource.getString("toolbar.tooltip.search");
		_zonesToolTip = _resource.getString("toolbar.tooltip.zones");
		_toolTipTitle = _resource.getString("toolbar.title");
		_mapToolTip = _resource.getString("toolbar.tooltip.map");

		_families = new Families();
		_dateChangeListener = new DateChangeListener();

		initialize(zones);
	}

	// way to set the text to editable in form
	public void setEditable(boolean editable) {
		// Only the four edit tabs are switched; the edit button makes them editable each time its
		// card is shown.
		getContactPanel().setEditable(editable);
		getFamilyMembersPanel().setEditable(editable);
		getResourcePanel().setEditable(editable);
		getSkillsNeedsPanel().setEditable(editable);
	}
	
	// initialize family list
	public void setFamilies(Families families, int sortType) {

		// The selected object is saved before the list model is rebuilt, so it can be selected
		// again by equality afterwards.
		_sortType = sortType;
		Object currentSelectedFamily = _familyJList.getSelectedValue();
		_families.setFamilies(families);
		_families.setJListFamilies(_familyJList, sortType);
		getMapPanel().setFamilies(families);
		
		// set current family if family list is valid; the first one when the previous one is gone
		if (_familyJList.getModel().getSize() > 0 ) {
			if (currentSelectedFamily != null) {
				_familyJList.setSelectedValue( currentSelectedFamily, true );
			}
			// Example: with families A, B and C and B selected, if B is gone after the reload
			// nothing is selected, the index is -1, and index 0, family A, is picked.
			if (_familyJList.getSelectedIndex() < 0) {
				_familyJList.setSelectedIndex( 0 );
			}
			// The family is looked up again by id through Families, and setFamily runs only if
			// that lookup yields a family; changing the selection above also fires the list's
			// selection listener, which does the same.
			Family family = (Family) _familyJList.getSelectedValue();
			_families.setCurrentFamily( family.getFamilyId() );
			Family currentFamily = _families.getCurrentFamily();
			if( currentFamily != null ) {
				setFamily(currentFamily);
			}
		}
		
		// Hiding and showing again forces the new list contents to be laid out and painted; the
		// step is skipped while hidden, so this call never makes the panel visible.
		if ( this.isVisible() ) {
			this.setVisible(false);
			this.setVisible(true);
			this.revalidate();
		}
		
		// The zones and query cards receive the families argument, while the list was filled
		// through _families.
		_zonePanel.setFamilies(families);
		_queryPanel.setFamilies(families);
	}

	public void resortFamilies() {
		// Re-sorts with the last order stored by resortFamilies or setSortMethod.
		resortFamilies(_sortMethod);
	}

	public void resortFamilies(int sortMethod) {
		_sortMethod = sortMethod;
		Family currentSelectedFamily = (Family) _familyJList.getSelectedValue();
		_families.setJListFamilies(_familyJList, sortMethod);
		// The previous family is selected again by equality; only when nothing was selected before
		// is the first entry picked.
		if (_familyJList.getModel().getSize() > 0 && currentSelectedFamily != null) {
			_familyJList.setSelectedValue( currentSelectedFamily, true );
		} else if (_familyJList.getModel().getSize() > 0 ) {
			_familyJList.setSelectedIndex( 0 );
		}
	}

	// show the given family in all panels
	public void setFamily(Family family) {
		
		// remove dateAltered listeners, so the date altered field doesn't change unintentionally
		if (_currentFamily != null) {
			// Detaching from the old family first keeps its later changes from writing into the
			// date field while another family is shown.
			_currentFamily.removeFamilyAlteredListener(_dateChangeListener);
		}
		_currentFamily = family;

		family.addFamilyAlteredListener(_dateChangeListener);
		// The flag stays true only while the panels below are filled, and it is cleared before the
		// date field is set.
		family.setIgnoreDateAlteredEvent( true );
		getFamilyMembersPanel().setCurrentFamily(family);
		getContactPanel().setCurrentFamily(family);
		getSkillsNeedsPanel().setCurrentFamily(family);
		getMapPanel().setCurrentFamily(family);
		getResourcePanel().setCurrentFamily(family);
		getLastNameLabel().setText(family.getHeadOfHousehold(false));
		// All selected families are passed, since the list allows one contiguous range to be
		// selected.
		Object[] values = getFamilyJList().getSelectedValues();
         
        _queryPanel.setCurrentFamily(values);

		family.setIgnoreDateAlteredEvent( false );
		// A family with no date gives an empty string, which clears the previous family's text.
		if (family.getDateAlteredString() != null) {
			getDateAlteredTextField().setText(family.getDateAlteredString());
		}
		// Reads from _currentFamily, which equals family after the assignment above.
		_zoneLeaderCheckBox.setSelected( _currentFamily.isZoneLeader() );
		revalidate();
	}
	
	// do highlighting for new families
	public void highlightNewFamilies(JMenuItem optionMenuItem, boolean highlight) {
		// The cast holds because initialize installs a FamilyListCellRenderer on this list.
		FamilyListCellRenderer renderer = (FamilyListCellRenderer) _familyJList.getCellRenderer();
		if ( highlight ) {
			renderer.addField("NewFamilies");
			// The menu item takes the renderer's color for the NewFamilies field, so it matches
			// the rows it marks; turning the option off restores the parent's background.
			optionMenuItem.setBackground(renderer.getColor("NewFamilies"));
		} else {
			renderer.removeField("NewFamilies");
			optionMenuItem.setBackground(optionMenuItem.getParent().getBackground());
		}
		// Repaints so the rows are drawn again with the changed set of fields.
		_familyJList.repaint();
	}

	public void refreshMap() {
		// Reloads the whole _families set into the map.
		getMapPanel().setFamilies(_families);
		// The shown family's coordinates may have changed too, so its tabs are loaded again.
		if (_currentFamily != null) {
			setFamily(_currentFamily);
		}
	}

	public void setSortMethod(int sortMethod) {
		// Only stores the order; the list is not sorted again until resortFamilies runs.
		_sortMethod = sortMethod;
	}

	// initialize by setting up tool tips for each of the buttons 
	private void initialize( Vector zones ) {
		
		// Regions: the list on the west, the toolbar at the page start, the card area in the
		// center.
		this.setLayout( new BorderLayout() );
		
		// getFamilyJList creates the list here, before any code below reads _familyJList directly.
		getFamilyJList().setName(InputPanel.MASTER_FAMILY_LIST);

		getFamilyJList().setCellRenderer( new FamilyListCellRenderer() );
		// Dragging is switched on in getFamilyJList; this handler deals with the data dragged out
		// of the list.
		getFamilyJList().setTransferHandler(new FamilyTransferHandler(null, -1));

		add(new JScrollPane(_familyJList), BorderLayout.WEST);		

		JToolBar toolBar = new JToolBar(_toolTipTitle);
		this.add(toolBar, BorderLayout.PAGE_START);

		_editButton.setText(_editToolTip);
		_editButton.setToolTipText(_editToolTip);
		toolBar.add(_editButton);

		_searchButton.setText(_searchToolTip);
		_searchButton.setToolTipText(_searchToolTip);
		toolBar.add(_searchButton);

		_zonesButton.setText(_zonesToolTip);
		_zonesButton.setToolTipText(_zonesToolTip);
		toolBar.add(_zonesButton);

		_mapButton.setText(_mapToolTip);
		_mapButton.setToolTipText(_mapToolTip);
		toolBar.add(_mapButton);
		
		// The tabbed panel is added first, so CardLayout shows the edit card at start, which
		// matches the edit button being highlighted below.
		_cardPanel = new JPanel();
		_cardLayout = new CardLayout();
		_cardPanel.setLayout(_cardLayout);
		add(_cardPanel, BorderLayout.CENTER);

		JPanel tabbedPanel = new JPanel();
		tabbedPanel.setLayout( new BorderLayout() );
		
		tabbedPanel.add(getHouseHoldPanel(), BorderLayout.NORTH);
		tabbedPanel.add(getTabbedPane(), BorderLayout.CENTER);

		// Needs the list created above; the query panel takes the list's selection color as its
		// highlight.
		_queryPanel = new QueryPanel(_familyJList, this);
		_queryPanel.setHighlightColor(_familyJList.getSelectionBackground());
		_zonePanel	= new ZonesPanel();
        
        // The card names are the button texts, which the button listeners pass back to transition.
        _cardPanel.add(tabbedPanel, _editToolTip);
        _cardPanel.add(_queryPanel, _searchToolTip);
        _cardPanel.add(_zonePanel, _zonesToolTip);
        _cardPanel.add(getMapPanel(), _mapToolTip);
		
        _editButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent a){
                transition(_cardPanel, _editToolTip);
                setEditable(true);
				changeButtonColor(_editButton);
            }
        });
		_editButton.setSelected(true);
		_editButton.setBackground(_highlightedButtonColor);

        _searchButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent a) {
                transition(_cardPanel, _searchToolTip);
                // The summary is refreshed each time the search card is opened.
                _queryPanel.displaySummary();
				changeButtonColor(_searchButton);
            }
        });
        

        _zonesButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent a){
                transition(_cardPanel, _zonesToolTip);
				changeButtonColor(_zonesButton);
            }
        });

        _mapButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent a){
                transition(_cardPanel, _mapToolTip);
				changeButtonColor(_mapButton);
				// Families are reloaded into the map on every switch to the map card.
				_mapPanel.setFamilies(_families);
            }
        });

		_familyJList.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent le) {
				JList jl = (JList) le.getSource();
				// Clearing the selection fires this with index -1, which is ignored.
				if (jl.getSelectedIndex() >= 0) {
					Family family = (Family) jl.getSelectedValue();
					_families.setCurrentFamily( family.getFamilyId() );
					Family currentFamily = _families.getCurrentFamily();
					if ( currentFamily != null ) {
						setFamily(currentFamily);
					}
				}
			}
		});
		
		JPopupMenu popupMenu = new JPopupMenu();
		JMenuItem deleteItem = new JMenuItem("delete");
		popupMenu.add(deleteItem);
		deleteItem.addActionListener(new ActionListener () {
			public void actionPerformed(ActionEvent a) {
				Object[] families = _familyJList.getSelectedValues();
				// Families marked as in the ward are kept; only the others are deleted.
				for (int ii = 0; ii < families.length; ii++) {
					Family family = (Family) families[ii];
					if (!family.isInTheWard()) {
						_families.deleteFamily(family);
					}
				}
				// need to reset the families manually
				setFamilies(_families, _sortType);
			}
		});
			
		_familyJList.addMouseListener(new MouseAdapter() {
			public void mouseClicked( MouseEvent m ) {
				_familyJList.locationToIndex(m.getPoint());
				Family family = (Family) _familyJList.getSelectedValue();
				// Right-click opens the delete menu only when the selected family is outside the
				// ward, which matches the check in the delete action.
				if ( SwingUtilities.isRightMouseButton(m) && family != null && ( !family.isInTheWard() ) ) {
					popupMenu.show(_familyJList, m.getX(), m.getY());
				} 
			}
		});
		_familyJList.add(popupMenu);
	}
	
	// set next screen for cards
	public void transition(JPanel nextScreen, String nextScreenToolTip) {
		_nextScreen = nextScreen;
		_nextScreenToolTip = nextScreenToolTip;
		// Runs 600 ms, with 0.2 of the time accelerating and 0.2 decelerating: 120 ms speeding up,
		// 360 ms steady and 120 ms slowing down.
		Animator animator = new Animator(600);
		animator.setAcceleration(0.2f);
		animator.setDeceleration(0.2f);
		// ScreenTransition captures the card panel's current look, calls setupNextScreen on this
		// target for the end state, and animates between the two.
		ScreenTransition transition = new ScreenTransition(_cardPanel, this, animator);
		transition.start();
	}

	// prepare for transition to next screen
	public void setupNextScreen() {
		// _nextScreen is the card container itself, here _cardPanel, and the tooltip text is the
		// name of the card to show.
		_cardLayout.show(_nextScreen, _nextScreenToolTip);
	}
	public void addMapLayer(String layerName, File bnsFile, File bndFile, int position,
			boolean activate) {

	}

	// remove map layer
	public void removeMapLayer(String layerName) {

	}

	// highlight the given button and reset the others
	public void changeButtonColor(JButton button) {
		// Example: passing the zones button highlights it and resets the edit, map and search
		// buttons; a button outside these four is highlighted without resetting any other.
		button.setSelected(true);
		button.setBackground(_highlightedButtonColor);
		if (_editButton.equals(button)) {
			_mapButton.setSelected(false);
			_mapButton.setBackground(_defaultBackgroundColor);
			_searchButton.setSelected(false);
			_searchButton.setBackground(_defaultBackgroundColor);
			_zonesButton.setSelected(false);
			_zonesButton.setBackground(_defaultBackgroundColor);
		} else if (_searchButton.equals(button)) {
			_editButton.setSelected(false);
			_editButton.setBackground(_defaultBackgroundColor);
			_mapButton.setSelected(false);
			_mapButton.setBackground(_defaultBackgroundColor);
			_zonesButton.setSelected(false);
			_zonesButton.setBackground(_defaultBackgroundColor);
		} else if (_zonesButton.equals(button)) {
			_editButton.setSelected(false);
			_editButton.setBackground(_defaultBackgroundColor);
			_mapButton.setSelected(false);
			_mapButton.setBackground(_defaultBackgroundColor);
			_searchButton.setSelected(false);
			_searchButton.setBackground(_defaultBackgroundColor);
		} else if (_mapButton.equals(button)) {
			_editButton.setSelected(false);
			_editButton.setBackground(_defaultBackgroundColor);
			_searchButton.setSelected(false);
			_searchButton.setBackground(_defaultBackgroundColor);
			_zonesButton.setSelected(false);
			_zonesButton.setBackground(_defaultBackgroundColor);
		}
	}

	private JTabbedPane getTabbedPane() {
		if ( _tabbedPane == null ) {
			_tabbedPane = new JTabbedPane();
			_tabbedPane.setName("Main Tabbed Pane");
			// Preferred size of the tab area, 790 by 504 pixels.
			_tabbedPane.setPreferredSize(new Dimension(790, 504));
			// Tab order is family members, contact, resources, then skills and needs, each titled
			// from the bundle.
			_tabbedPane.addTab(_resource.getString("family.members.tab.title"), null,
							getFamilyMembersPanel(), null);
			_tabbedPane.addTab(_resource.getString("contact.tab.title"), null,
					getContactPanel(), null);
			_tabbedPane.addTab(_resource.getString("title.tab.resources"), null,
					getResourcePanel(), null);
			_tabbedPane.addTab(_resource.getString("title.tab.skills.needs"), null,
					getSkillsNeedsPanel(), null);
			_tabbedPane.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
				}
			});
		}
		return _tabbedPane;
	}
	
	private ContactInfoPanel getContactPanel() {
		if ( _contactPanel == null ) {
			// Built with the zone list given to the constructor.
			_contactPanel = new ContactInfoPanel( _zones );
			_contactPanel.setName("Contact Tab");
		}
		return _contactPanel;
	}

	private FamilyPanel getFamilyMembersPanel() {
		if ( _familyMembersPanel == null ) {
			_familyMembersPanel = new FamilyPanel();
			_familyMembersPanel.setName("Family Tab");
		}
		return _familyMembersPanel;
	}

	private ResourcePanel getResourcePanel() {
		if ( _resourcePanel == null ) {
			_resourcePanel = new ResourcePanel();
			_resourcePanel.setName("Resource Tab");
		}
		return _resourcePanel;
	}
	
	private OpenmapPanel getMapPanel() {
		if ( _mapPanel == null ) {
			// On NoClassDefFoundError null is returned and the field stays null, so every later
			// call tries to build the panel again.
			try {
				_mapPanel = new OpenmapPanel(_familyJList, this);
			} catch (NoClassDefFoundError ee) {
				return null;
			}
		}
		return _mapPanel;
	}

	private SkillsNeedsPanel getSkillsNeedsPanel() {
		if ( _skillsPanel == null ) {
			_skillsPanel = new SkillsNeedsPanel();
			_skillsPanel.setName("other Tab");
		}
		return _skillsPanel;
	}
	
	private JPanel getHouseHoldPanel() {
		if ( _houseHoldPanel == null ) {
			_houseHoldPanel = new JPanel();
			_houseHoldPanel.setLayout( new BorderLayout() );
			_houseHoldPanel.setName("Household Panel");
			_dateAlteredIdLabel = new JLabel();
			_dateAlteredIdLabel.setText(_resource.getString("contact.date.altered"));
			// Header layout: the last name on the west, the zone leader checkbox in the center,
			// and the date altered label and field on the east.
			_houseHoldPanel.add(getLastNameLabel(), BorderLayout.WEST);
			JPanel zoneLeaderPanel = new JPanel();
			zoneLeaderPanel.setLayout( new GridLayout( 1, 4) );
			zoneLeaderPanel.setLayout( new FlowLayout() );
			zoneLeaderPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
			zoneLeaderPanel.add(_zoneLeaderCheckBox);
			// Writes straight to the shown family each time the box is clicked.
			_zoneLeaderCheckBox.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent a) {
					// Before the first setFamily _currentFamily is null, and nothing is stored.
					if ( _currentFamily != null ) {
						_currentFamily.setZoneLeader( _zoneLeaderCheckBox.isSelected() );
					}
				}
			});
			_houseHoldPanel.add(zoneLeaderPanel, BorderLayout.CENTER);
			JPanel datePanel = new JPanel();
			datePanel.add(_dateAlteredIdLabel);
			datePanel.add(getDateAlteredTextField());
			_houseHoldPanel.add(datePanel, BorderLayout.EAST);
		}
		return _houseHoldPanel;
	}
	
	private JLabel getLastNameLabel() {
		if ( _lastNameLabel == null ) {
			_lastNameLabel = new JLabel();
			// The household name is shown in bold 22 point type above the tabs.
			Font f = new Font("Times Roman", Font.BOLD, 22);
			_lastNameLabel.setFont(f);
		}
		return _lastNameLabel;
	}
	
	private JTextField getDateAlteredTextField() {
		if ( _dateAlteredTextField == null ) {
			_dateAlteredTextField = new JTextField();
			_dateAlteredTextField.setPreferredSize(new Dimension(180, 20));
			// Read-only; only setFamily and DateChangeListener write its text.
			_dateAlteredTextField.setEditable(false);
		}
		return _dateAlteredTextField;
	}
	
	private JList getFamilyJList() {
		if ( _familyJList == null ) {
			Vector listData = new Vector();
			// The list starts with one empty string entry until setFamilies fills it with
			// families.
			listData.add( "" );
			_familyJList = new JList( listData );
			// One contiguous range may be selected, which gives the query panel and the delete
			// action several families at once.
			_familyJList.setSelectionMode( ListSelectionModel.SINGLE_INTERVAL_SELECTION );
			_familyJList.setDragEnabled( true );
		}
		return _familyJList;
	}
	

	/**
	 * An inner class, so it can reach the date field; it copies the event's date string into that
	 * field on each alteration.
	 */
	class DateChangeListener implements FamilyAlteredListener {
		public void familyAltered( FamilyAlteredEvent familyAlteredEvent ) {
			getDateAlteredTextField().setText( familyAlteredEvent.getDateAlteredString() );
		}
	}

	/**
	 * Relies on the label built by getHouseHoldPanel during initialize, so it exists once the
	 * constructor has returned.
	 */
	public void fireSaving() {
		// force a focus change so that pending edits are committed
		_dateAlteredIdLabel.requestFocusInWindow();
	}
}
