/*
 * Prints land-class areas for a project, keyed by the request map's proid. getPrintXml loads the
 * project and its census record, writes both through voToXml, adds the sign fields and the txm
 * code, then asks the project service for a PlotAreaModel by the project's pbId. That model drives
 * the same WebPrintUitl area fields per land code and per group, with three flag combinations
 * each. The census detail rows, each given a composed locId, fill the QLRINFO detail block. Any
 * exception is caught and printed, and the XML built up to that point is returned.
 */
package cn.syvatec.buildland.web.print.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlLandOwnerCensor;
import cn.syvatec.buildland.entity.BlLandOwnerCensorDtl;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.model.DlbmModel;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.print.IPrint;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlLandOwnerCensorService;
import cn.syvatec.buildland.service.BlProjBuildService;
import cn.syvatec.buildland.web.util.WebPrintUitl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("ReportLandClassAreaPrintImpl")
public class ReportLandClassAreaPrintImpl extends XMLBuildHelper implements IPrint {
    @Autowired
    private BaseDao baseDao;
    @Autowired
    private BlProjBuildService blProjBuildService;
    @Autowired
    private BlLandOwnerCensorService blLandOwnerCensorService;

    public ReportLandClassAreaPrintImpl() {

    }

    @Override
    public String getPrintXml(Map map, HttpServletRequest request) {
        StringBuilder xml = new StringBuilder();
        // A missing key gives the text "null", used as the id for every lookup below.
        String proid = map.get("proid") + "";
        try {
            BlProjBuild blProjBuild = baseDao.getById(BlProjBuild.class, proid);
            BlLandOwnerCensor blLandOwnerCensor = blLandOwnerCensorService.findByProId(proid);

            // The area model comes from the project service by pbId, not from survey areas, so the
            // figures reflect what that service builds for the project.
            PlotAreaModel plotAreaModel = blProjBuildService.getPlotAreaModelByPbId(blProjBuild.getPbId());
            // The unit is set only on a non-null model; a null model is passed on to the
            // WebPrintUitl calls as it is.
            if (plotAreaModel != null) {
                plotAreaModel.setAreaUnit(10000);
            }
            xml.append(super.voToXml(blProjBuild));
            xml.append(super.voToXml(blLandOwnerCensor));

            // Four sign keys, county and city for transactor and principal, each mapped to false.
            HashMap<String, Boolean> keyMap = new HashMap<String, Boolean>();
            keyMap.put("countyDjTransactorSign", false);
            keyMap.put("countyDjPrincipalSign", false);
            keyMap.put("cityDjTransactorSign", false);
            keyMap.put("cityDjPrincipalSign", false);
            xml.append(super.getSignToXml(blLandOwnerCensor.getProId(), request, keyMap));
            xml.append("<data name=\"txm\" type=\"String\">").append(blProjBuild.getTxm() == null ? "0000000000000" : blProjBuild.getTxm()).append("</data>");
            // Split drops trailing empty strings, so the list is the DLDM_ED_ALL codes plus 11,
            // 12, 13 and 21.
            String dlbmStr = DlbmModel.DLDM_ED_ALL + ",11,12,13,21,";

            List<String> dlbmList = Arrays.asList(dlbmStr.split(","));
            // Each code gets area_, area_gy_ and area_jt_ fields from the flag pairs (true, true),
            // (true, false) and (false, true), with 4 as the last argument.
            for (int i = 0; i < dlbmList.size(); i++) {
                String dldm = dlbmList.get(i);
                xml.append("<data name=\"area_" + dldm + "\" type=\"String\">").append(WebPrintUitl.CalArea(plotAreaModel, dldm, true, true, 4)).append("</data>");
                xml.append("<data name=\"area_gy_" + dldm + "\" type=\"String\">").append(WebPrintUitl.CalArea(plotAreaModel, dldm, true, false, 4)).append("</data>");
                xml.append("<data name=\"area_jt_" + dldm + "\" type=\"String\">").append(WebPrintUitl.CalArea(plotAreaModel, dldm, false, true, 4)).append("</data>");
            }
            // A null code with the same three flag pairs fills the hj fields; the nyd, jsyd and
            // wlyd groups below repeat the pattern with their own calculators.
            xml.append("<data name=\"area_hj\" type=\"String\">");
            xml.append(WebPrintUitl.CalArea(plotAreaModel, null, true, true, 4)).append("</data>");
            xml.append("<data name=\"area_gy_hj\" type=\"String\">");
            xml.append(WebPrintUitl.CalArea(plotAreaModel, null, true, false, 4)).append("</data>");
            xml.append("<data name=\"area_jt_hj\" type=\"String\">");
            xml.append(WebPrintUitl.CalArea(plotAreaModel, null, false, true, 4)).append("</data>");

            xml.append("<data name=\"area_nyd\" type=\"String\">");
            xml.append(WebPrintUitl.CalLydArea(plotAreaModel, true, true, 4)).append("</data>");
            xml.append("<data name=\"area_gy_nyd\" type=\"String\">");
            xml.append(WebPrintUitl.CalLydArea(plotAreaModel, true, false, 4)).append("</data>");
            xml.append("<data name=\"area_jt_nyd\" type=\"String\">");
            xml.append(WebPrintUitl.CalLydArea(plotAreaModel, false, true, 4)).append("</data>");

            xml.append("<data name=\"area_jsyd\" type=\"String\">");
            xml.append(WebPrintUitl.CalJsydArea(plotAreaModel, true, true, 4)).append("</data>");
            xml.append("<data name=\"area_gy_jsyd\" type=\"String\">");
            xml.append(WebPrintUitl.CalJsydArea(plotAreaModel, true, false, 4)).append("</data>");
            xml.append("<data name=\"area_jt_jsyd\" type=\"String\">");
            xml.append(WebPrintUitl.CalJsydArea(plotAreaModel, false, true, 4)).append("</data>");

            xml.append("<data name=\"area_wlyd\" type=\"String\">");
            xml.append(WebPrintUitl.CalWlydArea(plotAreaModel, true, true, 4)).append("</data>");
            xml.append("<data name=\"area_gy_wlyd\" type=\"String\">");
            xml.append(WebPrintUitl.CalWlydArea(plotAreaModel, true, false, 4)).append("</data>");
            xml.append("<data name=\"area_jt_wlyd\" type=\"String\">");
            xml.append(WebPrintUitl.CalWlydArea(plotAreaModel, false, true, 4)).append("</data>");
            // Closes the datas element; the detail rows follow.
            xml.append("</datas>");


            List<BlLandOwnerCensorDtl> detaillist = blLandOwnerCensorService.findBlLandOwnerCensorDtlByProId(proid);
            if(detaillist!=null &&detaillist.size()>0){
                for(int i=0;i<detaillist.size();i++){
                    BlLandOwnerCensorDtl dtl = detaillist.get(i);
                    // locId joins block number, obligee, certificate and map number with no
                    // separator, e.g. "D1", "Li", "C9", "M2" give "D1LiC9M2"; a null part is
                    // written as the text "null" by Java string concatenation.
                    dtl.setLocId(dtl.getDkbh() + dtl.getObligee()+dtl.getCertNo()+dtl.getMapNo());
                    detaillist.get(i).setLocId(dtl.getLocId());
                }
            }
            xml.append("<detail ID=\"QLRINFO\">");
            // The detail list is passed even when the service returns null, since only the locId
            // loop is guarded.
            xml.append(super.voListToXml(detaillist));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return xml.toString();
    }

}
