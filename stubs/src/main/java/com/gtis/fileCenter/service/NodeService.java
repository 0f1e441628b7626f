// Stand-in for the host platform's file centre: the tree of work spaces, folders and files.
package com.gtis.fileCenter.service;

import java.util.List;

import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.model.Space;

public interface NodeService {

    /**
     * The work space of that name; when missing, it is created if create is true, else null.
     */
    Space getWorkSpace(String name, boolean create);

    /**
     * The child of parentId with that name; when missing, a folder of that name is created if
     * create is true, else null.
     */
    Node getNode(Integer parentId, String name, boolean create);

    Node getNode(Integer id);

    Node getParentNode(Integer id);

    /**
     * Creates a folder of that name under parentId.
     */
    Node createNode(Integer parentId, String name);

    /**
     * Stores the node's name, view name and description (a node without id is added).
     */
    void save(Node node);

    /**
     * Removes the node with everything under it, and the files' bytes.
     */
    void remove(Integer id);

    List<Node> getChildNodes(Integer parentId);

    /**
     * Every node under parentId, at any depth, each folder followed by its contents.
     */
    List<Node> getAllChildNodes(Integer parentId);

    Integer getAllChildFilesCount(Integer parentId);

    /**
     * The token that gives access to the node, made the first time it is asked for.
     */
    String getToken(Node node);
}
