/*
 * Exercises the preview actions that edit the supply memo and render Word documents. The memo
 * round-trip saves a `GyGdxmBwd` keyed by the project id and prints it. The dispatch export writes
 * a .doc under the web root, and its URL comes back in JSON. The other actions store documents in
 * the file centre and return a file id; the `document` helper downloads that id to a temp file and
 * reads the text. `bbcr` seeds a record whose land-use code points at a freshly saved `SzdType`,
 * so names can be resolved from codes.
 */
package cn.syvatec.buildland.web.action.preview;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyBbcr;
import cn.syvatec.buildland.entity.GyGdxmBwd;
import cn.syvatec.buildland.entity.SzdType;
import cn.syvatec.buildland.entity.TLandJsydysSpb;
import cn.syvatec.buildland.entity.TlandJsydysBwd;
import cn.syvatec.buildland.entity.TlandJsydysSqb;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.fileCenter.service.FileService;

import java.io.File;
import java.util.Date;

import org.apache.commons.io.FileUtils;

/**
 * The supply memo form, the pre-review dispatch (Word by placeholders) and the Word documents made
 * from templates into the project's file-centre folder.
 */
public class PreviewActionTest extends BuildlandTestCase {

    public void testMemoSavedAndPrinted() throws Exception {
        String proid = UUIDGenerator.generate();
        PreviewBwdAction open = (PreviewBwdAction) run("/preview/preview-bwd.action", "proid", proid);
        // Opening a project with no memo yields a memo object whose id is already the project id,
        // ready to be saved.
        assertEquals(proid, open.getGdxmBwd().getBwdId());
        assertTrue(post("/preview/preview-bwd!saveRecord.action", "gdxmBwd.bwdId", proid, "gdxmBwd.fwNr", "同意供地").contains("保存成功"));
        assertEquals("同意供地", dao().getById(GyGdxmBwd.class, proid).getFwNr());
        assertTrue(post("/preview/preview-bwd!goPagePrint.action", "proid", proid).contains("同意供地"));
        // Saving with no parameters returns an empty body instead of the success message.
        assertEquals("", post("/preview/preview-bwd!saveRecord.action"));
    }

    public void testDispatchNamesLandAndWritesWord() throws Exception {
        TLandJsydysSpb spb = new TLandJsydysSpb();
        spb.setYsId(UUIDGenerator.generate());
        spb.setXmmc("预审项目");
        spb.setBh("通国土预〔2026〕3号");
        spb.setXmNydArea(1.0);
        spb.setXmJsydArea(0.5);
        dao().save(spb);
        PreviewFwViewAction view = (PreviewFwViewAction) run("/preview/preview-fw-view.action", "proid", spb.getYsId());
        // Both an agricultural area and a construction area are set, so the note names both land
        // kinds.
        assertEquals("建设用地和农用地", view.getYsspbVo().getBz());
        // JSON escapes slashes as "\/", so they are restored before the file path is cut out.
        String json = post("/preview/preview-fw-view!exportword.action", "paramString", "{\"ysId\":\"" + spb.getYsId() + "\"}").replace("\\/", "/");
        assertTrue(json, json.contains("导出成功"));
        // The path runs from "/common/word/" through the ".doc" suffix; the +4 includes the
        // extension.
        String url = json.substring(json.indexOf("/common/word/"), json.indexOf(".doc") + 4);
        // The export lands under the web root, so the test reads it there and deletes it
        // afterwards.
        File doc = new File("src/main/webapp" + url);
        try {
            String text = FileUtils.readFileToString(doc, "UTF-8");
            assertTrue(text, text.contains("预审项目") && text.contains("通国土预〔2026〕3号") && text.contains("建设用地和农用地"));
        } finally {
            doc.delete();
        }
    }

    public void testAllocationAndTransferNoticesWritten() throws Exception {
        GyBbcr bbcr = bbcr();
        PreviewPzhbWordAction hb = (PreviewPzhbWordAction) run("/preview/preview-pzhb-word.action", "proid", bbcr.getBbcrId());
        // Word actions end in the "content" result.
        assertEquals("content", result);
        String doc = document(hb.getDocfid());
        assertTrue(doc, doc.contains("用地单位甲") && doc.contains("通国土资地拨【"));
        // A second run for the same record returns the same file id, so the existing document is
        // reused rather than created again.
        assertEquals(hb.getDocfid(), ((PreviewPzhbWordAction) run("/preview/preview-pzhb-word.action", "proid", bbcr.getBbcrId())).getDocfid());

        PreviewPzsrWordAction sr = (PreviewPzsrWordAction) run("/preview/preview-pzsr-word.action", "proid", bbcr.getBbcrId());
        doc = document(sr.getDocfid());
        assertTrue(doc, doc.contains("租赁用途名") && doc.contains("用地单位甲"));
        assertEquals("FALSE", sr.getSaveCtrl());
    }

