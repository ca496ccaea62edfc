/*
 * Works as an androidx.startup initializer that returns the SplitController instance. Only when
 * the system property "ro.os_foldable_screen_support" equals "1" does it refresh the fold state
 * and load split rules from R.xml.main_split_config before getInstance. Otherwise the controller
 * comes back with no rules loaded here.
 */
package com.android.dialer.binary.common;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;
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
      FoldUtils.Companion.updateFoldState(context);
      // androidx.window 1.0 (the served version) loads the static rules from the xml in initialize
      SplitController.initialize(context, R.xml.main_split_config);
    }
    splitController = SplitController.getInstance();
    return splitController;
  }

  @NonNull
  @Override
  public List<Class<? extends Initializer<?>>> dependencies() {
    // With no dependencies, startup can run this initializer without first running any other one.
    return Collections.emptyList();
  }
}
