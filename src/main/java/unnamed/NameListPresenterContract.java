package unnamed;

import java.util.List;

/** What the SIM board's call statistics screen asks its presenter (NameListPresenter) for. */
public interface NameListPresenterContract {
  /** Loads the calls of rank type item (0 all, else a CallLog type) for a month; reason goes back to the view. */
  void loadContacts(int item, int monthsAgo, int reason);

  /** Looks up the contact of each number, in order. */
  void loadBundles(List<String> numbers);
}
