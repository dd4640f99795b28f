package com.millennialmedia.a.a;

import com.millennialmedia.a.a.d.a;
import com.millennialmedia.a.a.d.c;
import com.millennialmedia.a.a.d.d;

import java.io.IOException;

/**
 * Reads and writes Double values. A JSON-style null maps to a Java null in both directions.
 */
class m extends ae {

    final j a;

    m(j owner) {
        a = owner;
    }

    @Override
    public void a(d writer, Object value) throws IOException {
        a(writer, (Number) value);
    }

    @Override
    public Object b(a reader) throws IOException {
        return a(reader);
    }

    public Double a(a reader) throws IOException {
        // A null token is consumed with j() before returning, so the reader moves past it.
        if(reader.f() == c.NULL) {
            reader.j();
            return null;
        } else {
            return Double.valueOf(reader.k());
        }
    }

    public void a(d writer, Number number) throws IOException {
        if(number == null) {
            writer.f();
        } else {
            double value = number.doubleValue();
            // The double is used only for this check. writer.a receives the original Number
            // unchanged.
            j.access$1900(a, value);
            writer.a(number);
        }

    }

}
