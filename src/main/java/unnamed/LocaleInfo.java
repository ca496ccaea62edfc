package unnamed;

import android.icu.text.AlphabeticIndex;

import java.util.ArrayList;
import java.util.Locale;

/** The alphabetic index labels of one locale, from ICU, with English's added for Latin names. */
public class LocaleInfo implements LabelProvider {
    private final AlphabeticIndex.ImmutableIndex<String> index;
    private final ArrayList<String> labels = new ArrayList<>();

    public LocaleInfo(Locale locale) {
        index = new AlphabeticIndex<String>(locale).addLabels(Locale.ENGLISH).buildImmutableIndex();
        for (AlphabeticIndex.Bucket<String> bucket : index) {
            if (bucket.getLabelType() == AlphabeticIndex.Bucket.LabelType.NORMAL) {
                labels.add(bucket.getLabel());
            }
        }
    }

    @Override
    public ArrayList<String> getLabels() {
        return labels;
    }

    @Override
    public String getLabel(String name) {
        AlphabeticIndex.Bucket<String> bucket = index.getBucket(index.getBucketIndex(name));
        return bucket.getLabelType() == AlphabeticIndex.Bucket.LabelType.NORMAL ? bucket.getLabel() : "";
    }
}
