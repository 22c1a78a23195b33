/*
 * Shows one family's address, phone and email, emergency contact, sheltering and notes data in a
 * Swing form, and writes the user's edits back to that family. The constructor builds each section
 * through lazy getters, which create their components once and return the same instance after
 * that. setCurrentFamily copies a family's values into the components while no family is current,
 * then makes that family current. From then on, the document, action and item listeners on the
 * components push each change into the family and call changeDateAltered. Phone rows are found in
 * two maps keyed by component name, so a type combo and its number field share one key.
 */
package org.valnoria.wilmington.christiana.preparedness.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import org.valnoria.wilmington.christiana.preparedness.controller.parser.Messages;
import org.valnoria.wilmington.christiana.preparedness.data.Families;
import org.valnoria.wilmington.christiana.preparedness.data.Family;
import org.valnoria.wilmington.christiana.preparedness.data.Phone;
import org.valnoria.wilmington.christiana.preparedness.data.Zone;
import org.valnoria.wilmington.christiana.preparedness.gui.layout.FormConstraints;
import org.valnoria.wilmington.christiana.preparedness.gui.layout.FormLayout;

/**
 * The listeners below are inner classes, so they reach this panel's getters and current family
 * directly.
 */
public class ContactInfoPanel extends JPanel {
	/**
	 * Loaded first in the constructor because the section getters called right after it read their
	 * label texts and the state list from it.
	 */
	ResourceBundle _resource = null; 
	private JTextField _addressField = null;
	private JTextField _cityTextField = null;
	private JPanel _addressPanel = null;
	private JPanel _phonePanel = null;
	private JLabel _cityLabel = null;
	private JLabel _stateLabel = null;
	private JLabel _latitudeLabel = null;
	private JLabel _longitudeLabel = null;
	private JTextField _latitudeField = null;
	private JTextField _longitudeField = null;

	private JComboBox _stateComboBox = null;
	private JLabel _zipCodeLabel = null;
	private JTextField _zipCodeTextField = null;
	private JLabel _addressLabel = null;
	private JPanel _emergencyPanel = null;

	private JPanel _shelterPanel = null;
	private JPanel _notesPanel = null;
	private JLabel _neighborhoodLabel = null;
	private JTextField _neighborhoodField = null;
	private JLabel _gridLabel = null;
	private JTextField _gridTextField = null;
	private JLabel _wardGeoCodeLabel = null;
	private JTextField _wardGeoCodeTextField = null;
	private JLabel _stakeGeoCodeLabel = null;
	private JTextField _stakeGeoCodeTextField = null;
	private JLabel _zoneLabel = null;
	private JComboBox _zoneComboBox = null;

	/**
	 * Number fields keyed by component name. getPhonePanel replaces this map with an
	 * insertion-ordered one holding nine entries: Phone1, Phone2 and Email, then phone3 to phone8.
	 */
	private Map _phoneTextBoxes = new HashMap();
	/**
	 * Type combos stored under the same keys as their number fields, so one key finds both.
	 * setCurrentFamily walks this map's keys to fill every row.
	 */
	private Map _phoneLabels = new HashMap();
	private JLabel _emergencyContactInfoLabel = null;
	private JLabel _emergencyContactNameLabel = null;
	private JTextField _emergencyContactNameField = null;
	private JLabel _emergencyContactNumberLabel = null;
	private JTextField _emergencyContactNumberField = null;
	private JLabel _numAdultsInviteLabel = null;
	private JTextField _numAdultsInviteField = null;
	private JLabel _numChildrenInviteLabel = null;
	private JTextField _numChildrenInviteField = null;
	private JLabel _willingToHousePeopleLabel = null;
	private JCheckBox _willingToHousePeopleCheckBox = null;
	private JLabel _notesLabel = null;
	private JTextArea _notesTextArea = null;
	/**
	 * Cached list of the fields filled straight from the family's info properties by component
	 * name. getMlsFields builds it on first use.
	 */
	private List _mlsFields = null;
	/**
	 * Family the listeners write to. It is null before the first family is shown and while
	 * setCurrentFamily fills the fields.
	 */
	private Family _currentFamily = null;
	private Families _families = new Families();
	/**
	 * Zone choices passed to the zone combo, which reads them when it is built during the
	 * constructor.
	 */
	private Vector _zones = null;

