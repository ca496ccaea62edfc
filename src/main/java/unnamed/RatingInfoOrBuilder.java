/*
 * Read access to a repeated list of Rating entries: one by index, the count, or the whole list.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface RatingInfoOrBuilder extends MessageLiteOrBuilder {
    Rating getRating(int index);

    int getRatingCount();

    List<Rating> getRatingList();
}
