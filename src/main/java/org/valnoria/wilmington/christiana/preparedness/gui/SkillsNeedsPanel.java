/*
 * Shows one family's skills, resources and needs as titled, scrollable sections, and writes each
 * user edit straight back into the family being shown. Each section is built once, on its first
 * request, from every resource-bundle key that starts with that section's prefix. The key is used
 * as the component's name and also as the field name passed to getSkillOrResource and
 * setSkillOrResource. Checkboxes store the strings "true" and "false", while the bedding text
 * fields store free text. The two key-to-component maps are filled as sections are built and are
 * later walked by setCurrentFamily and setEditable, so every section must exist before those calls
 * run; the constructor makes sure of that.
 */
package org.valnoria.wilmington.christiana.preparedness.gui;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import org.valnoria.wilmington.christiana.preparedness.data.Family;
import org.valnoria.wilmington.christiana.preparedness.gui.layout.FormConstraints;
import org.valnoria.wilmington.christiana.preparedness.gui.layout.FormLayout;

public class SkillsNeedsPanel extends JPanel
{
	// ************************************
	//           Attributes (private)
	// ************************************

	private ResourceBundle _resourceBundle = null;
    
    /**
     * Built on the first call to getMainPanel; it holds the three columns of sections.
     */
    private JPanel _mainPanel = null;
    
    /**
     * Each section starts null and is created on the first call to its getter, so later calls
     * return the same components and never add a key to the maps twice.
     */
    private JPanel _domesticSkillsPanel = null;
    private JPanel _toolsPanel = null;
    private JPanel _medicalPanel = null;
    private JPanel _manualSkillsPanel = null;
    private JPanel _watercraftPanel = null;
    private JPanel _beddingPanel = null;
    private JPanel _needsPanel = null;
	private JPanel _searchRescuePanel = null;
	
    private JTextArea _otherTextArea = null;

    /**
     * Maps each checkbox key to its checkbox; setEditable and setCurrentFamily read it through
     * getBooleanFields.
     */
    private Map _checkboxHashMap = null;
    /**
     * Maps each bedding key to its text field; only getBeddingPanel adds entries.
     */
    private Map _textFieldHashMap = null;

    /**
     * Point size of the bold heading font on every section's titled border.
     */
    private int _headingSize = 12;

    /**
     * The family whose values are shown. While it is null, both listener classes write nothing,
     * and setCurrentFamily relies on this during loading.
     */
    private Family _currentFamily = null;
    
    // ************************************
    //           Constructor
    // ************************************
    
    public SkillsNeedsPanel()
    {
        // Every label and title comes from this bundle, and getKeys reads its key set. A missing
        // title key makes getString throw MissingResourceException while a section is being built.
        _resourceBundle = ResourceBundle.getBundle("org.valnoria.wilmington.christiana.preparedness.gui.GuiResourceBundle");

        _checkboxHashMap = new TreeMap();
        _textFieldHashMap = new TreeMap();

        // Building the main panel here creates every section, so both maps are full when the
        // constructor returns.
        this.setLayout(new BorderLayout());
        this.add(getMainPanel(), BorderLayout.CENTER);
    }

    // ************************************
    //               Public
    // ************************************

    public JPanel getMainPanel()
    {
        if(_mainPanel == null)
        {
            _mainPanel = new JPanel();
            _mainPanel.setLayout(new BoxLayout(_mainPanel, BoxLayout.X_AXIS));

            JPanel eastPanel = new JPanel();
            eastPanel.setLayout(new BoxLayout(eastPanel, BoxLayout.Y_AXIS));
            // Each getter builds its section on the first call and, as a side effect, fills one of
            // the key maps.
            eastPanel.add(getDomesticSkillsPanel());
            eastPanel.add(getNeedsPanel());

            JPanel centerPanel = new JPanel();
            centerPanel.setLayout(new BoxLayout(centerPanel, BoxLayout.Y_AXIS));
            centerPanel.add(getBeddingPanel());
            centerPanel.add(getMedicalPanel());

            JPanel westPanel = new JPanel();
            westPanel.setLayout(new BoxLayout(westPanel, BoxLayout.Y_AXIS));
            westPanel.add(getManualSkillsPanel());
			westPanel.add(getSearchRescue());
            
            // An X_AXIS box lays its children out left to right in the order they are added: first
            // the bedding and medical column, then specialized skills with search and rescue, then
            // domestic skills with needs.
            _mainPanel.add(centerPanel);
            _mainPanel.add(westPanel);
            _mainPanel.add(eastPanel);
        }

        return _mainPanel;
    }

