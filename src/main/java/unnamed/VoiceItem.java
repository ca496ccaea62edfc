package unnamed;

/**
 * Plain mutable holder with no validation, so any field may be null. description has a setter but
 * no getter; it is read only through toString.
 */
public class VoiceItem {
    public String audioResourceName;
    public String description;
    public int imageResource;
    public String name;

    public String getAudioResourceName() {
        return this.audioResourceName;
    }

    public int getImageResource() {
        return this.imageResource;
    }

    public String getName() {
        return this.name;
    }

    public void setAudioResourceName(String str) {
        this.audioResourceName = str;
    }

    public void setDescription(String str) {
        this.description = str;
    }

    public void setImageResource(int i) {
        this.imageResource = i;
    }

    public void setName(String str) {
        this.name = str;
    }

    @Override
    public String toString() {
        // Null fields print as "null". name and description are quoted, while audioResourceName is
        // not.
        return "VoiceItem{name='" + this.name + "', description='" + this.description + "', imageResource=" + this.imageResource + ", audioResourceName=" + this.audioResourceName + '}';
    }
}