	public ContactInfoPanel(Vector zones) {
		super();
		
		_resource = ResourceBundle.getBundle("org.valnoria.wilmington.christiana.preparedness.gui.GuiResourceBundle");
		
		_zones = zones;
		this.setLayout(new BorderLayout());
		
		JPanel basePanel = new JPanel();
		basePanel.setLayout(new BoxLayout(basePanel, BoxLayout.Y_AXIS));
		this.add(basePanel, BorderLayout.CENTER);
		
		// The four sections stack top to bottom in this order inside the vertical box. The notes
		// section sits below them in the south slot, outside the box.
		basePanel.add(getAddressPanel());
		basePanel.add(getPhonePanel());
		basePanel.add(getEmergencyPanel());
		basePanel.add(getShelterPanel());

		this.add(getNotesPanel(), BorderLayout.SOUTH);
	}

	public JTextField getNeighborhoodField() {
		if (_neighborhoodField == null) {
			_neighborhoodField = new JTextField();
			_neighborhoodField.setPreferredSize(new Dimension(50, 20));
			// This field has no name, so UpdateTextFieldListener matches it by identity and stores
			// its text with setNeighborhood.
			_neighborhoodField.getDocument().addDocumentListener(new UpdateTextFieldListener(_neighborhoodField));
									
		}
		return _neighborhoodField;
	}

	public JTextField getGridTextField() {
		if (_gridTextField == null) {
			_gridTextField = new JTextField();
			_gridTextField.setPreferredSize(new Dimension(50, 20));
			// Matched by identity in the text listener and stored with setGridNumber.
			_gridTextField.getDocument().addDocumentListener(new UpdateTextFieldListener(_gridTextField));
		}
		return _gridTextField;
	}

	public JPanel getEmergencyPanel() {
		if (_emergencyPanel == null) {
			_emergencyPanel = new JPanel();
			// Holds two label and field pairs under a raised titled border whose title sits below
			// the top edge at the leading side.
			_emergencyPanel.setLayout(new FormLayout(4));			
			_emergencyPanel.setMaximumSize(new Dimension(2000, 1000));

			_emergencyContactNameLabel = new JLabel(_resource.getString("contact.emergency.contact.name"));
			_emergencyContactNumberLabel = new JLabel(_resource.getString("contact.emergency.contact.number"));
			_emergencyPanel.add(_emergencyContactNameLabel, new FormConstraints(8));
			_emergencyPanel.add(getEmergencyContactNameField(), new FormConstraints(10));			
			_emergencyPanel.add(_emergencyContactNumberLabel, new FormConstraints(8));
			_emergencyPanel.add(getEmergencyContactNumberField(), new FormConstraints(10));
			TitledBorder emergencyContactInfoBorder =  BorderFactory.createTitledBorder(BorderFactory.createRaisedBevelBorder(), _resource.getString("contact.emergency.contact.info.title"), TitledBorder.LEADING, TitledBorder.BELOW_TOP);
			_emergencyPanel.setBorder(emergencyContactInfoBorder);
		}
		return _emergencyPanel;
	}

	public JTextField getAddressField() {
		if (_addressField == null) {
			_addressField = new JTextField();
			// Read-only; the street address is set only from the family in setCurrentFamily.
			_addressField.setEditable(false);
			_addressField.setName(Messages.getString("MLSImport.Street1")); //$NON-NLS-1$
			_addressField.setColumns(20);
		}
		return _addressField;
	}

	public JTextField getCityTextField() {
		if (_cityTextField == null) {
			_cityTextField = new JTextField();
			// Read-only, and the name set next doubles as the info property key that setField
			// reads, because this field is in the MLS list.
			_cityTextField.setEditable(false);
			_cityTextField.setName(Messages.getString("MLSImport.City"));
			_cityTextField.setColumns(20);
		}
		return _cityTextField;
	}

