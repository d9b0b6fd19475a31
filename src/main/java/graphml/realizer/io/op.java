package graphml.realizer.io;

import java.awt.Image;

import o.V.n.read.ElementContext;
import o.V.n.read.ElementHandler;
import o.V.n.read.ReadException;

/** Reads an Image from an element whose text is a Base64 PNG, as ImageSerializer writes it. */
final class op implements ElementHandler {
  public void read(ElementContext ec) throws ReadException {
    if (ec.type() == Image.class) {
      ec.setValue(ChainedStore.readImage(ec.node().getTextContent()));
    }
  }
}
