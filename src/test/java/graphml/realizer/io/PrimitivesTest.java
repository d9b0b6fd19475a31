/*
 * Writes each primitive value with the writers GraphMLSerializer registers and reads it back with
 * the registered readers. Both the value and its wrapper type must survive. Hand-written elements
 * then show how the readers treat bad input. Uppercase TRUE reads as false. Fractional Int32 text,
 * out-of-range SByte text, String content holding an element, and Char text longer than one
 * character each throw ReadException.
 */
package graphml.realizer.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import graphml.realizer.input.ReadRegistry;
import graphml.realizer.output.WriteRegistry;
import app.graph.edit.ViewGraph;
import graphml.realizer.input.ReadContext;
import graphml.realizer.input.ReadException;
import graphml.realizer.output.WriteContext;
import graphml.realizer.output.XmlWriter;

import java.io.StringWriter;

import javax.xml.stream.XMLOutputFactory;

import org.junit.jupiter.api.Test;

/** Primitive values in the primitives namespace, as GraphMLSerializer registers them. */
class PrimitivesTest {
  static final String NS = "xmlns='http://www.yworks.com/xml/yfiles-common/markup/primitives/2.0'";

  @Test
  void primitivesRoundTrip() throws Exception {
    GraphMLSerializer s = new GraphMLSerializer();
    ViewGraph g = new ViewGraph();
    WriteRegistry out = new WriteRegistry();
    s.registerValueWriters(g, out);
    ReadRegistry in = new ReadRegistry();
    s.registerValueReaders(g, in);
    ReadContext rc = new ReadContext(g, in.handlers(), in);
    Object[] values = {Boolean.TRUE, Double.valueOf(2.5), Integer.valueOf(-7), Byte.valueOf((byte) 3), "a <b>",
        "", Long.valueOf(1L << 40), Short.valueOf((short) -2), Float.valueOf(1.5f), Character.valueOf('<')};
    for (Object v : values) {
      StringWriter text = new StringWriter();
      // A new writer per value leaves each value as the only element in its output, so parse sees
      // one root.
      XmlWriter w = new XmlWriter(XMLOutputFactory.newInstance().createXMLStreamWriter(text));
      new WriteContext(g, w, out.writers(), out).write(v);
      assertEquals(v, rc.read(RealizerFallbackTest.parse(text.toString())));
    }
    assertEquals(Boolean.FALSE, rc.read(RealizerFallbackTest.parse("<Boolean " + NS + ">TRUE</Boolean>")));
    assertThrows(ReadException.class, () -> rc.read(RealizerFallbackTest.parse("<Int32 " + NS + ">1.5</Int32>")));
    // 128 is outside the signed byte range −128 to 127, so it is rejected.
    assertThrows(ReadException.class, () -> rc.read(RealizerFallbackTest.parse("<SByte " + NS + ">128</SByte>")));
    assertThrows(ReadException.class, () -> rc.read(RealizerFallbackTest.parse("<String " + NS + "><a/></String>")));
    assertThrows(ReadException.class, () -> rc.read(RealizerFallbackTest.parse("<Char " + NS + ">ab</Char>")));
  }
}
