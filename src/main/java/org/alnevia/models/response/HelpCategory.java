/*
 * Forms a tree of categories. Each node has an int id, a title string that starts empty, a boolean
 * name flag that starts false, and a list of child HelpCategory nodes.
 */
package org.alnevia.models.response;

public final class HelpCategory {
private int id;
@org.jetbrains.annotations.NotNull()
private java.lang.String title = "";
private boolean name;
/**
 * Children have the same type as their parent, so the tree can be of any depth. A leaf holds an
 * empty list rather than null. Nothing here stops a node from appearing in its own subtree, so a
 * recursive walk depends on the data having no cycles.
 */
@org.jetbrains.annotations.NotNull()
private java.util.ArrayList<org.alnevia.models.response.HelpCategory> children = new java.util.ArrayList<>();

public HelpCategory() {
        super();
    }

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getTitle() {
        return title;
    }

    public final void setTitle(@org.jetbrains.annotations.NotNull()
    java.lang.String title) {
        this.title = title;
    }

    public final boolean getName() {
        return name;
    }

    public final void setName(boolean name) {
        this.name = name;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.util.ArrayList<org.alnevia.models.response.HelpCategory> getChildren() {
        return children;
    }

    public final void setChildren(@org.jetbrains.annotations.NotNull()
    java.util.ArrayList<org.alnevia.models.response.HelpCategory> children) {
        this.children = children;
    }
}
