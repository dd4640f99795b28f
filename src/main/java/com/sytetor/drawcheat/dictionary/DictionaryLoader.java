/*
 * Thread that loads the given dictionary's trie, unless its loaded flag is already set.
 */
package com.sytetor.drawcheat.dictionary;

class DictionaryLoader extends Thread {
	final WordDictionary dictionary;
	
	DictionaryLoader(WordDictionary dictionary){
		this.dictionary = dictionary;
	}
	
	@Override
	public void run(){
		if(!dictionary.loaded){
			dictionary.loadDictionary();
		}
	}
}
