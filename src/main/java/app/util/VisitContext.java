package app.util;

/**
 * Context handed to a NodeVisitor.
 */
public interface VisitContext {
}
