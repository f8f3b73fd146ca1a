/*
 * Holds one selectable entry. The position and label are fixed at construction, and the selected
 * flag starts false and changes only through setSelected.
 */
package app.state;

public class SelectionItem {
    private final Integer position;
    private final String label;
    private boolean selected = false;

    public SelectionItem(Integer position, String label) {
        this.position = position;
        this.label = label;
    }

    public Integer getPosition() {
        return position;
    }

    public String getLabel() {
        return label;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
