package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

/**
 * Reads each app's data use off the main thread (AppDataUsageProvider) and hands it to the
 * traffic screen, with the loading dialog shown meanwhile.
 */
public class TrafficDetailPresenterImpl implements TrafficDetailPresenter {
  public final Context context;
  public final TrafficDetailView view;
  public final UsageSource source = new AppDataUsageProvider();

  public TrafficDetailPresenterImpl(Context context, TrafficDetailView view) {
    this.context = context.getApplicationContext();
    this.view = view;
    view.setPresenter(this);
  }

  @Override
  public void start() {
    view.setLoading(true);
    new LoadUsageTask(this).execute();
  }

  public static class LoadUsageTask extends AsyncTask<Void, Void, List<AppUsageEntry>> {
    public final TrafficDetailPresenterImpl presenter;

    public LoadUsageTask(TrafficDetailPresenterImpl presenter) {
      this.presenter = presenter;
    }

    @Override
    public List<AppUsageEntry> doInBackground(Void... args) {
      return presenter.source.collectUsage(presenter.context);
    }

    @Override
    public void onPostExecute(List<AppUsageEntry> items) {
      presenter.view.showTrafficData(items);
    }
  }
}