	public JPanel getAddressPanel() {
		if (_addressPanel == null) {
			
			_addressLabel = new JLabel();			
			_addressLabel.setText(_resource.getString("contact.address"));
			_gridLabel = new JLabel();
			_gridLabel.setText(_resource.getString("contact.grid"));
			_neighborhoodLabel = new JLabel();
			_neighborhoodLabel.setText(_resource.getString("contact.neighborhood"));
			_zipCodeLabel = new JLabel();
			_zipCodeLabel.setText(_resource.getString("contact.zip.code"));
			_stateLabel = new JLabel();
			_stateLabel.setText(_resource.getString("contact.state"));
			_cityLabel = new JLabel();
			_cityLabel.setText((_resource.getString("contact.city")));
			
			_latitudeLabel = new JLabel();
			_latitudeLabel.setText(_resource.getString("contact.latitude"));
			_longitudeLabel = new JLabel();
			_longitudeLabel.setText(_resource.getString("contact.longitude"));

			_wardGeoCodeLabel = new JLabel();
			_wardGeoCodeLabel.setText(_resource.getString("contact.ward.geo.code"));
			_stakeGeoCodeLabel = new JLabel();
			_stakeGeoCodeLabel.setText(_resource.getString("contact.stake.geo.code"));
			_zoneLabel = new JLabel();
			_zoneLabel.setText(_resource.getString("contact.zone"));
			
			_addressPanel = new JPanel();
			_addressPanel.setMaximumSize(new Dimension(2000,1000));
			_addressPanel.setBorder(BorderFactory.createRaisedBevelBorder());

			// The add calls set the on-screen order, with each label added right before its field.
			// Labels use FormConstraints(8) and fields FormConstraints(10); only the address field
			// passes a second argument.
			_addressPanel.setLayout(new FormLayout(6));
			_addressPanel.add(_addressLabel, new FormConstraints(8));
			_addressPanel.add(getAddressField(), new FormConstraints(10, 5));
			_addressPanel.add(_cityLabel, new FormConstraints(8));
			_addressPanel.add(getCityTextField(), new FormConstraints(10));
			_addressPanel.add(_stateLabel, new FormConstraints(8));
			_addressPanel.add(getStateComboBox(), new FormConstraints(10));
			_addressPanel.add(_zipCodeLabel, new FormConstraints(8));
			_addressPanel.add(getZipCodeTextField(), new FormConstraints(10));
			_addressPanel.add(_gridLabel, new FormConstraints(8));
			_addressPanel.add(getGridTextField(), new FormConstraints(10));
			_addressPanel.add(_zoneLabel, new FormConstraints(8));
			_addressPanel.add(getZoneComboBox(), new FormConstraints(10));
			_addressPanel.add(_neighborhoodLabel, new FormConstraints(8));
			_addressPanel.add(getNeighborhoodField(), new FormConstraints(10));
			_addressPanel.add(_wardGeoCodeLabel, new FormConstraints(8));
			_addressPanel.add(getWardGeoCodeTextField(), new FormConstraints(10));
			_addressPanel.add(_stakeGeoCodeLabel, new FormConstraints(8));
			_addressPanel.add(getStakeGeoCodeTextField(), new FormConstraints(10));
			_addressPanel.add(_latitudeLabel, new FormConstraints(8));
			_addressPanel.add(getLatitudeField(), new FormConstraints(10));
			_addressPanel.add(_longitudeLabel, new FormConstraints(8));
			_addressPanel.add(getLongitudeField(), new FormConstraints(10));
		}
		return _addressPanel;
	}