    public JPanel getBeddingPanel()
    {
        if(_beddingPanel == null)
        {
            _beddingPanel = new JPanel();
            _beddingPanel.setLayout(new BorderLayout());
            
            JPanel innerPanel = new JPanel();
            JScrollPane scrollPane = new JScrollPane(innerPanel);
            _beddingPanel.add(scrollPane, BorderLayout.CENTER);
            
            // The keys come back sorted, so the rows follow the String order of the keys.
            List keys = getKeys("resources.bedding.");
            // Gives one row per key, each holding a label and its field; for example, four bedding
            // keys give a 4 by 2 grid. With zero keys, GridLayout treats 0 rows as "as many as
            // needed".
            innerPanel.setLayout(new GridLayout(keys.size(), 2));
            Font font = new Font("Times Roman", Font.BOLD, _headingSize);
            
            innerPanel.setBorder(BorderFactory.createTitledBorder(
                        BorderFactory.createRaisedBevelBorder(),
                        _resourceBundle.getString("title.resources.bedding"),
                        TitledBorder.CENTER,
                        TitledBorder.BELOW_TOP,
                        font
                ));

            innerPanel.setVisible(true);

            for(int i=0; i<keys.size(); i++)
            {
                String key = (String)keys.get(i);
                JTextField textField = new JTextField();
                // Sets the preferred width to two columns; longer text is still accepted and
                // scrolls inside the field.
                textField.setColumns(2);
                // The name is the bundle key, and the listener later uses it as the family's field
                // name.
                textField.setName(key);
                _textFieldHashMap.put(textField.getName(), textField);

                innerPanel.add(new JLabel(_resourceBundle.getString(key)), new FormConstraints(8));
                innerPanel.add(textField, new FormConstraints(10) ); 
                // setCurrentFamily loads values with setText, and setText fires these document
                // events; no family is current then, so nothing is written back.
                textField.getDocument().addDocumentListener(new UpdateTextFieldListener(textField));
            }
        }
        
        return _beddingPanel;
    }

    public JPanel getMedicalPanel()
    {
        if(_medicalPanel == null)
        {
            _medicalPanel = new JPanel();
            _medicalPanel.setLayout(new BorderLayout());
            
            JPanel innerPanel = new JPanel();
            JScrollPane scrollPane = new JScrollPane(innerPanel);
            _medicalPanel.add(scrollPane, BorderLayout.CENTER);
            
            innerPanel.setLayout(new FormLayout(1,0,0));

            Font font = new Font("Times Roman", Font.BOLD, _headingSize);
            innerPanel.setBorder(BorderFactory.createTitledBorder(
                        BorderFactory.createRaisedBevelBorder(),
                        _resourceBundle.getString("title.skills.medical"),
                        TitledBorder.CENTER,
                        TitledBorder.BELOW_TOP,
                        font
                ));

            
            innerPanel.setVisible(true);
            
            // Each checkbox is named with its key, and its listener writes the selection back
            // under that name.
            List keys = getKeys("skills.medical.");
            for(int i=0; i<keys.size(); i++)
            {
                String key = (String)keys.get(i);
                JCheckBox checkbox = new JCheckBox(_resourceBundle.getString(key));
                _checkboxHashMap.put(key, checkbox);

                checkbox.setName(key);
                // Action events come only from user clicks and not from setSelected, so loading a
                // family never reaches this listener.
                checkbox.addActionListener(new UpdateBooleanFieldActionListener());
                innerPanel.add(checkbox, new FormConstraints(11));
            }
        }
        
        return _medicalPanel;
    }

