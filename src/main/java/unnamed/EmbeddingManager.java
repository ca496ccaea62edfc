package unnamed;

import androidx.window.embedding.SplitController;

/** Whether activity embedding (the large-screen split) is available on this device. */
public final class EmbeddingManager {
    private static final EmbeddingManager INSTANCE = new EmbeddingManager();

    public static EmbeddingManager getInstance() {
        return INSTANCE;
    }

    public boolean isEmbeddingEnabled() {
        return SplitController.getInstance().isSplitSupported();
    }
}
