/*
 * Holds the rows of a per-project table keyed by proid, with Struts setting proid, csbList and the
 * uploaded excel file on this instance before each action method runs. execute loads the saved
 * rows through the service and appends a total row. importCsbExcel reads the first sheet of an
 * uploaded .xls file and finds header cells by their text. It builds one TlandDknbscCsb per data
 * row from two column blocks, replaces the project's saved rows and returns message and result
 * through the response. checkCsb renders a prompt text only when the project has no saved rows.
 */
package cn.syvatec.buildland.web.action.plot;

import cn.syvatec.buildland.entity.TlandDknbscCsb;
import cn.syvatec.buildland.service.BlBuildlanditemService;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;

public class PlotBasicCsbAction implements ServletRequestAware, ServletResponseAware {
    /**
     * Injected by Spring; every read, delete and insert in this action goes through this service.
     */
    @Autowired
    BlBuildlanditemService blBuildlanditemService;

    private HttpServletRequest request;
    /**
     * Set by Struts through setServletResponse and passed to PublicUtil when importCsbExcel writes
     * its reply.
     */
    private HttpServletResponse response;

    /**
     * Project key bound from the request; it scopes the lookup, the delete and every inserted row.
     */
    private String proid;
    //提示语
    private String message;
    // 操作结果[true,false]
    private String result;
    // 测算表
    private List<TlandDknbscCsb> csbList;
    //上传文件
    private File excel;

    /**
     *
     * @describe 加载测算表数据并追加合计行
     *
     * */
    public String execute() throws Exception {
        // The list is replaced on every call, so a csbList bound from request parameters is not
        // used here.
        csbList =  blBuildlanditemService.findTlandDknbscCsbListByProid(proid);
        if(csbList != null && csbList.size()>0){
            // The total is computed from the loaded rows and added as the last element, so a view
            // iterating csbList meets it after the data rows; an empty or null result gets no
            // total row.
            TlandDknbscCsb hjVo =  blBuildlanditemService.getTlandDknbscCsbHj(csbList);
            csbList.add(hjVo);
        }
        // Result name Struts uses to pick the view that reads csbList.
        return "success";
    }

