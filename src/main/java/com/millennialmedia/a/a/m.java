package com.millennialmedia.a.a;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads and writes Double values. A JSON-style null maps to a Java null in both directions.
 */
class m extends TypeAdapter<Number> {

    final j owner;

    m(j owner) {
        this.owner = owner;
    }

    @Override
    public Double read(JsonReader reader) throws IOException {
        // A null token is consumed with nextNull() before returning, so the reader moves past it.
        if(reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        } else {
            return Double.valueOf(reader.nextDouble());
        }
    }

    @Override
    public void write(JsonWriter writer, Number number) throws IOException {
        if(number == null) {
            writer.nullValue();
        } else {
            double value = number.doubleValue();
            // The double is used only for this check. writer.value receives the original Number
            // unchanged.
            j.access$1900(owner, value);
            writer.value(number);
        }

    }

}
