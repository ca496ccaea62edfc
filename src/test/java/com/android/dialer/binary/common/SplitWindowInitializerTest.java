package com.android.dialer.binary.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.window.embedding.EmbeddingRule;
import androidx.window.embedding.SplitController;
import androidx.window.embedding.SplitPairFilter;
import androidx.window.embedding.SplitPairRule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class SplitWindowInitializerTest {

  @Test
  public void startupProviderRunsTheInitializerFromTheManifest() {
    // Android creates the manifest's providers at process start; Robolectric does it on request.
    Robolectric.setupContentProvider(InitializationProvider.class,
        "com.sh.smart.caller.androidx-startup");
    Context app = RuntimeEnvironment.getApplication();
    assertTrue(AppInitializer.getInstance(app).isEagerlyInitialized(SplitWindowInitializer.class));
  }

  @Test
  public void splitRulesAreLoadedOnlyOnFoldables() {
    Context app = RuntimeEnvironment.getApplication();
    new SplitWindowInitializer().create(app);
    assertTrue(SplitController.getInstance().getSplitRules().isEmpty());

    ShadowSystemProperties.override("ro.os_foldable_screen_support", "1");
    new SplitWindowInitializer().create(app);

    EmbeddingRule rule = SplitController.getInstance().getSplitRules().iterator().next();
    boolean pairsMainWithPlaceholder = false;
    for (SplitPairFilter filter : ((SplitPairRule) rule).getFilters()) {
      pairsMainWithPlaceholder |=
          filter.getPrimaryActivityName().equals(new ComponentName(app,
              "com.android.dialer.main.impl.MainActivity"))
          && filter.getSecondaryActivityName().getClassName()
              .equals("com.android.dialer.main.impl.MainPlaceHolderActivity");
    }
    assertTrue(pairsMainWithPlaceholder);
    assertEquals(1, SplitController.getInstance().getSplitRules().size());
  }
}
