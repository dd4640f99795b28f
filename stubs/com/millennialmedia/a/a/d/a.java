/* Stand-in for the shrunk JSON library's reader: hands the work to Gson's JsonReader (f peek, j null, k double). */
package com.millennialmedia.a.a.d;

import com.google.gson.stream.JsonReader;
import java.io.IOException;
import java.io.Reader;

public class a {
    private final JsonReader in;

    public a(Reader reader) {
        in = new JsonReader(reader);
    }

    public c f() throws IOException {
        return c.valueOf(in.peek().name());
    }

    public void j() throws IOException {
        in.nextNull();
    }

    public double k() throws IOException {
        return in.nextDouble();
    }
}