	public JPanel getPhonePanel() {
		if (_phonePanel == null) {
			_phonePanel = new JPanel();			
			
			_phonePanel.setLayout(new BoxLayout(_phonePanel, BoxLayout.Y_AXIS));
			_phonePanel.setMinimumSize(new Dimension(200,20));
			_phonePanel.setMaximumSize(new Dimension(2000,1000));

			// The LinkedHashMaps keep keys in the order they were added, so setCurrentFamily
			// visits the rows top to bottom.
			_phoneTextBoxes = new LinkedHashMap();
			_phoneLabels = new LinkedHashMap();
						
			JComboBox comboBox1 = createComboPhoneBox();
			// The initial type is chosen before the listener is attached and while no family is
			// current, so nothing is written. setCurrentFamily later overwrites it.
			comboBox1.setSelectedItem("Home Phone");
			comboBox1.addActionListener(new PhoneTypeActionListener());
			// The name is the key shared with the matching number field and the phone key passed
			// to setPhoneType.
			comboBox1.setName("MLSImport.Phone1");

			JComboBox comboBox2 = createComboPhoneBox();						
			comboBox2.setSelectedItem("Home Phone");
			comboBox2.setName("MLSImport.Phone2");
			comboBox2.addActionListener(new PhoneTypeActionListener());

			JComboBox comboBox3 = createComboPhoneBox();						
			comboBox3.setSelectedItem("Email");
			comboBox3.setName("MLSImport.Email");
			comboBox3.addActionListener(new PhoneTypeActionListener());

			_phoneLabels.put(comboBox1.getName(), comboBox1);			
			_phoneLabels.put(comboBox2.getName(), comboBox2);
			_phoneLabels.put(comboBox3.getName(), comboBox3);

			JTextField textField1 = new JTextField();
			JTextField textField2 = new JTextField();
			JTextField textField3 = new JTextField();
			
			// These three numbers are read-only and get no document listener; only rows phone3 to
			// phone8 accept typed numbers.
			textField1.setEditable(false);
			textField2.setEditable(false);
			textField3.setEditable(false);
			
			textField1.setName("MLSImport.Phone1");
			textField2.setName("MLSImport.Phone2");
			textField3.setName("MLSImport.Email");
			textField1.setColumns(8);
			textField2.setColumns(8);
			textField3.setColumns(8);
			_phoneTextBoxes.put(textField1.getName(), textField1);
			_phoneTextBoxes.put(textField2.getName(), textField2);
			_phoneTextBoxes.put(textField3.getName(), textField3);

			JPanel basePhonePanel = new JPanel();
			basePhonePanel.setLayout(new SpringLayout());

			JPanel downloadedPhones = new JPanel();
			downloadedPhones.setLayout(new SpringLayout());
						
			JPanel otherPhones = new JPanel();
			otherPhones.setLayout(new SpringLayout());

			// Each combo is added before its field, so every pair reads as type, then number.
			basePhonePanel.add((JComboBox)_phoneLabels.get("MLSImport.Phone1"));
			basePhonePanel.add((JTextField)_phoneTextBoxes.get("MLSImport.Phone1"));
			basePhonePanel.add((JComboBox)_phoneLabels.get("MLSImport.Phone2"));
			basePhonePanel.add((JTextField)_phoneTextBoxes.get("MLSImport.Phone2"));
			basePhonePanel.add((JComboBox)_phoneLabels.get("MLSImport.Email"));
			basePhonePanel.add((JTextField)_phoneTextBoxes.get("MLSImport.Email"));

			// One row of six cells matches the three combo and field pairs added above. A further
			// pair would need a larger column count.
			SpringUtilities.makeCompactGrid(basePhonePanel, 1, 6, 																			 
					10, 10,
					10, 5);
			
			_phonePanel.add(basePhonePanel);
			// The two row panels are added while still empty; the loops below fill them afterward.
			_phonePanel.add(downloadedPhones);
			_phonePanel.add(otherPhones);
			
			// The filler has a fixed width of 800 and a height of at least 20, and can stretch
			// vertically to take spare height in the phone panel.
			_phonePanel.add(new Box.Filler(new Dimension(800,20),
																		 new Dimension(800,50),
																		 new Dimension(800,Short.MAX_VALUE)));
								
			
			// downloaded phone numbers
			for (int i=3; i<=5; i++) {
				// For rows phone3 to phone5, each combo and field share the name phoneN. That name
				// is both the map key and the phone key handed to the family.
				JComboBox comboPhone = createComboPhoneBox();
				comboPhone.addActionListener(new PhoneTypeActionListener());
				comboPhone.setName("phone" + i);
				
				_phoneLabels.put(comboPhone.getName(), comboPhone);

				JTextField textField = new JTextField();				
				textField.setName("phone" + i);
				_phoneTextBoxes.put(textField.getName(), textField);

				textField.setColumns(8);
				// This uses the same key as the put two lines above, so the map still holds one
				// entry per row.
				_phoneTextBoxes.put(comboPhone.getName(), textField);
				// Typed numbers reach setPhoneNumber because this field's name is a key in
				// _phoneTextBoxes.
				textField.getDocument().addDocumentListener(new UpdateTextFieldListener(textField));

				downloadedPhones.add(comboPhone);
				downloadedPhones.add(textField);
			}
			// The three pairs from the loop fill one row of six cells.
			SpringUtilities.makeCompactGrid(downloadedPhones, 1, 6,																			 
					10, 20,
					10, 10);
			
			// other phone numbers
			for (int i=6; i<=8; i++) {
				// Rows phone6 to phone8 are built the same way as the rows above, and their typed
				// numbers also go to setPhoneNumber.
				JComboBox comboPhone = createComboPhoneBox();
				comboPhone.addActionListener(new PhoneTypeActionListener());
				comboPhone.setName("phone" + i);

				_phoneLabels.put(comboPhone.getName(), comboPhone);

				JTextField textField = new JTextField();
				textField.setColumns(8);
				textField.setName("phone" + i);
				_phoneTextBoxes.put(textField.getName(), textField);
				
				textField.getDocument().addDocumentListener(new UpdateTextFieldListener(textField));

				otherPhones.add(comboPhone);
				otherPhones.add(textField);
			}
			SpringUtilities.makeCompactGrid(otherPhones, 1, 6,
					10, 20,
					10, 10);

			_phonePanel.setBorder(BorderFactory.createRaisedBevelBorder());
		}		
		return _phonePanel;
	}

