/*
 * Holds the letters available to one search, counted by index 0–25 for a–z, plus the number of
 * wildcard dots.
 */
package com.sytetor.drawcheat.dictionary;

class LetterCounts{
	public int dots;
	public int[] counts;
	
	LetterCounts(){
		this.dots = 0;
		counts = new int[26];
	}
}
