/*
 * Receives onUpdate after findWordsByLength refills the match list; implementers read the results
 * through getMatches.
 */
package com.sytetor.drawcheat.dictionary;

public interface DictionaryListener{
     public void onUpdate();
}
