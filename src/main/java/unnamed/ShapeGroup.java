/*
 * Immutable model of a named group of child content models with a hidden flag. toContent turns it
 * into a ShapeGroupNode built from the drawable, the layer, this group and the composition, and
 * toString lists the children.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup implements ContentModel {
    public final boolean hidden;

    public final String name;
    public final List<ContentModel> items;

    public ShapeGroup(String name, List<ContentModel> items, boolean hidden) {
        this.name = name;
        // The list is stored as given, so later changes made by the caller show through getItems.
        this.items = items;
        this.hidden = hidden;
    }

    @Override
    public NamedNode toContent(LottieDrawable lottieDrawable, Composition composition, com.airbnb.lottie.model.layer.a layer) {
        return new ShapeGroupNode(lottieDrawable, layer, this, composition);
    }

    public List<ContentModel> getItems() {
        return this.items;
    }

    public String getName() {
        return this.name;
    }

    public boolean isHidden() {
        return this.hidden;
    }

    @Override
    public String toString() {
        return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.items.toArray()) + "}";
    }
}
