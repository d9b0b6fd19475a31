/*
 * Loads two icons through IconManager when the class initializes, and keeps an MQ array behind
 * plain static accessors. Each icon constant goes through loadIcon, which checks both the path and
 * the returned icon for null and passes either failure to throwForNull to build the message.
 */
package icons;

import com.intellij.ui.IconManager;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public final class PlatformDebuggerParallelStacksIcons {
  /**
   * The last two arguments go to loadRasterizedIcon unchanged. An exception thrown here happens
   * during static initialization, so the first use of the class fails with
   * ExceptionInInitializerError.
   */
  @NotNull public static final Icon FitSelected = loadIcon("icons/parallelStacks/fitSelected.svg", 869507515,2);
  @NotNull public static final Icon ParallelStacks = loadIcon("icons/parallelStacks/parallelStacks.svg",1077448020,2);

  /**
   * Starts as three null slots. setMqs stores the caller's array itself rather than a copy, and
   * getMqs returns that same array.
   */
  private static MicroservicesIcons.MQ[] mqs = new MicroservicesIcons.MQ[3];

  /** Loads a rasterized icon through this class's class loader. */
  @NotNull
  private static Icon loadIcon(@NotNull String path, int cacheKey, int flags) {
    try {
      if (path == null)
        throwForNull(0);
      Icon icon = IconManager.getInstance().loadRasterizedIcon(path, PlatformDebuggerParallelStacksIcons.class.getClassLoader(), cacheKey, flags);
      if (icon == null)
        throwForNull(1);
      return icon;
    } catch (IllegalArgumentException illegalArgumentException) {
      // Only the IllegalArgumentException from a null path is caught here, and it is rethrown
      // unchanged. The IllegalStateException for a null icon passes straight out.
      throw passThrough(illegalArgumentException);
    }
  }

  /**
   * Throws for a null argument (kind 0) or a null return value (kind 1).
   */
  private static void throwForNull(int kind) {
    String format;
    switch (kind) {
      default: {
        format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        break;
      }
      case 1: {
        format = "@NotNull method %s.%s must not return null";
      }
    }
    // Any kind other than 1 takes the default branches, so kind 0 fills three slots: 'path', the
    // class name and 'load'. Kind 1 fills two slots: the class name and 'load'.
    Object[] args = new Object[kind != 1 ? 3 : 2];
    switch (kind) {
      default: {
        args[0] = "path";
        break;
      }
      case 1: {
        args[0] = "icons/PlatformDebuggerParallelStacksIcons";
      }
    }
    switch (kind) {
      default: {
        args[1] = "icons/PlatformDebuggerParallelStacksIcons";
        break;
      }
      case 1: {
        args[1] = "load";
      }
    }
    switch (kind) {
      default: {
        args[2] = "load";
        break;
      }
      case 1: {
      }
    }
    String message = String.format(format, args);
    switch (kind) {
      default: {
        throw new IllegalArgumentException(message);
      }
      case 1: {
        throw new IllegalStateException(message);
      }
    }
  }

  private static IllegalArgumentException passThrough(IllegalArgumentException illegalArgumentException) {
    return illegalArgumentException;
  }

  public static void setMqs(MicroservicesIcons.MQ[] mqs) {
    PlatformDebuggerParallelStacksIcons.mqs = mqs;
  }

  public static MicroservicesIcons.MQ[] getMqs() {
    return PlatformDebuggerParallelStacksIcons.mqs;
  }
}
