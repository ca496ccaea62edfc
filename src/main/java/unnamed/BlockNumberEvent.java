package unnamed;

/** EventBus event: a number was blocked or unblocked. */
public class BlockNumberEvent {
}
