/*
 * Builds the print XML for a plot's land-owner census and surveyed areas, keyed by the request
 * map's proid. getPrintXml loads the census record, the survey bound with its areas and the
 * build-land item, and writes them as data fields through the inherited voToXml and getSignToXml.
 * A PlotAreaModel built over the bound's areas feeds the WebPrintUitl area figures, per land code
 * and in three flag combinations. The same model's per-region area lists are then flattened into
 * one QLRINFO detail row each. The busiType and parentProid fields, set through their setters,
 * steer which survey bound is looked up.
 */
package cn.syvatec.buildland.web.print.plot;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlLandOwnerCensor;
import cn.syvatec.buildland.entity.BlSurveyArea;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.model.DlbmModel;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.model.PlotRegionAreaModel;
import cn.syvatec.buildland.print.IPrint;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlLandOwnerCensorService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;
import cn.syvatec.buildland.web.util.WebPrintUitl;

import com.gtis.common.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("PlotCensorAreaPrintImpl")
public class PlotCensorAreaPrintImpl extends XMLBuildHelper implements IPrint {
    @Autowired
    BaseDao baseDao;
    @Autowired
    private BlLandOwnerCensorService blLandOwnerCensorService;
    @Autowired
    private BlSurveyBoundService blSurveyBoundService;
    /**
     * When set, busiType is used by each call on this instance instead of the config lookup.
     */
    private String busiType;
    /**
     * Second source for busiType, read only when the configured value is still blank after the
     * comma trim.
     */
    private String parentProid;

    public PlotCensorAreaPrintImpl() {

    }

