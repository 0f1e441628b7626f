/*
 * Builds the print XML for a project's land submission scheme report. getPrintXml loads the
 * submission record, the project and its land area summary by proid. It emits the remark, the
 * serialised submission, a formatted city date, the project and the area fields produced by
 * getLandAreaXml, then a txm element. After closing the datas block it adds the supply plot rows
 * as the SJDCL detail and the BlAppsubarea rows as the GNFQINFO detail. Missing records are
 * replaced by empty objects so the getters still have something to read.
 */
package cn.syvatec.buildland.web.print.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlAppsubarea;
import cn.syvatec.buildland.entity.BlBuildProjLand;
import cn.syvatec.buildland.entity.BlLandarea;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlSupplyPlot;
import cn.syvatec.buildland.print.IPrint;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlAppsubareaService;
import cn.syvatec.buildland.service.BlLandareaService;
import cn.syvatec.buildland.service.BlReportSubmitService;
import cn.syvatec.buildland.service.BlSupplyPlotService;
import cn.syvatec.buildland.service.ReportLandOfferSchemeService;
import cn.syvatec.buildland.utils.BuildlandConstants;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("ReportSubmitSchemePrint")
public class ReportSubmitSchemePrint extends XMLBuildHelper implements IPrint {
    @Autowired
    BaseDao baseDao;
    @Autowired
    BlLandareaService blLandareaService;
    @Autowired
    BlReportSubmitService blReportSubmitService;
    @Autowired
    BlSupplyPlotService blSupplyPlotService;
    @Autowired
    private BlAppsubareaService blAppsubareaService;
    @Autowired
    private ReportLandOfferSchemeService reportLandOfferSchemeService;

    private String proid;
    private String bplId;
    private List<BlSupplyPlot> nkfdklist;

    @Override
    public String getPrintXml(Map map, HttpServletRequest request) {
        StringBuilder xml = new StringBuilder();
        String proid = map.get("proid") + "";
        BlBuildProjLand blBuildProjLand = blReportSubmitService.findByproId(proid);
        // An empty submission record replaces a missing one, so the remark and city date getters
        // below never run on null.
        if(blBuildProjLand==null){
            blBuildProjLand = new BlBuildProjLand();
        }
        BlProjBuild blProjBuild = baseDao.getById(BlProjBuild.class, proid);
        if (blProjBuild == null) {
            blProjBuild = new BlProjBuild();
        }
        BlLandarea blLandarea = blLandareaService.findByProId(proid);
        // The remark is written as a separate bz element ahead of the generic serialisation, with
        // null printed as an empty string.
        xml.append("<data name=\"bz\" type=\"String\">");
        xml.append(blBuildProjLand.getRemark() ==  null?"":blBuildProjLand.getRemark());
        xml.append("</data>");
        xml.append(super.voToXml(blBuildProjLand));
        xml.append("<data name=\"shiqianmingriqi\" type=\"String\">");
        // The city date goes through CalendarUtil.formateToStrChinaYMDDate and is emitted as
        // shiqianmingriqi; a missing date gives an empty element.
        xml.append( blBuildProjLand.getCityDate() ==  null?"":CalendarUtil.formateToStrChinaYMDDate(blBuildProjLand.getCityDate()));
        xml.append("</data>");
        xml.append(super.voToXml(blProjBuild));
        // The land area summary may be null here; getLandAreaXml handles that case itself.
        xml.append(getLandAreaXml(blLandarea));
        List<BlSupplyPlot> nkfdklist = null;
        if(blProjBuild!= null){
            //DDXZ 类型项目不查询供地地块，面积换算为公顷保留4位小数
            if(StringUtils.isNotBlank(blProjBuild.getProjType()) && blProjBuild.getProjType().equals(BuildlandConstants.Bplx.DDXZ.getBm())){
                nkfdklist = new ArrayList<BlSupplyPlot>();
            } else {
                // Plots are looked up by the project's pbId, not by proid.
                nkfdklist = blSupplyPlotService.findBlSupplyPlotListByPbId(blProjBuild.getPbId());
                if (nkfdklist != null && nkfdklist.size() > 0) {
                    for (int i = 0; i < nkfdklist.size(); i++) {
                        BlSupplyPlot plot = nkfdklist.get(i);
                        // Only positive areas are converted. For example, 12345.6 becomes 1.23456,
                        // which CommonUtil.doubleToDouble then reduces to four decimal places. A
                        // zero area stays zero, and a null plot is left in place.
                        if (plot!= null && plot.getLandArea() > 0)
                            plot.setLandArea(CommonUtil.doubleToDouble(plot.getLandArea()/10000, 4));
                        nkfdklist.set(i, plot);
                    }
                }
            }
        }
        // Only the txm element is shortened to its first 13 characters; the project was already
        // serialised above with the full value, so that copy keeps the longer txm.
        if(StringUtils.isNotBlank(blProjBuild.getTxm()) && blProjBuild.getTxm().length()>13){
            blProjBuild.setTxm(StringUtils.substring(blProjBuild.getTxm(),0,13));
        }
        xml.append("<data name=\"txm\" type=\"String\">");
        xml.append(blProjBuild.getTxm()==null?"0000000000000": blProjBuild.getTxm());
        xml.append("</data>");
        xml.append("</datas>");
        // DDXZ projects pass an empty list; a null result from the plot service reaches
        // voListToXml as null.
        xml.append("<detail ID=\"SJDCL\">");
        xml.append(super.voListToXml(nkfdklist));
        // The proid is passed where the service's parameter is named pbId, together with the fixed
        // argument "1".
        List<BlAppsubarea>subareaList=reportLandOfferSchemeService.findBlAppsubareaByPbId(proid,"1");
        // A single blank BlAppsubarea is used when nothing is found, so the GNFQINFO detail always
        // receives one element.
        if(subareaList==null ||subareaList.size()==0){
            subareaList=new ArrayList<BlAppsubarea>();
            subareaList.add(new BlAppsubarea());
        }
        xml.append("<detail ID=\"GNFQINFO\">");
        xml.append(super.voListToXml(subareaList));
        String res = xml.toString();
        return res;
    }

