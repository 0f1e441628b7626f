/*
 * Imports spreadsheet rows into entity lists and hands them to DeleteRelationService, and also
 * forwards project-id based updates to the same service. Both importers read the first sheet of an
 * uploaded .xls workbook and search it for a fixed header text. From a fixed column offset
 * relative to that header, they read one record per row until a row or its key cell is missing.
 * The proid and excel fields are filled by request binding before an action method runs. message
 * and result start as failure values, switch to success only after a non-empty list is saved, and
 * are then sent back through PublicUtil.returnAjaxResponse.
 */
package cn.syvatec.buildland.web.action.tyxz;

import cn.syvatec.buildland.entity.XzjggCjxm;
import cn.syvatec.buildland.entity.XzjggCjxmdk;
import cn.syvatec.buildland.service.DeleteRelationService;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.struts2.ServletActionContext;
import org.springframework.beans.factory.annotation.Autowired;

public class DeleteRelationAction {
    /**
     * Injected service that receives every write this action makes: both proid updates and both
     * imported lists.
     */
    @Autowired
    DeleteRelationService deleteRelationService;
    private HttpServletResponse response;

    /**
     * Project id from the request; the two update methods do nothing when it is blank, and
     * importDKExcel copies it into every imported plot as its cjxmId.
     */
    private String proid;
    /**
     * message and result carry the outcome text and flag returned to the caller; each importer
     * resets them to the failure values at the start of the call.
     */
    private String message;
    private String result;
    //上传的excel;
    private File excel;

    public String execute( )  {
        return null;
    }

