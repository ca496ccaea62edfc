/*
 * Sets up a data-binding layout for each subclass. onCreate inflates the layout from layoutId,
 * stores the binding in mBinding, makes the activity the binding's lifecycle owner and then calls
 * initView.
 */
package com.syteno.baselib.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Basic Activity
 */

public abstract class BaseActivity<Vdb extends ViewDataBinding> extends AppCompatActivity {
  public Vdb mBinding;

  @NotNull
  public final Vdb getMBinding() {return mBinding;}

  public final void setMBinding(@NotNull Vdb binding) {mBinding = binding;}

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Vdb must be the binding class generated for this layout, or the unchecked cast fails where
    // the binding is used.
    ViewDataBinding binding =  DataBindingUtil.setContentView(this, layoutId());
    Vdb returnBinding = (Vdb) binding;
    setMBinding(returnBinding);

    getMBinding().setLifecycleOwner(this);

    // Runs after the binding is stored, so initView can use mBinding.
    initView();
  }

  public abstract void initView();

  public abstract int layoutId();
}
