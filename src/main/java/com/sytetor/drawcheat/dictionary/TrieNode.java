/*
 * Trie node in first-child, next-sibling form; endOfWord marks that the letters leading here spell
 * a whole word.
 */
package com.sytetor.drawcheat.dictionary;

public class TrieNode{
	public char letter;
	public TrieNode child;
	public TrieNode sibling;
	public boolean endOfWord;
	
	public TrieNode(){
		letter = (char)0;
		child = null;
		sibling = null;
		endOfWord = false;
	}
}
