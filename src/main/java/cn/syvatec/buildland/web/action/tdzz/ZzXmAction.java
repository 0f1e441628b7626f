/*
 * Imports Excel, zip and rar uploads into project, plot, land-class and survey records, copies
 * signatures between workflow instances, deletes records through the services, and writes a
 * message/result reply for most requests. Request parameters arrive through the setters into
 * fields such as proid, excel and zipFile. Most action methods first set message and result to a
 * failure text, overwrite them only on success, and pass both to a returnAjaxResponse helper. The
 * Excel importers all work the same way: find a header cell, start a fixed number of rows below it
 * at the header's column, map fixed column offsets to entity fields, and save everything in one
 * service call after the loop. iniShpFile and initZzxmBDkExcelSheet write message and result
 * directly, so the actions that call them report whatever state those helpers leave behind.
 */
package cn.syvatec.buildland.web.action.tdzz;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlSurveyArea;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.SzdType;
import cn.syvatec.buildland.entity.ZzXm;
import cn.syvatec.buildland.entity.ZzXmB;
import cn.syvatec.buildland.entity.ZzXmDk;
import cn.syvatec.buildland.entity.ZzXmDkSshdl;
import cn.syvatec.buildland.entity.ZzXmDkSsqdl;
import cn.syvatec.buildland.entity.ZzXmJsgm;
import cn.syvatec.buildland.entity.ZzXmSbzz;
import cn.syvatec.buildland.entity.ZzXmSystztdzzxmsshzb;
import cn.syvatec.buildland.service.BlSupplyTilthCensorService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.FileListService;
import cn.syvatec.buildland.service.PlatformService;
import cn.syvatec.buildland.service.SzdTypeService;
import cn.syvatec.buildland.service.ZzXmService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.FileUtil;
import cn.syvatec.buildland.utils.GeometryOperationUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;
import cn.syvatec.onemap.service.GeoService;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.model.Space;
import com.gtis.fileCenter.service.NodeService;
import com.gtis.plat.service.SysSignService;
import com.gtis.plat.vo.PfSignVo;
import com.gtis.spring.Container;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Per-request input and the reply live in plain instance fields. The Spring-injected services and
 * DAO do all persistence; this class only parses input, builds entities and writes the reply.
 * Action methods return either "none" or whatever returnAjaxResponse gives back. Because message,
 * result and proid are shared fields, a helper called from an action can change what that action
 * finally reports, and the zip importers can change proid part way through a request.
 */
public class ZzXmAction implements ServletRequestAware, ServletResponseAware {
    @Autowired
    BaseDao baseDao;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    @Autowired
    ZzXmService zzXmService;
    @Autowired
    SzdTypeService szdTypeService;
    @Autowired
    private FileListService fileListService;
    /**
     * Name of the file-center workspace that execute asks the node service for before it builds
     * the per-project node. Changing it sends execute's nodes to a different space.
     */
    public static final String WORK_FLOW_STUFF = "WORK_FLOW_STUFF";
    @Resource
    @Qualifier("NodeService")
    private NodeService nodeService;
    /**
     * Source instance whose signatures saveSignByProid copies onto every id listed in proid. It is
     * passed unchanged to each updateSignVo call.
     */
    private String modelProid;
    @Autowired
    SysSignService sysSignService;
    @Autowired
    PlatformService platformService;
    private HttpServletRequest request;
    private HttpServletResponse response;
    /**
     * Reply flag. The importers and deletes send "true" or "false". iniShpFile can instead store
     * the raw webservice reply here, which is why importTdzzShpExcel only reports success when
     * this field is exactly "true".
     */
    private String result;
    /**
     * Text sent back beside result. Every importer sets a failure text first, so an early return,
     * a skipped branch or an exception caught below all still report failure unless a save
     * completed.
     */
    private String message;
    /**
     * Request id with several meanings. It is the project id for the plot importers and
     * deleteRecordByProid. The other delete actions pass it on as their own key. saveSignByProid
     * reads it as a comma-separated list. importMoreXmDkZipRk and importMoreXmDkZipYs overwrite it
     * with the id of the last project they matched.
     */
    private String proid;
    /**
     * Plot id used by importDkTbExcel to find the survey bound and as both the sbId and proId of a
     * newly created bound. It is also written onto every land-class row that method builds.
     */
    private String dkid;
    /**
     * Uploaded workbook bound by the framework. Every importer opens it through POIFSFileSystem
     * and HSSFWorkbook, so only the legacy binary .xls format can be read; an OOXML .xlsx upload
     * fails to open and the catch sends the failure reply.
     */
    private File excel;
    /**
     * Uploaded archive. When the framework leaves it null, the shapefile and multi-project
     * importers build it from FileUtil.getUploadFilePath("zip") and store that File here.
     */
    private File zipFile;
    private String fileName;
    private String xmlx;
    private String params;
    private String ysrq;
    private String id;
    private String ysjg;
    /**
     * Region code from the request. When it is non-blank it overrides the region looked up from
     * the project number, for both xzqdm and sjxzqdm, in all four project importers.
     */
    private String xzqdm;
    /**
     * Any non-blank value makes iniShpFile check ZzXmB projects against the tdzzXmDkB layer
     * instead of ZzXm projects against the tdzzXmDk layer.
     */
    private String isBak;
    private String signKey;
    private String userid;
    private String opinionType;
    private String signid;
    private String signOpinion;
    private String busiType;
    /**
     * Comma-separated project numbers whose shapes deleteGermtry removes in one delete call.
     */
    private String xmbhs;
    /**
     * Map serialized as the JSON body of getSelectZjDkInFo. That method only ever sets the key
     * msg, so each call overwrites it.
     */
    HashMap resultobj = new HashMap();

    private String zzxmid;
    private String relid;
    @Autowired
    BlSupplyTilthCensorService blSupplyTilthCensorService;
    /**
     * Passed together with proid to deleteRecordByZzRel. It is not checked for blank before the
     * call.
     */
    private String stcid;

