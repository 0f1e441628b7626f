/*
 * Builds the print XML for a land area table. getPrintXml loads the project and land item records
 * for proid and takes a PlotAreaModel from the project service when the project has a pbId, or
 * from the survey-bound service otherwise. It writes three header data elements (plot codes, txm,
 * project name) and closes them with </datas>. It then appends one detail section chosen by the
 * request's type: getDkAreaXml for "dk", with columns taken from DlbmModel, or getPcAreaXml, with
 * a fixed set of WebPrintUitl codes. Both table builders emit one row per PlotRegionAreaModel,
 * followed by three summary rows read from the whole PlotAreaModel.
 */
package cn.syvatec.buildland.web.print.surveybound;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlSupplyPlot;
import cn.syvatec.buildland.model.DlbmModel;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.model.PlotRegionAreaModel;
import cn.syvatec.buildland.print.IPrint;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlProjBuildService;
import cn.syvatec.buildland.service.BlSupplyPlotService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.utils.PublicUtil;
import cn.syvatec.buildland.web.util.WebPrintUitl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * getPrintXml keeps its working records in local variables rather than in the fields below.
 */
@Component("KcdjAreaPrintImpl")
public class KcdjAreaPrintImpl extends XMLBuildHelper implements IPrint {
    @Autowired
    private BaseDao baseDao;
    @Autowired
    private BlProjBuildService blProjBuildService;
    @Autowired
    private BlSurveyBoundService blSurveyBoundService;
    @Autowired
    BlSupplyPlotService blSupplyPlotService;
    //报批项目基本信息
    BlProjBuild blProjBuild;
    //用地项目信息表
    BlBuildlanditem blBuildlanditem;

