/*
 * Receives a list of results through onResults and a completion signal through onDone.
 */
package app.util;

import java.util.List;

public interface Callback {
    void onResults(List results);
    void onDone();
}
