// Stand-in for the host platform's file centre: a file node; its bytes are kept in the folder
// set by the setting fileCenter.path.
package com.gtis.fileCenter.model.impl;

import com.gtis.fileCenter.model.Node;

public class File extends Node {

    public File() {
        setType(TYPE_FILE);
    }

    /**
     * The part of the name after the last dot, or "" when there is none.
     */
    public String getExtension() {
        String name = getName();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
