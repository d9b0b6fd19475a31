package graphml;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Encodes names so that they hold only URL-safe characters, and decodes them. */
public final class NameUtil {
  private NameUtil() {
  }

  public static String encode(String name) {
    return URLEncoder.encode(name, StandardCharsets.UTF_8);
  }

  public static String decode(String name) {
    return URLDecoder.decode(name, StandardCharsets.UTF_8);
  }
}
