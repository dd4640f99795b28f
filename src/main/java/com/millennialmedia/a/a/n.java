package com.millennialmedia.a.a;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Float counterpart of m. It reads through the same nextDouble() call, then narrows the result.
 */
class n extends TypeAdapter<Number> {

    final j owner;

    n(j owner) {
        this.owner = owner;
    }

    @Override
    public Float read(JsonReader reader) throws IOException {
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            // The cast to float may round the value read, for example when it carries more
            // precision than a float holds.
            return Float.valueOf((float)reader.nextDouble());
        }
    }

    @Override
    public void write(JsonWriter writer, Number number) throws IOException {
        if(number == null) {
            writer.nullValue();
        } else {
            float value = number.floatValue();
            // The float is used only for this check. writer.value receives the original Number, not
            // the narrowed value.
            j.access$1900(owner, value);
            writer.value(number);
        }

    }

}
