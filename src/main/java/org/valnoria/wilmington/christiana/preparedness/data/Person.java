/*
 * Holds one family member's names, ids, gender, birth date and link back to a Family. The birth
 * date comes either as milliseconds, as it is saved by toXml, or as text in one of two
 * day-month-year patterns. getAge turns the birth date into a display bracket, and toXml writes
 * the Person element that Family.toXml nests inside each family.
 */
package org.valnoria.wilmington.christiana.preparedness.data;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Holds person information
 * 
 */
public class Person implements Serializable {

  /**
   * Top of the adult bracket in getAge; older ages show as AGE_LIMIT + 1 "+".
   */
  public static final long AGE_LIMIT = 65;

  private String _membershipNumber;
  /**
   * Kept in memory only; toXml does not write it.
   */
  private int _personId;
  private String _mlsPersonId;
  private String _lastName;
  private String _firstName;
  private java.util.Date _birthDate;
  private Family _family;
  private String _gender;

  private boolean isHeadOfHousehold = false;

  private boolean _isSpouse = false;

  /**
   * Milliseconds since the epoch, the form toXml writes for Birthdate.
   */
  public void setBirthDate(long birthDate) {
    _birthDate = new java.util.Date(birthDate);
  }

  /**
   * Tries "dd MMM yy" and then "dd-MMM-yy". If both fail, a stack trace is printed and the birth
   * date is cleared, as for an empty string.
   */
  public void setBirthDate(String birthdateStr) {

    if (birthdateStr == null || birthdateStr.equals("")) {
      _birthDate = null;
    } else {
      // The formatter uses the default locale, so month names are parsed in that locale's
      // language.
      java.text.SimpleDateFormat dateFormat = (java.text.SimpleDateFormat) java.text.SimpleDateFormat
          .getDateInstance();
      // With "yy", SimpleDateFormat places a two-digit year within 80 years before and 20 years
      // after the present.
      dateFormat.applyPattern("dd MMM yy");
      try {
        _birthDate = dateFormat.parse(birthdateStr);
      } catch (ParseException pe) {
        try {
          dateFormat.applyPattern("dd-MMM-yy");
          _birthDate = dateFormat.parse(birthdateStr);
        } catch (ParseException pe2) {
          pe2.printStackTrace();
          _birthDate = null;
        }
      }
    }
  }

  public String getAge() {
    Date now = new Date();

    if (_birthDate != null) {
      // Dividing by a 365-day year ignores leap days and truncates, so an 18-year span reads 18 a
      // few days before the birthday.
      long diff = (now.getTime() - _birthDate.getTime()); // difference in
      // milliseconds
      long age = (diff) / (1000L * 60 * 60 * 24 * 365);
      // A birth date in the future gives a negative age, shown as "65 +", while real ages over 65
      // show as "66 +"; 0 to 18 show the number, and 19 to 65 show "19 - 65".
      if (age < 0) {
        return (Long.toString(AGE_LIMIT) + " +");
      } else if (age <= 18) {
        return Long.toString(age);
      } else if (age <= AGE_LIMIT) {
        return "19 - " + AGE_LIMIT;
      } else {
        return (Long.toString(AGE_LIMIT + 1) + " +");
      }
    }

    // No birth date gives "".
    return "";
  }

  public Family getFamily() {
    return _family;
  }

  /**
   * Family.addFamilyMember does not call this, so the link must be set separately.
   */
  public void setFamily(Family family) {
    _family = family;
  }

  public String getFirstName() {
    return _firstName;
  }

  public void setFirstName(String firstName) {
    _firstName = firstName;
  }

  public String getLastName() {
    return _lastName;
  }

  public void setLastName(String lastName) {
    _lastName = lastName;
  }

  public String getMembershipNumber() {
    return _membershipNumber;
  }

  public void setMembershipNumber(String membershipNumber) {
    _membershipNumber = membershipNumber;
  }

  public int getPersonId() {
    return _personId;
  }

  public void setPersonId(int personId) {
    _personId = personId;
  }

  /**
   * Names and ids are escaped through makeSafeForXml, and null fields come out as the text "null".
   */
  public StringBuffer toXml() {

    StringBuffer xmlData = new StringBuffer();

    xmlData.append("\t\t<Person>\n");
    xmlData.append("\t\t\t<FirstName value=\"");
    xmlData.append(makeSafeForXml(getFirstName()));
    xmlData.append("\"/>\n");

    xmlData.append("\t\t\t<LastName value=\"" + makeSafeForXml(getLastName()) + "\"/>\n");

    // Birthdate is written only when set, as milliseconds, so a reader must treat a missing
    // element as no date.
    if (_birthDate != null) {
      xmlData.append("\t\t\t<Birthdate value=\"");
      xmlData.append(_birthDate.getTime());
      xmlData.append("\"/>\n");
    }

    xmlData.append("\t\t\t<MlsPersonId value=\"");
    xmlData.append(makeSafeForXml(getMlsPersonId()));
    xmlData.append("\"/>\n");

    xmlData.append("\t\t\t<Gender value=\"");
    xmlData.append(makeSafeForXml(getGender()));
    xmlData.append("\"/>\n");

    xmlData.append("\t\t</Person>\n");

    return xmlData;
  }

  /**
   * The same escapes as Family.makeSafeForXml, ampersand first; null gives the text "null".
   */
  private static String makeSafeForXml(String text) {
    return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        .replace("\"", "&quot;").replace("'", "&apos;");
  }

  public String getMlsPersonId() {
    return _mlsPersonId;
  }

  public void setMlsPersonId(String perNumber) {
    _mlsPersonId = perNumber;
  }

  public String getGender() {
    return _gender;
  }

  public void setGender(String gender) {
    _gender = gender;
  }
}
