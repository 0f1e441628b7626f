/*
 * Exercises the survey bound actions through the action proxy, both for a bound tied to a project
 * and for bounds managed by business type, and checks the results against stored entities. Files
 * reach an action through its setter, called reflectively before execution, from temp files built
 * here: survey XML, zipped approval packages and a POI workbook. Areas and boundary points are
 * counted by bound id with JPQL. One test checks that a land-class error message stays with the
 * thread that produced it. Another needs the map servlet server running so a geometry can be
 * stored and queried.
 */
package cn.syvatec.buildland.web.action.surveybound;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.ServletServer;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlSupplyPlot;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.utils.GeometryOperationUtil;
import cn.syvatec.buildland.utils.KcdjBPUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import com.opensymphony.xwork2.ActionProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * A survey bound of a project (its form, survey XML import, print, deletion) and the bounds managed
 * on their own (imported by business type, listed, the ones no project chose, the Excel import).
 */
public class KcdjMainActionTest extends BuildlandTestCase {

    /**
     * Survey XML with a project block (number KC-001, total 2000, location written as 国有、城东路), a
     * 1500/500 area split and two boundary points. It also holds two land-class rows: a collective
     * 1500 under the given code and a state-owned 500 under 201.
     */
    static String surveyXml(String landCode) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ROOT><DATA DATANAME=\"TBL_KCDJB_Transition\"><Row XMBH=\"KC-001\""
                + " XMMC=\"港城项目\" XMZL=\"国有、城东路\" XMMJ=\"2000\"/></DATA><DATA DATANAME=\"TBL_KCMJB_Transition\"><Row"
                + " ZYMJ=\"1500\" BYMJ=\"500\"/></DATA><DATA DATANAME=\"TBL_JZBSB_Transition\"><Row XH=\"1\" JZDH=\"J1\" X=\"4\""
                + " Y=\"3\"/><Row XH=\"2\" JZDH=\"J2\" X=\"5\" Y=\"3\"/></DATA><DATA DATANAME=\"TBL_TBMJB_Transition\"><Row"
                + " XIANG=\"东镇\" CUN=\"甲村\" ZU=\"一组\" QSXZ=\"集体\" TDZH=\"\" DLDM=\"" + landCode + "\" DLMJ=\"1500\"/><Row"
                + " XIANG=\"\" CUN=\"\" ZU=\"\" QSXZ=\"国有\" TDZH=\"\" DLDM=\"201\" DLMJ=\"500\"/></DATA></ROOT>";
    }

    /**
     * Each upload action takes its file through a differently named setter with a File parameter,
     * looked up by reflection. The result name is stored in result for the caller.
     */
    private String upload(String uri, String setter, File file, String... params) throws Exception {
        ActionProxy proxy = proxy(uri, params);
        proxy.getAction().getClass().getMethod(setter, File.class).invoke(proxy.getAction(), file);
        result = execute(proxy);
        return response.getContentAsString();
    }

    private File xmlFile(String landCode) throws Exception {
        File file = File.createTempFile("kcdj", ".xml");
        FileUtils.writeStringToFile(file, surveyXml(landCode), "UTF-8");
        return file;
    }

    /**
     * The entity name is pasted into the JPQL, so it must name an entity that has a blSurveyBound
     * association.
     */
    private List count(String entity, String sbId) {
        return bean(BaseDao.class).getByJpql("from " + entity + " t where t.blSurveyBound.sbId = ?0", sbId);
    }

    public void testBoundOfProjectSavedImportedPrintedAndDeleted() throws Exception {
        KcdjMainAction open = (KcdjMainAction) run("/surveybound/kcdj-main!openKcdjMain.action", "proid", "km-1");
        // Opening the form for km-1 stores a bound right away, filled with a default coordinate
        // system and survey basis.
        assertEquals("true", open.getShowImportBtn());
        String sbId = open.getSbId();
        BlSurveyBound stored = bean(BaseDao.class).getById(BlSurveyBound.class, sbId);
        assertEquals("54北京坐标系", stored.getCoordSys());
        assertTrue(stored.getSurveySign().contains("江苏省城镇地籍调查细则"));

        // The plot name posted with the bound becomes the bound's project name.
        String json = post("/surveybound/kcdj-main!saveRecord.action", "blSurveyBound.sbId", sbId,
                "blSurveyBound.proId", "km-1", "blSurveyBound.unitName", "港城公司", "blSupplyPlot.landName", "港城一号地块");
        assertTrue(json, json.contains("保存成功！"));
        assertEquals("港城一号地块", bean(BaseDao.class).getById(BlSurveyBound.class, sbId).getProjName());

        // The XML fills the existing bound of km-1 with number KC-001. The location keeps only the
        // part after 、, so 国有、城东路 gives 城东路. Each land-class row and each point becomes one
        // record.
        json = upload("/surveybound/kcdj-main!importXmlFile.action", "setXmlFile", xmlFile("011"), "proid", "km-1");
        assertTrue(json, json.contains("\"result\":\"true\"") && json.contains("操作成功！"));
        stored = bean(BaseDao.class).getById(BlSurveyBound.class, sbId);
        assertEquals("KC-001", stored.getSbNo());
        assertEquals("城东路", stored.getLandLocation());
        assertEquals(2, count("BlSurveyArea", sbId).size());
        assertEquals(2, count("BlPntCoord", sbId).size());

        // The print XML carries the bound number as txm, the total 2000 as hj and 3.0000 in the mu
        // field.
        String xml = post("/surveybound/kcdj-main!goPagePrint.action", "sbId", sbId, "proid", "km-1");
        assertTrue(xml, xml.contains("name=\"txm\" type=\"String\">KC-001<") && xml.contains("name=\"hj\" type=\"String\">2000<")
                && xml.contains("name=\"mu\" type=\"String\">3.0000<"));

        // Here the sbId parameter carries the project id km-1. The bound found for it is removed
        // together with its areas.
        json = post("/surveybound/kcdj-main!deleteRecord.action", "sbId", "km-1");
        assertTrue(json, json.contains("删除数据成功！"));
        assertNull(bean(BaseDao.class).getById(BlSurveyBound.class, sbId));
        assertEquals(0, count("BlSurveyArea", sbId).size());
    }

    public void testImportRefusesUnknownLandClass() throws Exception {
        // An unknown class code fails the whole import: the message lists 999 and no bound is
        // stored for km-2.
        String json = upload("/surveybound/kcdj-main!importXmlFile.action", "setXmlFile", xmlFile("999"), "proid", "km-2");
        assertTrue(json, json.contains("\"result\":\"false\"") && json.contains("存在非法的地类代码：999;"));
        assertEquals(0, bean(BaseDao.class).getByJpql("from BlSurveyBound t where t.proId = ?0", "km-2").size());
    }

    /** An approval package: a zip of the survey XML with the given points, "x,y" each. */
    private static File approvalPackage(String... points) throws Exception {
        // A single zip entry holds one KCDJB row (BP-7, 报批项目, plot area 900) and one JZDB row per
        // point. All points sit under parcel 1 with XH and DH numbered from 1, so the point "0,30"
        // gives X 0 and Y 30.
        File zip = File.createTempFile("kcdj", ".zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        out.putNextEntry(new ZipEntry("kcdj-bp.xml"));
        String rows = "";
        for (int i = 0; i < points.length; i++) {
            rows += "<ROW PARCELID=\"1\" XH=\"" + (i + 1) + "\" DH=\"" + (i + 1) + "\" X=\"" + points[i].split(",")[0]
                    + "\" Y=\"" + points[i].split(",")[1] + "\"/>";
        }
        out.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ROOT><DATA DATANAME=\"KCDJB\"><ROW BH=\"BP-7\" JSXMMC=\"报批项目\""
                + " DKMJ=\"900\"/></DATA><DATA DATANAME=\"JZDB\">" + rows + "</DATA></ROOT>").getBytes("UTF-8"));
        out.close();
        return zip;
    }

    public void testApprovalPackageImported() throws Exception {
        // Importing for km-bp creates a bound named from JSXMMC, with one coordinate for the one
        // point given.
        String json = upload("/surveybound/kcdj-main!bpImportXmlFile.action", "setZipFile", approvalPackage("40000000,3500000"), "proid", "km-bp");
        assertTrue(json, json.contains("操作成功！"));
        BlSurveyBound bound = (BlSurveyBound) bean(BaseDao.class).getByJpql("from BlSurveyBound t where t.proId = ?0", "km-bp").get(0);
        assertEquals("报批项目", bound.getProjName());
        assertEquals(1, count("BlPntCoord", bound.getSbId()).size());
    }

    public void testUnknownLandClassKeptWhileAnotherPackageIsRead() throws Exception {
        final BaseDao dao = bean(BaseDao.class);
        // A single-thread executor runs both worker tasks on the same thread, so the second task
        // reads the message that this thread's failing read left.
        ExecutorService other = Executors.newSingleThreadExecutor();
        try {
            other.submit(new Callable<Object>() {
                public Object call() throws Exception {
                    return new KcdjBPUtil().initByXmlStr(landClassXml("999"), dao);
                }
            }).get();
            // A successful read on the test thread in between must neither clear nor replace the
            // worker thread's message.
            new KcdjBPUtil().initByXmlStr(landClassXml("011"), dao);
            assertEquals("存在非法的地类代码：999;", other.submit(new Callable<String>() {
                public String call() {
                    return PublicUtil.msg.get();
                }
            }).get());
        } finally {
            other.shutdown();
        }
    }

    /**
     * Land-class XML with one place row that holds one class of area 100 under the given code.
     */
    private static String landClassXml(String landCode) {
        return "<ROOT><DATA DATANAME=\"TDFLMJ_Transition\"><ROW XIANG=\"东镇\" CUN=\"甲村\" ZU=\"一组\"><TDFLMJ DLDM=\""
                + landCode + "\" DLMJ=\"100\"/></ROW></DATA></ROOT>";
    }

    public void testManagedApprovalPackageImportedOntoTheMap() throws Exception {
        // The map server is started so the managed import can store the plot geometry, and it is
        // stopped in finally even when an assertion fails.
        ServletServer mapServer = ServletServer.mapServer();
        try {
            String json = upload("/surveybound/kcdj-manage!bpImportXmlFile.action", "setZipFile",
                    approvalPackage("0,0", "30,0", "30,30", "0,30"), "busiType", "bpdk");
            assertTrue(json, json.contains("操作成功！"));
            BlSurveyBound bound = (BlSurveyBound) bean(BaseDao.class).getByJpql("from BlSurveyBound t where t.projName = ?0", "报批项目").get(0);
            String shapes = GeometryOperationUtil.queryGeometry(bound.getSbId(), "bpdk", "DKMC,SHAPE_AREA");
            assertEquals(shapes, 900.0, (Double) GeometryOperationUtil.getGeometryProperty(shapes, null, null).get(0).get("SHAPE_AREA"), 1e-9);
        } finally {
            mapServer.stop();
        }
    }

    public void testManagedBoundsImportedListedByTypeAndChosen() throws Exception {
        // The managed import under business type bpdk stores a bound of project type kcdj. A
        // second bound is then added for project km-chosen.
        String json = upload("/surveybound/kcdj-manage!importXmlFile.action", "setXmlFile", xmlFile("011"), "busiType", "bpdk");
        assertTrue(json, json.contains("\"result\":\"true\""));
        Surveys.bound(bean(BaseDao.class), "km-chosen", "已选宗地");

        // The bpdk list shows only the imported bound (KC-001), jsbp shows none, and the
        // unfiltered list further down shows both.
        KcdjManageAction list = (KcdjManageAction) run("/surveybound/kcdj-manage.action", "busiType", "bpdk");
        assertEquals("list", result);
        assertEquals("bpdk", list.getKcdjBusiTypeList().get(0).getValue());
        List rows = list.getSplitParam().getRows();
        Map row = (Map) rows.get(0);
        assertEquals(1, rows.size());
        assertEquals("KC-001", row.get("SB_NO"));
        assertEquals("kcdj", bean(BaseDao.class).getById(BlSurveyBound.class, row.get("SB_ID")).getProjType());
        assertEquals(0, ((KcdjManageAction) run("/surveybound/kcdj-manage.action", "busiType", "jsbp")).getSplitParam().getRows().size());

        // The choose list holds exactly one of the two bounds.
        KcdjManageAction choose = (KcdjManageAction) run("/surveybound/kcdj-manage!getSurveyBoundList.action");
        assertEquals("chooseList", result);
        assertEquals(1, choose.getSplitParam().getRows().size());
        assertEquals(2, ((KcdjManageAction) run("/surveybound/kcdj-manage.action")).getSplitParam().getRows().size());
    }

    public void testExcelImportFillsBoundAreasAndPoints() throws Exception {
        // The six sheets are, in order: a cover with number, name and survey date; an empty sheet;
        // the contact; the requisition area; land-class rows after a 区县 header; and boundary
        // points after a 多边形号 header.
        HSSFWorkbook wb = new HSSFWorkbook();
        HSSFSheet cover = wb.createSheet();
        Surveys.cells(cover, 1, 6, "ZD-88");
        Surveys.cells(cover, 12, 3, "滨江地块");
        Surveys.cells(cover, 16, 3, "2020-01-05");
        wb.createSheet();
        Surveys.cells(wb.createSheet(), 2, 7, "王五");
        Surveys.cells(wb.createSheet(), 5, 1, 1800);
        HSSFSheet areas = wb.createSheet();
        Surveys.cells(areas, 0, 0, "区县");
        Surveys.cells(areas, 1, 1, "西镇", 2, "丙村", 5, "集体", 11, "011", 12, 1200);
        Surveys.cells(areas, 2, 5, "国有", 11, "201", 12, 600);
        HSSFSheet points = wb.createSheet();
        Surveys.cells(points, 0, 0, "多边形号");
        for (int i = 1; i <= 3; i++) {
            Surveys.cells(points, i, 0, 1, 1, 1, 2, i, 3, "J" + i, 4, "350000" + i, 5, "4000000" + i);
        }
        File file = File.createTempFile("kcdj", ".xls");
        FileOutputStream out = new FileOutputStream(file);
        wb.write(out);
        out.close();

        // The import for km-x fills the bound, two areas, three points and a supply plot whose
        // landCode is the project id.
        String json = upload("/surveybound/kcdj-manage!importKcdjExcel.action", "setExcel", file, "proid", "km-x", "busiType", "bpdk");
        assertTrue(json, json.contains("操作成功！"));
        BlSurveyBound bound = (BlSurveyBound) bean(BaseDao.class).getByJpql("from BlSurveyBound t where t.proId = ?0", "km-x").get(0);
        assertEquals("ZD-88", bound.getSbNo());
        assertEquals("滨江地块", bound.getProjName());
        assertEquals("王五", bound.getContact());
        assertEquals(1800.0, bound.getRequisitionArea());
        assertEquals("2020-01-05", new java.text.SimpleDateFormat("yyyy-MM-dd").format(bound.getSurveyDate()));
        assertEquals(2, count("BlSurveyArea", bound.getSbId()).size());
        assertEquals(3, count("BlPntCoord", bound.getSbId()).size());
        assertEquals("滨江地块", ((BlSupplyPlot) bean(BaseDao.class).getByJpql(
                "from BlSupplyPlot t where t.landCode = ?0", "km-x").get(0)).getLandName());

        // Posting with no proid returns an error message instead of importing anything.
        assertTrue(post("/surveybound/kcdj-manage!importKcdjExcel.action").contains("proid为空！异常"));
    }

    public void testFileThatIsNoWorkbookKeepsTheBound() throws Exception {
        Surveys.bound(bean(BaseDao.class), "km-y", "旧宗地");
        File file = File.createTempFile("kcdj", ".xls");
        FileUtils.writeStringToFile(file, "宗地", "UTF-8");
        try {
            // A text file is not a workbook: the IOException leaves the action, and bound sb-km-y
            // keeps its old name.
            upload("/surveybound/kcdj-manage!importKcdjExcel.action", "setExcel", file, "proid", "km-y");
            fail();
        } catch (java.io.IOException expected) {
        }
        assertEquals("旧宗地", bean(BaseDao.class).getById(BlSurveyBound.class, "sb-km-y").getProjName());
    }
}