    /**
     *
     * @describe 导入征地测算表Excel
     *
     * */
    public String importCsbExcel() throws Exception {
        // Failure is preset so that any exception caught at the end, including a null or
        // unreadable upload, returns this message with result "false".
        message = "操作失败,请检查Excel文件数据是否合法！";
        result = "false";
        // Old rows are deleted only after the file has been read and parsed into rows, so a
        // failed read or parse keeps the saved rows.
        try {
            // 读取Excel
            InputStream input = new FileInputStream(excel);
            // POIFSFileSystem and HSSFWorkbook read only the older binary .xls format; any other
            // file throws and falls into the outer catch with the preset failure.
            POIFSFileSystem fs = new POIFSFileSystem(input);
            HSSFWorkbook wb = new HSSFWorkbook(fs);
            // Only the first sheet is read; other sheets are ignored.
            HSSFSheet sheet = wb.getSheetAt(0);
            // rowIndex and colIndex carry the position found by each stage into the next one, so
            // the stages must run in this order.
            Integer rowIndex = 0;
            Integer colIndex = 0;
            String yddwmc = "";

            // getLastRowNum is the last row's index, and the bound is exclusive, so the final row
            // of the sheet is never scanned in this loop or in the loops below bounded the same way.
            for (int i = 0; i < sheet.getLastRowNum(); i++) {
                boolean isbegin = false;
                HSSFRow row = sheet.getRow(i);
                if (row == null) {
                    continue;
                }
                //循环每一个单元格判断单位名称
                for (int j = 0; j < row.getLastCellNum(); j++) {
                    HSSFCell cell = row.getCell(j);
                    if (cell != null) {
                        String text = PublicUtil.getRowCellStringValue(cell,0);
                        if (StringUtils.isNotBlank(text)) {
                            //判断是否匹配单位名称
                            if (text.indexOf("用地单位名称")>-1) {
                                // The unit name is taken from the cell three columns to the right
                                // of the label cell, not from the label cell itself.
                                yddwmc = PublicUtil.getRowCellStringValue(row.getCell(j+3),0);
                                isbegin = true;
                                break;
                            }
                        }
                    }
                }
                if (!isbegin) {
                    continue;
                }
                // If no row holds the label, rowIndex stays 0 and the next search starts at row 1.
                rowIndex = i;
                break;
            }

            //判断被征地镇村组
            for (int i2 = rowIndex+1; i2 < sheet.getLastRowNum(); i2++) {
                boolean zcz = false;
                HSSFRow row2 = sheet.getRow(i2);
                if (row2 == null) {
                    continue;
                }
                //循环每一个单元格判断被征地镇村组
                for (int j = 0; j < row2.getLastCellNum(); j++) {
                    HSSFCell cell = row2.getCell(j);
                    if (cell != null) {
                        String text = PublicUtil.getRowCellStringValue(cell,0);
                        if (StringUtils.isNotBlank(text)) {
                            //判断是否匹配获取单元格位置
                            if (text.indexOf("被征地镇村组")>-1) {
                                // The column of this header becomes the base for every data column
                                // in the first block, for example town at colIndex and village at
                                // colIndex+1.
                                colIndex = j;
                                zcz = true;
                                break;
                            }
                        }
                    }
                }
                if (zcz) {
                    rowIndex = i2;
                    break;
                }
            }
            csbList = new ArrayList<TlandDknbscCsb>();
            // Data starts five rows below the header row; with the header at row 10 the first data
            // row is 15.
            for (int i5 = rowIndex+5; i5 < sheet.getLastRowNum(); i5++) {
                HSSFRow rowData = sheet.getRow(i5);
                if (rowData == null) {
                    continue;
                }
                String bzdZhen = PublicUtil.getRowCellStringValue(rowData.getCell(colIndex),0);
                // The first row whose base cell is blank or contains the total marker ends the
                // block, and rowIndex records that row so the next header search starts after it;
                // rows missing entirely are skipped and do not end it.
                if(!StringUtils.isNotBlank(bzdZhen)||StringUtils.indexOf(bzdZhen,"合计")>=0){
                    rowIndex = i5;
                    break;
                }
                // Cells are read at fixed offsets from colIndex: town, village and group as text,
                // then numbers from colIndex+3 to colIndex+23.
                String bzdCun = PublicUtil.getRowCellStringValue(rowData.getCell(colIndex+1),0);
                String bzdZu = PublicUtil.getRowCellStringValue(rowData.getCell(colIndex+2),0);
                Double zdqZmj = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+3), 4);
                Double zdqNyd = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+4), 4);
                // This population value is the only one in the block read without the extra
                // argument passed to the other numeric reads.
                Double zdqZrk = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+5));
                Double zdqRj = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+6), 4);
                Double zstdZmj = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+7), 4);
                Double zstdNyd = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+8), 4);
                Double zstdNydGd = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+9), 4);
                Double zstdNydGy = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+10), 4);
                Double zstdNydJjld = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+11), 4);
                Double zstdNydJyyc = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+12), 4);
                Double zstdNydQt = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+13), 4);
                Double zstdJsyd = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+14), 4);
                Double zstdWlyd = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+15), 4);
                Double zdbcazTdbcHj = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+16), 4);
                Double zdbcazTdbcGd = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+17), 4);
                Double zdbcazTdbcGy = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+18), 4);
                Double zdbcazTdbcJjld = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+19), 4);
                Double zdbcazTdbcJyyc = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+20), 4);
                Double zdbcazTdbcQtnyd = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+21), 4);
                Double zdbcazTdbcJsyd = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+22), 4);
                Double zdbcazTdbcWlyd = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+23), 4);
                // Entities are added in sheet order, and that order is what pairs them with rows
                // of the second block below.
                TlandDknbscCsb vo = new TlandDknbscCsb();
                vo.setBzdZhen(bzdZhen);
                vo.setBzdCun(bzdCun);
                vo.setBzdZu(bzdZu);
                vo.setZdqZmj(zdqZmj);
                vo.setZdqNyd(zdqNyd);
                vo.setZdqZrk(zdqZrk);
                vo.setZdqRj(zdqRj);
                vo.setZstdZmj(zstdZmj);
                vo.setZstdNyd(zstdNyd);
                vo.setZstdNydGd(zstdNydGd);
                vo.setZstdNydGy(zstdNydGy);
                vo.setZstdNydJjld(zstdNydJjld);
                vo.setZstdNydJyyc(zstdNydJyyc);
                vo.setZstdNydQt(zstdNydQt);
                vo.setZstdJsyd(zstdJsyd);
                vo.setZstdWlyd(zstdWlyd);
                vo.setZdbcazTdbcHj(zdbcazTdbcHj);
                vo.setZdbcazTdbcGd(zdbcazTdbcGd);
                vo.setZdbcazTdbcGy(zdbcazTdbcGy);
                vo.setZdbcazTdbcJjld(zdbcazTdbcJjld);
                vo.setZdbcazTdbcJyyc(zdbcazTdbcJyyc);
                vo.setZdbcazTdbcQtnyd(zdbcazTdbcQtnyd);
                vo.setZdbcazTdbcJsyd(zdbcazTdbcJsyd);
                vo.setZdbcazTdbcWlyd(zdbcazTdbcWlyd);
                csbList.add(vo);
            }

            //查找征地补偿安置费用表头
            for (int i = rowIndex+1; i < sheet.getLastRowNum(); i++) {
                boolean isbegin = false;
                HSSFRow row = sheet.getRow(i);
                if (row == null) {
                    continue;
                }
                //循环每一个单元格判断征地补偿安置费用
                for (int j = 0; j < row.getLastCellNum(); j++) {
                    HSSFCell cell = row.getCell(j);
                    if (cell != null) {
                        String text = PublicUtil.getRowCellStringValue(cell,0);
                        if (StringUtils.isNotBlank(text)) {
                            //判断是否匹配征地补偿安置费用
                            if (text.indexOf("征地补偿安置费用")>-1) {
                                // colIndex is replaced here; the first block's column is no longer
                                // needed.
                                colIndex = j;
                                isbegin = true;
                                break;
                            }
                        }
                    }
                }
                if (!isbegin) {
                    continue;
                }
                rowIndex = i;
                break;
            }

            //如果超出实际行数不进行添加
            Integer beginIndex = rowIndex + 5;
            Integer endIndex = beginIndex + csbList.size();
            // If the block would run past the sheet, none of its values are read, but the entities
            // from the first block are still saved without them.
            if(endIndex <= sheet.getLastRowNum() + 1){
                for (int i5 = beginIndex; i5 < endIndex; i5++) {
                    HSSFRow rowData = sheet.getRow(i5);
                    // A missing row leaves its matching entity without these fields rather than
                    // shifting the pairing.
                    if (rowData == null) {
                        continue;
                    }
                    TlandDknbscCsb vo = csbList.get(i5 - beginIndex);
                    Double zdbcazAzbzHj = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex), 4);
                    Double zdbcazAzbzRk = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+1));
                    Double zdbcazAzbzNyd1 = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+2), 4);
                    Double zdbcazAzbzNyd2 = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+3), 4);
                    Double zdbcazQmbcf = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+4), 4);
                    Double zdbcazSsbcf = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+5), 4);
                    Double zdbcazZdxtf = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+6), 4);
                    Double tdsyj = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+7), 4);
                    Double shtcj = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+8), 4);
                    Double bpgfHj = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+9), 4);
                    Double bpgfCrywf = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+10), 4);
                    Double bpgfYtbgf = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+11), 4);
                    Double bpgfSnyzdkfzj = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+12), 4);
                    Double bpgfXztdycsyf = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+13), 4);
                    Double bpgfGdkkf = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+14), 4);
                    Double bpgfCrjyynybf = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+15), 4);
                    Double bpgfGdzys = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+16), 4);
                    Double bpgfTyzdbgfwf = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+17), 4);
                    Double zstdcb = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+18), 4);
                    // The cell at colIndex+19 is skipped; the remark value comes from colIndex+20.
                    Double bz = PublicUtil.getRowCellDoubleValue(rowData.getCell(colIndex+20), 4);

                    vo.setZdbcazAzbzHj(zdbcazAzbzHj);
                    vo.setZdbcazAzbzRk(zdbcazAzbzRk);
                    vo.setZdbcazAzbzNyd1(zdbcazAzbzNyd1);
                    vo.setZdbcazAzbzNyd2(zdbcazAzbzNyd2);
                    vo.setZdbcazQmbcf(zdbcazQmbcf);
                    vo.setZdbcazSsbcf(zdbcazSsbcf);
                    vo.setZdbcazZdxtf(zdbcazZdxtf);
                    vo.setTdsyj(tdsyj);
                    vo.setShtcj(shtcj);
                    vo.setBpgfHj(bpgfHj);
                    vo.setBpgfCrywf(bpgfCrywf);
                    vo.setBpgfYtbgf(bpgfYtbgf);
                    vo.setBpgfSnyzdkfzj(bpgfSnyzdkfzj);
                    vo.setBpgfXztdycsyf(bpgfXztdycsyf);
                    vo.setBpgfGdkkf(bpgfGdkkf);
                    vo.setBpgfCrjyynybf(bpgfCrjyynybf);
                    vo.setBpgfGdzys(bpgfGdzys);
                    vo.setBpgfTyzdbgfwf(bpgfTyzdbgfwf);
                    vo.setZstdcb(zstdcb);
                    vo.setBz(bz);
                    csbList.set(i5 - beginIndex,vo);
                }
            }

            // 保存数据
            if (csbList != null && csbList.size() > 0) {
                //删除旧数据
                blBuildlanditemService.deleteTlandDknbscCsbByProid(proid);
                // Success is set before inserting and is only replaced if an insert fails.
                message = "操作成功";
                result = "true";
                for (int i4 = 0; i4 < csbList.size(); i4++) {
                    TlandDknbscCsb vo = csbList.get(i4);
                    // Each row gets a new id, and proid comes from the request, not from the
                    // sheet.
                    vo.setCsbId(UUIDGenerator.generate());
                    vo.setProid(proid);
                    try{
                        // Each insert is separate. A failed row sets message and result to
                        // failure, and later successful rows do not overwrite it.
                        blBuildlanditemService.insertTlandDknbscCsb(vo);
                    }catch (Exception e) {
                        // The error is printed and the loop goes on. The old rows are already
                        // deleted, so a failure can leave only part of the new rows saved.
                        System.out.println(e);
                        message = "操作失败";
                        result = "false";
                    }
                }
            } else {
                // With no parsed rows, nothing is deleted and the saved rows stay.
                message = "请检查Excel是否有合法数据记录！";
                result = "false";
            }
        } catch (Exception e) {
            // Only the message is printed, and message and result keep the values they had when
            // the exception was thrown.
            System.out.println(e.getMessage());
        }
        // The reply is written through PublicUtil with the stored response, and whatever that call
        // returns becomes this action's result.
        return PublicUtil.returnAjaxResponse(response, message,result);
    }

    /**
     * Writes a prompt only when the project has no saved rows; otherwise the body stays empty, and
     * returning "none" tells Struts to render no view.
     */
    public String checkCsb() throws Exception {
        csbList =  blBuildlanditemService.findTlandDknbscCsbListByProid(proid);
        if(csbList == null || csbList.size() == 0){
            // The header string handed to renderText asks for GBK encoding for the Chinese prompt
            // text.
            String headers = "encoding:GBK";
            Struts2Utils.renderText("请导入征地测算表数据", headers);
        }
        return "none";
    }
    /**
     * Called by Struts before the action method because the class implements ServletRequestAware.
     */
    @Override
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    /**
     * Called by Struts before the action method because the class implements ServletResponseAware.
     */
    @Override
    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    /**
     * Read by the view after execute, when the total row is the last element.
     */
    public List<TlandDknbscCsb> getCsbList() {
        return csbList;
    }

    public void setCsbList(List<TlandDknbscCsb> csbList) {
        this.csbList = csbList;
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

    /**
     * Struts file upload binds the uploaded temporary file here; importCsbExcel needs it set
     * before it runs.
     */
    public File getExcel() {
        return excel;
    }

    public void setExcel(File excel) {
        this.excel = excel;
    }
}
