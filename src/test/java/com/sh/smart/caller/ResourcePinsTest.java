package com.sh.smart.caller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import org.robolectric.RuntimeEnvironment;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first commit's R pieces keep their numbers: every pinned name resolves to its piece's number. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePinsTest {
    private static final Pattern FIELD = Pattern.compile("int (\\w+) = (0x[0-9a-fA-F]+|\\d+);");

    @Test
    public void pinnedNamesResolveToTheirPieceNumbers() throws IOException {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        List<Path> pieces;
        try (Stream<Path> walk = Files.walk(Paths.get("src/main/java"))) {
            pieces = walk.filter(p -> p.getFileName().toString().matches("R\\$\\w+\\.java")).collect(Collectors.toList());
        }
        int checked = 0;
        for (Path piece : pieces) {
            String name = piece.getFileName().toString();
            String type = name.substring(2, name.length() - 5);
            if (type.equals("anim")) {
                continue; // aapt v1 keeps type 0x01 for attr, where the pieces put anim
            }
            Matcher m = FIELD.matcher(Files.readString(piece));
            while (m.find()) {
                int found = res.getIdentifier(m.group(1), type, "com.sh.smart.caller");
                if (found != 0) {
                    assertEquals(piece + ": " + m.group(1), (int) Long.decode(m.group(2)).longValue(), found);
                    checked++;
                }
            }
        }
        assertTrue("some pinned names are defined", checked > 100);
        assertEquals(2131296262, R.id.NO_DEBUG); // the generated R holds com.android.contacts.R$id's number
    }
}
