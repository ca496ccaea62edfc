package unnamed;

import java.util.List;

/** The data traffic screen (TrafficDetailActivity), as its presenter drives it. */
public interface TrafficDetailView {
  void setPresenter(TrafficDetailPresenter presenter);

  void setLoading(boolean loading);

  void showTrafficData(List<AppUsageEntry> items);
}
