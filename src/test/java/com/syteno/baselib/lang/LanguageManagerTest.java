package com.syteno.baselib.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.syteno.baselib.base.BaseApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.sh.smart.caller.QueryOnlyProvider;

/** The language list: the AI core app's downloaded languages filter the cached voice config. */
@RunWith(RobolectricTestRunner.class)
public class LanguageManagerTest {

    /** Stands for the AI core app's model provider: one row per downloaded language. */
    public static class ModelProvider extends QueryOnlyProvider {
        static String[] languages = {};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"language"});
            for (String language : languages) {
                cursor.addRow(new Object[] {language});
            }
            return cursor;
        }
    }

    private static List<String> languages(LangConfig config) {
        List<String> list = new ArrayList<>();
        for (LangInfo info : config.getTts()) {
            list.add(info.getLanguage());
        }
        return list;
    }

    @Test
    public void downloadedLanguages_filterCachedConfig_unknownFallsBackToEnglish() {
        Context context = ApplicationProvider.getApplicationContext();
        BaseApp.Companion.setInstance(ApplicationProvider.getApplicationContext());
        Robolectric.setupContentProvider(ModelProvider.class, "com.transsion.aicore.main.provider.MmProvider");
        LanguageManager manager = LanguageManager.Companion.getInstance();
        int[] searches = {0};

        ModelProvider.languages = new String[] {"en", "fr"};
        manager.searchDownloadedLanguage(context, () -> searches[0]++);
        manager.searchDownloadedLanguage(context, () -> searches[0]++);
        assertEquals("a search is asked for only when the downloaded set changes", 1, searches[0]);

        String all = "{\"tts\":[{\"language\":\"en\",\"tts_tip\":\"hi\"},{\"language\":\"fr\"},{\"language\":\"ar\"}]}";
        manager.saveLanguageCache(all);
        assertEquals(List.of("en", "fr"), languages(manager.getLangConfig()));
        assertEquals(all, manager.getLangConfigAll());
        assertEquals("fr", manager.getLanguageConfig("fr").getLanguage());
        assertEquals("hi", manager.getLanguageConfig("ar").getTts_tip());

        manager.saveLanguageCache("not json");
        assertFalse(languages(manager.getLangConfig()).isEmpty());
        assertTrue(manager.getDownloadedLanguage().contains("fr"));

        // Without an "en" entry, an unknown language finds nothing.
        manager.saveLanguageCache("{\"tts\":[{\"language\":\"fr\"}]}");
        assertEquals("", manager.getLanguageConfig("ar").getLanguage());
    }
}
