/*
 * A mutable holder for a voice entry's name, description, image resource id and audio resource
 * name, with a readable toString. The description has a setter but no getter, so it can be read
 * only through the public field or through toString.
 */
package unnamed;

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

    public void setAudioResourceName(String audioResourceName) {
        this.audioResourceName = audioResourceName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Null fields print as null; name and description are quoted, while the image id and the
        // audio resource name are not, giving for example VoiceItem{name='a', description='null',
        // imageResource=0, audioResourceName=null}.
        return "VoiceItem{name='" + this.name + "', description='" + this.description + "', imageResource=" + this.imageResource + ", audioResourceName=" + this.audioResourceName + '}';
    }
}
