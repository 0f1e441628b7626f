/*
 * Struts action for survey-bound records: it lists them, imports a bound from an uploaded XML file
 * or zip, and imports a six-sheet Excel workbook into one bound. The list actions build a
 * business-type list from AppConfig and put the query name and filters into a SplitParam. The XML
 * and zip imports let the service build and save a bound, reload it, tag it "kcdj", then draw its
 * outline from the stored points with creatSurveyBoundGeo. The Excel import clears earlier records
 * for the proid, finds or creates the bound, and runs six sheet readers in a fixed order. Each
 * reader fills the same bound, and later readers can overwrite earlier fields. The message and
 * result fields carry the outcome into the ajax reply.
 */
package cn.syvatec.buildland.web.action.surveybound;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlPntCoord;
import cn.syvatec.buildland.entity.BlSupplyPlot;
import cn.syvatec.buildland.entity.BlSurveyArea;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.service.BlBuildlanditemService;
import cn.syvatec.buildland.service.BlSupplyPlotService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.utils.BuildlandConstants;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.GeometryOperationUtil;
import cn.syvatec.buildland.utils.KcdjUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 宗地管理页面action
 */
@Results({@Result(name = "list", location = "/WEB-INF/views/surveybound/kcdj-list.jsp"),
        @Result(name = "input", location = "/WEB-INF/views/surveybound/kcdj-main.jsp"),
        @Result(name = "chooseList", location = "/WEB-INF/views/surveybound/kcdj-choose-list.jsp")})
public class KcdjManageAction implements ServletRequestAware, ServletResponseAware {

    private HttpServletRequest request;
    // Stored by setServletResponse and used only by importKcdjExcel for its ajax reply; the two
    // XML imports take the response from ServletActionContext instead.
    private HttpServletResponse response;

    @Autowired
    BaseDao baseDao;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    @Autowired
    BlSupplyPlotService blSupplyPlotService;
    @Autowired
    BlBuildlanditemService blBuildlanditemService;

    // Uploaded files for the two import paths: xmlFile is read by importXmlFile and zipFile by
    // bpImportXmlFile; each path does nothing unless its file and busiType are both set.
    private File xmlFile;
    private File zipFile;
    private String filePath;
    // importKcdjExcel assigns the bound it fills here, so the getter exposes it after that action;
    // the XML imports use a local variable of the same name that shadows this field and leaves it
    // unchanged.
    private BlSurveyBound blSurveyBound;
    private BlSurveyArea blSurveyArea;
    private BlPntCoord blPntCoord;
    // Set by getValueKcdjJm to the supply plot it finds or creates for the proid, so after an
    // Excel import it holds that plot.
    private BlSupplyPlot blSupplyPlot;
    private String sbId;
    // message and result are reset or preset by each import action, changed along its path, and
    // passed together to PublicUtil.returnAjaxResponse; result ends as "true", "false" or, when an
    // XML import has nothing to do, an empty string.
    private String message;
    private String result;
    private String readOnly;
    // Filter for the list query (BUSI_TYPE) and the business type passed to the XML and zip
    // builders; importKcdjExcel fills it from configuration when it is blank and it has to create
    // a bound.
    private String busiType;
    private String showImportBtn;
    // Passed as-is to GeometryOperationUtil.insertGeometry when a bound's geometry is stored.
    private String check;
    private File excel;
    // importKcdjExcel works only when this is non-blank; it keys the deletes, the bound lookup and
    // the supply-plot land code.
    private String proid;


    // Option lists injected by bean name and exposed through getters for the views; no method of
    // this class reads them.
    @Resource
    @Qualifier("kcdjTdytList")
    List<PublicVo> kcdjTdytList;
    @Resource
    @Qualifier("kcdjScffList")
    List<PublicVo> kcdjScffList;
    @Resource
    @Qualifier("kcdjJdfdList")
    List<PublicVo> kcdjJdfdList;
    @Resource
    @Qualifier("kcdjZbxList")
    List<PublicVo> kcdjZbxList;
    @Resource
    @Qualifier("kcdjTylxList")
    List<PublicVo> kcdjTylxList;
    @Resource
    @Qualifier("kcdjJdList")
    List<PublicVo> kcdjJdList;
    @Resource
    @Qualifier("kcdjDwList")
    List<PublicVo> kcdjDwList;
    // Replaced with a new list on every execute call, so it holds only the entries found in the
    // current configuration.
    List<PublicVo> kcdjBusiTypeList;

    // execute recreates this on every call with the query name and the filters that are set;
    // proidWhere, when set, goes in as PRO_ID_WHERE.
    private SplitParam splitParam;
    private String proidWhere;

    // Builds the business-type choices from configuration, then sets up the paged query for the
    // list view. It reads nothing from the database itself and always returns "list".
    public String execute() throws Exception {

        kcdjBusiTypeList = new ArrayList();
        HashMap<String, String> kcdjBusiTypeMap = new HashMap<String, String>();
        Map<String, String> configMap = AppConfig.getProperties();
        if (configMap != null) {
            for (Map.Entry<String, String> entry : configMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Only keys that contain ".layer.name" and have a non-blank value count. For
                // example, key "x.layer.name" gives keyType "x", and the alias is then read from
                // "x.layer.alias". An entry with no alias is skipped. The list follows the map's
                // iteration order.
                if (StringUtils.isNotBlank(value) && StringUtils.contains(key, ".layer.name")) {
                    String keyType = StringUtils.replace(key, ".layer.name", "");
                    String valueType = AppConfig.getProperty(keyType + ".layer.alias");
                    if (StringUtils.isNotBlank(valueType)) {
                        kcdjBusiTypeMap.put(keyType, valueType);
                        PublicVo publicVo = new PublicVo(keyType, valueType);
                        kcdjBusiTypeList.add(publicVo);
                    }
                }
            }
        }
        // A filter goes into the query only when it is non-blank, so with no busiType the query
        // carries no BUSI_TYPE entry at all.
        HashMap param = new HashMap();
        splitParam = new SplitParamImpl();
        if (StringUtils.isNotBlank(busiType))
            param.put("BUSI_TYPE", busiType);
        if (StringUtils.isNotBlank(proidWhere))
            param.put("PRO_ID_WHERE", proidWhere);
        splitParam.setQueryParam(param);
        // Names the query that the paging layer runs with the parameter map set just above.
        splitParam.setQueryString("get_BL_SURVEY_BOUND");

        return "list";
    }

