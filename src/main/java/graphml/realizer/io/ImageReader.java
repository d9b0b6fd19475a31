package graphml.realizer.io;

import java.awt.Image;

import graphml.realizer.input.ElementContext;
import graphml.realizer.input.ElementHandler;
import graphml.realizer.input.ReadException;

/** Reads an Image from an element whose text is a Base64 PNG, as ImageSerializer writes it. */
final class ImageReader implements ElementHandler {
  public void read(ElementContext ec) throws ReadException {
    if (ec.type() == Image.class) {
      ec.setValue(LabelXml.readImage(ec.node().getTextContent()));
    }
  }
}
