package unnamed;

/** Posted on the EventBus after BlockedNumberUtils adds a number to, or removes one from, the block list. */
public class BlockListChangedEvent {
}
