/*
 * Serves the table of land-requisitioned farmer groups for a construction project and saves edits
 * to one group. execute loads the project's resettlement-farmer rows, calling buildFromPlot when
 * none exist yet. It then drops state-owned and government groups and groups with no requisitioned
 * area, divides four per-person field figures by 15, and appends a total row that sums the rows
 * kept. openRecord loads one row by rfsId for the input page. saveRecord writes an edited row
 * back, copies its values onto the matching ZdggZdbcAzrk record and then refreshes resettlement
 * head counts for the project.
 */
package cn.syvatec.buildland.web.action.plot;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlResetfarmer;
import cn.syvatec.buildland.entity.ZdggZdbcAzrk;
import cn.syvatec.buildland.service.BlCompensationSettlementExtService;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.service.BlResetfarmerSetService;
import cn.syvatec.buildland.service.ZdggService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.generic.util.Struts2Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Only the input result is mapped here, to the edit page that openRecord returns.
 */
@Results({ @Result(name = "input", location = "/WEB-INF/views/plot/plot-zd-farmer.jsp") })
public class PlotZdFarmerListAction {
    @Autowired
    BaseDao baseDao;
    @Autowired
    BlResetfarmerSetService blResetfarmerSetService;
    @Autowired
    BlCompensationSettlementExtService blCompensationSettlementExtService;
    @Autowired
    ZdggService zdggService;
    @Autowired
    BlProjPlotRelService blProjPlotRelService;
    // Project id bound through its setter; execute and saveRecord key their lookups on it.
    private String proid;

    // Rows shown by the list; after execute it always ends with the total row, even when it holds
    // nothing else.
    private List<BlResetfarmer> blResetfarmerList;
    // Id of the single row openRecord loads.
    private String rfsId;
    // Row loaded by openRecord, or the edited row bound from the request for saveRecord.
    private BlResetfarmer blResetfarmer;

