/*
 * Builds the print XML for one project's supplementary farmland review report. The project and its
 * review record are looked up by the "proid" parameter. The review key stcId then drives four
 * queries: implementation rows, basic farmland rows, supplied plots, and plot rows from the
 * "get_ZZ_XM" statement. The output has up to three year/mj/zj implementation slots, padded to
 * exactly three, then the review fields, the barcode, and two detail sections. changeXmbh
 * reformats each plot-number list before it is printed.
 */
package cn.syvatec.buildland.web.print.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlAccsupply;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlSupplyFarmPlotBal;
import cn.syvatec.buildland.entity.BlSupplyImplementBal;
import cn.syvatec.buildland.entity.BlSupplyTilthCensor;
import cn.syvatec.buildland.print.IPrint;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlSupplyTilthCensorService;
import cn.syvatec.buildland.utils.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("ReportSupplyTilthSchemePrint")
public class ReportSupplyTilthSchemePrint extends XMLBuildHelper implements IPrint {
    @Autowired
    private BaseDao baseDao;
    @Autowired
    PublicDao publicDao;
    @Autowired
    BlSupplyTilthCensorService blSupplyTilthCensorService;


    /**
     * The map must carry "proid", because a missing key turns into the string "null" through
     * concatenation. A review record must exist for the project, since its stcId is read without a
     * null check.
     */
    @Override
    public String getPrintXml(Map map, HttpServletRequest request) {
        StringBuilder xml = new StringBuilder();

        //获取打印参数
        String proid = map.get("proid") + "";
        //获取项目
        BlProjBuild blProjBuild = baseDao.getById(BlProjBuild.class, proid);
        //通过项目id获取补充耕地审核信息
        BlSupplyTilthCensor blSupplyTilthCensor = blSupplyTilthCensorService.findByPbId(proid);
        //审核信息主键
        String stcId = blSupplyTilthCensor.getStcId();
        //获取实施情况
        List<BlSupplyImplementBal> blSupplyImplementBalList = blSupplyTilthCensorService.findBlSupplyImplementBalListByStcId(stcId);
        //获取基本农田情况
        List<BlSupplyFarmPlotBal> blSupplyFarmPlotBalList = blSupplyTilthCensorService.findBlSupplyFarmPlotBalListByStcId(stcId);
        // A null or empty basic farmland list gets one blank entity, so the BCJBNTQK detail always
        // has at least one row.
        if(blSupplyFarmPlotBalList == null || blSupplyFarmPlotBalList.size() == 0){
            if (blSupplyFarmPlotBalList == null) {
                blSupplyFarmPlotBalList = new ArrayList<>();
            }
            BlSupplyFarmPlotBal tmpBlSupplyFarmPlotBal = new BlSupplyFarmPlotBal();
            blSupplyFarmPlotBalList.add(tmpBlSupplyFarmPlotBal);
        }
        //通过stcId查询本次所供到地块
        List<BlAccsupply> blAccsupplyList = blSupplyTilthCensorService.findBlAccsupplyListByStcId(stcId);
        // Null supply areas count as zero, so areas 1.2, null and 0.5 sum to 1.7.
        Double hj = 0.0d;
        for (int i = 0; i < blAccsupplyList.size(); i++) {
            BlAccsupply tempVo = blAccsupplyList.get(i);
            hj = hj + (tempVo.getSupplyArea() == null ? 0d : tempVo.getSupplyArea());
        }
        // A summary row is added only when plots exist. Its accId is "demo", its xmbh is "合计", and
        // its area is the sum passed through CommonUtil.doubleToDouble with 4.
        if (blAccsupplyList.size() > 0) {
            BlAccsupply tempVo = new BlAccsupply();
            tempVo.setAccId("demo");
            tempVo.setSupplyArea(CommonUtil.doubleToDouble(hj,4));
            tempVo.setXmbh("合计");
            blAccsupplyList.add(tempVo);
        }
        // At most three implementation rows are printed, and any after the third are dropped. For
        // example, five rows give size 3, so indices 0 to 2 are used.
        Integer size = 0;
        if (blSupplyImplementBalList.size() > 3){
            size = 3;
        }else{
            size =  blSupplyImplementBalList.size();
        }
        // Row i fills the slots year{i}, mj{i} and zj{i}. A null field prints as an empty value.
        for (int i = 0; i < size; i++) {
            String year = "year" + i;
            String mj = "mj" + i;
            String zj = "zj" + i;
            BlSupplyImplementBal tempVo = blSupplyImplementBalList.get(i);
            xml.append("<data name=\"" + year + "\" type=\"String\">");
            xml.append(tempVo.getYears() ==null   ? "" : tempVo.getYears());
            xml.append("</data>");
            xml.append("<data name=\"" + mj + "\" type=\"String\">");
            xml.append(tempVo.getFinishArea() ==null   ? "" : tempVo.getFinishArea() );
            xml.append("</data>");
            xml.append("<data name=\"" + zj + "\" type=\"String\">");
            xml.append(tempVo.getFinance() ==null   ? "" : tempVo.getFinance());
            xml.append("</data>");
        }
        // This branch and the next two pad the slots from size up to 2. Every report therefore has
        // year0..year2, mj0..mj2 and zj0..zj2, even with fewer than three rows.
        if (size == 0) {
            for (int i = 0; i < 3; i++) {
                String year = "year" + i;
                String mj = "mj" + i;
                String zj = "zj" + i;
                xml.append("<data name=\"" + year + "\" type=\"String\">");
                xml.append("" );
                xml.append("</data>");
                xml.append("<data name=\"" + mj + "\" type=\"String\">");
                xml.append("");
                xml.append("</data>");
                xml.append("<data name=\"" + zj + "\" type=\"String\">");
                xml.append("");
                xml.append("</data>");
            }
        }
        // With one row, slots 1 and 2 are written empty.
        if (size == 1) {
            for (int i = 1; i < 3; i++) {
                String year = "year" + i;
                String mj = "mj" + i;
                String zj = "zj" + i;
                xml.append("<data name=\"" + year + "\" type=\"String\">");
                xml.append("");
                xml.append("</data>");
                xml.append("<data name=\"" + mj + "\" type=\"String\">");
                xml.append("");
                xml.append("</data>");
                xml.append("<data name=\"" + zj + "\" type=\"String\">");
                xml.append("");
                xml.append("</data>");
            }
        }
        // With two rows, only slot 2 is written empty.
        if (size == 2) {
            for (int i = 2; i < 3; i++) {
                String year = "year" + i;
                String mj = "mj" + i;
                String zj = "zj" + i;
                xml.append("<data name=\"" + year + "\" type=\"String\">");
                xml.append("");
                xml.append("</data>");
                xml.append("<data name=\"" + mj + "\" type=\"String\">");
                xml.append("");
                xml.append("</data>");
                xml.append("<data name=\"" + zj + "\" type=\"String\">");
                xml.append("");
                xml.append("</data>");
            }
        }

        //查询地块信息
        HashMap param = new HashMap();
        // STC_ID is the parameter name the get_ZZ_XM statement receives.
        param.put("STC_ID", stcId);
        List<HashMap> zzxmList = publicDao.getHashMapListByIbatisStr(param, "get_ZZ_XM");
        int j = zzxmList.size();
        // Duplicate land types in each row's comma-separated TDXZ are removed while first-seen
        // order is kept. The list's brackets are then stripped, so "a,b,a" becomes "[a, b]" and
        // then "a, b". A missing or empty TDXZ becomes "".
        for (int i = 0; i< j; i++) {
            Map map1 = zzxmList.get(i);
            String[] tdxz = StringUtils.split(MapUtils.getString(map1, "TDXZ"), ",");
            List<String> tdxzList = new ArrayList<>();
            if (ArrayUtils.isNotEmpty(tdxz)) {
                for (String tdxzStr : tdxz) {
                    if (!tdxzList.contains(tdxzStr)) {
                        tdxzList.add(tdxzStr);
                    }
                }
            }
            map1.put("TDXZ", StringUtils.replaceEach(tdxzList.toString(), new String[]{"[","]"}, new String[]{"",""}));
        }

        // Each plot row becomes a BlAccsupply so voListToXml can render it in the BCGDDKQK detail.
        List<BlAccsupply> tempVoList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(zzxmList)) {
            for (HashMap hashMap : zzxmList) {
                BlAccsupply temp = new BlAccsupply();
                temp.setXmbh(MapUtils.getString(hashMap, "XMBH"));
                temp.setTfh(MapUtils.getString(hashMap, "TFH"));
                String dkbh = MapUtils.getString(hashMap, "DKBH");
                // If the reformat throws, dkbh keeps the raw DKBH value.
                try {
                    dkbh = changeXmbh(dkbh);
                }catch (Exception e){
                    e.printStackTrace();
                }

                temp.setDkbh(dkbh);
                temp.setTdxz(MapUtils.getString(hashMap, "TDXZ"));
                // MapUtils.getDouble gives null when AREA is missing or not numeric.
                temp.setSupplyArea(MapUtils.getDouble(hashMap, "AREA"));
                tempVoList.add(temp);
            }
        }

