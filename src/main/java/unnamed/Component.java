package unnamed;

/**
 * Something the app registers in ServiceLocator. getType is the key it is found under, usually
 * the interface callers ask for.
 */
public interface Component {

    Class<? extends Component> getType();
}