	public JPanel getShelterPanel() {
		if (_shelterPanel == null) {

			_shelterPanel = new JPanel();

			_shelterPanel.setLayout(new FormLayout(3, true));
			_shelterPanel.setMaximumSize(new Dimension(2000,1000));

			_willingToHousePeopleLabel = new JLabel(_resource.getString("contact.house.willing"));

			// Added in order: the checkbox, the adults label and field, an empty spacer panel,
			// then the children label and field.
			_shelterPanel.add(getWillingToHousePeopleCheckBox(), new FormConstraints(10));

			_numAdultsInviteLabel = new JLabel(_resource.getString("contact.house.num.adults"));
			_numChildrenInviteLabel = new JLabel(_resource.getString("contact.house.num.children"));
			
			_shelterPanel.add(_numAdultsInviteLabel, new FormConstraints(8));
			_shelterPanel.add(getNumAdultsInvitedField(), new FormConstraints(10));
			_shelterPanel.add(new JPanel(), new FormConstraints(10, 1));
			_shelterPanel.add(_numChildrenInviteLabel, new FormConstraints(8));
			_shelterPanel.add(getNumChildrenInvitedField(), new FormConstraints(10));
			_shelterPanel.setBorder(BorderFactory.createRaisedBevelBorder());
		}
		return _shelterPanel;
	}

	public JPanel getNotesPanel() {
		if (_notesPanel == null) {
			_notesPanel = new JPanel();
			_notesPanel.setLayout(new BorderLayout());
			
			_notesLabel = new JLabel(_resource.getString("contact.notes.title"));
			_notesPanel.add(_notesLabel, BorderLayout.WEST);
			// The text area takes the remaining width to the right of the label.
			_notesPanel.add(getNotesTextArea(), BorderLayout.CENTER);
			_notesPanel.setBorder(BorderFactory.createRaisedBevelBorder());
		}
		return _notesPanel;
	}

	public JComboBox getStateComboBox() {
		if (_stateComboBox == null) {
			Vector states = getStates();
			_stateComboBox = new JComboBox(states);
			// Being editable lets setSelectedItem show a state text that is not in the list; a
			// non-editable combo would ignore it.
			_stateComboBox.setEditable(true);
			_stateComboBox.setPreferredSize(new Dimension(50,24));

			// Disabled, so the user cannot pick a state; the shown value comes only from
			// setCurrentFamily.
			_stateComboBox.setEnabled(false);
		}
		return _stateComboBox;
	}

	public JTextField getNumChildrenInvitedField() {
		if (_numChildrenInviteField == null) {
			_numChildrenInviteField = new JTextField();
			_numChildrenInviteField.setPreferredSize(new Dimension(50, 20));
			// This field falls through to setInfoProperty in the text listener, so its name is the
			// info property key it is stored under.
			_numChildrenInviteField.setName("NumChildrenCanHouse");			
			_numChildrenInviteField.getDocument().addDocumentListener(new UpdateTextFieldListener(_numChildrenInviteField));
		}
		return _numChildrenInviteField;
	}

	public JTextField getNumAdultsInvitedField() {
		if (_numAdultsInviteField == null) {
			_numAdultsInviteField = new JTextField();
			_numAdultsInviteField.setPreferredSize(new Dimension(50, 20));
			// Stored through setInfoProperty under this name, like the children count.
			_numAdultsInviteField.setName("NumAdultsCanHouse");
			_numAdultsInviteField.getDocument().addDocumentListener(new UpdateTextFieldListener(_numAdultsInviteField));

		}
		return _numAdultsInviteField;
	}

	public JTextField getZipCodeTextField() {
		if (_zipCodeTextField == null) {
			_zipCodeTextField = new JTextField();
			_zipCodeTextField.setEditable(false);
			// Named with the info property key that setField reads for this field.
			_zipCodeTextField.setName(Messages.getString("MLSImport.Postal.Code"));
			_zipCodeTextField.setPreferredSize(new Dimension(50,20));
		}
		return _zipCodeTextField;
	}

	public JTextField getWardGeoCodeTextField() {
		if (_wardGeoCodeTextField == null) {
			_wardGeoCodeTextField = new JTextField();
			// Read-only and without a listener; its text changes only through setCurrentFamily.
			_wardGeoCodeTextField.setEditable(false);
		}
		return _wardGeoCodeTextField;
	}

	public JComboBox getZoneComboBox() {
		if (_zoneComboBox == null) {
			// The item listener stores the chosen Zone in the current family.
			_zoneComboBox = new JComboBox(_zones);
			_zoneComboBox.addItemListener(new ZoneComboBoxItemListener());
			_zoneComboBox.setEditable(true);
			// Disabled, so the zone shown comes from setCurrentFamily. Being editable also lets it
			// show a zone that is not in the list.
			_zoneComboBox.setEnabled(false);
		}
		return _zoneComboBox;
	}