        // Every non-blank project name is cut to its first comma-separated part plus "等". For
        // example, "A,B,C" becomes "A等", and a single "A" also becomes "A等".
        if(StringUtils.isNotBlank(blSupplyTilthCensor.getDevprjName())){
            String name = blSupplyTilthCensor.getDevprjName();
            String[] dknames = name.split(",");
            if(null!=dknames&&dknames.length>0){
                name = dknames[0]+"等";
            }
            System.out.println(name);
            blSupplyTilthCensor.setDevprjName(name);
        }

        // The review fields must be appended after the slot data and before the closing
        // "</datas>", so they fall in the same data section.
        xml.append(super.voToXml(blSupplyTilthCensor));
        xml.append("<data name=\"txm\" type=\"String\">");
        // A project without a barcode prints thirteen zeros.
        xml.append(blProjBuild.getTxm() == null ? "0000000000000" : blProjBuild.getTxm());
        xml.append("</data>");
        xml.append("</datas>");

        // The supplied-plot detail is written first, then the basic farmland detail.
        xml.append("<detail ID=\"BCGDDKQK\">");
        xml.append(super.voListToXml(tempVoList));

        xml.append("<detail ID=\"BCJBNTQK\">");
        xml.append(super.voListToXml(blSupplyFarmPlotBalList));

        String res = xml.toString();
        return res;
    }

    /**
     * Each comma-separated entry keeps only the text after its first "-", which is passed through
     * CommonUtil.StringToInteger and followed by a full-width comma. An entry without "-" is kept
     * whole, because indexOf gives -1 and the substring starts at 0. Null input or any thrown
     * exception is printed and returns whatever was built so far, usually "".
     */
    public String changeXmbh(String xmbh) throws Exception{
        String newXmbh = "";
        try {
            //格式转换：取每个编号“-”后的部分转为整数，以全角逗号连接
            String[] xmbhs = xmbh.split(",");
            if(null!=xmbhs&&xmbhs.length>0){
                for(String xmbhTemp:xmbhs){
                    xmbhTemp = xmbhTemp.substring(xmbhTemp.indexOf("-")+1,xmbhTemp.length());
                    newXmbh = newXmbh + CommonUtil.StringToInteger(xmbhTemp)+"，";
                }
            }
            // This removes the trailing full-width comma. For input "," no entries are produced,
            // so this substring throws and the method returns "".
            newXmbh = newXmbh.substring(0,newXmbh.length()-1);

        }catch (Exception e){
            e.printStackTrace();
        }
        return newXmbh;
    }
}
