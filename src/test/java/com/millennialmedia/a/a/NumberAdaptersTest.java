/*
 * Unit tests for the two Gson number adapters held in doubles and floats, each built around a j
 * instance. Both must read plain numbers and JSON null, write numbers and null, and refuse NaN.
 */
package com.millennialmedia.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.junit.Test;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

public class NumberAdaptersTest
{
  private final TypeAdapter<Number> doubles = new m(new j());
  private final TypeAdapter<Number> floats = new n(new j());

  private static String write(TypeAdapter<Number> adapter, Number value) throws IOException
  {
    StringWriter out = new StringWriter();
    adapter.write(new JsonWriter(out), value);
    return out.toString();
  }

  @Test
  public void numbersAndNullsAreReadAndNullsConsumed() throws IOException
  {
    // A delta of 0 demands an exact match; 2.5 is exactly representable as a double.
    assertEquals(2.5, (Double) doubles.read(new JsonReader(new StringReader("2.5"))), 0);
    // Comparing with Float.valueOf also checks the boxed type, since a Double read of 0.1 would
    // not equal 0.1f.
    assertEquals(Float.valueOf(0.1f), floats.read(new JsonReader(new StringReader("0.1"))));
    for(TypeAdapter<Number> adapter : new TypeAdapter[] {doubles, floats})
    {
      JsonReader reader = new JsonReader(new StringReader("null"));
      assertNull(adapter.read(reader));
      // Peeking END_DOCUMENT shows that read consumed the null token rather than leaving it in the
      // stream.
      assertEquals(JsonToken.END_DOCUMENT, reader.peek());
    }
  }

  @Test
  public void numbersAndNullsAreWrittenAndNaNRefused() throws IOException
  {
    assertEquals("1.5", write(doubles, 1.5));
    assertEquals("0.25", write(floats, 0.25f));
    assertEquals("null", write(doubles, null));
    assertEquals("null", write(floats, null));
    for(TypeAdapter<Number> adapter : new TypeAdapter[] {doubles, floats})
    {
      try
      {
        // Reaching fail means the NaN was written instead of refused.
        write(adapter, Double.NaN);
        fail("NaN written");
      } catch(IllegalArgumentException expected)
      {
      }
    }
  }
}
