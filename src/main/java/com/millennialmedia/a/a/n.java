package com.millennialmedia.a.a;

import com.millennialmedia.a.a.d.a;
import com.millennialmedia.a.a.d.c;
import com.millennialmedia.a.a.d.d;

import java.io.IOException;

/**
 * Float counterpart of m. It reads through the same k() call, then narrows the result.
 */
class n extends ae {

    final j a;

    n(j owner) {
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

    public Float a(a reader) throws IOException {
        if(reader.f() == c.NULL) {
            reader.j();
            return null;
        } else {
            // The cast to float may round the value read, for example when it carries more
            // precision than a float holds.
            return Float.valueOf((float)reader.k());
        }
    }

    public void a(d writer, Number number) throws IOException {
        if(number == null) {
            writer.f();
        } else {
            float value = number.floatValue();
            // The float is used only for this check. writer.a receives the original Number, not
            // the narrowed value.
            j.access$1900(a, value);
            writer.a(number);
        }

    }

}
