/*
 * Exercises the change workflow for transferred projects: saving a change writes derived fields
 * onto the change record and marks the relation as changed, checking the original then reports it
 * as changed, and rolling back undoes both. The listing and export test seeds two changes and
 * checks that the change list, the list of selectable originals and a name-filtered export each
 * see the right rows.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.Tgdxm;
import cn.syvatec.buildland.entity.TgdxmBg;
import cn.syvatec.buildland.entity.TgdxmBgRel;
import java.io.File;
import java.io.FileInputStream;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * A change (bg-1) of the transferred project or-1: the changed copy of the project and the change
 * record share the id bg-1, and a relation row ties them to the original.
 */
public class GdxmBgActionTest extends BuildlandTestCase {

    /**
     * Seeds the original and the changed copy as two Tgdxm rows with the same name and method 22,
     * a change record under the changed id, and a relation row with id bg + "-rel" in state 0.
     */
    private void seed(String orig, String bg, String name) {
        BaseDao dao = bean(BaseDao.class);
        for (String id : new String[]{orig, bg}) {
            Tgdxm t = new Tgdxm();
            t.setGdGuid(id);
            t.setXmMc(name);
            t.setGyFs("22");
            dao.save(t);
        }
        TgdxmBg b = new TgdxmBg();
        b.setBgId(bg);
        b.setXmmc(name);
        dao.save(b);
        TgdxmBgRel r = new TgdxmBgRel();
        r.setRelId(bg + "-rel");
        r.setGdGuid(orig);
        r.setBgId(bg);
        r.setBgzt(0);
        dao.save(r);
    }

    public void testChangeSavedCheckedAndRolledBack() throws Exception {
        seed("or-1", "bg-1", "变更项目");
        run("/landsource/gdxm-bg!saveRecord.action", "proid", "bg-1", "tgdxmBg.bgId", "bg-1", "tgdxmBg.xmmc", "变更项目",
                "tgdxmBg.minRjl", "1.2", "tgdxmBg.minRjlTag", "≤");
        BaseDao dao = bean(BaseDao.class);
        // The plot-ratio bound and its sign are joined into one text, so 1.2 and ≤ give 1.2≤容积率,
        // and the relation state moves from 0 to 1.
        assertEquals("1.2≤容积率", dao.getById(TgdxmBg.class, "bg-1").getRjlBg());
        assertEquals(Integer.valueOf(1), dao.getById(TgdxmBgRel.class, "bg-1-rel").getBgzt());
        assertTrue(post("/landsource/gdxm-bg!checkChanged.action", "proid", "or-1").contains("已经变更过"));
        // backBg puts the relation state back to 0 and clears the derived text.
        assertEquals("操作成功", ((GdxmBgAction) run("/landsource/gdxm-bg!backBg.action", "proid", "bg-1")).getMessage());
        assertEquals(Integer.valueOf(0), dao.getById(TgdxmBgRel.class, "bg-1-rel").getBgzt());
        assertNull(dao.getById(TgdxmBg.class, "bg-1").getRjlBg());
    }

    public void testListsAndExportNarrowedByName() throws Exception {
        seed("or-2", "bg-2", "甲项目");
        seed("or-3", "bg-3", "乙项目");
        assertTrue(((GdxmBgAction) run("/landsource/gdxm-bg.action")).getSplitParam().getRows().toString().contains("bg-2"));
        assertTrue(((GdxmBgAction) run("/landsource/gdxm-bg!openGdxmSelectList.action")).getSplitParam().getRows().toString().contains("or-3"));
        // paramString is a JSON filter; XMMC 乙 matches only 乙项目, so row index 2 holds that project
        // and row index 3 does not exist.
        run("/landsource/gdxm-bg!goExcel.action", "paramString", "{\"XMMC\":\"乙\"}");
        String url = (String) request.getAttribute("FileDownLoadURL");
        Sheet sheet = new HSSFWorkbook(new FileInputStream(new File("src/main/webapp", java.net.URLDecoder.decode(url.substring(url.indexOf("/tmp/")), "UTF-8")))).getSheetAt(0);
        assertEquals("乙项目", sheet.getRow(2).getCell(0).getStringCellValue());
        assertNull(sheet.getRow(3));
    }
}
