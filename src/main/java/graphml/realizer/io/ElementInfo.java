/*
 * Holds a name, description, DataWriter and value set once in the constructor and returns them
 * through the ElementMetadata getters. Note that the constructor takes the description before the
 * writer.
 */
package graphml.realizer.io;

import graphml.realizer.output.DataWriter;

public class ElementInfo implements ElementMetadata {
    private String name;
    private DataWriter type;
    private String description;
    private Object value;

    public String getDescription() {
        return description;
    }

    public ElementInfo(String name, String description, DataWriter type, Object value) {
        this.value = value;
        this.name = name;
        this.type = type;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public DataWriter getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }
}
