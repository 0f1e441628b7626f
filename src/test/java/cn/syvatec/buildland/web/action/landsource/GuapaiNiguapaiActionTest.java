/*
 * Drives the listing-preparation actions under the prefix A. Opening with a proid creates the
 * parcel for that id; its intent-document forms then save onto the same GyGdxmDk row, an
 * announcement collects parcels and shows their terms in tabs, and forwarding is checked against
 * the uploaded materials. The announcement tests must save the parcel and join it through
 * saveDkList before reading tabs or counts.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyGdxmBwd;
import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.entity.GyGdxmGg;
import cn.syvatec.buildland.service.GyGdxmGgDkRelService;
import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.service.FileService;
import com.gtis.fileCenter.service.NodeService;
import com.gtis.plat.service.SysSjdService;
import com.gtis.plat.service.WorkFlowCoreService;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;
import java.io.File;
import javax.sql.DataSource;
import org.springframework.jdbc.core.JdbcTemplate;

public class GuapaiNiguapaiActionTest extends BuildlandTestCase {

    private static final String A = "/landsource/guapai-niguapai";

    /**
     * Reads the parcel straight from the data access bean, bypassing the actions.
     */
    private GyGdxmDk dk(String id) {
        return bean(BaseDao.class).getById(GyGdxmDk.class, id);
    }

    public void testParcelAndItsIntentDocumentsSaveTheirFields() throws Exception {
        run(A + ".action", "proid", "ng-1");
        // A freshly opened parcel has sflp false.
        assertFalse(dk("ng-1").getSflp());
        post(A + "!saveRecord.action", "gyGdxmDk.dkid", "ng-1", "gyGdxmDk.dkbh", "G-1", "gyGdxmDk.ydArea", "20000");
        post(A + "!saveYsqs.action", "gyGdxmDk.dkid", "ng-1", "gyGdxmDk.nsrrLxr", "联系人");
        post(A + "!saveYsqcns.action", "gyGdxmDk.dkid", "ng-1", "gyGdxmDk.nsrrLxr", "联系人", "gyGdxmDk.nsrrYzbm", "210000");
        post(A + "!saveYsqshd.action", "gyGdxmDk.dkid", "ng-1", "gyGdxmDk.xmtzFhzc", "符合");
        // Each save posts only its own fields, yet all four values survive, so the saves update
        // the row rather than replace it.
        GyGdxmDk saved = dk("ng-1");
        assertEquals("G-1", saved.getDkbh());
        assertEquals("联系人", saved.getNsrrLxr());
        assertEquals("210000", saved.getNsrrYzbm());
        assertEquals("符合", saved.getXmtzFhzc());
        // The stored area 20000 is shown as 2.0 on the intent-letter form.
        assertEquals(2.0, ((GuapaiNiguapaiAction) run(A + "!openYsqs.action", "proid", "ng-1")).getGyGdxmDk().getYdArea(), 1e-9);
        assertTrue(post(A + "!goPagePrint.action", "proid", "ng-1").contains("G-1"));
    }

    public void testMemoAndContactSheet() throws Exception {
        // The memo and the contact sheet are both keyed by the announcement id ng-gg.
        run(A + "!openGpbwd.action", "proid", "ng-gg");
        post(A + "!saveGpbwd.action", "gyGdxmBwd.bwdId", "ng-gg", "gyGdxmBwd.cbOpinion", "拟同意");
        assertEquals("拟同意", bean(BaseDao.class).getById(GyGdxmBwd.class, "ng-gg").getCbOpinion());
        run(A + "!openGpnblxd.action", "proid", "ng-gg");
        post(A + "!saveGpnblxd.action", "gyGdxmGg.ggid", "ng-gg", "gyGdxmGg.lxdBh", "LXD-1");
        assertEquals("LXD-1", bean(BaseDao.class).getById(GyGdxmGg.class, "ng-gg").getLxdBh());
    }

    public void testParcelsOfTheBusinessJoinTheAnnouncementAndLeaveIt() throws Exception {
        for (String[] p : new String[][]{{"ng-a", "工业用地"}, {"ng-b", "经营性用地"}}) {
            run(A + ".action", "proid", p[0]);
            // Registers each parcel's business with a land-use type; the announcement's candidate
            // list keeps 工业用地 and leaves out 经营性用地.
            bean(SysSjdService.class).insertSjdVo(p[0], "admin", p[1], "");
        }
        String rows = ((GuapaiNiguapaiAction) run(A + "!openDkList.action", "proid", "ng-ann")).getSplitParam().getRows().toString();
        assertTrue(rows.contains("ng-a") && !rows.contains("ng-b"));
        // paramString holds the ids of the parcels to join; joining sets the parcel's flag to "1"
        // and takes it off the candidate list.
        assertTrue(post(A + "!saveDkList.action", "proid", "ng-ann", "paramString", "ng-a").contains("保存成功"));
        assertEquals("1", dk("ng-a").getFlag());
        assertFalse(((GuapaiNiguapaiAction) run(A + "!openDkList.action", "proid", "ng-ann")).getSplitParam().getRows().toString().contains("ng-a"));
        run(A + "!openGpcrGg.action", "proid", "ng-ann");
        // dksum counts the joined parcels, one here.
        assertEquals(1, request.getAttribute("dksum"));
        post(A + "!saveGpcrGg.action", "gyGdxmGg.ggid", "ng-ann", "gyGdxmGg.ggBh", "GG-1");
        assertEquals("GG-1", bean(BaseDao.class).getById(GyGdxmGg.class, "ng-ann").getGgBh());
        // Deleting by parcel id removes its link, leaving the announcement with no parcels.
        post(A + "!deleteRecord.action", "ids", "ng-a");
        assertTrue(bean(GyGdxmGgDkRelService.class).findGyGdxmDkListByGgid("ng-ann").isEmpty());
    }

    public void testAnnouncementTabsShowAndSaveParcelTerms() throws Exception {
        run(A + ".action", "proid", "ng-t");
        post(A + "!saveRecord.action", "gyGdxmDk.dkid", "ng-t", "gyGdxmDk.kflyRjlMin", "1.5", "gyGdxmDk.minRjlTag", "≥",
                "gyGdxmDk.ydArea", "10000");
        post(A + "!saveDkList.action", "proid", "ng-tg", "paramString", "ng-t");
        GuapaiNiguapaiAction tab = (GuapaiNiguapaiAction) run(A + "!openGpdkqd.action", "proid", "ng-tg", "busyType", "qd");
        assertEquals("ggDkqdList", result);
        // The tab merges the minimum plot ratio and its sign into display text ending in a line
        // break, and from area 10000 with ratio 1.5 it reports pcMj 15.0.
        assertEquals("1.5 ≥<br/>", tab.getDkList().get(0).getMinRjlTag());
        assertEquals(15.0, tab.getDkList().get(0).getPcMj(), 1e-9);
        // busyType picks the tab: qd gives ggDkqdList and jy gives ggJyfa, and the jy save writes
        // the transfer terms.
        run(A + "!openGgDkInput.action", "proid", "ng-t", "busyType", "jy");
        assertEquals("ggJyfa", result);
        post(A + "!saveGgDkInput.action", "busyType", "jy", "gyGdxmDk.dkid", "ng-t", "gyGdxmDk.zrtj", "转让条件");
        assertEquals("转让条件", dk("ng-t").getZrtj());
    }

    public void testForwardingWaitsForTheUploads() throws Exception {
        // Both rows are written with a merge keyed on the id, so a repeated run updates them
        // instead of clashing; together they declare 申请书 as material number 1 of workflow
        // definition ng-wd.
        new JdbcTemplate(bean(DataSource.class)).update("merge into PF_STUFF_CONFIG (STUFF_ID, WORKFLOW_DEFINITION_ID, STUFF_XH, STUFF_NAME)"
                + " key (STUFF_ID) values ('ng-s', 'ng-wd', 1, '申请书')");
        new JdbcTemplate(bean(DataSource.class)).update("merge into PF_WORKFLOW_DEFINITION (WORKFLOW_DEFINITION_ID, WORKFLOW_NAME)"
                + " key (WORKFLOW_DEFINITION_ID) values ('ng-wd', '拟挂牌')");
        PfWorkFlowInstanceVo vo = new PfWorkFlowInstanceVo();
        vo.setWorkflowIntanceId("ng-f");
        vo.setProId("ng-f");
        vo.setWorkflowDefinitionId("ng-wd");
        // The instance shares its id with its proid, which the check actions receive.
        bean(WorkFlowCoreService.class).createWorkFlowInstance(vo, "1");
        // Before any upload, the check on material 1 reports its folder as empty and the
        // office-memo check reports the memo as missing.
        assertEquals("申请书文件夹为空，请上传文件!", post(A + "!checkFile.action", "proid", "ng-f", "xh", "1").trim());
        assertEquals("未上传人民政府办公室办文单", post(A + "!checkHasFile.action", "proid", "ng-f").trim());
        NodeService nodes = bean(NodeService.class);
        // The upload goes into the project's folder in the WORK_FLOW_STUFF workspace, in the
        // subfolder named after the material, which is where the check looks.
        Node project = nodes.getNode(nodes.getWorkSpace("WORK_FLOW_STUFF", true).getId(), "ng-f", true);
        File tmp = File.createTempFile("ngf", ".txt");
        bean(FileService.class).uploadFile(tmp, nodes.getNode(project.getId(), "申请书", true).getId(), "a.txt", null, true, false);
        // After the upload the check answers an empty text.
        assertEquals("", post(A + "!checkFile.action", "proid", "ng-f", "xh", "1").trim());
        assertTrue(post(A + "!checkIsFile.action", "proid", "ng-f").contains("办文单"));
    }
}
