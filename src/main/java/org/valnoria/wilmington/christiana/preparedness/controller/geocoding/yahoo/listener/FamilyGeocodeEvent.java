package org.valnoria.wilmington.christiana.preparedness.controller.geocoding.yahoo.listener;

import java.util.EventObject;

import org.valnoria.wilmington.christiana.preparedness.data.Family;

/**
 * Fired for each family before it is geocoded; familyNum is that family's 0-based position in the
 * iteration.
 */
public class FamilyGeocodeEvent extends EventObject {
	Family _family = null;
	int _familyNum =0;

	public FamilyGeocodeEvent(Object source, Family family, int familyNum) {
		super(source);
		_family = family;
		_familyNum = familyNum;
	}

	/**
	 * @return Returns the family.
	 */
	public Family getFamily() {
		return _family;
	}

	/**
	 * @param family The family to set.
	 */
	public void setFamily(Family family) {
		this._family = family;
	}

	/**
	 * @return Returns the familyNum.
	 */
	public int getFamilyNum() {
		return _familyNum;
	}

	/**
	 * @param num The familyNum to set.
	 */
	public void setFamilyNum(int num) {
		_familyNum = num;
	}
}
