package unnamed;

import android.view.View;

/**
 * Where a screen's empty page lives: the container view, the ViewStub that inflates the page, and
 * the ids of its day and night animations and of its message text.
 */
public final class EmptyViewHost {
    private final View container;
    private final int viewStubId;
    private final int primaryLottieId;
    private final int secondaryLottieId;
    private final int messageTextId;

    public EmptyViewHost(View container, int viewStubId, int primaryLottieId, int secondaryLottieId,
            int messageTextId) {
        this.container = container;
        this.viewStubId = viewStubId;
        this.primaryLottieId = primaryLottieId;
        this.secondaryLottieId = secondaryLottieId;
        this.messageTextId = messageTextId;
    }

    public View getContainer() { return container; }
    public int getViewStubId() { return viewStubId; }
    public int getPrimaryLottieId() { return primaryLottieId; }
    public int getSecondaryLottieId() { return secondaryLottieId; }
    public int getMessageTextId() { return messageTextId; }
}