    public void testPreReviewOpinionAndLeaseDecisionWritten() throws Exception {
        String proid = UUIDGenerator.generate();
        TlandJsydysSqb sqb = new TlandJsydysSqb();
        sqb.setProid(proid);
        sqb.setJsxmmc("预审申请项目");
        sqb.setWlydArea(2.0);
        dao().save(sqb);
        TlandJsydysBwd bwd = new TlandJsydysBwd();
        bwd.setProid(proid);
        bwd.setYspzwh("预审字〔2026〕8号");
        dao().save(bwd);
        PreviewWordAction ys = (PreviewWordAction) run("/preview/preview-word.action", "proid", proid);
        String doc = document(ys.getDocfid());
        // Only the unused-land area is set on the application, and the opinion is expected to name
        // unused land.
        assertTrue(doc, doc.contains("预审申请项目") && doc.contains("预审字〔2026〕8号") && doc.contains("未利用地"));

        GyBbcr bbcr = bbcr();
        PreviewWordAction zl = (PreviewWordAction) run("/preview/preview-word!zlSpjdsWord.action", "proid", bbcr.getBbcrId());
        doc = document(zl.getDocfid());
        // The unit name must be followed by a full-width space, and the yearly rent of 1200 must
        // appear both as 1200.00 and in Chinese capital numerals.
        assertTrue(doc, doc.contains("用地单位甲　") && doc.contains("1200.00") && doc.contains("壹仟贰佰"));
    }

    /**
     * The lease decision resolves the second-level use code through `SzdType` rows of type "ejdl"
     * as well as "tdyt".
     */
    public void testLeaseDecisionNamesTheSecondLevelUse() throws Exception {
        SzdType use = new SzdType();
        use.setDm("EJ-" + UUIDGenerator.generate().substring(0, 8));
        use.setType("ejdl");
        use.setMc("仓储用地");
        dao().save(use);
        GyBbcr bbcr = new GyBbcr();
        bbcr.setBbcrId(UUIDGenerator.generate());
        bbcr.setYdpzEjdl(use.getDm());
        dao().save(bbcr);
        PreviewWordAction zl = (PreviewWordAction) run("/preview/preview-word!zlSpjdsWord.action", "proid", bbcr.getBbcrId());
        String doc = document(zl.getDocfid());
        assertTrue(doc, doc.contains("用途仓储用地"));
    }

    /**
     * Saves a use type under a random eight-character code so repeated calls do not share codes,
     * then a record referring to it by `setYdpzEjdl`, with area 800 and yearly rent 1200.
     */
    private GyBbcr bbcr() {
        SzdType type = new SzdType();
        type.setDm("ZL-" + UUIDGenerator.generate().substring(0, 8));
        type.setType("tdyt");
        type.setMc("租赁用途名");
        dao().save(type);
        GyBbcr bbcr = new GyBbcr();
        bbcr.setBbcrId(UUIDGenerator.generate());
        bbcr.setYddwMc("用地单位甲");
        bbcr.setDkWz("甲镇");
        bbcr.setDkMj(800.0);
        bbcr.setYdpzEjdl(type.getDm());
        bbcr.setYdpzSynxz(new Date());
        bbcr.setYdpzNzj(1200.0);
        dao().save(bbcr);
        return bbcr;
    }

    /**
     * Requires a positive file id, then copies that file-centre entry to a temp file, reads it as
     * UTF-8 and removes the temp file even if reading fails.
     */
    private String document(int docfid) throws Exception {
        assertTrue(docfid > 0);
        File file = File.createTempFile("doc", ".doc");
        try {
            bean(FileService.class).downloadToFile(docfid, file.getPath());
            return FileUtils.readFileToString(file, "UTF-8");
        } finally {
            file.delete();
        }
    }

    private BaseDao dao() {
        return bean(BaseDao.class);
    }
}
