package unnamed;

/**
 * Represent something which can be dispatched.
 */
public interface Dispatchable {
	/**
	 * Base class for interface Callbacks of {@link Dispatchable}.
	 *
	 * @param <T> type of particular {@link Dispatchable}.
	 */
	public interface Callback<T extends Dispatchable> {
		/**
		 * Called when dispatched.
		 *
		 * @param dispatchable object of this dispatch operation.
		 */
		void onDispatched(T dispatchable);
	}
}
