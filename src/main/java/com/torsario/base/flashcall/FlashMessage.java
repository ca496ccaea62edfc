package com.torsario.base.flashcall;

/**
 * A quick reply offered with a flash call: a preset (text from the resources) or one the user
 * wrote. Stored as JSON under "flash_messages_list"; selectedDelete is the tick of the delete page.
 */
public class FlashMessage {
    private String content;
    private boolean preset;
    private boolean selected;
    private int id;
    private transient boolean selectedDelete;

    public FlashMessage(String content, boolean preset, boolean selected, int id) {
        this.content = content;
        this.preset = preset;
        this.selected = selected;
        this.id = id;
    }

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public boolean isPreset() { return preset; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public int getId() { return id; }
    public boolean isSelectedDelete() { return selectedDelete; }
    public void setSelectedDelete(boolean selectedDelete) { this.selectedDelete = selectedDelete; }
}
