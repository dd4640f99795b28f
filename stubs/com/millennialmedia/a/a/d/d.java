/* Stand-in for the shrunk JSON library's writer: hands the work to Gson's JsonWriter (f null, a number). */
package com.millennialmedia.a.a.d;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.io.Writer;

public class d {
    private final JsonWriter out;

    public d(Writer writer) {
        out = new JsonWriter(writer);
    }

    public void f() throws IOException {
        out.nullValue();
    }

    public void a(Number value) throws IOException {
        out.value(value);
    }

    public void flush() throws IOException {
        out.flush();
    }
}
