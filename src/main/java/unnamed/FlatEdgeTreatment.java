/*
 * addEdgePath passes only the length, with 0, to the path object and ignores left and right; edges
 * are reported as unsupported.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.shape.c;

public class FlatEdgeTreatment {
  public void addEdgePath(float length, float left, float right, @NonNull c shapePath) {
    shapePath.m(length, 0.0F);
  }

  public boolean isEdgeSupported() {
    return false;
  }
  
}
