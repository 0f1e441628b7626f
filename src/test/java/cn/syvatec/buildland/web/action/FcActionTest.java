/*
 * Runs FcAction and checks, through NodeService, which file-centre folder its rootId points to and
 * where that folder sits. A project folder sits under the WORK_FLOW_STUFF workspace. A parcel
 * folder given year, quarter and parcel number sits under a project folder, which sits under a
 * quarter folder. A public folder sits under the public workspace. A registration folder is found
 * from the surveyed parcel's DJH through CS_FILECENTER.
 */
package cn.syvatec.buildland.web.action;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlSurveyBound;

import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.service.NodeService;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The file-centre folder of a project, of a parcel of a year and quarter, the public folder, and the
 * folder of a surveyed parcel's registration files.
 */
public class FcActionTest extends BuildlandTestCase {

    public void testProjectFolder() throws Exception {
        // With several comma-separated proids the folder takes only the first name, fc-p1, while
        // params still carries the whole list.
        FcAction action = (FcAction) run("/fc.action", "proid", "fc-p1,fc-p2");
        assertEquals("success", result);
        NodeService nodes = bean(NodeService.class);
        Node folder = nodes.getNode(action.getRootId());
        assertEquals("fc-p1", folder.getName());
        assertEquals(nodes.getWorkSpace("WORK_FLOW_STUFF", false).getId(), folder.getParentId());
        assertTrue(action.getParams(), action.getParams().contains("\"proid\":\"fc-p1,fc-p2\""));
        assertNotNull(action.getToken());
    }

    public void testYearQuarterPlotAndPublicFolders() throws Exception {
        // Folders nest quarter, then project, then parcel: the root is DK1, its parent fc-p3, and
        // that parent's parent the quarter 2.
        FcAction action = (FcAction) run("/fc.action", "proid", "fc-p3", "nd", "2024", "jd", "2", "dkbh", "DK1");
        NodeService nodes = bean(NodeService.class);
        Node plot = nodes.getNode(action.getRootId());
        Node project = nodes.getNode(plot.getParentId());
        assertEquals("DK1", plot.getName());
        assertEquals("fc-p3", project.getName());
        assertEquals("2", nodes.getNode(project.getParentId()).getName());

        action = (FcAction) run("/fc!openPublicFolder.action", "publicid", "pub-1");
        Node folder = nodes.getNode(action.getRootId());
        assertEquals("pub-1", folder.getName());
        assertEquals(nodes.getWorkSpace("public", false).getId(), folder.getParentId());
    }

    public void testRegistrationFolderOfSurveyedParcel() throws Exception {
        NodeService nodes = bean(NodeService.class);
        // The folder dj-folder-1 is made directly under WORK_FLOW_STUFF, and a file in it is
        // linked to the parcel number through CS_FILECENTER.
        Node djFolder = nodes.getNode(nodes.getWorkSpace("WORK_FLOW_STUFF", true).getId(), "dj-folder-1", true);
        Node file = nodes.createNode(djFolder.getId(), "jzd.txt");
        new JdbcTemplate(bean(DataSource.class)).update("insert into CS_FILECENTER (DJH, FILEID) values (?, ?)",
                "DJH-FC-1", file.getId());
        BlSurveyBound bound = new BlSurveyBound();
        bound.setSbId("fc-sb-1");
        bound.setProId("fc-pro-1");
        bound.setDjh("DJH-FC-1");
        bean(BaseDao.class).save(bound);

        // The expected path is proid, then survey bound, then DJH, then the CS_FILECENTER file,
        // then that file's folder, whose name replaces proid.
        FcAction action = (FcAction) run("/fc!getDjFileCenter.action", "proid", "fc-pro-1");
        assertEquals("dj-folder-1", action.getProid());
        assertEquals(djFolder.getId(), action.getRootId());

        // a project without a survey gets the shared csdj folder
        action = (FcAction) run("/fc!getDjFileCenter.action", "proid", "fc-pro-none");
        assertEquals("csdj", action.getProid());
        assertEquals("csdj", nodes.getNode(action.getRootId()).getName());
    }
}
