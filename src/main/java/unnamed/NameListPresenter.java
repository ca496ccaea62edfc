/*
 * Presenter that registers itself with the view and creates a CallDetailLoader as its model. It
 * runs two AsyncTasks: one queries call details for a position and bundle, and the other builds
 * one Bundle per name. Each task does its query in doInBackground and hands the result to the view
 * in onPostExecute.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.google.common.collect.Lists;

import java.lang.ref.WeakReference;
import java.util.List;

public class NameListPresenter implements NameListPresenterContract {

  public Context context;
  public NameListView view;
  public DataProvider model;

  public NameListPresenter(Context context, NameListView view) {
    this.context = context;
    this.view = view;
    view.setPresenter(this);
    model = new CallDetailLoader();
  }

  @Override
  public void loadContacts(int item, int bundle, int pos) {
    LoadContactsTask loadContactsTask = new LoadContactsTask(
        context, view, model, item, bundle, pos);
    loadContactsTask.execute();
  }

  @Override
  public void loadBundles(List<String> names) {
    LoadBundlesTask task = new LoadBundlesTask(names, context, view, model);
    task.execute();
  }

  public static class LoadContactsTask
      extends AsyncTask<Void, Void, List<CallDetails.CallDetail>> {

    /**
     * Weak references so a pending task does not keep the context, view or model alive; a
     * reference that has cleared leads to an empty result or a skipped update.
     */
    public WeakReference<Context> contextRef;
    public WeakReference<NameListView> viewRef;
    public WeakReference<DataProvider> modelRef;
    public WeakReference<Integer> positionRef;

    public int bundle;
    public int pos;
    private final Integer positionValue;

    public LoadContactsTask(Context context, NameListView view, DataProvider model,
        int position, int bundle, int pos) {
      this.contextRef = new WeakReference<>(context);
      this.viewRef = new WeakReference<>(view);
      this.modelRef = new WeakReference<>(model);
      // The strong positionValue field keeps the boxed Integer reachable, so positionRef still
      // returns it in doInBackground.
      this.positionValue = position;
      this.positionRef = new WeakReference<>(positionValue);
      this.bundle = bundle;
      this.pos = pos;
    }

    @Override
    public List<CallDetails.CallDetail> doInBackground(Void... args) {
      DataProvider model = modelRef.get();
      Context context = contextRef.get();
      int position = positionRef.get();
      // With the model or context gone, an empty list is returned and the view shows no details.
      if (model == null || context == null) {
        return Lists.newArrayList();
      }
      return model.queryItems(context, position, bundle);
    }

    @Override
    public void onPostExecute(List<CallDetails.CallDetail> result) {
      NameListView view = viewRef.get();
      if (view == null) {
        return;
      }
      // The view always gets a non-null list; a null or empty result becomes a new empty list.
      if (result != null && !result.isEmpty()) {
        view.showCallDetails(result, pos);
      } else {
        view.showCallDetails(Lists.newArrayList(), pos);
      }
    }
  }

  public static class LoadBundlesTask extends AsyncTask<Void, Void, List<Bundle>> {

    public List<String> names;
    public WeakReference<Context> contextRef;
    public DataProvider model;
    public NameListView view;

    public LoadBundlesTask(List<String> names, Context context, NameListView view,
        DataProvider model) {
      this.names = names;
      // Only the context is weakly held here; the view and model stay strongly referenced until
      // the task ends.
      this.contextRef = new WeakReference<>(context);
      this.model = model;
      this.view = view;
    }

    @Override
    public List<Bundle> doInBackground(Void... args) {
      List<Bundle> bundles = Lists.newArrayList();
      Context context = contextRef.get();
      // One bundle per name in the same order. If the context has already been collected, null is
      // passed on to the model.
      for (String name : names) {
        bundles.add(model.getBundle(name, context));
      }
      return bundles;
    }

    @Override
    public void onPostExecute(List<Bundle> bundles) {
      view.showContactInfo(bundles);
    }
  }
}
