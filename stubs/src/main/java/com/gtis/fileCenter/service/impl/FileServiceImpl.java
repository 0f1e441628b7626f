// Stand-in for the host platform's file centre: copies files' bytes in and out of the folder set
// by the setting fileCenter.path; the file nodes are kept by NodeServiceImpl.
package com.gtis.fileCenter.service.impl;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.service.FileService;

@Component("FileService")
public class FileServiceImpl implements FileService {

    @Autowired
    private NodeServiceImpl nodeService;

    /**
     * rename is accepted as the platform's callers pass it (always false) and not used here.
     */
    public Node uploadFile(File file, Integer parentId, String name, String description,
                           boolean overwrite, boolean rename) throws IOException {
        Node node = null;
        if (overwrite) {
            Node existing = nodeService.getNode(parentId, name, false);
            if (existing != null && existing.getType() == Node.TYPE_FILE) {
                node = existing;
            }
        }
        if (node == null) {
            node = nodeService.insert(parentId, name, Node.TYPE_FILE, description);
        } else if (description != null) {
            node.setDescription(description);
            nodeService.save(node);
        }
        File target = nodeService.contentFile(node.getId());
        target.getParentFile().mkdirs();
        Files.copy(file.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return node;
    }

    public void downloadToFile(Integer id, String path) throws IOException {
        File target = new File(path);
        if (target.getAbsoluteFile().getParentFile() != null) {
            target.getAbsoluteFile().getParentFile().mkdirs();
        }
        Files.copy(nodeService.contentFile(id).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