	public JTextField getStakeGeoCodeTextField() {
		if (_stakeGeoCodeTextField == null) {
			_stakeGeoCodeTextField = new JTextField();
			_stakeGeoCodeTextField.setEditable(false);
		}
		return _stakeGeoCodeTextField;
	}

	public JTextField getLatitudeField() {
		if (_latitudeField == null) {
			_latitudeField = new JTextField();
			// Stays editable whatever setEditable is given, since setEditable never touches this
			// field.
			_latitudeField.setEditable(true);
			_latitudeField.getDocument().addDocumentListener(new UpdateTextFieldListener(_latitudeField));
		}
		return _latitudeField;
	}

	public JTextField getLongitudeField() {
		if (_longitudeField == null) {
			_longitudeField = new JTextField();
			_longitudeField.setEditable(true);
			_longitudeField.getDocument().addDocumentListener(new UpdateTextFieldListener(_longitudeField));
		}
		return _longitudeField;
	}

	public JTextField getEmergencyContactNameField() {
		if (_emergencyContactNameField == null) {
			_emergencyContactNameField = new JTextField();
			_emergencyContactNameField.setPreferredSize(new Dimension(50, 20));
			// EmergencyName is the info property key under which the text listener stores each
			// edit.
			_emergencyContactNameField.setName("EmergencyName");
			_emergencyContactNameField.getDocument().addDocumentListener(new UpdateTextFieldListener(_emergencyContactNameField));
		}
		return _emergencyContactNameField;
	}

	public JTextField getEmergencyContactNumberField() {
		if (_emergencyContactNumberField == null) {
			_emergencyContactNumberField = new JTextField();
			_emergencyContactNumberField.setPreferredSize(new Dimension(50, 20));
			// Stored through setInfoProperty under EmergencyNumber on each edit.
			_emergencyContactNumberField.setName("EmergencyNumber");
			_emergencyContactNumberField.getDocument().addDocumentListener(new UpdateTextFieldListener(_emergencyContactNumberField));

		}
		return _emergencyContactNumberField;
	}

	public JCheckBox getWillingToHousePeopleCheckBox() {
		if (_willingToHousePeopleCheckBox == null) {
			_willingToHousePeopleCheckBox = new JCheckBox();			
			_willingToHousePeopleCheckBox.setText(_resource.getString("contact.house.willing"));
			_willingToHousePeopleCheckBox.setPreferredSize(new Dimension(50, 20));
			_willingToHousePeopleCheckBox.setName("IsAbleToHousePeople");
			// An action listener is used, and setSelected in setCurrentFamily fires no action
			// event, so showing a family writes nothing through it.
			_willingToHousePeopleCheckBox.addActionListener( new UpdateBooleanFieldActionListener());
		}
		return _willingToHousePeopleCheckBox;
	}

	public JTextArea getNotesTextArea() {
		if (_notesTextArea == null) {
			// Three rows by forty columns, wrapping long lines at word boundaries.
			_notesTextArea = new JTextArea(3,40);	
			_notesTextArea.setWrapStyleWord(true);
			_notesTextArea.setLineWrap(true);
			_notesTextArea.setPreferredSize(new Dimension(100,20));

			_notesTextArea.getDocument().addDocumentListener(new UpdateTextFieldListener(_notesTextArea));
		}
		return _notesTextArea;
	}