    /**
     * Requests file-center nodes for a project: the WORK_FLOW_STUFF space, a node named by proid
     * inside it, and one child node per comma-separated name in fileName. Nothing is done unless
     * both proid and fileName are non-blank. No reply is written, and the method returns "none".
     */
    public String execute() throws Exception {
        if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(fileName)) {
            // fileName arrives URL-encoded in UTF-8 and is decoded before the split. An encoded
            // comma (%2C) therefore also acts as a separator between names.
            fileName = URLDecoder.decode(fileName, "UTF-8");
            Space space = nodeService.getWorkSpace(WORK_FLOW_STUFF, true);
            // Every child node below is requested under this node's id, so all names end up under
            // the proid node of the workflow space.
            Node node = nodeService.getNode(space.getId(), proid, true);
            String[] names = fileName.split(",");
            for (int i = 0; i < names.length; i++) {
                // Empty segments, such as the middle one in "a,,b", are skipped so that no
                // blank-named node is requested.
                if (StringUtils.isNotBlank(names[i])) {
                    nodeService.getNode(node.getId(), names[i], true);
                }
            }
        }
        return "none";
    }

    /**
     * 生成文件中心附件相关数据
     *
     * @return
     * @throws Exception
     */
    public String initFileCenter() throws Exception {
        // Passes proid and id straight to the file-list service. No message or result is set, and
        // "none" is returned.
        fileListService.initFileList(proid, id);
        return "none";
    }

    /**
     * The pattern shared by every delete action here. Set the failure reply, skip the service call
     * when proid is blank, switch to success only after the service returns, and on an exception
     * print the trace and keep the failure text. The client then gets a failure reply instead of
     * an error response.
     */
    public String deleteRecordByProid() throws Exception {
        message = "删除失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                zzXmService.deleteRecordByProid(proid);
                message = "删除成功!";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    //统一签名
    private void updateSignVo(String signkey, String proid, String xmid) throws Exception {
        // Copies the first signature stored under signkey for the source instance proid onto xmid.
        // The target's first existing signature under that key is deleted first. A new record is
        // then built from the source's user, name, opinion, date and image. When the source has no
        // signature under the key, the target's first one is still deleted, so the target loses
        // that signature.
        List<PfSignVo> tempList = sysSignService.getSignList(signkey, proid);
        if (CollectionUtils.isNotEmpty(tempList)) {
            // Only the first signature in each list is used. Any further signatures for the same
            // key, on either the source or the target, are left alone.
            PfSignVo pfSignVo = tempList.get(0);
            PfSignVo signPic = sysSignService.getSignImage(pfSignVo.getSignId());
            //保存自定义签章
            List<PfSignVo> currtempList = sysSignService.getSignList(signkey, xmid);
            if (CollectionUtils.isNotEmpty(currtempList)) {
                sysSignService.deleteSign(currtempList.get(0).getSignId());
            }
            PfSignVo signVo = new PfSignVo();
            // A fresh id is generated for each copy, so the target's record never shares an id
            // with the source's.
            signVo.setSignId(UUIDGenerator.generate());
            signVo.setSignKey(signkey);
            signVo.setProId(xmid);
            signVo.setUserId(pfSignVo.getUserId());
            signVo.setSignName(pfSignVo.getSignName());
            signVo.setSignOpinion(pfSignVo.getSignOpinion());
            signVo.setSignDate(pfSignVo.getSignDate());
            signVo.setSignImage(signPic.getSignImage());
            // The image bytes are Base64-encoded for addCustomSign. An empty image encodes to an
            // empty string, which sends the record through updateAutoSign instead.
            String base64String = new String(Base64.encodeBase64(signPic.getSignImage()),
                    "UTF-8");
            if (StringUtils.isNotBlank(base64String)) {
                sysSignService.addCustomSign(signVo, base64String);
            } else {
                sysSignService.updateAutoSign(signVo);
            }
        } else {
            List<PfSignVo> currtempList = sysSignService.getSignList(signkey, xmid);
            if (CollectionUtils.isNotEmpty(currtempList)) {
                sysSignService.deleteSign(currtempList.get(0).getSignId());
            }
        }
    }

    /**
     * For each comma-separated id in proid, copies the four signature keys from modelProid in a
     * fixed order. The success text is set inside the loop, so an empty list such as "" keeps the
     * failure reply. This method has no catch, so an exception from any copy propagates to the
     * caller after earlier ids have already been updated.
     */
    public String saveSignByProid() throws Exception {
        message = "签名失败!";
        result = "false";
        String[] proids = StringUtils.split(proid, ",");
        for (String str : proids) {
            //保存自定义签章
            updateSignVo("sjghc_yj", modelProid, str);
            updateSignVo("sjdjc_yj", modelProid, str);
            updateSignVo("sfkzx_yj", modelProid, str);
            updateSignVo("sgbc_yj", modelProid, str);
            message = "签名成功!";
            result = "true";
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * Same pattern as deleteRecordByProid. Here proid carries the key handed to
     * deleteRecordByDkid.
     */
    public String deleteRecordByDkid() throws Exception {
        message = "删除失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                zzXmService.deleteRecordByDkid(proid);
                message = "删除成功!";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * Same pattern. proid carries the key handed to deleteRecordBySaid.
     */
    public String deleteRecordBySaid() throws Exception {
        message = "删除失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                zzXmService.deleteRecordBySaid(proid);
                message = "删除成功!";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * Same pattern. proid carries the key handed to deleteRecordByZzsbid.
     */
    public String deleteRecordByZzsbid() throws Exception {
        message = "删除失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                zzXmService.deleteRecordByZzsbid(proid);
                message = "删除成功!";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 导入Excel(项目地块图斑)
     *
     * @return
     * @throws Exception
     */
    public String importDkTbExcel() throws Exception {
        // Imports survey patches for the plot dkid. Each patch row, which may be merged over
        // several rows in the town column, becomes one BlSurveyArea under the plot's
        // BlSurveyBound. Each physical row inside that span becomes one ZzXmDkSshdl linked to the
        // patch through its saId. proid must be non-blank, but it is not otherwise read here.
        message = "操作失败,请检查Excel文件数据是否合法！";
        result = "false";
        try {
            // All three inputs are required. If any one is missing, the failure reply is sent
            // without opening the file.
            if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(dkid) && excel != null) {
                InputStream input = new FileInputStream(excel);
                POIFSFileSystem fs = new POIFSFileSystem(input);
                HSSFWorkbook wb = new HSSFWorkbook(fs);
                // Sheets without merged regions are skipped. The first sheet that has any is
                // processed, and the break at the end of its block stops the loop, so later sheets
                // are ignored even when that first sheet has no header.
                for (int m = 0; m < wb.getNumberOfSheets(); m++) { //页签
                    HSSFSheet sheet = wb.getSheetAt(m);
                    //多页签合并单元格只处理一次
                    if (sheet != null && sheet.getNumMergedRegions() > 0) {
                        //判断是存在，否则新建
                        BlSurveyBound blSurveyBound = blSurveyBoundService.findByProId(dkid, null);
                        // Reuses the bound found for dkid, or creates one whose sbId and proId
                        // both equal dkid. The new bound is saved before any patch refers to it,
                        // so it remains even if the rows below fail.
                        if (blSurveyBound == null) {
                            blSurveyBound = new BlSurveyBound();
                            blSurveyBound.setSbId(dkid);
                            blSurveyBound.setProId(dkid);
                            baseDao.save(blSurveyBound);
                        }
                        int rowIndex = 0;//从哪行开始获取数据
                        int colIndex = 0;//从哪列开始获取数据
                        List<BlSurveyArea> saList = new ArrayList<BlSurveyArea>();
                        List<ZzXmDkSshdl> sshdlList = new ArrayList<ZzXmDkSshdl>();
                        boolean isbegin = false;
                        // Header scan for the first cell reading "镇". Data starts two rows below
                        // it, and column offsets count from its column. Example: a header at row
                        // 3, column 1 gives rowIndex 5 and colIndex 1. The scan runs only while i
                        // is below getLastRowNum, so the last row is never searched.
                        for (int i = 0; i < sheet.getLastRowNum(); i++) {
                            HSSFRow row = sheet.getRow(i);
                            if (row != null) {
                                for (int j = 0; j < row.getLastCellNum(); j++) {
                                    HSSFCell cell = row.getCell(j);
                                    if (cell != null) {
                                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                                        if (StringUtils.isNotBlank(text)) {
                                            //判断行起点
                                            if (StringUtils.equals("镇", text)) {
                                                rowIndex = i + 2;
                                                colIndex = j;
                                                isbegin = true;
                                                // This break only leaves the cell loop. The isbegin
                                                // check below then stops the row loop too, so the
                                                // first match in reading order wins.
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (isbegin) {
                                    break;
                                }
                            }
                        }
                        if (isbegin) {
                            // Steps by the merge height of the town cell at the current row, so
                            // each merged block is read once. Example: if rows 10 to 12 are merged
                            // in colIndex, row 10 yields one patch and three land-class rows, and
                            // i then jumps to 13. An unmerged row steps by 1.
                            for (int i = rowIndex; i <= sheet.getLastRowNum(); i += getMergedCellRowNum(sheet, i, colIndex)) {
                                BlSurveyArea sa = new BlSurveyArea();
                                sa.setSaId(UUIDGenerator.generate());
                                sa.setBlSurveyBound(blSurveyBound);
                                HSSFRow row = sheet.getRow(i);
                                // A missing row or an empty town cell ends the import. Rows after
                                // such a gap are never read, but everything collected so far is
                                // still saved.
                                if (row == null) {
                                    break;
                                }
                                if (row != null) {
                                    HSSFCell cell = row.getCell(colIndex);
                                    if (cell == null) {
                                        break;
                                    }
                                }
                                String zhen = PublicUtil.getRowCellStringValue(row.getCell(colIndex), 0);
                                String cun = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 1), 0);
                                String zu = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 2), 0);
                                // The owner label is the three names joined. A null part becomes
                                // the text "null" in the concatenation, which the replace then
                                // strips. Example: "A" + null + "C" gives "AnullC" and then "AC".
                                // A literal "null" inside a real name is stripped as well.
                                String owner = zhen + cun + zu;
                                if (StringUtils.isNotBlank(owner)) {
                                    owner = StringUtils.replace(owner, "null", "");
                                }
                                sa.setVillage(zhen);
                                sa.setCountyside(cun);
                                sa.setGroupName(zu);
                                sa.setLandOwner(owner);
                                sa.setTfh(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 3), 0));
                                sa.setTbh(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 4), 0));
                                //存放在数据库的单位不一样
                                Double area = PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 5), 4);
                                if (area != null) {
                                    // The stored area is the sheet value multiplied by 10000, so
                                    // 1.2345 becomes 12345.0. An empty cell leaves the area unset.
                                    area = area * 10000;
                                    sa.setArea(area);
                                }
                                sa.setLandType(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 6), 0));
                                //单元格合并的行数
                                int rownum = getMergedCellRowNum(sheet, i, colIndex);
                                //循环行
                                for (int j = i; j < i + rownum; j++) {
                                    // Each row of the span, including the first, gets its own
                                    // land-class record tied to dkid and to this patch's saId.
                                    // Columns +7 to +9 are read from that row, so land-class
                                    // values can differ row by row while the town-to-type columns
                                    // come only from the first row. The +9 value is stored as text
                                    // in bz only when the read returns a value.
                                    HSSFRow r = sheet.getRow(j);
                                    ZzXmDkSshdl sshdl = new ZzXmDkSshdl();
                                    sshdl.setZzXmDkSshdlId(UUIDGenerator.generate());
                                    sshdl.setZzXmDkId(dkid);
                                    sshdl.setZzXmDkSsqdlId(sa.getSaId());
                                    sshdl.setArea(PublicUtil.getRowCellDoubleValue(r.getCell(colIndex + 7), 4));
                                    sshdl.setLandType(PublicUtil.getRowCellStringValue(r.getCell(colIndex + 8), 0));
                                    Double xzgd = PublicUtil.getRowCellDoubleValue(r.getCell(colIndex + 9), 4);
                                    if (xzgd != null) {
                                        sshdl.setBz(xzgd.toString());
                                    }
                                    sshdlList.add(sshdl);
                                }
                                // The patch is added after its land-class rows, but both lists are
                                // saved together below, so the order of adding does not affect the
                                // links.
                                saList.add(sa);
                            }
                            // Saving needs at least one patch and at least one land-class row.
                            // Apart from a newly created bound, nothing from this sheet is written
                            // before this single service call.
                            if (saList.size() > 0 && sshdlList.size() > 0) {
                                zzXmService.save(saList, sshdlList);
                                message = "上传成功！";
                                result = "true";
                            }
                        }
                        //以第一个页签为准
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 导入Excel(修复项目有关的地块统计信息及新增项目面积)
     *
     * @return
     * @throws Exception
     */
    public String importXmDkExcel() throws Exception {
        // Imports plots for the ZzXm project proid. A row whose first column holds an integer
        // starts a new ZzXmDk and its ZzXmDkSsqdl. Every row, including that one, adds a
        // ZzXmDkSshdl tied to the latest plot. initZzxmBDkExcelSheet repeats this parsing for the
        // other plot importers.
        message = "操作失败,请检查Excel文件数据是否合法！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid) && excel != null) {
                ZzXm xm = baseDao.getById(ZzXm.class, proid);
                // Only an existing project is imported, because its xmBh becomes the prefix of
                // each plot number. An unknown proid keeps the failure reply.
                if (xm != null) {
                    InputStream input = new FileInputStream(excel);
                    POIFSFileSystem fs = new POIFSFileSystem(input);
                    HSSFWorkbook wb = new HSSFWorkbook(fs);
                    for (int m = 0; m < wb.getNumberOfSheets(); m++) { //页签
                        HSSFSheet sheet = wb.getSheetAt(m);
                        //多页签合并单元格只处理一次
                        if (sheet != null && sheet.getNumMergedRegions() > 0) {
                            int rowIndex = 0; //从哪行开始获取数据
                            int colIndex = 0; //从哪列开始获取数据
                            List<ZzXmDk> dkList = new ArrayList<ZzXmDk>();
                            List<ZzXmDkSshdl> sshdlList = new ArrayList<ZzXmDkSshdl>();
                            List<ZzXmDkSsqdl> ssqdlList = new ArrayList<ZzXmDkSsqdl>();
                            boolean isbegin = false;
                            // Header scan for "序号". Data starts two rows below the header, at the
                            // header's column. As in the other scans, the last row index is not
                            // searched.
                            for (int i = 0; i < sheet.getLastRowNum(); i++) {
                                HSSFRow row = sheet.getRow(i);
                                if (row != null) {
                                    for (int j = 0; j < row.getLastCellNum(); j++) {
                                        HSSFCell cell = row.getCell(j);
                                        if (cell != null) {
                                            String text = PublicUtil.getRowCellStringValue(cell, 0);
                                            if (StringUtils.isNotBlank(text)) {
                                                //判断行起点
                                                if (StringUtils.equals("序号", text)) {
                                                    rowIndex = i + 2;
                                                    colIndex = j;
                                                    isbegin = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    if (isbegin) {
                                        break;
                                    }
                                }
                            }
                            if (isbegin) {
                                // Unlike importDkTbExcel, this loop steps one row at a time and
                                // groups rows by the serial column instead of by merge spans.
                                for (int i = rowIndex; i <= sheet.getLastRowNum(); i++) {
                                    ZzXmDk dk = null;
                                    ZzXmDkSsqdl ssqdl = new ZzXmDkSsqdl();
                                    HSSFRow row = sheet.getRow(i);
                                    if (row != null) {
                                        HSSFCell cell = row.getCell(colIndex);
                                        if (cell == null) {
                                            break;
                                        }
                                    }
                                    // A non-null integer here marks a plot row. A blank or
                                    // non-integer serial cell marks a continuation row belonging
                                    // to the plot above it.
                                    Integer xh = PublicUtil.getRowCellIntegerValue(row.getCell(colIndex));
                                    if (xh != null) { //当前行为地块信息
                                        dk = new ZzXmDk();
                                        dkList.add(dk);
                                        dk.setZzXmDkId(UUIDGenerator.generate());
                                        dk.setZzXmId(proid);
                                        dk.setXh(xh);
                                        // The plot number is the project number, a dash, and the
                                        // serial padded to two digits. Project "P1" with serial 3
                                        // gives "P1-03", and serial 12 gives "P1-12". A null
                                        // project number becomes "null" in the concatenation and
                                        // is stripped, giving "-03".
                                        dk.setDkBh(("" + xm.getXmBh() + "-" + String.format("%02d", xh)).replaceAll("null", ""));
                                        dk.setBz(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 8), 0));
                                        ssqdlList.add(ssqdl);
                                        ssqdl.setZzXmDkSsqdlId(UUIDGenerator.generate());
                                        ssqdl.setZzXmDkId(dk.getZzXmDkId());
                                        ssqdl.setXmWz(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 1), 0));
                                        ssqdl.setTfh(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 2), 0));
                                        ssqdl.setTbh(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 3), 0));
                                        ssqdl.setLandType(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 4), 0));
                                        ssqdl.setArea(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 5), 4));
                                    } else {
                                        // Continuation rows reuse the latest plot and its
                                        // ZzXmDkSsqdl. Before any plot row has been seen, dk stays
                                        // null and ssqdl is the fresh object created above, which
                                        // is never added to ssqdlList. Such a row's land-class
                                        // record therefore carries no plot id and points at an
                                        // ssqdl that is never saved.
                                        if (CollectionUtils.isNotEmpty(dkList) && CollectionUtils.isNotEmpty(ssqdlList)) {
                                            dk = dkList.get(dkList.size() - 1);
                                            ssqdl = ssqdlList.get(ssqdlList.size() - 1);
                                        }
                                    }
                                    // The record is added to the list before its fields are set.
                                    // The list holds the reference, so the setters below still
                                    // reach the object that gets saved.
                                    ZzXmDkSshdl sshdl = new ZzXmDkSshdl();
                                    sshdlList.add(sshdl);
                                    sshdl.setZzXmDkSshdlId(UUIDGenerator.generate());
                                    sshdl.setZzXmDkSsqdlId(ssqdl.getZzXmDkSsqdlId());
                                    if (dk != null) {
                                        sshdl.setZzXmDkId(dk.getZzXmDkId());
                                    }
                                    sshdl.setLandType(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 6), 0));
                                    sshdl.setArea(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 7), 4));
                                }
                                // All three lists must be non-empty before the single save call.
                                // Otherwise the failure reply stays and nothing from this sheet is
                                // written.
                                if (dkList.size() > 0 && ssqdlList.size() > 0 && sshdlList.size() > 0) {
                                    zzXmService.save(dkList, ssqdlList, sshdlList);
                                    message = "上传成功！";
                                    result = "true";
                                }
                            }
                            //以第一个页签为准
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 项目shp批量删除
     *
     * @return
     * @throws Exception
     */
    public String deleteGermtry() throws Exception {
        // Deletes shapes whose XMBH is in xmbhs from the layer and data source that PlatformHelper
        // returns for busiType. The geo service is fetched from the Spring container on each call
        // instead of being injected.
        message = "批量删除shp图层失败！";
        result = "false";
        GeoService geoService = (GeoService) Container.getBean("geoService");
        String layerName = PlatformHelper.getLayerName(busiType);
        String datesource = PlatformHelper.getLayerDatasource(busiType);
        // The where clause starts from a predicate that is never true, so each project can be
        // appended with " or ". For example, "A,B" gives "1>1 or XMBH='A' or XMBH='B'". With no
        // project numbers, nothing is deleted and the failure reply goes out.
        String where = "1>1";
        try {
            if (StringUtils.isNotBlank(xmbhs)) {
                String[] tmpXmbhs = xmbhs.split(",");
                // Single quotes inside a number are doubled to keep the SQL literal closed. For
                // example, O'1 becomes 'O''1'.
                for (String xmbh : tmpXmbhs) {
                    where += " or XMBH='" + StringUtils.replace(xmbh, "'", "''") + "'";
                }
                geoService.delete(layerName, where,datesource);
                message = "批量删除shp图层成功！";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }


    /**
     * 判断单元格是否为合并单元格，是的话选取合并单元格的首行，并获取合并单元格行数值
     *
     * @param sheet
     * @param row
     * @param column
     * @return
     */
    public int getMergedCellRowNum(HSSFSheet sheet, int row, int column) {
        // Returns the height of the first merged region that covers (row, column), or 1 when no
        // region does. Example: a region spanning rows 5 to 7 and columns 2 to 3 gives 3 for (6,
        // 2) and 1 for (6, 4). It does not check that row is the region's first row, so a call
        // from the middle of a span still returns the full height.
        int num = 1;
        CellRangeAddress range = null;
        int sheetMergeCount = sheet.getNumMergedRegions();
        for (int i = 0; i < sheetMergeCount; i++) {
            range = sheet.getMergedRegion(i);
            int firstColumn = range.getFirstColumn();
            int lastColumn = range.getLastColumn();
            int firstRow = range.getFirstRow();
            int lastRow = range.getLastRow();
            if (row >= firstRow && row <= lastRow) {
                if (column >= firstColumn && column <= lastColumn) {
                    num = lastRow - firstRow + 1;
                    break;
                }
            }
        }
        return num;
    }

    /**
     * OA项目导入
     *
     * @return
     * @throws Exception
     */
    public String importFkXmExcel() throws Exception {
        // Imports or updates ZzXm projects, plus one ZzXmJsgm area record for each, from the first
        // sheet only. Rows are matched to stored projects by project number. All rows go to
        // saveFkXm together after the loop, so a rejected row means nothing from the file is
        // saved.
        message = "操作失败,请检查Excel文件数据是否合法！";
        result = "false";
        try {
            // Without an uploaded file, the method goes straight to the failure reply.
            if (excel != null) {
                InputStream input = new FileInputStream(excel);
                POIFSFileSystem fs = new POIFSFileSystem(input);
                HSSFWorkbook wb = new HSSFWorkbook(fs);
                HSSFSheet sheet = wb.getSheetAt(0);//只取第一个页签
                Integer rowIndex = 0; //从哪行开始获取数据
                Integer colIndex = 0; //从哪列开始获取数据
                boolean isbegin = false;
                int lxLen = 1;
                // Header scan for "项目编号". Data starts three rows below it. This scan stops below
                // getLastRowNum, while the header scans in the GK importers and in
                // importFkXmBExcel include the last row.
                for (int i = 0; i < sheet.getLastRowNum(); i++) {
                    HSSFRow row = sheet.getRow(i);
                    if (row != null) {
                        for (int j = 0; j < row.getLastCellNum(); j++) {
                            HSSFCell cell = row.getCell(j);
                            if (cell != null) {
                                String text = PublicUtil.getRowCellStringValue(cell, 0);
                                if (StringUtils.isNotBlank(text)) {
                                    if (StringUtils.equals("项目编号", text)) {
                                        rowIndex = i + 3;
                                        colIndex = j;
                                        isbegin = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (isbegin) {
                            // Looks to the right of the header, on the same row, for "新增农用地面积".
                            // Finding it sets lxLen to 2, which shifts every column from +20
                            // onward by one in the row mapping below.
                            for (int j = colIndex + 1; j < row.getLastCellNum(); j++) {
                                HSSFCell cell = row.getCell(j);
                                if (cell != null) {
                                    String text = PublicUtil.getRowCellStringValue(cell, 0);
                                    if (StringUtils.isNotBlank(text)) {
                                        if (StringUtils.equals("新增农用地面积", text)) {
                                            lxLen = 2;
                                            break;
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
                if (isbegin) {
                    // Two-letter prefixes are tried before single letters, so a number starting
                    // with "FG" is not read as "F". A number of ten or more characters starting
                    // with FG parses as type FG. A nine-character one starting with FG fails the
                    // length test and falls through to the single-letter branch as type F.
                    String[] xmTypes = {"F", "Z", "K", "FG", "FW", "GF"};
                    // Maps the typebz of each "zzxsmc" entry to its dm. The two-character key cut
                    // from the project number is looked up here to give the region value. A key
                    // with no entry gives null.
                    Map<String, String> xsmcMap = new HashMap();
                    List<SzdType> xsmcList = szdTypeService.findByType("zzxsmc");
                    if (CollectionUtils.isNotEmpty(xsmcList)) {
                        for (SzdType szdType : xsmcList) {
                            xsmcMap.put(szdType.getTypebz(), szdType.getDm());
                        }
                    }
                    List<String> xmTypeList = Arrays.asList(xmTypes);
                    List<ZzXm> zzXmList = new ArrayList<ZzXm>();
                    List<ZzXmJsgm> zzXmJsgmList = new ArrayList<ZzXmJsgm>();
                    // Each row from rowIndex to the last row becomes one project. There is no stop
                    // at blank rows, unlike the plot importers.
                    for (int i = rowIndex; i <= sheet.getLastRowNum(); i++) {
                        HSSFRow row = sheet.getRow(i);
                        String xmbh = PublicUtil.getRowCellStringValue(row.getCell(colIndex), 0);
                        String xmType = null;
                        Integer sbnd = null;
                        String ssqy = null;
                        Integer xh = null;
                        // Layout for two-letter types: chars 0-1 are the type, 2-3 the year
                        // digits, 5-6 the region key and 7-9 the sequence, so "FG45xAB005" gives
                        // FG, 2045, key "AB" and 5. Single-letter types shift everything left by
                        // one: "F45xAB005" gives F, 2045, "AB" and 5. A blank number, or one
                        // shorter than nine characters, skips this block.
                        if (StringUtils.isNotBlank(xmbh) && xmbh.length() >= 9) {
                            if (xmTypeList.contains(StringUtils.substring(xmbh, 0, 2)) && xmbh.length() >= 10) {
                                xmType = StringUtils.substring(xmbh, 0, 2);
                                ssqy = xsmcMap.get(StringUtils.substring(xmbh, 5, 7));
                                try {
                                    // The year is the two digits with "20" in front. A non-numeric
                                    // year or sequence only prints the parse message, and the row
                                    // is still imported with whichever of sbnd and xh did parse.
                                    sbnd = Integer.parseInt("20" + StringUtils.substring(xmbh, 2, 4));
                                    xh = Integer.parseInt(StringUtils.substring(xmbh, 7, 10));
                                } catch (Exception e) {
                                    System.out.println(e.getMessage());
                                }
                            } else if (xmTypeList.contains(StringUtils.substring(xmbh, 0, 1))) {
                                xmType = StringUtils.substring(xmbh, 0, 1);
                                ssqy = xsmcMap.get(StringUtils.substring(xmbh, 4, 6));
                                try {
                                    sbnd = Integer.parseInt("20" + StringUtils.substring(xmbh, 1, 3));
                                    xh = Integer.parseInt(StringUtils.substring(xmbh, 6, 9));
                                } catch (Exception e) {
                                    System.out.println(e.getMessage());
                                }
                            } else {
                                // An unknown prefix stops the whole import at once. The message
                                // gives the sheet row counted from 1 (i + 1), and nothing from
                                // earlier rows has been saved, because saving happens after the
                                // loop.
                                message = "" + (i + 1) + "行项目编号不正确！";
                                return PublicUtil.returnAjaxResponse(response, message, result);
                            }
                        }
                        // A stored project is reused and flagged isadd false. A new one gets a
                        // fresh id and isadd true, and only the new one takes the sheet's project
                        // number.
                        ZzXm zzXm = zzXmService.findZzXmByXmbh(xmbh);
                        if (zzXm == null) {
                            zzXm = new ZzXm();
                            zzXm.setZzXmId(UUIDGenerator.generate());
                            zzXm.setXmBh(xmbh);
                            zzXm.setIsadd(true);
                        } else {
                            zzXm.setIsadd(false);
                        }
                        // bbbs is fixed to "1". Type, sequence and region are overwritten on
                        // existing projects too, so a re-import replaces them, even with null when
                        // parsing was skipped. An unparsed year keeps the stored sbNd.
                        zzXm.setBbbs("1");
                        zzXm.setXmLx(xmType);
                        if (sbnd != null) {
                            zzXm.setSbNd(sbnd.toString());
                        }
                        // A non-blank xzqdm parameter wins for both xzqdm and sjxzqdm. Otherwise
                        // both take the value looked up from the project number.
                        if (StringUtils.isNotBlank(xzqdm)) {
                            zzXm.setXzqdm(xzqdm);
                        } else {
                            zzXm.setXzqdm(ssqy);
                        }
                        zzXm.setSjxzqdm(xzqdm);
                        if (StringUtils.isBlank(xzqdm)) {
                            zzXm.setSjxzqdm(ssqy);
                        }
                        zzXm.setXmBh_2(xh);
                        zzXm.setXmMc(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 1), 0));
                        zzXm.setXmWz(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 2), 0));
                        //面积
                        ZzXmJsgm zzXmJsgm = new ZzXmJsgm();
                        // A new area record is built on every import and linked by project id,
                        // whether the project is new or existing. What happens to an earlier
                        // record for the same project is decided inside saveFkXm.
                        zzXmJsgm.setZzXmId(zzXm.getZzXmId());
                        // Columns +3 to +19 map in order to the overall scale, the eight fkq
                        // fields and the eight fkh fields. Each value is read through
                        // getRowCellDoubleValue with 4 as the second argument.
                        zzXmJsgm.setXmJsgm(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 3), 4));
                        zzXmJsgm.setFkqGdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 4), 4));
                        zzXmJsgm.setFkqYdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 5), 4));
                        zzXmJsgm.setFkqLdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 6), 4));
                        zzXmJsgm.setFkqCdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 7), 4));
                        zzXmJsgm.setFkqCzcgkydmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 8), 4));
                        zzXmJsgm.setFkqJtysmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 9), 4));
                        zzXmJsgm.setFkqSymj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 10), 4));
                        zzXmJsgm.setFkqQtmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 11), 4));
                        zzXmJsgm.setFkhGdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 12), 4));
                        zzXmJsgm.setFkhYdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 13), 4));
                        zzXmJsgm.setFkhLdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 14), 4));
                        zzXmJsgm.setFkhCdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 15), 4));
                        zzXmJsgm.setFkhCzcgkydmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 16), 4));
                        zzXmJsgm.setFkhJtysmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 17), 4));
                        zzXmJsgm.setFkhSymj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 18), 4));
                        zzXmJsgm.setFkhQtmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 19), 4));
                        //地转类
                        if (lxLen == 2) {
                            // With lxLen 2, the extra LxXznydmj column sits at +20, so the
                            // remaining lx fields and gdZb, zzSsqzSj and bz all move one column to
                            // the right. For example, bz is read from +28 here and from +27 in the
                            // other branch.
                            zzXmJsgm.setLxXznydmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 20), 4));
                            zzXmJsgm.setLxXzgdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 21), 4));
                            zzXmJsgm.setLxXzgdmjSt(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 22), 4));
                            zzXmJsgm.setLxXzgdmjSjd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 23), 4));
                            zzXmJsgm.setLxXzgdmjHd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 24), 4));
                            zzXmJsgm.setLxXzgdmjDj(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 25), 4));
                            zzXm.setGdZb(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 26), 0));
                            zzXm.setZzSsqzSj(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 27), 0));
                            zzXm.setBz(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 28), 0));
                        } else {
                            zzXmJsgm.setLxXzgdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 20), 4));
                            zzXmJsgm.setLxXzgdmjSt(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 21), 4));
                            zzXmJsgm.setLxXzgdmjSjd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 22), 4));
                            zzXmJsgm.setLxXzgdmjHd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 23), 4));
                            zzXmJsgm.setLxXzgdmjDj(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 24), 4));
                            zzXm.setGdZb(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 25), 0));
                            zzXm.setZzSsqzSj(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 26), 0));
                            zzXm.setBz(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 27), 0));
                        }

                        // Projects and area records are appended in step, so the two lists stay
                        // parallel by index when they are saved.
                        zzXmList.add(zzXm);
                        zzXmJsgmList.add(zzXmJsgm);
                    }
                    // Saved only when at least one row produced a project. Both lists go to
                    // saveFkXm in one call.
                    if (CollectionUtils.isNotEmpty(zzXmList)) {
                        zzXmService.saveFkXm(zzXmList, zzXmJsgmList);
                        message = "上传成功！";
                        result = "true";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 公开版OA项目导入
     *
     * @return
     * @throws Exception
     */
    public String importGKFkXmExcel() throws Exception {
        // Variant of importFkXmExcel for sheets with land-use columns instead of fkq columns. It
        // also reads tdXz from +3, does not read +4, +16 or +17, and computes the scale instead of
        // reading it. There is no null check on excel, so a missing upload makes the stream
        // constructor throw and the catch sends the failure reply.
        message = "操作失败,请检查Excel文件数据是否合法！";
        result = "false";
        try {
            InputStream input = new FileInputStream(excel);
            POIFSFileSystem fs = new POIFSFileSystem(input);
            HSSFWorkbook wb = new HSSFWorkbook(fs);
            HSSFSheet sheet = wb.getSheetAt(0);//只取第一个页签
            Integer rowIndex = 0; //从哪行开始获取数据
            Integer colIndex = 0; //从哪列开始获取数据
            boolean isbegin = false;
            int lxLen = 1;
            // This header scan includes the last row (<=). Number parsing, lookup and region rules
            // below are the same as in importFkXmExcel.
            for (int i = 0; i <= sheet.getLastRowNum(); i++) {
                HSSFRow row = sheet.getRow(i);
                if (row != null) {
                    for (int j = 0; j < row.getLastCellNum(); j++) {
                        HSSFCell cell = row.getCell(j);
                        if (cell != null) {
                            String text = PublicUtil.getRowCellStringValue(cell, 0);
                            if (StringUtils.isNotBlank(text)) {
                                if (StringUtils.equals("项目编号", text)) {
                                    rowIndex = i + 3;
                                    colIndex = j;
                                    isbegin = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (isbegin) {
                        for (int j = colIndex + 1; j < row.getLastCellNum(); j++) {
                            HSSFCell cell = row.getCell(j);
                            if (cell != null) {
                                String text = PublicUtil.getRowCellStringValue(cell, 0);
                                if (StringUtils.isNotBlank(text)) {
                                    if (StringUtils.equals("新增农用地面积", text)) {
                                        lxLen = 2;
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
            }
            if (isbegin) {
                String[] xmTypes = {"F", "Z", "K", "FG", "FW", "GF"};
                Map<String, String> xsmcMap = new HashMap();
                List<SzdType> xsmcList = szdTypeService.findByType("zzxsmc");
                if (CollectionUtils.isNotEmpty(xsmcList)) {
                    for (SzdType szdType : xsmcList) {
                        xsmcMap.put(szdType.getTypebz(), szdType.getDm());
                    }
                }
                List<String> xmTypeList = Arrays.asList(xmTypes);
                List<ZzXm> zzXmList = new ArrayList<ZzXm>();
                List<ZzXmJsgm> zzXmJsgmList = new ArrayList<ZzXmJsgm>();
                for (int i = rowIndex; i <= sheet.getLastRowNum(); i++) {
                    HSSFRow row = sheet.getRow(i);
                    String xmbh = PublicUtil.getRowCellStringValue(row.getCell(colIndex), 0);
                    String xmType = null;
                    Integer sbnd = null;
                    String ssqy = null;
                    Integer xh = null;
                    if (StringUtils.isNotBlank(xmbh) && xmbh.length() >= 9) {
                        if (xmTypeList.contains(StringUtils.substring(xmbh, 0, 2)) && xmbh.length() >= 10) {
                            xmType = StringUtils.substring(xmbh, 0, 2);
                            ssqy = xsmcMap.get(StringUtils.substring(xmbh, 5, 7));
                            try {
                                sbnd = Integer.parseInt("20" + StringUtils.substring(xmbh, 2, 4));
                                xh = Integer.parseInt(StringUtils.substring(xmbh, 7, 10));
                            } catch (Exception e) {
                                System.out.println(e.getMessage());
                            }
                        } else if (xmTypeList.contains(StringUtils.substring(xmbh, 0, 1))) {
                            xmType = StringUtils.substring(xmbh, 0, 1);
                            ssqy = xsmcMap.get(StringUtils.substring(xmbh, 4, 6));
                            try {
                                sbnd = Integer.parseInt("20" + StringUtils.substring(xmbh, 1, 3));
                                xh = Integer.parseInt(StringUtils.substring(xmbh, 6, 9));
                            } catch (Exception e) {
                                System.out.println(e.getMessage());
                            }
                        } else {
                            message = "" + (i + 1) + "行项目编号不正确！";
                            return PublicUtil.returnAjaxResponse(response, message, result);
                        }
                    }
                    ZzXm zzXm = zzXmService.findZzXmByXmbh(xmbh);
                    if (zzXm == null) {
                        zzXm = new ZzXm();
                        zzXm.setZzXmId(UUIDGenerator.generate());
                        zzXm.setXmBh(xmbh);
                        zzXm.setIsadd(true);
                    } else {
                        zzXm.setIsadd(false);
                    }
                    zzXm.setBbbs("1");
                    zzXm.setXmLx(xmType);
                    if (sbnd != null) {
                        zzXm.setSbNd(sbnd.toString());
                    }
                    if (StringUtils.isNotBlank(xzqdm)) {
                        zzXm.setXzqdm(xzqdm);
                    } else {
                        zzXm.setXzqdm(ssqy);
                    }
                    zzXm.setSjxzqdm(xzqdm);
                    if (StringUtils.isBlank(xzqdm)) {
                        zzXm.setSjxzqdm(ssqy);
                    }
                    zzXm.setXmBh_2(xh);
                    zzXm.setXmMc(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 1), 0));
                    zzXm.setXmWz(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 2), 0));
                    zzXm.setTdXz(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 3), 0));
                    //面积
                    ZzXmJsgm zzXmJsgm = new ZzXmJsgm();
                    zzXmJsgm.setZzXmId(zzXm.getZzXmId());
                    // Columns +5 to +14 map to ten land-use fields, +15 maps to fkqQtmj, and +18
                    // to +23 map to the fkh fields, including fkhNydQt.
                    zzXmJsgm.setGyYd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 5), 4));
                    zzXmJsgm.setCkYd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 6), 4));
                    zzXmJsgm.setTlYd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 7), 4));
                    zzXmJsgm.setGlYd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 8), 4));
                    zzXmJsgm.setJxYd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 9), 4));
                    zzXmJsgm.setJcYd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 10), 4));
                    zzXmJsgm.setGkmtYd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 11), 4));
                    zzXmJsgm.setGdysYd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 12), 4));
                    zzXmJsgm.setSksmYd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 13), 4));
                    zzXmJsgm.setSgjzYd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 14), 4));
                    //其他用地
                    zzXmJsgm.setFkqQtmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 15), 4));

                    zzXmJsgm.setFkhGdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 18), 4));
                    zzXmJsgm.setFkhYdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 19), 4));
                    zzXmJsgm.setFkhLdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 20), 4));
                    zzXmJsgm.setFkhCdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 21), 4));
                    zzXmJsgm.setFkhNydQt(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 22), 4));
                    zzXmJsgm.setFkhQtmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 23), 4));
                    //重新计算项目规模
                    Double gkyd = PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 5), 4);
                    Double ckyd = PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 6), 4);
                    Double tlyd = PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 7), 4);
                    Double glyd = PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 8), 4);
                    Double jxyd = PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 9), 4);
                    Double jcyd = PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 10), 4);
                    Double sksm = PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 13), 4);
                    Double sgjz = PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 14), 4);
                    // Empty cells count as zero here, so one blank land-use column does not leave
                    // the computed scale null.
                    if (gkyd == null) {
                        gkyd = 0.0;
                    }
                    if (ckyd == null) {
                        ckyd = 0.0;
                    }
                    if (tlyd == null) {
                        tlyd = 0.0;
                    }
                    if (glyd == null) {
                        glyd = 0.0;
                    }
                    if (jxyd == null) {
                        jxyd = 0.0;
                    }
                    if (jcyd == null) {
                        jcyd = 0.0;
                    }
                    if (sksm == null) {
                        sksm = 0.0;
                    }
                    if (sgjz == null) {
                        sgjz = 0.0;
                    }
                    // The scale is the sum of eight land-use columns (+5 to +10, +13 and +14).
                    // Columns +11 and +12 are stored above but left out of the sum. Example: +5 =
                    // 1.5 and +13 = 2.0 with the rest empty gives 3.5.
                    zzXmJsgm.setXmJsgm(gkyd + ckyd + tlyd + glyd + jxyd + jcyd + sksm + sgjz);
                    // With the extra column, the lx fields start at +24 and bz is read from +32.
                    // Without it, bz is at +31.
                    if (lxLen == 2) {//新增农用地面积存在
                        zzXmJsgm.setLxXznydmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 24), 4));
                        zzXmJsgm.setLxXzgdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 25), 4));
                        zzXmJsgm.setLxXzgdmjSt(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 26), 4));
                        zzXmJsgm.setLxXzgdmjSjd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 27), 4));
                        zzXmJsgm.setLxXzgdmjHd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 28), 4));
                        zzXmJsgm.setLxXzgdmjDj(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 29), 4));
                        zzXm.setGdZb(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 30), 0));
                        zzXm.setZzSsqzSj(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 31), 0));
                        zzXm.setBz(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 32), 0));
                    } else {
                        zzXmJsgm.setLxXzgdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 24), 4));
                        zzXmJsgm.setLxXzgdmjSt(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 25), 4));
                        zzXmJsgm.setLxXzgdmjSjd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 26), 4));
                        zzXmJsgm.setLxXzgdmjHd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 27), 4));
                        zzXmJsgm.setLxXzgdmjDj(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 28), 4));
                        zzXm.setGdZb(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 29), 0));
                        zzXm.setZzSsqzSj(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 30), 0));
                        zzXm.setBz(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 31), 0));
                    }

                    zzXmList.add(zzXm);
                    zzXmJsgmList.add(zzXmJsgm);
                }
                if (CollectionUtils.isNotEmpty(zzXmList)) {
                    zzXmService.saveFkXm(zzXmList, zzXmJsgmList);
                    message = "上传成功！";
                    result = "true";
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * Reads a date cell leniently. In text cells, "/", "年" and "月" become "-" and "日" is removed,
     * and the result is parsed as yyyy-MM-dd, so text written as Y年M月D日 or Y/M/D is accepted.
     * Other cell types go through getDateCellValue. Any failure returns null instead of throwing,
     * so one bad date never stops an import row.
     */
    public Date getRowCellDateValue(HSSFCell cell) {
        Date date = null;
        try {
            if (cell != null) {
                if (cell.getCellType() == HSSFCell.CELL_TYPE_STRING) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String val = cell.getStringCellValue();
                    val = val.replaceAll("/", "-");
                    val = val.replaceAll("年", "-");
                    val = val.replaceAll("月", "-");
                    val = val.replaceAll("日", "");
                    date = sdf.parse(val);
                } else {
                    date = cell.getDateCellValue();
                }
            }
        } catch (Exception e) {
            return null;
        }
        return date;
    }

    /**
     * Needs non-blank params and xmlx. ysrq may be blank and is passed to the service as it
     * arrived.
     */
    public String batchModifyYsrq() throws Exception {
        message = "修改失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(params) && StringUtils.isNotBlank(xmlx)) {
                zzXmService.batchModifyYsrq(params, xmlx, ysrq);
                message = "修改成功!";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * Same rule as batchModifyYsrq. ysjg is passed as it arrived, even when blank.
     */
    public String batchModifyYsjg() throws Exception {
        message = "修改失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(params) && StringUtils.isNotBlank(xmlx)) {
                zzXmService.batchModifyYsjg(params, xmlx, ysjg);
                message = "修改成功!";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 导入shp压缩包
     *
     * @return
     * @throws Exception
     */
    public String importTdzzShpExcel() throws Exception {
        // Accepts a zip or rar of shapefiles and hands the first usable file to the import
        // webservice through iniShpFile. A blank upload extension skips all work and keeps the
        // failure reply.
        message = "操作失败,请检查Zip(shp)文件数据是否合法！";
        result = "false";
        try {
            String msg = "";
            // The extension decides both whether to continue and which unpacker iniShpFile uses.
            String fileType = FileUtil.getUploadFileExtension();
            System.out.println(fileType);
            if (StringUtils.isNotBlank(fileType)) {
                if (zipFile == null) {
                    // Falls back to the upload path FileUtil reports when the framework did not
                    // bind zipFile.
                    String path = FileUtil.getUploadFilePath("zip");
                    zipFile = new File(path);
                }
                if (zipFile != null && zipFile.exists()) {
                    msg = iniShpFile(zipFile, fileType);
                }
            }
            //判断是否有文件上传错误信息
            if (StringUtils.isNotBlank(msg)) {
                // Notices from iniShpFile replace the reply text even when a shapefile was
                // imported, while result stays as the webservice set it. Without notices, the
                // success text needs result to be exactly "true".
                message = msg;
            } else if (StringUtils.equals(result, "true")) {
                message = "上传成功！";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 处理shp压缩包数据
     *
     * @param file
     * @param fileType
     * @return
     */
    private String iniShpFile(File file, String fileType) {
        // Unpacks the archive into a new uuid-named folder under the "tdzz" temp path and takes
        // each .shp file FileUtil lists there as a project number. Files whose project is missing
        // are collected in msg1, and files whose project already has a shape are collected in
        // msg2. The first file that passes both checks is queued and the scan stops there, so
        // later files are neither checked nor reported.
        String msg1 = "";
        String msg2 = "";
        if (file != null && file.exists()) {
            try {
                // A fresh uuid folder per call keeps files from separate uploads apart.
                String unZipDir = new File(PublicUtil.getTempPath("tdzz"), UUIDGenerator.generate()).getPath();
                System.out.println(unZipDir);
                String zipFilePath = null;
                // The extension picks the unpacker. Anything other than zip or rar leaves
                // zipFilePath null, and nothing is imported.
                if (StringUtils.equalsIgnoreCase(fileType, "zip")) {
                    zipFilePath = FileUtil.unzip(zipFile, unZipDir);
                } else if (StringUtils.equalsIgnoreCase(fileType, "rar")) {
                    zipFilePath = FileUtil.unRarFile(zipFile.getAbsolutePath(), unZipDir);
                }
                System.out.println(zipFilePath);
                if (StringUtils.isNotBlank(zipFilePath)) {
                    File dir = new File(unZipDir);
                    if (dir.exists()) {
                        List<HashMap<String, String>> paramList = new ArrayList<HashMap<String, String>>();
                        List<HashMap<String, String>> fileMapList = FileUtil.getFileMapList(dir.getAbsolutePath(), "shp", null, true);
                        if (fileMapList != null && fileMapList.size() > 0) {
                            for (int i = 0; i < fileMapList.size(); i++) {
                                HashMap<String, String> fileMap = fileMapList.get(i);
                                String xmbh = MapUtils.getString(fileMap, "filename");

                                // isBak decides which project table and which layer both checks
                                // use. Each branch otherwise runs the same steps.
                                if (StringUtils.isNotBlank(isBak)) {
                                    //判断项目是否存在
                                    if (zzXmService.findZzXmBByXmbh(xmbh) == null) {
                                        msg1 += xmbh + ",";
                                        continue;
                                    }
                                    //判断项目是否已上传shp文件
                                    String geoJson = GeometryOperationUtil.queryGeometry("", "tdzzXmDkB", "XMBH='" + StringUtils.replace(xmbh, "'", "''") + "'", "XMBH");
                                    // Any non-blank query result for this XMBH counts as an
                                    // existing shape, so a project can be uploaded only once.
                                    // Quotes in the name are doubled, as in deleteGermtry.
                                    if (StringUtils.isNotBlank(geoJson)) {
                                        msg2 += xmbh + ",";
                                        continue;
                                    }
                                    HashMap<String, String> param = new HashMap<String, String>();
                                    // The service receives the extracted shapefile path with
                                    // IsSkip set to "false".
                                    param.put("sShpPath", MapUtils.getString(fileMap, "filepath"));
                                    param.put("IsSkip", "false");
                                    paramList.add(param);
                                    //只导入第一个有效的shp
                                    break;
                                } else {
                                    //判断项目是否存在
                                    if (zzXmService.findZzXmByXmbh(xmbh) == null) {
                                        msg1 += xmbh + ",";
                                        continue;
                                    }
                                    //判断项目是否已上传shp文件
                                    String geoJson = GeometryOperationUtil.queryGeometry("", "tdzzXmDk", "XMBH='" + StringUtils.replace(xmbh, "'", "''") + "'", "XMBH");
                                    if (StringUtils.isNotBlank(geoJson)) {
                                        msg2 += xmbh + ",";
                                        continue;
                                    }
                                    HashMap<String, String> param = new HashMap<String, String>();
                                    param.put("sShpPath", MapUtils.getString(fileMap, "filepath"));
                                    param.put("IsSkip", "false");
                                    paramList.add(param);
                                    //只导入第一个有效的shp
                                    break;
                                }
                            }
                            // Trailing commas are dropped before the suffix is added. For example,
                            // missing projects A and B give "A,B项目不存在".
                            msg1 = StringUtils.removeEnd(msg1, ",");
                            msg2 = StringUtils.removeEnd(msg2, ",");
                            if (StringUtils.isNotBlank(msg1)) {
                                msg1 = msg1 + "项目不存在";
                            }
                            if (StringUtils.isNotBlank(msg2)) {
                                msg2 = msg2 + "项目shp已上传，不能重复上传";
                            }
                        }
                        // The webservice runs only when a file was queued. The queue is serialized
                        // to JSON and passed as a one-element argument array. Otherwise result
                        // keeps the failure value set by the caller.
                        if (paramList.size() > 0) {
                            String str = JSONUtil.serialize(paramList);
                            System.out.println(str);
                            Object[] object = new Object[1];
                            object[0] = str;
                            // The webservice reply is stored in result, which importTdzzShpExcel
                            // returns to the caller.
                            this.result = zzXmService.callShpImportGpWebservice(object);
                        }
                        File[] files = dir.listFiles();
                        for (int i = 0; i < files.length; i++) {
                            System.out.println(files[i].getAbsolutePath());
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        // Joins both notices with ";" only when both exist. One list alone is returned without a
        // separator, and none returns "".
        if (StringUtils.isNotBlank(msg1) && StringUtils.isNotBlank(msg2)) {
            return msg1 + ";" + msg2;
        } else {
            return msg1 + msg2;
        }
    }

    /**
     * 三个清单项目上传
     *
     * @return
     */
    public String importSsqkExcel() throws Exception {
        // Imports ZzXmSystztdzzxmsshzb rows from the first sheet that has merged regions. Reading
        // starts two rows below the "项目名称" header and stops at the first missing row or empty name
        // cell.
        message = "操作失败,请检查Excel文件数据是否合法！";
        result = "false";
        try {
            if (excel != null) {
                InputStream input = new FileInputStream(excel);
                POIFSFileSystem fs = new POIFSFileSystem(input);
                HSSFWorkbook wb = new HSSFWorkbook(fs);
                for (int m = 0; m < wb.getNumberOfSheets(); m++) { //页签
                    HSSFSheet sheet = wb.getSheetAt(m);
                    if (sheet != null && sheet.getNumMergedRegions() > 0) {
                        int rowIndex = 0;//从哪行开始获取数据
                        int colIndex = 0;//从哪列开始获取数据
                        List<ZzXmSystztdzzxmsshzb> xmssList = new ArrayList<ZzXmSystztdzzxmsshzb>();
                        boolean isbegin = false;
                        for (int i = 0; i < sheet.getLastRowNum(); i++) {
                            HSSFRow row = sheet.getRow(i);
                            if (row != null) {
                                for (int j = 0; j < row.getLastCellNum(); j++) {
                                    HSSFCell cell = row.getCell(j);
                                    if (cell != null) {
                                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                                        if (StringUtils.isNotBlank(text)) {
                                            //判断行起点
                                            if (StringUtils.equals("项目名称", text)) {
                                                rowIndex = i + 2;
                                                colIndex = j;
                                                isbegin = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (isbegin) {
                                    break;
                                }
                            }
                        }
                        if (isbegin) {
                            for (int i = rowIndex; i <= sheet.getLastRowNum(); i++) {
                                HSSFRow row = sheet.getRow(i);
                                if (row == null) {
                                    break;
                                }
                                if (row != null) {
                                    HSSFCell cell = row.getCell(colIndex);
                                    if (cell == null) {
                                        break;
                                    }
                                }
                                ZzXmSystztdzzxmsshzb xmss = new ZzXmSystztdzzxmsshzb();
                                xmss.setZzXmSystztdzzxmsshzbId(UUIDGenerator.generate());
                                // Numeric columns +4 to +6 are read with 6 as the second argument,
                                // where the area importers pass 4. +2 is read as an integer.
                                xmss.setXmMc(PublicUtil.getRowCellStringValue(row.getCell(colIndex), 0));
                                xmss.setXdJhnd(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 1), 0));
                                xmss.setJhYjgnd(PublicUtil.getRowCellIntegerValue(row.getCell(colIndex + 2)));
                                xmss.setXmXz(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 3), 0));
                                xmss.setJsGm(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 4), 6));
                                xmss.setXzGd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 5), 6));
                                xmss.setXdZj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 6), 6));

                                // Columns +7 to +16 are check marks. Any non-blank cell text,
                                // whatever it says, stores "1", and a blank or missing cell stores
                                // "0".
                                String sbclZtb = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 7), 0);
                                if (StringUtils.isNotBlank(sbclZtb)) {
                                    xmss.setSbclZtb("1");
                                } else {
                                    xmss.setSbclZtb("0");
                                }
                                String clbzKybg = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 8), 0);
                                if (StringUtils.isNotBlank(clbzKybg)) {
                                    xmss.setClbzKybg("1");
                                } else {
                                    xmss.setClbzKybg("0");
                                }
                                String clbzCbsjys = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 9), 0);
                                if (StringUtils.isNotBlank(clbzCbsjys)) {
                                    xmss.setClbzCbsjys("1");
                                } else {
                                    xmss.setClbzCbsjys("0");
                                }
                                String stlxXdys = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 10), 0);
                                if (StringUtils.isNotBlank(stlxXdys)) {
                                    xmss.setStlxXdys("1");
                                } else {
                                    xmss.setStlxXdys("0");
                                }
                                String gcZtb = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 11), 0);
                                if (StringUtils.isNotBlank(gcZtb)) {
                                    xmss.setGcZtb("1");
                                } else {
                                    xmss.setGcZtb("0");
                                }
                                String gcSg = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 12), 0);
                                if (StringUtils.isNotBlank(gcSg)) {
                                    xmss.setGcSg("1");
                                } else {
                                    xmss.setGcSg("0");
                                }
                                String gcJg = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 13), 0);
                                if (StringUtils.isNotBlank(gcJg)) {
                                    xmss.setGcJg("1");
                                } else {
                                    xmss.setGcJg("0");
                                }
                                String gcJs = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 14), 0);
                                if (StringUtils.isNotBlank(gcJs)) {
                                    xmss.setGcJs("1");
                                } else {
                                    xmss.setGcJs("0");
                                }
                                String cwSj = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 15), 0);
                                if (StringUtils.isNotBlank(cwSj)) {
                                    xmss.setCwSj("1");
                                } else {
                                    xmss.setCwSj("0");
                                }
                                String xsZj = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 16), 0);
                                if (StringUtils.isNotBlank(xsZj)) {
                                    xmss.setXsZj("1");
                                } else {
                                    xmss.setXsZj("0");
                                }
                                // The two date columns go through getRowCellDateValue, so an
                                // unreadable date becomes null instead of failing the row.
                                xmss.setSjYs(getRowCellDateValue(row.getCell(colIndex + 17)));
                                xmss.setShjYs(getRowCellDateValue(row.getCell(colIndex + 18)));
                                xmss.setBz(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 19), 0));
                                xmssList.add(xmss);
                            }
                            // The whole sheet is saved in one saveXmss call, and only when at
                            // least one row was read.
                            if (xmssList.size() > 0) {
                                zzXmService.saveXmss(xmssList);
                                message = "上传成功！";
                                result = "true";
                            }
                        }
                        //以第一个页签为准
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 导入Excel项目数据
     *
     * @return
     * @throws Exception
     */
    public String importSbzzExcel() throws Exception {
        // Uses the same header search and stop rules as importSsqkExcel and maps twenty columns to
        // ZzXmSbzz. Here jsGm is kept as text, and xsZj is a date read from +17, whereas
        // importSsqkExcel stores its xsZj as a check mark from +16.
        message = "操作失败,请检查Excel文件数据是否合法！";
        result = "false";
        try {
            if (excel != null) {
                InputStream input = new FileInputStream(excel);
                POIFSFileSystem fs = new POIFSFileSystem(input);
                HSSFWorkbook wb = new HSSFWorkbook(fs);
                for (int m = 0; m < wb.getNumberOfSheets(); m++) { //页签
                    HSSFSheet sheet = wb.getSheetAt(m);
                    if (sheet != null && sheet.getNumMergedRegions() > 0) {
                        int rowIndex = 0;//从哪行开始获取数据
                        int colIndex = 0;//从哪列开始获取数据
                        List<ZzXmSbzz> sbzzList = new ArrayList<ZzXmSbzz>();
                        boolean isbegin = false;
                        for (int i = 0; i < sheet.getLastRowNum(); i++) {
                            HSSFRow row = sheet.getRow(i);
                            if (row != null) {
                                for (int j = 0; j < row.getLastCellNum(); j++) {
                                    HSSFCell cell = row.getCell(j);
                                    if (cell != null) {
                                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                                        if (StringUtils.isNotBlank(text)) {
                                            //判断行起点
                                            if (StringUtils.equals("项目名称", text)) {
                                                rowIndex = i + 2;
                                                colIndex = j;
                                                isbegin = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (isbegin) {
                                    break;
                                }
                            }
                        }
                        if (isbegin) {
                            for (int i = rowIndex; i <= sheet.getLastRowNum(); i++) {
                                HSSFRow row = sheet.getRow(i);
                                if (row == null) {
                                    break;
                                }
                                if (row != null) {
                                    HSSFCell cell = row.getCell(colIndex);
                                    if (cell == null) {
                                        break;
                                    }
                                }
                                ZzXmSbzz sbzz = new ZzXmSbzz();
                                sbzz.setZzSbId(UUIDGenerator.generate());
                                sbzz.setXmMc(PublicUtil.getRowCellStringValue(row.getCell(colIndex), 0));
                                sbzz.setXdNdjh(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 1), 0));
                                sbzz.setJhYjgnd(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 2), 0));
                                sbzz.setXmCddw(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 3), 0));
                                sbzz.setJsGm(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 4), 0));
                                sbzz.setXzGdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 5), 6));
                                sbzz.setJbNtzzmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 6), 6));
                                sbzz.setXmYs(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 7), 6));
                                sbzz.setSjBz(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 8), 6));
                                // Columns +9 to +16 are check marks. Any non-blank text stores
                                // "1", and a blank cell stores "0".
                                String clbzKybg = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 9), 0);
                                if (StringUtils.isNotBlank(clbzKybg)) {
                                    sbzz.setClbzKybg("1");
                                } else {
                                    sbzz.setClbzKybg("0");
                                }
                                String clbzCbsj = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 10), 0);
                                if (StringUtils.isNotBlank(clbzCbsj)) {
                                    sbzz.setClbzCbsj("1");
                                } else {
                                    sbzz.setClbzCbsj("0");
                                }
                                String sjlxXdys = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 11), 0);
                                if (StringUtils.isNotBlank(sjlxXdys)) {
                                    sbzz.setSjlxXdys("1");
                                } else {
                                    sbzz.setSjlxXdys("0");
                                }
                                String gcZtb = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 12), 0);
                                if (StringUtils.isNotBlank(gcZtb)) {
                                    sbzz.setGcZtb("1");
                                } else {
                                    sbzz.setGcZtb("0");
                                }
                                String gcSg = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 13), 0);
                                if (StringUtils.isNotBlank(gcSg)) {
                                    sbzz.setGcSg("1");
                                } else {
                                    sbzz.setGcSg("0");
                                }
                                String gcJg = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 14), 0);
                                if (StringUtils.isNotBlank(gcJg)) {
                                    sbzz.setGcJg("1");
                                } else {
                                    sbzz.setGcJg("0");
                                }
                                String gcJs = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 15), 0);
                                if (StringUtils.isNotBlank(gcJs)) {
                                    sbzz.setGcJs("1");
                                } else {
                                    sbzz.setGcJs("0");
                                }
                                String cwSj = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 16), 0);
                                if (StringUtils.isNotBlank(cwSj)) {
                                    sbzz.setCwSj("1");
                                } else {
                                    sbzz.setCwSj("0");
                                }
                                // Both date columns tolerate bad input and store null for it.
                                sbzz.setXsZj(getRowCellDateValue(row.getCell(colIndex + 17)));
                                sbzz.setSjYs(getRowCellDateValue(row.getCell(colIndex + 18)));
                                sbzz.setBz(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 19), 0));
                                sbzzList.add(sbzz);
                            }
                            // Saved in one saveSbzz call, and only when at least one row was read.
                            if (sbzzList.size() > 0) {
                                zzXmService.saveSbzz(sbzzList);
                                message = "上传成功！";
                                result = "true";
                            }
                        }
                        //以第一个页签为准
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * OA项目导入
     *
     * @return
     * @throws Exception
     */
    public String importFkXmBExcel() throws Exception {
        // Same row mapping as importFkXmExcel, but for ZzXmB projects, which are found by
        // findZzXmBByXmbh and saved by saveFkXmB. Like the GK variants, it opens excel without a
        // null check, and its header scan includes the last row.
        message = "操作失败,请检查Excel文件数据是否合法！";
        result = "false";
        try {
            InputStream input = new FileInputStream(excel);
            POIFSFileSystem fs = new POIFSFileSystem(input);
            HSSFWorkbook wb = new HSSFWorkbook(fs);
            HSSFSheet sheet = wb.getSheetAt(0);//只取第一个页签
            Integer rowIndex = 0; //从哪行开始获取数据
            Integer colIndex = 0; //从哪列开始获取数据
            boolean isbegin = false;
            int lxLen = 1;
            for (int i = 0; i <= sheet.getLastRowNum(); i++) {
                HSSFRow row = sheet.getRow(i);
                if (row != null) {
                    for (int j = 0; j < row.getLastCellNum(); j++) {
                        HSSFCell cell = row.getCell(j);
                        if (cell != null) {
                            String text = PublicUtil.getRowCellStringValue(cell, 0);
                            if (StringUtils.isNotBlank(text)) {
                                if (StringUtils.equals("项目编号", text)) {
                                    rowIndex = i + 3;
                                    colIndex = j;
                                    isbegin = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (isbegin) {
                        for (int j = colIndex + 1; j < row.getLastCellNum(); j++) {
                            HSSFCell cell = row.getCell(j);
                            if (cell != null) {
                                String text = PublicUtil.getRowCellStringValue(cell, 0);
                                if (StringUtils.isNotBlank(text)) {
                                    if (StringUtils.equals("新增农用地面积", text)) {
                                        lxLen = 2;
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
            }
            if (isbegin) {
                String[] xmTypes = {"F", "Z", "K", "FG", "FW", "GF"};
                Map<String, String> xsmcMap = new HashMap();
                List<SzdType> xsmcList = szdTypeService.findByType("zzxsmc");
                if (CollectionUtils.isNotEmpty(xsmcList)) {
                    for (SzdType szdType : xsmcList) {
                        xsmcMap.put(szdType.getTypebz(), szdType.getDm());
                    }
                }
                List<String> xmTypeList = Arrays.asList(xmTypes);
                List<ZzXmB> zzXmList = new ArrayList<ZzXmB>();
                List<ZzXmJsgm> zzXmJsgmList = new ArrayList<ZzXmJsgm>();
                for (int i = rowIndex; i <= sheet.getLastRowNum(); i++) {
                    HSSFRow row = sheet.getRow(i);
                    String xmbh = PublicUtil.getRowCellStringValue(row.getCell(colIndex), 0);
                    String xmType = null;
                    Integer sbnd = null;
                    String ssqy = null;
                    Integer xh = null;
                    if (StringUtils.isNotBlank(xmbh) && xmbh.length() >= 9) {
                        if (xmTypeList.contains(StringUtils.substring(xmbh, 0, 2)) && xmbh.length() >= 10) {
                            xmType = StringUtils.substring(xmbh, 0, 2);
                            ssqy = xsmcMap.get(StringUtils.substring(xmbh, 5, 7));
                            try {
                                sbnd = Integer.parseInt("20" + StringUtils.substring(xmbh, 2, 4));
                                xh = Integer.parseInt(StringUtils.substring(xmbh, 7, 10));
                            } catch (Exception e) {
                                System.out.println(e.getMessage());
                            }
                        } else if (xmTypeList.contains(StringUtils.substring(xmbh, 0, 1))) {
                            xmType = StringUtils.substring(xmbh, 0, 1);
                            ssqy = xsmcMap.get(StringUtils.substring(xmbh, 4, 6));
                            try {
                                sbnd = Integer.parseInt("20" + StringUtils.substring(xmbh, 1, 3));
                                xh = Integer.parseInt(StringUtils.substring(xmbh, 6, 9));
                            } catch (Exception e) {
                                System.out.println(e.getMessage());
                            }
                        } else {
                            message = "" + (i + 1) + "行项目编号不正确！";
                            return PublicUtil.returnAjaxResponse(response, message, result);
                        }
                    }
                    // Matching uses the ZzXmB table only, so a project stored only as ZzXm is
                    // created again here with a new id.
                    ZzXmB zzXm = zzXmService.findZzXmBByXmbh(xmbh);
                    if (zzXm == null) {
                        zzXm = new ZzXmB();
                        zzXm.setZzXmId(UUIDGenerator.generate());
                        zzXm.setXmBh(xmbh);
                        zzXm.setIsadd(true);
                    } else {
                        zzXm.setIsadd(false);
                    }
                    zzXm.setBbbs("1");
                    zzXm.setXmLx(xmType);
                    if (sbnd != null) {
                        zzXm.setSbNd(sbnd.toString());
                    }
                    if (StringUtils.isNotBlank(xzqdm)) {
                        zzXm.setXzqdm(xzqdm);
                    } else {
                        zzXm.setXzqdm(ssqy);
                    }
                    zzXm.setSjxzqdm(xzqdm);
                    if (StringUtils.isBlank(xzqdm)) {
                        zzXm.setSjxzqdm(ssqy);
                    }
                    zzXm.setXmBh_2(xh);
                    zzXm.setXmMc(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 1), 0));
                    zzXm.setXmWz(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 2), 0));
                    //面积
                    ZzXmJsgm zzXmJsgm = new ZzXmJsgm();
                    zzXmJsgm.setZzXmId(zzXm.getZzXmId());
                    zzXmJsgm.setXmJsgm(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 3), 4));
                    zzXmJsgm.setFkqGdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 4), 4));
                    zzXmJsgm.setFkqYdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 5), 4));
                    zzXmJsgm.setFkqLdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 6), 4));
                    zzXmJsgm.setFkqCdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 7), 4));
                    zzXmJsgm.setFkqCzcgkydmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 8), 4));
                    zzXmJsgm.setFkqJtysmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 9), 4));
                    zzXmJsgm.setFkqSymj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 10), 4));
                    zzXmJsgm.setFkqQtmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 11), 4));
                    zzXmJsgm.setFkhGdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 12), 4));
                    zzXmJsgm.setFkhYdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 13), 4));
                    zzXmJsgm.setFkhLdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 14), 4));
                    zzXmJsgm.setFkhCdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 15), 4));
                    zzXmJsgm.setFkhCzcgkydmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 16), 4));
                    zzXmJsgm.setFkhJtysmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 17), 4));
                    zzXmJsgm.setFkhSymj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 18), 4));
                    zzXmJsgm.setFkhQtmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 19), 4));
                    //地转类
                    if (lxLen == 2) {
                        zzXmJsgm.setLxXznydmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 20), 4));
                        zzXmJsgm.setLxXzgdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 21), 4));
                        zzXmJsgm.setLxXzgdmjSt(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 22), 4));
                        zzXmJsgm.setLxXzgdmjSjd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 23), 4));
                        zzXmJsgm.setLxXzgdmjHd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 24), 4));
                        zzXmJsgm.setLxXzgdmjDj(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 25), 4));
                        zzXm.setGdZb(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 26), 0));
                        zzXm.setZzSsqzSj(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 27), 0));
                        zzXm.setBz(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 28), 0));
                    } else {
                        zzXmJsgm.setLxXzgdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 20), 4));
                        zzXmJsgm.setLxXzgdmjSt(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 21), 4));
                        zzXmJsgm.setLxXzgdmjSjd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 22), 4));
                        zzXmJsgm.setLxXzgdmjHd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 23), 4));
                        zzXmJsgm.setLxXzgdmjDj(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 24), 4));
                        zzXm.setGdZb(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 25), 0));
                        zzXm.setZzSsqzSj(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 26), 0));
                        zzXm.setBz(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 27), 0));
                    }
                    zzXmList.add(zzXm);
                    zzXmJsgmList.add(zzXmJsgm);
                }
                if (CollectionUtils.isNotEmpty(zzXmList)) {
                    zzXmService.saveFkXmB(zzXmList, zzXmJsgmList);
                    message = "上传成功！";
                    result = "true";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 公开版OA项目导入
     *
     * @return
     * @throws Exception
     */
    public String importGKFkXmBExcel() throws Exception {
        // ZzXmB counterpart of importGKFkXmExcel. It uses the same columns and the same computed
        // scale, and saves through saveFkXmB.
        message = "操作失败,请检查Excel文件数据是否合法！";
        result = "false";
        try {
            InputStream input = new FileInputStream(excel);
            POIFSFileSystem fs = new POIFSFileSystem(input);
            HSSFWorkbook wb = new HSSFWorkbook(fs);
            HSSFSheet sheet = wb.getSheetAt(0);//只取第一个页签
            Integer rowIndex = 0; //从哪行开始获取数据
            Integer colIndex = 0; //从哪列开始获取数据
            boolean isbegin = false;
            int lxLen = 1;
            for (int i = 0; i <= sheet.getLastRowNum(); i++) {
                HSSFRow row = sheet.getRow(i);
                if (row != null) {
                    for (int j = 0; j < row.getLastCellNum(); j++) {
                        HSSFCell cell = row.getCell(j);
                        if (cell != null) {
                            String text = PublicUtil.getRowCellStringValue(cell, 0);
                            if (StringUtils.isNotBlank(text)) {
                                if (StringUtils.equals("项目编号", text)) {
                                    rowIndex = i + 3;
                                    colIndex = j;
                                    isbegin = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (isbegin) {
                        for (int j = colIndex + 1; j < row.getLastCellNum(); j++) {
                            HSSFCell cell = row.getCell(j);
                            if (cell != null) {
                                String text = PublicUtil.getRowCellStringValue(cell, 0);
                                if (StringUtils.isNotBlank(text)) {
                                    if (StringUtils.equals("新增农用地面积", text)) {
                                        lxLen = 2;
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
            }
            if (isbegin) {
                String[] xmTypes = {"F", "Z", "K", "FG", "FW", "GF"};
                Map<String, String> xsmcMap = new HashMap();
                List<SzdType> xsmcList = szdTypeService.findByType("zzxsmc");
                if (CollectionUtils.isNotEmpty(xsmcList)) {
                    for (SzdType szdType : xsmcList) {
                        xsmcMap.put(szdType.getTypebz(), szdType.getDm());
                    }
                }
                List<String> xmTypeList = Arrays.asList(xmTypes);
                List<ZzXmB> zzXmList = new ArrayList<ZzXmB>();
                List<ZzXmJsgm> zzXmJsgmList = new ArrayList<ZzXmJsgm>();
                for (int i = rowIndex; i <= sheet.getLastRowNum(); i++) {
                    HSSFRow row = sheet.getRow(i);
                    String xmbh = PublicUtil.getRowCellStringValue(row.getCell(colIndex), 0);
                    String xmType = null;
                    Integer sbnd = null;
                    String ssqy = null;
                    Integer xh = null;
                    if (StringUtils.isNotBlank(xmbh) && xmbh.length() >= 9) {
                        if (xmTypeList.contains(StringUtils.substring(xmbh, 0, 2)) && xmbh.length() >= 10) {
                            xmType = StringUtils.substring(xmbh, 0, 2);
                            ssqy = xsmcMap.get(StringUtils.substring(xmbh, 5, 7));
                            try {
                                sbnd = Integer.parseInt("20" + StringUtils.substring(xmbh, 2, 4));
                                xh = Integer.parseInt(StringUtils.substring(xmbh, 7, 10));
                            } catch (Exception e) {
                                System.out.println(e.getMessage());
                            }
                        } else if (xmTypeList.contains(StringUtils.substring(xmbh, 0, 1))) {
                            xmType = StringUtils.substring(xmbh, 0, 1);
                            ssqy = xsmcMap.get(StringUtils.substring(xmbh, 4, 6));
                            try {
                                sbnd = Integer.parseInt("20" + StringUtils.substring(xmbh, 1, 3));
                                xh = Integer.parseInt(StringUtils.substring(xmbh, 6, 9));
                            } catch (Exception e) {
                                System.out.println(e.getMessage());
                            }
                        } else {
                            message = "" + (i + 1) + "行项目编号不正确！";
                            return PublicUtil.returnAjaxResponse(response, message, result);
                        }
                    }
                    ZzXmB zzXm = zzXmService.findZzXmBByXmbh(xmbh);
                    if (zzXm == null) {
                        zzXm = new ZzXmB();
                        zzXm.setZzXmId(UUIDGenerator.generate());
                        zzXm.setXmBh(xmbh);
                        zzXm.setIsadd(true);
                    } else {
                        zzXm.setIsadd(false);
                    }
                    zzXm.setBbbs("1");
                    zzXm.setXmLx(xmType);
                    if (sbnd != null) {
                        zzXm.setSbNd(sbnd.toString());
                    }
                    if (StringUtils.isNotBlank(xzqdm)) {
                        zzXm.setXzqdm(xzqdm);
                    } else {
                        zzXm.setXzqdm(ssqy);
                    }
                    zzXm.setSjxzqdm(xzqdm);
                    if (StringUtils.isBlank(xzqdm)) {
                        zzXm.setSjxzqdm(ssqy);
                    }
                    zzXm.setXmBh_2(xh);
                    zzXm.setXmMc(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 1), 0));
                    zzXm.setXmWz(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 2), 0));
                    zzXm.setTdXz(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 3), 0));
                    //面积
                    ZzXmJsgm zzXmJsgm = new ZzXmJsgm();
                    zzXmJsgm.setZzXmId(zzXm.getZzXmId());
                    zzXmJsgm.setGyYd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 5), 4));
                    zzXmJsgm.setCkYd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 6), 4));
                    zzXmJsgm.setTlYd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 7), 4));
                    zzXmJsgm.setGlYd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 8), 4));
                    zzXmJsgm.setJxYd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 9), 4));
                    zzXmJsgm.setJcYd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 10), 4));
                    zzXmJsgm.setGkmtYd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 11), 4));
                    zzXmJsgm.setGdysYd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 12), 4));
                    zzXmJsgm.setSksmYd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 13), 4));
                    zzXmJsgm.setSgjzYd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 14), 4));
                    //其他用地
                    zzXmJsgm.setFkqQtmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 15), 4));

                    zzXmJsgm.setFkhGdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 18), 4));
                    zzXmJsgm.setFkhYdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 19), 4));
                    zzXmJsgm.setFkhLdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 20), 4));
                    zzXmJsgm.setFkhCdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 21), 4));
                    zzXmJsgm.setFkhNydQt(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 22), 4));
                    zzXmJsgm.setFkhQtmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 23), 4));
                    //重新计算项目规模
                    Double gkyd = PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 5), 4);
                    Double ckyd = PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 6), 4);
                    Double tlyd = PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 7), 4);
                    Double glyd = PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 8), 4);
                    Double jxyd = PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 9), 4);
                    Double jcyd = PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 10), 4);
                    Double sksm = PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 13), 4);
                    Double sgjz = PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 14), 4);
                    if (gkyd == null) {
                        gkyd = 0.0;
                    }
                    if (ckyd == null) {
                        ckyd = 0.0;
                    }
                    if (tlyd == null) {
                        tlyd = 0.0;
                    }
                    if (glyd == null) {
                        glyd = 0.0;
                    }
                    if (jxyd == null) {
                        jxyd = 0.0;
                    }
                    if (jcyd == null) {
                        jcyd = 0.0;
                    }
                    if (sksm == null) {
                        sksm = 0.0;
                    }
                    if (sgjz == null) {
                        sgjz = 0.0;
                    }
                    // Computed the same way as in importGKFkXmExcel. Example: +6 = 0.25 and +14 =
                    // 0.75 with the rest blank gives 1.0.
                    zzXmJsgm.setXmJsgm(gkyd + ckyd + tlyd + glyd + jxyd + jcyd + sksm + sgjz);
                    if (lxLen == 2) {//新增农用地面积存在
                        zzXmJsgm.setLxXznydmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 24), 4));
                        zzXmJsgm.setLxXzgdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 25), 4));
                        zzXmJsgm.setLxXzgdmjSt(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 26), 4));
                        zzXmJsgm.setLxXzgdmjSjd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 27), 4));
                        zzXmJsgm.setLxXzgdmjHd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 28), 4));
                        zzXmJsgm.setLxXzgdmjDj(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 29), 4));
                        zzXm.setGdZb(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 30), 0));
                        zzXm.setZzSsqzSj(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 31), 0));
                        zzXm.setBz(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 32), 0));
                    } else {
                        zzXmJsgm.setLxXzgdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 24), 4));
                        zzXmJsgm.setLxXzgdmjSt(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 25), 4));
                        zzXmJsgm.setLxXzgdmjSjd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 26), 4));
                        zzXmJsgm.setLxXzgdmjHd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 27), 4));
                        zzXmJsgm.setLxXzgdmjDj(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 28), 4));
                        zzXm.setGdZb(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 29), 0));
                        zzXm.setZzSsqzSj(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 30), 0));
                        zzXm.setBz(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 31), 0));
                    }
                    zzXmList.add(zzXm);
                    zzXmJsgmList.add(zzXmJsgm);
                }
                if (CollectionUtils.isNotEmpty(zzXmList)) {
                    zzXmService.saveFkXmB(zzXmList, zzXmJsgmList);
                    message = "上传成功！";
                    result = "true";
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * Same delete pattern as above. proid carries the key handed to deleteRecordByRkProid.
     */
    public String deleteRecordByRkProid() throws Exception {
        message = "删除失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                zzXmService.deleteRecordByRkProid(proid);
                message = "删除成功!";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * Same delete pattern. proid carries the key handed to deleteRecordByZzsjid.
     */
    public String deleteRecordByZzsjid() throws Exception {
        message = "删除失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                zzXmService.deleteRecordByZzsjid(proid);
                message = "删除成功!";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 导入Excel(项目地块图斑)用于入库包含项目地块信息的
     *
     * @return
     * @throws Exception
     */
    public String importXmDkExcelRk() throws Exception {
        // Imports plots for proid. It tries ZzXmB first and ZzXm only when no ZzXmB has that id,
        // then passes the chosen project's id and number to initZzxmBDkExcelSheet for every sheet.
        // Unlike importXmDkExcel, every sheet with merged regions is imported. Because the helper
        // only ever sets success, one good sheet makes the reply succeed even if the others
        // failed.
        message = "操作失败,请检查Excel文件数据是否合法！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid) && excel != null) {
                Object obj = baseDao.getById(ZzXmB.class, proid);
                if (obj == null) {
                    obj = baseDao.getById(ZzXm.class, proid);
                }
                if (obj != null) {
                    String zzXmId = null;
                    String xmBh = null;
                    // Both branches read the same two values. The instanceof test only chooses
                    // which getter to call.
                    if (obj instanceof ZzXmB) {
                        ZzXmB xmB = (ZzXmB) obj;
                        zzXmId = xmB.getZzXmId();
                        xmBh = xmB.getXmBh();
                    } else if (obj instanceof ZzXm) {
                        ZzXm xm = (ZzXm) obj;
                        zzXmId = xm.getZzXmId();
                        xmBh = xm.getXmBh();
                    }
                    InputStream input = new FileInputStream(excel);
                    POIFSFileSystem fs = new POIFSFileSystem(input);
                    HSSFWorkbook wb = new HSSFWorkbook(fs);
                    for (int m = 0; m < wb.getNumberOfSheets(); m++) { //页签
                        HSSFSheet sheet = wb.getSheetAt(m);
                        // Each sheet is parsed and saved on its own, so sheets that succeed stay
                        // saved when a later one fails.
                        initZzxmBDkExcelSheet(sheet, zzXmId, xmBh);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }


    /**
     * 删除占补用地数据数据
     *
     * @return
     * @throws Exception
     */
    public String deleteRecordByZzRel() throws Exception {
        // Needs a non-blank proid. stcid is passed as it arrived.
        message = "删除失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                zzXmService.deleteRecordByZzRel(proid, stcid);
                message = "删除成功!";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 压缩包多项目导入，入库表用
     *
     * @return
     * @throws Exception
     */
    public String importMoreXmDkZipRk() throws Exception {
        // Unpacks a zip or rar, opens every .xls found, and treats the trimmed name of each sheet
        // with merged regions as a ZzXmB project number. Matching sheets go to
        // initZzxmBDkExcelSheet. Sheets with unknown names are skipped without any notice in the
        // reply.
        message = "操作失败,请检查Zip文件数据是否合法！";
        result = "false";
        try {
            String fileType = FileUtil.getUploadFileExtension();
            System.out.println(fileType);
            if (StringUtils.isNotBlank(fileType)) {
                if (zipFile == null) {
                    String path = FileUtil.getUploadFilePath("zip");
                    zipFile = new File(path);
                }
                if (zipFile != null && zipFile.exists()) {
                    // This inner catch keeps an archive or workbook error from reaching the outer
                    // one. Either way, the reply is whatever the helper last set.
                    try {
                        String unZipDir = new File(PublicUtil.getTempPath("tdzz"), UUIDGenerator.generate()).getPath();
                        System.out.println(unZipDir);
                        String zipFilePath = null;
                        if (StringUtils.equalsIgnoreCase(fileType, "zip")) {
                            zipFilePath = FileUtil.unzip(zipFile, unZipDir);
                        } else if (StringUtils.equalsIgnoreCase(fileType, "rar")) {
                            zipFilePath = FileUtil.unRarFile(zipFile.getAbsolutePath(), unZipDir);
                        }
                        System.out.println(zipFilePath);
                        if (StringUtils.isNotBlank(zipFilePath)) {
                            File dir = new File(unZipDir);
                            if (dir.exists()) {
                                // Only .xls files are opened, and always through HSSF.
                                List<HashMap<String, String>> fileMapList = FileUtil.getFileMapList(dir.getAbsolutePath(), "xls", null, true);
                                if (fileMapList != null && fileMapList.size() > 0) {
                                    System.out.println(JSONUtil.serialize(fileMapList));
                                    for (int i = 0; i < fileMapList.size(); i++) {
                                        HashMap<String, String> fileMap = fileMapList.get(i);
                                        String filepath = MapUtils.getString(fileMap, "filepath");
                                        File tmpFile = new File(filepath);
                                        if (tmpFile != null && tmpFile.exists()) {
                                            InputStream input = new FileInputStream(tmpFile);
                                            POIFSFileSystem fs = new POIFSFileSystem(input);
                                            HSSFWorkbook wb = new HSSFWorkbook(fs);
                                            for (int m = 0; m < wb.getNumberOfSheets(); m++) { //页签
                                                HSSFSheet sheet = wb.getSheetAt(m);
                                                if (sheet != null && sheet.getNumMergedRegions() > 0) {
                                                    // The sheet name is the only link between a sheet
                                                    // and its project, so it must match the stored
                                                    // number after trimming.
                                                    String xmbh = StringUtils.trim(sheet.getSheetName());
                                                    if (StringUtils.isNotEmpty(xmbh)) {
                                                        ZzXmB xm = zzXmService.findZzXmBByXmbh(xmbh);
                                                        if (xm != null) {
                                                            // proid is overwritten with the last matched
                                                            // project's id, so after this call it no longer
                                                            // holds the request value.
                                                            proid = xm.getZzXmId();
                                                            initZzxmBDkExcelSheet(sheet, xm.getZzXmId(), xm.getXmBh());
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 压缩包多项目导入
     *
     * @return
     * @throws Exception
     */
    public String importMoreXmDkZipYs() throws Exception {
        // Same archive flow as importMoreXmDkZipRk, except that sheet names are looked up as ZzXm
        // projects.
        message = "操作失败,请检查Zip文件数据是否合法！";
        result = "false";
        try {
            String fileType = FileUtil.getUploadFileExtension();
            System.out.println(fileType);
            if (StringUtils.isNotBlank(fileType)) {
                if (zipFile == null) {
                    String path = FileUtil.getUploadFilePath("zip");
                    zipFile = new File(path);
                }
                if (zipFile != null && zipFile.exists()) {
                    try {
                        String unZipDir = new File(PublicUtil.getTempPath("tdzz"), UUIDGenerator.generate()).getPath();
                        System.out.println(unZipDir);
                        String zipFilePath = null;
                        if (StringUtils.equalsIgnoreCase(fileType, "zip")) {
                            zipFilePath = FileUtil.unzip(zipFile, unZipDir);
                        } else if (StringUtils.equalsIgnoreCase(fileType, "rar")) {
                            zipFilePath = FileUtil.unRarFile(zipFile.getAbsolutePath(), unZipDir);
                        }
                        System.out.println(zipFilePath);
                        if (StringUtils.isNotBlank(zipFilePath)) {
                            File dir = new File(unZipDir);
                            if (dir.exists()) {
                                List<HashMap<String, String>> fileMapList = FileUtil.getFileMapList(dir.getAbsolutePath(), "xls", null, true);
                                if (fileMapList != null && fileMapList.size() > 0) {
                                    System.out.println(JSONUtil.serialize(fileMapList));
                                    for (int i = 0; i < fileMapList.size(); i++) {
                                        HashMap<String, String> fileMap = fileMapList.get(i);
                                        String filepath = MapUtils.getString(fileMap, "filepath");
                                        File tmpFile = new File(filepath);
                                        if (tmpFile != null && tmpFile.exists()) {
                                            InputStream input = new FileInputStream(tmpFile);
                                            POIFSFileSystem fs = new POIFSFileSystem(input);
                                            HSSFWorkbook wb = new HSSFWorkbook(fs);
                                            for (int m = 0; m < wb.getNumberOfSheets(); m++) { //页签
                                                HSSFSheet sheet = wb.getSheetAt(m);
                                                if (sheet != null && sheet.getNumMergedRegions() > 0) {
                                                    String xmbh = StringUtils.trim(sheet.getSheetName());
                                                    if (StringUtils.isNotEmpty(xmbh)) {
                                                        ZzXm xm = zzXmService.findZzXmByXmbh(xmbh);
                                                        if (xm != null) {
                                                            // As in the Rk variant, proid ends up holding the id
                                                            // of the last project matched in the archive.
                                                            proid = xm.getZzXmId();
                                                            initZzxmBDkExcelSheet(sheet, xm.getZzXmId(), xm.getXmBh());
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * Shared plot parser for importXmDkExcelRk and the two zip importers. It follows the same
     * header, grouping and numbering rules as importXmDkExcel, using the project id and number it
     * is given. It saves one sheet's plots in a single service call and sets success on the
     * action's fields, but never resets them to failure. It catches its own exceptions, so a bad
     * sheet does not stop the caller's loop.
     */
    private void initZzxmBDkExcelSheet(HSSFSheet sheet, String zzXmId, String xmBh) {
        try {
            //多页签合并单元格只处理一次
            if (sheet != null && sheet.getNumMergedRegions() > 0) {

                int rowIndex = 0; //从哪行开始获取数据
                int colIndex = 0; //从哪列开始获取数据
                List<ZzXmDk> dkList = new ArrayList<ZzXmDk>();
                List<ZzXmDkSshdl> sshdlList = new ArrayList<ZzXmDkSshdl>();
                List<ZzXmDkSsqdl> ssqdlList = new ArrayList<ZzXmDkSsqdl>();
                boolean isbegin = false;
                // Header scan for "序号". Data begins two rows below it, and the last row index is
                // not searched.
                for (int i = 0; i < sheet.getLastRowNum(); i++) {
                    HSSFRow row = sheet.getRow(i);
                    if (row != null) {
                        for (int j = 0; j < row.getLastCellNum(); j++) {
                            HSSFCell cell = row.getCell(j);
                            if (cell != null) {
                                String text = PublicUtil.getRowCellStringValue(cell, 0);
                                if (StringUtils.isNotBlank(text)) {
                                    //判断行起点
                                    if (StringUtils.equals("序号", text)) {
                                        rowIndex = i + 2;
                                        colIndex = j;
                                        isbegin = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (isbegin) {
                            break;
                        }
                    }
                }
                if (isbegin) {
                    for (int i = rowIndex; i <= sheet.getLastRowNum(); i++) {
                        ZzXmDk dk = null;
                        ZzXmDkSsqdl ssqdl = new ZzXmDkSsqdl();
                        HSSFRow row = sheet.getRow(i);
                        // Stops at the first missing row or empty serial cell, so a blank line
                        // ends the sheet's data.
                        if (row == null) {
                            break;
                        }
                        if (row != null) {
                            HSSFCell cell = row.getCell(colIndex);
                            if (cell == null) {
                                break;
                            }
                        }
                        Integer xh = PublicUtil.getRowCellIntegerValue(row.getCell(colIndex));
                        if (xh != null) { //当前行为地块信息
                            dk = new ZzXmDk();
                            dkList.add(dk);
                            dk.setZzXmDkId(UUIDGenerator.generate());
                            dk.setZzXmId(zzXmId);
                            dk.setXh(xh);
                            // Example: project number "Z9" with serial 7 gives "Z9-07". Serials of
                            // 100 or more keep all their digits.
                            dk.setDkBh(("" + xmBh + "-" + String.format("%02d", xh)).replaceAll("null", ""));
                            dk.setBz(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 8), 0));
                            ssqdlList.add(ssqdl);
                            ssqdl.setZzXmDkSsqdlId(UUIDGenerator.generate());
                            ssqdl.setZzXmDkId(dk.getZzXmDkId());
                            ssqdl.setXmWz(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 1), 0));
                            ssqdl.setTfh(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 2), 0));
                            ssqdl.setTbh(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 3), 0));
                            ssqdl.setLandType(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 4), 0));
                            ssqdl.setArea(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 5), 4));
                        } else {
                            // A continuation row attaches to the most recent plot. Before the
                            // first plot row, its land-class record gets no plot id.
                            if (CollectionUtils.isNotEmpty(dkList) && CollectionUtils.isNotEmpty(ssqdlList)) {
                                dk = dkList.get(dkList.size() - 1);
                                ssqdl = ssqdlList.get(ssqdlList.size() - 1);
                            }
                        }
                        ZzXmDkSshdl sshdl = new ZzXmDkSshdl();
                        sshdlList.add(sshdl);
                        sshdl.setZzXmDkSshdlId(UUIDGenerator.generate());
                        sshdl.setZzXmDkSsqdlId(ssqdl.getZzXmDkSsqdlId());
                        if (dk != null) {
                            sshdl.setZzXmDkId(dk.getZzXmDkId());
                        }
                        sshdl.setLandType(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 6), 0));
                        sshdl.setArea(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 7), 4));
                    }
                    // Success is set only after this save. A sheet that saves nothing leaves
                    // message and result as they were, including an earlier sheet's success.
                    if (dkList.size() > 0 && ssqdlList.size() > 0 && sshdlList.size() > 0) {
                        zzXmService.save(dkList, ssqdlList, sshdlList);
                        message = "上传成功！";
                        result = "true";
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Although named like a getter, this deletes: it passes proid, zzxmid and relid to
     * deleteBlAccsupplyListByStcIdAndZzxmid. It writes {"msg": ...} as JSON straight to the
     * response and returns "none". A failed delete still produces a reply, carrying the failure
     * text.
     */
    public String getSelectZjDkInFo() throws Exception {
        String msg = "删除失败！";
        try {
            blSupplyTilthCensorService.deleteBlAccsupplyListByStcIdAndZzxmid(proid, zzxmid, relid);
            msg = "删除成功！";
        } catch (Exception e) {
            e.printStackTrace();
        }
        resultobj.put("msg", msg);
        // The content type with its charset is set before getWriter, so the writer encodes the
        // JSON as UTF-8.
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.println(JSONUtil.serialize(resultobj));
        out.flush();
        out.close();
        return "none";
    }

    /**
     * The Struts interceptor calls this before the action method, and every reply in this class is
     * written to this response.
     */
    public void setServletResponse(HttpServletResponse response) {
        this.response = response;

    }

    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getDkid() {
        return dkid;
    }

    public void setDkid(String dkid) {
        this.dkid = dkid;
    }

    public File getExcel() {
        return excel;
    }

    /**
     * Bound from the upload field. importDkTbExcel, importXmDkExcel, importFkXmExcel,
     * importSsqkExcel and importSbzzExcel check it for null before opening it.
     */
    public void setExcel(File excel) {
        this.excel = excel;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getXmlx() {
        return xmlx;
    }

    public void setXmlx(String xmlx) {
        this.xmlx = xmlx;
    }

    public String getYsrq() {
        return ysrq;
    }

    public void setYsrq(String ysrq) {
        this.ysrq = ysrq;
    }

    public String getYsjg() {
        return ysjg;
    }

    public void setYsjg(String ysjg) {
        this.ysjg = ysjg;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public File getZipFile() {
        return zipFile;
    }

    /**
     * If the framework leaves this null, the archive importers assign a File for the upload path,
     * and that value stays on the field for the rest of the request.
     */
    public void setZipFile(File zipFile) {
        this.zipFile = zipFile;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getXzqdm() {
        return xzqdm;
    }

    /**
     * A non-blank value replaces the region derived from each project number in all four project
     * importers.
     */
    public void setXzqdm(String xzqdm) {
        this.xzqdm = xzqdm;
    }

    public String getIsBak() {
        return isBak;
    }

    /**
     * Only whether the value is blank matters. iniShpFile never compares its content.
     */
    public void setIsBak(String isBak) {
        this.isBak = isBak;
    }

    public String getModelProid() {
        return modelProid;
    }

    /**
     * Must be set before saveSignByProid runs, because it is the source instance for all four
     * signature keys.
     */
    public void setModelProid(String modelProid) {
        this.modelProid = modelProid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getXmbhs() {
        return xmbhs;
    }

    public void setXmbhs(String xmbhs) {
        this.xmbhs = xmbhs;
    }

    public HashMap getResultobj() {
        return resultobj;
    }

    /**
     * Replacing the map changes what getSelectZjDkInFo serializes. That method only sets msg, so
     * other keys placed here are also sent.
     */
    public void setResultobj(HashMap resultobj) {
        this.resultobj = resultobj;
    }

    public String getZzxmid() {
        return zzxmid;
    }

    public void setZzxmid(String zzxmid) {
        this.zzxmid = zzxmid;
    }

    public String getRelid() {
        return relid;
    }

    public void setRelid(String relid) {
        this.relid = relid;
    }

    public String getStcid() {
        return stcid;
    }

    /**
     * Read only by deleteRecordByZzRel, together with proid.
     */
    public void setStcid(String stcid) {
        this.stcid = stcid;
    }
}
