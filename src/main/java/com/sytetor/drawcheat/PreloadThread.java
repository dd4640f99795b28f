/*
 * Loads the shared dictionary on a background thread. It reads the static field that
 * DrawCheatApplication assigns before starting the thread.
 */
package com.sytetor.drawcheat;

class PreloadThread extends Thread
{
  final DrawCheatApplication application;

  PreloadThread(DrawCheatApplication drawCheatApplication)
  {
    application = drawCheatApplication;
  }

  @Override
  public void run()
  {
    DrawCheatApplication.dictionary.loadDictionary();
  }
}
