/* Stand-in for the shrunk JSON library's type adapter base (write a, read b). */
package com.millennialmedia.a.a;

import com.millennialmedia.a.a.d.a;
import com.millennialmedia.a.a.d.d;
import java.io.IOException;

public abstract class ae {
    public abstract void a(d writer, Object value) throws IOException;

    public abstract Object b(a reader) throws IOException;
}
