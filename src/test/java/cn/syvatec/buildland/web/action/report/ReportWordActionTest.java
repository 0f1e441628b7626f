/*
 * Tests that the Word-export actions fill their templates from batch data and store the resulting
 * document in the file centre. document() fetches the stored file by its id so the test can search
 * the text for values taken from the batch. The batch comes from surveyedBatch, with its land
 * areas then overwritten by SQL.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.BuildlandTestCase;

import com.gtis.fileCenter.service.FileService;

import java.io.File;

import javax.sql.DataSource;

import org.apache.commons.io.FileUtils;
import org.springframework.jdbc.core.JdbcTemplate;

import static cn.syvatec.buildland.web.action.report.ReportPlotTableActionTest.surveyedBatch;

/**
 * The Word documents of a batch, written from their templates into the batch's file-centre folder.
 */
public class ReportWordActionTest extends BuildlandTestCase {

    /**
     * Every document action must end with the "content" result. The file is downloaded by the id
     * the action exposes, read as UTF-8, and the temporary copy is deleted even when reading
     * fails.
     */
    private String document(ReportWordAction action) throws Exception {
        assertEquals("content", result);
        File file = File.createTempFile("report", ".doc");
        try {
            bean(FileService.class).downloadToFile(action.getWordExportModel().getDocfid(), file.getPath());
            return FileUtils.readFileToString(file, "UTF-8");
        } finally {
            file.delete();
        }
    }

    public void testImplementationRequestOpinionAndCorrectionNotice() throws Exception {
        surveyedBatch(bean(DataSource.class), "wd-1");
        JdbcTemplate jdbc = new JdbcTemplate(bean(DataSource.class));
        // Fixed areas of 3 in total, 2 collective and 1 state-owned appear word for word in the
        // request text.
        jdbc.update("update BL_LANDAREA set TOTALAREA = 3, COLLECT_AREA = 2, STATE_AREA = 1, LAND_AREA1 = 2 where PRO_ID = 'wd-1'");

        ReportWordAction a = (ReportWordAction) run("/report/report-word.action", "proid", "wd-1");
        assertEquals("success", result);
        assertEquals("批次wd-1", a.getBlProjBuild().getProjName());

        String qs = document((ReportWordAction) run("/report/report-word!openWordSsfaQs.action", "proid", "wd-1"));
        assertTrue(qs, qs.contains("关于批次wd-1实施方案的请示") && qs.contains("3公顷，拟征收集体土地2公顷，拟征收国有土地1公顷"));

        String scyj = document((ReportWordAction) run("/report/report-word!openWordSsfaScyj.action", "proid", "wd-1"));
        // The counts of plots, towns, villages, groups and parcels come from the rows created by
        // surveyedBatch.
        assertTrue(scyj, scyj.contains("该项目共1个地块") && scyj.contains("涉及1个镇、1个村、2个村民小组、2宗土地"));

        // The region name, code, new-land area and fee are passed as request parameters rather
        // than read from the batch.
        ReportWordAction notice = (ReportWordAction) run("/report/report-word!openWordGztktzs.action", "proid", "wd-1",
                "xzqmc", "崇川区", "xzqdm", "320602", "xzq_xzjsydmj", "2", "xzq_tdycsyf", "56000");
        String tzs = document(notice);
        assertTrue(tzs, tzs.contains("崇川区：") && tzs.contains("贵区范围内新增建设用地2公顷") && tzs.contains("56000元"));
        // The file name embeds the region name passed in.
        assertEquals("更正（调库）通知书（崇川区）", notice.getWordExportModel().getFileName());
        // Generating the notice also records one row for the batch and region code.
        assertEquals(1, jdbc.queryForObject("select count(*) from BL_PROJ_TDYCSYF_GZTZS where PROID = 'wd-1' and XZQDM = '320602'", Integer.class).intValue());
    }
}
