/*
 * Writes java.awt.Image values into GraphML as Base64 text of a PNG rendering. The
 * write(WriteRequest) entry point claims only Image values. It marks such a request handled and
 * delegates through the protected write to encode. A null result from encode writes nothing. One
 * shared instance, reached through getInstance, is used.
 */
package graphml.realizer.io;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import app.util.Log;
import graphml.realizer.Base64Text;
import graphml.realizer.output.ConversionException;
import graphml.realizer.output.DataWriter;
import graphml.realizer.output.WriteContext;
import graphml.realizer.output.WriteRequest;
import graphml.realizer.output.XmlWriter;

final class ImageSerializer implements DataWriter {
  private static final ImageSerializer instance = new ImageSerializer();

  private ImageSerializer() {
  }

  public static ImageSerializer getInstance() {
    return instance;
  }
  
  protected void write(Image image,
                       XmlWriter writer,
                       WriteContext context)
      throws ConversionException {
    String encodedImage = encode(image, context);
    if (encodedImage != null) {
      writer.writeText(encodedImage);
    }
  }

  /** The image as Base64 PNG text; null when no encoder was found or encoding failed. */
  static String encode(Image image, WriteContext context) throws ConversionException {
    String encodedImage = null;
    // Takes the first writer ImageIO offers for the png suffix.
    ImageWriter encoder = ImageIO.getImageWritersBySuffix("png").
        next();
    if (encoder != null) {
      // The image is redrawn into an ARGB buffer of its own width and height, so the encoder
      // receives a BufferedImage with an alpha channel.
      BufferedImage bi = new BufferedImage(image.getWidth(null),
          image.getHeight(null),
          BufferedImage.TYPE_INT_ARGB);
      Graphics g = bi.createGraphics();
      g.drawImage(image, 0, 0, null);
      g.dispose();
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      ImageOutputStream ios = null;
      try {
        ios = ImageIO.createImageOutputStream(bos);
        encoder.setOutput(ios);
        encoder.write(bi);
        byte[] bytes = bos.toByteArray();
        encodedImage = Base64Text.encode(bytes);
      } catch (IOException e) {
        // With the unknown-realizer property set, an IOException is logged and yields null, so
        // writing continues without the image text; otherwise it becomes a ConversionException.
        if (LabelXml.getBoolean(context, "y.io.graphml.output.SerializationProperties.IGNORE_UNKNOWN_REALIZERS")) {
          Log.log("Unable to encode image resource: " + e.getMessage());
          encodedImage = null;
        } else {
          throw new ConversionException("Error serializing image content", e);
        }
      } finally {
        // The stream is closed even after a failure; a close error is dropped so it cannot replace
        // the result or the exception in flight.
        try {
          if (ios != null) {
            ios.close();
          }
        } catch (IOException ignored) {
        }
      }
    }
    return encodedImage;
  }

  public void write(WriteRequest request)
   throws ConversionException {
    Object value = request.value();
    if (value instanceof Image) {
      write((Image)value, request.writer(), request.context());
      request.setHandled(true);
    }
  }

}
