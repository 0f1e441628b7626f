/*
 * Renders a single project record as print XML. The record is loaded by proid, or created empty if
 * absent, and its project type code is swapped for the matching display name. The record is then
 * serialised through voToXml, followed by a txm element. The processed record is kept in the
 * blProjBuild field, where getBlProjBuild can read it after the call.
 */
package cn.syvatec.buildland.web.print.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.print.IPrint;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.utils.BuildlandConstants;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("ReportProjBuildInfoPrint")
public class ReportProjBuildInfoPrint extends XMLBuildHelper implements IPrint {
    private BlProjBuild blProjBuild;
    private String proid;
    @Autowired
    BaseDao baseDao;

    @Override
    public String getPrintXml(Map map, HttpServletRequest request) {
        StringBuilder xml = new StringBuilder();
        String proid = map.get("proid") + "";
        BlProjBuild blProjBuild = baseDao.getById(BlProjBuild.class, proid);
        if (blProjBuild == null) {
            blProjBuild = new BlProjBuild();
        }
        // Only the three Bplx codes DDXZ, PCXM and GGXM are translated; any other non-blank code
        // is printed unchanged, and a blank type skips the checks.
        if (StringUtils.isNotBlank(blProjBuild.getProjType())) {
            //项目类型编码替换为名称
            if (StringUtils.equals(blProjBuild.getProjType(), BuildlandConstants.Bplx.DDXZ.getBm())) {
                // The name is written into the entity itself, so voToXml emits the name rather
                // than the code.
                blProjBuild.setProjType(BuildlandConstants.Bplx.DDXZ.getMc());
            } else if (StringUtils.equals(blProjBuild.getProjType(), BuildlandConstants.Bplx.PCXM.getBm())) {
                blProjBuild.setProjType(BuildlandConstants.Bplx.PCXM.getMc());
            } else if (StringUtils.equals(blProjBuild.getProjType(), BuildlandConstants.Bplx.GGXM.getBm())) {
                blProjBuild.setProjType(BuildlandConstants.Bplx.GGXM.getMc());
            }
        }
        xml.append(super.voToXml(blProjBuild));
        xml.append("<data name=\"txm\" type=\"String\">");
        xml.append(blProjBuild.getTxm() == null ? "0000000000000" : blProjBuild.getTxm());
        xml.append("</data>");

        // Assigned after serialisation, so the field holds the record with the translated type;
        // the proid field is not touched by this method.
        this.blProjBuild = blProjBuild;
        String res = xml.toString();
        return res;
    }

    public BlProjBuild getBlProjBuild() {
        return blProjBuild;
    }

    public void setBlProjBuild(BlProjBuild blProjBuild) {
        this.blProjBuild = blProjBuild;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }



}
