/*
 * Fragment base that inflates a data-binding layout and reports lazy visibility.
 * onActivityCreated, onHiddenChanged, onPause and onResume all feed setLazyVisible, which tracks
 * isLoaded. When the fragment is shown it fires onVisibilityChanged and, the first time only,
 * onFirstVisible; when hidden it fires onInvisible. Subclasses supply getLayoutId and override the
 * empty hooks as needed.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class LazyBindingFragment<B extends ViewDataBinding> extends Fragment {
   public B binding;
   public boolean firstLoad = true;
   public boolean isLoaded = false;

   // Dispatches visibility changes once per transition; the first visible call also triggers onFirstVisible.
   public final void setLazyVisible(boolean visible) {
      // Calls that repeat the current state do nothing, so several lifecycle callbacks can report
      // the same state without firing the hooks twice.
      if (this.isLoaded != visible) {
         this.isLoaded = visible;
         if (visible) {
            if (this.firstLoad) {
               this.firstLoad = false;
               // onVisibilityChanged receives true only on the first show, and it runs before
               // onFirstVisible.
               this.onVisibilityChanged(true);
               this.onFirstVisible();
            } else {
               this.onVisibilityChanged(false);
            }
         } else {
            this.onInvisible();
         }
      }

   }

   public abstract int getLayoutId();

   public boolean isViewAttached() {
      boolean attached;
      // True only when the fragment has a host and a context and is added.
      if (this.getHost() != null && this.getContext() != null && this.isAdded()) {
         attached = true;
      } else {
         attached = false;
      }

      return attached;
   }

   @Override
   public void onActivityCreated(@Nullable Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // The first show happens here or in onHiddenChanged, and only when the fragment is not
      // hidden and its user-visible hint is set.
      if (!this.isHidden() && this.getUserVisibleHint()) {
         this.setLazyVisible(true);
      }

   }

   @Override
   @Nullable
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      // Inflated without a parent, so the fragment framework attaches the returned root; initView
      // runs after binding is assigned and may use it.
      this.binding = DataBindingUtil.inflate(inflater, this.getLayoutId(), (ViewGroup)null, false);
      this.initView();
      return this.binding.getRoot();
   }

   @Override
   public void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      this.setLazyVisible(!hidden);
   }

   public void onInvisible() {
   }

   @Override
   public void onPause() {
      super.onPause();
      // Reports hiding only if currently shown and the user-visible hint is set.
      if (this.isLoaded && this.getUserVisibleHint()) {
         this.setLazyVisible(false);
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      // The firstLoad check keeps onResume from performing the first show.
      if (!this.firstLoad && !this.isHidden() && !this.isLoaded && this.getUserVisibleHint()) {
         this.setLazyVisible(true);
      }

   }

   public void onVisibilityChanged(boolean firstTime) {
   }

   public void initView() {
   }

   public void onFirstVisible() {
   }
}