    /**
     * Returns the area part of the report: a newarea sum, the generic serialisation of the land
     * area record, then named area elements formatted to four decimals. A null record is replaced
     * by a new one. Each numeric element below is printed only when its value is positive and
     * otherwise left empty.
     */
    private String getLandAreaXml(BlLandarea blLandarea) {
        StringBuilder xml = new StringBuilder();
        try {
            // newarea is the sum of landArea1 and area3, with a null addend skipped; for example
            // 1.5 and 2.25 give 3.75, and a null record gives 0.0.
            double newarea = 0d;
            if(blLandarea!= null){
                if (blLandarea.getLandArea1()!= null)
                    newarea+=blLandarea.getLandArea1();
                if(blLandarea.getArea3()!= null)
                    newarea+=blLandarea.getArea3();
            } else {
                blLandarea = new BlLandarea();
            }
            // The comparisons below run on the object returned by PublicUtil.initObj, not on the
            // record as loaded; newarea was summed before this call.
            blLandarea = (BlLandarea)PublicUtil.initObj(blLandarea,true,true,true);
            xml.append("<data name=\"newarea\" type=\"String\">");
            // Appended as a raw double, so it is not limited to four decimals like the elements
            // that follow.
            xml.append(newarea);
            xml.append("</data>");
            xml.append(super.voToXml(blLandarea));
            xml.append("<data name=\"totalarea\" type=\"String\">");
            // Each element follows one pattern. A positive value goes through
            // CommonUtil.DoubleToString with 4 decimals and false as its third argument, while
            // zero or a negative value yields an empty element.
            xml.append(blLandarea.getTotalarea() > 0 ? CommonUtil.DoubleToString(blLandarea.getTotalarea(), 4, false) : "");
            xml.append("</data>");

            xml.append("<data name=\"stateArea\" type=\"String\">");
            xml.append(blLandarea.getStateArea() > 0 ? CommonUtil.DoubleToString(blLandarea.getStateArea(), 4, false) : "");
            xml.append("</data>");

            xml.append("<data name=\"collectArea\" type=\"String\">");
            xml.append(blLandarea.getCollectArea() > 0 ? CommonUtil.DoubleToString(blLandarea.getCollectArea(), 4, false) : "");
            xml.append("</data>");

            // Each suffix group from here on (1, 11, 0, 13, 2, 3) writes its landArea or area
            // element, then stateArea and collectArea, in that order; landArea1 also fed the
            // newarea sum above.
            xml.append("<data name=\"landArea1\" type=\"String\">");
            xml.append(blLandarea.getLandArea1() > 0 ? CommonUtil.DoubleToString(blLandarea.getLandArea1(), 4, false) : "");
            xml.append("</data>");

            xml.append("<data name=\"stateArea1\" type=\"String\">");
            xml.append(blLandarea.getStateArea1() > 0 ? CommonUtil.DoubleToString(blLandarea.getStateArea1(), 4, false) : "");
            xml.append("</data>");

            xml.append("<data name=\"collectArea1\" type=\"String\">");
            xml.append(blLandarea.getCollectArea1() > 0 ? CommonUtil.DoubleToString(blLandarea.getCollectArea1(), 4, false) : "");
            xml.append("</data>");

            xml.append("<data name=\"landArea11\" type=\"String\">");
            xml.append(blLandarea.getLandArea11() > 0 ? CommonUtil.DoubleToString(blLandarea.getLandArea11(), 4, false) : "");
            xml.append("</data>");

            xml.append("<data name=\"stateArea11\" type=\"String\">");
            xml.append(blLandarea.getStateArea11() > 0 ? CommonUtil.DoubleToString(blLandarea.getStateArea11(), 4, false) : "");
            xml.append("</data>");

            xml.append("<data name=\"collectArea11\" type=\"String\">");
            xml.append(blLandarea.getCollectArea11() > 0 ? CommonUtil.DoubleToString(blLandarea.getCollectArea11(), 4, false) : "");
            xml.append("</data>");

            // From the 0 group on, the first element of each triple is named areaN instead of
            // landAreaN, matching the getter it reads.
            xml.append("<data name=\"area0\" type=\"String\">");
            xml.append(blLandarea.getArea0() > 0 ? CommonUtil.DoubleToString(blLandarea.getArea0(), 4, false) : "");
            xml.append("</data>");

            xml.append("<data name=\"stateArea0\" type=\"String\">");
            xml.append(blLandarea.getStateArea0() > 0 ? CommonUtil.DoubleToString(blLandarea.getStateArea0(), 4, false) : "");
            xml.append("</data>");

            xml.append("<data name=\"collectArea0\" type=\"String\">");
            xml.append(blLandarea.getCollectArea0() > 0 ? CommonUtil.DoubleToString(blLandarea.getCollectArea0(), 4, false) : "");
            xml.append("</data>");

            xml.append("<data name=\"area13\" type=\"String\">");
            xml.append(blLandarea.getArea13() > 0 ? CommonUtil.DoubleToString(blLandarea.getArea13(), 4, false) : "");
            xml.append("</data>");

            xml.append("<data name=\"stateArea13\" type=\"String\">");
            xml.append(blLandarea.getStateArea13() > 0 ? CommonUtil.DoubleToString(blLandarea.getStateArea13(), 4, false) : "");
            xml.append("</data>");

            xml.append("<data name=\"collectArea13\" type=\"String\">");
            xml.append(blLandarea.getCollectArea13() > 0 ? CommonUtil.DoubleToString(blLandarea.getCollectArea13(), 4, false) : "");
            xml.append("</data>");

            xml.append("<data name=\"area2\" type=\"String\">");
            xml.append(blLandarea.getArea2() > 0 ? CommonUtil.DoubleToString(blLandarea.getArea2(), 4, false) : "");
            xml.append("</data>");

            xml.append("<data name=\"stateArea2\" type=\"String\">");
            xml.append(blLandarea.getStateArea2() > 0 ? CommonUtil.DoubleToString(blLandarea.getStateArea2(), 4, false) : "");
            xml.append("</data>");

            xml.append("<data name=\"collectArea2\" type=\"String\">");
            xml.append(blLandarea.getCollectArea2() > 0 ? CommonUtil.DoubleToString(blLandarea.getCollectArea2(), 4, false) : "");
            xml.append("</data>");

            // area3 is printed formatted here, while its unformatted value already went into
            // newarea.
            xml.append("<data name=\"area3\" type=\"String\">");
            xml.append(blLandarea.getArea3() > 0 ? CommonUtil.DoubleToString(blLandarea.getArea3(), 4, false) : "");
            xml.append("</data>");

            xml.append("<data name=\"stateArea3\" type=\"String\">");
            xml.append(blLandarea.getStateArea3() > 0 ? CommonUtil.DoubleToString(blLandarea.getStateArea3(), 4, false) : "");
            xml.append("</data>");

            xml.append("<data name=\"collectArea3\" type=\"String\">");
            xml.append(blLandarea.getCollectArea3() > 0 ? CommonUtil.DoubleToString(blLandarea.getCollectArea3(), 4, false) : "");
            xml.append("</data>");
        } catch (Exception e) {
        }
        // An exception anywhere above is swallowed, so the caller gets whatever elements were
        // appended before it, possibly an empty string.
        return xml.toString();
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getBplId() {
        return bplId;
    }

    public void setBplId(String bplId) {
        this.bplId = bplId;
    }

    public List<BlSupplyPlot> getNkfdklist() {
        return nkfdklist;
    }

    public void setNkfdklist(List<BlSupplyPlot> nkfdklist) {
        this.nkfdklist = nkfdklist;
    }
}
