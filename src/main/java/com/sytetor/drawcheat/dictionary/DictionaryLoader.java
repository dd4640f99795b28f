package com.sytetor.drawcheat.dictionary;

/**
 * Loads the dictionary off the caller's thread, and does nothing if it is already loaded.
 */
class DictionaryLoader extends Thread {
	final WordDictionary d;
	
	DictionaryLoader(WordDictionary d){
		this.d = d;
	}
	
	@Override
	public void run(){
		if(!d.loaded){
			d.loadDictionary();
		}
	}
}
