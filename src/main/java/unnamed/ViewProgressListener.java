/*
 * Callback for a view item's continuous position changes and its discrete index changes.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewProgressListener {

  void onProgressChanged(@NonNull View itemView, float position);

  void onIndexChanged(@NonNull View itemView, int index);

}
