package graphml.realizer.io;

/** Class caches of the primitive serializers. */
final class ClassRefs {
  static Class booleanClass;
  static Class doubleClass;
  static Class integerClass;
  static Class byteClass;
  static Class stringClass;

  private ClassRefs() {
  }

  static Class loadClass(String name) {
    return EdgeLabelParser.loadClass(name);
  }
}
