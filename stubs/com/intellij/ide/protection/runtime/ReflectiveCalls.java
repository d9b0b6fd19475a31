// Stand-in for the protection runtime's numbered reflective calls (com.intellij.ide.protection.runtime.ReflectiveCalls):
// builds argument arrays; the call ids stay hidden, so method() resolves none and throws.
package com.intellij.ide.protection.runtime;

import java.lang.reflect.Method;

public final class ReflectiveCalls {
  public static Object[] ofLong(long value) {
    return new Object[] {value};
  }

  public static Object[] single(Object value) {
    return new Object[] {value};
  }

  public static Object[] pair(Object first, Object second) {
    return new Object[] {first, second};
  }

  /** Always throws: no hidden call id is mapped to a method. */
  public static Method method(long id, long key) {
    throw new UnsupportedOperationException("hidden call " + id + " is not mapped");
  }
}
