package unnamed;

import java.util.ArrayList;

/** The index labels of a locale (A, B, C... or its script's) and the label each name falls under. */
public interface LabelProvider {
    ArrayList<String> getLabels();

    /** The label for the name; "" when the name falls under none of the labels. */
    String getLabel(String name);
}