    /**
     * Reads proid and type by string concatenation, so a missing key becomes the text "null"
     * rather than null. Such a proid is not blank and is passed to the lookups, and such a type
     * selects the batch table. The caught exception is only printed, so the returned string is
     * whatever had been appended before the failure.
     */
    @Override
    public String getPrintXml(Map map, HttpServletRequest request) {
        String proid = map.get("proid") + "";
        String type = map.get("type") + "";
        BlProjBuild blProjBuild = null;
        BlBuildlanditem blBuildlanditem = null;
        StringBuilder xml = new StringBuilder();
        try {
            // These defaults keep the later steps working when proid is blank. The empty region
            // list makes showData false in either table builder, so only the three summary rows
            // are printed, with blank cells.
            PlotAreaModel plotAreaModel = new PlotAreaModel();
            List<PlotRegionAreaModel> plotRegionAreaModelList = new ArrayList<PlotRegionAreaModel>();
            if (StringUtils.isNotBlank(proid)) {
                blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proid);
                blProjBuild = baseDao.getById(BlProjBuild.class, proid);
                // The project's own area model is used only when the record exists and has a
                // non-blank pbId, and proid is passed as that id. Otherwise the survey-bound
                // service builds the model from proid.
                if (blProjBuild!=null&& StringUtils.isNotBlank(blProjBuild.getPbId())){
                    plotAreaModel=blProjBuildService.getPlotAreaModelByPbId(proid);
                }else {
                    plotAreaModel = blSurveyBoundService.getPlotAreaModelByProId(proid);
                }
                // A null result is replaced with a model built from null, so setAreaUnit and
                // getPlotRegionAreaModelList below always have an object to call.
                if (plotAreaModel == null) {
                    plotAreaModel = new PlotAreaModel(null);
                }
                // Set before any area figure is read, so every getAreaBydlmAndqsxz call in the
                // table builders works with this unit setting.
                plotAreaModel.setAreaUnit(1);
                plotRegionAreaModelList = plotAreaModel.getPlotRegionAreaModelList();
            }

            String xmmcDkh = "";
            // blProjBuild and blBuildlanditem are local to this call, so when proid is blank they
            // stay null.
            if (blProjBuild != null) {
                // With a project record, the codes come from every supply plot under its pbId,
                // joined by commas, with blank codes skipped. For example, codes "A1", blank and
                // "B2" build "A1,B2,", and the trim below leaves "A1,B2".
                List<BlSupplyPlot> blPlotList = blSupplyPlotService.findBlSupplyPlotListByPbId(blProjBuild.getPbId());
                if (CollectionUtils.isNotEmpty(blPlotList)) {
                    for (BlSupplyPlot blSupplyPlot : blPlotList) {
                        xmmcDkh += (StringUtils.isBlank(blSupplyPlot.getProCode()) ? "" : blSupplyPlot.getProCode() + ",");
                    }
                }
                // Guards the case where no code was added: the string is then empty, and cutting
                // its last character would throw.
                if (StringUtils.isNotBlank(xmmcDkh)) {
                    xmmcDkh = xmmcDkh.substring(0, xmmcDkh.length() - 1);
                }
            } else if (blBuildlanditem != null) {
                // Without a project record, the supply plot found for the item's proId with no
                // pbId supplies the code. The item's own proCode is the fallback when that plot is
                // missing or its code is blank.
                BlSupplyPlot blSupplyPlot = blSupplyPlotService.findByLandCode(blBuildlanditem.getProId(), null);

                if (null != blSupplyPlot && StringUtils.isNotBlank(blSupplyPlot.getProCode())) {
                    xmmcDkh = blSupplyPlot.getProCode();
                }
                if (StringUtils.isBlank(xmmcDkh) && StringUtils.isNotBlank(blBuildlanditem.getProCode())) {
                    xmmcDkh = blBuildlanditem.getProCode();
                }
            }
            xml.append("<data name=\"xmmcDkh\" type=\"String\">");
            xml.append(xmmcDkh);
            xml.append("</data>");

            String txm = "";
            // Sources are tried in this order: a project with a non-blank fromBpjNo, then the land
            // item, then PublicUtil.getPlotTxm(""). A null txm on either record is written as a
            // thirteen-zero string. A project without fromBpjNo falls through to the land item
            // when one was loaded.
            if (blProjBuild != null && StringUtils.isNotBlank(blProjBuild.getFromBpjNo())) {
                txm = blProjBuild.getTxm() == null ? "0000000000000" : blProjBuild.getTxm();
            }
            else if (blBuildlanditem != null) {
                txm = blBuildlanditem.getTxm() == null ?  "0000000000000" : blBuildlanditem.getTxm();
            }else{
                txm= PublicUtil.getPlotTxm("");
            }
            xml.append("<data name=\"txm\" type=\"String\">");
            xml.append(txm);
            xml.append("</data>");

            xml.append("<data name=\"proname\" type=\"String\">");
            // A missing project or a blank name still gives a proname element, just with empty
            // content.
            if (blProjBuild != null && StringUtils.isNotBlank(blProjBuild.getProjName())) {
                xml.append(blProjBuild.getProjName());
            }else{
                xml.append("");
            }
            xml.append("</data>");
            // Closes the header data section; the area table returned below is appended after it
            // as a detail element.
            xml.append("</datas>");

            String res = "";
            // Only the exact text "dk" selects the parcel table with the DlbmModel column set. Any
            // other value, including "null" from a missing key, selects the batch table.
            if (type.equals("dk")) {
                blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proid);
                res = getDkAreaXml(plotAreaModel, plotRegionAreaModelList);
            } else {
                res = getPcAreaXml(plotAreaModel, plotRegionAreaModelList);
            }
            xml.append(res);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return xml.toString();
    }

    //获取批次面积表XML
    private String getPcAreaXml(PlotAreaModel plotAreaModel, List<PlotRegionAreaModel> plotRegionAreaModelList) {
        // Writes each region model as a row holding qlr, area_total and thirteen fixed
        // WebPrintUitl code columns, all read with both flags true. Three summary rows follow,
        // with figures taken from the whole plotAreaModel. Row IDs continue from the regions: with
        // two regions the loop runs five times, rows 0 and 1 are regions, and rows 2, 3 and 4 are
        // the summary rows.
        StringBuilder xml = new StringBuilder();
        boolean showData = true;
        WebPrintUitl util = new WebPrintUitl();
        // showData is false only for an empty non-null list. In that case no region rows exist and
        // the three summary rows are written with blank area cells.
        if (plotRegionAreaModelList != null && plotRegionAreaModelList.size() == 0) {
            showData = false;
        }
        xml.append("<detail ID=\"AREALIST\">");
        for (int i = 0; i < plotRegionAreaModelList.size() + 3; i++) {
            Integer size = plotRegionAreaModelList.size();
            if (i < size) {
                PlotRegionAreaModel model = plotRegionAreaModelList.get(i);
                xml.append("<row ID=\"" + i + "\">");
                xml.append("<data name=\"qlr\" type=\"String\">");
                xml.append(model.getQlrName());
                xml.append("</data>");
                xml.append("<data name=\"area_total\" type=\"String\">");
                // A null code is the call used for the area_total column. The per-code columns
                // below pass each WebPrintUitl code with the same flags and the same final 0.
                xml.append(model.getAreaBydlmAndqsxz(null, true,  true, 0));
                xml.append("</data>");
                xml.append("<data name=\"area_GD_DLDM_1\" type=\"String\">");
                xml.append(model.getAreaBydlmAndqsxz(util.GD_DLDM_1, true,  true, 0));
                xml.append("</data>");
                xml.append("<data name=\"area_GD_DLDM_11\" type=\"String\">");
                xml.append(model.getAreaBydlmAndqsxz(util.GD_DLDM_11, true,  true, 0));
                xml.append("</data>");
                xml.append("<data name=\"area_GD_DLDM_12\" type=\"String\">");
                xml.append(model.getAreaBydlmAndqsxz(util.GD_DLDM_12, true,  true, 0));
                xml.append("</data>");
                xml.append("<data name=\"area_GD_DLDM_13\" type=\"String\">");
                xml.append(model.getAreaBydlmAndqsxz(util.GD_DLDM_13, true,  true, 0));
                xml.append("</data>");
                xml.append("<data name=\"area_GD_DLDM_14\" type=\"String\">");
                xml.append(model.getAreaBydlmAndqsxz(util.GD_DLDM_14, true,  true, 0));
                xml.append("</data>");
                xml.append("<data name=\"area_GD_DLDM_15\" type=\"String\">");
                xml.append(model.getAreaBydlmAndqsxz(util.GD_DLDM_15, true,  true, 0));
                xml.append("</data>");
                xml.append("<data name=\"area_GD_DLDM_2\" type=\"String\">");
                xml.append(model.getAreaBydlmAndqsxz(util.GD_DLDM_2, true,  true, 0));
                xml.append("</data>");
                xml.append("<data name=\"area_GD_DLDM_20\" type=\"String\">");
                xml.append(model.getAreaBydlmAndqsxz(util.GD_DLDM_20, true,  true, 0));
                xml.append("</data>");
                xml.append("<data name=\"area_GD_DLDM_26\" type=\"String\">");
                xml.append(model.getAreaBydlmAndqsxz(util.GD_DLDM_26, true,  true, 0));
                xml.append("</data>");
                xml.append("<data name=\"area_GD_DLDM_27\" type=\"String\">");
                xml.append(model.getAreaBydlmAndqsxz(util.GD_DLDM_27, true,  true, 0));
                xml.append("</data>");
                xml.append("<data name=\"area_GD_DLDM_3\" type=\"String\">");
                xml.append(model.getAreaBydlmAndqsxz(util.GD_DLDM_3, true,  true, 0));
                xml.append("</data>");
                xml.append("<data name=\"area_GD_DLDM_31\" type=\"String\">");
                xml.append(model.getAreaBydlmAndqsxz(util.GD_DLDM_31, true,  true, 0));
                xml.append("</data>");
                xml.append("<data name=\"area_GD_DLDM_32\" type=\"String\">");
                xml.append(model.getAreaBydlmAndqsxz(util.GD_DLDM_32, true,  true, 0));
                xml.append("</data>");
                xml.append("</row>");
            } else {
                // The flag pair passed to getAreaBydlmAndqsxz depends on which summary row this
                // is: (false, true) for 集体合计 at index size, (true, false) for 国有合计 at size + 1,
                // and (true, true) for 合计 at size + 2.
                boolean gy = true;
                boolean jt = true;
                xml.append("<row ID=\"" + i + "\">");
                xml.append("<data name=\"qlr\" type=\"String\">");
                if (i == size) {
                    xml.append("集体合计");
                    gy = false;
                    jt = true;
                }
                if (i == size + 1) {
                    xml.append("国有合计");
                    gy = true;
                    jt = false;
                }
                if (i == size + 2) {
                    xml.append("合计");
                    gy = true;
                    jt = true;
                }
                xml.append("</data>");
                xml.append("<data name=\"area_total\" type=\"String\">");
                // Summary figures come from plotAreaModel rather than a region model, using the
                // row's flag pair.
                xml.append(showData == false ? "" : plotAreaModel.getAreaBydlmAndqsxz(null, gy,  jt, 0));
                xml.append("</data>");
                xml.append("<data name=\"area_GD_DLDM_1\" type=\"String\">");
                xml.append(showData == false ? "" : plotAreaModel.getAreaBydlmAndqsxz(util.GD_DLDM_1, gy,  jt, 0));
                xml.append("</data>");
                xml.append("<data name=\"area_GD_DLDM_11\" type=\"String\">");
                xml.append(showData == false ? "" : plotAreaModel.getAreaBydlmAndqsxz(util.GD_DLDM_11, gy,  jt, 0));
                xml.append("</data>");
                xml.append("<data name=\"area_GD_DLDM_12\" type=\"String\">");
                xml.append(showData == false ? "" : plotAreaModel.getAreaBydlmAndqsxz(util.GD_DLDM_12, gy,  jt, 0));
                xml.append("</data>");
                xml.append("<data name=\"area_GD_DLDM_13\" type=\"String\">");
                xml.append(showData == false ? "" : plotAreaModel.getAreaBydlmAndqsxz(util.GD_DLDM_13, gy,  jt, 0));
                xml.append("</data>");
                xml.append("<data name=\"area_GD_DLDM_14\" type=\"String\">");
                xml.append(showData == false ? "" : plotAreaModel.getAreaBydlmAndqsxz(util.GD_DLDM_14, gy,  jt, 0));
                xml.append("</data>");
                xml.append("<data name=\"area_GD_DLDM_15\" type=\"String\">");
                xml.append(showData == false ? "" : plotAreaModel.getAreaBydlmAndqsxz(util.GD_DLDM_15, gy,  jt, 0));
                xml.append("</data>");
                xml.append("<data name=\"area_GD_DLDM_2\" type=\"String\">");
                xml.append(showData == false ? "" : plotAreaModel.getAreaBydlmAndqsxz(util.GD_DLDM_2, gy,  jt, 0));
                xml.append("</data>");
                xml.append("<data name=\"area_GD_DLDM_20\" type=\"String\">");
                xml.append(showData == false ? "" : plotAreaModel.getAreaBydlmAndqsxz(util.GD_DLDM_20, gy,  jt, 0));
                xml.append("</data>");
                xml.append("<data name=\"area_GD_DLDM_26\" type=\"String\">");
                xml.append(showData == false ? "" : plotAreaModel.getAreaBydlmAndqsxz(util.GD_DLDM_26, gy,  jt, 0));
                xml.append("</data>");
                xml.append("<data name=\"area_GD_DLDM_27\" type=\"String\">");
                xml.append(showData == false ? "" : plotAreaModel.getAreaBydlmAndqsxz(util.GD_DLDM_27, gy,  jt, 0));
                xml.append("</data>");
                xml.append("<data name=\"area_GD_DLDM_3\" type=\"String\">");
                xml.append(showData == false ? "" : plotAreaModel.getAreaBydlmAndqsxz(util.GD_DLDM_3, gy,  jt, 0));
                xml.append("</data>");
                xml.append("<data name=\"area_GD_DLDM_31\" type=\"String\">");
                xml.append(showData == false ? "" : plotAreaModel.getAreaBydlmAndqsxz(util.GD_DLDM_31, gy,  jt, 0));
                xml.append("</data>");
                xml.append("<data name=\"area_GD_DLDM_32\" type=\"String\">");
                xml.append(showData == false ? "" : plotAreaModel.getAreaBydlmAndqsxz(util.GD_DLDM_32, gy,  jt, 0));
                xml.append("</data>");
                xml.append("</row>");
            }

        }

        xml.append("</detail>");
        return xml.toString();
    }

    //获取地块表详细的面积XML,包含分地类的面积
    private String getDkAreaXml(PlotAreaModel plotAreaModel, List<PlotRegionAreaModel> plotRegionAreaModelList) {
        // Builds the parcel table with the same row layout as the batch table, but each row's area
        // columns follow a code list built from DlbmModel. The region rows and the summary rows
        // are written by separate loops rather than one indexed loop.
        boolean showData = true;
        StringBuilder xml = new StringBuilder();
        // The column list starts from DLDM_ED_ALL split on commas, with every key of dldmMap
        // appended. For example, "x,y" plus keys k1 and k2 gives columns area_x, area_y, area_k1
        // and area_k2. Appended keys follow HashMap iteration order, and a key already in
        // DLDM_ED_ALL yields a second column with the same name.
        String dlbmStr = DlbmModel.DLDM_ED_ALL;
        HashMap<String, String> dldmMap = DlbmModel.dldmMap;
        if (dldmMap != null) {
            for (Iterator<String> keys = dldmMap.keySet().iterator(); keys.hasNext(); ) {
                String key = keys.next();
                dlbmStr += "," + key;
            }
        }

        List<String> dlbmList = Arrays.asList(dlbmStr.split(","));
        // A false showData means an empty region list, so no region rows are written and the three
        // summary rows carry only blank area cells. The checks inside the region loop therefore
        // never see it false.
        if (plotRegionAreaModelList != null && plotRegionAreaModelList.size() == 0) {
            showData = false;
        }
        xml.append("<detail ID=\"AREALIST\">");
        for (int i = 0; i < plotRegionAreaModelList.size(); i++) {
            PlotRegionAreaModel model = plotRegionAreaModelList.get(i);
            xml.append("<row ID=\"" + i + "\">");
            xml.append("<data name=\"qlr\" type=\"String\">");
            xml.append(showData == false ? "" : model.getQlrName());
            xml.append("</data>");
            xml.append("<data name=\"area_total\" type=\"String\">");
            xml.append(showData == false ? "" : model.getAreaBydlmAndqsxz(null, true,  true, 0));
            xml.append("</data>");
            for (int j = 0; j < dlbmList.size(); j++) {
                String dldm = dlbmList.get(j);
                String areaStr = showData == false ? "" : model.getAreaBydlmAndqsxz(dldm, true,  true, 0);
                xml.append("<data name=\"area_" + dldm + "\" type=\"String\">");
                xml.append(areaStr);
                xml.append("</data>");
            }
            xml.append("</row>");
        }
        // Summary row IDs continue from the last region index. They use the same flag pairs as the
        // batch table: (false, true) here, (true, false) for 国有合计 and (true, true) for 合计.
        xml.append("<row ID=\"" + plotRegionAreaModelList.size() + "\">");
        xml.append("<data name=\"qlr\" type=\"String\">集体合计</data>");
        xml.append("<data name=\"area_total\" type=\"String\">");
        xml.append(showData == false ? "" : plotAreaModel.getAreaBydlmAndqsxz(null, false,  true, 0));
        xml.append("</data>");
        for (int i = 0; i < dlbmList.size(); i++) {
            String dldm = dlbmList.get(i);
            String areaStr = showData == false ? "" : plotAreaModel.getAreaBydlmAndqsxz(dldm, false,  true, 0);
            xml.append("<data name=\"area_" + dldm + "\" type=\"String\">");
            xml.append(areaStr);
            xml.append("</data>");
        }
        xml.append("</row>");
        xml.append("<row ID=\"" + (plotRegionAreaModelList.size() + 1) + "\">");
        xml.append("<data name=\"qlr\" type=\"String\">国有合计</data>");
        xml.append("<data name=\"area_total\" type=\"String\">");
        xml.append(showData == false ? "" : plotAreaModel.getAreaBydlmAndqsxz(null, true,  false, 0));
        xml.append("</data>");
        for (int i = 0; i < dlbmList.size(); i++) {
            String dldm = dlbmList.get(i);
            String areaStr = showData == false ? "" : plotAreaModel.getAreaBydlmAndqsxz(dldm, true,  false, 0);
            xml.append("<data name=\"area_" + dldm + "\" type=\"String\">");
            xml.append(areaStr);
            xml.append("</data>");
        }
        xml.append("</row>");
        xml.append("<row ID=\"" + (plotRegionAreaModelList.size() + 2) + "\">");
        xml.append("<data name=\"qlr\" type=\"String\">合计</data>");
        xml.append("<data name=\"area_total\" type=\"String\">");
        xml.append(showData == false ? "" : plotAreaModel.getAreaBydlmAndqsxz(null, true,  true, 0));
        xml.append("</data>");
        for (int i = 0; i < dlbmList.size(); i++) {
            String dldm = dlbmList.get(i);
            String areaStr = showData == false ? "" : plotAreaModel.getAreaBydlmAndqsxz(dldm, true,  true, 0);
            xml.append("<data name=\"area_" + dldm + "\" type=\"String\">");
            xml.append(areaStr);
            xml.append("</data>");
        }
        xml.append("</row>");
        xml.append("</detail>");
        return xml.toString();
    }


}
