/*
 * Struts action endpoints for land-parcel records, keyed by the `proid` request value. They delete
 * records, build yearly payment schedules for contracts, and compute land-use areas by overlaying
 * a parcel geometry on a land-use layer. Struts fills the request fields through the setters
 * before an endpoint runs. Each endpoint reads those fields, calls the services or `baseDao`, and
 * catches every exception inside. Most endpoints write `message` and `result` back with
 * `CommonUtil.returnAjaxResponse`; the others return "none" and write no body here. `splitDate`
 * should run before `updateNzjHtJkJzrq`, because the latter reads the schedule rows the former
 * saves.
 */
package cn.syvatec.buildland.web.action.chubei;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlPntCoord;
import cn.syvatec.buildland.entity.CbDkGhcb;
import cn.syvatec.buildland.entity.CbDkXz;
import cn.syvatec.buildland.entity.CbNzjDkHt;
import cn.syvatec.buildland.entity.CbNzjDkHtSjjk;
import cn.syvatec.buildland.entity.CbNzjDkHtYdjk;
import cn.syvatec.buildland.model.DlbmModel;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.CbDkService;
import cn.syvatec.buildland.service.SzdTypeService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.GeometryOperationUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.geotools.feature.FeatureCollection;
import org.geotools.feature.FeatureIterator;
import org.geotools.geojson.feature.FeatureJSON;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Struts calls `setServletRequest` and `setServletResponse` before an action method runs, so
 * `response` is available to every `returnAjaxResponse` call. The class keeps the per-request
 * values in instance fields, so each request needs its own instance.
 */
public class CbDkAction implements ServletRequestAware, ServletResponseAware {

    /**
     * Spring injects the four collaborators. `cbDkService` handles most deletes and selections,
     * while `baseDao` does direct entity loads, saves and updates.
     */
    @Autowired
    CbDkService cbDkService;

    @Autowired
    BlSurveyBoundService blSurveyBoundService;

    @Autowired
    BaseDao baseDao;

    @Autowired
    SzdTypeService szdTypeService;

    private HttpServletRequest request;
    private HttpServletResponse response;
    /**
     * `result` holds "true" or "false" as text, and `message` holds the matching user-facing text.
     * Both are sent back by `returnAjaxResponse`.
     */
    private String result;
    private String message;
    /**
     * `proid` is passed unchanged as the key to every service call. Depending on the endpoint, it
     * is used as a project id, a contract id (`CbNzjDkHt` in `splitDate`) or a `CbDkXz`/`CbDkGhcb`
     * primary key.
     */
    private String proid;
    /**
     * `busiType` selects which business layer the geometry and boundary-point queries use. In the
     * two map analyses it may be left blank and is then looked up from configuration.
     */
    private String busiType;
    private String type;
    /**
     * `ids` is a comma-separated string. `selectGyGdxm` splits it, while `selectZldkJzd` and
     * `deleteRecordByCr` pass it through as is.
     */
    private String ids;

    /**
     * 默认入口
     * @return
     * @throws Exception
     */
    public String execute() throws Exception{

        // The default entry point does nothing and returns "none", so only the named methods do
        // any work.
        return "none";
    }