    /**
     * 根据proid改变地块状态
     */
    public void changeStateByProid() throws Exception {
        // The service call runs only for a non-blank proid; any exception is printed and
        // swallowed, so the request never sees a failure from this method.
        try {
            if (StringUtils.isNotBlank(proid)) {
                deleteRelationService.getCjxmdkByProid(proid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据proid修改地块信息
     */
    public void updateStateByProid() throws Exception {
        try {
            if (StringUtils.isNotBlank(proid)) {
                deleteRelationService.saveCjxmdkByProid(proid);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 上传项目Excel
     */
    public String importXMExcel() throws Exception {

        //设置返回对象
        message = "操作失败,请检查Excel文件数据是否合法！";
        // Failure values are set before anything is read, so an early exit (no file, no marker, no
        // data rows) or any exception caught below still returns the failure message with result
        // "false".
        result = "false";
        try {
            if (excel != null) {
                InputStream input = new FileInputStream(excel);
                POIFSFileSystem fs = new POIFSFileSystem(input);
                HSSFWorkbook wb = new HSSFWorkbook(fs);
                // Only the first sheet is read; HSSF handles the binary .xls format, so a .xlsx
                // upload fails in the constructors above and lands in the catch.
                HSSFSheet sheet = wb.getSheetAt(0);
                if (sheet != null) {
                    // rowIndex and colIndex locate the first data cell and are set only when the
                    // marker header is found.
                    Integer rowIndex = 0;
                    Integer colIndex = 0;
                    List<XzjggCjxm> cjxmList = new ArrayList<XzjggCjxm>();
                    boolean isbegin = false;
                    // Scans row by row and cell by cell for the cell whose text equals the
                    // project-number header; rows and cells absent from the sheet are skipped, and
                    // the first match in row order wins.
                    for (int i = 0; i < sheet.getLastRowNum(); i++) {
                        HSSFRow row = sheet.getRow(i);
                        if (row != null) {
                            for (int j = 0; j < row.getLastCellNum(); j++) {
                                HSSFCell cell = row.getCell(j);
                                if (cell != null) {
                                    String text = PublicUtil.getRowCellStringValue(cell, 0);
                                    if (StringUtils.isNotBlank(text) && StringUtils.equals("挂钩复垦项目库编号", text)) {
                                        // Data starts on the row directly below the header, in the
                                        // header's column: a marker at row 3, column 1 gives data
                                        // from row 4, read from columns 1 to 9.
                                        rowIndex = i + 1;
                                        colIndex = j;
                                        isbegin = true;
                                        break;
                                    }
                                }
                            }
                            if (isbegin) {
                                break;
                            }
                        }
                    }
                    if (isbegin) {
                        // The upper bound is inclusive here, so the sheet's last row is read as
                        // data.
                        for (int i = rowIndex; i <= sheet.getLastRowNum(); i++) {
                            HSSFRow row = sheet.getRow(i);
                            // A null row is treated as the end of the data, like a missing key
                            // cell.
                            if (row == null) {
                                break;
                            }
                            // A row whose key-column cell is missing also ends the import; later
                            // rows are not read even if they hold data.
                            if (row != null) {
                                HSSFCell cell = row.getCell(colIndex);
                                if (cell == null) {
                                    break;
                                }
                            }
                            XzjggCjxm cjxm = new XzjggCjxm();
                            cjxm.setCjxmId(UUIDGenerator.generate());
                            cjxm.setXmkbh(PublicUtil.getRowCellStringValue(row.getCell(colIndex), 0));
                            // Numeric columns pass 4 and text columns pass 0 as the second
                            // PublicUtil argument; these offsets fix the column order the sheet
                            // must follow.
                            cjxm.setJsgm(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 1), 4));
                            // The date column is read as the raw spreadsheet serial number and
                            // converted by HSSFDateUtil; a text or missing cell here throws, which
                            // aborts the whole import with the failure response.
                            double d = row.getCell(colIndex + 2).getNumericCellValue();
                            Date czjzDate = HSSFDateUtil.getJavaDate(d);
                            cjxm.setLxsj(czjzDate);
                            cjxm.setYsjg(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 3), 0));
                            cjxm.setYswh(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 4), 0));
                            cjxm.setXzmjNyd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 5), 4));
                            cjxm.setXzmjGd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 6), 4));
                            cjxm.setNd(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 7), 0));
                            cjxm.setXzqdm(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 8), 0));
                            cjxmList.add(cjxm);
                        }
                        // When no data row followed the header, nothing is saved and the failure
                        // response stands.
                        if (cjxmList.size() > 0) {
                            deleteRelationService.saveCjxm(cjxmList);
                            message = "上传成功！";
                            result = "true";
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Only the exception message is printed; the preset failure values are what the caller
            // receives.
            System.out.println(e.getMessage());
        }
        // Writes through the current Struts response, and whatever returnAjaxResponse returns
        // becomes this action's result.
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }

    /**
     * 上传地块Excel
     */
    public String importDKExcel() throws Exception {
        //设置返回对象
        message = "操作失败,请检查Excel文件数据是否合法！";
        // As in importXMExcel, failure is preset; this import also needs a non-blank proid,
        // because every plot row is attached to that project.
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid) && excel != null) {
                InputStream input = new FileInputStream(excel);
                POIFSFileSystem fs = new POIFSFileSystem(input);
                HSSFWorkbook wb = new HSSFWorkbook(fs);
                HSSFSheet sheet = wb.getSheetAt(0);
                if (sheet != null) {
                    Integer rowIndex = 0;
                    Integer colIndex = 0;
                    List<XzjggCjxmdk> xmdkList = new ArrayList<XzjggCjxmdk>();
                    boolean isbegin = false;
                    for (int i = 0; i < sheet.getLastRowNum(); i++) {
                        HSSFRow row = sheet.getRow(i);
                        if (row != null) {
                            for (int j = 0; j < row.getLastCellNum(); j++) {
                                HSSFCell cell = row.getCell(j);
                                if (cell != null) {
                                    String text = PublicUtil.getRowCellStringValue(cell, 0);
                                    if (StringUtils.isNotBlank(text) && StringUtils.equals("新建拆旧地块", text)) {
                                        // Plot data starts five rows below the marker, leaving
                                        // four header rows in between: a marker in row 2, column 0
                                        // gives data from row 7, read from columns 0 to 17.
                                        rowIndex = i + 5;
                                        colIndex = j;
                                        isbegin = true;
                                        break;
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
                            // A missing row or a missing cell in the marker column ends the plot
                            // data, the same stop rule as the project import.
                            if (row == null) {
                                break;
                            }
                            if (row != null) {
                                HSSFCell cell = row.getCell(colIndex);
                                if (cell == null) {
                                    break;
                                }
                            }
                            XzjggCjxmdk xmdk = new XzjggCjxmdk();
                            // Every plot is bound to the request's project, with sfgl set to "1"
                            // and a new generated id; the other 18 fields come from consecutive
                            // columns starting at the marker column.
                            xmdk.setCjxmId(proid);
                            xmdk.setSfgl("1");
                            xmdk.setCjxmdkId(UUIDGenerator.generate());
                            xmdk.setDkmc(PublicUtil.getRowCellStringValue(row.getCell(colIndex), 0));
                            xmdk.setTdzlXian(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 1), 0));
                            xmdk.setTdzlXz(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 2), 0));
                            xmdk.setTdzlCun(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 3), 0));
                            xmdk.setSztfh(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 4), 0));
                            xmdk.setDklx(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 5), 0));
                            xmdk.setTdqs(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 6), 0));
                            xmdk.setQsxzdm(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 7), 0));
                            xmdk.setFkqmjNcjmd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 8), 4));
                            xmdk.setFkqmjFqgkyd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 9), 4));
                            xmdk.setFkqmjQtjsyd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 10), 4));
                            xmdk.setFkqmjNyd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 11), 4));
                            xmdk.setFkqmjGd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 12), 4));
                            xmdk.setFkqmjWlyd(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 13), 4));
                            xmdk.setFkzmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 14), 4));
                            xmdk.setFkgddj(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 15), 0));
                            xmdk.setFkgdmj(PublicUtil.getRowCellDoubleValue(row.getCell(colIndex + 16), 4));
                            xmdk.setBz(PublicUtil.getRowCellStringValue(row.getCell(colIndex + 17), 0));
                            xmdkList.add(xmdk);
                        }
                        // saveXmdk is called once with the whole list, and success is reported
                        // only if at least one plot row was read.
                        if (xmdkList.size() > 0) {
                            deleteRelationService.saveXmdk(xmdkList);
                            message = "上传成功！";
                            result = "true";
                        }

                    }
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public HttpServletResponse getResponse() {
        return response;
    }

    /**
     * The stored response is only returned by its getter; the importers write through
     * ServletActionContext.getResponse() instead.
     */
    public void setResponse(HttpServletResponse response) {
        this.response = response;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public File getExcel() {
        return excel;
    }

    public void setExcel(File excel) {
        this.excel = excel;
    }

}