	/**
	 * Built the same way as the medical section, from the keys under the search and rescue prefix.
	 */
	public JPanel getSearchRescue()
	{
		if(_searchRescuePanel == null)
		{
			_searchRescuePanel = new JPanel();
			_searchRescuePanel.setLayout(new BorderLayout());
            
			JPanel innerPanel = new JPanel();
			JScrollPane scrollPane = new JScrollPane(innerPanel);
			_searchRescuePanel.add(scrollPane, BorderLayout.CENTER);
            
			innerPanel.setLayout(new FormLayout(1,0,0));

			Font font = new Font("Times Roman", Font.BOLD, _headingSize);
			innerPanel.setBorder(BorderFactory.createTitledBorder(
									  BorderFactory.createRaisedBevelBorder(),
									  _resourceBundle.getString("title.skills.search.rescue"),
									  TitledBorder.CENTER,
									  TitledBorder.BELOW_TOP,
									  font
									  ));

            
			innerPanel.setVisible(true);
            
			List keys = getKeys("skills.search.rescue.");
			for(int i=0; i<keys.size(); i++)
			{
				String key = (String)keys.get(i);
				JCheckBox checkbox = new JCheckBox(_resourceBundle.getString(key));
				_checkboxHashMap.put(key, checkbox);
				checkbox.setName(key);
				checkbox.addActionListener(new UpdateBooleanFieldActionListener());
				innerPanel.add(checkbox, new FormConstraints(11));
			}
		}
        
		return _searchRescuePanel;
    }
	
    /**
     * Built the same way as the medical section, from the keys under the specialized skills
     * prefix.
     */
    public JPanel getManualSkillsPanel()
    {
        if(_manualSkillsPanel == null)
        {
            _manualSkillsPanel = new JPanel();
            _manualSkillsPanel.setLayout(new BorderLayout());
            
            JPanel innerPanel = new JPanel();
            JScrollPane scrollPane = new JScrollPane(innerPanel);
            _manualSkillsPanel.add(scrollPane, BorderLayout.CENTER);
            
            innerPanel.setLayout(new FormLayout(1,0,0));
            
            Font font = new Font("Times Roman", Font.BOLD, _headingSize);
            innerPanel.setBorder(BorderFactory.createTitledBorder(
                        BorderFactory.createRaisedBevelBorder(),
                        _resourceBundle.getString("title.skills.specialized.skills"),
                        TitledBorder.CENTER,
                        TitledBorder.BELOW_TOP,
                        font
                ));

            
            innerPanel.setVisible(true);
            
            List keys = getKeys("skills.specialized.skills.");
            for(int i=0; i<keys.size(); i++)
            {
                String key = (String)keys.get(i);
                JCheckBox checkbox = new JCheckBox(_resourceBundle.getString(key));
                _checkboxHashMap.put(key, checkbox);
                checkbox.setName(key);
                checkbox.addActionListener(new UpdateBooleanFieldActionListener());
                innerPanel.add(checkbox, new FormConstraints(11));
            }
        }
        
        return _manualSkillsPanel;
    }

