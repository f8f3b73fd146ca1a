package resolver;

/**
 * The options of a {@link ResolverWithOptions}.
 *
 */
public interface ResolverOptions {

    /**
     * Retrieves the resolver's options.
     *
     * @return the options as an integer
     */
    int getValue();
}
