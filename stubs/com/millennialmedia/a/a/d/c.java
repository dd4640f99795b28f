/* Stand-in for the shrunk JSON library's token kinds, named as Gson's JsonToken. */
package com.millennialmedia.a.a.d;

public enum c {
    BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
}
