/*
 * Prints the land offer scheme for the request map's proid. getPrintXml loads the offer, the
 * project, the land area record and two lists, writes the three records and the txm code as data
 * fields, then fills the SJDCL detail block with the subareas and the PAGE2 block with the offer
 * extensions. After building, it stores the loaded objects in the instance fields so the getters
 * expose the last call's data. The proid and lucId fields change only through their setters.
 */
package cn.syvatec.buildland.web.print.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlAppsubarea;
import cn.syvatec.buildland.entity.BlLandOffer;
import cn.syvatec.buildland.entity.BlLandOfferExt;
import cn.syvatec.buildland.entity.BlLandarea;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.print.IPrint;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlLandareaService;
import cn.syvatec.buildland.service.ReportLandOfferSchemeService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("ReportLandOfferSchemePrint")
public class ReportLandOfferSchemePrint extends XMLBuildHelper implements IPrint {
    /**
     * These fields are overwritten at the end of each getPrintXml call with that call's lookup
     * results.
     */
    private BlLandOffer blLandOffer;
    private BlProjBuild blProjBuild;
    private BlLandarea blLandarea;
    private String proid;
    private String lucId;
    private List<BlAppsubarea> areaList;
    @Autowired
    BlLandareaService blLandareaService;
    @Autowired
    private BaseDao baseDao;
    @Autowired
    private ReportLandOfferSchemeService reportLandOfferSchemeService;

    public ReportLandOfferSchemePrint() {

    }

    @Override
    public String getPrintXml(Map map, HttpServletRequest request){
        StringBuilder xml = new StringBuilder();
        // A missing key gives the text "null", used as the id for every lookup below.
        String proid = map.get("proid") + "";
        BlLandOffer blLandOffer = reportLandOfferSchemeService.findBlLandOfferByProId(proid);
        BlProjBuild blProjBuild = baseDao.getById(BlProjBuild.class, proid);
        BlLandarea blLandarea = blLandareaService.findByProId(proid);
        // Subareas are fetched for this id with the fixed second argument "2"; a null result
        // becomes an empty list so voListToXml always gets a list.
        List<BlAppsubarea> areaList = reportLandOfferSchemeService.findBlAppsubareaByPbId(proid, "2");
        if(areaList==null)
            areaList = new ArrayList<BlAppsubarea>();
        // Offer extensions are looked up by the same proid and feed the PAGE2 block; null is
        // likewise replaced by an empty list.
        List<BlLandOfferExt> page2List = reportLandOfferSchemeService.findBlLandOfferExtByPbId(proid);
        if (page2List==null)
            page2List = new ArrayList<BlLandOfferExt>();
        // Records are written in a fixed order, project, offer, then land area, and each is passed
        // even when its lookup returned null.
        xml.append(super.voToXml(blProjBuild));
        xml.append(super.voToXml(blLandOffer));
        xml.append(super.voToXml(blLandarea));
        // A missing project or code prints as thirteen zeros.
        xml.append("<data name=\"txm\" type=\"String\">").append(blProjBuild==null||blProjBuild.getTxm()==null?"0000000000000":blProjBuild.getTxm()).append("</data>");
        // Closes the datas element; SJDCL and PAGE2 detail blocks follow in that order.
        xml.append("</datas>");
        xml.append("<detail ID=\"SJDCL\">");
        xml.append(super.voListToXml(areaList));
        xml.append("<detail ID=\"PAGE2\">");
        xml.append(super.voListToXml(page2List));
        String res = xml.toString();
        // Fields are assigned only after the XML is built, so an exception above leaves the
        // previous call's values in place; page2List is not kept.
        this.blLandOffer = blLandOffer;
        this.blProjBuild = blProjBuild;
        this.blLandarea = blLandarea;
        this.areaList = areaList;
        return res;
    }

    public BlLandOffer getBlLandOffer() {
        return blLandOffer;
    }

    public void setBlLandOffer(BlLandOffer blLandOffer) {
        this.blLandOffer = blLandOffer;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getLucId() {
        return lucId;
    }

    public void setLucId(String lucId) {
        this.lucId = lucId;
    }
    public BlProjBuild getBlProjBuild() {
        return blProjBuild;
    }

    public void setBlProjBuild(BlProjBuild blProjBuild) {
        this.blProjBuild = blProjBuild;
    }

    public BlLandarea getBlLandarea() {
        return blLandarea;
    }

    public void setBlLandarea(BlLandarea blLandarea) {
        this.blLandarea = blLandarea;
    }

    public List<BlAppsubarea> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<BlAppsubarea> areaList) {
        this.areaList = areaList;
    }
}
