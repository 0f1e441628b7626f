package cn.syvatec.buildland.service;

import java.util.List;
import java.util.Map;

/**
 * Material lists read from useplan/filelist.json and the file-centre folders made from them.
 */
public interface FileListService {
    List<Map> getAllFileList() throws Exception;

    Map getFileListById(String id) throws Exception;

    List<Map> getFileListFilesById(String id) throws Exception;

    /**
     * Takes a project id and a type, not the list id the three getters above take.
     */
    void initFileList(String proid, String type) throws Exception;
}
