package resolver;

/**
 * Represents an interface for objects that search for classes.
 *
 */
public interface ClassResolver {

    /**
     * Resolves the class with the given name.
     *
     * @param name the name of the class to resolve
     */
    ResolvedClass resolveClass(String name);

}