    @Override
    public String getPrintXml(Map map, HttpServletRequest request){
        StringBuilder xml = new StringBuilder();
        // A missing key gives the text "null", not a blank string, so only an empty or whitespace
        // value reaches the UUID fallback below.
        String proid = map.get("proid") + "";
        try {
            // The census lookup runs with the id as received, before any generated id replaces a
            // blank one.
            BlLandOwnerCensor blLandOwnerCensor = blLandOwnerCensorService.findByProId(proid);
            if(blLandOwnerCensor==null){
                // An empty census entity lets voToXml and the getProId check below run without a
                // null branch.
                blLandOwnerCensor = new BlLandOwnerCensor();
            }
            if(StringUtils.isBlank(proid)){
                // The generated id is used for the bound, sign and item lookups that follow.
                proid = UUIDGenerator.generate();
            }
            String busiType = this.busiType;
            if(StringUtils.isBlank(busiType)){
                busiType=PublicUtil.getBusiTypeByConfig(proid);
            }
            // Keeps only the first comma-separated value, e.g. "A,B" becomes "A"; ",B" becomes "",
            // which then triggers the parentProid fallback.
            if (busiType.indexOf(",")>-1){
                busiType = busiType.substring(0,busiType.indexOf(","));
            }
            if(StringUtils.isBlank(busiType)&&StringUtils.isNotBlank(parentProid)){
                busiType = PublicUtil.getBusiTypeByConfig(parentProid);
            }
            BlSurveyBound blSurveyBound = blSurveyBoundService.findByProId(proid,busiType);
            List<BlSurveyArea> result = new ArrayList<>();
            if(blSurveyBound==null){
                blSurveyBound = new BlSurveyBound();
            }else {
                // The bound's areas are copied into a new list for the model; with no bound the
                // model gets an empty list.
                result = new ArrayList<>(blSurveyBound.getBlSurveyAreas());
            }
            PlotAreaModel plotAreaModel = new PlotAreaModel(result);
            // 10000 is the same divisor applied to each detail row's area below.
            plotAreaModel.setAreaUnit(10000);
            xml.append(super.voToXml(blSurveyBound));
            xml.append(super.voToXml(blLandOwnerCensor));

            // Six sign keys, county, city and province for both transactor and principal, each
            // mapped to false, are handed to getSignToXml.
            HashMap<String,Boolean> keyMap = new HashMap<String,Boolean>();
            keyMap.put("countyDjTransactorSign",false);
            keyMap.put("countyDjPrincipalSign",false);
            keyMap.put("cityDjTransactorSign",false);
            keyMap.put("cityDjPrincipalSign",false);
            keyMap.put("provDjTransactorSign",false);
            keyMap.put("provDjPrincipalSign",false);
            // Prefers the census record's own proId; an empty or missing census falls back to the
            // request id, possibly the generated one.
            xml.append(super.getSignToXml(StringUtils.isBlank(blLandOwnerCensor.getProId())?proid:blLandOwnerCensor.getProId(),request,keyMap));

            String txm = "";
            BlBuildlanditem blBuildlanditem = baseDao.getById(BlBuildlanditem.class,proid);
            if(blBuildlanditem==null)
                blBuildlanditem = new BlBuildlanditem();
            if(blBuildlanditem!=null && StringUtils.isNotBlank(blBuildlanditem.getProCode())){
                txm = blBuildlanditem.getProCode();
            }

            if(StringUtils.isBlank(txm)){
                txm = blSurveyBound.getSbNo();
            }
            // The printed txm comes from the item's own txm field; a missing item was replaced by
            // an empty entity above, so it prints thirteen zeros.
            xml.append("<data name=\"txm\" type=\"String\">").append(blBuildlanditem.getTxm()==null?"0000000000000":blBuildlanditem.getTxm()).append("</data>");
            // Java's split drops trailing empty strings, so the final comma adds no entry; the
            // list is the DLDM_ED_ALL codes followed by 11, 12, 13 and 21.
            String dlbmStr = DlbmModel.DLDM_ED_ALL + ",11,12,13,21,";

            List<String> dlbmList  = Arrays.asList(dlbmStr.split(","));
            // Each code gets three fields from the same flag pairs: (true, true) for area_, (true,
            // false) for area_gy_ and (false, true) for area_jt_, e.g. area_11, area_gy_11,
            // area_jt_11, all with 4 as the last argument.
            for (int i=0;i<dlbmList.size();i++){
                String dldm = dlbmList.get(i);
                xml.append("<data name=\"area_"+ dldm +"\" type=\"String\">").append(WebPrintUitl.CalArea(plotAreaModel, dldm, true, true, 4)).append("</data>");
                xml.append("<data name=\"area_gy_"+ dldm +"\" type=\"String\">").append(WebPrintUitl.CalArea(plotAreaModel, dldm, true, false, 4)).append("</data>");
                xml.append("<data name=\"area_jt_"+ dldm +"\" type=\"String\">").append(WebPrintUitl.CalArea(plotAreaModel, dldm, false, true, 4)).append("</data>");
            }
            // A null code with the same three flag pairs fills the hj fields.
            xml.append("<data name=\"area_hj\" type=\"String\">");
            xml.append(WebPrintUitl.CalArea(plotAreaModel,null, true, true, 4)).append("</data>");
            xml.append("<data name=\"area_gy_hj\" type=\"String\">");
            xml.append(WebPrintUitl.CalArea(plotAreaModel,null, true, false, 4)).append("</data>");
            xml.append("<data name=\"area_jt_hj\" type=\"String\">");
            xml.append(WebPrintUitl.CalArea(plotAreaModel,null, false, true, 4)).append("</data>");

            // The nyd, jsyd and wlyd groups repeat the three flag pairs with CalLydArea,
            // CalJsydArea and CalWlydArea in turn.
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
            // Closes the datas element; everything after goes into the QLRINFO detail block.
            xml.append("</datas>");


            // Flattens each region's area list in region order, so rows are grouped by region as
            // the model holds them.
            List<PlotRegionAreaModel> plotRegionAreaModelList = plotAreaModel.getPlotRegionAreaModelList();
            List<BlSurveyArea> detaillist = new ArrayList<BlSurveyArea>();
            for(int i=0;i<plotRegionAreaModelList.size();i++){
                List<BlSurveyArea> blSurveyAreaList = plotRegionAreaModelList.get(i).getBlSurveyAreaList();
                for (int j=0;j<blSurveyAreaList.size();j++){
                    detaillist.add(blSurveyAreaList.get(j));
                }
            }

            xml.append("<detail ID=\"QLRINFO\">");
            // With no areas, one empty BlSurveyArea is added so the detail block still holds a
            // single blank row.
            if(detaillist==null ||detaillist.size()==0){
                detaillist = new ArrayList<BlSurveyArea>();
                detaillist.add(new BlSurveyArea());
            }
            for (int i = 0;i<detaillist.size();i++){
                BlSurveyArea blSurveyArea = detaillist.get(i);
                // Row IDs are the zero-based position in the flattened list.
                xml.append("<row ID=\"" + i + "\">");
                xml.append("<data name=\"Obligee\" type=\"String\">").append(blSurveyArea.getLandOwner()==null?"":blSurveyArea.getLandOwner()).append("</data>");
                xml.append("<data name=\"CertNo\" type=\"String\">").append(blSurveyArea.getCertNo()==null?"":blSurveyArea.getCertNo()).append("</data>");
                xml.append("<data name=\"MapNo\" type=\"String\">").append(blSurveyArea.getTfh()==null?"":blSurveyArea.getTfh()).append("</data>");//图幅号
                xml.append("<data name=\"MapBlockNo\" type=\"String\">");//图斑号
                String name = blSurveyArea.getTbh();
                if(name ==null)
                    name="";
                // Angle brackets in the map block number are swapped for their fullwidth forms so
                // they cannot be read as XML markup, e.g. "12<3>" becomes "12＜3＞".
                if(name.indexOf(">")>-1 ||name.indexOf("<")>-1 ){
                    StringBuffer sbName = new StringBuffer();
                    for (int j=0;j<name.length();j++){
                        if(name.charAt(j)=='<'){
                            sbName.append('＜');
                        }else if(name.charAt(j)=='>'){
                            sbName.append('＞');
                        }else {
                            sbName.append(name.charAt(j));
                        }
                    }
                    name = sbName.toString();
                }
                xml.append(name).append("</data>");
                xml.append("<data name=\"LandType\" type=\"String\">").append(blSurveyArea.getLandType()==null?"":blSurveyArea.getLandType()).append("</data>");//地类名称
                // The stored area is divided by 10000 and passed with 4 as the decimal count, e.g.
                // 12345.0 gives 1.2345 before formatting; a null area prints empty.
                xml.append("<data name=\"Area\" type=\"String\">").append(blSurveyArea.getArea()==null?"":CommonUtil.DoubleToString(blSurveyArea.getArea() / 10000, 4)).append("</data>");//面积
                xml.append("</row>");
            }
            xml.append("</detail>");
        }catch (Exception e){
            throw new RuntimeException(e);
        }

        // If any step throws, the failure reaches the caller instead of a partial XML.
        return xml.toString();
    }


    public String getBusiType() {
        return busiType;
    }

    /**
     * Commas are still trimmed at print time, so setting "A,B" prints with "A".
     */
    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getParentProid() {
        return parentProid;
    }

    public void setParentProid(String parentProid) {
        this.parentProid = parentProid;
    }
}