	/**
	 * Displays the given family's information in the panel.
	 * 	
	 * @param family
	 */
	public void setCurrentFamily(Family family) {
		// No family is current while the fields are filled in, so the listeners fired by setText
		// write nothing back and showing a family is no edit. A null family fails at the first
		// getter call.
		_currentFamily = null;
			// City and zip are filled by name from the family's info properties.
			List mlsFields = getMlsFields();			
	
			// set all MLS text boxes
			for (int i=0; i<mlsFields.size(); i++) {
				JTextField textField = (JTextField)mlsFields.get(i);
				setField(textField, family);
			}
	
			getAddressField().setText(family.getStreetAddress());
			getNeighborhoodField().setText(family.getNeighborhood());
			getGridTextField().setText(family.getGridNumber());
			getNotesTextArea().setText(family.getFamilyNotes());	
			getWardGeoCodeTextField().setText(family.getWardGeoCode());
			getStakeGeoCodeTextField().setText(family.getStakeGeoCode());
			getEmergencyContactNameField().setText(family.getEmergencyName());
			getEmergencyContactNumberField().setText(family.getEmergencyNumber());			
			getWillingToHousePeopleCheckBox().setSelected(family.isAbleToHousePeople());			
			getNumAdultsInvitedField().setText(family.getNumAdultsCanHouse());
			getNumChildrenInvitedField().setText(family.getNumChildrenCanHouse());
			// The item event fired here stores nothing, because no family is current yet.
			getZoneComboBox().setSelectedItem(family.getZone());
			
			getLatitudeField().setText(family.getLatitudeText());
			getLongitudeField().setText(family.getLongitudeText());

			// Each of the nine keys is looked up with getPhoneEmail. A row the family lacks is
			// blanked to empty text and the empty type, so the previous family's number never
			// stays on screen.
			Set keys = _phoneLabels.keySet();
			Iterator iterator = keys.iterator();
			while (iterator.hasNext()) {
				String key = (String)iterator.next();				
				if (key != null) {
					Phone phone = family.getPhoneEmail(key);
					if (phone == null) {
						((JTextField)_phoneTextBoxes.get(key)).setText("");
						((JComboBox)_phoneLabels.get(key)).setSelectedItem("");							
					} else {
						((JTextField)_phoneTextBoxes.get(key)).setText(phone.getPhoneNumber());							
						((JComboBox)_phoneLabels.get(key)).setSelectedItem(phone.getType());
					}
				}			
			}			

			String state = family.getState();
			
			// A state stored as the literal text "null" is treated like a missing one, so both
			// show an empty selection.
			if (state != null && !state.equals("null")){
				getStateComboBox().setSelectedItem(family.getState());
			} else {
				getStateComboBox().setSelectedItem("");
			}
		// From here on, every listener writes to this family.
		_currentFamily = family;

		// toggle visibility to force the panel to refresh
		if (isVisible()) {
			
			// Skipped while the panel is hidden; it is laid out when it is shown.
			this.setVisible(false);
			this.setVisible(true);
			this.revalidate();
		}
	}

	/**
	 * Sets whether the user-maintained family fields can be edited.
	 * 
	 * @param editable
	 */
	public void setEditable(boolean editable) {
		// Only these user-maintained fields change. The address, city, zip, ward and stake fields
		// stay read-only, latitude and longitude stay editable, and the phone rows and combos keep
		// their state.
		getNeighborhoodField().setEditable(editable);
		getGridTextField().setEditable(editable);
		getEmergencyContactNameField().setEditable(editable);
		getEmergencyContactNumberField().setEditable(editable);
				
		getNumAdultsInvitedField().setEditable(editable);
		getNumChildrenInvitedField().setEditable(editable);
		// A checkbox has no editable flag, so enabling it serves the same purpose.
		getWillingToHousePeopleCheckBox().setEnabled(editable);
		getNotesTextArea().setEditable(editable);

	}

	/**
	 * Null until a family has been shown, and briefly null again during each setCurrentFamily.
	 */
	public Family getCurrentFamily() {		
		return _currentFamily;
	}

	
	// returns a List of JTextFields that are downloaded from the MLS data
	private List getMlsFields() {
		// Built once. A field added here gets filled by setCurrentFamily from the info property
		// named by the field's name.
		if (_mlsFields == null) {
			_mlsFields = new ArrayList();
			_mlsFields.add(getCityTextField());
			_mlsFields.add(getZipCodeTextField());
		}
		return _mlsFields;
	}
	
	public Vector getStates() {
		Vector states = new Vector();
		// Takes every key starting with "contact.state.", including keys the bundle inherits from
		// a parent. The label key "contact.state" lacks the trailing dot and is left out. A new
		// Vector is built on every call.
		Enumeration iterator = _resource.getKeys();
		while (iterator.hasMoreElements()) {
			String key = (String)iterator.nextElement();			
			if (key.startsWith("contact.state.")) {
				states.add(_resource.getObject(key));											
			} 
		}
		// Sorting the values, not the keys, orders the states by the text shown.
		Collections.sort(states);
		
		return states;						
	}	

	private JComboBox createComboPhoneBox() {		
		Vector comboBoxValues = new Vector();
		// The empty first entry is what setCurrentFamily selects for a row with no phone.
		comboBoxValues.add("");			
		comboBoxValues.add("Home Phone");
		comboBoxValues.add("Cell Phone");
		comboBoxValues.add("Work Phone");
		comboBoxValues.add("Pager");			
		comboBoxValues.add("Fax");
		comboBoxValues.add("Email");
		
		JComboBox comboBox1 = new JComboBox(comboBoxValues);
		// Editable, so a type string the family holds that is not among these six can still be
		// shown, and the user can type one.
		comboBox1.setEditable(true);
		
		comboBox1.setMinimumSize(new Dimension(10,20));			
		comboBox1.setPreferredSize(new Dimension(100,24));
		return comboBox1;
	}	

