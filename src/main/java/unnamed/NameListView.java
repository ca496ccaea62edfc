package unnamed;

import android.os.Bundle;

import java.util.List;

/** The SIM board's call statistics screen, as NameListPresenter hands it its results. */
public interface NameListView {
  void setPresenter(NameListPresenterContract presenter);

  void showCallDetails(List<CallDetails.CallDetail> calls, int reason);

  /** One Bundle per number asked for (contact_name, contact_uri, photo_id, photo_uri); empty when none. */
  void showContactInfo(List<Bundle> contacts);
}
