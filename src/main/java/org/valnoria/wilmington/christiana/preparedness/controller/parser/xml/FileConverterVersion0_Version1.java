package org.valnoria.wilmington.christiana.preparedness.controller.parser.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * When loading a file, this will be used to convert keys of the old format, which carry a number
 * after the key prefix, to the new format without that number.
 * 
 */
public class FileConverterVersion0_Version1 {

	private static List<String> _patternStringList = null;

	private static Map<String, Pattern> _patternMap = null;

	/**
	 * Matches only a bare "<Families>" start tag, so a root that already carries attributes is
	 * left untouched.
	 */
	private static Pattern xmlVersionPattern = Pattern.compile("<Families>");
	
	private static String xmlVersionString = "<Families version=\"1.0\">";

	/**
	 * Will convert all values from the old pattern to the new. i.e. "XXXX.[0-9]+." to "XXXX."
	 * and marks the root element as version 1.0.
	 * 
	 * @param text the file contents in the old format
	 * @return String with conversions.
	 */
	public static String convert(String text) {
		// Leaves the input unchanged when no old-format key or bare root tag is present.
		String ret = text;
		Map<String, Pattern> patternMap = getPatterns();
		for (String key : patternMap.keySet()) {
			// Keys come out in HashMap order, which is unspecified. This is harmless only while no
			// key is a prefix of another key followed by digits.
			ret = patternMap.get(key).matcher(ret).replaceAll(key);
		}
		// XML version
		ret = xmlVersionPattern.matcher(ret).replaceAll(xmlVersionString);
		return ret;
	}

	/**
	 * Gets the patterns for all keys.
	 * 
	 * @return Map<String, Pattern> in which all keys that need replacing are in the form
	 *         "XXXX." and value of the map is "XXXX.[0-9]+."
	 */
	private static Map<String, Pattern> getPatterns() {
		// Lazy initialisation without synchronisation. Concurrent first calls may each build a
		// map, and the last one assigned wins.
		if (_patternMap == null) {
			_patternMap = new HashMap<String, Pattern>();
			List<String> patternStrings = getPatternStrings();
			for (int i = 0; i < patternStrings.size(); i++) {
				String patternString = patternStrings.get(i);
				// Dots in the key are escaped so they match only a literal dot, then a digit run
				// and a dot follow. For example "skills.medical." becomes a pattern matching
				// "skills.medical.12." which is replaced by "skills.medical.".
				Pattern pattern = Pattern.compile(patternString.replaceAll("\\.", "\\\\.")
						+ "\\d+\\.");
				_patternMap.put(patternString, pattern);
			}
		}
		return _patternMap;
	}

	/**
	 * 
	 * @return List<String> of pattern strings without any escape back slash chars that would be
	 *         needed to create a Pattern. Each item represents a key in the map that needs
	 *         replacing. The end result pattern string is "XXXX.[0-9]+." which will be replaced
	 *         with the original key "XXXX."
	 */
	private static List<String> getPatternStrings() {
		// Built once and reused for every later conversion.
		if (_patternStringList == null) {
			_patternStringList = new ArrayList<String>();
			_patternStringList.add("resources.transportation.");
			_patternStringList.add("resources.emergency.");
			_patternStringList.add("resources.basic.tools.");
			_patternStringList.add("resources.food.cooking.");
			_patternStringList.add("resources.communication.");
			_patternStringList.add("resources.bedding.");
			_patternStringList.add("resources.miscellaneous.equipment.");
			_patternStringList.add("resources.specialized.tools.");
			_patternStringList.add("skills.medical.");
			_patternStringList.add("skills.search.rescue.");
			_patternStringList.add("skills.specialized.skills.");
			_patternStringList.add("skills.domestic.");
			_patternStringList.add("needs.potential.needs.");
		}
		return _patternStringList;
	}



}
