// Stand-in for the report engine's local environment: the folder whose reportlets/ sub-folder
// holds the report templates.
package com.fr.dav;

public class LocalEnv {

    private final String path;

    public LocalEnv(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
