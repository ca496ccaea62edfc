/*
 * Serializes the given list of id changes to JSON with Gson, sends it to the URL from
 * ConfigProvider and returns the request's ResultFuture.
 */
package unnamed;

import com.google.gson.Gson;
import com.transsion.sdk.oneid.data.IdChangeInfo;

import java.util.ArrayList;

/** Sends the collected id changes as JSON. */
public class IdChangeUploader {

  public final ArrayList<IdChangeInfo> changes;

  public IdChangeUploader(ArrayList<IdChangeInfo> changes) {
    this.changes = changes;
  }

  public ResultFuture<String> uploadChanges() {
      String url = ConfigProvider.getInstance().getUrl();
    return RequestSender.send(url, new Gson().toJson(changes), 0);
  }
}
