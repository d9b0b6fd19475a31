/*
 * Exercises two io classes that outside callers build themselves: a name codec's encode/decode
 * round trip, and a registry that keeps type descriptors and serializers apart under the same
 * name.
 */
package graphml.realizer.io.use;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import graphml.realizer.io.NameDecoder;
import graphml.realizer.io.TypeRegistry;
import graphml.realizer.NameCodec;
import o.view.types.TypeDescriptor;
import o.view.types.TypeSerializer;

import org.junit.jupiter.api.Test;

/** graphml.realizer.io parts a caller of another package creates itself. */
class NamesAndTypesTest {
  @Test
  void nameDecoderEncodesUrlSafeAndBack() {
    NameCodec codec = new NameDecoder();
    String encoded = codec.encode("a b&c/ü", null);
    // Space becomes +, & and / are percent-escaped, and ü is escaped as its two UTF-8 bytes;
    // decoding must restore the exact input.
    assertEquals("a+b%26c%2F%C3%BC", encoded);
    assertEquals("a b&c/ü", codec.decode(encoded, null));
  }

  @Test
  void typeRegistryKeepsTypesAndSerializersApartByName() {
    TypeRegistry registry = new TypeRegistry();
    TypeDescriptor first = new TypeDescriptor() {};
    TypeDescriptor second = new TypeDescriptor() {};
    TypeSerializer serializer = new TypeSerializer() {};
    registry.putType("point", first);
    // A second descriptor put under the same name replaces the first, as the assertSame below
    // checks.
    registry.putType("point", second);
    registry.putSerializer("point", serializer);
    assertSame(second, registry.getType("point"));
    assertSame(serializer, registry.getSerializer("point"));
    // Names never registered give null rather than throwing.
    assertNull(registry.getType("size"));
    assertNull(registry.getSerializer("size"));
  }
}
