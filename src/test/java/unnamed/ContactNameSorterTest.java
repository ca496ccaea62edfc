package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactNameSorterTest {

    /** The letter bar's order: unlabelled entries first, then by index label, then ignoring case. */
    @Test
    @Config(qualifiers = "en-rUS")
    public void sortsByIndexLabelThenIgnoringCase() {
        List<String> names = new ArrayList<>(Arrays.asList("bob", "#1", "Anna", "alan", "Zoe"));
        new ContactNameSorter(ApplicationProvider.getApplicationContext()).sort(names);
        assertEquals(Arrays.asList("#1", "alan", "Anna", "bob", "Zoe"), names);
    }
}
