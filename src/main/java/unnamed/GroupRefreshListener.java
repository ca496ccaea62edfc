package unnamed;

/** Told when the contact groups have been (re)loaded. */
public interface GroupRefreshListener {
    void onRefresh();
}
