package unnamed;


/** Scoped root object served by CallComponent.getRootComponent(). */
public final class RootComponent {
}
