/*
 * Finds every trie entry that can be spelled from a multiset of letters, where each '.' stands for
 * any one letter. findWords tallies the input into LetterCounts, then search walks the trie depth
 * first. To enter a child or sibling it spends a matching letter, or a dot when none is left, and
 * gives it back on return. Space nodes are passed through without spending anything, so multi-word
 * entries are reachable.
 */
package com.sytetor.drawcheat.dictionary;

import java.util.ArrayList;

public class WordSolver {
	TrieNode root = new TrieNode();

	public void reset(){
		root = new TrieNode();
	}

	public ArrayList<String> findWords(String letters){
		LetterCounts lc = new LetterCounts();
		ArrayList<String> words = new ArrayList<String>();
		// Offsets from 'a' give aVal 0 and zVal 25. '.' is 46, so dotVal is -51, well outside the
		// letter range.
		int aVal = 'a'-97;
		int zVal = 'z'-97;
		int dotVal = '.'-97;
		int i;
		int c;
		
		for(i=0; i<letters.length(); i++){
			// Example: "ab." gives a=1, b=1 and dots=1. Characters other than lowercase letters
			// and '.' fall outside both checks and are ignored.
			c = letters.charAt(i)-97;
			if(c == dotVal){
				lc.dots++;
			}else if(c>=aVal && c<=zVal){
				lc.counts[c]++;
			}
		}
		
		words = search(lc, "", root, words);
		
		return words;
	}
	
	private ArrayList<String> search(LetterCounts lc, String path, TrieNode node, ArrayList<String> words){
		int i;
		boolean useDot;
		boolean setDot;
		
		// A word is recorded before its children are explored, so a prefix word such as "car" is
		// added before a longer word like "cart".
		if(node.endOfWord){
			words.add(path);
		} 
		
		if(node.child!=null){
			i = node.child.letter-97;
			useDot = false;
			setDot = false;
			if(i>=0 && i<26){
				// A real letter is always spent before a dot. With letters "a.", entering 'a' uses
				// the a and leaves the dot free for a later node.
				if(lc.counts[i]>0 || lc.dots>0){
					if(lc.counts[i]>0){
						lc.counts[i]--;
					}
					else if(lc.dots>0){
						lc.dots--;
						setDot = true;
					}
					words = search(lc, path+node.child.letter, node.child, words);
					// Returning exactly the spent resource, a dot or a letter, restores the counts
					// so the sibling loop below starts from the same budget.
					if(setDot){
						setDot = false;
						lc.dots++;
					} else {
						lc.counts[i]++;
					}
				}
			} else if(node.child.letter == ' '){
				words = search(lc, path+node.child.letter, node.child, words);
				useDot = false;
				setDot = false;
			}

			// The walk moves from the first child along its sibling chain, trying each one with
			// the same letter-then-dot rule.
			node = node.child; 
			while(node.sibling != null){		
				i = node.sibling.letter-97;
				if(i>=0 && i<26){
					if(lc.counts[i]>0 || lc.dots>0){
						if(lc.counts[i]>0){
							lc.counts[i]--;
							useDot = false;
						}
						else if(lc.dots>0){
							lc.dots--;
							useDot = true;
						}
						words = search(lc, path+node.sibling.letter, node.sibling, words);
						if(useDot){
							useDot = false;
							lc.dots++;
						} else {
							lc.counts[i]++;
						}
					}
				} else if(node.sibling.letter == ' '){
					words = search(lc, path+node.sibling.letter, node.sibling, words);
				}
				node = node.sibling;
			}			
		} 
		return words;
	}
}
