/*
 * Serves the AJAX endpoints of a Struts 2 action for satellite-patch survey records. Request
 * parameters arrive through the setters into instance fields. Each endpoint sets `message` and
 * `result` to failure defaults, calls `WpdcService` or a lookup service, and writes the outcome
 * through `CommonUtil` or `PublicUtil.returnAjaxResponse`. Three importers read the first sheet of
 * an uploaded .xls workbook at fixed column offsets and turn typed names into codes using
 * `SzdTypeService` lists. They build entities and save the whole batch only after every row has
 * been read. The remaining endpoints draw experts at random, back-fill analysis results from JSON,
 * tag records and submit them in bulk.
 */
package cn.syvatec.buildland.web.action;

import cn.syvatec.buildland.entity.GdjdZjtjb;
import cn.syvatec.buildland.entity.TdicXzqVo;
import cn.syvatec.buildland.entity.WpjbxxDc;
import cn.syvatec.buildland.entity.WpjbxxDcEcfk;
import cn.syvatec.buildland.entity.Wpjdxx;
import cn.syvatec.buildland.entity.WpjdxxSdwbhyddw;
import cn.syvatec.buildland.entity.WpjdxxWfyddw;
import cn.syvatec.buildland.entity.WpjdxxXzq;
import cn.syvatec.buildland.entity.WpjdxxZgcs;
import cn.syvatec.buildland.entity.WptbZgfaZgjzDc;
import cn.syvatec.buildland.entity.WptbZgfaZgjzDcEcfk;
import cn.syvatec.buildland.service.SzdTypeService;
import cn.syvatec.buildland.service.TDicXzqService;
import cn.syvatec.buildland.service.WpdcService;
import cn.syvatec.buildland.service.WpjdxxXzqService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.fileCenter.service.NodeService;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * The two Aware callbacks store the servlet request and response before an endpoint runs. Every
 * endpoint except `execute` writes its reply straight into that response instead of rendering a
 * view.
 */
public class WeiPianAction implements ServletRequestAware, ServletResponseAware {
    /**
     * Main service for the survey tables: deletes, returns, batch saves, lookups of existing
     * records, expert lists, tagging and bulk submission.
     */
    @Autowired
    WpdcService wpdcService;
    /**
     * Finds region records by name and derives a region code from a county code plus patch number.
     * Used by the first two importers.
     */
    @Autowired
    TDicXzqService tDicXzqService;
    /**
     * Returns, for a dictionary type key, a list of codes (`findDmByType`) and a list of names
     * (`findMcByType`). The importers translate a name to its code by taking the code at the same
     * position, so the two lists must line up.
     */
    @Autowired
    SzdTypeService szdTypeService;
    /**
     * Region lookup used only by `importWpjdExcel`. It checks the county name and the optional
     * sub-region name against each other.
     */
    @Autowired
    WpjdxxXzqService wpjdxxXzqService;
    @Resource
    @Qualifier("NodeService")
    private NodeService nodeService;
    /**
     * Set by `setServletRequest`. `importWpjdExcel` needs it to resolve the template path on disk.
     */
    private HttpServletRequest request;
    /**
     * Set by `setServletResponse`. Every reply is written here, so an endpoint must not run before
     * this callback.
     */
    private HttpServletResponse response;

    /**
     * Outcome flag sent back to the client as the text "true" or "false". Each endpoint resets it
     * to "false" first, so a failed run never leaks an earlier success.
     */
    private String result;
    /**
     * User-facing text sent alongside `result`. It is overwritten by specific validation messages
     * inside the importers before they return early.
     */
    private String message;
    /**
     * Key passed by the delete and tag endpoints. `deleteByXzqdm` also forwards this same value as
     * its argument.
     */
    private String proid;
    /**
     * Uploaded workbook. It is opened through `POIFSFileSystem`/`HSSFWorkbook`, so only the binary
     * .xls format is accepted; any other format throws and yields the generic failure message.
     */
    private File excel;
    /**
     * Kept as a string and converted with `CommonUtil.StringToInteger` before being stored on
     * imported entities.
     */
    private String nd;
    private String jd;
    /**
     * In `importWpjdExcel` with `forbiddenAdd` equal to "1", a row passes only if its county code
     * appears as a substring of this value. A string listing several codes therefore admits each
     * of them.
     */
    private String xzq;//行政区代码
    /**
     * Compared with a row's region code when the existing record has `tjzt` "1". A match lets that
     * already-submitted row be imported again.
     */
    private String bjQx;//包检区县
    private String tjzt;//提交状态
    /**
     * Only the exact string "1" turns on the extra jurisdiction and existing-record checks in
     * `importWpjdExcel`. Null, blank or any other value leaves them off.
     */
    private String forbiddenAdd;//禁止添加非下发图斑 0 不禁止 1禁止
    /**
     * Filled by `getSelectZjDkInFo` with the keys "success" and "msg" and serialised to JSON for
     * the reply.
     */
    HashMap<String, String> resultobj;


    /* 抽签专家信息 */
    private String dkxxid;
    /**
     * Passed to both expert queries as the area filter.
     */
    private String dq;
    private Integer qjrs;
    /**
     * Number of experts to draw from the pool queried with "法律". It is unboxed in comparisons, so
     * `getSelectZjDkInFo` needs it present.
     */
    private Integer flrs;
    /**
     * Number of experts to draw from the pool queried with "农业". It is unboxed in comparisons, so
     * it must be supplied as well.
     */
    private Integer nyrs;


    /**
     * JSON array consumed by `updateWpjdxx`. Each element holds an "origin" map locating a record
     * and an "analysis" map of values to write into it.
     */
    private String analysisJson;

    /**
     * Does no work and writes no response; it returns "none" for the plain action call.
     */
    public String execute() throws Exception {
        return "none";
    }

