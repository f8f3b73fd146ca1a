/*
 * Returns 1 if the input contains any of the patterns and 0 if it contains none. A native
 * counterpart has the same signature.
 */
package com.jalvetro.dexguard.runtime.detection.prefabs;

public class Strings {

	
	public static int hasSubstring(String input, String [] pattern) {
		
		String[] for_each_pattern = pattern;
		int length = pattern.length;
		
		for (int i = 0; i < length; i++) {
	           // The loop stops at the first hit. An empty pattern matches any input, and a null
	           // input or null entry throws.
	           if (input.contains(for_each_pattern[i])) {
	        	   return 1;
	           }
	     }
		
		return 0;	
	}

	public static native int hasSubstringNative(String input, String [] pattern);

}
