package unnamed;

import android.content.Intent;

/** The tag of a tappable detail row: the data row id and the intent a tap starts. */
public class EntryTag {
    private final int id;
    private final Intent intent;
    /** The tap places a flash call (the row's third action) instead of a normal one. */
    private final boolean flashCall;

    public EntryTag(int id, Intent intent) {
        this(id, intent, false);
    }

    public EntryTag(int id, Intent intent, boolean flashCall) {
        this.id = id;
        this.intent = intent;
        this.flashCall = flashCall;
    }

    public int getId() {
        return id;
    }

    public Intent getIntent() {
        return intent;
    }

    public boolean isFlashCall() {
        return flashCall;
    }
}