    /**
     * Deletes by `proid`. A blank key skips the service call and returns the failure message. A
     * service exception is printed and also ends as failure, because `result` stays "false".
     */
    public String deleteRecord() throws Exception {
        message = "删除失败！";
        result = "false";
        // Catches only around the service call, so the reply below is sent whether or not the
        // delete threw.
        try {
            if (StringUtils.isNotBlank(proid)) {
                wpdcService.deleteByProid(proid);
                message = "删除成功!";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * Same shape as `deleteRecord`, routed to `deleteWpjdxxByProid`.
     */
    public String deleteWpjdxxRecord() throws Exception {
        message = "删除失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                wpdcService.deleteWpjdxxByProid(proid);
                message = "删除成功!";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * Forwards `proid`, not `xzq`, as the argument to `deleteByXzqdm`. Callers must therefore send
     * the region code in the `proid` parameter.
     */
    public String deleteByXzqdm() throws Exception {
        message = "删除失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                wpdcService.deleteByXzqdm(proid);
                message = "删除成功!";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * Requires both `nd` and `jd` to be non-blank. `xzq` is passed through unchecked, so how a
     * blank region narrows the delete is decided by the service.
     */
    public String deleteWpjdxxByNdJd() throws Exception {
        message = "删除失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(nd) && StringUtils.isNotBlank(jd)) {
                wpdcService.deleteWpjdxxByNdJdXzq(nd, jd, xzq);
                message = "删除成功!";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * Deletes one rectification-measure child record by its key.
     */
    public String deleteWpjdxxZgcs() throws Exception {
        message = "删除失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                wpdcService.deleteWpjdxxZgcs(proid);
                message = "删除成功!";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * Deletes one illegal-land-user child record, keyed by `proid` as sent.
     */
    public String deleteWpjdxxWfyddw() throws Exception {
        message = "删除失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                wpdcService.deleteWpjdxxWfyddw(proid);
                message = "删除成功!";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * Deletes the illegal-land-user children by the parent key rather than by the child's own key.
     */
    public String deleteWpjdxxWfyddwByProid() throws Exception {
        message = "删除失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                wpdcService.deleteWpjdxxWfyddwByProid(proid);
                message = "删除成功!";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * Deletes one false-change land-user child record.
     */
    public String deleteWpjdxxSdwbhyddw() throws Exception {
        message = "删除失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                wpdcService.deleteWpjdxxSdwbhyddw(proid);
                message = "删除成功!";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * Deletes every false-change land-user child record under the parent key in `proid`.
     */
    public String deleteWpjdxxSdwbhyddwByProid() throws Exception {
        message = "删除失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                wpdcService.deleteWpjdxxSdwbhyddwByProid(proid);
                message = "删除成功!";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * Needs all four of `nd`, `jd`, `xzq` and `tjzt` to be non-blank. If any is missing, nothing
     * is returned and the reply uses the failure message.
     */
    public String returnWpjdxxByNdJdXzqdm() throws Exception {
        message = "退回失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(nd) && StringUtils.isNotBlank(jd) && StringUtils.isNotBlank(xzq) && StringUtils.isNotBlank(tjzt)) {
                wpdcService.returnWpjdxxByNdJdXzqdm(nd, jd, xzq, tjzt);
                message = "退回成功!";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * Imports a sheet whose data starts at a fixed row, with one row per patch. Each row yields a
     * basic-info entity and a plan/evidence entity sharing one generated key. Saving happens only
     * after the loop, so any early return leaves the database untouched.
     */
    public String importWpdcExcel() throws Exception {
        message = "操作失败,请检查Excel文件数据是否合法！";
        result = "false";
        try {
            List<WpjbxxDc> wpjbxxDcList = new ArrayList<WpjbxxDc>();
            List<WptbZgfaZgjzDc> wptbZgfaZgjzDcList = new ArrayList<WptbZgfaZgjzDc>();
            // Any failure to open or parse the file is caught below and reported with the generic
            // failure message set at the top.
            InputStream input = new FileInputStream(excel);
            POIFSFileSystem fs = new POIFSFileSystem(input);
            HSSFWorkbook wb = new HSSFWorkbook(fs);
            HSSFSheet sheet = wb.getSheetAt(0);
            // Zero-based indexes, so data is read from the tenth sheet row onward. Every later
            // column is addressed as an offset from `colIndex`.
            Integer rowIndex = 9;//行下标
            Integer colIndex = 0;//列下标

            if (sheet != null) {
                // All dictionary lists are loaded once before the loop rather than per row. Each
                // type key yields a code list and a name list whose positions correspond.
                List<String> dldmDm = szdTypeService.findDmByType("dldm");
                List<String> dldmMc = szdTypeService.findMcByType("dldm");

                List<String> wtlxDm = szdTypeService.findDmByType("wtlx");
                List<String> wtlxMc = szdTypeService.findMcByType("wtlx");

                List<String> zgcsDm = szdTypeService.findDmByType("zgcs");
                List<String> zgcsMc = szdTypeService.findMcByType("zgcs");

                List<String> tdghxgfsDm = szdTypeService.findDmByType("tdghxgfs");
                List<String> tdghxgfsMc = szdTypeService.findMcByType("tdghxgfs");

                List<String> ydzblyDm = szdTypeService.findDmByType("ydzbly");
                List<String> ydzblyMc = szdTypeService.findMcByType("ydzbly");

                List<String> zbphzblyDm = szdTypeService.findDmByType("zbphzbly");
                List<String> zbphzblyMc = szdTypeService.findMcByType("zbphzbly");

                List<String> zqlxDm = szdTypeService.findDmByType("zqlx");
                List<String> zqlxMc = szdTypeService.findMcByType("zqlx");

                // `getLastRowNum` is the zero-based index of the last row, so the `<=` bound
                // includes it.
                for (int i = rowIndex; i <= sheet.getLastRowNum(); i++) {
                    WpjbxxDc wpjbxxDc = new WpjbxxDc();//图斑基本信息表
                    WptbZgfaZgjzDc wptbZgfaZgjzDc = new WptbZgfaZgjzDc();//维片图斑整改方案整改举证表

                    // A key is generated on every pass, even for rows that turn out to be missing.
                    // The same value is set on both entities of the row, which links them when
                    // saved.
                    String uuid = UUIDGenerator.generate();//生成提请单元主键
                    HSSFRow row = sheet.getRow(i);
                    // Missing rows are skipped and the loop moves on. A present row with no cell
                    // in the first column ends the import at that point, and later rows are
                    // ignored.
                    if (row != null) {
                        HSSFCell cell = row.getCell(colIndex);//判断是否有数据
                        if (cell != null) {
                            wpjbxxDc.setProid(uuid);//提请单元主键id
                            wptbZgfaZgjzDc.setProid(uuid);

                            String xmc = PublicUtil.getRowCellStringValue(row.getCell(colIndex), 0);
                            if (xmc != null) {
                                xmc = xmc.trim();
                            }
                            // The first column must match a region name exactly after trimming.
                            // One unknown name aborts the whole upload, including rows already
                            // parsed.
                            TdicXzqVo tdicXzqVo = tDicXzqService.findByXzqmc(xmc);
                            if (tdicXzqVo == null) {
                                message = "行政区名称错误，请修改为对应的县名称！";
                                result = "false";//返回结果
                                return PublicUtil.returnAjaxResponse(response, message, result);
                            }
                            String tbbh = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 1), 0);
                            if (tbbh != null) {
                                tbbh = tbbh.trim();
                            }
                            // Derives a more specific region code from the county code and patch
                            // number. When the service finds none, the row keeps the county's own
                            // code.
                            String xzqdm = tDicXzqService.findXzqdmByXdmAndTbbh(tdicXzqVo.getXzqdm(), tbbh);
                            if (xzqdm == null) {
                                xzqdm = tdicXzqVo.getXzqdm();
                            }
                            wpjbxxDc.setXzqdm(xzqdm);
                            wpjbxxDc.setTbbh(tbbh);//图斑编号
                            String dkbh = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 2), 0);
                            if (dkbh != null) {
                                dkbh = dkbh.trim();
                            }
                            wpjbxxDc.setDkbh(dkbh);//地块编号
                            String dlbm = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 3), 0);
                            if (dlbm != null) {
                                dlbm = dlbm.trim();
                            }
                            // Accepts either a code or a name. A value already in the code list
                            // stays as is. A value found in the name list at index n is replaced
                            // by the code at index n. Anything else is stored unchanged. For
                            // example, with names ["A","B"] and codes ["01","02"], a cell "B" has
                            // index 1 and becomes "02", while "C" is stored as "C".
                            if (!dldmDm.contains(dlbm)) {
                                int n = dldmMc.indexOf(dlbm);
                                if (n != -1) {
                                    dlbm = dldmDm.get(n);
                                }
                            }
                            wpjbxxDc.setDlbm(dlbm);//地类编码
                            // Numeric area columns are read with
                            // `PublicUtil.getRowCellDoubleValue`, passing 4 as its second
                            // argument, at consecutive offsets 4 through 10.
                            wpjbxxDc.setJbxxYzmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 4), 4));
                            wpjbxxDc.setJbxxYgmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 5), 4));
                            wpjbxxDc.setDkzmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 6), 4));
                            wpjbxxDc.setJbxxNydmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 7), 4));
                            wpjbxxDc.setJbxxGdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 8), 4));
                            wpjbxxDc.setJbxxJsyd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 9), 4));
                            wpjbxxDc.setJbxxWlyd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 10), 4));


                            // Offset 11 is not read. Planning values continue from offset 12.
                            wpjbxxDc.setGhMj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 12), 4));
                            wpjbxxDc.setGhBfhmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 13), 4));
                            wpjbxxDc.setGhNyd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 14), 4));
                            wpjbxxDc.setGhGd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 15), 4));
                            wpjbxxDc.setGhJbnt(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 16), 4));
                            String tbwtlx = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 17), 0);
                            if (tbwtlx != null) {
                                tbwtlx = tbwtlx.trim();
                            }
                            // Same code-or-name translation as for the land class, using the
                            // `wtlx` dictionary.
                            if (!wtlxDm.contains(tbwtlx)) {
                                int n = wtlxMc.indexOf(tbwtlx);
                                if (n != -1) {
                                    tbwtlx = wtlxDm.get(n);
                                }
                            }
                            wpjbxxDc.setTbwtLx(tbwtlx);
                            wpjbxxDc.setTbwtMj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 18), 4));
                            wpjbxxDc.setTbwtNyd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 19), 4));
                            wpjbxxDc.setTbwtGd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 20), 4));
                            wpjbxxDc.setTbwtBfhgh(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 21), 4));
                            wpjbxxDc.setTbwtGhgd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 22), 4));
                            wpjbxxDc.setTbwtGhjbnt(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 23), 4));
                            String zgcs = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 24), 0);
                            if (zgcs != null) {
                                zgcs = zgcs.trim();
                            }
                            if (!zgcsDm.contains(zgcs)) {
                                int n = zgcsMc.indexOf(zgcs);
                                if (n != -1) {
                                    zgcs = zgcsDm.get(n);
                                }
                            }
                            wpjbxxDc.setZgcs(zgcs);
                            String tdghxgfs = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 25), 0);
                            if (tdghxgfs != null) {
                                tdghxgfs = tdghxgfs.trim();
                            }
                            if (!tdghxgfsDm.contains(tdghxgfs)) {
                                int n = tdghxgfsMc.indexOf(tdghxgfs);
                                if (n != -1) {
                                    tdghxgfs = tdghxgfsDm.get(n);
                                }
                            }
                            // From here, several values go onto the plan/evidence entity rather
                            // than the basic-info entity, although both come from the same row.
                            wptbZgfaZgjzDc.setTdghxgXgfs(tdghxgfs);
                            // Date columns are converted by `PublicUtil.getRowCellDateValue`.
                            // Offsets 26, 28 and 30 through 43 are dates except the
                            // responsible-party text at 34 and 35.
                            wptbZgfaZgjzDc.setTdghxgJhwcsj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 26)));
                            String ydzbly = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 27), 0);
                            if (ydzbly != null) {
                                ydzbly = ydzbly.trim();
                            }
                            if (!ydzblyDm.contains(ydzbly)) {
                                int n = ydzblyMc.indexOf(ydzbly);
                                if (n != -1) {
                                    ydzbly = ydzblyDm.get(n);
                                }
                            }
                            wptbZgfaZgjzDc.setZdbpYdzbZbly(ydzbly);
                            wptbZgfaZgjzDc.setZdbpYdzbJhlssj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 28)));
                            String zbphzbly = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 29), 0);
                            if (zbphzbly != null) {
                                zbphzbly = zbphzbly.trim();
                            }
                            if (!zbphzblyDm.contains(zbphzbly)) {
                                int n = zbphzblyMc.indexOf(zbphzbly);
                                if (n != -1) {
                                    zbphzbly = zbphzblyDm.get(n);
                                }
                            }
                            wptbZgfaZgjzDc.setZdbpZbphZbly(zbphzbly);
                            wptbZgfaZgjzDc.setZdbpZbphJhlssj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 30)));
                            wptbZgfaZgjzDc.setZdbpZjJhbssj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 31)));
                            wptbZgfaZgjzDc.setZdbpZjJhpwsj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 32)));
                            wptbZgfaZgjzDc.setWcgdJhwcsj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 33)));

                            wptbZgfaZgjzDc.setCcfkfaZrdw(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 34), 0));
                            wptbZgfaZgjzDc.setCcfkfaZrr(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 35), 0));
                            wptbZgfaZgjzDc.setCcfkfaJhwcsj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 36)));
                            wptbZgfaZgjzDc.setXszqJhwcsj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 37)));
                            wptbZgfaZgjzDc.setTdghxgWcsj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 38)));
                            wptbZgfaZgjzDc.setZdbpYdzbLssj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 39)));
                            wptbZgfaZgjzDc.setZdbpZbphLssj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 40)));
                            wptbZgfaZgjzDc.setZdbpZjBssj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 41)));
                            wptbZgfaZgjzDc.setZdbpZjPwsj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 42)));
                            wptbZgfaZgjzDc.setWcgdWcsj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 43)));
                            // Offsets 44 to 46 are stored as raw strings with no yes/no
                            // conversion, unlike the flag handling in `importWpjdExcel`.
                            wptbZgfaZgjzDc.setZczgqkSfwcla(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 44), 0));
                            wptbZgfaZgjzDc.setZczgqkSfxzcfdw(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 45), 0));
                            wptbZgfaZgjzDc.setZczgqkSfxzcfendw(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 46), 0));
                            wptbZgfaZgjzDc.setChwcsj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 47)));
                            wptbZgfaZgjzDc.setXszqWcsj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 48)));
                            String zqlx = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 49), 0);
                            if (zqlx != null) {
                                zqlx = zqlx.trim();
                            }
                            // Final dictionary translation of the row, for the `zqlx` type. It
                            // follows the same keep-code, map-name, keep-unknown rule.
                            if (!zqlxDm.contains(zqlx)) {
                                int n = zqlxMc.indexOf(zqlx);
                                if (n != -1) {
                                    zqlx = zqlxDm.get(n);
                                }
                            }
                            wpjbxxDc.setZqlx(zqlx);
                            // The last five columns, offsets 50 to 55, are copied as strings
                            // without trimming or validation.
                            wpjbxxDc.setYddw(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 50), 0));
                            wpjbxxDc.setXmmc(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 51), 0));
                            wpjbxxDc.setBz(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 52), 0));
                            wpjbxxDc.setScwtDklb(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 53), 0));
                            wpjbxxDc.setScwtSfwf(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 54), 0));
                            wpjbxxDc.setScwtWflx(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 55), 0));

                            // Both lists are appended together, so index k in each refers to the
                            // same sheet row. The service receives them as a pair.
                            wpjbxxDcList.add(wpjbxxDc);
                            wptbZgfaZgjzDcList.add(wptbZgfaZgjzDc);
                        } else {
                            break;
                        }
                    }
                }
            }

            // A sheet with no readable rows never calls the service and returns the failure
            // message set at the top.
            if (wpjbxxDcList.size() > 0) {
                wpdcService.save(wpjbxxDcList, wptbZgfaZgjzDcList);
                message = "上传成功！";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * Imports the second-survey variant. Instead of a fixed start row, it finds the header cell
     * whose text is exactly "县" and reads data from seven rows below it, starting in that cell's
     * column. Column offsets differ from `importWpdcExcel`, and the town column yields its own
     * region code.
     */
    public String importWpdcEcfkExcel() throws Exception {
        message = "操作失败,请检查Excel文件数据是否合法！";
        result = "false";
        try {
            List<WpjbxxDcEcfk> wpjbxxDcEcfkList = new ArrayList<WpjbxxDcEcfk>();
            List<WptbZgfaZgjzDcEcfk> wptbZgfaZgjzDcEcfkList = new ArrayList<WptbZgfaZgjzDcEcfk>();

            InputStream input = new FileInputStream(excel);
            POIFSFileSystem fs = new POIFSFileSystem(input);
            HSSFWorkbook wb = new HSSFWorkbook(fs);
            HSSFSheet sheet = wb.getSheetAt(0);
            if (sheet != null) {
                Integer rowIndex = 0;//行下标
                Integer colIndex = 0;//列下标
                boolean isbegin = false;
                // The search runs from row 0 and stops at the first match. Rows are scanned top to
                // bottom and cells left to right.
                for (int i = 0; i < sheet.getLastRowNum(); i++) {
                    HSSFRow row = sheet.getRow(i);
                    if (row != null) {
                        // `getLastCellNum` is one past the last cell index, so `<` covers every
                        // cell in the row.
                        for (int j = 0; j < row.getLastCellNum(); j++) {
                            HSSFCell cell = row.getCell(j);
                            if (cell != null) {
                                String text=PublicUtil.getRowCellStringValue(cell, 0);
                                if(StringUtils.isNotBlank(text) && StringUtils.equals("县",text)){
                                    // For example, "县" found at row index 2, column 1 sets the
                                    // data start to row index 9 and column offset 1.
                                    rowIndex=i+7;
                                    colIndex=j;
                                    isbegin=true;
                                    break;
                                }
                            }
                        }
                        // Leaves the outer loop as soon as the inner loop has found the marker.
                        if (isbegin) {
                            break;
                        }
                    }
                }
                // Without the marker no rows are read, the list stays empty, and the reply is the
                // failure message.
                if (isbegin) {
                    List<String> dldmDm = szdTypeService.findDmByType("dldm");
                    List<String> dldmMc = szdTypeService.findMcByType("dldm");

                    List<String> wtlxDm = szdTypeService.findDmByType("wtlx");
                    List<String> wtlxMc = szdTypeService.findMcByType("wtlx");

                    List<String> zgcsDm = szdTypeService.findDmByType("zgcs");
                    List<String> zgcsMc = szdTypeService.findMcByType("zgcs");

                    List<String> tdghxgfsDm = szdTypeService.findDmByType("tdghxgfs");
                    List<String> tdghxgfsMc = szdTypeService.findMcByType("tdghxgfs");

                    List<String> ydzblyDm = szdTypeService.findDmByType("ydzbly");
                    List<String> ydzblyMc = szdTypeService.findMcByType("ydzbly");

                    List<String> zbphzblyDm = szdTypeService.findDmByType("zbphzbly");
                    List<String> zbphzblyMc = szdTypeService.findMcByType("zbphzbly");

                    List<String> zqlxDm = szdTypeService.findDmByType("zqlx");
                    List<String> zqlxMc = szdTypeService.findMcByType("zqlx");

                    for (int i = rowIndex; i <= sheet.getLastRowNum(); i++) {
                        WpjbxxDcEcfk wpjbxxDcEcfk = new WpjbxxDcEcfk();//图斑基本信息二次复勘表
                        WptbZgfaZgjzDcEcfk wptbZgfaZgjzDcEcfk = new WptbZgfaZgjzDcEcfk();//维片图斑整改方案整改举证二次复勘表

                        String uuid = UUIDGenerator.generate();//生成提请单元主键
                        HSSFRow row = sheet.getRow(i);
                        if (row != null) {
                            HSSFCell cell = row.getCell(colIndex);//判断是否有数据
                            // As in the first importer, an empty first column stops the import,
                            // while missing rows are skipped.
                            if (cell != null) {
                                wpjbxxDcEcfk.setProid(uuid);//提请单元主键id
                                wptbZgfaZgjzDcEcfk.setProid(uuid);

                                String xmc=PublicUtil.getRowCellStringValue(row.getCell(colIndex), 0);
                                if(xmc!=null){
                                    xmc=xmc.trim();
                                }
                                // The county name in the first column must be known, or the whole
                                // upload is rejected before anything is saved.
                                TdicXzqVo tdicXzqVo = tDicXzqService.findByXzqmc(xmc);
                                if (tdicXzqVo == null) {
                                    message = "行政区名称错误，请修改为对应的县名称！";
                                    result = "false";//返回结果
                                    return PublicUtil.returnAjaxResponse(response, message, result);
                                }
                                // The town name is stored as given. If it also matches a region
                                // record, that record's code becomes the row's region code.
                                String zmc = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 1), 0);
                                if (zmc != null) {
                                    zmc = zmc.trim();
                                    wpjbxxDcEcfk.setXzqmc(zmc);//镇名称
                                }
                                TdicXzqVo xzqVo = tDicXzqService.findByXzqmc(zmc);
                                if (xzqVo != null) {
                                    wpjbxxDcEcfk.setXzqdm(xzqVo.getXzqdm());
                                }

                                String tbbh = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 2), 0);
                                if (tbbh != null) {
                                    tbbh = tbbh.trim();
                                }
                                // Fallback code, used only when the town lookup left the region
                                // code blank. It is the code derived from county plus patch
                                // number, or else the county code itself.
                                String xzqdm = tDicXzqService.findXzqdmByXdmAndTbbh(tdicXzqVo.getXzqdm(), tbbh);
                                if (xzqdm == null) {
                                    xzqdm = tdicXzqVo.getXzqdm();
                                }
                                if (StringUtils.isBlank(wpjbxxDcEcfk.getXzqdm())) {
                                    wpjbxxDcEcfk.setXzqdm(xzqdm);//行政区代码
                                }
                                wpjbxxDcEcfk.setTbbh(tbbh);//图斑编号
                                String dkbh = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 3), 0);
                                if (dkbh != null) {
                                    dkbh = dkbh.trim();
                                }
                                wpjbxxDcEcfk.setDkbh(dkbh);//地块编号
                                String dlbm = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 4), 0);
                                if (dlbm != null) {
                                    dlbm = dlbm.trim();
                                }
                                if (!dldmDm.contains(dlbm)) {
                                    int n = dldmMc.indexOf(dlbm);
                                    if (n != -1) {
                                        dlbm = dldmDm.get(n);
                                    }
                                }
                                wpjbxxDcEcfk.setDlbm(dlbm);//地类编码
                                String tbwtlx = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 5), 0);
                                if (tbwtlx != null) {
                                    tbwtlx = tbwtlx.trim();
                                }
                                // In this layout the problem type sits at offset 5, ahead of the
                                // area columns, instead of after them.
                                if (!wtlxDm.contains(tbwtlx)) {
                                    int n = wtlxMc.indexOf(tbwtlx);
                                    if (n != -1) {
                                        tbwtlx = wtlxDm.get(n);
                                    }
                                }
                                wpjbxxDcEcfk.setTbwtLx(tbwtlx);//图斑问题类型
                                wpjbxxDcEcfk.setJbxxYzmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 6), 4));
                                wpjbxxDcEcfk.setJbxxYgmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 7), 4));
                                wpjbxxDcEcfk.setDkzmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 8), 4));
                                wpjbxxDcEcfk.setJbxxNydmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 9), 4));
                                wpjbxxDcEcfk.setJbxxGdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 10), 4));
                                wpjbxxDcEcfk.setJbxxJsyd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 11), 4));
                                wpjbxxDcEcfk.setJbxxWlyd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 12), 4));
                                // Offset 13 is skipped. Planning areas are read from offsets 14 to
                                // 18.
                                wpjbxxDcEcfk.setGhMj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 14), 4));
                                wpjbxxDcEcfk.setGhBfhmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 15), 4));
                                wpjbxxDcEcfk.setGhNyd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 16), 4));
                                wpjbxxDcEcfk.setGhGd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 17), 4));
                                wpjbxxDcEcfk.setGhJbnt(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 18), 4));
                                String zgcs = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 19), 0);
                                if (zgcs != null) {
                                    zgcs = zgcs.trim();
                                }
                                if (!zgcsDm.contains(zgcs)) {
                                    int n = zgcsMc.indexOf(zgcs);
                                    if (n != -1) {
                                        zgcs = zgcsDm.get(n);
                                    }
                                }
                                wpjbxxDcEcfk.setZgcs(zgcs);//整改措施
                                String tdghxgfs = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 20), 0);
                                if (tdghxgfs != null) {
                                    tdghxgfs = tdghxgfs.trim();
                                }
                                if (!tdghxgfsDm.contains(tdghxgfs)) {
                                    int n = tdghxgfsMc.indexOf(tdghxgfs);
                                    if (n != -1) {
                                        tdghxgfs = tdghxgfsDm.get(n);
                                    }
                                }
                                // Plan/evidence fields for this variant include extra planned and
                                // completed dates at offsets 26, 27, 37 and 38, which the first
                                // importer does not have.
                                wptbZgfaZgjzDcEcfk.setTdghxgXgfs(tdghxgfs);
                                wptbZgfaZgjzDcEcfk.setTdghxgJhwcsj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 21)));
                                String ydzbly = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 22), 0);
                                if (ydzbly != null) {
                                    ydzbly = ydzbly.trim();
                                }
                                if (!ydzblyDm.contains(ydzbly)) {
                                    int n = ydzblyMc.indexOf(ydzbly);
                                    if (n != -1) {
                                        ydzbly = ydzblyDm.get(n);
                                    }
                                }
                                wptbZgfaZgjzDcEcfk.setZdbpYdzbZbly(ydzbly);
                                wptbZgfaZgjzDcEcfk.setZdbpYdzbJhlssj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 23)));
                                String zbphzbly = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 24), 0);
                                if (zbphzbly != null) {
                                    zbphzbly = zbphzbly.trim();
                                }
                                if (!zbphzblyDm.contains(zbphzbly)) {
                                    int n = zbphzblyMc.indexOf(zbphzbly);
                                    if (n != -1) {
                                        zbphzbly = zbphzblyDm.get(n);
                                    }
                                }
                                wptbZgfaZgjzDcEcfk.setZdbpZbphZbly(zbphzbly);
                                wptbZgfaZgjzDcEcfk.setZdbpZbphJhlssj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 25)));
                                wptbZgfaZgjzDcEcfk.setZdbpKcdjJhwcsj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 26)));
                                wptbZgfaZgjzDcEcfk.setZdbpYckdwJhwcsj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 27)));
                                wptbZgfaZgjzDcEcfk.setZdbpZjJhbssj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 28)));
                                wptbZgfaZgjzDcEcfk.setZdbpZjJhpwsj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 29)));
                                wptbZgfaZgjzDcEcfk.setWcgdJhwcsj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 30)));

                                wptbZgfaZgjzDcEcfk.setCcfkfaZrdw(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 31), 0));
                                wptbZgfaZgjzDcEcfk.setCcfkfaZrr(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 32), 0));
                                wptbZgfaZgjzDcEcfk.setCcfkfaJhwcsj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 33)));
                                wptbZgfaZgjzDcEcfk.setTdghxgWcsj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 34)));
                                wptbZgfaZgjzDcEcfk.setZdbpYdzbLssj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 35)));
                                wptbZgfaZgjzDcEcfk.setZdbpZbphLssj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 36)));
                                wptbZgfaZgjzDcEcfk.setZdbpKcdjWcsj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 37)));
                                wptbZgfaZgjzDcEcfk.setZdbpYckdwWcsj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 38)));
                                wptbZgfaZgjzDcEcfk.setZdbpZjBssj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 39)));
                                wptbZgfaZgjzDcEcfk.setZdbpZjPwsj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 40)));
                                // Offset 41 is text on this entity, so the completion dates that
                                // follow are shifted by one compared with the first importer.
                                wptbZgfaZgjzDcEcfk.setZdbpQdzdpwh(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 41), 0));
                                wptbZgfaZgjzDcEcfk.setWcgdWcsj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 42)));
                                wptbZgfaZgjzDcEcfk.setZczgqkSfwcla(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 43), 0));
                                wptbZgfaZgjzDcEcfk.setZczgqkSfxzcfdw(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 44), 0));
                                wptbZgfaZgjzDcEcfk.setZczgqkSfxzcfendw(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 45), 0));
                                wptbZgfaZgjzDcEcfk.setChwcsj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 46)));
                                wptbZgfaZgjzDcEcfk.setXszqWcsj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 47)));
                                String zqlx = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 48), 0);
                                if (zqlx != null) {
                                    zqlx = zqlx.trim();
                                }
                                if (!zqlxDm.contains(zqlx)) {
                                    int n = zqlxMc.indexOf(zqlx);
                                    if (n != -1) {
                                        zqlx = zqlxDm.get(n);
                                    }
                                }
                                // The translated `zqlx` value goes onto the basic-info entity. The
                                // columns after it are copied as raw strings.
                                wpjbxxDcEcfk.setZqlx(zqlx);
                                wpjbxxDcEcfk.setYddw(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 49), 0));
                                wpjbxxDcEcfk.setXmmc(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 50), 0));
                                wpjbxxDcEcfk.setBz(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 51), 0));
                                wpjbxxDcEcfk.setScwtDklb(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 52), 0));

                                // Offset 53 maps to `setScwtWflx`, directly after offset 52.
                                // Offsets 54 to 58 carry the address and the review fields.
                                wpjbxxDcEcfk.setScwtWflx(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 53), 0));
                                wpjbxxDcEcfk.setAddress(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 54), 0));
                                wptbZgfaZgjzDcEcfk.setShsqkSfzgdw(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 55), 0));
                                wptbZgfaZgjzDcEcfk.setShsqkHsr(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 56), 0));
                                wptbZgfaZgjzDcEcfk.setShsqkHssj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 57)));
                                wptbZgfaZgjzDcEcfk.setShsqkSfzqwhf(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 58), 0));

                                // Rows are added in pairs so that `saveEcfk` receives matching
                                // indexes in both lists.
                                wpjbxxDcEcfkList.add(wpjbxxDcEcfk);
                                wptbZgfaZgjzDcEcfkList.add(wptbZgfaZgjzDcEcfk);
                            } else {
                                break;
                            }
                        }
                    }
                }
            }

            // The save runs only when at least one row was parsed. Validation exits return before
            // reaching this point.
            if (wpjbxxDcEcfkList.size() > 0) {
                wpdcService.saveEcfk(wpjbxxDcEcfkList, wptbZgfaZgjzDcEcfkList);
                message = "上传成功！";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * Imports check-result rows for the year and round in `nd` and `jd`. Each row is validated
     * field by field against dictionaries, against other fields, and optionally against the stored
     * record. The first failing check returns a message naming the 1-based sheet row. Accepted
     * rows carry child lists of illegal land users, false-change land users and rectification
     * measures, and all rows are saved together at the end.
     */
    public String importWpjdExcel() throws Exception {
        message = "操作失败,请检查Excel文件数据是否合法！";
        result = "false";
        try {
            // Checked before the file is opened, because both values are written onto every
            // imported row.
            if (StringUtils.isBlank(nd) || StringUtils.isBlank(jd)) {
                message = "年度和次数不能为空，请选择！";
                result = "false";//返回结果
                return PublicUtil.returnAjaxResponse(response, message, result);
            }

            List<Wpjdxx> wpjdxxList = new ArrayList<Wpjdxx>();

            InputStream input = new FileInputStream(excel);
            POIFSFileSystem fs = new POIFSFileSystem(input);
            HSSFWorkbook wb = new HSSFWorkbook(fs);
            HSSFSheet sheet = wb.getSheetAt(0);
            if (sheet != null) {
                // Loads the template shipped with the web application and compares its header with
                // the upload using the search text. A different header layout is rejected before
                // any row is read.
                String path = request.getServletContext().getRealPath("/common/template/wpdc/wpjdxx.xls");
                File templateFile = new File(path);
                InputStream templateInput = new FileInputStream(templateFile);
                POIFSFileSystem templateFs = new POIFSFileSystem(templateInput);
                HSSFWorkbook templateWb = new HSSFWorkbook(templateFs);
                HSSFSheet templateSheet = templateWb.getSheetAt(0);
                String searchText = "区县";
                boolean isMatch = PublicUtil.checkExcelHeader(templateSheet, sheet, searchText);
                if (!isMatch) {
                    message = "导入文件与所给模板表头不一致，请检查！";
                    result = "false";//返回结果
                    return PublicUtil.returnAjaxResponse(response, message, result);
                }
                // The helper returns a map with the keys "isbegin", "rowIndex" and "colIndex". A
                // missing "isbegin" counts as false, and then no rows are read.
                Map<String, Object> map = PublicUtil.getExcelBeginPosition(sheet, searchText);
                boolean isbegin = MapUtils.getBooleanValue(map, "isbegin", false);
                if (isbegin) {
                    Integer rowIndex = MapUtils.getInteger(map, "rowIndex");
                    Integer colIndex = MapUtils.getInteger(map, "colIndex");
                    List<String> sddlDm = szdTypeService.findDmByType("sddl");
                    List<String> sddlMc = szdTypeService.findMcByType("sddl");

                    // Only names are loaded for this dictionary. Approval-status values are
                    // checked against names and stored as typed.
                    List<String> ydspqkMc = szdTypeService.findMcByType("ydspqk");

                    List<String> zgcsDm = szdTypeService.findDmByType("jdwpzgcs");
                    List<String> zgcsMc = szdTypeService.findMcByType("jdwpzgcs");

                    // Despite its variable name, this holds the code list for `wbhlx`. Cells in
                    // the false-change type column must therefore contain codes, not names.
                    List<String> wbhlxMc = szdTypeService.findDmByType("wbhlx");


                    for (int i = rowIndex; i <= sheet.getLastRowNum(); i++) {
                        Wpjdxx wpjdxx = new Wpjdxx();//卫片核查图斑表
                        // The empty child lists are attached to the entity first. Adding to the
                        // local lists later fills the entity's lists directly.
                        List<WpjdxxWfyddw> wpjdxxWfyddwList = new ArrayList<WpjdxxWfyddw>();
                        List<WpjdxxZgcs> wpjdxxZgcsList = new ArrayList<WpjdxxZgcs>();
                        List<WpjdxxSdwbhyddw> wpjdxxSdwbhyddwList = new ArrayList<WpjdxxSdwbhyddw>();

                        wpjdxx.setWpjdxxWfyddwList(wpjdxxWfyddwList);
                        wpjdxx.setWpjdxxZgcsList(wpjdxxZgcsList);
                        wpjdxx.setWpjdxxSdwbhyddwList(wpjdxxSdwbhyddwList);

                        String uuid = UUIDGenerator.generate();//生成提请单元主键
                        HSSFRow row = sheet.getRow(i);
                        if (row != null) {
                            HSSFCell cell = row.getCell(colIndex);//判断是否有数据
                            if (cell != null) {
                                wpjdxx.setProid(uuid);//提请单元主键id
                                wpjdxx.setNd(CommonUtil.StringToInteger(nd));
                                wpjdxx.setJd(CommonUtil.StringToInteger(jd));

                                //行政区代码
                                //行政区名称
                                String xmc = PublicUtil.getRowCellStringValue(row.getCell(colIndex), 0);
                                // A blank county cell skips only this row. Unlike the other
                                // importers, this loop never stops early and runs to the last row.
                                if(StringUtils.isBlank(xmc)){
                                	continue;
                                }
                                xmc=xmc.trim();
                                WpjdxxXzq xzq = wpjdxxXzqService.findByXzqmc(xmc);
                                if (xzq == null) {
                                    // `i` is zero-based, so `i + 1` is the row number a user sees
                                    // in the spreadsheet. Index 9, for example, is reported as row
                                    // 10.
                                    message = "第" + (i + 1) + "行区县名称不正确，请修改！";
                                    result = "false";//返回结果
                                    return PublicUtil.returnAjaxResponse(response, message, result);
                                }
                                // The second column is optional. When it is filled, it must name a
                                // region under the county found above, and that region's code is
                                // used. When it is blank, the county's name and code are used
                                // instead.
                                String xzqmc = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 1), 0);
                                if (StringUtils.isNotBlank(xzqmc)) {
                                    xzqmc = xzqmc.trim();
                                    WpjdxxXzq wpjdxxXzq = wpjdxxXzqService.findByXzqmcXdm(xzqmc, xzq.getXzqdm());
                                    if (wpjdxxXzq == null) {
                                        message = "第" + (i + 1) + "行行政区名称不正确，请修改！";
                                        result = "false";//返回结果
                                        return PublicUtil.returnAjaxResponse(response, message, result);
                                    }
                                    wpjdxx.setXzqdm(wpjdxxXzq.getXzqdm());
                                } else {
                                    xzqmc = xmc;
                                    wpjdxx.setXzqdm(xzq.getXzqdm());
                                }
                                wpjdxx.setXzqmc(xzqmc);

                                //图斑编号
                                String tbbh = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 2), 0);
                                if (StringUtils.isBlank(tbbh)) {
                                    message = "第" + (i + 1) + "行图斑编号为空，请修改！";
                                    result = "false";//返回结果
                                    return PublicUtil.returnAjaxResponse(response, message, result);
                                }
                                wpjdxx.setTbbh(StringUtils.trim(tbbh));
                                // The stored record, or null when none exists. It drives the
                                // jurisdiction checks, the total-area override, the approved-area
                                // comparison and the check on the record's `tblx`.
                                Wpjdxx wp = wpdcService.getByNdJdXzqdmTbbh(wpjdxx.getNd(), wpjdxx.getJd(), wpjdxx.getXzqdm(), wpjdxx.getTbbh());
                                if (StringUtils.equals("1", forbiddenAdd)) {
                                    // The county code must occur inside `xzq` as a substring. For
                                    // example, an `xzq` of "A,B" admits rows whose county code is
                                    // "A" or "B".
                                    if (!StringUtils.contains(this.xzq, xzq.getXzqdm())) {
                                        message = "第" + (i + 1) + "行存在非管辖区图斑数据，请检查！";
                                        result = "false";//返回结果
                                        return PublicUtil.returnAjaxResponse(response, message, result);
                                    }
                                    if (wp == null) {
                                        message = "第" + (i + 1) + "行存在非下发图斑数据，请检查！";
                                        result = "false";//返回结果
                                        return PublicUtil.returnAjaxResponse(response, message, result);
                                    } else if (StringUtils.isNotBlank(wp.getTjzt()) && !StringUtils.equals("0", wp.getTjzt())) {
                                        if (!StringUtils.equals("1", wp.getTjzt()) || !StringUtils.equals(bjQx, wpjdxx.getXzqdm())) {
                                            message = "第" + (i + 1) + "行存在已提交图斑数据，请检查！";
                                            result = "false";//返回结果
                                            return PublicUtil.returnAjaxResponse(response, message, result);
                                        }
                                    }
                                }
                                //项目名称
                                String xmmc = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 4), 0);
                                wpjdxx.setXmmc(StringUtils.trim(xmmc));
                                //用地时间
                                wpjdxx.setYdsj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 5)));
                                String dlbm = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 6), 0);
                                dlbm = StringUtils.trim(dlbm);
                                // A blank land class is allowed and stored as null or blank. A
                                // non-blank value must be either a code or a known name, and
                                // unlike the earlier importers an unknown value is rejected.
                                if (StringUtils.isNotBlank(dlbm)) {
                                    if (!sddlDm.contains(dlbm)) {
                                        int n = sddlMc.indexOf(dlbm);
                                        if (n != -1) {
                                            dlbm = sddlDm.get(n);
                                        } else {
                                            message = "第" + (i + 1) + "行项目类型不正确，请修改！";
                                            result = "false";//返回结果
                                            return PublicUtil.returnAjaxResponse(response, message, result);
                                        }

                                    }
                                }
                                wpjdxx.setDlbm(dlbm);
                                String xmwz = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 7), 0);
                                wpjdxx.setXmwz(StringUtils.trim(xmwz));

                                wpjdxx.setDkzmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 8), 4));
                                // When restricted adding is on and a stored record exists, the
                                // total area from the file is replaced by the stored one. The area
                                // checks below then compare against the stored figure.
                                if (StringUtils.equals("1", forbiddenAdd)) {
                                    if (wp != null) {
                                        wpjdxx.setDkzmj(wp.getDkzmj());
                                    }
                                }
                                wpjdxx.setJbxxNydmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 9), 4));
                                wpjdxx.setJbxxGdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 10), 4));
                                wpjdxx.setJbxxJbntmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 11), 4));
                                wpjdxx.setGhBfhmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 12), 4));
                                //校验
                                double dkzmj = wpjdxx.getDkzmj() == null ? 0 : wpjdxx.getDkzmj();
                                double nydmj = wpjdxx.getJbxxNydmj() == null ? 0 : wpjdxx.getJbxxNydmj();
                                double gdmj = wpjdxx.getJbxxGdmj() == null ? 0 : wpjdxx.getJbxxGdmj();
                                double jbntmj = wpjdxx.getJbxxJbntmj() == null ? 0 : wpjdxx.getJbxxJbntmj();
                                double bfhghmj = wpjdxx.getGhBfhmj() == null ? 0 : wpjdxx.getGhBfhmj();

                                if (dkzmj < nydmj) {
                                    message = "第" + (i + 1) + "行图斑面积小于农用地面积，请修改！";
                                    result = "false";//返回结果
                                    return PublicUtil.returnAjaxResponse(response, message, result);
                                }

                                if (nydmj < gdmj) {
                                    message = "第" + (i + 1) + "行农用地面积小于耕地面积，请修改！";
                                    result = "false";//返回结果
                                    return PublicUtil.returnAjaxResponse(response, message, result);
                                }

                                if (dkzmj < jbntmj) {
                                    message = "第" + (i + 1) + "行图斑面积小于基本农田面积，请修改！";
                                    result = "false";//返回结果
                                    return PublicUtil.returnAjaxResponse(response, message, result);
                                }

                                if (dkzmj < bfhghmj) {
                                    message = "第" + (i + 1) + "行图斑面积小于不符合规划面积，请修改！";
                                    result = "false";//返回结果
                                    return PublicUtil.returnAjaxResponse(response, message, result);
                                }

                                String zdgc = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 13), 0);
                                zdgc = StringUtils.trim(zdgc);

                                // A blank cell is accepted. Otherwise only the three listed
                                // engineering levels are allowed, compared after trimming.
                                if (StringUtils.isNotBlank(zdgc)) {
                                    if (!StringUtils.equals(zdgc, "国家重点工程") && !StringUtils.equals(zdgc, "省级重点工程") && !StringUtils.equals(zdgc, "市级重点工程")) {
                                        message = "第" + (i + 1) + "行重点工程不正确，请修改！";
                                        result = "false";//返回结果
                                        return PublicUtil.returnAjaxResponse(response, message, result);
                                    }

                                }
                                wpjdxx.setZdgc(zdgc);

                                // Yes/no columns keep only the trimmed text "是", stored as "1".
                                // Any other text, including a blank cell, becomes null, so later
                                // checks treat "no" and empty alike.
                                String sfsjZdxf = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 14), 0);
                                if (StringUtils.equals(StringUtils.trim(sfsjZdxf), "是")) {
                                    sfsjZdxf = "1";
                                } else {
                                    sfsjZdxf = null;
                                }
                                wpjdxx.setSfsjZdxf(sfsjZdxf);

                                String isHfyd = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 15), 0);
                                if (StringUtils.equals(StringUtils.trim(isHfyd), "是")) {
                                    isHfyd = "1";
                                } else {
                                    isHfyd = null;
                                }
                                wpjdxx.setIsHfyd(isHfyd);

                                String isPjtb = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 16), 0);
                                if (StringUtils.equals(StringUtils.trim(isPjtb), "是")) {
                                    isPjtb = "1";
                                } else {
                                    isPjtb = null;
                                }
                                wpjdxx.setIsPjtb(isPjtb);

                                String yddw = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 17), 0);
                                wpjdxx.setYddw(StringUtils.trim(yddw));

                                // Both approved areas are read here but stored only when the
                                // approval rules below allow the file to change them.
                                Double pzmj = PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 18), 4);
                                Double qzhfgdmj = PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 19), 4);


                                String ydspqk = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 20), 0);
                                // Full-width commas become ASCII commas, and full-width and ASCII
                                // spaces are removed. `StringUtils.split` then drops empty pieces,
                                // and each remaining piece must be a known approval-status name.
                                ydspqk = StringUtils.replaceEach(ydspqk, new String[]{"，", "　", " "}, new String[]{",", "", ""});
                                if (StringUtils.isNotBlank(ydspqk)) {
                                    String[] ydspqkArr = StringUtils.split(ydspqk, ",");
                                    for (String ydspqkStr : ydspqkArr) {
                                        if (StringUtils.isBlank(ydspqkStr) || !ydspqkMc.contains(ydspqkStr)) {
                                            message = "第" + (i + 1) + "行用地审批情况不正确，请修改！";
                                            result = "false";//返回结果
                                            return PublicUtil.returnAjaxResponse(response, message, result);
                                        }
                                    }
                                }
                                wpjdxx.setYdspqk(ydspqk);

                                // The file may set the approved areas only for a flagged patch, or
                                // when the approval text contains one of the four listed terms.
                                // Otherwise the file values, with null read as 0, must equal the
                                // stored record's values, or 0 when there is no record. For
                                // example, a stored 3.5 with a cell of 3.5 passes, and in that
                                // case the entity's two area fields are left unset.
                                if (StringUtils.equals("1", wpjdxx.getIsPjtb()) || StringUtils.contains(ydspqk, "先行用地") || StringUtils.contains(ydspqk, "临时用地") || StringUtils.contains(ydspqk, "设施农用地") || StringUtils.contains(ydspqk, "其他")) {
                                    wpjdxx.setPzmj(pzmj);
                                    wpjdxx.setQzhfgdmj(qzhfgdmj);
                                } else {
                                    if (pzmj == null) {
                                        pzmj = 0d;
                                    }
                                    if (qzhfgdmj == null) {
                                        qzhfgdmj = 0d;
                                    }

                                    double tmpPzmj = 0d;
                                    double tmpQzhfgdmj = 0d;

                                    if (wp != null) {
                                        if (wp.getPzmj() != null) {
                                            tmpPzmj = wp.getPzmj();
                                        }

                                        if (wp.getQzhfgdmj() != null) {
                                            tmpQzhfgdmj = wp.getQzhfgdmj();
                                        }
                                    }

                                    if (pzmj.doubleValue() != tmpPzmj || qzhfgdmj.doubleValue() != tmpQzhfgdmj) {
                                        message = "第" + (i + 1) + "行“批准面积”、“其中耕地面积”不正确，请修改,用地审批情况为“先行用地”、“临时用地”、“设施农用地”、“其他”或“是否PJ图斑”为是，才允许修改“批准面积”、“其中耕地面积”！";
                                        result = "false";//返回结果
                                        return PublicUtil.returnAjaxResponse(response, message, result);
                                    }
                                }

                                String pwh = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 21), 0);
                                wpjdxx.setPwh(StringUtils.trim(pwh));

                                // When the lawful-use flag is not "1", all the lawful-use details
                                // must be empty or zero. Any of them being filled rejects the row.
                                if (!StringUtils.equals("1", wpjdxx.getIsHfyd())) {
                                    if (StringUtils.isNotBlank(wpjdxx.getIsPjtb()) ||
                                            StringUtils.isNotBlank(wpjdxx.getYddw()) ||
                                            (wpjdxx.getPzmj() != null && wpjdxx.getPzmj() > 0) ||
                                            (wpjdxx.getQzhfgdmj() != null && wpjdxx.getQzhfgdmj() > 0) ||
                                            StringUtils.isNotBlank(wpjdxx.getYdspqk()) ||
                                            StringUtils.isNotBlank(wpjdxx.getPwh())) {

                                        message = "第" + (i + 1) + "行数据不正确，请修改,合法用地为“是”，是否PJ图斑、用地单位、批准面积、其中耕地面积、用地审批情况、批文号才允许填写！";
                                        result = "false";//返回结果
                                        return PublicUtil.returnAjaxResponse(response, message, result);
                                    }
                                }

                                String isWfyd = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 22), 0);
                                if (StringUtils.equals(StringUtils.trim(isWfyd), "是")) {
                                    isWfyd = "1";
                                } else {
                                    isWfyd = null;
                                }
                                wpjdxx.setIsWfyd(isWfyd);

                                String wfyddwStr = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 23), 0);
                                // Uses the same separator normalisation as the approval column.
                                // Each resulting name becomes its own child record, with a fresh
                                // key and this row's `proid`.
                                wfyddwStr = StringUtils.replaceEach(wfyddwStr, new String[]{"，", "　", " "}, new String[]{",", "", ""});

                                if (StringUtils.isNotBlank(wfyddwStr)) {
                                    String[] wfyddwArr = StringUtils.split(wfyddwStr, ",");
                                    for (String wfyddw : wfyddwArr) {
                                        if (StringUtils.isNotBlank(wfyddw)) {
                                            WpjdxxWfyddw wpjdxxWfyddw = new WpjdxxWfyddw();
                                            wpjdxxWfyddw.setWfyddwId(UUIDGenerator.generate());
                                            wpjdxxWfyddw.setProid(wpjdxx.getProid());
                                            wpjdxxWfyddw.setWfyddw(wfyddw);
                                            wpjdxxWfyddwList.add(wpjdxxWfyddw);
                                        }
                                    }
                                }

                                String isDtxcfx = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 24), 0);
                                if (StringUtils.equals(StringUtils.trim(isDtxcfx), "是")) {
                                    isDtxcfx = "1";
                                } else {
                                    isDtxcfx = null;
                                }
                                wpjdxx.setIsDtxcfx(isDtxcfx);

                                String isAjcc = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 25), 0);
                                if (StringUtils.equals(StringUtils.trim(isAjcc), "是")) {
                                    isAjcc = "1";
                                } else {
                                    isAjcc = null;
                                }
                                wpjdxx.setIsAjcc(isAjcc);

                                String isSfja = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 26), 0);
                                if (StringUtils.equals(StringUtils.trim(isSfja), "是")) {
                                    isSfja = "1";
                                } else {
                                    isSfja = null;
                                }
                                wpjdxx.setIsSfja(isSfja);

                                wpjdxx.setWfydmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 27), 4));
                                wpjdxx.setQzwfgdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 28), 4));
                                wpjdxx.setYccmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 29), 4));
                                wpjdxx.setQzwfjbntmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 30), 4));
                                wpjdxx.setWfbfhghmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 31), 4));

                                // When the illegal-use flag is not "1", all illegal-use details
                                // must be empty or zero. This includes the raw land-user text, not
                                // just the parsed children.
                                if (!StringUtils.equals("1", wpjdxx.getIsWfyd())) {
                                    if (StringUtils.isNotBlank(wfyddwStr) ||
                                            StringUtils.isNotBlank(wpjdxx.getIsDtxcfx()) ||
                                            StringUtils.isNotBlank(wpjdxx.getIsAjcc()) ||
                                            StringUtils.isNotBlank(wpjdxx.getIsSfja()) ||
                                            (wpjdxx.getWfydmj() != null && wpjdxx.getWfydmj() > 0) ||
                                            (wpjdxx.getQzwfgdmj() != null && wpjdxx.getQzwfgdmj() > 0) ||
                                            (wpjdxx.getYccmj() != null && wpjdxx.getYccmj() > 0) ||
                                            (wpjdxx.getQzwfjbntmj() != null && wpjdxx.getQzwfjbntmj() > 0) ||
                                            (wpjdxx.getWfbfhghmj() != null && wpjdxx.getWfbfhghmj() > 0)) {

                                        message = "第" + (i + 1) + "行数据不正确，请修改,违法用地为是，是否动态巡查发现、违法用地单位、是否案件查处、是否结案、违法用地面积、其中耕地面积、已查处面积、基本农田面积、不符合规划面积才允许填写！";
                                        result = "false";//返回结果
                                        return PublicUtil.returnAjaxResponse(response, message, result);
                                    }
                                }


                                String sdwbh = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 32), 0);
                                if (StringUtils.equals(StringUtils.trim(sdwbh), "是")) {
                                    sdwbh = "1";
                                } else {
                                    sdwbh = null;
                                }
                                wpjdxx.setSdwbh(sdwbh);

                                // These two areas are stored before the flag check below, which
                                // may still reject the row if either is positive while the flag is
                                // off.
                                wpjdxx.setSdwbhmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 33), 4));
                                wpjdxx.setSdwbhgdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 34), 4));

                                String sdwbhyddwStr = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 35), 0);
                                sdwbhyddwStr = StringUtils.replaceEach(sdwbhyddwStr, new String[]{"，", "　", " "}, new String[]{",", "", ""});

                                String wbhlxStr = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 36), 0);
                                wbhlxStr = StringUtils.replaceEach(wbhlxStr, new String[]{"，", "　", " "}, new String[]{",", "", ""});


                                // The land-user and false-change-type columns must be both filled
                                // or both blank. After splitting, they must have equal counts,
                                // because they are paired by position.
                                if((StringUtils.isBlank(sdwbhyddwStr) && StringUtils.isNotBlank(wbhlxStr)) || (StringUtils.isNotBlank(sdwbhyddwStr) && StringUtils.isBlank(wbhlxStr))){
                                    message = "第" + (i + 1) + "行实地伪变化用地单位与伪变化类型个数不匹配，请修改！";
                                    result = "false";//返回结果
                                    return PublicUtil.returnAjaxResponse(response, message, result);
                                }

                                if (StringUtils.isNotBlank(sdwbhyddwStr) && StringUtils.isNotBlank(wbhlxStr)) {
                                    String[] sdwbhyddwArr = StringUtils.split(sdwbhyddwStr, ",");
                                    String[] wbhlxArr = StringUtils.split(wbhlxStr, ",");
                                    if (sdwbhyddwArr.length != wbhlxArr.length) {
                                        message = "第" + (i + 1) + "行实地伪变化用地单位与伪变化类型个数不匹配，请修改！";
                                        result = "false";//返回结果
                                        return PublicUtil.returnAjaxResponse(response, message, result);
                                    }
                                    // Pairs position j of each list. For example, users "A,B" with
                                    // types "1,2" give two children, (A,1) and (B,2). A type not
                                    // in the code list rejects the whole row.
                                    for (int j = 0; j < sdwbhyddwArr.length; j++) {
                                        WpjdxxSdwbhyddw wpjdxxSdwbhyddw = new WpjdxxSdwbhyddw();
                                        wpjdxxSdwbhyddw.setSdwbhyddwId(UUIDGenerator.generate());
                                        wpjdxxSdwbhyddw.setProid(wpjdxx.getProid());
                                        wpjdxxSdwbhyddw.setSdwbhyddw(sdwbhyddwArr[j]);

                                        String wbhlx = StringUtils.trim(wbhlxArr[j]);
                                        if (StringUtils.isBlank(wbhlx) || !wbhlxMc.contains(wbhlx)) {
                                            message = "第" + (i + 1) + "行伪变化类型不正确，请修改！";
                                            result = "false";//返回结果
                                            return PublicUtil.returnAjaxResponse(response, message, result);
                                        }

                                        wpjdxxSdwbhyddw.setWbhlx(wbhlx);
                                        wpjdxxSdwbhyddwList.add(wpjdxxSdwbhyddw);
                                    }
                                }

                                // When the false-change flag is not "1", a stored record whose
                                // `tblx` equals "7A" rejects the row whatever else is filled.
                                // Otherwise any false-change area, user or type being present
                                // rejects it.
                                if (!StringUtils.equals("1", wpjdxx.getSdwbh())) {
                                    if(wp!=null && StringUtils.equals("7A",wp.getTblx())){
                                        message = "第" + (i + 1) + "行数据不正确，请修改,图斑类型为7A时，不允许填写实地伪变化相关信息！";
                                        result = "false";//返回结果
                                        return PublicUtil.returnAjaxResponse(response, message, result);
                                    }
                                    if ((wpjdxx.getSdwbhmj() != null && wpjdxx.getSdwbhmj() > 0) ||
                                            (wpjdxx.getSdwbhgdmj() != null && wpjdxx.getSdwbhgdmj() > 0) ||
                                            StringUtils.isNotBlank(sdwbhyddwStr) ||
                                            StringUtils.isNotBlank(wbhlxStr)) {
                                        message = "第" + (i + 1) + "行数据不正确，请修改,实地伪变化为是，实地伪变化面积、其中耕地面积、实地伪变化用地单位、伪变化类型才允许填写！";
                                        result = "false";//返回结果
                                        return PublicUtil.returnAjaxResponse(response, message, result);
                                    }
                                }

                                wpjdxx.setCfsj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 37)));

                                String cfjdsh = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 38), 0);
                                wpjdxx.setCfjdsh(StringUtils.trim(cfjdsh));
                                wpjdxx.setJnfkje(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 39), 4));
                                wpjdxx.setMswfsd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 40), 4));
                                wpjdxx.setMsWfjzwMj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 41), 4));
                                wpjdxx.setCcWfjzwMj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 42), 4));
                                String lsCfJb = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 43), 0);
                                wpjdxx.setLsCfJb(StringUtils.trim(lsCfJb));
                                // Headcount columns are read as integers through
                                // `PublicUtil.getRowCellIntegerValue`.
                                wpjdxx.setLsCfRs(PublicUtil.getRowCellIntegerValue(row.getCell(colIndex + 44)));
                                String lsZjxszrJb = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 45), 0);
                                wpjdxx.setLsZjxszrJb(StringUtils.trim(lsZjxszrJb));
                                wpjdxx.setLsZjxszrRs(PublicUtil.getRowCellIntegerValue(row.getCell(colIndex + 46)));


                                String zgcsStr = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 47), 0);
                                // Measures and their areas use the same normalisation. The measure
                                // text is kept untranslated in `zgcsStr`, which the completion
                                // check further down reads.
                                zgcsStr = StringUtils.replaceEach(zgcsStr, new String[]{"，", "　", " "}, new String[]{",", "", ""});

                                String zgmjStr = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 48), 0);
                                zgmjStr = StringUtils.replaceEach(zgmjStr, new String[]{"，", "　", " "}, new String[]{",", "", ""});

                                // Measures and areas must be both filled or both blank, and equal
                                // in count after splitting, because each measure takes the area at
                                // the same position.
                                if((StringUtils.isBlank(zgcsStr) && StringUtils.isNotBlank(zgmjStr)) || (StringUtils.isNotBlank(zgcsStr) && StringUtils.isBlank(zgmjStr))){
                                    message = "第" + (i + 1) + "行整改措施与整改面积个数不匹配，请修改！";
                                    result = "false";//返回结果
                                    return PublicUtil.returnAjaxResponse(response, message, result);
                                }

                                if (StringUtils.isNotBlank(zgcsStr) && StringUtils.isNotBlank(zgmjStr)) {
                                    String[] zgcsArr = StringUtils.split(zgcsStr, ",");
                                    String[] zgmjArr = StringUtils.split(zgmjStr, ",");
                                    if (zgcsArr.length != zgmjArr.length) {
                                        message = "第" + (i + 1) + "行整改措施与整改面积个数不匹配，请修改！";
                                        result = "false";//返回结果
                                        return PublicUtil.returnAjaxResponse(response, message, result);
                                    }
                                    for (int j = 0; j < zgcsArr.length; j++) {
                                        WpjdxxZgcs wpjdxxZgcs = new WpjdxxZgcs();
                                        wpjdxxZgcs.setZgcsId(UUIDGenerator.generate());
                                        wpjdxxZgcs.setProid(wpjdxx.getProid());

                                        // Each measure may be a code or a known name. A name is
                                        // replaced by its code, and an unknown value rejects the
                                        // row. The paired area text is converted with
                                        // `CommonUtil.StringToDouble`, passing 4.
                                        String zgcs = StringUtils.trim(zgcsArr[j]);
                                        if (StringUtils.isNotBlank(zgcs) && !zgcsDm.contains(zgcs)) {
                                            int n = zgcsMc.indexOf(zgcs);
                                            if (n == -1) {
                                                message = "第" + (i + 1) + "行整改措施不正确，请修改！";
                                                result = "false";//返回结果
                                                return PublicUtil.returnAjaxResponse(response, message, result);
                                            }
                                            zgcs = zgcsDm.get(n);
                                        }
                                        wpjdxxZgcs.setZgcs(zgcs);
                                        String zgmj = StringUtils.trim(zgmjArr[j]);
                                        wpjdxxZgcs.setZgmj(CommonUtil.StringToDouble(zgmj, 4));
                                        wpjdxxZgcsList.add(wpjdxxZgcs);
                                    }
                                }
                                wpjdxx.setZgsj(PublicUtil.getRowCellDateValue(row.getCell(colIndex + 49)));

                                String zgPwh = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 50), 0);
                                wpjdxx.setZgPwh(StringUtils.trim(zgPwh));

                                String smbgwh = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 51), 0);
                                wpjdxx.setSmbgwh(StringUtils.trim(smbgwh));

                                String sfzgdw = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 52), 0);
                                if (StringUtils.equals(StringUtils.trim(sfzgdw), "是")) {
                                    sfzgdw = "1";
                                } else {
                                    sfzgdw = null;
                                }
                                wpjdxx.setSfzgdw(sfzgdw);

                                // Checks the raw measure text, before codes replaced names. Any of
                                // the four pending-measure names combined with "是" in the
                                // completion column rejects the row.
                                if((StringUtils.contains(zgcsStr, "拟拆除复垦") || StringUtils.contains(zgcsStr, "拟完善报批手续") || StringUtils.contains(zgcsStr, "报省待批") || StringUtils.contains(zgcsStr, "报部待批")) && StringUtils.equals("1",wpjdxx.getSfzgdw())){
                                    message = "第" + (i + 1) + "行是否整改到位不正确，请修改,当“整改措施”选择“拟拆除复垦”、“拟完善报批手续”、“报省待批”、“报部待批”时，“是否整改到位”不允许填“是”！";
                                    result = "false";//返回结果
                                    return PublicUtil.returnAjaxResponse(response, message, result);
                                }

                                String bz = PublicUtil.getRowCellStringValue(row.getCell(colIndex + 53), 0);
                                wpjdxx.setBz(StringUtils.trim(bz));

                                // A row is added only after every check has passed. Any rejection
                                // returns immediately, and the rows gathered so far are discarded
                                // unsaved.
                                wpjdxxList.add(wpjdxx);
                            }
                        }
                    }
                }
            }

            // Every row is saved in one service call. If all rows were blank-skipped, nothing is
            // saved and the failure message goes back.
            if (wpjdxxList.size() > 0) {
                wpdcService.saveWpjdxxList(wpjdxxList);
                message = "上传成功！";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * Draws experts at random from two pools for area `dq`, leaving out those already selected for
     * `dkxxid`. It replies with JSON holding "success" and "msg", where "msg" is either a
     * parenthesised list of quoted expert ids or an explanation. There is no try block, so a
     * service error propagates out of the action instead of producing a JSON reply.
     */
    public String getSelectZjDkInFo() throws Exception {
        resultobj = new HashMap<String, String>();
        String success = "false";
        String msg = "";
        List<GdjdZjtjb> zjList = wpdcService.getZjList(dq, "法律");
        List<GdjdZjtjb> zjSelectList = wpdcService.getZjSelectList(dq, "法律", dkxxid);
        List<GdjdZjtjb> zjNyList = wpdcService.getZjList(dq, "农业");
        List<GdjdZjtjb> zjNySelectList = wpdcService.getZjSelectList(dq, "农业", dkxxid);

        //两类专家均存在
        if (zjList.size() > 0 && zjNyList.size() > 0) {
            // Available means pool size minus already-selected count, and each must cover its
            // requested count. For example, 8 law experts with 3 selected allows `flrs` up to 5.
            if ((zjList.size() - zjSelectList.size()) >= flrs && zjNyList.size() - zjNySelectList.size() >= nyrs) {
                //法律随机取人
                msg += flrs > 0 ? getRandomList(zjList, zjSelectList, flrs) : "";
                //农业随机取人
                msg += nyrs > 0 ? getRandomList(zjNyList, zjNySelectList, nyrs) : "";
                System.out.println(msg);
                success = "true";
                // Removes the trailing comma and wraps the ids, so "'a','b'," becomes "('a','b')".
                // If both counts are 0, `msg` stays empty but `success` is still "true".
                if (msg.endsWith(",")) {
                    msg = "(" + msg.substring(0, msg.length() - 1) + ")";
                }
            } else {
                msg = "当前可供选择的法律、农业专家人数分别为：" + zjList.size() + "、" + zjNyList.size() + ",无法进行抽签！";
            }
        }//单个专家组
        else {
            // With only one pool present, the other pool's requested count is ignored. Success is
            // decided below by whether any id was actually drawn.
            if (zjList.size() > 0 && zjNyList.size() == 0) {//法律
                if (zjList.size() - zjSelectList.size() >= flrs) {
                    msg += flrs > 0 ? getRandomList(zjList, zjSelectList, flrs) : "";
                }
            } else if (zjList.size() == 0 && zjNyList.size() > 0) {//农业
                if (zjNyList.size() - zjNySelectList.size() >= nyrs) {
                    msg += nyrs > 0 ? getRandomList(zjNyList, zjNySelectList, nyrs) : "";
                }
            } else {
                msg = "当前可供选择的法律、农业专家人数分别为：" + zjList.size() + "、" + zjNyList.size() + ",无法进行抽签！";
            }
            // Here success is set only when at least one id was drawn, which a trailing comma
            // shows. The insufficiency message appears both when no pool exists and when the
            // single pool is too small.
            if (msg.endsWith(",")) {
                success = "true";
                msg = "(" + msg.substring(0, msg.length() - 1) + ")";
            }
            if (msg.equals("")) {
                msg = "当前可供选择的法律、农业专家人数分别为：" + zjList.size() + "、" + zjNyList.size() + ",无法进行抽签！";
            }
        }
        resultobj.put("success", success);
        resultobj.put("msg", msg);
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.println(JSONUtil.serialize(resultobj));
        out.flush();
        out.close();
        return "none";
    }

    /**
     * Picks `cjrs` distinct random indexes into `zjList`, skipping entries that
     * `zjSelectList.contains` reports as already chosen. It returns their ids as "'id',…" with a
     * trailing comma. The loop ends only when enough eligible indexes exist, which is why callers
     * compare available counts first.
     */
    public String getRandomList(List<GdjdZjtjb> zjList, List<GdjdZjtjb> zjSelectList, Integer cjrs) throws Exception {
        String returnMsg = "";
        List<Integer> list = new ArrayList<Integer>();
        Random random = new Random();
        int index = 0;
        while (list.size() < cjrs) {
            int t = random.nextInt(zjList.size());
            // Rejects repeated indexes and already-selected experts, so each id appears at most
            // once in one call.
            if (!list.contains(t) && !zjSelectList.contains(zjList.get(t))) {
                list.add(t);
                index++;
            }
        }
        // Ids are emitted in draw order, not pool order.
        for (int i = 0; i < list.size(); i++) {
            GdjdZjtjb tempVo = zjList.get(list.get(i));
            returnMsg += "'" + tempVo.getZjid() + "',";
        }
        return returnMsg;
    }

    /**
     * Back-fills analysis results into stored check records. Each JSON element is matched to a
     * record by the year, round, region code and patch number in its "origin" map. Records already
     * marked `isFt` "1" are skipped, so a repeated submission does not overwrite them. All changed
     * records are updated in one service call.
     */
    public String updateWpjdxx() throws Exception {
        message = "操作失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(analysisJson)) {
                System.out.println("----------------------------------一键分析反填功能开始-----------------------------------");
                System.out.println(analysisJson);
                System.out.println("----------------------------------一键分析反填功能结束-----------------------------------");

                // `analysisJson` must deserialise to a list of maps. Any other JSON shape throws,
                // and the catch below leaves the failure message in place.
                List<Map<String, Object>> jsonList = (List<Map<String, Object>>) JSONUtil.deserialize(analysisJson);
                if (CollectionUtils.isNotEmpty(jsonList)) {
                    List<Wpjdxx> wpjdxxList = new ArrayList<Wpjdxx>();
                    for (Map<String, Object> jsonMap : jsonList) {
                        Map<String, Object> originMap = MapUtils.getMap(jsonMap, "origin");
                        // Missing keys fall back to 0 or the empty string. A record is then looked
                        // up with those values.
                        int nd = MapUtils.getIntValue(originMap, "nd", 0);
                        int jd = MapUtils.getIntValue(originMap, "jd", 0);
                        String xzdm = MapUtils.getString(originMap, "xzdm", "");
                        String jcbh = MapUtils.getString(originMap, "jcbh", "");
                        Wpjdxx wpjdxx = wpdcService.getByNdJdXzqdmTbbh(nd, jd, xzdm, jcbh);

                        // Skips unknown records and records already filled, so only rows not yet
                        // back-filled are collected.
                        if (wpjdxx == null || (wpjdxx != null && StringUtils.equals("1", wpjdxx.getIsFt()))) {
                            continue;
                        }
                        wpjdxxList.add(wpjdxx);

                        Map<String, Object> analysisMap = MapUtils.getMap(jsonMap, "analysis");
                        Double hfmj = MapUtils.getDouble(analysisMap, "hfmj", 0d);
                        Double hfgdmj = MapUtils.getDouble(analysisMap, "hfgdmj", 0d);
                        Double nydmj = MapUtils.getDouble(analysisMap, "nydmj", 0d);
                        Double gdmj = MapUtils.getDouble(analysisMap, "gdmj", 0d);
                        Double jbntmj = MapUtils.getDouble(analysisMap, "jbntmj", 0d);

                        // Basic-farmland area is capped at cultivated area. For example, 2.5 with
                        // cultivated 2.0 is stored as 2.0.
                        if (jbntmj > gdmj) {
                            jbntmj = gdmj;
                        }

                        Double bfhghmj = MapUtils.getDouble(analysisMap, "bfhghmj", 0d);
                        // Non-conforming area is capped at the record's total area. When the total
                        // is null, this value becomes null as well.
                        if (wpjdxx.getDkzmj() == null || bfhghmj > wpjdxx.getDkzmj()) {
                            bfhghmj = wpjdxx.getDkzmj();
                        }
                        String pwh = MapUtils.getString(analysisMap, "pwh");

                        // Every value goes through `CommonUtil.doubleToDouble` with 2 before being
                        // set. The record is then marked back-filled with `isFt` "1".
                        wpjdxx.setPzmj(CommonUtil.doubleToDouble(hfmj, 2));
                        wpjdxx.setQzhfgdmj(CommonUtil.doubleToDouble(hfgdmj, 2));
                        wpjdxx.setJbxxNydmj(CommonUtil.doubleToDouble(nydmj, 2));
                        wpjdxx.setJbxxGdmj(CommonUtil.doubleToDouble(gdmj, 2));
                        wpjdxx.setJbxxJbntmj(CommonUtil.doubleToDouble(jbntmj, 2));
                        wpjdxx.setGhBfhmj(CommonUtil.doubleToDouble(bfhghmj, 2));
                        wpjdxx.setPwh(pwh);
                        wpjdxx.setIsFt("1");
                    }
                    // The update call is skipped when every element was unknown or already filled.
                    // The reply still reports success in that case.
                    if (CollectionUtils.isNotEmpty(wpjdxxList)) {
                        wpdcService.updateWpjdxxList(wpjdxxList);
                    }
                }
                message = "操作成功!";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }


    /**
     * Sends `proid` to the tagging service call. A blank key returns the failure message without
     * calling it.
     */
    public String tagWpjdxxWttb() throws Exception {
        message = "操作失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                wpdcService.tagWpjdxxWttb(proid);
                message = "操作成功!";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }


    /**
     * Needs `nd`, `jd` and `xzq` all non-blank before the bulk-submit service call runs.
     */
    public String pltjWpjdxx() throws Exception {
        message = "操作失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(nd) && StringUtils.isNotBlank(jd) && StringUtils.isNotBlank(xzq)) {
                wpdcService.pltjWpjdxx(nd, jd, xzq);
                message = "操作成功!";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }


    /**
     * Struts callback. It stores the response that every endpoint except `execute` writes into.
     */
    @Override
    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }

    /**
     * Struts callback. `importWpjdExcel` uses the stored request to locate its template.
     */
    @Override
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    /**
     * Exposes the outcome flag; endpoints normally set it themselves before replying.
     */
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

    public File getExcel() {
        return excel;
    }

    /**
     * Receives the uploaded file that the three importers open.
     */
    public void setExcel(File excel) {
        this.excel = excel;
    }

    public String getNd() {
        return nd;
    }

    /**
     * Receives the year as text. The importers convert it, and the delete and submit calls pass it
     * through as a string.
     */
    public void setNd(String nd) {
        this.nd = nd;
    }

    public String getJd() {
        return jd;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }


    public String getXzq() {
        return xzq;
    }

    /**
     * Receives the jurisdiction string used for the substring check in `importWpjdExcel` and
     * passed to the delete, return and submit calls.
     */
    public void setXzq(String xzq) {
        this.xzq = xzq;
    }

    public String getBjQx() {
        return bjQx;
    }

    public void setBjQx(String bjQx) {
        this.bjQx = bjQx;
    }

    public String getTjzt() {
        return tjzt;
    }

    public void setTjzt(String tjzt) {
        this.tjzt = tjzt;
    }

    public String getForbiddenAdd() {
        return forbiddenAdd;
    }

    /**
     * Receives the switch that turns on the stricter checks in `importWpjdExcel` when it equals
     * "1".
     */
    public void setForbiddenAdd(String forbiddenAdd) {
        this.forbiddenAdd = forbiddenAdd;
    }

    public HashMap<String, String> getResultobj() {
        return resultobj;
    }

    public void setResultobj(HashMap<String, String> resultobj) {
        this.resultobj = resultobj;
    }

    public String getDkxxid() {
        return dkxxid;
    }

    public void setDkxxid(String dkxxid) {
        this.dkxxid = dkxxid;
    }

    public String getDq() {
        return dq;
    }

    public void setDq(String dq) {
        this.dq = dq;
    }

    public Integer getQjrs() {
        return qjrs;
    }

    public void setQjrs(Integer qjrs) {
        this.qjrs = qjrs;
    }

    public Integer getFlrs() {
        return flrs;
    }

    /**
     * Receives the law-pool draw count. It must be non-null before `getSelectZjDkInFo` runs.
     */
    public void setFlrs(Integer flrs) {
        this.flrs = flrs;
    }

    public Integer getNyrs() {
        return nyrs;
    }

    public void setNyrs(Integer nyrs) {
        this.nyrs = nyrs;
    }

    public String getAnalysisJson() {
        return analysisJson;
    }

    /**
     * Receives the JSON array that `updateWpjdxx` parses. A blank value makes that endpoint return
     * the failure message.
     */
    public void setAnalysisJson(String analysisJson) {
        this.analysisJson = analysisJson;
    }
}
