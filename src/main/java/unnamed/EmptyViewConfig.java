package unnamed;

/**
 * What an empty page shows: the day (primary) and night (secondary) Lottie animations with their
 * image folders in the assets, the still image used where animations are off, and the message.
 */
public final class EmptyViewConfig {
    private final String primaryAnimation;
    private final String primaryAssetsFolder;
    private final String secondaryAnimation;
    private final String secondaryAssetsFolder;
    private final int imageRes;
    private String message;

    public EmptyViewConfig(String primaryAnimation, String primaryAssetsFolder, String secondaryAnimation,
            String secondaryAssetsFolder, int imageRes) {
        this.primaryAnimation = primaryAnimation;
        this.primaryAssetsFolder = primaryAssetsFolder;
        this.secondaryAnimation = secondaryAnimation;
        this.secondaryAssetsFolder = secondaryAssetsFolder;
        this.imageRes = imageRes;
    }

    public String getPrimaryAnimation() { return primaryAnimation; }
    public String getPrimaryAssetsFolder() { return primaryAssetsFolder; }
    public String getSecondaryAnimation() { return secondaryAnimation; }
    public String getSecondaryAssetsFolder() { return secondaryAssetsFolder; }
    public int getImageRes() { return imageRes; }
    public String getMessage() { return message; }

    public void setMessage(String message) {
        this.message = message;
    }
}
