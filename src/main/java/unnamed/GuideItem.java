package unnamed;

/** One page of the settings feature guide: a Lottie animation with its images and a text. */
public class GuideItem {
    private String animationFile;
    private String imageAssetsFolder;
    private String description;

    public String getAnimationFile() {
        return animationFile;
    }

    public void setAnimationFile(String animationFile) {
        this.animationFile = animationFile;
    }

    public String getImageAssetsFolder() {
        return imageAssetsFolder;
    }

    public void setImageAssetsFolder(String imageAssetsFolder) {
        this.imageAssetsFolder = imageAssetsFolder;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
