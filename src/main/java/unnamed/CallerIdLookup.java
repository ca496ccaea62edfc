package unnamed;

/** Looks up who called: the call log adapter asks for each row and is told when answers change. */
public interface CallerIdLookup {
  /** Starts with lookups off (until the contacts permission is granted, see setEnabled). */
  void init();

  /**
   * The best known info for the number: a cached lookup result, else the info the call log
   * cached (callLogInfo). A missing or stale result is looked up in the background; immediate
   * puts it at the head of the queue.
   */
  CallLogContactInfo lookup(String number, String cachedName, CallLogContactInfo callLogInfo, boolean immediate);

  /** Marks every cached result stale. */
  void refresh();

  void setEnabled(boolean enabled);

  /** Drops the lookups still queued. */
  void clear();
}
