package app.graph.edit;

import java.awt.geom.Rectangle2D;

/** Scratch buffers shared by the painting code (Swing paints on one thread). */
final class SharedBuffers {
  private static final SharedBuffers INSTANCE = new SharedBuffers();
  final Rectangle2D.Double rect = new Rectangle2D.Double();
  final float[] floatBuffer = new float[6];

  static SharedBuffers get() {
    return INSTANCE;
  }

  static SharedBuffers getInstance() {
    return INSTANCE;
  }
}
