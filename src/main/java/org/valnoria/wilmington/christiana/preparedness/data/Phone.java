/*
 * Holds one contact entry for a Family: a number that starts as "" and a type that stays null
 * until set.
 */
package org.valnoria.wilmington.christiana.preparedness.data;

import java.io.Serializable;

/**
 * Class to hold Phone data
 * 
 */
public class Phone implements Serializable {

  private String phoneNumber = "";
  private String _phoneType;

  public String getType() {
    return _phoneType;
  }

  public void setPhoneType(String phoneType) {
    this._phoneType = phoneType;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }
}
