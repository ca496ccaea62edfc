/*
 * Three argument-less callbacks for the start, stop and destroy stages.
 */
package unnamed;

public interface CallStateListener {
  void onStart();
  
  void onStop();
  
  void onDestroy();
}
