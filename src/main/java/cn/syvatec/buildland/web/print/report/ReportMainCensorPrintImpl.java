/*
 * Builds the print XML for a project's main review report from the proid in the request map. The
 * project, its plan review record and its land area record are looked up by that id and serialised
 * in that order through voToXml. Signature data and a txm element are then appended, and the
 * caller receives the concatenated fragment.
 */
package cn.syvatec.buildland.web.print.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlLandarea;
import cn.syvatec.buildland.entity.BlPlanCensor;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.print.IPrint;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlLandareaService;
import cn.syvatec.buildland.service.BlPlanCensorService;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("ReportMainCensorPrintImpl")
public class ReportMainCensorPrintImpl extends XMLBuildHelper implements IPrint {
    @Autowired
    private BaseDao baseDao;
    @Autowired
    private BlPlanCensorService blPlanCensorService;
    @Autowired
    private BlLandareaService blLandareaService;
    @Override
    public String getPrintXml(Map map, HttpServletRequest request) {
        StringBuilder xml = new StringBuilder();
        // Concatenating with an empty string turns a missing proid into the text "null", and that
        // text is then used as the lookup id.
        String proid = map.get("proid")+"";
        BlProjBuild blProjBuild = baseDao.getById(BlProjBuild.class,proid);
        BlPlanCensor blPlanCensor = blPlanCensorService.findByProId(proid);
        BlLandarea landArea = blLandareaService.findByProId(proid);
        xml.append(super.voToXml(blProjBuild));
        xml.append(super.voToXml(blPlanCensor));
        xml.append(super.voToXml(landArea));
        HashMap<String,Boolean> keyMap = new HashMap<String,Boolean>();
        keyMap.put("countyGhConfirmerSign",false);//组织县乡规划部门签字
        keyMap.put("countyGhPrincipalSign",false);//县乡规划部门负责人签字
        keyMap.put("cityGhConfirmerSign",false);//组织市级规划部门签字
        keyMap.put("cityGhPrincipalSign",false);//市级规划部门负责人签字
        // The four keys, each mapped to false, are the signature fields handed to getSignToXml for
        // this project.
        xml.append(super.getSignToXml(proid, request, keyMap));
        xml.append("<data name=\"txm\" type=\"String\">");
        // Falls back to thirteen zeros when the project is absent or has no txm.
        xml.append(blProjBuild==null||blProjBuild.getTxm()==null?"0000000000000":blProjBuild.getTxm());
        xml.append("</data>");
        return xml.toString();
    }
}
