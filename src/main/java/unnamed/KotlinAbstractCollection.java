package unnamed;

import java.util.AbstractCollection;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.1")
public abstract class KotlinAbstractCollection<E> extends AbstractCollection<E> implements yf1 {

    /**
     * Final, so subclasses give their element count through getSize() only.
     */
    @Override
    public final int size() {
        return getSize();
    }

    public abstract int getSize();
}
