package com.android.contacts.base.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syteno.baselib.utils.ToastUtil;

/**
 * Base of the contacts screens: binds getLayoutId() into viewBinding, then runs initExtras,
 * initView, initViewModel and loadData in that order.
 */
public abstract class BaseActivity<VB extends ViewDataBinding> extends AppCompatActivity {
    public VB viewBinding;
    private ProgressDialog progressDialog;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initViewModel();

    public void loadData() {
    }

    public void initExtras(@Nullable Bundle extras) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = DataBindingUtil.setContentView(this, getLayoutId());
        viewBinding.setLifecycleOwner(this);
        initExtras(getIntent().getExtras());
        initView();
        initViewModel();
        loadData();
    }

    public void showProgress(CharSequence message, boolean cancelable, DialogInterface.OnCancelListener listener) {
        hideProgress();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.setOnCancelListener(listener);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void showToast(int resId) {
        ToastUtil.showToast(resId);
    }

    @Override
    public void onDestroy() {
        hideProgress();
        super.onDestroy();
    }
}