    /**
     * Built the same way as the medical section, from the keys under the domestic skills prefix.
     */
    public JPanel getDomesticSkillsPanel()
    {
        if(_domesticSkillsPanel == null)
        {
            _domesticSkillsPanel = new JPanel();
            _domesticSkillsPanel.setLayout(new BorderLayout());
            
            JPanel innerPanel = new JPanel();
            JScrollPane scrollPane = new JScrollPane(innerPanel);
            _domesticSkillsPanel.add(scrollPane, BorderLayout.CENTER);
            
            innerPanel.setLayout(new FormLayout(1,0,0));
            
            Font font = new Font("Times Roman", Font.BOLD, _headingSize);
            innerPanel.setBorder(BorderFactory.createTitledBorder(
                        BorderFactory.createRaisedBevelBorder(),
                        _resourceBundle.getString("title.skills.domestic"),
                        TitledBorder.CENTER,
                        TitledBorder.BELOW_TOP,
                        font
                ));

            
            innerPanel.setVisible(true);
            
            List keys = getKeys("skills.domestic.");
            for(int i=0; i<keys.size(); i++)
            {
                String key = (String)keys.get(i);
                JCheckBox checkbox = new JCheckBox(_resourceBundle.getString(key));
                _checkboxHashMap.put(key, checkbox);
                checkbox.setName(key);
                checkbox.addActionListener(new UpdateBooleanFieldActionListener());
                innerPanel.add(checkbox, new FormConstraints(11));
            }
        }
        
        return _domesticSkillsPanel;
    }

    /**
     * Built the same way as the medical section, from the keys under the potential needs prefix.
     */
    public JPanel getNeedsPanel()
    {
        if(_needsPanel == null)
        {
            _needsPanel = new JPanel();
            _needsPanel.setLayout(new BorderLayout());
            
            JPanel innerPanel = new JPanel();
            JScrollPane scrollPane = new JScrollPane(innerPanel);
            _needsPanel.add(scrollPane, BorderLayout.CENTER);
            
            innerPanel.setLayout(new FormLayout(1,0,0));
            
            Font font = new Font("Times Roman", Font.BOLD, _headingSize);
            innerPanel.setBorder(BorderFactory.createTitledBorder(
                        BorderFactory.createRaisedBevelBorder(),
                        _resourceBundle.getString("title.needs.potential.needs"),
                        TitledBorder.CENTER,
                        TitledBorder.BELOW_TOP,
                        font
                ));

            
            innerPanel.setVisible(true);
            
            List keys = getKeys("needs.potential.needs.");
            for(int i=0; i<keys.size(); i++)
            {
                String key = (String)keys.get(i);
                JCheckBox checkbox = new JCheckBox(_resourceBundle.getString(key));
                _checkboxHashMap.put(key, checkbox);
                checkbox.setName(key);
                checkbox.addActionListener(new UpdateBooleanFieldActionListener());
                innerPanel.add(checkbox, new FormConstraints(11));
            }
        }
        
        return _needsPanel;
    }

    /**
     * Checkboxes are disabled, because JCheckBox has no editable state of its own. Text fields are
     * made read-only, so their text can still be selected but not typed into.
     */
    public void setEditable(boolean b)
    {
        getMainPanel();     // to ensure that it has been created before
                            // invoking getBooleanFields or getTextFields.

        Iterator booleanFields = getBooleanFields().iterator();
        while(booleanFields.hasNext())
        {
            Object o = booleanFields.next();
            // If an entry is not a JComponent, the cast fails; its class name and the stack trace
            // are printed, and the loop moves on to the next entry.
            try
            {
                ((JComponent)o).setEnabled(b);
            }
            catch(Exception e)
            {
                System.out.println(o.getClass().getName());
                e.printStackTrace();
            }
        }
        
        Iterator textFields = getTextFields().iterator();
        while(textFields.hasNext())
        {
            ((JTextComponent)textFields.next()).setEditable(b);
        }
    }
    
    public Family getCurrentFamily()
    {
        return _currentFamily;
    }
    
    /**
     * Walks every key in the bundle, including keys that the bundle inherits from its parent
     * bundles, and keeps those that start with the prefix. The result is sorted in String order,
     * so "x.10" comes before "x.2". If nothing matches, the list is empty.
     */
    public List getKeys(String prefix)
    {
        List returnValue = new ArrayList();
        Enumeration keys = _resourceBundle.getKeys();
        String keyString;

        while(keys.hasMoreElements())
        {
            keyString = (String)keys.nextElement();
            if(keyString.startsWith(prefix))
                returnValue.add(keyString);
        }

        Collections.sort(returnValue);
        
        return returnValue;
    }
    
