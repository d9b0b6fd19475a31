package graphml.realizer.io;

import java.awt.Image;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;

import o.V.n.read.ElementContext;
import o.V.n.read.ElementHandler;
import o.V.n.read.ReadException;

/** Reads an Image from an element whose text is a Base64 PNG, as ImageSerializer writes it. */
final class op implements ElementHandler {
  public void read(ElementContext ec) throws ReadException {
    if (ec.type() != Image.class) {
      return;
    }
    try {
      ec.setValue(ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(ec.node().getTextContent()))));
    } catch (IOException | IllegalArgumentException e) {
      throw new ReadException("Invalid image content", e);
    }
  }
}
