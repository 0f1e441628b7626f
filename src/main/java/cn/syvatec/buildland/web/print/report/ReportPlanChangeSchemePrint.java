/*
 * Produces the print XML for a project's plan change scheme. The scheme record is looked up by the
 * same proid as the project and serialised through voToXml, and a txm data element taken from the
 * project follows it. Only the scheme's fields and the txm are emitted; the project record itself
 * is not serialised.
 */
package cn.syvatec.buildland.web.print.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlPlanChangeScheme;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.print.IPrint;
import cn.syvatec.buildland.print.XMLBuildHelper;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("ReportPlanChangeSchemePrint")
public class ReportPlanChangeSchemePrint extends XMLBuildHelper implements IPrint {
    @Autowired
    private BaseDao baseDao;
    private BlPlanChangeScheme blPlanChangeScheme;
    private String proid;

    @Override
    public String getPrintXml(Map map, HttpServletRequest request) {
        StringBuilder xml = new StringBuilder();
        String proid = map.get("proid") + "";
        BlProjBuild blProjBuild = baseDao.getById(BlProjBuild.class,proid);
        // An empty project replaces a missing one, so the txm lookup below runs on an object and
        // falls to the thirteen-zero default.
        if (blProjBuild == null) {
            blProjBuild = new BlProjBuild();
        }
        // The scheme is fetched with the project id as its key; if no scheme exists, voToXml
        // receives null.
        BlPlanChangeScheme blPlanChangeScheme = baseDao.getById(BlPlanChangeScheme.class,proid);

        xml.append(super.voToXml(blPlanChangeScheme));
        xml.append("<data name=\"txm\" type=\"String\">");
        xml.append(blProjBuild.getTxm()==null?"0000000000000":blProjBuild.getTxm());
        xml.append("</data>");

        String res = xml.toString();
        return res;
    }

    public BlPlanChangeScheme getBlPlanChangeScheme() {
        return blPlanChangeScheme;
    }

    public void setBlPlanChangeScheme(BlPlanChangeScheme blPlanChangeScheme) {
        this.blPlanChangeScheme = blPlanChangeScheme;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }
}
