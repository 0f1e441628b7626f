/*
 * Assembles the print XML for a project's land requisition compensation scheme. The compensation
 * settlement for the proid is loaded, or created and saved when missing, and is serialised with a
 * txm element taken from the project. Its fee standard rows are then fetched by the settlement's
 * csId. Their land type codes are replaced by names from DlbmModel.dlmcMap, and the rows are
 * written into the FEESTD detail section.
 */
package cn.syvatec.buildland.web.print.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlCompensationSettlement;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlSupplyFeeTilthStd;
import cn.syvatec.buildland.model.DlbmModel;
import cn.syvatec.buildland.print.IPrint;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlCompensationSettlementService;

import com.gtis.common.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("ReportRequisitionSchemePrintImpl")
public class ReportRequisitionSchemePrintImpl extends XMLBuildHelper implements IPrint {
    @Autowired
    private BaseDao baseDao;
    @Autowired
    private BlCompensationSettlementService blCompensationSettlementService;

    @Override
    public String getPrintXml(Map map, HttpServletRequest request) {
        StringBuilder xml = new StringBuilder();
        String proid = map.get("proid") + "";
        BlProjBuild blProjBuild  = baseDao.getById(BlProjBuild.class,proid);
        BlCompensationSettlement blCompensationSettlement = blCompensationSettlementService.findBlCompensationSettlementByProId(proid);
        // Printing has a write side effect: a missing settlement is persisted with a freshly
        // generated csId, so a later call finds it and the fee standard query below gets that id.
        if (blCompensationSettlement == null) {
            blCompensationSettlement = new BlCompensationSettlement();
            blCompensationSettlement.setProId(proid);
            blCompensationSettlement.setCsId(UUIDGenerator.generate());
            baseDao.save(blCompensationSettlement);
        }

        xml.append(super.voToXml(blCompensationSettlement));
        xml.append("<data name=\"txm\" type=\"String\">");
        xml.append(blProjBuild==null||blProjBuild.getTxm()==null?"0000000000000": blProjBuild.getTxm());
        xml.append("</data>");
        List<BlSupplyFeeTilthStd> blSupplyFeeTilthStdList = blCompensationSettlementService.findBlSupplyFeeTilthStdListByCsId(blCompensationSettlement.getCsId());
        if(blSupplyFeeTilthStdList==null){
            blSupplyFeeTilthStdList = new ArrayList<BlSupplyFeeTilthStd>();
        }

        if(blSupplyFeeTilthStdList!=null){
            for (BlSupplyFeeTilthStd supplyFeeTilthStd:blSupplyFeeTilthStdList){
                // A code is replaced only when it is non-blank and the map returns a non-blank
                // name; codes missing from the map stay as stored.
                if (StringUtils.isNotBlank(supplyFeeTilthStd.getLandType()) && StringUtils.isNotBlank(DlbmModel.dlmcMap.get(supplyFeeTilthStd.getLandType()))) {
                    supplyFeeTilthStd.setLandType(DlbmModel.dlmcMap.get(supplyFeeTilthStd.getLandType()));
                }
            }
        }
        // Closes the datas block holding the settlement and txm fields before the FEESTD detail
        // rows start.
        xml.append("</datas>");
        xml.append("<detail ID=\"FEESTD\">");
        xml.append(super.voListToXml(blSupplyFeeTilthStdList));
        String res = xml.toString();
        return res;
    }
}
