/*
 * A process-wide registry that remembers the latest dialpad text and forwards each change to
 * listeners held by weak references. notifyTextChanged stores the text, then calls onTextChanged
 * on every listener still reachable. refresh replays the stored text with a null fragment, and
 * notifyListenersReset calls onReset instead. Listeners whose referent was collected are skipped
 * but stay in the list.
 */
package com.android.dialer.dialpadview;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AppLogger;

public class DialpadTextChangeManager {

  /**
   * Holds the single instance; this nested class is initialized on the first getInstance call, so
   * construction is lazy and guarded by class initialization.
   */
  public static class SingletonHolder {

    public static final DialpadTextChangeManager INSTANCE = new DialpadTextChangeManager();

    public static DialpadTextChangeManager getInstance() {
      return INSTANCE;
    }
  }

  public static DialpadTextChangeManager getInstance() {
    return SingletonHolder.getInstance();
  }

  /**
   * Weak references let registered listeners be garbage collected without calling removeListener;
   * adding the same listener twice yields two entries and two callbacks per notification.
   */
  public ArrayList<WeakReference<TextChangeListener>> listeners = new ArrayList<>();

  public static boolean matchesListener(TextChangeListener listener, WeakReference reference) {
    return reference != null && reference.get() == listener;
  }

  public String text;

  public void addListener(TextChangeListener listener) {
    WeakReference<TextChangeListener> reference = new WeakReference<>(listener);
    listeners.add(reference);
  }

  public String getText() {
    return text;
  }

  public void removeListener(TextChangeListener listener) {
    listeners.removeIf(o -> matchesListener(listener, o));
  }

  public void notifyTextChanged(String text, Fragment fragment) {
    this.text = text;
    AppLogger.e("DialpadTextChangeManager" , "Size = "+ listeners.size());
    Iterator<WeakReference<TextChangeListener>> iterator = listeners.iterator();
    while (iterator.hasNext()) {
      WeakReference<TextChangeListener> typeWeakReference = iterator.next();
      if (typeWeakReference != null && typeWeakReference.get() != null) {
        TextChangeListener listener = typeWeakReference.get();
        listener.onTextChanged(text, fragment);
      }
    }
  }

  /** Hands the current digits to the listeners again (when the call log tab shows again). */
  public void refresh() {
    if (text != null) {
      notifyTextChanged(text, null);
    }
  }

  public void notifyListenersReset() {
    Iterator<WeakReference<TextChangeListener>> iterator = listeners.iterator();
    while (iterator.hasNext()) {
      WeakReference<TextChangeListener> typeWeakReference = iterator.next();
      if (typeWeakReference != null && typeWeakReference.get() != null) {
        TextChangeListener listener = typeWeakReference.get();
        listener.onReset();
      }
    }
  }

  public interface TextChangeListener {
    void onTextChanged(String value, Fragment fragment);
    void onReset();
  }

}
