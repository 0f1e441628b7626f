/*
 * Exercises the round trip of a batch through the report package and the refusals around it. The
 * first test makes two plots into batch ex-1 through the batch-making action, exports the batch to
 * a zip and downloads it. It then deletes the batch and imports the zip again. The rebuilt record,
 * its plot links, a plot's area and its workflow instance are then checked. A second import of the
 * same zip must be refused. The second test feeds the import a zip without gt.xml, and calls
 * export and download with no parameters.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.exception.BuildLandException;

import com.opensymphony.xwork2.ActionProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.sql.DataSource;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The province report package: a batch exported as a zip (gt.xml by the export template) and that
 * zip read back by the import (by the configuration template) into a batch of the same plots.
 */
public class ReportExchangeTest extends BuildlandTestCase {

    /**
     * Builds a new JdbcTemplate over the context's DataSource on each call, for setup rows and
     * count queries that go around the DAO.
     */
    private JdbcTemplate jdbc() {
        return new JdbcTemplate(bean(DataSource.class));
    }

    private String importZip(File zip) throws Exception {
        // The zip is handed to the action through its setter instead of a multipart post, so the
        // action has to be taken from the proxy before it executes.
        ActionProxy proxy = proxy("/report/report-file-resolve.action");
        ((ReportFileResolveAction) proxy.getAction()).setZipFile(zip);
        execute(proxy);
        // Returns the response body so callers can search it for the JSON fields and messages of
        // the import.
        return response.getContentAsString();
    }

    public void testZipWrittenByTheExportIsReadBackByTheImport() throws Exception {
        ReportPlotChooseActionTest.plot(jdbc(), "ex-d1", "320602");
        ReportPlotChooseActionTest.plot(jdbc(), "ex-d2", "320602");
        // A nonzero area on ex-d1 lets the test follow 1234.5 into gt.xml and back onto the plot
        // after import.
        jdbc().update("update BL_BUILDLANDITEM set TOTALAREA = 1234.5, LANDAREA1 = 1000 where PRO_ID = 'ex-d1'");
        post("/report/report-plot-choose!createWorkFlow.action", "proid", "ex-1", "wdid", "1", "proType", "0",
                "paramString", "{\"proname\":\"交换批次\",\"proIds\":\"ex-d1,ex-d2\"}");

        // Read before export, because the zip is named after this value and the import must
        // restore it unchanged.
        String fromBpjNo = bean(BaseDao.class).getById(BlProjBuild.class, "ex-1").getFromBpjNo();
        String json = post("/report/report-proj-build-info!generateReportZip.action", "proid", "ex-1");
        assertTrue(json, json.contains("导出报件成功"));
        // The export answer carries the file path in its data field; the regex keeps that value
        // and the replace undoes JSON slash escaping, so "\/tmp\/a.zip" becomes "/tmp/a.zip".
        File zip = new File(json.replaceAll(".*\"data\":\"([^\"]*)\".*", "$1").replace("\\/", "/"));
        assertEquals(fromBpjNo + ".zip", zip.getName());
        // The copy outlives the download, which removes the exported file, and it is the copy that
        // gets imported later.
        File copy = File.createTempFile("report", ".zip");
        FileUtils.copyFile(zip, copy);
        try {
            ZipFile zf = new ZipFile(copy);
            // gt.xml is decoded as GB2312 so the Chinese attribute values below can be matched.
            String gt = IOUtils.toString(zf.getInputStream(zf.getEntry("gt.xml")), "GB2312");
            assertNotNull(zf.getEntry("emptyTable.txt"));
            zf.close();
            assertTrue(gt, gt.contains("OLDXTBH=\"ex-1\"") && gt.contains("PROJ_NAME=\"交换批次\"")
                    && gt.contains("BJTYPE=\"单独选址项目\"") && gt.contains("TOTALAREA=\"1234.5") && !gt.contains("<SQL>"));

            byte[] downloaded = post("/report/report-proj-build-info!downloadFile.action", "dataFile", zip.getPath()).getBytes("ISO-8859-1");
            // The size check uses the raw response bytes, which must equal the exported zip's
            // length.
            assertEquals(copy.length(), response.getContentAsByteArray().length);
            assertFalse(zip.exists());
            assertTrue(downloaded.length > 0);

            // Removing ex-1 first means the import has to recreate the batch instead of finding
            // it.
            post("/report/report-proj-build-info!deleteRecord.action", "proid", "ex-1");
            assertNull(bean(BaseDao.class).getById(BlProjBuild.class, "ex-1"));

            String answer = importZip(copy);
            assertTrue(answer, answer.contains("报件【交换批次】操作成功") && answer.contains("\"result\":\"true\""));
            BlProjBuild pb = bean(BaseDao.class).getById(BlProjBuild.class, "ex-1");
            assertEquals("交换批次", pb.getProjName());
            assertEquals("0", pb.getProjType());
            assertEquals(Integer.valueOf(1), pb.getProvinceImport());
            assertEquals(fromBpjNo, pb.getFromBpjNo());
            assertEquals(2, jdbc().queryForObject("select count(*) from BL_PROJ_PLOT_REL where PB_ID = 'ex-1'", Integer.class).intValue());
            assertEquals(1234.5, bean(BaseDao.class).getById(BlBuildlanditem.class, "ex-d1").getTotalarea(), 1e-9);
            // Exactly one workflow instance carries the batch id, so the import started the
            // workflow once.
            assertEquals(1, jdbc().queryForObject("select count(*) from PF_WORKFLOW_INSTANCE where WORKFLOW_INSTANCE_ID = 'ex-1'", Integer.class).intValue());

            // Importing the same copy again must stop at the existing workflow.
            answer = importZip(copy);
            assertTrue(answer, answer.contains("当前报件【交换批次】已经创建过工作流"));
        } finally {
            copy.delete();
        }
    }

    public void testPackageWithoutReportDataIsRefused() throws Exception {
        File zip = File.createTempFile("empty", ".zip");
        // The package holds only readme.txt, so the import finds no gt.xml to read a batch name
        // from.
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        out.putNextEntry(new ZipEntry("readme.txt"));
        out.write("no gt.xml".getBytes("UTF-8"));
        out.close();
        try {
            String answer = importZip(zip);
            // The refusal names the uploaded file and reports result false.
            assertTrue(answer, answer.contains("请检查该文件【" + zip.getName() + "】是否有报件名称") && answer.contains("\"result\":\"false\""));
        } finally {
            zip.delete();
        }
        // Export without a proid answers with a failure message, whereas download without a path
        // throws.
        assertTrue(post("/report/report-proj-build-info!generateReportZip.action").contains("导出报件失败"));
        try {
            // Download with no dataFile must raise BuildLandException; reaching fail means it
            // returned normally.
            post("/report/report-proj-build-info!downloadFile.action");
            fail();
        } catch (BuildLandException e) {
            assertEquals("导出的数据文件路径为空！", e.getMessage());
        }
    }
}
