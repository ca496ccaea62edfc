package unnamed;

public class Counter2 implements CounterListener {
    public int count;

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onChange(CounterChange event) {

    }

    /**
     * Leaves count unchanged; only increment alters it.
     */
    @Override
    public void onReset() {

    }

    /**
     * Increments the count of this counter.
     */
    @Override
    public void increment() {
        // Not atomic, and past Integer.MAX_VALUE it wraps to Integer.MIN_VALUE.
        count++;
    }

    /**
     * Returns the count of this counter.
     */
    public int getCount() {
        return count;
    }
}
