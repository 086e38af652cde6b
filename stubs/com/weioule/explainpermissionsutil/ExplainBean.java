/* Stand-in for ExplainPermissionsUtil (weioule, not served on Maven Central): permissions with the title and text
 * that explain to the user why they are asked for. */
package com.weioule.explainpermissionsutil;

public class ExplainBean {
    private final String title;
    private final String content;
    private final String[] permissions;

    public ExplainBean(String title, String content, String... permissions) {
        this.title = title;
        this.content = content;
        this.permissions = permissions;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String[] getPermissions() {
        return permissions;
    }
}
