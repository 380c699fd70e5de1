package mk.noureddine.newsengine.model;

/**
 * A language, named as the sources' lang field names it.
 */
public class Lang {

    private final String name;

    public Lang(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by name alone, and a Lang whose name is null equals no Lang.
        return o instanceof Lang && name != null && name.equals(((Lang) o).name);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
