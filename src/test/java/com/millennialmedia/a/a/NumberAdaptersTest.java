package com.millennialmedia.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.millennialmedia.a.a.d.a;
import com.millennialmedia.a.a.d.c;
import com.millennialmedia.a.a.d.d;

import org.junit.Test;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

public class NumberAdaptersTest
{
  private final ae doubles = new m(new j());
  private final ae floats = new n(new j());

  private static String write(ae adapter, Number value) throws IOException
  {
    StringWriter out = new StringWriter();
    adapter.a(new d(out), value);
    return out.toString();
  }

  @Test
  public void numbersAndNullsAreReadAndNullsConsumed() throws IOException
  {
    assertEquals(2.5, (Double) doubles.b(new a(new StringReader("2.5"))), 0);
    assertEquals(Float.valueOf(0.1f), floats.b(new a(new StringReader("0.1"))));
    for(ae adapter : new ae[] {doubles, floats})
    {
      a reader = new a(new StringReader("null"));
      assertNull(adapter.b(reader));
      assertEquals(c.END_DOCUMENT, reader.f());
    }
  }

  @Test
  public void numbersAndNullsAreWrittenAndNaNRefused() throws IOException
  {
    assertEquals("1.5", write(doubles, 1.5));
    assertEquals("0.25", write(floats, 0.25f));
    assertEquals("null", write(doubles, null));
    assertEquals("null", write(floats, null));
    for(ae adapter : new ae[] {doubles, floats})
    {
      try
      {
        write(adapter, Double.NaN);
        fail("NaN written");
      } catch(IllegalArgumentException expected)
      {
      }
    }
  }
}
