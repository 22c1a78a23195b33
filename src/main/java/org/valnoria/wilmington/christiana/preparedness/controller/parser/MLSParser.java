/*
 * Reads a CSV member export into Family objects holding their Person members. The first line
 * supplies the column headers, and each later row describes one person. Each cell is routed by
 * matching its header against names from Messages, filling either the current person or the
 * current family. Consecutive rows sharing an MLS family id become members of one Family.
 */
package org.valnoria.wilmington.christiana.preparedness.controller.parser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.valnoria.wilmington.christiana.preparedness.data.Family;
import org.valnoria.wilmington.christiana.preparedness.data.Person;

public class MLSParser {
	
	/**
	 * Returns a map keyed by getFamilyId(). On an IOException the stack trace is printed and the
	 * families built so far are still returned.
	 */
	public static Map parseData(File file){
		Map families = new HashMap();
		String line = "";		
		BufferedReader bReader = null;
		try {			
			bReader = new BufferedReader(new FileReader(file));
			// The first line must be the header row. Column i of every later row is interpreted by
			// headers[i].
			line = bReader.readLine();
			CsvParser parser = new CsvParser();		
			List parsedLine = parser.parse(line);
			String[] headers = new String[parsedLine.size()];
			for (int i = 0; i < parsedLine.size(); i++) {
				headers[i] = parsedLine.get(i).toString();
			}
			
			line = bReader.readLine();
			// person and family persist across rows. A field is stored on whichever object is
			// current when its column is reached, so column order matters.
			Family family = new Family();
			Person person = new Person();
			while (line != null) {
				// Read the next value from the file in a parsed format
				parsedLine = parser.parse(line);
				String previousHeader = "";
				for (int i = 0; i < parsedLine.size(); i++) {
					String data = (String)parsedLine.get(i);
					//Make sure we have a header for this data
					if (headers[i]!=null) {							
						// Each person starts fresh at this column. Name, gender and birthdate
						// columns must come after it, or they land on the previous row's person.
						if(headers[i].equals(Messages.getString("MLSImport.MlsId"))) {
							person = new Person();
							if(data!=null && !data.equals("")) {
								person.setMlsPersonId(data);
							} 
						} else if(headers[i].equals(Messages.getString("MLSImport.Name"))) {
							// Expects "Last, First"; the first name is the text after the comma,
							// trimmed, so a missing space or first name is no error.
							int commaIndex = data.indexOf(",");
							// Example: "Smith,John" gives last name "Smith" and first name "John".
							// "Smith" alone gives only a last name.
							if (commaIndex>=0) {
								person.setLastName(data.substring(0,commaIndex));
								person.setFirstName(data.substring(commaIndex+1).trim());
							} else {
								person.setLastName(data);
							}
						} else if(headers[i].equals(Messages.getString("MLSImport.MlsFamilyId"))){
							// The row joins the current family only if its id equals the previous
							// row's family id. Rows of one household must therefore be adjacent,
							// and a matching id that appears later starts a new Family.
							String mlsFamilyId = family.getInfoProperty(Messages.getString("MLSImport.MlsFamilyId"));
							if(mlsFamilyId!=null && mlsFamilyId.equals(data)){
								family.addFamilyMember(person);
							}else{ 
								family = new Family();
								family.addFamilyMember(person);
							}
							family.setInfoProperty(Messages.getString("MLSImport.MlsFamilyId"),data);
							// The current family is put into the map again on each member's row
							// under its getFamilyId key.
							families.put(family.getFamilyId(), family);
						} else if(headers[i].equals(Messages.getString("MLSImport.PositionInHouse"))){
							// Position in house is ignored
						} else if(headers[i].equals(Messages.getString("MLSImport.Phone1"))){
							// Phone, email and address columns write to the family current at that
							// point. They reach this row's family only if the MlsFamilyId column
							// precedes them.
							family.setPhoneNumber("MLSImport.Phone1",data);
						}  else if(headers[i].equals(Messages.getString("MLSImport.Phone2"))){
							family.setPhoneNumber("MLSImport.Phone2",data);
						}  else if(headers[i].equals(Messages.getString("MLSImport.Email"))){
							family.setPhoneNumber("MLSImport.Email",data);
						}  else if(headers[i].equals(Messages.getString("MLSImport.Street1"))){
							family.setInfoProperty(Messages.getString("MLSImport.Street1"),data);							
						}  else if(headers[i].equals(Messages.getString("MLSImport.Street2"))){
							family.setInfoProperty(Messages.getString("MLSImport.Street2"),data);
						}  else if(headers[i].equals(Messages.getString("MLSImport.City"))){
							family.setInfoProperty(Messages.getString("MLSImport.City"),data);							
						}  else if(headers[i].equals(Messages.getString("MLSImport.Postal.Code"))){
							family.setInfoProperty(Messages.getString("MLSImport.Postal.Code"),data);
						}  else if(headers[i].equals(Messages.getString("MLSImport.StateOrProvence"))){
							family.setInfoProperty(Messages.getString("MLSImport.StateOrProvence"),data);
						}  else if(headers[i].equals(Messages.getString("MLSImport.WardGeoCode"))){
							family.setInfoProperty(Messages.getString("MLSImport.WardGeoCode"),data);
						}  else if(headers[i].equals(Messages.getString("MLSImport.StakeGeoCode"))){
							family.setInfoProperty(Messages.getString("MLSImport.StakeGeoCode"),data);
						}  else if(headers[i].equals(Messages.getString("MLSImport.Gender"))){
							person.setGender(data);
						}  else if(headers[i].equals(Messages.getString("MLSImport.Birthdate"))){
							person.setBirthDate(data);
						}else{ 
							// Unknown field, so do nothing.
						}
					} else {
						// No header for this column, ignore
					}
				}
				//Read in the next value
				line = bReader.readLine();
			}
		}catch(IOException ex){
			ex.printStackTrace();
		}finally{
			try {
				// Catching Exception also covers bReader still being null when the file could not
				// be opened.
				bReader.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return families;
	} 
}