    /**
     * The family is stored only after the fields are filled, so listeners fired during loading
     * write nothing back and showing a family is no edit. With a null family every lookup throws.
     * The exception is printed, and each field keeps its previous value.
     */
    public void setCurrentFamily(Family family)
    {
        _currentFamily = null;

        Set checkboxes = getBooleanFields();
        Iterator iterator = checkboxes.iterator();
        while(iterator.hasNext())
            setSelected((JCheckBox)iterator.next(), family);
        
        Set textFields = getTextFields();
        iterator = textFields.iterator();
        while(iterator.hasNext())
            setSelected((JTextField)iterator.next(), family);
        _currentFamily = family;
    }
    
    // ************************************
    //              Private
    // ************************************
    
    private Set getBooleanFields()
    {
        Set set = new HashSet();
        
        Set keys = _checkboxHashMap.keySet();
        Iterator iterator = keys.iterator();
        String key;
        
        while(iterator.hasNext())
        {
            key = (String)iterator.next();
            set.add(_checkboxHashMap.get(key));
        }
        
        return set;
    }

    /**
     * Works like getBooleanFields, but over the bedding text fields.
     */
    private Set getTextFields()
    {
        Set set = new HashSet();

        Set keys = _textFieldHashMap.keySet();
        Iterator iterator = keys.iterator();
        String key;

        while(iterator.hasNext())
        {
            key = (String)iterator.next();
            set.add(_textFieldHashMap.get(key));
        }

        return set;
    }
    
    
    /**
     * Boolean.valueOf(String) returns true only for "true" in any letter case. Any other stored
     * value, including null, clears the box.
     */
    private void setSelected(JCheckBox checkBox, Family family)
    {
        try
        {
            checkBox.setSelected(Boolean.valueOf(family.getSkillOrResource(checkBox.getName())).booleanValue());
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private void setSelected(JTextField textField, Family family)
    {
        try
        {
            // JTextComponent.setText treats null as empty text, so a field with no stored value is
            // shown blank.
            textField.setText(family.getSkillOrResource(textField.getName()));
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Records a click as "true" or "false" under the checkbox's name and marks the family as
     * altered. When no family is shown, the click changes only the box.
     */
    class UpdateBooleanFieldActionListener implements ActionListener
    {
	    public void actionPerformed(ActionEvent e)
	    {
            JCheckBox cb = (JCheckBox)e.getSource();
	        if(getCurrentFamily() != null)
	        {
	            getCurrentFamily().setSkillOrResource(cb.getName(), Boolean.toString(cb.isSelected()));
	            getCurrentFamily().changeDateAltered();
	        }
	    }
    }
    
    /**
     * Writes the whole field text back after every insertion or removal. Replacing a selection
     * therefore gives two writes, a removal and then an insertion, and the second one carries the
     * final text. Each write also marks the family as altered.
     */
    class UpdateTextFieldListener implements DocumentListener
    {
        /**
         * The watched field; its name is the bundle key under which the text is stored.
         */
        JTextComponent _component = null;
        
        public UpdateTextFieldListener(JTextComponent component)
        {
            _component = component;
        }

        public void changedUpdate(DocumentEvent e)
        {
            //Plain text components don't fire these events
        }

        public void insertUpdate(DocumentEvent e)
        {
            setComponent();
        }

        public void removeUpdate(DocumentEvent e)
        {
            setComponent();
        }

        public void setComponent()
        {
            if(getCurrentFamily() != null)
            {
                getCurrentFamily().setSkillOrResource(_component.getName(), _component.getText());
                getCurrentFamily().changeDateAltered();
            }
        }
    }

}