    // Sets the PRO_ID_WHERE fragment to " is null " before reusing execute, so this listing always
    // carries that filter. It returns the choose-list view instead of the plain list.
    public String getSurveyBoundList() throws Exception {
        this.proidWhere = " is null ";
        execute();
        return "chooseList";
    }

    // The XML import runs only when busiType and xmlFile are both present; if either is missing,
    // message and result stay empty. A bound counts as built only when the service returns one
    // with a non-blank sbId.
    public String importXmlFile() throws Exception {
        result = "";
        message = "";
        try {
            if (StringUtils.isNotBlank(busiType) && xmlFile != null) {
                BlSurveyBound blSurveyBound = blSurveyBoundService.buildSurveyBound(null, xmlFile, busiType);
                if (blSurveyBound != null && StringUtils.isNotBlank(blSurveyBound.getSbId())) {
                    // The bound is reloaded through findByProId with its sbId before tagging. If
                    // that lookup returns null, setProjType throws and the catch reports failure.
                    blSurveyBound = blSurveyBoundService.findByProId(blSurveyBound.getSbId(), busiType);
                    blSurveyBound.setProjType("kcdj");
                    blSurveyBoundService.update(blSurveyBound);
                    creatSurveyBoundGeo(blSurveyBound);
                }
            }
        } catch (Exception e) {
            // Any exception from building, saving or geometry storage ends here. The action still
            // answers by ajax, with result "false".
            e.printStackTrace();
            message = "操作失败！";
            result = "false";
        }

        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }

    // Same flow as importXmlFile, but the bound is built from the uploaded zip by
    // buildSurveyBoundByBp.
    public String bpImportXmlFile() throws Exception {
        result = "";
        message = "";
        try {
            if (StringUtils.isNotBlank(busiType) && zipFile != null) {
                BlSurveyBound blSurveyBound = blSurveyBoundService.buildSurveyBoundByBp(null, zipFile, busiType);
                if (blSurveyBound != null && StringUtils.isNotBlank(blSurveyBound.getSbId())) {
                    blSurveyBound = blSurveyBoundService.findByProId(blSurveyBound.getSbId(), busiType);
                    blSurveyBound.setProjType("kcdj");
                    blSurveyBoundService.update(blSurveyBound);
                    creatSurveyBoundGeo(blSurveyBound);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            message = "操作失败！";
            result = "false";
        }
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }

    /**
     * 根据界址点生成宗地图形并入库
     *
     * @param blSurveyBound
     * @throws Exception
     */
    private void creatSurveyBoundGeo(BlSurveyBound blSurveyBound) throws Exception {
        // Reads the bound's stored boundary points, wraps them with the bound's attributes into
        // one feature-collection geometry string, and hands it to
        // GeometryOperationUtil.insertGeometry with the bound's id, busiType and the check flag.
        if (blSurveyBound != null) {
            List<BlPntCoord> pntList = blSurveyBoundService.getPntCoordListBySbId(blSurveyBound.getSbId());
            HashMap<String, String> busiMap = new HashMap<String, String>();
            // DKMC is added only when the project name is non-blank; DKID and SBID both carry the
            // sbId.
            if (StringUtils.isNotBlank(blSurveyBound.getProjName()))
                busiMap.put("DKMC", blSurveyBound.getProjName());
            busiMap.put("DKID", blSurveyBound.getSbId());
            busiMap.put("SBID", blSurveyBound.getSbId());
            busiMap.put("XZQDM", PlatformHelper.getConfigXzqdm());
            String geometry = PublicUtil.getFeatureCollectionGeometry(pntList, busiMap);
            // insertGeometry's reply becomes the message: "true" is swapped for the success text,
            // and any other string is passed on unchanged. result is set to "true" either way.
            message = GeometryOperationUtil.insertGeometry(blSurveyBound.getSbId(), blSurveyBound.getBusiType(), check, geometry);
            if (StringUtils.isNotBlank(message) && message.equals("true")) {
                message = "操作成功！";
            }
            result = "true";
        } else {
            // For a null bound, message and result change only when PublicUtil.msg, the message
            // the last parse on this thread left, is non-blank.
            if (StringUtils.isNotBlank(PublicUtil.msg.get())) {
                message = PublicUtil.msg.get();
                result = "false";
            }
        }
    }


    // Reads an HSSF (.xls) workbook and maps its first six sheets, in order, onto one bound for
    // the proid. The readers then attach new area and point sets, the bound is saved, and the
    // build-land item for its proId is refreshed.
    public String importKcdjExcel() throws Exception {
        // Failure text and "false" are preset and are replaced only on the success lines or when
        // proid is blank, so any normal return that skips them reports failure.
        message = "操作失败,请检查Excel文件数据是否合法！";
        result = "false";
        if (StringUtils.isNotBlank(proid)) {
            InputStream input = new FileInputStream(excel);
            POIFSFileSystem fs = new POIFSFileSystem(input);
            HSSFWorkbook wb = new HSSFWorkbook(fs);
            HSSFSheet sheet1 = wb.getSheetAt(0);
            HSSFSheet sheet2 = wb.getSheetAt(1);
            HSSFSheet sheet3 = wb.getSheetAt(2);
            HSSFSheet sheet4 = wb.getSheetAt(3);
            HSSFSheet sheet5 = wb.getSheetAt(4);
            HSSFSheet sheet6 = wb.getSheetAt(5);
            // Existing supply plots and survey bounds for this proid are deleted only once the
            // workbook has opened with its six sheets, so a file that is not such a workbook
            // leaves them in place. An exception while the sheets are read below still leaves
            // them deleted and propagates out of the action without an ajax response.
            blSupplyPlotService.deleteByDkid(proid);
            blSurveyBoundService.deleteBlSurveyBound(proid);
            // After the deletes the bound is looked up again by proid. When none is found, a new
            // one gets a generated sbId, the proid and a busiType, and is saved before any sheet
            // is read. The readers then attach their area and point sets to a bound that is
            // already saved.
            blSurveyBound = blSurveyBoundService.findByProId(proid);
            if (null == blSurveyBound) {
                blSurveyBound = new BlSurveyBound();
                blSurveyBound.setSbId(UUIDGenerator.generate());
                blSurveyBound.setProId(proid);
                if (StringUtils.isBlank(busiType)) {
                    busiType = PublicUtil.getBusiTypeByConfig(proid);
                }
                blSurveyBound.setBusiType(busiType);
                baseDao.save(blSurveyBound);
            }
            // Order matters because readers overwrite shared fields. unitName is set by the first
            // three sheets, each only when non-blank. surveyUnit is set by sheet 1, again by sheet
            // 2 without a blank check, and by sheet 3 only when non-blank. A parsed survey date on
            // sheet 2 replaces the one from sheet 1. A non-blank point count on sheet 3 replaces
            // the one from sheet 2.
            getValueKcdjJm(sheet1, blSurveyBound);
            getValueKcdjJssm(sheet2, blSurveyBound);
            getValueKcdjB(sheet3, blSurveyBound);
            getValueKcdjMjb(sheet4, blSurveyBound);
            getValueKcdjTdflmj(sheet5, blSurveyBound);
            getValueKcdjJzd(sheet6, blSurveyBound);
            // One update saves the scalar fields and the area and point sets the readers replaced;
            // refreshBuildlanditem runs only after that update.
            blSurveyBoundService.update(blSurveyBound);
            blBuildlanditemService.refreshBuildlanditem(blSurveyBound.getProId());
            message = "操作成功！";
            result = "true";
        } else {
            message = "proid为空！异常";
        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 封面
     *
     * @param sheet
     * @throws Exception
     */
    private void getValueKcdjJm(HSSFSheet sheet, BlSurveyBound blSurveyBound) throws Exception {
        // Rows are fetched by zero-based index, so getRow(1) is the sheet's second row. A row POI
        // returns as null is skipped and leaves its fields untouched.
        HSSFRow row2 = sheet.getRow(1);
        HSSFRow row12 = sheet.getRow(11);
        HSSFRow row13 = sheet.getRow(12);
        HSSFRow row16 = sheet.getRow(15);
        HSSFRow row17 = sheet.getRow(16);

        //宗地编号
        if (null != row2) {
            // sbNo is set without a blank check, while unitName just below is set only when
            // non-blank.
            String sbNo = PublicUtil.getRowCellStringValue(row2.getCell(6), 0);
            blSurveyBound.setSbNo(sbNo);
        }
        //单位名称
        if (null != row12) {
            String unitName = PublicUtil.getRowCellStringValue(row12.getCell(3), 0);
            if (StringUtils.isNotBlank(unitName))
                blSurveyBound.setUnitName(unitName);
        }
        //宗地名称
        if (null != row13) {
            String landName = PublicUtil.getRowCellStringValue(row13.getCell(3), 0);
            // The plot is looked up with the proid as land code and an empty proId. A new plot is
            // saved with the proid stored as its land code. An existing plot only has its name
            // updated, and the same name becomes the bound's project name.
            blSupplyPlot = blSupplyPlotService.findByLandCode(blSurveyBound.getProId(), "");
            if (null == blSupplyPlot) {
                blSupplyPlot = new BlSupplyPlot();
                blSupplyPlot.setLandId(UUIDGenerator.generate());
                blSupplyPlot.setProId("");//土地理由书操作，留下proId为空
                blSupplyPlot.setLandCode(blSurveyBound.getProId());//proId只对应带二维码的项目（土地理由书项目除外）
                blSupplyPlot.setLandName(landName);
                baseDao.save(blSupplyPlot);
            } else {
                blSupplyPlot.setLandName(landName);
                baseDao.update(blSupplyPlot);
            }
            blSurveyBound.setProjName(landName);
        }
        //实测单位
        if (null != row16) {
            String surveyUnit = PublicUtil.getRowCellStringValue(row16.getCell(3), 0);
            blSurveyBound.setSurveyUnit(surveyUnit);
        }
        //实测日期
        if (null != row17) {
            Date surveyDate = null;
            // A numeric cell is read as an Excel serial date by HSSFDateUtil, where the fractional
            // part is the time of day, so a value ending in .5 falls at noon. Any other cell type
            // is read as text and parsed.
            if (row17.getCell(3).getCellType() == HSSFCell.CELL_TYPE_NUMERIC) {
                double value = row17.getCell(3).getNumericCellValue();
                surveyDate = HSSFDateUtil.getJavaDate(value);
            } else {
                String tempDate = PublicUtil.getRowCellStringValue(row17.getCell(3), 0);
                // Text is tried as a Chinese-format date, then with the general format. The
                // Date(String) parse is used only when both give null; text it cannot read throws
                // IllegalArgumentException and aborts the import.
                surveyDate = CalendarUtil.formatChinaDate(tempDate);
                if (null == surveyDate)
                    surveyDate = CalendarUtil.formatDate(tempDate);
                if (null == surveyDate && StringUtils.isNotBlank(tempDate))
                    surveyDate = new Date(tempDate);
            }
            // When no parse yields a date, the bound keeps whatever survey date it already had.
            if (null != surveyDate) {
                blSurveyBound.setSurveyDate(surveyDate);
            }
        }
    }

    /**
     * 技术说明
     *
     * @param sheet
     * @throws Exception
     */
    private void getValueKcdjJssm(HSSFSheet sheet, BlSurveyBound blSurveyBound) throws Exception {
        // The technical-notes sheet supplies the unit, surveyor, survey date, measured area, point
        // count and survey method, then fills defaults for any survey parameters still unset.
        HSSFRow row3 = sheet.getRow(2);
        HSSFRow row4 = sheet.getRow(3);
        HSSFRow row5 = sheet.getRow(4);
        HSSFRow row6 = sheet.getRow(5);
        HSSFRow row7 = sheet.getRow(6);

        //实测单位
        if (null != row3) {
            String unitName = PublicUtil.getRowCellStringValue(row3.getCell(3), 0);
            if (StringUtils.isNotBlank(unitName))
                blSurveyBound.setUnitName(unitName);
        }
        //实测负责人
        if (null != row4) {
            String surveyUnit = PublicUtil.getRowCellStringValue(row4.getCell(5), 0);
            blSurveyBound.setSurveyUnit(surveyUnit);
        }
        //实测日期，建议精确到时、分
        //实测面积
        if (null != row5) {
            // Row 5 holds both the survey date in column 2 and the measured area in column 6. Text
            // dates here get only the two CalendarUtil parses, with no Date(String) fallback, so
            // unreadable text keeps the earlier date.
            Date surveyDate = null;
            if (row5.getCell(2).getCellType() == HSSFCell.CELL_TYPE_NUMERIC) {
                double value = row5.getCell(2).getNumericCellValue();
                surveyDate = HSSFDateUtil.getJavaDate(value);
            } else {
                String tempDate = PublicUtil.getRowCellStringValue(row5.getCell(2), 0);
                surveyDate = CalendarUtil.formatChinaDate(tempDate);
                if (null == surveyDate)
                    surveyDate = CalendarUtil.formatDate(tempDate);
            }
            if (null != surveyDate) {
                blSurveyBound.setSurveyDate(surveyDate);
            }
            //准确到平方米
            String actualSurveyArea = PublicUtil.getRowCellStringValue(row5.getCell(6), 0);
            // The area and, below, the point count are converted by CommonUtil.StringToDouble and
            // set without a blank check.
            blSurveyBound.setActualSurveyArea(CommonUtil.StringToDouble(actualSurveyArea, 0));
        }
        //界址点数
        if (null != row6) {
            String boundarypointNum = PublicUtil.getRowCellStringValue(row6.getCell(5), 0);
            blSurveyBound.setBoundarypointNum(CommonUtil.StringToDouble(boundarypointNum, 0));
        }
        //测量方式
        if (null != row7) {
            String surveyMethod = PublicUtil.getRowCellStringValue(row7.getCell(1), 0);
            blSurveyBound.setSurveyMethod(surveyMethod);
        }
        //先补全测量方式，其他后续需要精确到具体数据，如果没有从Excel增入则设置默认值
        if (StringUtils.isBlank(blSurveyBound.getHowManyAngle())) {
            // This check and the five after it fill a field only when it is blank or null. A bound
            // reused from an earlier import keeps its values, and a new bound gets "1.5", the
            // coordinate-system and projection texts, 120, 0.00001 and "米".
            blSurveyBound.setHowManyAngle("1.5");
        }
        if (StringUtils.isBlank(blSurveyBound.getCoordSys())) {
            blSurveyBound.setCoordSys("54北京坐标系");
        }
        if (StringUtils.isBlank(blSurveyBound.getProjectionType())) {
            blSurveyBound.setProjectionType("高斯克吕格");
        }
        if (null == blSurveyBound.getTerrainNo()) {
            blSurveyBound.setTerrainNo(120);
        }
        if (null == blSurveyBound.getPrecision()) {
            blSurveyBound.setPrecision(new BigDecimal("0.00001"));
        }
        if (StringUtils.isBlank(blSurveyBound.getComputationUnit())) {
            blSurveyBound.setComputationUnit("米");
        }
    }

    /**
     * 附注
     *
     * @param sheet
     * @throws Exception
     */
    private void getValueKcdjB(HSSFSheet sheet, BlSurveyBound blSurveyBound) throws Exception {
        // The remarks sheet pairs two fields per row, at columns 2 and 7 or at 3 and 6. Most text
        // fields are set without a blank check; only unitName, surveyUnit and the point count are
        // guarded.
        HSSFRow row3 = sheet.getRow(2);
        HSSFRow row4 = sheet.getRow(3);
        HSSFRow row5 = sheet.getRow(4);
        HSSFRow row6 = sheet.getRow(5);
        HSSFRow row7 = sheet.getRow(6);
        HSSFRow row8 = sheet.getRow(7);
        HSSFRow row9 = sheet.getRow(8);
        HSSFRow row10 = sheet.getRow(9);
        HSSFRow row11 = sheet.getRow(10);
        HSSFRow row12 = sheet.getRow(11);
        HSSFRow row13 = sheet.getRow(12);
        HSSFRow row14 = sheet.getRow(13);
        HSSFRow row15 = sheet.getRow(14);
        HSSFRow row16 = sheet.getRow(15);

        //单位名称、联系人
        if (null != row3) {
            String unitName = PublicUtil.getRowCellStringValue(row3.getCell(2), 0);
            if (StringUtils.isNotBlank(unitName))
                blSurveyBound.setUnitName(unitName);
            String contact = PublicUtil.getRowCellStringValue(row3.getCell(7), 0);
            blSurveyBound.setContact(contact);
        }
        //单位地址、电话
        if (null != row4) {
            String unitAddress = PublicUtil.getRowCellStringValue(row4.getCell(2), 0);
            blSurveyBound.setUnitAddress(unitAddress);
            String telephone = PublicUtil.getRowCellStringValue(row4.getCell(7), 0);
            blSurveyBound.setTelephone(telephone);
        }
        //主管单位、单位性质
        if (null != row5) {
            String managementUnit = PublicUtil.getRowCellStringValue(row5.getCell(2), 0);
            blSurveyBound.setManagementUnit(managementUnit);
            String unitKind = PublicUtil.getRowCellStringValue(row5.getCell(7), 0);
            blSurveyBound.setUnitKind(unitKind);
        }
        //实测单位
        if (null != row6) {
            String surveyUnit = PublicUtil.getRowCellStringValue(row6.getCell(2), 0);
            if (StringUtils.isNotBlank(surveyUnit))
                blSurveyBound.setSurveyUnit(surveyUnit);
        }
        //土地坐落
        if (null != row7) {
            String landLocation = PublicUtil.getRowCellStringValue(row7.getCell(2), 0);
            blSurveyBound.setLandLocation(landLocation);
        }
        //土地用途、申请日期
        if (null != row8) {
            String landUse = PublicUtil.getRowCellStringValue(row8.getCell(2), 0);
            blSurveyBound.setLandUse(landUse);
            Date applyDate = null;
            // applyDate, kjshrq, djshrq and shdwshrq all use the same pattern: a numeric cell is
            // an Excel serial date, text gets the Chinese-format parse and then the general one,
            // and the field changes only when a date results.
            if (row8.getCell(7).getCellType() == HSSFCell.CELL_TYPE_NUMERIC) {
                double value = row8.getCell(7).getNumericCellValue();
                applyDate = HSSFDateUtil.getJavaDate(value);
            } else {
                String tempDate = PublicUtil.getRowCellStringValue(row8.getCell(7), 0);
                applyDate = CalendarUtil.formatChinaDate(tempDate);
                if (null == applyDate)
                    applyDate = CalendarUtil.formatDate(tempDate);
            }
            if (null != applyDate) {
                blSurveyBound.setApplyDate(applyDate);
            }
        }
        //相关文件、界址点数
        if (null != row9) {
            String relationFiles = PublicUtil.getRowCellStringValue(row9.getCell(2), 0);
            blSurveyBound.setRelationFiles(relationFiles);
            String boundarypointNum = PublicUtil.getRowCellStringValue(row9.getCell(7), 0);
            // A blank point count here leaves the value read from the technical-notes sheet in
            // place.
            if (StringUtils.isNotBlank(boundarypointNum))
                blSurveyBound.setBoundarypointNum(CommonUtil.StringToDouble(boundarypointNum, 0));
        }
        //图号
        if (null != row10) {
            String mapNo = PublicUtil.getRowCellStringValue(row10.getCell(2), 0);
            blSurveyBound.setMapNo(mapNo);
        }
        //测量者
        if (null != row11) {
            String surveySign = PublicUtil.getRowCellStringValue(row11.getCell(2), 0);
            blSurveyBound.setSurveySign(surveySign);
        }
        //项目负责人
        if (null != row12) {
            String xmfzr = PublicUtil.getRowCellStringValue(row12.getCell(3), 0);
            blSurveyBound.setXmfzr(xmfzr);
            Date kjshrq = null;
            if (row12.getCell(6).getCellType() == HSSFCell.CELL_TYPE_NUMERIC) {
                double value = row12.getCell(6).getNumericCellValue();
                kjshrq = HSSFDateUtil.getJavaDate(value);
            } else {
                String tempDate = PublicUtil.getRowCellStringValue(row12.getCell(6), 0);
                kjshrq = CalendarUtil.formatChinaDate(tempDate);
                if (null == kjshrq)
                    kjshrq = CalendarUtil.formatDate(tempDate);
            }
            if (null != kjshrq) {
                blSurveyBound.setKjshrq(kjshrq);
            }
        }
        //测量计算者
        if (null != row13) {
            String cadastelSign = PublicUtil.getRowCellStringValue(row13.getCell(2), 0);
            blSurveyBound.setCadastelSign(cadastelSign);
        }
        //地籍负责人
        if (null != row14) {
            String djfzr = PublicUtil.getRowCellStringValue(row14.getCell(3), 0);
            blSurveyBound.setDjfzr(djfzr);
            Date djshrq = null;
            if (row14.getCell(6).getCellType() == HSSFCell.CELL_TYPE_NUMERIC) {
                double value = row14.getCell(6).getNumericCellValue();
                djshrq = HSSFDateUtil.getJavaDate(value);
            } else {
                String tempDate = PublicUtil.getRowCellStringValue(row14.getCell(6), 0);
                djshrq = CalendarUtil.formatChinaDate(tempDate);
                if (null == djshrq)
                    djshrq = CalendarUtil.formatDate(tempDate);
            }
            if (null != djshrq) {
                blSurveyBound.setDjshrq(djshrq);
            }
        }
        //技术领导者
        if (null != row15) {
            String leaderSign = PublicUtil.getRowCellStringValue(row15.getCell(2), 0);
            blSurveyBound.setLeaderSign(leaderSign);
        }
        //审核单位负责人及审核日期
        if (null != row16) {
            String shdwfzr = PublicUtil.getRowCellStringValue(row16.getCell(3), 0);
            blSurveyBound.setShdwfzr(shdwfzr);
            Date shdwshrq = null;
            if (row16.getCell(6).getCellType() == HSSFCell.CELL_TYPE_NUMERIC) {
                double value = row16.getCell(6).getNumericCellValue();
                shdwshrq = HSSFDateUtil.getJavaDate(value);
            } else {
                String tempDate = PublicUtil.getRowCellStringValue(row16.getCell(6), 0);
                shdwshrq = CalendarUtil.formatChinaDate(tempDate);
                if (null == shdwshrq)
                    shdwshrq = CalendarUtil.formatDate(tempDate);
            }
            if (null != shdwshrq) {
                blSurveyBound.setShdwshrq(shdwshrq);
            }
        }
    }

    /**
     * 面积表
     *
     * @param sheet
     * @throws Exception
     */
    private void getValueKcdjMjb(HSSFSheet sheet, BlSurveyBound blSurveyBound) throws Exception {
        HSSFRow row6 = sheet.getRow(5);
        HSSFRow row7 = sheet.getRow(6);
        HSSFRow row8 = sheet.getRow(7);
        HSSFRow row9 = sheet.getRow(8);

        //制定使用面积
        if (null != row6) {
            // The area sheet reads fixed rows 6–9 (indexes 5–8). Numbers come from
            // PublicUtil.getRowCellDoubleValue with argument 0, while the remark uses the
            // one-argument string reader.
            Double requisitionArea = PublicUtil.getRowCellDoubleValue(row6.getCell(1), 0);
            blSurveyBound.setRequisitionArea(requisitionArea);
            Double qizhongChurangArea = PublicUtil.getRowCellDoubleValue(row6.getCell(2), 0);
            blSurveyBound.setQizhongChurangArea(qizhongChurangArea);
            Double qizhongHuaboArea = PublicUtil.getRowCellDoubleValue(row6.getCell(3), 0);
            blSurveyBound.setQizhongHuaboArea(qizhongHuaboArea);
            String remark = PublicUtil.getRowCellStringValue(row6.getCell(5));
            blSurveyBound.setRemark(remark);
        }
        //划拨面积
        if (null != row7) {
            Double huayongArea = PublicUtil.getRowCellDoubleValue(row7.getCell(1), 0);
            blSurveyBound.setHuayongArea(huayongArea);
        }
        //使用权出租面积
        if (null != row8) {
            Double shiyongArea = PublicUtil.getRowCellDoubleValue(row8.getCell(1), 0);
            blSurveyBound.setShiyongArea(shiyongArea);
            Double qizhongUseLeaseArea = PublicUtil.getRowCellDoubleValue(row8.getCell(4), 0);
            blSurveyBound.setQizhongUseLeaseArea(qizhongUseLeaseArea);
        }
        //临时使用面积
        if (null != row9) {
            Double tempUseArea = PublicUtil.getRowCellDoubleValue(row9.getCell(1), 0);
            blSurveyBound.setTempUseArea(tempUseArea);
            Double qizhongTempLeaseArea = PublicUtil.getRowCellDoubleValue(row9.getCell(4), 0);
            blSurveyBound.setQizhongTempLeaseArea(qizhongTempLeaseArea);
        }
    }

    /**
     * 图斑地类面积
     *
     * @param sheet
     * @throws Exception
     */
    private void getValueKcdjTdflmj(HSSFSheet sheet, BlSurveyBound blSurveyBound) throws Exception {
        // 面积表数据

        List<BlSurveyArea> areaList = new ArrayList<BlSurveyArea>();

        // colIndex stays 0, so every column offset below is absolute. rowIndex stays 0 when no
        // header is found, and data is then read from the sheet's second row.
        Integer rowIndex = 0;
        Integer colIndex = 0;
        //查找表头所在行
        for (int i = 0; i < sheet.getLastRowNum(); i++) {
            boolean isbegin = false;
            // The header is the first row with a cell whose text contains "区县". The scan stops
            // before getLastRowNum, so the sheet's final row is never tested as a header.
            HSSFRow row = sheet.getRow(i);
            if (row != null) {
                for (int j = 0; j < row.getLastCellNum(); j++) {
                    HSSFCell cell = row.getCell(j);
                    if (cell != null) {
                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                        if (StringUtils.isNotBlank(text) && text.indexOf("区县") > -1) {
                            isbegin = true;
                            break;
                        }
                    }
                }
                if (isbegin == true) {
                    rowIndex = i;
                    break;
                }
            }
        }

        // Every non-null row after the header, up to and including the last row, becomes one area
        // record. Columns 1–3 are the place parts, 5 the ownership, 7 the certificate, 8 and 9 the
        // map and patch numbers, 11 the land-type code and 12 the area.
        for (int i = rowIndex + 1; i <= sheet.getLastRowNum(); i++) {
            HSSFRow row = sheet.getRow(i);
            if (row != null) {
                PublicUtil.getRowCellStringValue(row.getCell(colIndex + 0));
                String zhen = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 1));
                String cun = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 2));
                String zu = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 3));
                if (StringUtils.isBlank(zhen))
                    zhen = "";
                if (StringUtils.isBlank(cun))
                    cun = "";
                if (StringUtils.isBlank(zu))
                    zu = "";
                // The owner is the three parts joined with blanks dropped. For example, "A", blank
                // and "B" give "AB".
                String qlr = zhen + cun + zu;
                String qsxz = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 5));
                String qsxzdm = "";
                // Text containing "集体" gives the JT code. Any other text, or a blank cell, gives
                // GY, and in that case an empty owner becomes "国有" in both the owner and village
                // fields.
                if (StringUtils.isNotBlank(qsxz)) {
                    if (qsxz.contains("集体"))
                        qsxzdm = BuildlandConstants.Qsxz.JT.toString();
                    else {
                        qsxzdm = BuildlandConstants.Qsxz.GY.toString();//default
                        if (StringUtils.isBlank(qlr)) {
                            qlr = "国有";
                            zhen = "国有";
                        }
                    }
                } else {
                    qsxzdm = BuildlandConstants.Qsxz.GY.toString();//default
                    if (StringUtils.isBlank(qlr)) {
                        qlr = "国有";
                        zhen = "国有";
                    }
                }

                String tdzh = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 7));
                String tfh = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 8));
                String tbh = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 9));
                String dlbm = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 11));
                // The area is read with argument 4, unlike the 0 used on the area sheet.
                Double area = PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 12), 4);
                blSurveyArea = new BlSurveyArea();
                blSurveyArea.setSaId(UUIDGenerator.generate());
                blSurveyArea.setBlSurveyBound(blSurveyBound);
                blSurveyArea.setVillage(zhen);
                blSurveyArea.setCountyside(cun);
                blSurveyArea.setGroupName(zu);
                blSurveyArea.setLandOwner(qlr);
                blSurveyArea.setOwnerKind(qsxzdm);
                blSurveyArea.setArea(area);
                blSurveyArea.setCertNo(tdzh);
                // The same area value is copied into exactly one of jtArea or gyArea, chosen by
                // the ownership code.
                if (StringUtils.isNotBlank(qsxzdm) && BuildlandConstants.Qsxz.JT.toString().equals(qsxzdm))
                    blSurveyArea.setJtArea(area);
                else
                    blSurveyArea.setGyArea(area);
                blSurveyArea.setTfh(tfh);
                blSurveyArea.setTbh(tbh);
                blSurveyArea.setLandType(dlbm);
                areaList.add(blSurveyArea);
            }

        }
        String landType = "";
        // The build-land item is looked up with the bound's proId as its id; when none exists, the
        // land type passed on is an empty string.
        BlBuildlanditem blBuildlanditem = baseDao.getById(BlBuildlanditem.class, blSurveyBound.getProId());
        if(null != blBuildlanditem){
            landType = blBuildlanditem.getLandType();
        }
        // KcdjUtil turns the raw row list into the set stored on the bound, and that set replaces
        // the bound's previous area set.
        Set<BlSurveyArea> areaSet = KcdjUtil.getBlSurveyAreaSet(areaList,blSurveyBound,landType);
        blSurveyBound.setBlSurveyAreas(areaSet);
    }

    /**
     * 界址点坐标
     *
     * @param sheet
     * @throws Exception
     */
    private void getValueKcdjJzd(HSSFSheet sheet, BlSurveyBound blSurveyBound) throws Exception {
        // The coordinate sheet is read like the area sheet. The header is the first row containing
        // "多边形号", found with the same scan limits, and data is read from column 0 onward.
        Integer rowIndex = 0;
        Integer colIndex = 0;
        Set<BlPntCoord> pntSet = new HashSet<BlPntCoord>();
        //查找表头所在行
        for (int i = 0; i < sheet.getLastRowNum(); i++) {
            boolean isbegin = false;
            HSSFRow row = sheet.getRow(i);
            if (row != null) {
                for (int j = 0; j < row.getLastCellNum(); j++) {
                    HSSFCell cell = row.getCell(j);
                    if (cell != null) {
                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                        if (StringUtils.isNotBlank(text) && text.indexOf("多边形号") > -1) {
                            isbegin = true;
                            break;
                        }
                    }
                }
                if (isbegin == true) {
                    rowIndex = i;
                    break;
                }
            }
        }

        for (int i = rowIndex + 1; i <= sheet.getLastRowNum(); i++) {
            HSSFRow row = sheet.getRow(i);
            if (row != null) {
                // A row becomes a point only when column 0 reads as an integer polygon number.
                // Blank or text rows after the header are skipped.
                if (null != PublicUtil.getRowCellIntegerValue(row.getCell(colIndex + 0))) {
                    Integer polygonNo = PublicUtil.getRowCellIntegerValue(row.getCell(colIndex + 0));
                    Integer roundNo = PublicUtil.getRowCellIntegerValue(row.getCell(colIndex + 1));
                    Integer pntIndex = PublicUtil.getRowCellIntegerValue(row.getCell(colIndex + 2));
                    String pntNo = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 3));
                    String xCoord = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 4));
                    String yCoord = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 5));
                    String borderLength = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 6));
                    String pntType = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 7));
                    String remark = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 8));

                    blPntCoord = new BlPntCoord();
                    blPntCoord.setPcdId(UUIDGenerator.generate());
                    blPntCoord.setBlSurveyBound(blSurveyBound);
                    blPntCoord.setPolygonNo(polygonNo);
                    blPntCoord.setRoundNo(roundNo);
                    blPntCoord.setPntIndex(pntIndex);
                    blPntCoord.setPntNo(pntNo);
                    // Coordinates become BigDecimal only when non-blank, in x, y, border-length
                    // order. If x is "abc", the exception is printed, and x, y and border length
                    // all stay unset while the point is still added.
                    try {
                        if (StringUtils.isNotBlank(xCoord))
                            blPntCoord.setxCoord(new BigDecimal(xCoord));
                        if (StringUtils.isNotBlank(yCoord))
                            blPntCoord.setyCoord(new BigDecimal(yCoord));
                        if (StringUtils.isNotBlank(borderLength))
                            blPntCoord.setBorderLength(new BigDecimal(borderLength));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    blPntCoord.setPntType(pntType);
                    blPntCoord.setRemark(remark);

                    pntSet.add(blPntCoord);
                }

            }

        }
        // The collected set replaces the bound's point set as a whole.
        blSurveyBound.setBlPntCoords(pntSet);
    }


    // The accessors below expose the action's fields to request-parameter binding and to the
    // views; none of them has side effects.
    public File getXmlFile() {
        return xmlFile;
    }

    public void setXmlFile(File xmlFile) {
        this.xmlFile = xmlFile;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public BlSurveyBound getBlSurveyBound() {
        return blSurveyBound;
    }

    public void setBlSurveyBound(BlSurveyBound blSurveyBound) {
        this.blSurveyBound = blSurveyBound;
    }

    public String getSbId() {
        return sbId;
    }

    public void setSbId(String sbId) {
        this.sbId = sbId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(String readOnly) {
        this.readOnly = readOnly;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getShowImportBtn() {
        return showImportBtn;
    }

    public void setShowImportBtn(String showImportBtn) {
        this.showImportBtn = showImportBtn;
    }

    public List<PublicVo> getKcdjTdytList() {
        return kcdjTdytList;
    }

    public void setKcdjTdytList(List<PublicVo> kcdjTdytList) {
        this.kcdjTdytList = kcdjTdytList;
    }

    public File getZipFile() {
        return zipFile;
    }

    public void setZipFile(File zipFile) {
        this.zipFile = zipFile;
    }

    public List<PublicVo> getKcdjScffList() {
        return kcdjScffList;
    }

    public void setKcdjScffList(List<PublicVo> kcdjScffList) {
        this.kcdjScffList = kcdjScffList;
    }

    public List<PublicVo> getKcdjJdfdList() {
        return kcdjJdfdList;
    }

    public void setKcdjJdfdList(List<PublicVo> kcdjJdfdList) {
        this.kcdjJdfdList = kcdjJdfdList;
    }

    public List<PublicVo> getKcdjZbxList() {
        return kcdjZbxList;
    }

    public void setKcdjZbxList(List<PublicVo> kcdjZbxList) {
        this.kcdjZbxList = kcdjZbxList;
    }

    public List<PublicVo> getKcdjTylxList() {
        return kcdjTylxList;
    }

    public void setKcdjTylxList(List<PublicVo> kcdjTylxList) {
        this.kcdjTylxList = kcdjTylxList;
    }

    public List<PublicVo> getKcdjJdList() {
        return kcdjJdList;
    }

    public void setKcdjJdList(List<PublicVo> kcdjJdList) {
        this.kcdjJdList = kcdjJdList;
    }

    public List<PublicVo> getKcdjDwList() {
        return kcdjDwList;
    }

    public void setKcdjDwList(List<PublicVo> kcdjDwList) {
        this.kcdjDwList = kcdjDwList;
    }

    public List<PublicVo> getKcdjBusiTypeList() {
        return kcdjBusiTypeList;
    }

    public void setKcdjBusiTypeList(List<PublicVo> kcdjBusiTypeList) {
        this.kcdjBusiTypeList = kcdjBusiTypeList;
    }

    public SplitParam getSplitParam() {
        return splitParam;
    }

    public void setSplitParam(SplitParam splitParam) {
        this.splitParam = splitParam;
    }

    // Struts calls these two injectors before the action method runs.
    @Override
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;

    }

    @Override
    public void setServletResponse(HttpServletResponse response) {
        this.response = response;

    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public File getExcel() {
        return excel;
    }

    public void setExcel(File excel) {
        this.excel = excel;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    // After an Excel import this returns the supply plot getValueKcdjJm found or created.
    public BlSupplyPlot getBlSupplyPlot() {
        return blSupplyPlot;
    }

    public void setBlSupplyPlot(BlSupplyPlot blSupplyPlot) {
        this.blSupplyPlot = blSupplyPlot;
    }

    public BlSurveyArea getBlSurveyArea() {
        return blSurveyArea;
    }

    public void setBlSurveyArea(BlSurveyArea blSurveyArea) {
        this.blSurveyArea = blSurveyArea;
    }

    // After an Excel import this returns the last point built from the coordinate sheet.
    public BlPntCoord getBlPntCoord() {
        return blPntCoord;
    }

    public void setBlPntCoord(BlPntCoord blPntCoord) {
        this.blPntCoord = blPntCoord;
    }
}
