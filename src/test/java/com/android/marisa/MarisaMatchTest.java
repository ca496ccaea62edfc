package com.android.marisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offline caller-ID lookup: MarisaMatch reads a name (or a marker's type) for an exact number. */
@RunWith(RobolectricTestRunner.class)
public class MarisaMatchTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String dictionary(String... records) throws Exception {
        File file = tmp.newFile("numbers.mkv");
        Files.write(file.toPath(), String.join("\n", records).getBytes(StandardCharsets.UTF_8));
        return file.getAbsolutePath();
    }

    @Test
    public void exactNumberGivesNameAndMarkerTypeWins() throws Exception {
        String path = dictionary(
                "12345\t{\"data\":\"{\\\"name\\\":\\\"Bakery\\\"}\"}",
                "555\t{\"data\":\"{\\\"name\\\":\\\"Shop\\\",\\\"marker\\\":\\\"{\\\\\\\"level\\\\\\\":\\\\\\\"1\\\\\\\",\\\\\\\"type\\\\\\\":\\\\\\\"Spam\\\\\\\"}\\\"}\"}");
        MarisaMatch match = new MarisaMatch();

        assertEquals("Bakery", match.predictiveSearchExactlyFromKey(path, "12345"));
        assertEquals("Spam", match.predictiveSearchExactlyFromKey(path, "555"));
        assertEquals("Bakery", match.predictiveSearchExactlyFromPath(tmp.getRoot().getPath(), "12345"));
    }

    @Test
    public void prefixOnlyOrMissingFileGivesNothing() throws Exception {
        String path = dictionary("12345\t{\"data\":\"{\\\"name\\\":\\\"Bakery\\\"}\"}");
        MarisaMatch match = new MarisaMatch();

        assertNull(match.predictiveSearchExactlyFromKey(path, "1234"));
        assertNull(match.predictiveSearchExactlyFromKey(path + ".gone", "12345"));
        assertNull(match.reverseLookupFromId(path, "12a"));
    }
}
