package app.graph.edit;

// a token whose string form is its name
final class NamedToken {

    // the name of this token
    private final String name;

    NamedToken(final String name) {
        this.name = name;
    }

    public String toString() {
        // Returns the name as given, so a null name yields null.
        return this.name;
    }

}
