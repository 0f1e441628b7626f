/*
 * Prints the farm change scheme for the request map's proid: the scheme found by the service is
 * written through voToXml, then a txm field is taken from the project record with the same id. The
 * instance fields and their accessors are neither read nor written by getPrintXml, whose local
 * proid hides the field of that name.
 */
package cn.syvatec.buildland.web.print.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlFarmChangeScheme;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.print.IPrint;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.ReportFarmChangeSchemeService;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("ReportFarmChangeSchemePrint")
public class ReportFarmChangeSchemePrint extends XMLBuildHelper implements IPrint{
    /**
     * Held only for the accessors below; getPrintXml works with its own locals.
     */
    private BlFarmChangeScheme blFarmChangeScheme;
    private String proid;
    private String fcsId;
    @Autowired
    BaseDao baseDao;
    @Autowired
    ReportFarmChangeSchemeService reportFarmChangeSchemeService;

    public ReportFarmChangeSchemePrint() {
    }

    @Override
    public String getPrintXml(Map map, HttpServletRequest request) {
        StringBuilder xml = new StringBuilder();
        // A missing key gives the text "null", which is then used as the lookup id for both
        // queries.
        String proid = map.get("proid") + "";
        BlProjBuild blProjBuild = baseDao.getById(BlProjBuild.class, proid);
        BlFarmChangeScheme blFarmChangeScheme = reportFarmChangeSchemeService.findBlFarmChangeSchemeByProId(proid);
        // The scheme is written even when the service returns null, since no null check precedes
        // this call.
        xml.append(super.voToXml(blFarmChangeScheme));
        // A missing project or code prints as thirteen zeros.
        xml.append("<data name=\"txm\" type=\"String\">").append(blProjBuild==null||blProjBuild.getTxm()==null?"0000000000000":blProjBuild.getTxm()).append("</data>");
        String res = xml.toString();
        return res;
    }

    public BlFarmChangeScheme getBlFarmChangeScheme() {
        return blFarmChangeScheme;
    }

    public void setBlFarmChangeScheme(BlFarmChangeScheme blFarmChangeScheme) {
        this.blFarmChangeScheme = blFarmChangeScheme;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getFcsId() {
        return fcsId;
    }

    public void setFcsId(String fcsId) {
        this.fcsId = fcsId;
    }


}
