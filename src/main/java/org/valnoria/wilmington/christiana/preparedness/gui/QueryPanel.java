package org.valnoria.wilmington.christiana.preparedness.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.valnoria.wilmington.christiana.preparedness.data.Families;
import org.valnoria.wilmington.christiana.preparedness.data.Family;
import org.valnoria.wilmington.christiana.preparedness.data.Summary;
import org.valnoria.wilmington.christiana.preparedness.data.Zone;

/**
 * The Search card: the summary of a chosen zone (or all zones), and a Find of the in-ward families
 * having a resource, skill or need, which highlights them in the master list.
 */
public class QueryPanel extends JPanel {

	private JList _familyList = null;
	private InputPanel _parent = null;
	private Families _families = new Families();
	private ResourceBundle _resource = null;

	/** the families selected in the master list */
	private List _currentFamilies = new Vector();
	private Color _highlightColor = null;

	/** resource, skill and need keys, in the order of the find chooser's labels */
	private List _findKeys = null;

	// package access so the tests can drive the card
	JComboBox _zoneComboBox = new JComboBox(new Object[] { Zone.ALL_ZONES_NAME });
	private JComboBox _findComboBox = new JComboBox();
	JTextArea _summaryArea = new JTextArea();
	JList _hitList = new JList();

	public QueryPanel(JList familyList, InputPanel parent) {
		_familyList = familyList;
		_parent = parent;
		_resource = ResourceBundle.getBundle("org.valnoria.wilmington.christiana.preparedness.gui.GuiResourceBundle");

		_findKeys = Summary.getResourceKeys();
		// The labels are added in the order of _findKeys, so the chooser's selected index is also
		// the index of its key.
		for (int i = 0; i < _findKeys.size(); i++)
			_findComboBox.addItem(_resource.getString((String) _findKeys.get(i)));

		_zoneComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent a) {
				displaySummary();
			}
		});
		JButton findButton = new JButton("Find");
		findButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent a) {
				find((String) _findKeys.get(_findComboBox.getSelectedIndex()));
			}
		});

		JPanel choosers = new JPanel(new FlowLayout(FlowLayout.LEFT));
		choosers.add(new JLabel("Zone:"));
		choosers.add(_zoneComboBox);
		choosers.add(new JLabel("   Find families with:"));
		choosers.add(_findComboBox);
		choosers.add(findButton);

		_summaryArea.setEditable(false);
		// hits that are also selected in the master list are marked in the highlight colour
		_hitList.setCellRenderer(new DefaultListCellRenderer() {
			public Component getListCellRendererComponent(JList list, Object value, int index,
					boolean isSelected, boolean cellHasFocus) {
				super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
				// Hits that are also selected in the master list get the highlight colour, unless
				// they are selected in this list.
				if (!isSelected && _currentFamilies.contains(value))
					setBackground(_highlightColor);
				return this;
			}
		});

		JPanel output = new JPanel(new GridLayout(1, 2));
		output.add(new JScrollPane(_summaryArea));
		output.add(new JScrollPane(_hitList));

		setLayout(new BorderLayout());
		add(choosers, BorderLayout.NORTH);
		add(output, BorderLayout.CENTER);
	}

	public void setHighlightColor(Color color) {
		_highlightColor = color;
	}

	/** Takes new data: the zone chooser is refilled (back to All Zones) and the summary redone. */
	public void setFamilies(Families families) {
		_families = families;
		Vector zones = new Vector();
		zones.add(Zone.ALL_ZONES_NAME);
		zones.addAll(families.getZones());
		// A new model selects its first item, so the chooser goes back to All Zones.
		_zoneComboBox.setModel(new DefaultComboBoxModel(zones));
		// The summary must be redone for the new families even when All Zones was already chosen.
		displaySummary();
	}

	/** the families selected in the master list */
	public void setCurrentFamily(Object[] families) {
		// Arrays.asList gives a fixed-size list view of the array, used here only for contains().
		_currentFamilies = Arrays.asList(families);
		// The hit list is repainted so its highlight colours follow the new master-list selection.
		_hitList.repaint();
	}

	/** Shows the summary of the zone chosen (All Zones or one zone). */
	public void displaySummary() {
		// a Zone shows as its name; All Zones is the constant itself, as Families.getZone wants
		Summary summary = _families.getSummary(_zoneComboBox.getSelectedItem().toString());
		StringBuffer text = new StringBuffer();
		text.append("Number of Families: ").append(summary.getNumFamilies()).append("\n");
		appendCounts(text, "Resources", summary.getResources(), true);
		appendCounts(text, "Skills", summary.getSkills(), true);
		appendCounts(text, "Needs", summary.getNeeds(), true);
		// the grids in map order, not in the text order of the summary's map
		Map grid = new LinkedHashMap();
		List gridKeys = new ArrayList(Summary.getGridKeys());
		// The Unknown bucket is shown after grid "20".
		gridKeys.add(Summary.UNKNOWN_MAP_GRID);
		for (int i = 0; i < gridKeys.size(); i++)
			grid.put(gridKeys.get(i), summary.getGrid().get(gridKeys.get(i)));
		appendCounts(text, "Map Grid", grid, false);
		_summaryArea.setText(text.toString());
		// After setText the caret goes back to the start, so the area shows the top of the
		// summary.
		_summaryArea.setCaretPosition(0);
	}

	private void appendCounts(StringBuffer text, String title, Map counts, boolean labelled) {
		text.append("\n").append(title).append("\n");
		for (Iterator iter = counts.keySet().iterator(); iter.hasNext();) {
			String key = (String) iter.next();
			// Resource, skill and need keys are shown by their bundle labels. Grid keys are not
			// bundle keys, so they are shown as they are.
			text.append("  ").append(labelled ? _resource.getString(key) : key);
			text.append(": ").append(counts.get(key)).append("\n");
		}
	}

	/**
	 * Highlights in the master list the in-ward families whose value for the key is "true" or a
	 * number above 0, resorts the list so that Sort By Color brings them first, and lists them.
	 */
	void find(String key) {
		FamilyListCellRenderer renderer = (FamilyListCellRenderer) _familyList.getCellRenderer();
		// The previous find's highlights are cleared first, so only this find's hits are coloured.
		renderer.clearHighlightedFamilies();
		Vector hits = new Vector();
		for (Iterator iter = _families.getFamilyList().iterator(); iter.hasNext();) {
			Family family = (Family) iter.next();
			// Families outside the ward are never hits, even if they have the resource.
			if (family.isInTheWard() && _families.hasResource(family, key)) {
				renderer.highlightFamily(family.getFamilyId());
				hits.add(family);
			}
		}
		_hitList.setListData(hits);
		// The master list is resorted because the colours changed, so Sort By Color brings the
		// hits first; the repaint then shows the new backgrounds.
		_parent.resortFamilies();
		_familyList.repaint();
	}
}
