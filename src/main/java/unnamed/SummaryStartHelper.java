package unnamed;

import java.io.File;

/**
 * Readies a call summary before AISummaryManager starts it: the AI speech service records the
 * call into InCallAudioHelper.musicRecordDir + number + "/", and the saved note points at that
 * file, so the summary folder is made first.
 */
public final class SummaryStartHelper {
    private static final SummaryStartHelper INSTANCE = new SummaryStartHelper();

    private SummaryStartHelper() {
    }

    public static SummaryStartHelper getInstance() {
        return INSTANCE;
    }

    /** Makes the summary recordings folder (nothing happens without storage). */
    public void prepare() {
        File dir = new File(InCallAudioHelper.musicRecordDir);
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
    }
}
