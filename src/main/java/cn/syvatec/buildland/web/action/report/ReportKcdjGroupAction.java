/*
 * Struts2 action that gathers the plots linked to one project filing and presents them as a sorted
 * ten-column string table for the default view, a printable XML report and a five-column survey
 * report list, plus an Excel boundary-point sheet written to a temporary file. The listing, print
 * and export entry points read the filing id from proid and load plots through the project-plot
 * relation service. They then enrich each plot with its survey-bound record and, where needed, its
 * supply-plot record. changeToArrList fills dkArrList and totalArea as side effects, so those
 * getters return table data only after execute or goPagePrint has run. A separate action stores a
 * new group date on the filing.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlPntCoord;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlSupplyPlot;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.exception.BuildLandException;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlBuildlanditemService;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.service.BlSupplyPlotService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.utils.BuildlandItemComparator;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;
import com.opensymphony.xwork2.ActionContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @description 勘测定界组卷
 */
@Results(value = {
        @Result(name = "kcdjList", location = "/WEB-INF/views/report/report-kcdj-list.jsp"),
        @Result(name = "dklist", location = "/WEB-INF/views/report/report-kcdj-dklist.jsp"),
        @Result(name = "jzd", location = "/WEB-INF/views/report/report-kcdj-jzd.jsp")
})
public class ReportKcdjGroupAction implements ServletRequestAware, ServletResponseAware {
    private HttpServletRequest request;
    // Supplied by Struts through ServletResponseAware; goPagePrint writes its XML straight to it.
    private HttpServletResponse response;
    @Autowired
    BaseDao baseDao;
    @Autowired
    BlBuildlanditemService blBuildlanditemService;
    @Autowired
    BlSupplyPlotService blSupplyPlotService;
    // Primary key of the BlProjBuild filing, bound from the request; execute and openKcdjList
    // replace a blank value with a fresh UUID so the lookups run with a new random id instead of a
    // blank one.
    private String proid;
    private BlProjBuild blProjBuild;//项目报件信息
    private List<BlBuildlanditem> blBuildlanditemList;//建设地块数组
    // Rows of plot strings whose width depends on the method that filled them: ten cells from
    // changeToArrList, five from openKcdjList.
    private List<String[]> dkArrList;//地块二维数组
    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    @Autowired
    BlProjPlotRelService blProjPlotRelService;
    private String message;
    private String result;
    private List<BlPntCoord> jzdlist;//界址点信息
    // Sum of the cell-4 area values built by changeToArrList; it stays null until that method runs
    // on a non-null list.
    private Double totalArea;//汇总面积
    // Formats the group date as year-month-day for the print XML.
    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    // Default view: a filing missing from the database is replaced by a new empty BlProjBuild
    // holding just the id, so the JSP never receives a null filing.
    public String execute() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        blProjBuild = baseDao.getById(BlProjBuild.class, proid);
        if(blProjBuild==null){
            blProjBuild=new BlProjBuild();
            blProjBuild.setPbId(proid);
        }
        // A null result from the relation service becomes an empty list, so changeToArrList yields
        // an empty table.
        blBuildlanditemList = blProjPlotRelService.findBlBuildlanditemListByPbId(proid);
        if(blBuildlanditemList==null){
            blBuildlanditemList=new ArrayList();
        }
        dkArrList = changeToArrList(blBuildlanditemList, proid);
        BuildlandItemComparator buildlandItemComparator = new BuildlandItemComparator();
        // Sorting happens after column 0 was filled with the load index, so that number reflects
        // the order returned by the service, not the sorted position.
        Collections.sort(dkArrList, buildlandItemComparator);
        return "success";
    }

    //将地块转换成二维数组
    private List<String[]> changeToArrList(List<BlBuildlanditem> itemList, String pbID) throws Exception {
        // Builds one ten-cell row per plot with every cell starting as an empty string: 0 index in
        // the input list, 1 supply-plot project code, 2 land location, 3 use mode, 4 area
        // formatted with 0 decimals, 5 boundary point count, 6 remark; cells 7 to 9 stay empty.
        List<String[]> arrList = new ArrayList();
        if (itemList != null) {
            // Reset only when a list is given; a null list returns an empty table and leaves
            // totalArea at its earlier value.
            totalArea = 0.0d;
            for (int i = 0; i < itemList.size(); i++) {
                BlBuildlanditem item = itemList.get(i);
                BlSurveyBound blSurveyBound = blSurveyBoundService.findByProId(item.getProId());
                // A missing survey bound becomes an empty object, so its getters below return null
                // and the cells that depend on it stay empty.
                if (blSurveyBound == null) {
                    blSurveyBound = new BlSurveyBound();
                }
                String[] arr = new String[10];
                for (int j = 0; j < arr.length; j++) {
                    arr[j] = "";
                }
                arr[0] = String.valueOf(i);
                try {
                    // The supply-plot lookup sits in its own try block, so a failure there only
                    // loses cells 1 and 3 and the row is still added.
                    BlSupplyPlot blSupplyPlot = blSupplyPlotService.findByLandCode(item.getProId(), pbID);
                    if (blSupplyPlot == null) {
                        blSupplyPlot = new BlSupplyPlot();
                    }
                    if (StringUtils.isBlank(blSupplyPlot.getLandName())) {
                        blSupplyPlot.setLandName(blSurveyBound.getProjName());
                    }
                    // A blank use mode falls back to the survey bound's land use, which then fills
                    // cell 3.
                    if (StringUtils.isBlank(blSupplyPlot.getUseMode())) {
                        blSupplyPlot.setUseMode(blSurveyBound.getLandUse());
                    }
                    if (StringUtils.isNotBlank(blSupplyPlot.getProCode())) {
                        arr[1] = blSupplyPlot.getProCode();
                    }
                    if (StringUtils.isNotBlank(blSupplyPlot.getUseMode())) {
                        arr[3] = blSupplyPlot.getUseMode();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (StringUtils.isNotBlank(blSurveyBound.getLandLocation())) {
                    arr[2] = blSurveyBound.getLandLocation();
                }
                // Null, zero or negative areas leave cell 4 empty, which also keeps them out of
                // totalArea.
                if (item.getTotalarea() != null && item.getTotalarea() > 0) {
                    arr[4] = CommonUtil.DoubleToString(item.getTotalarea(), 0);//地块面积
                }
                // The point count goes through the same 0-decimal formatter; null or non-positive
                // counts leave cell 5 empty.
                if (blSurveyBound.getBoundarypointNum() != null && blSurveyBound.getBoundarypointNum() > 0) {
                    arr[5] = CommonUtil.DoubleToString(blSurveyBound.getBoundarypointNum(), 0);//边界点个数
                }
                if (StringUtils.isNotBlank(item.getRemark())) {
                    arr[6] = item.getRemark();//备注
                }
                // totalArea adds the value as formatted in cell 4, not the raw area from the plot.
                if (StringUtils.isNotBlank(arr[4])) {
                    totalArea = totalArea + Double.parseDouble(arr[4]);
                }
                arrList.add(arr);
            }
        }
        return arrList;
    }

    //跳转至勘测定界报告列表
    public String openKcdjList() throws Exception {
        // Survey report list: one five-cell row per plot holding 0 plot id, 1 display name, 2
        // business type, 3 survey-bound number, 4 plot name.
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        // The business type is read from configuration for this filing and falls back to bpdk when
        // blank.
        String busiType=PublicUtil.getBusiTypeByConfig(proid);
        if(StringUtils.isBlank(busiType)){
            busiType="bpdk";
        }
        this.dkArrList = new ArrayList();
        this.blBuildlanditemList = blProjPlotRelService.findBlBuildlanditemListByPbId(proid);
        // With a null plot list dkArrList stays empty and no sorting happens.
        if(blBuildlanditemList!=null){
            for (BlBuildlanditem buildlanditem : blBuildlanditemList) {
                String[] dk = new String[5];
                dk[0] = buildlanditem.getProId();
                String sql = "from BlSupplyPlot t where t.landCode=?0";
                BlSurveyBound blSurveyBound = blSurveyBoundService.findByProId(buildlanditem.getProId());
                // PublicUtil.initSupplyPlot resolves the supply plot from the survey bound; a
                // non-blank supply-plot name is preferred for cell 1, otherwise the plot's own
                // name is used.
                BlSupplyPlot blSupplyPlot = PublicUtil.initSupplyPlot(blProjPlotRelService, blSupplyPlotService, blSurveyBound, proid);
                if (blSupplyPlot != null && StringUtils.isNotBlank(blSupplyPlot.getLandName())) {
                    dk[1] = blSupplyPlot.getLandName();
                } else {
                    dk[1] = buildlanditem.getProName();
                }
                dk[2] = busiType;
                // A plot without a survey bound gets an empty string in cell 3 rather than null.
                dk[3] = blSurveyBound == null ? "" : blSurveyBound.getSbNo();
                dk[4] = buildlanditem.getProName();
                this.dkArrList.add(dk);
            }
            BuildlandItemComparator buildlandItemComparator = new BuildlandItemComparator();
            Collections.sort(dkArrList, buildlandItemComparator);
        }
        return "kcdjList";
    }

    //生成界址点成果表
    public String generateJzdFile() throws Exception {
        // Copies the Excel template into the web root's tmp folder, writes the boundary points of
        // every plot of the filing into it and answers with JSON carrying the new file path; a
        // blank proid or an empty plot list raises BuildLandException.
        if (StringUtils.isNotBlank(proid)) {
            blBuildlanditemList = blProjPlotRelService.findBlBuildlanditemListByPbId(proid);
            if(blBuildlanditemList.size()==0){
                throw new BuildLandException("当前报件不存在相关的地块信息！");
            }
            //获取模版文件路径和临时文件导出路径
            ActionContext ac = ActionContext.getContext();
            // The servlet context is taken from the XWork ActionContext map to resolve the
            // deployed web root on disk.
            ServletContext sc = (ServletContext) ac.get("com.opensymphony.xwork2.dispatcher.ServletContext");
            String rootPath = sc.getRealPath("/");
            String templateFilePath = rootPath + "/common/template/report/template_jzd.xls";
            String tmpDir = rootPath + "/tmp";
            if (!new File(tmpDir).exists()) { //文件目录不存在，则创建
                new File(tmpDir).mkdirs();
            }
            // A random UUID file name gives each export its own file; the template is only read,
            // never written.
            String jzdFilePath = tmpDir + "/" + UUIDGenerator.generate() + ".xls";

            //复制模版文件到导出目录
            FileUtils.copyFile(new File(templateFilePath), new File(jzdFilePath));

            //开始导出程序
            HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(jzdFilePath));
            HSSFSheet sheet = workbook.getSheetAt(0);
            //写入excel内容
            int rowNum = 4;//从第五行开始写
            // Each plot writes one heading row followed by one row per point; for example a plot
            // with 3 points starting at row 4 uses rows 4 to 7, and the next plot's heading goes
            // to row 8.
            for (BlBuildlanditem blBuildlanditem : blBuildlanditemList) {
                String jpql = "from BlSurveyBound t where t.proId=?0";
                BlSurveyBound blSurveyBound = (BlSurveyBound) baseDao.getUniqueResultByJpql(jpql, blBuildlanditem.getProId());
                // Plots without a survey bound are skipped before rowNum moves, so they leave no
                // gap in the sheet.
                if (blSurveyBound == null) {
                    continue;
                }
                // Points are written in the Set's iteration order, which need not follow point
                // numbers.
                Set<BlPntCoord> blPntCoordList = blSurveyBound.getBlPntCoords();
                StringBuilder heading = new StringBuilder();
                // The heading is a single comma-separated text cell ending in @: point count,
                // area, plot name, an empty field, a fixed marker, map sheet number, land use and
                // another empty field; a null value is written as the text null by string
                // concatenation.
                heading.append(blPntCoordList.size() +",");                          //界址点个数
                heading.append(blBuildlanditem.getTotalarea()+",");                 //面积
                heading.append(blBuildlanditem.getProName()+",");                   //地块名
                heading.append(",");                                                //草测坐标
                heading.append("面,");
                heading.append(blSurveyBound.getMapNo()+",");                       //地块图幅
                heading.append(blSurveyBound.getLandUse()+",");                     //土地用途
                heading.append(",");                                                //土地使用权人
                heading.append("@");                                                //结束符号
                HSSFRow headingRow = sheet.createRow(rowNum);
                headingRow.createCell(0).setCellValue(heading.toString());

                for (BlPntCoord blPntCoord : blPntCoordList) {
                    rowNum++;
                    HSSFRow dataRow = sheet.createRow(rowNum);
                    dataRow.createCell(0).setCellValue(blPntCoord.getPntNo());
                    dataRow.createCell(1).setCellValue(blPntCoord.getPolygonNo());
                    // Coordinates are unboxed with doubleValue, so a point missing either
                    // coordinate throws a NullPointerException.
                    dataRow.createCell(2).setCellValue(blPntCoord.getxCoord().doubleValue());
                    dataRow.createCell(3).setCellValue(blPntCoord.getyCoord().doubleValue());
                }
                rowNum++;
            }
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(jzdFilePath);
                workbook.write(fileOutputStream);
                // The JSON data field carries the absolute server path of the written file.
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, jzdFilePath, "生成界址点汇总表成功！"));
            } catch (Exception e) {
                e.printStackTrace();
                // Write or render failures are rethrown as BuildLandException with the original
                // message, and finally still closes the stream.
                throw new BuildLandException(e.getMessage());
            } finally {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
        } else {
            throw new BuildLandException("报件ID为空，生成界址点汇总表失败！");
        }
        return "none";
    }

    //打印勘测定界成果表
    public String goPagePrint() throws Exception {
        // Builds the print XML from the filing's fields via voToXml plus header data txm, dqsj and
        // hj, and a DKINFO detail section with one row per plot whose cells are named Arr0 to
        // Arr9, then writes it to the response.
        Double hj=0d;
        XMLBuildHelper xmlBuildHelper=new XMLBuildHelper();
        StringBuilder xml=new StringBuilder();
        blProjBuild = baseDao.getById(BlProjBuild.class, proid);
        if(blProjBuild==null){
            blProjBuild=new BlProjBuild();
            blProjBuild.setPbId(proid);
        }
        xml.append(xmlBuildHelper.voToXml(blProjBuild));
        xml.append("<data name=\"txm\" type=\"String\">");
        // A missing txm is replaced by thirteen zeros.
        xml.append(blProjBuild.getTxm()==null?"0000000000000":blProjBuild.getTxm());
        xml.append("</data>");
        xml.append("<data name=\"dqsj\" type=\"String\">");
        // A filing without a group date prints an empty dqsj.
        xml.append(blProjBuild.getKcdjGroupDate()==null?"":sdf.format(blProjBuild.getKcdjGroupDate()));
        xml.append("</data>");
        StringBuilder detailXml=new StringBuilder();
        blBuildlanditemList = blProjPlotRelService.findBlBuildlanditemListByPbId(proid);
        if(blBuildlanditemList==null){
            blBuildlanditemList=new ArrayList();
        }
        dkArrList = changeToArrList(blBuildlanditemList, proid);
        BuildlandItemComparator buildlandItemComparator = new BuildlandItemComparator();
        Collections.sort(dkArrList, buildlandItemComparator);
        // With no plots a single row of ten null cells is added so the printed table keeps one
        // row.
        if(dkArrList==null||dkArrList.size()==0){
            dkArrList.add(new String[10]);
        }
        detailXml.append("<detail ID=\"DKINFO\">");
        for (int i = 0; i < dkArrList.size(); i++) {
            String[] dkArr = dkArrList.get(i);
            // A blank cell 4 is skipped; otherwise the formatted text is parsed and passed through
            // DoubleToInteger before it is added to hj.
            if(StringUtils.isNotBlank(dkArr[4])){
                hj=hj+CommonUtil.DoubleToInteger(Double.parseDouble(dkArr[4]));
            }
            detailXml.append("<row ID=\"" + i + "\">");
            for (int j = 0; j < dkArr.length; j++) {
                // Cell values are XML-escaped so text containing characters such as & or < keeps
                // the markup well formed.
                detailXml.append("<data name=\"Arr" + j + "\" type=\"String\">" + StringEscapeUtils.escapeXml(dkArr[j]) + "</data>");
            }
            detailXml.append("</row>");
        }
        detailXml.append("</detail>");
        xml.append("<data name=\"hj\" type=\"String\">");
        xml.append(CommonUtil.DoubleToString(hj, 0));
        xml.append("</data>");
        String res = xmlBuildHelper.getPrintXml(xml.toString(), detailXml.toString());
        // The charset is set before getWriter is called, so the writer encodes the output as GBK.
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }

    //修改组卷日期
    public String updatekcdjGroupDate() throws Exception {
        // Copies the date bound into blProjBuild.kcdjGroupDate onto the stored filing and saves
        // it; a null submitted date leaves the stored date unchanged, and any exception, including
        // an unbound blProjBuild, is answered with a JSON failure.
        try {
            BlProjBuild tempVo=baseDao.getById(BlProjBuild.class, proid);
            if(tempVo!=null&&blProjBuild.getKcdjGroupDate()!=null){
                tempVo.setKcdjGroupDate(blProjBuild.getKcdjGroupDate());
            }
            baseDao.update(tempVo);
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } catch (Exception e) {
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";
    }

    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public BlProjBuild getBlProjBuild() {
        return blProjBuild;
    }

    public void setBlProjBuild(BlProjBuild blProjBuild) {
        this.blProjBuild = blProjBuild;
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

    public List<BlBuildlanditem> getBlBuildlanditemList() {
        return blBuildlanditemList;
    }

    public void setBlBuildlanditemList(List<BlBuildlanditem> blBuildlanditemList) {
        this.blBuildlanditemList = blBuildlanditemList;
    }

    public List<BlPntCoord> getJzdlist() {
        return jzdlist;
    }

    public void setJzdlist(List<BlPntCoord> jzdlist) {
        this.jzdlist = jzdlist;
    }

    public List<String[]> getDkArrList() {
        return dkArrList;
    }

    public void setDkArrList(List<String[]> dkArrList) {
        this.dkArrList = dkArrList;
    }

    // Null unless changeToArrList ran during this request.
    public Double getTotalArea() {
        return totalArea;
    }

    public void setTotalArea(Double totalArea) {
        this.totalArea = totalArea;
    }
}
