package app.graph.edit;

import java.util.Map;

/** A named label configuration: its role implementations, read from the map by role class. */
class RegisteredConfig {
  final String name;
  final Map base;
  LayoutAdjuster adjuster;
  u uValue;
  IG igValue;
  pV pVValue;
  rV rVValue;

  RegisteredConfig(Map configs, Map base, String name) {
    this.name = name;
    this.base = base;
    if (configs != null) {
      adjuster = (LayoutAdjuster) configs.get(LayoutAdjuster.class);
      uValue = (u) configs.get(u.class);
      igValue = (IG) configs.get(IG.class);
      pVValue = (pV) configs.get(pV.class);
      rVValue = (rV) configs.get(rV.class);
    }
  }
}
