// Stand-in for the host platform's file centre: a work space, the named root node under which
// the program keeps its folders (e.g. WORK_FLOW_STUFF).
package com.gtis.fileCenter.model;

public class Space extends Node {

    public Space() {
        setType(TYPE_SPACE);
    }
}
