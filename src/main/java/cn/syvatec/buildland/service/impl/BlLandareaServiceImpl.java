/*
 * Fills one land-area record per project from a survey PlotAreaModel, reusing the existing record
 * or creating one with a fresh UUID, then updating or saving it to match. Each DlbmModel category
 * is read three times through getAreaBydlmAndqsxz, with the flag pairs (true,true), (true,false)
 * and (false,true) going to that category's total, state and collect setters. A null category
 * feeds the top-level totalarea, stateArea and collectArea fields. The plotIds argument is not
 * read; every area comes from the model the caller passes in.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlLandarea;
import cn.syvatec.buildland.model.DlbmModel;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.service.BlLandareaService;
import cn.syvatec.buildland.service.BlSurveyBoundService;

import com.gtis.common.util.UUIDGenerator;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class BlLandareaServiceImpl implements BlLandareaService {
    @Autowired
    BaseDao baseDao;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;

    @Override
    public BlLandarea findByProId(String proId) {
        // A blank project id returns null without querying, which makes buildFromPlot create a new
        // record.
        if(StringUtils.isNotBlank(proId)){
            String jpql = "select t from BlLandarea t where t.proId = ?0";
            return (BlLandarea)baseDao.getUniqueResultByJpql(jpql,proId);
        }
        return null;
    }

    @Transactional
    @Override
    public BlLandarea buildFromPlot(String pbId, String[] plotIds,PlotAreaModel plotAreaModel) {
        // Reusing the found record keeps its arId, so repeat calls overwrite the same row instead
        // of adding a new one each time.
        BlLandarea landarea = findByProId(pbId);
        boolean isupdate=true;
        if(landarea == null){
            landarea = new BlLandarea();
            landarea.setArId(UUIDGenerator.generate());
            isupdate=false;
        }
        landarea.setProId(pbId);
        // This changes the caller's model: the unit must be set before any area is read, and the
        // model keeps this unit after the call returns.
        plotAreaModel.setAreaUnit(10000);
        // First of the column triples; the same flag pattern repeats for every category below, so
        // a new category needs all three setters with the same pairs.
        landarea.setTotalarea(plotAreaModel.getAreaBydlmAndqsxz(null,true,true));
        landarea.setStateArea(plotAreaModel.getAreaBydlmAndqsxz(null,true,false));
        landarea.setCollectArea(plotAreaModel.getAreaBydlmAndqsxz(null,false,true));
        // Category fields are numbered as follows: 1 and 11 to 15 take DLDM_NYD and its subcodes,
        // 2, 22, 26 and 27 take DLDM_JSYD and its subcodes, and 3, 31 and 32 take DLDM_WLYD and
        // its subcodes. Setter prefixes vary between LandArea and Area, but each still receives
        // the (true,true) value.
        landarea.setLandArea1(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD,true,true));
        landarea.setStateArea1(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD,true,false));
        landarea.setCollectArea1(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD,false,true));
        landarea.setLandArea11(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_GD,true,true));
        landarea.setStateArea11(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_GD,true,false));
        landarea.setCollectArea11(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_GD,false,true));
        landarea.setLandArea12(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_YD,true,true));
        landarea.setStateArea12(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_YD,true,false));
        landarea.setCollectArea12(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_YD,false,true));
        landarea.setArea13(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_LD,true,true));
        landarea.setStateArea13(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_LD,true,false));
        landarea.setCollectArea13(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_LD,false,true));
        landarea.setLandArea14(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_CD,true,true));
        landarea.setStateArea14(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_CD,true,false));
        landarea.setCollectArea14(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_CD,false,true));
        landarea.setLandArea15(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_QTNYD,true,true));
        landarea.setStateArea15(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_QTNYD,true,false));
        landarea.setCollectArea15(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_QTNYD,false,true));
        landarea.setArea2(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD,true,true));
        landarea.setStateArea2(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD,true,false));
        landarea.setCollectArea2(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD,false,true));
        landarea.setLandArea22(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD_CZCJGKYD,true,true));
        landarea.setStateArea22(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD_CZCJGKYD,true,false));
        landarea.setCollectArea22(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD_CZCJGKYD,false,true));
        landarea.setLandArea26(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD_JTYSYD,true,true));
        landarea.setStateArea26(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD_JTYSYD,true,false));
        landarea.setCollectArea26(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD_JTYSYD,false,true));
        landarea.setLandArea27(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD_SYJSLSSYD,true,true));
        landarea.setStateArea27(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD_SYJSLSSYD,true,false));
        landarea.setCollectArea27(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD_SYJSLSSYD,false,true));
        landarea.setArea3(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD,true,true));
        landarea.setStateArea3(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD,true,false));
        landarea.setCollectArea3(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD,false,true));
        landarea.setArea31(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD_WLYD,true,true));
        landarea.setStateArea31(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD_WLYD,true,false));
        landarea.setCollectArea31(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD_WLYD,false,true));
        landarea.setArea32(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD_QTYD,true,true));
        landarea.setStateArea32(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD_QTYD,true,false));
        landarea.setCollectArea32(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD_QTYD,false,true));

        // The isupdate flag from the lookup chooses between update and save, so a record found
        // earlier is never saved a second time.
        if(isupdate) baseDao.update(landarea);
        else baseDao.save(landarea);
        // The returned object is the persisted entity with every area field just set.
        return landarea;
    }



}
