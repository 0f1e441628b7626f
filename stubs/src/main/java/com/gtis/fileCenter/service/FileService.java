// Stand-in for the host platform's file centre: the bytes of file nodes.
package com.gtis.fileCenter.service;

import java.io.IOException;

import com.gtis.fileCenter.model.Node;

public interface FileService {

    /**
     * Copies file into the folder parentId as a file node of that name and returns the node.
     * With overwrite, a file of the same name in the folder takes the new bytes instead.
     */
    Node uploadFile(java.io.File file, Integer parentId, String name, String description,
                    boolean overwrite, boolean rename) throws IOException;

    /**
     * Writes the bytes of file node id to path.
     */
    void downloadToFile(Integer id, String path) throws IOException;
}
