package app.base;

import java.util.ArrayList;

/** A list of label candidates. */
public class Sample extends ArrayList {
}