    public String execute() throws Exception{
        // Starting from a fresh list means a blank proid or a missing project still yields a list
        // holding just the total row.
        blResetfarmerList = new ArrayList<BlResetfarmer>();
        if (StringUtils.isNotBlank(proid)) {
            // The project must exist and have a land type; a null land type skips the group list
            // just as the only-convert type does.
            BlBuildlanditem blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proid);
            //只转不征的项目，不需要被征地农成员
            if(blBuildlanditem != null && blBuildlanditem.getLandType()!= null && !blBuildlanditem.getLandType().equals("只转不征")){
                List<BlResetfarmer> farmerList = blResetfarmerSetService.getBlResetfarmerListByProId(proid);
                // When the project has no rows yet, buildFromPlot is called for it and the list is
                // read again; if that still yields nothing the loop below does no work.
                if(farmerList == null || farmerList.size() <1){
                    blResetfarmerSetService.buildFromPlot(proid, null);
                    farmerList = blResetfarmerSetService.getBlResetfarmerListByProId(proid);
                }
                for(int i=0;farmerList != null && i<farmerList.size();i++){
                    BlResetfarmer farmer = farmerList.get(i);
                    farmer = (BlResetfarmer) PublicUtil.initObj(farmer,false, false,true);
                    // Village, countryside and group names are joined so one substring check
                    // covers all three; a null part appears as the text null in the joined string.
                    String qlr = farmer.getVillage()+farmer.getCountyside()+farmer.getGroupName();
                    // Rows skipped here are also left out of the totals, because the sums below
                    // walk blResetfarmerList, not farmerList.
                    if(StringUtils.contains(qlr,"国有") || farmer.getRequTotalArea()<= 0 || StringUtils.contains(qlr,"人民政府") ) {
                        //去除国有地，人民政府的组
                        continue;
                    }
                    //除以15
                    if(farmer.getPeopleField() != null && farmer.getPeopleField() > 0)
                        farmer.setPeopleField(CommonUtil.doubleToDouble(Double.valueOf(farmer.getPeopleField()/15),4));
                    // Each of the four per-person figures is divided only when positive, so null,
                    // zero or negative values pass through unchanged; for example 30 becomes 30/15
                    // = 2.0 before going through doubleToDouble with precision 4.
                    if(farmer.getFarmpeopleratioBefore() != null && farmer.getFarmpeopleratioBefore() > 0)
                        farmer.setFarmpeopleratioBefore(CommonUtil.doubleToDouble(Double.valueOf(farmer.getFarmpeopleratioBefore()/15),4));
                    if(farmer.getPeopleFieldEnd() != null && farmer.getPeopleFieldEnd() > 0)
                        farmer.setPeopleFieldEnd(CommonUtil.doubleToDouble(Double.valueOf(farmer.getPeopleFieldEnd()/15),4));
                    if(farmer.getFarmpeopleratioAfter() != null && farmer.getFarmpeopleratioAfter() > 0)
                        farmer.setFarmpeopleratioAfter(CommonUtil.doubleToDouble(Double.valueOf(farmer.getFarmpeopleratioAfter()/15),4));

                    blResetfarmerList.add(farmer);
                }
            }

        }
        // The total row is appended even when no group rows exist; its sums are filled in only
        // when at least one row survived the filtering, otherwise it carries just the label.
        BlResetfarmer hjtemp = new cn.syvatec.buildland.entity.BlResetfarmer();
        hjtemp.setVillage("合　计");
        Double tilthareaBeforeTot = 0.0;
        Double farmareaBefore = 0.0;
        Double peopleBefore = 0.0;
        Double requTotalArea = 0.0;
        Double farmArea = 0.0;
        Double requTilthArea = 0.0;
        Double requGardenArea = 0.0;
        Double requForestArea = 0.0;
        Double requGrassArea = 0.0;
        Double requOtherfarmArea = 0.0;
        Double requBuildArea = 0.0;
        Double requUnusedArea = 0.0;
        Double farmLack = 0.0;
        Double peopleReset = 0.0;
        Double feeCount = 0.0;
        // 统计组人数信息总和
        if (CollectionUtils.isNotEmpty(blResetfarmerList)) {
            // Null fields count as zero, and the per-person figures divided above are not summed;
            // the loop variable hides the blResetfarmer field inside this loop.
            for (BlResetfarmer blResetfarmer : blResetfarmerList) {
                tilthareaBeforeTot += (null == blResetfarmer.getTilthareaBeforeTot() ? 0 : blResetfarmer.getTilthareaBeforeTot());
                farmareaBefore += (null == blResetfarmer.getFarmareaBefore() ? 0 : blResetfarmer.getFarmareaBefore());
                peopleBefore += (null == blResetfarmer.getPeopleBefore() ? 0 : blResetfarmer.getPeopleBefore());
                requTotalArea += (null == blResetfarmer.getRequTotalArea() ? 0 : blResetfarmer.getRequTotalArea());
                farmArea += (null == blResetfarmer.getFarmArea() ? 0 : blResetfarmer.getFarmArea());
                requTilthArea += (null == blResetfarmer.getRequTilthArea() ? 0 : blResetfarmer.getRequTilthArea());
                requGardenArea += (null == blResetfarmer.getRequGardenArea() ? 0 : blResetfarmer.getRequGardenArea());
                requForestArea += (null == blResetfarmer.getRequForestArea() ? 0 : blResetfarmer.getRequForestArea());
                requGrassArea += (null == blResetfarmer.getRequGrassArea() ? 0 : blResetfarmer.getRequGrassArea());
                requOtherfarmArea += (null == blResetfarmer.getRequOtherfarmArea() ? 0 : blResetfarmer.getRequOtherfarmArea());
                requBuildArea += (null == blResetfarmer.getRequBuildArea() ? 0 : blResetfarmer.getRequBuildArea());
                requUnusedArea += (null == blResetfarmer.getRequUnusedArea() ? 0 : blResetfarmer.getRequUnusedArea());
                farmLack += (null == blResetfarmer.getFarmLack() ? 0 : blResetfarmer.getFarmLack());
                peopleReset += (null == blResetfarmer.getPeopleReset() ? 0 : blResetfarmer.getPeopleReset());
                feeCount += (null == blResetfarmer.getFeeCount() ? 0 : blResetfarmer.getFeeCount());
            }
             hjtemp.setVillage("合　计");
             hjtemp.setTilthareaBeforeTot(CommonUtil.doubleToDouble(tilthareaBeforeTot,4));
             hjtemp.setFarmareaBefore(CommonUtil.doubleToDouble(farmareaBefore,4));
             hjtemp.setPeopleBefore(CommonUtil.doubleToDouble(peopleBefore,4));
             hjtemp.setRequTotalArea(CommonUtil.doubleToDouble(requTotalArea,4));
             hjtemp.setFarmArea(CommonUtil.doubleToDouble(farmArea,4));
             hjtemp.setRequTilthArea(CommonUtil.doubleToDouble(requTilthArea,4));
             hjtemp.setRequGardenArea(CommonUtil.doubleToDouble(requGardenArea,4));
             hjtemp.setRequForestArea(CommonUtil.doubleToDouble(requForestArea,4));
             hjtemp.setRequGrassArea(CommonUtil.doubleToDouble(requGrassArea,4));
             hjtemp.setRequOtherfarmArea(CommonUtil.doubleToDouble(requOtherfarmArea,4));
             hjtemp.setRequBuildArea(CommonUtil.doubleToDouble(requBuildArea,4));
             hjtemp.setRequUnusedArea(CommonUtil.doubleToDouble(requUnusedArea,4));
             hjtemp.setFarmLack(CommonUtil.doubleToDouble(farmLack,4));
             hjtemp.setPeopleReset(CommonUtil.doubleToDouble(peopleReset,4));
             hjtemp.setFeeCount(CommonUtil.doubleToDouble(feeCount,4));

        }
        blResetfarmerList.add(hjtemp);
        return "success";
    }

    // Loads the row for rfsId so the input page can show it; a blank rfsId leaves blResetfarmer as
    // bound and still shows the page.
    public String openRecord() throws Exception{
        if (StringUtils.isNotBlank(rfsId)) {
            blResetfarmer = baseDao.getById(BlResetfarmer.class, rfsId);
            System.out.println(proid);
        }
        return "input";
    }

    // Saves an edited row and answers with a JSON message written straight to the response, which
    // is why it returns none rather than a view.
    public String saveRecord() throws Exception{
        // The bound row must carry an rfsId; without one nothing is written and the failure
        // message is sent.
        if (blResetfarmer != null && StringUtils.isNotBlank(blResetfarmer.getRfsId())) {
            BlBuildlanditem blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proid);
            if (blBuildlanditem != null) {
                // The project id comes from the loaded project, so a proid matching no project
                // skips both updates but still reaches the head-count refresh and reports success.
                blResetfarmer.setProId(blBuildlanditem.getProId());
                baseDao.update(blResetfarmer);
                // The mirror record is found by both row id and project id; when none exists only
                // the row itself is updated.
                ZdggZdbcAzrk zdggZdbcAzrk = zdggService.findZdggZdbcAzrkByRfsIdAndProid(blResetfarmer.getRfsId(),proid);
                if(zdggZdbcAzrk != null) {
                    // initObj runs before the copy below, which unboxes each numeric field of the
                    // row into a BigDecimal.
                    blResetfarmer = (BlResetfarmer) PublicUtil.initObj(blResetfarmer,true, true, true);
                    zdggZdbcAzrk.setZhen(blResetfarmer.getVillage());
                    zdggZdbcAzrk.setCun(blResetfarmer.getCountyside());
                    zdggZdbcAzrk.setZu(blResetfarmer.getGroupName());
                    zdggZdbcAzrk.setZdqNyds(new BigDecimal(blResetfarmer.getFarmareaBefore()));
                    zdggZdbcAzrk.setZdqZrs(new BigDecimal(blResetfarmer.getPeopleBefore()));
                    zdggZdbcAzrk.setZdqTrb(new BigDecimal(blResetfarmer.getPeopleField()));
                    zdggZdbcAzrk.setZdzsl(new BigDecimal(blResetfarmer.getRequTotalArea()));
                    zdggZdbcAzrk.setZdhSynyd(new BigDecimal(blResetfarmer.getFarmLack()));
                    zdggZdbcAzrk.setZdhTrb(new BigDecimal(blResetfarmer.getPeopleFieldEnd()));
                    zdggZdbcAzrk.setAznyrk(new BigDecimal(blResetfarmer.getPeopleReset()));
                    zdggZdbcAzrk.setAzbzfBz(new BigDecimal(blResetfarmer.getFeeMultiple()));
                    zdggZdbcAzrk.setAzbzfZe(new BigDecimal(blResetfarmer.getFeeCount()));
                    zdggZdbcAzrk.setBz(blResetfarmer.getRemark());
                    zdggZdbcAzrk.setPeopleResetQyzg(new BigDecimal(blResetfarmer.getPeopleResetQyzg()));
                    zdggZdbcAzrk.setPeopleReset60(new BigDecimal(blResetfarmer.getPeopleReset60()));
                    zdggZdbcAzrk.setPeopleReset16(new BigDecimal(blResetfarmer.getPeopleReset16()));
                    zdggZdbcAzrk.setPeopleCxjm(new BigDecimal(blResetfarmer.getPeopleCxjm()));
                    baseDao.update(zdggZdbcAzrk);
                }
            }
            //更新模型安置人数
            blCompensationSettlementExtService.updateZstdfaPeopleByPlotId(proid);
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        }else{
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";
    }


    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }
    public String getRfsId() {
        return rfsId;
    }

    public void setRfsId(String rfsId) {
        this.rfsId = rfsId;
    }

    public BlResetfarmer getBlResetfarmer() {
        return blResetfarmer;
    }

    public void setBlResetfarmer(BlResetfarmer blResetfarmer) {
        this.blResetfarmer = blResetfarmer;
    }

    public List<BlResetfarmer> getBlResetfarmerList() {
        return blResetfarmerList;
    }

    public void setBlResetfarmerList(List<BlResetfarmer> blResetfarmerList) {
        this.blResetfarmerList = blResetfarmerList;
    }
}