    /**
     * 根据项目proid删除地块登记出备选地块出让信息
     * @return
     * @throws Exception
     */
    public String deleteRecordByProid() throws Exception{
        // Failure values are set first and replaced only after the service call returns normally.
        // A blank `proid` or a thrown exception therefore still produces a "false" response rather
        // than no response.
        message = "删除失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                // Exceptions from the service are printed and swallowed below, so the client
                // learns only true/false and never the cause.
                cbDkService.deleteRecordByProid(proid);
                message = "删除成功!";
                result = "true";
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // The response is written whether the delete ran or not. The returned string is whatever
        // `returnAjaxResponse` yields.
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 根据项目proid删除融资地块信息
     * @return
     * @throws Exception
     */
    public String deleteRecordByCwRzId() throws Exception{
        message = "删除失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                // Same success/failure pattern as `deleteRecordByProid`, with `proid` passed as
                // the key for this service method.
                cbDkService.deleteRecordByCwRzId(proid);
                message = "删除成功!";
                result = "true";
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 根据项目proid删除农转用地块登记
     * @return
     * @throws Exception
     */
    public String deleteNzjRecordByProid() throws Exception{
        message = "删除失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                // Same pattern again. Only a non-blank `proid` reaches the service.
                cbDkService.deleteNzjRecordByProid(proid);
                message = "删除成功!";
                result = "true";
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 根据项目proid删除农转用地块登记关联的合同及其类表信息
     * @return
     * @throws Exception
     */
    public String deleteNzjRecordByHtId() throws Exception{
        message = "删除失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                // `proid` is handed over unchanged to the method that removes the contract and its
                // dependent rows.
                cbDkService.deleteNzjRecordByHtId(proid);
                message = "删除成功!";
                result = "true";
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 根据项目proid删除拆迁地块信息
     * @return
     * @throws Exception
     */
    public String deleteClRecordByProid() throws Exception{
        message = "删除失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                // Same guard-then-report pattern as the other deletes.
                cbDkService.deleteClRecordByProid(proid);
                message = "删除成功!";
                result = "true";
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 根据工作记录ID删除对应工作记录底下的地块信息
     * @return
     * @throws Exception
     */
    public String deleteRecordByGzjlId() throws Exception{
        message = "删除失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                // `proid` is passed as the work-record key. Nothing is checked here beyond it
                // being non-blank.
                cbDkService.deleteRecordByGzjlId(proid);
                message = "删除成功!";
                result = "true";
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 分解应付款日期
     * @return
     * @throws Exception
     */
    public String splitDate() throws Exception{
        try{
            if (StringUtils.isNotBlank(proid)) {
                // The existing schedule rows are fetched only to test whether any exist.
                List<CbNzjDkHtYdjk> ydjkList=cbDkService.findYdjkByProid(proid);
                //如果应付款日期不为空，那么不需要再次分解，否则分解出来的应付款会有重复的
                if(CollectionUtils.isEmpty(ydjkList)) {
                    // Here `proid` is the contract's own primary key. A missing contract makes the
                    // method return "none" without saving anything.
                    CbNzjDkHt cbNzjDkHt = baseDao.getById(CbNzjDkHt.class, proid);
                    if (cbNzjDkHt != null) {
                        Date ksrq = cbNzjDkHt.getHtKssj();
                        Date jzrq = cbNzjDkHt.getHtJzsj();
                        // A start date on or after the end date produces no rows. Missing dates
                        // also produce no rows.
                        if (ksrq != null && jzrq != null && ksrq.before(jzrq)) {
                            int qs = 1;
                            Calendar calendar = Calendar.getInstance();
                            // Each pass produces one period. It starts at `ksrq` and ends one year
                            // later or at the contract end date, whichever comes first. The next
                            // period then starts the following day. Example: for 2020-01-01 to
                            // 2022-06-30, the loop writes 2020-01-01..2021-01-01,
                            // 2021-01-02..2022-01-02 and 2022-01-03..2022-06-30, then stops once
                            // `ksrq` passes the end date.
                            while (!jzrq.before(ksrq)) {
                                CbNzjDkHtYdjk ydjk = new CbNzjDkHtYdjk();
                                ydjk.setHtYdjkId(UUIDGenerator.generate());
                                ydjk.setNzjDkHtId(proid);
                                // Period numbers start at 1 and increase by one per row.
                                // `updateNzjHtJkJzrq` matches on these numbers later.
                                ydjk.setYdjkQs(qs++);
                                ydjk.setYdjkKssj(ksrq);
                                calendar.setTime(ksrq);
                                calendar.add(Calendar.YEAR, 1); // 年份加1
                                ksrq = calendar.getTime();
                                // This clamp makes the last period end exactly on the contract end
                                // date, never after it.
                                if (ksrq.before(jzrq)) {
                                    ydjk.setYdjkJzsj(ksrq);
                                } else {
                                    ydjk.setYdjkJzsj(jzrq);
                                }
                                // Advancing one day past the period end keeps consecutive periods
                                // from sharing a date.
                                calendar.setTime(ksrq);
                                calendar.add(Calendar.DAY_OF_MONTH, 1);
                                ksrq = calendar.getTime();
                                // Each row is saved as soon as it is built. A failure partway
                                // through leaves the earlier periods saved, and the empty-list
                                // check above then blocks a rerun.
                                baseDao.save(ydjk);
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e){
            // Only the message is printed, and the caller receives "none" either way.
            System.out.println(e.getMessage());
        }
        return "none";
    }

    /**
     * 更新农转用合同截至日期
     * @return
     * @throws Exception
     */
    public String updateNzjHtJkJzrq() throws Exception{
        try{
            // Nothing happens for a blank `proid`; the response is "none" in every case.
            if (StringUtils.isNotBlank(proid)) {
                // 获取已缴期数最大的实际缴款信息
                CbNzjDkHtSjjk sjjk = cbDkService.getMaxQsSjjkByProid(proid);
                // 获取相关应付款信息
                List<CbNzjDkHtYdjk> ydjkList=cbDkService.findYdjkByProid(proid);
                // `proid` is the contract primary key, the same one `splitDate` uses as
                // `nzjDkHtId` on the schedule rows.
                CbNzjDkHt ht =baseDao.getById(CbNzjDkHt.class,proid);
                if(ht!=null){
                    // `jzrq` stays null unless a matching period is found, so the contract's date
                    // is cleared when there are no payments or no match.
                    Date jzrq=null;
                    // 如果实际缴款有数据，则取相对应一期的应付款日期结束作为合同的截至日期，如果是最后一期，则是合同截至日期，否则则是应付款日期
                    if(sjjk!=null && sjjk.getSjjkQs()!=null && CollectionUtils.isNotEmpty(ydjkList)){
                        // The first schedule row whose period number equals the highest paid
                        // period supplies the date. For the last period, `splitDate` already
                        // clamped that end date to the contract end date.
                        for(CbNzjDkHtYdjk ydjk:ydjkList){
                            if(ydjk!=null && ydjk.getYdjkQs()!=null && ydjk.getYdjkQs()==sjjk.getSjjkQs()){
                                jzrq=ydjk.getYdjkJzsj();
                                break;
                            }
                        }
                    }
                    // The update always runs when the contract exists, even with a null date.
                    ht.setHtZjjzsj(jzrq);
                    baseDao.update(ht);
                }
            }
        }
        catch (Exception e){
            System.out.println(e.getMessage());
        }
        return "none";
    }

    /**
     * 地图分析面积信息
     * @return
     * @throws Exception
     */
    public String mapAnalysis() throws Exception{
        message = "操作失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                // The business type comes from configuration only when the request did not supply
                // one. If both are blank, nothing is computed and the response reports failure.
                if (StringUtils.isBlank(busiType)) {
                    busiType = PublicUtil.getBusiTypeByConfig(proid);
                }
                if (StringUtils.isNotBlank(busiType)) {
                    // 为了保证面积是一致的，如果地形图有数据在统计，如果没有则通过界址点
                    CbDkXz cbDkXz = baseDao.getById(CbDkXz.class, proid);
                    // A missing `CbDkXz` record ends the method with the failure response.
                    if (cbDkXz != null) {
                        // All six totals are reset to zero before summing, so a repeated analysis
                        // replaces the earlier figures instead of adding to them.
                        cbDkXz.setXzGyNyd(0D);
                        cbDkXz.setXzGyJsyd(0D);
                        cbDkXz.setXzGyWlyd(0D);
                        cbDkXz.setXzJtNyd(0D);
                        cbDkXz.setXzJtJsyd(0D);
                        cbDkXz.setXzJtWlyd(0D);

                        // 判断地形图是否有数据
                        boolean hasGeo=false;
                        // A parsed GeoJSON collection with at least one feature means real
                        // geometry exists for this parcel. Only then is the query result used
                        // directly.
                        String geoJson = GeometryOperationUtil.queryGeometry(proid, busiType);
                        if(StringUtils.isNotBlank(geoJson)){
                            FeatureJSON queryJson=new FeatureJSON();
                            FeatureCollection queryCollection=queryJson.readFeatureCollection(geoJson);
                            if(queryCollection!=null && queryCollection.size()>0){
                                FeatureIterator queryIterator=queryCollection.features();
                                // Only the first `hasNext` is checked; the features themselves are
                                // not read here.
                                if(queryIterator.hasNext()){
                                    hasGeo=true;
                                }
                            }
                        }

                        // 如果没有地形图数据则用界址点图数据
                        if(!hasGeo) {
                            // Otherwise the geometry is rebuilt as a feature collection from the
                            // surveyed boundary points and the business attributes.
                            List<BlPntCoord> pntList = blSurveyBoundService.getPntCoordListByProId(proid, busiType);
                            HashMap<String, String> busiMap = GeometryOperationUtil.getBusiMap(busiType, proid);
                            geoJson = PublicUtil.getFeatureCollectionGeometry(pntList, busiMap);
                        }
                        // The parcel geometry is overlaid on the "tdlyxz" layer. Each returned
                        // piece carries its area together with the requested `DLBM` and `QSXZ`
                        // attributes.
                        String analyJson = GeometryOperationUtil.analysisGeometry(geoJson, "tdlyxz");
                        if (StringUtils.isNotBlank(analyJson)) {
                            String[] analyPros =new String[]{"DLBM","QSXZ"}; // 地类编码与所有权性质
                            List<HashMap<String, Object>> analyList = GeometryOperationUtil.getGeometryProperty(analyJson, analyPros, null);
                            if (CollectionUtils.isNotEmpty(analyList)) {
                                for (int i = 0; i < analyList.size(); i++) {
                                    HashMap<String, Object> analyMap = analyList.get(i);
                                    // A piece with a blank code, a blank ownership value, or a
                                    // missing or non-positive area is skipped entirely.
                                    Double SHAPE_AREA = MapUtils.getDouble(analyMap, "SHAPE_AREA");
                                    String DLBM = MapUtils.getString(analyMap, "DLBM");
                                    String QSXZ = MapUtils.getString(analyMap, "QSXZ");
                                    if (StringUtils.isNotBlank(DLBM) && StringUtils.isNotBlank(QSXZ) && SHAPE_AREA != null && SHAPE_AREA > 0) {
                                        // 面积保留两位数小数
                                        SHAPE_AREA = CommonUtil.doubleToDouble(SHAPE_AREA, 2);
                                        // 国有
                                        if (QSXZ.startsWith("1") || QSXZ.startsWith("2")) {
                                            // Ownership values starting with 1 or 2 go to the
                                            // state-owned totals, and values starting with 3 or 4
                                            // go to the collective totals; any other prefix is
                                            // ignored. The land-use code is matched as a substring
                                            // of each category constant, checked in a fixed order:
                                            // agricultural, then construction, then unused. A code
                                            // found in none of the three is dropped.
                                            if (StringUtils.indexOf(DlbmModel.DLDM_NYD, DLBM) > -1) {
                                                cbDkXz.setXzGyNyd(cbDkXz.getXzGyNyd() + SHAPE_AREA);
                                            } else if (StringUtils.indexOf(DlbmModel.DLDM_JSYD, DLBM) > -1) {
                                                cbDkXz.setXzGyJsyd(cbDkXz.getXzGyJsyd() + SHAPE_AREA);
                                            } else if (StringUtils.indexOf(DlbmModel.DLDM_WLYD, DLBM) > -1) {
                                                cbDkXz.setXzGyWlyd(cbDkXz.getXzGyWlyd() + SHAPE_AREA);
                                            }
                                        } else if (QSXZ.startsWith("3") || QSXZ.startsWith("4")) {
                                            // 集体
                                            if (StringUtils.indexOf(DlbmModel.DLDM_NYD, DLBM) > -1) {
                                                // Each piece is rounded to two decimals before it is
                                                // added, so a total is the sum of already rounded
                                                // pieces. Example: pieces of 10.004 and 10.004
                                                // become 10.00 each and add up to 20.00.
                                                cbDkXz.setXzJtNyd(cbDkXz.getXzJtNyd() + SHAPE_AREA);
                                            } else if (StringUtils.indexOf(DlbmModel.DLDM_JSYD, DLBM) > -1) {
                                                cbDkXz.setXzJtJsyd(cbDkXz.getXzJtJsyd() + SHAPE_AREA);
                                            } else if (StringUtils.indexOf(DlbmModel.DLDM_WLYD, DLBM) > -1) {
                                                cbDkXz.setXzJtWlyd(cbDkXz.getXzJtWlyd() + SHAPE_AREA);
                                            }
                                        }
                                    }
                                }
                                // The record is saved only when the analysis returned at least one
                                // piece. An empty result leaves the response at failure.
                                baseDao.update(cbDkXz);
                                message = "操作成功！";
                                result = "true";
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e){
            // Errors from the geometry services, GeoJSON parsing or the update are printed and
            // reported only as "false".
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 地图分析农用地面积信息
     * @return
     * @throws Exception
     */
    public String mapAnalysisGhcb() throws Exception{
        message = "操作失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid)) {
                if (StringUtils.isBlank(busiType)) {
                    busiType = PublicUtil.getBusiTypeByConfig(proid);
                }
                if (StringUtils.isNotBlank(busiType)) {
                    // 为了保证面积是一致的，如果地形图有数据在统计，如果没有则通过界址点
                    CbDkGhcb ghcb=baseDao.getById(CbDkGhcb.class,proid);
                    // The geometry selection and overlay steps match `mapAnalysis`, but the
                    // results go into a `CbDkGhcb` record.
                    if(ghcb!=null){
                        // 判断地形图是否有数据
                        boolean hasGeo=false;
                        String geoJson = GeometryOperationUtil.queryGeometry(proid, busiType);
                        if(StringUtils.isNotBlank(geoJson)){
                            FeatureJSON queryJson=new FeatureJSON();
                            FeatureCollection queryCollection=queryJson.readFeatureCollection(geoJson);
                            if(queryCollection!=null && queryCollection.size()>0){
                                FeatureIterator queryIterator=queryCollection.features();
                                if(queryIterator.hasNext()){
                                    hasGeo=true;
                                }
                            }
                        }

                        // 如果没有地形图数据则用界址点图数据
                        if(!hasGeo) {
                            List<BlPntCoord> pntList = blSurveyBoundService.getPntCoordListByProId(proid, busiType);
                            HashMap<String, String> busiMap = GeometryOperationUtil.getBusiMap(busiType, proid);
                            geoJson = PublicUtil.getFeatureCollectionGeometry(pntList, busiMap);
                        }
                        String analyJson = GeometryOperationUtil.analysisGeometry(geoJson, "tdlyxz");
                        if (StringUtils.isNotBlank(analyJson)) {
                            String[] analyPros =new String[]{"DLBM","QSXZ"}; // 地类编码与所有权性质
                            List<HashMap<String, Object>> analyList = GeometryOperationUtil.getGeometryProperty(analyJson, analyPros, null);
                            if (CollectionUtils.isNotEmpty(analyList)) {
                                // Local accumulators start at zero on each call, so the stored
                                // value is replaced, not incremented.
                                Double gyNyd = 0D;
                                Double jtNyd = 0D;
                                for (int i = 0; i < analyList.size(); i++) {
                                    HashMap<String, Object> analyMap = analyList.get(i);
                                    Double SHAPE_AREA = MapUtils.getDouble(analyMap, "SHAPE_AREA");
                                    String DLBM = MapUtils.getString(analyMap, "DLBM");
                                    String QSXZ = MapUtils.getString(analyMap, "QSXZ");
                                    if (StringUtils.isNotBlank(DLBM) && StringUtils.isNotBlank(QSXZ) && SHAPE_AREA != null && SHAPE_AREA > 0) {
                                        // 面积保留两位数小数
                                        SHAPE_AREA = CommonUtil.doubleToDouble(SHAPE_AREA, 2);
                                        // 国有
                                        if (QSXZ.startsWith("1") || QSXZ.startsWith("2")) {
                                            if (StringUtils.indexOf(DlbmModel.DLDM_NYD, DLBM) > -1) {
                                                // Only agricultural codes are counted. Construction
                                                // and unused land are ignored in this analysis.
                                                gyNyd += SHAPE_AREA;
                                            }
                                        } else if (QSXZ.startsWith("3") || QSXZ.startsWith("4")) {
                                            // 集体
                                            if (StringUtils.indexOf(DlbmModel.DLDM_NYD, DLBM) > -1) {
                                                // The collective agricultural area is kept apart
                                                // from the state-owned area only until the two are
                                                // added below.
                                                jtNyd += SHAPE_AREA;
                                            }
                                        }
                                    }
                                }
                                // Example: a state-owned agricultural piece of 50.25 and a
                                // collective one of 30.10 store 80.35 as the agricultural total.
                                ghcb.setGhcbNydzb(gyNyd + jtNyd); // 农用地总面积
                                baseDao.update(ghcb);
                                message = "操作成功！";
                                result = "true";
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response, message, result);
    }


    /**
     * 根据分类删除数字典信息
     * @return
     * @throws Exception
     */
    public String deleteSzdTypeByType() throws Exception{
        try{
            if(StringUtils.isNotBlank(type)){
                // The delete runs only for a non-blank `type`. This endpoint returns "none" and
                // sends no Ajax message, so callers get no success flag.
                szdTypeService.deleteSzdTypeByType(type);
            }
        }
        catch (Exception e){
            System.out.println(e.getMessage());
        }
        return "none";
    }

    /**
     * 勾选拆迁国有的非备案宗地
     * @return
     * @throws Exception
     */
    public String selectGyGdxm() throws Exception{
        message = "操作失败！";
        result = "false";
        try{
            // Both the project key and the id list must be non-blank.
            if(StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(ids)){
                // Example: "a,b" gives two ids. A trailing comma adds no empty entry, but ",,"
                // inside the string yields an empty id in the array.
                String []idArray=ids.split(",");
                cbDkService.selectGyGdxm(proid,idArray);
                message="操作成功!";
                result="true";
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response,message,result);
    }


    /**
     * 勾选征收地块中的界址点
     * @return
     * @throws Exception
     */
    public String selectZldkJzd() throws Exception{
        message = "操作失败！";
        result = "false";
        try{
            // Unlike the map analyses, `busiType` is required here and is not looked up from
            // configuration when blank.
            if(StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(ids) && StringUtils.isNotBlank(busiType)){
                // The raw comma-separated `ids` string goes to the service unsplit.
                cbDkService.selectZldkJzd(proid,ids,busiType);
                message="操作成功!";
                result="true";
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response,message,result);
    }

    /**
     * 删除出让地块登记中对应的征收地块
     * @return
     * @throws Exception
     */
    public String deleteRecordByCr() throws Exception{
        message = "删除失败！";
        result = "false";
        try{
            if(StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(ids)){
                // `ids` is also passed unsplit here, together with `proid`.
                cbDkService.deleteRecordByCr(proid,ids);
                message="删除成功!";
                result="true";
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return CommonUtil.returnAjaxResponse(response,message,result);
    }
    //------------------setter and getter--------------------

    @Override
    public void setServletResponse(HttpServletResponse response) {
        // Stored by the Struts interceptor; every Ajax-style endpoint writes through this
        // response.
        this.response = response;
    }

    @Override
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }


    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getProid() {
        return proid;
    }

    /**
     * Struts fills this from the request parameter of the same name before the action method runs.
     */
    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        // Struts sets this from the request; the value is expected to be comma-separated.
        this.ids = ids;
    }
}