	private void setField(JTextField field, Family family) {
		// The field's name is the info property key; for example, the city field's name, taken
		// from Messages, fetches the city value.
		field.setText(family.getInfoProperty(field.getName()));		
	}


	class PhoneTypeActionListener implements ActionListener {

		public void actionPerformed(ActionEvent e) {
			JComboBox sourceBox = (JComboBox)e.getSource();
			// As in the other listeners, nothing is written while no family is current, which is
			// also the case while setCurrentFamily fills the combos.
			if (getCurrentFamily() == null) {
				return;
			}
			if (sourceBox.getSelectedItem() != null) {
				// In an editable combo the selection can be typed text; toString stores it as the
				// type of the phone keyed by the combo's name.
				getCurrentFamily().setPhoneType(sourceBox.getName(), sourceBox.getSelectedItem().toString());
			}
			// Runs even when nothing is selected, so any action event marks the family as altered.
			getCurrentFamily().changeDateAltered();
		}
		
	}

	/* 
	 * reflect the change in the updated Zone object in the Family data object
	 */
	class ZoneComboBoxItemListener implements ItemListener {

		public void itemStateChanged(ItemEvent e) {
			// An ItemEvent fires for both the deselected and the selected item; only the selected
			// one is stored. An editable combo can also deliver a non-Zone item, and the cast fails
			// on it.
			if (getCurrentFamily() != null && e.getStateChange() == ItemEvent.SELECTED) {
				Zone zone = (Zone)e.getItem();			
				getCurrentFamily().setZone(zone);
				getCurrentFamily().changeDateAltered();
			}
		}

	}

	class UpdateBooleanFieldActionListener implements ActionListener {

		public void actionPerformed(ActionEvent e) {
			JCheckBox sourceBox = (JCheckBox)e.getSource();
			if (getCurrentFamily() != null) {
				// The flag is stored as the text "true" or "false" under IsAbleToHousePeople.
				getCurrentFamily().setInfoProperty(sourceBox.getName(), Boolean.toString(sourceBox.isSelected()));
				getCurrentFamily().changeDateAltered();
			}
		}

	}

	class UpdateTextFieldListener implements DocumentListener {
		/**
		 * The component this listener reports for; each listened component gets its own listener
		 * instance.
		 */
		JTextComponent _component = null;

		public UpdateTextFieldListener(JTextComponent component) {
			super();
			_component = component;
		}

		/**
		 * Attribute changes leave the text as it is, so there is nothing to store.
		 */
		public void changedUpdate(DocumentEvent e) {
		}

		public void insertUpdate(DocumentEvent e) {
			setComponent();
		}

		public void removeUpdate(DocumentEvent e) {
			setComponent();
		}

		public void setComponent() {
			// Setting text in setCurrentFamily fires these listeners too, but no family is current
			// then, so nothing is written back.
			if (getCurrentFamily() != null) {
				// The order of tests matters. The three unnamed components are matched by identity
				// first, then any name that is a phone key, then latitude and longitude. Every
				// other component falls through to setInfoProperty under its own name, as the
				// emergency and house-count fields do.
				if (_component == getNeighborhoodField()) {
					getCurrentFamily().setNeighborhood(getNeighborhoodField().getText());
				} else if (_component == getGridTextField()) {
					getCurrentFamily().setGridNumber(getGridTextField().getText());
				} else if (_component == getNotesTextArea()) {
					getCurrentFamily().setFamilyNotes(getNotesTextArea().getText());
				} else if (_phoneTextBoxes.containsKey(_component.getName())) {
					getCurrentFamily().setPhoneNumber(_component.getName(), _component.getText());
				} else if (_component == _latitudeField) {
					// Text that is not a number throws, and the stored latitude is left as it was.
					// For example, "-" typed on the way to "-75.5" fails, and the value is stored
					// once "-7" parses.
					try {
						double latitude = Double.parseDouble(_component.getText());
						getCurrentFamily().setLatitude(latitude);
					} catch (Exception e) {
						
					}
				} else if (_component == _longitudeField) {
					// As for latitude, text that fails to parse, including an empty field, leaves
					// the stored longitude unchanged.
					try {
						double longitude = Double.parseDouble(_component.getText());
						getCurrentFamily().setLongitude(longitude);
					} catch (Exception e) {
						
					}
				} else {
					getCurrentFamily().setInfoProperty(_component.getName(), _component.getText());
				}
				// Runs after every change, including a latitude or longitude that failed to parse.
				getCurrentFamily().changeDateAltered();
			}
		}
	}
	
}
