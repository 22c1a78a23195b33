package org.valnoria.wilmington.christiana.preparedness.gui;

import java.awt.Color;
import java.awt.Component;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import org.valnoria.wilmington.christiana.preparedness.data.Family;

/**
 * Renderer of the master family list. Families matching a highlight field in force, or whose id
 * is in the highlighted set (map box selection, Search card), get a background colour; the
 * selection colour still wins for selected rows.
 */
public class FamilyListCellRenderer extends DefaultListCellRenderer {

	/** highlight field that colours the new families */
	private static final String NEW_FAMILIES = "NewFamilies";

	/** colour of each known highlight field */
	private static final Map _fieldColors = new HashMap();
	static {
		_fieldColors.put(NEW_FAMILIES, new Color(170, 230, 170));
	}

	private final Color _highlightColor = new Color(255, 235, 140);

	/** names of the highlight fields in force */
	private Set _fields = new HashSet();

	/** ids of the highlighted families */
	private Set _highlightedFamilies = new HashSet();

	public void addField(String name) {
		_fields.add(name);
	}

	public void removeField(String name) {
		_fields.remove(name);
	}

	/**
	 * Gives null for a field name that has no known colour.
	 */
	public Color getColor(String name) {
		return (Color) _fieldColors.get(name);
	}

	public void highlightFamily(String familyId) {
		_highlightedFamilies.add(familyId);
	}

	public void clearHighlightedFamilies() {
		_highlightedFamilies.clear();
	}

	/**
	 * The colour the family is drawn in because it is highlighted or matches a field in force
	 * (a highlight wins over a field), or null when neither applies.
	 */
	public Color getFamilyColor(Family family) {
		// The highlight is checked first, so a highlighted new family gets the highlight colour,
		// not the new-families colour.
		if (_highlightedFamilies.contains(family.getFamilyId()))
			return _highlightColor;
		// The new-families colour applies only while that field is in force (addField).
		if (_fields.contains(NEW_FAMILIES) && family.isNewFamily())
			return getColor(NEW_FAMILIES);
		return null;
	}

	public Component getListCellRendererComponent(JList list, Object value, int index,
			boolean isSelected, boolean cellHasFocus) {
		// super sets the default and selection colours first, so the setBackground below overrides
		// them only for unselected rows.
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		// Selected rows keep the selection colour even when highlighted.
		if (!isSelected && value instanceof Family) {
			Color color = getFamilyColor((Family) value);
			if (color != null)
				setBackground(color);
		}
		return this;
	}
}
