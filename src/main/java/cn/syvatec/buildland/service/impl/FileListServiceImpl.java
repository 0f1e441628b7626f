/*
 * Reads file-list templates from a JSON config file and uses them to create named child nodes
 * under a project's node in the file center. getAllFileList loads the jhlxfile array,
 * getFileListById picks the entry whose id matches, getFileListFilesById takes that entry's files
 * array, and initFileList walks those files. The JSON file is read again on every call; nothing is
 * cached between calls.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.service.FileListService;
import cn.syvatec.buildland.utils.TdjhUtils;

import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.model.Space;
import com.gtis.fileCenter.service.NodeService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class FileListServiceImpl implements FileListService {

    /**
     * Spring resolves this as the egov.conf property followed by the fixed relative path to
     * filelist.json.
     */
    @Value("${egov.conf}/useplan/filelist.json")
    private String location;

    @Resource
    @Qualifier("NodeService")
    private NodeService nodeService;


    @Override
    public List<Map> getAllFileList() throws Exception{
        // Stays null, not an empty list, when the location is blank or the JSON root has no
        // jhlxfile key.
        List<Map> res = null;
        if(StringUtils.isNotBlank(location)){
            Map resourceConfig = (Map) TdjhUtils.readJsonFile(location);
            if(resourceConfig.containsKey("jhlxfile")){
                res = (List<Map>)resourceConfig.get("jhlxfile");
            }
        }
        return res;
    }

    @Override
    public Map getFileListById(String id) throws Exception{
        List<Map> result = getAllFileList();
        if(result == null){
            return null;
        }
        for(Map role : result){
            // Matching uses equals, so the configured id must be the same string, and a null id
            // throws NullPointerException once the list has an entry.
            if(id.equals(role.get("id"))){
                return role;
            }
        }
        return null;
    }

    @Override
    public List<Map> getFileListFilesById(String id) throws Exception{
        List<Map> res = null;
        Map role = getFileListById(id);
        if(role != null){
            res = (List<Map>) role.get("files");
        }
        return res;
    }


    @Override
    public void initFileList(String proid,String type) throws Exception {
        if(StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(type)) {
            // The workspace and the project node are both requested with true as the last
            // argument, and the project node's id becomes the parent for every child node below.
            Space space = nodeService.getWorkSpace("WORK_FLOW_STUFF",true);
            Node prjNode = nodeService.getNode(space.getId(),proid,true);
            Integer rootId = prjNode.getId();
            nodeService.getToken(prjNode);
            List<Map> fileList = getFileListFilesById(type);
            if(fileList != null && fileList.size() >0){
                for (int i=0;i<fileList.size();i++){
                    Map fileMap = fileList.get(i);
                    // Null entries in the list are skipped; each other entry's name and
                    // description are copied onto its child node, which is then saved.
                    if(fileMap != null){
                        Node childNode = nodeService.getNode(rootId, MapUtils.getString(fileMap,"name"),true);
                        if(childNode != null){
                            childNode.setName(MapUtils.getString(fileMap,"name"));
                            childNode.setDescription(MapUtils.getString(fileMap,"description"));
                            nodeService.save(childNode);
                        }
                    }
                }
            }
        }
    }
}
