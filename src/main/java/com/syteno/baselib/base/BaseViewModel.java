/*
 * Hands out ViewModels that are shared across the whole process. All lookups go through one static
 * ViewModelStore, so every caller asking for the same class gets the same instance for as long as
 * the store lives.
 */
package com.syteno.baselib.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import org.jetbrains.annotations.NotNull;

/**
 * Basic ViewModel
 */
public class BaseViewModel extends ViewModel {

  public static final Companion Companion = new Companion();
  /**
   * Static, so the stored ViewModels outlive any single activity or fragment.
   */
  private static final ViewModelStore sharedStore = new ViewModelStore();

  /** The shared instance of clazz; the form the Kotlin callers use. */
  @NotNull
  public static <VM extends BaseViewModel> VM getViewModel(@NotNull Class<VM> clazz) {
    return Companion.getViewModel(clazz);
  }

  public static final class Companion implements ViewModelStoreOwner{
    @NotNull
    public final ViewModelStore getSharedStore() {return sharedStore;}
    @NotNull
    @Override
    public ViewModelStore getViewModelStore() {
      return this.getSharedStore();
    }

    @NotNull
    public final <VM extends BaseViewModel> VM getViewModel(@NotNull Class<VM> clazz) {
      // A new provider on each call still reaches the shared store. provider.get returns the
      // instance already kept for clazz, or creates one with the default factory, which needs a
      // no-argument constructor.
      ViewModelProvider provider = new ViewModelProvider(this);
      return provider.get(clazz);
    }

    private Companion(){}

  }
}
