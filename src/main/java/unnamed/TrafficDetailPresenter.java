package unnamed;

/** Loads the data traffic screen's entries. */
public interface TrafficDetailPresenter {
  void start();
}
