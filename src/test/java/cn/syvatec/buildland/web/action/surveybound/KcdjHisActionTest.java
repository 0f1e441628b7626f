/*
 * Tests the historical survey import with a workbook built in memory and written to the fixed path
 * the action reads. Three empty sheets come first so the data sits on the fourth, in rows 5 and 6
 * (zero-based). The folder is removed after the run, and the created rows are then checked through
 * BaseDao.
 */
package cn.syvatec.buildland.web.action.surveybound;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlSurveyBound;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * The historical survey spreadsheet (its fourth sheet, rows from the sixth through the last) becomes
 * one build-land item and one survey bound a row, sharing their project id.
 */
public class KcdjHisActionTest extends BuildlandTestCase {

    public void testEveryRowBecomesItemAndBound() throws Exception {
        HSSFWorkbook wb = new HSSFWorkbook();
        wb.createSheet();
        wb.createSheet();
        wb.createSheet();
        // Only this fourth sheet gets rows; the three before it stay empty.
        HSSFSheet sheet = wb.createSheet();
        row(sheet, 5, "历史项目甲", "批次", "农转用", "征用");
        row(sheet, 6, "历史项目乙", "单独", "", "征用");
        // The import reads this fixed drive path and file name, so the file must be written there
        // before run.
        File dir = new File("c:");
        File file = new File(dir, "nt_history_pcdk.xls");
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        wb.write(out);
        out.close();
        try {
            run("/surveybound/kcdj-his.action");
        } finally {
            // Removes the whole folder even if the action throws, so no spreadsheet is left for
            // later tests.
            FileUtils.deleteDirectory(dir);
        }
        assertEquals("none", result);
        BaseDao dao = bean(BaseDao.class);
        BlBuildlanditem first = (BlBuildlanditem) dao.getByJpql("from BlBuildlanditem t where t.proName = ?0", "历史项目甲").get(0);
        // The approval mode "批次" maps to bpType "1" and "单独" to "0".
        assertEquals("1", first.getBpType());
        // Both the conversion cell "农转用" and the requisition cell "征用" filled give "既征又转"; the
        // second row, with no conversion, gives "只征不转".
        assertEquals("既征又转", first.getLandType());
        // The two area cells, 1.0 and 0.5, add up to 1.5, which is stored as 15000.
        assertEquals(15000.0, first.getTotalarea(), 1e-6);
        assertEquals("320601", first.getRegionCode());
        // The bound is fetched by the item's proId, which shows that both rows share one id.
        BlSurveyBound bound = dao.getById(BlSurveyBound.class, first.getProId());
        assertEquals("测绘单位", bound.getUnitName());
        // The two number cells 61 and 63 each get a trailing dash: "A" and "B" become "A-B-".
        assertEquals("A-B-", bound.getDjh());
        assertEquals("bpdk", bound.getBusiType());
        BlBuildlanditem last = (BlBuildlanditem) dao.getByJpql("from BlBuildlanditem t where t.proName = ?0", "历史项目乙").get(0);
        assertEquals("0", last.getBpType());
        assertEquals("只征不转", last.getLandType());
    }

    /**
     * Writes one data row: region, unit, project name, approval mode, the two areas, the
     * conversion and requisition flags, the surveying unit and two number parts, each in its fixed
     * column.
     */
    private static void row(HSSFSheet sheet, int index, String name, String bpfs, String zy, String zd) {
        Surveys.cells(sheet, index, 3, "南通市区（某区）", 7, "用地单位", 12, name, 28, bpfs, 34, 1.0, 35, 0.5, 40, zy, 41, zd,
                55, "测绘单位", 61, "A", 63, "B");
    }
}
