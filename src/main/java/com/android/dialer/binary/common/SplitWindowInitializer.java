package com.android.dialer.binary.common;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;
import androidx.window.embedding.RuleController;
import androidx.window.embedding.SplitController;

import com.sh.smart.caller.R;
import com.torsario.base.utils.FoldUtils;

import java.util.Collections;
import java.util.List;

import unnamed.SystemPropertyUtil;

public class SplitWindowInitializer implements Initializer<SplitController> {
  @NonNull
  @Override
  public SplitController create(@NonNull Context context) {
    SplitController splitController;
    if (SystemPropertyUtil.getString(context, "ro.os_foldable_screen_support").equals("1")) {
      FoldUtils.Companion.init(context);
      RuleController rulerController = RuleController.getInstance(context);
      rulerController.setRules(RuleController.parseRules(context, R.xml.main_split_config));
    }
    splitController = SplitController.getInstance(context);
    return splitController;
  }

  @NonNull
  @Override
  public List<Class<? extends Initializer<?>>> dependencies() {
    return Collections.emptyList();
  }
}
