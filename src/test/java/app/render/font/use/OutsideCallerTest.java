package app.render.font.use;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.ValueSource;
import app.render.font.IdentityMapper;
import org.junit.jupiter.api.Test;

/** The package's jobs as a caller in another package writes them. */
class OutsideCallerTest {
  @Test
  void identityMapperAnswersEachKeyWithItself() {
    ValueSource identity = new IdentityMapper();
    Object key = new Object();
    assertSame(key, identity.get(key));
    assertNull(identity.get(null));
  }
}
