/*
 * Builds a letter trie from a raw resource into a WordSolver and answers length-filtered letter
 * searches against it. findWordsByLength asks the solver for every word the letters can form and
 * keeps those of the requested length. It then calls onUpdate on each registered listener, which
 * reads the results through getMatches. The same match list object is cleared and refilled on
 * every search, so a caller holding it sees the latest results.
 */
package com.sytetor.drawcheat.dictionary;

import android.content.Context;
import android.util.Log;

import com.sytetor.drawcheat.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.ListIterator;

public class WordDictionary {
	private int dictionaryResId = R.raw.collins;
	private WordSolver solver;
	private ArrayList<String> matches;
	private ArrayList<DictionaryListener> listeners;
	public boolean loaded = false;
	private Context context;
	public int matchCount = 0;
	public int maxResults = 10;

	/**
	 * Loading starts on a background thread. A search waits for a load under way; if no load
	 * has finished, findWordsByLength loads the dictionary itself.
	 */
	public WordDictionary(Context c) { 
		this.context = c;
		solver = new WordSolver();
		matches = new ArrayList<String>();
		listeners = new ArrayList<DictionaryListener>();
		DictionaryLoader loader = new DictionaryLoader(this);
		loader.start();
	}

	
	public void addListener (DictionaryListener l){
		// A listener already registered is not added twice, so it gets one onUpdate per search.
		if(!listeners.contains(l)){
			listeners.add(l);
		}
	}

	public void removeListener (DictionaryListener l){
		listeners.remove(l);
	}
	
	public synchronized void findWordsByLength(int length, String search){
		String str = "";
		matches.clear();
		if(!loaded) loadDictionary();
		ArrayList<String> words = solver.findWords(search);
		ListIterator<String> iter = words.listIterator();
		while(iter.hasNext()){
			str = iter.next();
			// Spaces are dropped before comparing, so the entry "ice cream" counts as 8 letters.
			if(str.replaceAll(" ", "").length() == length){
				matches.add(str);
			}
		}
		notifyListeners();
	}
	
	private void notifyListeners(){
		ListIterator<DictionaryListener> iter = listeners.listIterator();
		DictionaryListener l;
		while(iter.hasNext()){
			l = iter.next();
			l.onUpdate();
		}
	}
	
	public synchronized void loadDictionary(){
		int i;
		int j;
		int nodeCount=0;
		InputStream inputStream;
		BufferedReader in;
		// Resetting first means that if reading fails, the solver keeps an empty root instead of
		// an older or partial trie, because root is only replaced after the whole file is read.
		solver.reset();
		String str;
		
		try{
			inputStream = context.getResources().openRawResource(dictionaryResId);
			in = new BufferedReader(new InputStreamReader(inputStream));
			
			// The first line gives the node count, and the array is filled before linking so that
			// forward references to later nodes can be resolved.
			str = in.readLine();
			if(str!=null){
				nodeCount = Integer.valueOf(str);
				TrieNode[] nodes = new TrieNode[nodeCount];
				for(i=0; i < nodeCount; i++){
					nodes[i] = new TrieNode();
				}
				i=0;
				do{
					str = in.readLine();
					if(str != null){
						// Every later line should be 16 hex digits. Lines of any other length are
						// skipped and do not advance the node index i.
						if(str.length() == 16){
							String firstChars = str.substring(0, 8);
							String secondChars = str.substring(8, 16);
							
								// Grab second eight chars: letter and child index.
							int secondInt = Integer.parseInt(secondChars, 16);
							// The low byte is the letter and the rest is a 1-based child index,
							// with 0 meaning no child. Example: "00000561" gives letter 0x61, 'a',
							// and child index 5, which is nodes[4].
							nodes[i].letter = (char) (secondInt & 0xff);
							j = secondInt >> 8;
							if(j != 0){
								nodes[i].child = nodes[j-1];
							}
	
								// Grab first eight chars: end-of-word flag and sibling index.
							int firstInt = Integer.parseInt(firstChars, 16);
							// Bit 0 flags end of word, and the bits above the low byte are a
							// 1-based sibling index. Example: "00000301" marks a word end with
							// sibling nodes[2].
							nodes[i].endOfWord = (firstInt & 0x01) == 1;
							j = firstInt >> 8;
							if(j != 0){
								nodes[i].sibling = nodes[j-1];
							}
							i++;
						}
					} else {
						break;
					}
				}while(true);	
				// The node on the first data line becomes the trie root.
				solver.root = nodes[0];
			}
			in.close();
			inputStream.close();
			// loaded is set only after a read without an IOException; after a failure it stays
			// false, so the next search retries the load.
			loaded = true;
		} catch (IOException e){
			Log.e("DrawCheat", "IOException while loading dictionary!");
		}
	}
	
	public ArrayList<String> getMatches(){
		return matches;
	}
}
