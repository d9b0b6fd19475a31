package graphml.realizer.input;

import java.util.HashMap;

/**
 * Properties for the creation of one node, set by node listeners and looked up as CreationProperties.class.
 */
public class CreationProperties extends HashMap<String, Object> {
  /** True when key is set to Boolean.TRUE. */
  public boolean isTrue(String key) {
    return Boolean.TRUE.equals(get(key));
  }
}
