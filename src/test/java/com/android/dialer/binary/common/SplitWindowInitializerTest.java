package com.android.dialer.binary.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.window.embedding.ActivityFilter;
import androidx.window.embedding.EmbeddingRule;
import androidx.window.embedding.SplitController;
import androidx.window.embedding.SplitPairFilter;
import androidx.window.embedding.SplitPairRule;
import androidx.window.embedding.SplitPlaceholderRule;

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

    boolean pairsMainWithPlaceholder = false;
    Intent placeholderBesideMain = null;
    for (EmbeddingRule rule : SplitController.getInstance().getSplitRules()) {
      if (rule instanceof SplitPlaceholderRule) {
        for (ActivityFilter filter : ((SplitPlaceholderRule) rule).getFilters()) {
          if (filter.matchesIntent(new Intent().setClassName(app,
              "com.android.dialer.main.impl.MainActivity"))) {
            placeholderBesideMain = ((SplitPlaceholderRule) rule).getPlaceholderIntent();
          }
        }
        continue;
      }
      for (SplitPairFilter filter : ((SplitPairRule) rule).getFilters()) {
        pairsMainWithPlaceholder |=
            filter.getPrimaryActivityName().equals(new ComponentName(app,
                "com.android.dialer.main.impl.MainActivity"))
            && filter.getSecondaryActivityName().getClassName()
                .equals("com.android.dialer.main.impl.MainPlaceHolderActivity");
      }
    }
    assertTrue(pairsMainWithPlaceholder);
    // The system starts the placeholder beside the main screen as soon as the split opens.
    assertEquals("com.android.dialer.main.impl.MainPlaceHolderActivity",
        placeholderBesideMain.getComponent().getClassName());
    assertEquals(2, SplitController.getInstance().getSplitRules().size());
  }
}
