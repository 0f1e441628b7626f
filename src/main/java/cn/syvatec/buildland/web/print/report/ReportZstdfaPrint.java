/*
 * Builds the print XML for one project's compensation settlement. The project and its settlement
 * record are loaded by the "proid" parameter, and an empty record is used when none is found. The
 * owner-village text is shortened, the record's fields are serialized, and a barcode is appended
 * before the closing "</datas>".
 */
package cn.syvatec.buildland.web.print.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlCompensationSettlementExt;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.print.IPrint;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlCompensationSettlementExtService;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("ReportZstdfaPrint")
public class ReportZstdfaPrint extends XMLBuildHelper implements IPrint {
    @Autowired
    private BaseDao baseDao;
    private String proid;

    @Autowired
    BlCompensationSettlementExtService blCompensationSettlementExtService;

    @Override
    public String getPrintXml(Map map, HttpServletRequest request) {
        StringBuilder xml = new StringBuilder();

        //获取打印参数
        String proid = map.get("proid") + "";
        //获取项目
        BlProjBuild blProjBuild = baseDao.getById(BlProjBuild.class, proid);

        BlCompensationSettlementExt blCompensationSettlementExt = blCompensationSettlementExtService.findBlCompensationSettlementByProId(proid);
        // Substituting an empty entity lets voToXml still emit the record's fields, so the report
        // prints with blanks instead of failing.
        if(blCompensationSettlementExt==null){
            blCompensationSettlementExt = new BlCompensationSettlementExt();
        }
        /***** 重新赋值集体所有权人为村小组 开始 ****/
        if(StringUtils.isNotBlank(blCompensationSettlementExt.getOwnerVillage())) {
            String newOwnerVilige = "";
            // Owner villages are separated by "、" and shortened for printing. One village prints
            // as itself, and two are concatenated. For three or more, the first two are followed
            // by "等" and the count of all. For example, "甲、乙、丙" becomes "甲乙等3个村组".
            String[] viligeParam = blCompensationSettlementExt.getOwnerVillage().split("、");
            int viligeSum = viligeParam.length;
            // With one village, or a single entry after splitting, that entry is used as is.
            if(viligeSum<2){
                newOwnerVilige = viligeParam[0];
            }else if(viligeSum==2){
                newOwnerVilige = viligeParam[0]+viligeParam[1];
            }else{
                newOwnerVilige = viligeParam[0]+viligeParam[1]+"等"+viligeSum+"个村组";
            }
            // The shortened text replaces the record's value only for this output.
            blCompensationSettlementExt.setOwnerVillage(newOwnerVilige);
        }
        /************************** 结束 ****************************/
        xml.append(super.voToXml(blCompensationSettlementExt));

        xml.append("<data name=\"txm\" type=\"String\">");
        // The barcode falls back to thirteen zeros when the project or its barcode is missing.
        xml.append(blProjBuild == null || blProjBuild.getTxm() == null ? "0000000000000" : blProjBuild.getTxm());
        xml.append("</data>");


        xml.append("</datas>");
        String res = xml.toString();
        return res;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }
}
