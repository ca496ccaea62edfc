package unnamed;

import java.util.AbstractCollection;

import kotlin.SinceKotlin;

@SinceKotlin(version = "1.1")
public abstract class h0<E> extends AbstractCollection<E> implements yf1 {

    /**
     * Final, so subclasses give their element count through a() only.
     */
    @Override
    public final int size() {
        return a();
    }

    public abstract int a();
}
