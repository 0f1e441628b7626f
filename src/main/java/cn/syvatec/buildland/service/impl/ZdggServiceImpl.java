/*
 * Stores, looks up and deletes the compensation and resettlement records of a land-requisition
 * process keyed by proid, and builds one per-farmer compensation row (ZdggZdbcAzrk) for each plot
 * from survey data. Most finders run a JPQL query through the shared BaseDao, and most
 * delete-by-proid methods call the matching finder and delete each entity it returns, while the
 * dkid-based and bulk variants run a JPQL delete directly. initZdggZdbcAzrk first clears a
 * process's rows, then calls initZdggAcBz for every plot linked through ZdggRel, which reads
 * farmers, the survey bound and area statistics, prices land, green crops, resettlement and social
 * security, and saves a row per farmer. initZdgg instead copies rows from the previous process
 * named in the relation. The numbering helpers return the highest sequence number used in the
 * current year and check whether a number is already held by a different proid.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlResetfarmer;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.GyGdxmSfbj;
import cn.syvatec.buildland.entity.TDlbmCompensationStandard;
import cn.syvatec.buildland.entity.ZdggBcazfa;
import cn.syvatec.buildland.entity.ZdggBwd;
import cn.syvatec.buildland.entity.ZdggCbb;
import cn.syvatec.buildland.entity.ZdggCbfa;
import cn.syvatec.buildland.entity.ZdggFybfqk;
import cn.syvatec.buildland.entity.ZdggRel;
import cn.syvatec.buildland.entity.ZdggZctdWzmj;
import cn.syvatec.buildland.entity.ZdggZctdfa;
import cn.syvatec.buildland.entity.ZdggZdbcAzrk;
import cn.syvatec.buildland.entity.ZdggZdbcQmbc;
import cn.syvatec.buildland.entity.ZdggZdbcazfy;
import cn.syvatec.buildland.model.DlbmModel;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.service.BlResetfarmerSetService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.ZdggService;
import cn.syvatec.buildland.service.ZdggZdbcQmbcService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;
import com.gtis.plat.vo.UserInfo;
import com.gtis.spring.Container;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service whose fields are all injected collaborators, so it keeps no per-call state of its
 * own between requests.
 */
@Service
public class ZdggServiceImpl implements ZdggService {

    /**
     * Every query, load, save and delete written in this class goes through this DAO; positional
     * parameters ?0, ?1 and so on are bound in the order the arguments are passed.
     */
    @Autowired
    BaseDao baseDao;

    /**
     * Supplies the farmers of a plot; initZdggAcBz passes the plot id dkid to its
     * getBlResetfarmerListByProId lookup.
     */
    @Autowired
    BlResetfarmerSetService blResetfarmerSetService;

    @Autowired
    ZdggZdbcQmbcService zdggZdbcQmbcService;

    /**
     * initZdggAcBz declares a local map with the same name and fetches its map from Container by
     * bean name, so that method never reads this field.
     */
    @Resource
    @Qualifier("zstdAzrkDlRelMap")
    private LinkedHashMap<String, String> zstdAzrkDlRelMap;

    @Autowired
    ReloadableResourceBundleMessageSource reloadableResourceBundleMessageSource;

    /**
     * Provides the survey bound, whose project name becomes the plot name, and the PlotAreaModel
     * that every area figure in initZdggAcBz is read from.
     */
    @Autowired
    BlSurveyBoundService blSurveyBoundService;

    /**
     * 补偿费用安置费系数默认为2.4
     */
    public static final BigDecimal FEE_MULTIPLE_24 = new BigDecimal(2.4);


    /**
     * Returns the record of one document type for a process; deleteZdggBwdByProidandBwdType treats
     * a null result as nothing to delete.
     */
    @Override
    public ZdggBwd findZdggBwdByProidandBwdType(String proid, String bwdType) {
        String jpql = "select t from ZdggBwd t where t.proid=?0 and t.bwdType=?1";
        return baseDao.getUniqueResultByJpql(jpql,proid,bwdType);
    }

    /**
     * Assumes at most one plan record per proid; deleteZdggCbfaByProid removes exactly the record
     * this returns.
     */
    @Override
    public ZdggCbfa findZdggCbfaByProid(String proid) {
        String jpql = "select t from ZdggCbfa t where t.proid=?0";
        return baseDao.getUniqueResultByJpql(jpql,proid);
    }

    /**
     * Same single-record lookup by proid, used by deleteZdggZctdfaByProid.
     */
    @Override
    public ZdggZctdfa findZdggZctdfaByProid(String proid) {
        String jpql = "select t from ZdggZctdfa t where t.proid=?0";
        return baseDao.getUniqueResultByJpql(jpql,proid);
    }

    /**
     * Same single-record lookup by proid, used by deleteZdggBcazfaByProid.
     */
    @Override
    public ZdggBcazfa findZdggBcazfaByProid(String proid) {
        String jpql = "select t from ZdggBcazfa t where t.proid=?0";
        return baseDao.getUniqueResultByJpql(jpql,proid);
    }

    /**
     * Same single-record lookup by proid, used by deleteZdggCbbByProid.
     */
    @Override
    public ZdggCbb findZdggCbbByProid(String proid) {
        String jpql = "select t from ZdggCbb t where t.proid=?0";
        return baseDao.getUniqueResultByJpql(jpql,proid);
    }

    /**
     * Same single-record lookup by proid, used by deleteZdggFybfqkByProid.
     */
    @Override
    public ZdggFybfqk findZdggFybfqkByProid(String proid) {
        String jpql = "select t from ZdggFybfqk t where t.proid=?0";
        return baseDao.getUniqueResultByJpql(jpql,proid);
    }

    /**
     * Takes a year string despite the parameter name and returns the next free sequence number for
     * ZdggFybfqk codes that begin with that year.
     */
    @Override
    public Integer findZdggFybfqkMaxbhByProid(String year) {
        // The like pattern keeps only codes starting with the year; the substring of up to eight
        // characters from position 5 is the sequence part, and max compares it as text, so it
        // equals the numeric maximum only while all sequence parts have the same width.
        String jpql = "select max(substr(t.bh,5,8)) from ZdggFybfqk t where t.bh like ?0 and t.bh is not null";
        String aa = baseDao.getUniqueResultByJpql(jpql,year+"%");
        Integer xh = 0;
        // Example: if the highest suffix is 00000041 it parses to 41 and 42 is returned; text that
        // is not a number makes Integer.valueOf throw NumberFormatException out of this method.
        if(StringUtils.isNotBlank(aa)){
            xh = Integer.valueOf(aa);
            if(xh==null){
                xh=1;
            }else{
                xh=xh+1;
            }
            return  xh;
        }
        // No matching codes, or a blank maximum, starts the year's numbering at 1.
        return 1;
    }

    /**
     * No-op when no plan exists for the proid; otherwise removes the single record the finder
     * returned.
     */
    @Override
    public void deleteZdggCbfaByProid(String proid) {
        ZdggCbfa zdggCbfa = findZdggCbfaByProid(proid);
        if(null!=zdggCbfa){
            baseDao.delete(zdggCbfa);
        }
    }

    @Override
    public void deleteZdggZctdfaByProid(String proid) {
        ZdggZctdfa zdggZctdfa = findZdggZctdfaByProid(proid);
        if(null!=zdggZctdfa){
            baseDao.delete(zdggZctdfa);
        }
    }

    @Override
    public void deleteZdggBcazfaByProid(String proid) {
        ZdggBcazfa zdggBcazfa = findZdggBcazfaByProid(proid);
        if(null!=zdggBcazfa){
            baseDao.delete(zdggBcazfa);
        }
    }

    @Override
    public void deleteZdggCbbByProid(String proid) {
        ZdggCbb zdggCbb = findZdggCbbByProid(proid);
        if(null!=zdggCbb){
            baseDao.delete(zdggCbb);
        }
    }

    /**
     * Removes the single record found for the proid, or does nothing when there is none.
     */
    @Override
    public void deleteZdggFybfqkByProid(String proid) {
        ZdggFybfqk zdggFybfqk = findZdggFybfqkByProid(proid);
        if(null!=zdggFybfqk){
            baseDao.delete(zdggFybfqk);
        }
    }

    /**
     * Deletes only the document of the given type, leaving other types for the same proid in
     * place.
     */
    @Override
    public void deleteZdggBwdByProidandBwdType(String proid, String bwdType) {
        ZdggBwd zdggBwd = findZdggBwdByProidandBwdType(proid,bwdType);
        if(null!=zdggBwd){
            baseDao.delete(zdggBwd);
        }
    }

    /**
     * Returns null, not an empty list, for a blank proid, so callers must handle null as well as
     * empty.
     */
    @Override
    public List<GyGdxmSfbj> findGyGdxmSfbjListByProId(String proid) throws Exception {
        String jpql = "select t from GyGdxmSfbj t where t.proid=?0";
        List<GyGdxmSfbj> gyGdxmSfbjList = null;
        if(StringUtils.isNotBlank(proid)){
            gyGdxmSfbjList = baseDao.getByJpql(jpql,proid);
        }
        return gyGdxmSfbjList;
    }

    /**
     * A blank proid deletes nothing; otherwise each matching row is loaded and deleted one by one
     * through the DAO.
     */
    @Override
    public void deleteGyGdxmSfbjByProid(String proid) throws Exception {
        String jpql = "select t from GyGdxmSfbj t where t.proid=?0";
        if(StringUtils.isNotBlank(proid)){
            List<GyGdxmSfbj> gyGdxmSfbjList = null;
            gyGdxmSfbjList = baseDao.getByJpql(jpql,proid);
            if(CollectionUtils.isNotEmpty(gyGdxmSfbjList)){
                for(GyGdxmSfbj gyGdxmSfbj:gyGdxmSfbjList){
                    baseDao.delete(gyGdxmSfbj);
                }
            }
        }
    }

    /**
     * Matches on currProid, giving the relations whose current process is proid; each relation
     * carries a plot dkid and the previous process prevProid used by initZdgg and getMaxZh.
     */
    @Override
    public List<ZdggRel> findZdggRelListByProId(String proid) throws Exception {
        String jpql = "select t from ZdggRel t where t.currProid=?0";
        List<ZdggRel> zdggRelList = null;
        if(StringUtils.isNotBlank(proid)){
            zdggRelList = baseDao.getByJpql(jpql,proid);
        }
        return zdggRelList;
    }

    /**
     * Works for a blank proid too, because the finder then returns null and
     * CollectionUtils.isNotEmpty treats null as empty.
     */
    @Override
    public void deleteZdggRelByProid(String proid) throws Exception {
        List<ZdggRel> zdggRelList = findZdggRelListByProId(proid);
        if(CollectionUtils.isNotEmpty(zdggRelList)){
            for(ZdggRel zdggRel:zdggRelList){
                if(null!=zdggRel){
                    baseDao.delete(zdggRel);
                }
            }
        }
    }

    /**
     * Returns null for a blank proid instead of querying.
     */
    @Override
    public List<ZdggZctdWzmj> findZdggZctdWzmjListByProId(String proid) throws Exception {
        String jpql = "select t from ZdggZctdWzmj t where t.proid=?0";
        List<ZdggZctdWzmj> zdggZctdWzmjList = null;
        if(StringUtils.isNotBlank(proid)){
            zdggZctdWzmjList = baseDao.getByJpql(jpql,proid);
        }
        return zdggZctdWzmjList;
    }

    /**
     * Unlike the proid-only finder, this one has no blank check, so blank or null ids are bound
     * into the query as given.
     */
    @Override
    public List<ZdggZctdWzmj> findZdggZctdWzmjListByProIdAndDkid(String proid,String dkid) throws Exception{
        String jpql = "select t from ZdggZctdWzmj t where t.proid=?0 and t.dkid=?1";
        List<ZdggZctdWzmj> zdggZctdWzmjList = baseDao.getByJpql(jpql,proid,dkid);
        return zdggZctdWzmjList;
    }

    /**
     * Deletes every row of the process one at a time, skipping null list entries.
     */
    @Override
    public void deleteZdggZctdWzmjByProid(String proid) throws Exception {
        List<ZdggZctdWzmj> zdggZctdWzmjList = findZdggZctdWzmjListByProId(proid);
        if(CollectionUtils.isNotEmpty(zdggZctdWzmjList)){
            for(ZdggZctdWzmj zdggZctdWzmj:zdggZctdWzmjList){
                if(null!=zdggZctdWzmj){
                    baseDao.delete(zdggZctdWzmj);
                }
            }
        }
    }

    /**
     * Limits the delete to one plot of one process, leaving the same plot's rows under other
     * processes.
     */
    @Override
    public void deleteZdggZctdWzmjByProidAndDkid(String proid, String dkid) throws Exception {
        List<ZdggZctdWzmj> zdggZctdWzmjList = findZdggZctdWzmjListByProIdAndDkid(proid,dkid);
        if(CollectionUtils.isNotEmpty(zdggZctdWzmjList)){
            for(ZdggZctdWzmj zdggZctdWzmj:zdggZctdWzmjList){
                if(null!=zdggZctdWzmj){
                    baseDao.delete(zdggZctdWzmj);
                }
            }
        }
    }

    /**
     * Returns null for a blank proid instead of querying.
     */
    @Override
    public List<ZdggZdbcazfy> findZdggZdbcazfyListByProId(String proid) throws Exception {
        String jpql = "select t from ZdggZdbcazfy t where t.proid=?0";
        List<ZdggZdbcazfy> zdggZdbcazfyList = null;
        if(StringUtils.isNotBlank(proid)){
            zdggZdbcazfyList = baseDao.getByJpql(jpql,proid);
        }
        return zdggZdbcazfyList;
    }

    /**
     * Deletes every fee row of the process one at a time, skipping null list entries.
     */
    @Override
    public void deleteZdggZdbcazfyByProid(String proid) throws Exception {
        List<ZdggZdbcazfy> zdggZdbcazfyList = findZdggZdbcazfyListByProId(proid);
        if(CollectionUtils.isNotEmpty(zdggZdbcazfyList)){
            for(ZdggZdbcazfy zdggZdbcazfy:zdggZdbcazfyList){
                if(null!=zdggZdbcazfy){
                    baseDao.delete(zdggZdbcazfy);
                }
            }
        }
    }

    /**
     * Returns null without querying when dkid is blank; wfType is not checked and is bound as
     * given.
     */
    @Override
    public ZdggRel findZdggRelByDkidAndWftype(String dkid, String wfType) throws Exception {
        String jpql = "select t from ZdggRel t where t.dkid=?0 and t.wfType=?1";
        ZdggRel zdggRel = null;
        if(StringUtils.isNotBlank(dkid)){
            zdggRel = baseDao.getUniqueResultByJpql(jpql,dkid,wfType);
        }
        return zdggRel;
    }

    /**
     * A bulk JPQL delete that removes the plot's rows under every process without loading them; it
     * runs inside the transaction opened by the annotation.
     */
    @Override
    @Transactional
    public void deleteZdggZctdWzmjByDkid(String dkid) throws Exception {
        String jpql = "delete from ZdggZctdWzmj  where dkid=?0";
        baseDao.executeJpql(jpql,dkid);

    }

    /**
     * Same bulk delete across all processes for the plot's fee rows.
     */
    @Override
    @Transactional
    public void deleteZdggZdbcazfyByDkid(String dkid) throws Exception {
        String jpql = "delete from ZdggZdbcazfy  where dkid=?0";
        baseDao.executeJpql(jpql,dkid);
    }

    /**
     * Prints ok only for a string that starts with nyd but does not start with nydQtTk or
     * nydQtSgc; with the literal nydQtSgc nothing is printed.
     */
    public static void main(String[] args){

        String ss="nydQtSgc";
        if(ss.matches("nyd.+")){
            if(!ss.matches("nydQt((Tk)|(Sgc)).*")){
                System.out.println("ok");
            }

        }
        

    }

    /**
     * Rebuilds all per-farmer compensation rows of a process in one transaction: old rows are
     * removed first, then each linked plot is rebuilt by initZdggAcBz.
     */
    @Override
    @Transactional
    public void initZdggZdbcAzrk(String proid) throws Exception{
        // Clearing first keeps a rerun from leaving duplicates, since initZdggAcBz only inserts
        // rows with fresh ids; the delete method prints and swallows its own errors, so a failed
        // delete does not stop the rebuild.
        this.deleteZdggZdbcAzrkByProid(proid);


        // Only relations whose currProid is proid are visited; if two relations name the same
        // dkid, that plot's rows are built twice.
        List<ZdggRel> relList = this.findZdggRelListByProId(proid);
        if(CollectionUtils.isNotEmpty(relList)){
            for(ZdggRel zdggRel:relList){
                initZdggAcBz(proid,zdggRel.getDkid());
            }
        }
    }

    /**
     * 重新处理补偿与安置人口关联关系以及计算相关补偿款
     *
     * @param proid
     * @param dkid
     * @throws Exception
     */
    @Override
    @Transactional
    public void initZdggAcBz(String proid,String dkid) throws Exception{

        // Blank ids return quietly without touching the database.
        if(StringUtils.isBlank(proid)||StringUtils.isBlank(dkid)) return;

        // dkid is the primary key of the plot item; a missing plot writes nothing.
        BlBuildlanditem item=baseDao.getById(BlBuildlanditem.class,dkid);
        if(item==null) return;
        // Farmers are fetched by plot id; an empty list writes no rows, so after
        // initZdggZdbcAzrk's delete the plot has no rows in this process.
        List<BlResetfarmer> farmerList=blResetfarmerSetService.getBlResetfarmerListByProId(dkid);
        if(CollectionUtils.isNotEmpty(farmerList)){
            // The bound may be null; it is only consulted for the plot name.
            BlSurveyBound bound=blSurveyBoundService.findByProId(dkid);

            //设置行政区代码
            String xzqdm= PlatformHelper.getConfigXzqdm();
            // A region code on the logged-in user overrides the configured one, and this code
            // decides both the pricing path and whether the crop record is saved.
            UserInfo userInfo=PlatformHelper.getUserInfo();
            if(userInfo!=null&&StringUtils.isNotBlank(userInfo.getRegionCode())){
                xzqdm=  userInfo.getRegionCode();
            }

            //面积统计数据
            PlotAreaModel plotAreaModel=blSurveyBoundService.getPlotAreaModelByProId(dkid);

            // Each farmer record yields at most one row; rows are not merged across farmers.
            int j = farmerList.size();  //人口数量

            for(int i=0;i<j; i++ ){
                BlResetfarmer farmer=farmerList.get(i);
                //跳过国有及人民政府的权属单位
                String landowner=farmer.getVillage()+farmer.getCountyside()+farmer.getGroupName();
                // Owners whose joined village, countryside and group text contains either term get
                // no row and no crop record.
                if(StringUtils.contains(landowner,"国有")||StringUtils.contains(landowner,"人民政府")){
                    continue;
                }

                farmer= (BlResetfarmer)PublicUtil.initObj(farmer,true,true,true);

                //记录草表的青苗补偿,作为初始值处理
                ZdggZdbcQmbc zdggZdbcQmbc=new ZdggZdbcQmbc();
                // Per-class green-crop amounts are collected here while pricing; it is saved only
                // for one region code at the end of the loop.
                zdggZdbcQmbc.setQmbcId(UUIDGenerator.generate());
                zdggZdbcQmbc.setProid(proid);
                zdggZdbcQmbc.setRfsId(farmer.getRfsId());

                // A new id is generated on every run, so rows are replaced through the earlier
                // delete, never updated in place.
                ZdggZdbcAzrk zdbc=new ZdggZdbcAzrk();
                zdbc.setZdggBcId(UUIDGenerator.generate());
                zdbc.setProid(proid);
                zdbc.setRfsId(farmer.getRfsId());
                zdbc.setDkid(dkid);

                // The survey bound's project name wins when present; otherwise the plot item's
                // name is used.
                if(bound!=null&&StringUtils.isNotBlank(bound.getProjName())){
                    zdbc.setDkmc(bound.getProjName());
                }else{
                    zdbc.setDkmc(item.getProName());
                }
                zdbc.setZhen(farmer.getVillage());
                zdbc.setCun(farmer.getCountyside());
                zdbc.setZu(farmer.getGroupName());

                zdbc.setPeopleCxjm(new BigDecimal(farmer.getPeopleCxjm()));
                zdbc.setPeopleReset16(new BigDecimal(farmer.getPeopleReset16()));
                zdbc.setPeopleReset60(new BigDecimal(farmer.getPeopleReset60()));
                zdbc.setPeopleResetQyzg(new BigDecimal(farmer.getPeopleResetQyzg()));

                //安置人口
                zdbc.setAznyrk(new BigDecimal(farmer.getPeopleReset()));

                //自谋出路
                if(farmer.getPeopleBefore()!=null&&farmer.getPeopleBefore()>0){
                    // Land per head before requisition, computed only when the head count is above
                    // zero so the division cannot fail. Example: farmareaBefore 2.5, times 15,
                    // divided by 5 people gives 7.5000, rounded half-up to four places.
                    zdbc.setZdqTrb(new BigDecimal(CommonUtil.doubleToDouble(farmer.getFarmareaBefore(),4)).multiply(BigDecimal.valueOf(15)).divide(BigDecimal.valueOf(farmer.getPeopleBefore()),4, BigDecimal.ROUND_HALF_UP));

                    // People left after resettlement, with the resettled count rounded to whole
                    // numbers. Example: 5 before and 2 resettled leaves 3; farmLack 1.2 times 15
                    // divided by 3 gives 6.0000. With nobody left, zdhTrb stays unset.
                    BigDecimal peopleLock = BigDecimal.valueOf(farmer.getPeopleBefore()).subtract(new BigDecimal(CommonUtil.doubleToDouble(farmer.getPeopleReset(),0)));
                    //剩余人口大于0时才计算征地后人均
                    if(peopleLock!=null&&peopleLock.compareTo(BigDecimal.ZERO)>0){
                        zdbc.setZdhTrb(new BigDecimal(CommonUtil.doubleToDouble(farmer.getFarmLack(),4)).multiply(BigDecimal.valueOf(15)).divide(peopleLock,4,BigDecimal.ROUND_HALF_UP));
                    }

                }
                // Set outside the head-count guard, so these are filled even when the per-head
                // figures are not.
                zdbc.setZdqNyds(new BigDecimal(farmer.getFarmareaBefore()));
                zdbc.setZdqZrs(new BigDecimal(farmer.getPeopleBefore()));


                zdbc.setBz(farmer.getRemark());

                //补偿安置信息
                //安置补助费-补偿标准
                zdbc.setAzbzfBz(new BigDecimal(farmer.getFeeMultiple()));

                //征地总面积
                zdbc.setZdzsl(new BigDecimal(farmer.getRequTotalArea()));

                //自谋出路-安置后剩余农用地
                if(farmer.getFarmareaBefore()!=null&&farmer.getFarmArea()!=null&&farmer.getFarmLack()==null){
                    if(farmer.getFarmareaBefore().compareTo(farmer.getFarmArea())==1){
                        zdbc.setZdhSynyd(new BigDecimal(farmer.getFarmareaBefore()).subtract(new BigDecimal(farmer.getFarmArea())));
                    }
                }
                // A recorded farmLack always takes precedence over the subtraction above.
                if(farmer.getFarmLack()!=null){
                    zdbc.setZdhSynyd(new BigDecimal(farmer.getFarmLack()));
                }

                //设置占地面积统计数信息

                //汇总补偿信息
                //青苗汇总补偿
                BigDecimal qmBzZe =  BigDecimal.ZERO;

                //土地补偿汇总补偿
                BigDecimal tdbcfZe =  BigDecimal.ZERO;

                // Joining null name parts yields the text null, which is stripped so the key
                // matches owner names in the area model. Example: village A, no countryside, group
                // B gives AnullB, then AB.
                String qlr = farmer.getVillage()+farmer.getCountyside()+farmer.getGroupName();
                qlr = StringUtils.replace(qlr,"null","");

                //总面积
                double zmj = plotAreaModel.getAreaBydlmAndqsxzAndQlr(null,false,true,qlr);
                // Areas are divided by 10000 to convert to hectares, as the database path below
                // also notes; 25000 becomes 2.5, and zero or negative areas are stored as zero.
                // Passing no land-class code asks the model for the owner's area without a class
                // filter.
                if(zmj>0){
                    zdbc.setZmj(new BigDecimal(zmj/10000));
                }else{
                    zdbc.setZmj(BigDecimal.ZERO);
                }

                // Farmland, cultivated land, construction land and unused land totals follow the
                // same rule: hectares when positive, zero otherwise.
                double nydMj = plotAreaModel.getAreaBydlmAndqsxzAndQlr(DlbmModel.DLDM_NYD,false,true,qlr);
                if(nydMj>0){
                    zdbc.setNydMj(new BigDecimal(nydMj/10000));
                }else{
                    zdbc.setNydMj(BigDecimal.ZERO);
                }

                double nydGdMj = plotAreaModel.getAreaBydlmAndqsxzAndQlr(DlbmModel.DLDM_GD,false,true,qlr);
                if(nydGdMj>0){
                    zdbc.setNydGdMj(new BigDecimal(nydGdMj/10000));
                }else{
                    zdbc.setNydGdMj(BigDecimal.ZERO);
                }

                double jsydMj = plotAreaModel.getAreaBydlmAndqsxzAndQlr(DlbmModel.DLDM_JSYD,false,true,qlr);
                if(jsydMj>0){
                    zdbc.setJsydMj(new BigDecimal(jsydMj/10000));
                }else{
                    zdbc.setJsydMj(BigDecimal.ZERO);
                }

                double wlydMj = plotAreaModel.getAreaBydlmAndqsxzAndQlr(DlbmModel.DLDM_WLYD,false,true,qlr);
                if(wlydMj>0){
                    zdbc.setWlydMj(new BigDecimal(wlydMj/10000));
                }else{
                    zdbc.setWlydMj(BigDecimal.ZERO);
                }

                //默认设置LinkedHashMap
                LinkedHashMap<String,String> zstdAzrkDlRelMap=new LinkedHashMap<String, String>();

                //根据配置文件自动初始化土地补偿费标准等相关的数据
                if(!StringUtils.equals("320683",xzqdm)){
                    // The map bean is picked by region code, falling back to the default
                    // zstdAzrkDlRelMap bean for any other code.
                    if("320681".equals(xzqdm)){
                        zstdAzrkDlRelMap=(LinkedHashMap<String,String>)Container.getBean("zstdAzrkDlRelMapQd");
                    }else if("320699".equals(xzqdm)){
                        zstdAzrkDlRelMap=(LinkedHashMap<String,String>)Container.getBean("zstdAzrkDlRelMapTzw");
                    }else if("320683".equals(xzqdm)){
                        zstdAzrkDlRelMap=(LinkedHashMap<String,String>)Container.getBean("zstdAzrkDlRelMapTz");
                    }else{
                        zstdAzrkDlRelMap=(LinkedHashMap<String,String>)Container.getBean("zstdAzrkDlRelMap");
                    }

                    // Each key is a property stem of ZdggZdbcAzrk and each value is codes;land
                    // standard;crop standard. Example: key nydGdYbgd yields the setters
                    // setNydGdYbgd, setNydGdYbgdTdbcbz and setNydGdYbgdQmbcbz.
                    Iterator<Map.Entry<String,String>> iterator = zstdAzrkDlRelMap.entrySet().iterator();
                    String setAreaMethodName="";
                    String setTdBzMethodName="";
                    String setQmBzMethodName="";

                    while(iterator.hasNext()){
                        Map.Entry<String,String> entry=iterator.next();

                        //作为地类键值对的字段名称
                        String fieldName=entry.getKey();
                        String firstLetter = fieldName.substring(0, 1).toUpperCase();

                        //设置土地面积的方法名
                        setAreaMethodName="set" + firstLetter + fieldName.substring(1);

                        setTdBzMethodName="set" + firstLetter + fieldName.substring(1) + "Tdbcbz";
                        setQmBzMethodName="set" + firstLetter + fieldName.substring(1) + "Qmbcbz";

                        // Each entry has its own try, so a missing setter (getMethod throws
                        // NoSuchMethodException) or a non-numeric part is printed and ends only
                        // that entry, while later entries are still priced.
                        try {
                            String dldms= entry.getValue();

                            if(StringUtils.isNotBlank(dldms)){
                                //进行分隔
                                //第一个代表地类代码
                                //第二个代表土地补偿标准
                                //第三个代表青苗补偿标准
                                String[] configArr=dldms.split(";");
                                // Example: value 011;30000;1500 with 2 hectares for the owner sets
                                // area 2, land standard 30000 and crop standard 1500, and adds
                                // 60000.0000 to the land total and 3000.0000 to the crop total.
                                if(configArr!=null&&configArr.length>0){
                                    // The area stays 0 when the code part is blank, so this entry
                                    // then adds nothing to either total.
                                    double qlrArea=0.00;
                                    if(StringUtils.isNotBlank(configArr[0])){
                                        //获取地类的总面积
                                        qlrArea=plotAreaModel.getAreaBydlmAndqsxzAndQlr(configArr[0],false,true,qlr)/10000;
                                        //设置面积 并不累加统一设置不同的地类代码字段
                                        if(qlrArea>0){
                                            // Each entry writes its own field, so areas are not
                                            // summed across entries; a zero area leaves the field
                                            // untouched.
                                            Method setAreaMethod=zdbc.getClass().getMethod(setAreaMethodName,BigDecimal.class);
                                            if(setAreaMethod!=null){
                                                setAreaMethod.invoke(zdbc,new BigDecimal(qlrArea));
                                            }
                                        }
                                    }

                                    // With at least two parts the land standard is stored and area
                                    // times standard, rounded half-up to four places, is added to
                                    // the land total.
                                    if(configArr.length>=2){
                                        if(StringUtils.isNotBlank(configArr[1])){
                                            //设置土地补偿标准
                                            Method setBzMethod=zdbc.getClass().getMethod(setTdBzMethodName,BigDecimal.class);
                                            if(setBzMethod!=null){
                                                setBzMethod.invoke(zdbc,new BigDecimal(configArr[1]));
                                            }

                                        }
                                        //土地补偿费累加
                                        tdbcfZe =  tdbcfZe.add(new BigDecimal(qlrArea).multiply( new BigDecimal(configArr[1])).setScale(4,BigDecimal.ROUND_HALF_UP));
                                    }


                                    // Crop pricing runs only when the value has exactly three
                                    // parts; any other count skips the crop standard and fee.
                                    if(configArr.length==3 ){

                                        if(StringUtils.isNotBlank(configArr[2])){
                                            //设置青苗补偿标准
                                            Method setBzMethod=zdbc.getClass().getMethod(setQmBzMethodName,BigDecimal.class);
                                            if(setBzMethod!=null){
                                                setBzMethod.invoke(zdbc,new BigDecimal(configArr[2]));
                                            }
                                        }

                                        // The crop fee is copied into the crop record for seven
                                        // named stems; every other stem only adds to the crop
                                        // total.
                                        BigDecimal qmBc= new BigDecimal(qlrArea).multiply( new BigDecimal(configArr[2])).setScale(4,BigDecimal.ROUND_HALF_UP);
                                        //记录草表各地类的青苗补偿费
                                        if(StringUtils.equals(fieldName,"nydGdYbgd")){
                                            zdggZdbcQmbc.setYbgd(qmBc);
                                        }else if(StringUtils.equals(fieldName,"nydGdCd")){
                                            zdggZdbcQmbc.setCd(qmBc);
                                        }else if(StringUtils.equals(fieldName,"nydGdYd")){
                                            zdggZdbcQmbc.setYd(qmBc);
                                        }
                                        else if(StringUtils.equals(fieldName,"nydGdLd")){
                                            zdggZdbcQmbc.setLd(qmBc);
                                        }
                                        else if(StringUtils.equals(fieldName,"nydGdMcd")){
                                            zdggZdbcQmbc.setMcd(qmBc);
                                        }
                                        else if(StringUtils.equals(fieldName,"nydQtKtsm")){
                                            zdggZdbcQmbc.setKtsm(qmBc);
                                        }
                                        else if(StringUtils.equals(fieldName,"nydQtYzsm")){
                                            zdggZdbcQmbc.setYzsm(qmBc);
                                        }

                                        //计算青苗补偿总金额
                                        qmBzZe=qmBzZe.add(qmBc);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Totals are written once after all entries are processed.
                    zdbc.setTdbcfZe(tdbcfZe);
                    zdbc.setQmbcfZe(qmBzZe);
                }else{
                    // Every standard row is loaded, and each code's area, land fee and two
                    // standards are stored as four-place strings under the keys area_, tdbcf_,
                    // tdbc_bz_ and qmbc_bz_ followed by the code.
                    String jpql ="select t from TDlbmCompensationStandard t";
                    List<TDlbmCompensationStandard> dlbmBzList = baseDao.getByJpql(jpql);
                    HashMap param = new HashMap();
                    if(CollectionUtils.isNotEmpty(dlbmBzList)){
                        for(TDlbmCompensationStandard standard: dlbmBzList){
                            String dlbm = standard.getDlbm();
                            BigDecimal tdbcBz = BigDecimal.ZERO;
                            // A missing or non-positive standard is treated as zero, so that code
                            // still gets an area but no fee.
                            if(standard.getTdbcBz()!=null&&standard.getTdbcBz().compareTo(BigDecimal.ZERO)>0){
                                tdbcBz = standard.getTdbcBz();
                            }
                            BigDecimal qmbcBz = BigDecimal.ZERO;
                            if(standard.getQmbcBz()!=null&&standard.getQmbcBz().compareTo(BigDecimal.ZERO)>0){
                                qmbcBz = standard.getQmbcBz();
                            }
                            //面积换算为公顷
                            BigDecimal area = new BigDecimal(plotAreaModel.getAreaBydlmAndqsxzAndQlr(dlbm,false,true,qlr)).divide(new BigDecimal(10000),4,BigDecimal.ROUND_HALF_UP);
                            // Example: 12345 square metres becomes 1.2345 hectares after the
                            // half-up division, and at a standard of 20000 the land fee is
                            // 24690.0000.
                            BigDecimal tdbcf = area.multiply(tdbcBz).setScale(4,BigDecimal.ROUND_HALF_UP);
                            param.put("area_" + dlbm, CommonUtil.bigDecimalToString(area,4));
                            param.put("tdbcf_" + dlbm,CommonUtil.bigDecimalToString(tdbcf,4));
                            param.put("tdbc_bz_" + dlbm, CommonUtil.bigDecimalToString(tdbcBz,4));
                            param.put("qmbc_bz_"+dlbm,CommonUtil.bigDecimalToString(qmbcBz,4));
                        }
                    }
                    //耕地 011 012 013
                    zdbc.setNydGdYbgd(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_011"),4).add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_012"),4).add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_013"),4))));
                    // Grouped fields sum the areas of several codes but take both standards from
                    // the first code of the group only, here 011.
                    zdbc.setNydGdYbgdTdbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"tdbc_bz_011"),4));
                    zdbc.setNydGdYbgdQmbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"qmbc_bz_011"),4));
                    //园地 021 022 023
                    zdbc.setNydGdYd(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_021"),4).add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_022"),4).add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_023"),4))));
                    zdbc.setNydGdYdTdbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"tdbc_bz_021"),4));
                    zdbc.setNydGdYdQmbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"qmbc_bz_021"),4));
                    //林地 031 032 033
                    zdbc.setNydGdLd(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_031"),4).add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_032"),4).add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_033"),4))));
                    zdbc.setNydGdLdTdbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"tdbc_bz_031"),4));
                    zdbc.setNydGdLdQmbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"qmbc_bz_031"),4));
                    //牧草地 041 042
                    zdbc.setNydGdMcd(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_041"),4).add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_042"),4)));
                    zdbc.setNydGdMcdTdbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"tdbc_bz_041"),4));
                    zdbc.setNydGdMcdQmbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"qmbc_bz_041"),4));
                    //其他农用地
                    //设施农用地 122
                    zdbc.setNydQtSsnyd(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_122"),4));
                    zdbc.setNydQtSsnydTdbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"tdbc_bz_122"),4));
                    zdbc.setNydQtSsnydQmbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"qmbc_bz_122"),4));
                    //农村道路 104
                    zdbc.setNydQtNcdl(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_104"),4));
                    zdbc.setNydQtNcdlTdbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"tdbc_bz_104"),4));
                    zdbc.setNydQtNcdlQmbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"qmbc_bz_104"),4));
                    //坑塘水面 114
                    zdbc.setNydQtKtsm(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_114"),4));
                    zdbc.setNydQtKtsmTdbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"tdbc_bz_114"),4));
                    zdbc.setNydQtKtsmQmbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"qmbc_bz_114"),4));
                    //117
                    zdbc.setNydQtNtsl(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_117"),4));
                    zdbc.setNydQtNtslTdbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"tdbc_bz_117"),4));
                    zdbc.setNydQtNtslQmbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"qmbc_bz_117"),4));
                    //田坎 123
                    zdbc.setNydQtTk(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_123"),4));
                    zdbc.setNydQtTkTdbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"tdbc_bz_123"),4));
                    zdbc.setNydQtTkQmbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"qmbc_bz_123"),4));
                    //建设用地
                    //201 202 203 204 205
                    zdbc.setJsydJmdDlgkyd(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_201"),4)
                            .add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_202"),4))
                            .add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_203"),4))
                            .add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_204"),4))
                            .add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_205"),4)));
                    // All five residential codes share the standard of 201.
                    zdbc.setJsydJmdDlgkydTdbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"tdbc_bz_201"),4));
                    //交通运输用地 101 102 103 105 106 107
                    zdbc.setJsydJtysyd(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_101"),4)
                            .add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_102"),4))
                            .add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_103"),4))
                            .add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_105"),4))
                            .add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_106"),4))
                            .add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_107"),4)));
                    // The transport group is priced at the standard of 101.
                    zdbc.setJsydJtysydTdbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"tdbc_bz_101"),4));
                    //水利设施用地 113 118
                    zdbc.setJsydSlssyd(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_113"),4).add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_118"),4)));
                    // The water-facility group is priced at the standard of 113.
                    zdbc.setJsydSlssydTdbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"tdbc_bz_113"),4));
                    //未利用地
                    //统一数据
                    zdbc.setWlydWlytd(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_043"),4)
                            .add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_112"),4))
                            .add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_115"),4))
                            .add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_116"),4))
                            .add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_119"),4))
                            .add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_124"),4))
                            .add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_125"),4))
                            .add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_126"),4))
                            .add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_127"),4)));
                    // The combined unused-land group takes the standard of 043; code 111 is kept
                    // apart and is priced through its own precomputed fee.
                    zdbc.setWlydWlytdTdbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"tdbc_bz_043"),4));

                    //111
                    zdbc.setWlydHlsm(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_111"),4));
                    zdbc.setWlydHlsmTdbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"tdbc_bz_111"),4));

                    //草表表格里面的农地数据重新计算
                    //011
                    zdbc.setNydGdGgst(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_011"),4));
                    // The finer per-code fields from here on overlap the groups above, for example
                    // 032 also feeds nydGdLd, and none of them enters the totals computed below.
                    zdbc.setNydGdGgstTdbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"tdbc_bz_011"),4));
                    zdbc.setNydGdGgstQmbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"qmbc_bz_011"),4));
                    //012
                    zdbc.setNydGdSjd(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_012"),4));
                    zdbc.setNydGdSjdTdbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"tdbc_bz_012"),4));
                    zdbc.setNydGdSjdQmbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"qmbc_bz_012"),4));
                    //013
                    zdbc.setNydGdHd(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_013"),4));
                    zdbc.setNydGdHdTdbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"tdbc_bz_013"),4));
                    zdbc.setNydGdHdQmbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"qmbc_bz_013"),4));
                    //果园
                    zdbc.setNydYdGy(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_021"),4));
                    //茶园
                    zdbc.setNydYdCy(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_022"),4));
                    //其他园地
                    zdbc.setNydYdQtyt(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_023"),4));
                    //有林地
                    zdbc.setNydLdYld(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_031"),4));
                    //032 033
                    zdbc.setNydLdMp(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_032"),4).add(
                            CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_033"),4)));
                    //041
                    zdbc.setNydMcdGlcd(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_041"),4));
                    //人工牧草地
                    zdbc.setNydMcdRgcd(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_042"),4));

                    //201
                    zdbc.setJsydJmdCd(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_201"),4));
                    //202
                    zdbc.setJsydJmdJzz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_202"),4));
                    //204
                    zdbc.setJsydJmdDlgk(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_204"),4));
                    //205
                    zdbc.setJsydJmdTsyd(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_205"),4));
                    //102
                    zdbc.setJsydJtysGlyd(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_102"),4));
                    //101
                    zdbc.setJsydJtysTlyd(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_101"),4));
                    //203
                    zdbc.setJsydJmdNcjmd(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_203"),4));
                    //032
                    zdbc.setNydLdGgld(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_032"),4));
                    //033
                    zdbc.setNydLdQtld(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_033"),4));
                    //121
                    zdbc.setJsydQttd(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_121"),4));
                    // Code 121 gets an area and a standard here but is left out of the land-fee
                    // total.
                    zdbc.setJsydQttdTdbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"tdbc_bz_121"),4));
                    //111 112 115 116 119
                    zdbc.setWlydSyjslssyd(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_111"),4)
                            .add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_112"),4))
                            .add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_115"),4))
                            .add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_116"),4))
                            .add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_119"),4)));
                    zdbc.setWlydSyjslssydTdbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"tdbc_bz_111"),4));
                    //043
                    zdbc.setWlydCd(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_043"),4));
                    zdbc.setWlydCdTdbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"tdbc_bz_043"),4));
                    //124 125 126 127
                    zdbc.setWlydQttd(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_124"),4)
                            .add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_125"),4))
                            .add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_126"),4))
                            .add(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"area_127"),4)));
                    zdbc.setWlydQttdTdbcbz(CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"tdbc_bz_124"),4));

                    //草表青苗补偿费 = 面积 * 青苗补偿标准
                    zdggZdbcQmbc.setYbgd(zdbc.getNydGdYbgd().multiply(zdbc.getNydGdYbgdQmbcbz()).setScale(4,BigDecimal.ROUND_HALF_UP));
                    // In this path crop fees are priced only for the five groups cultivated,
                    // garden, forest, grassland and pond, each as group area times group crop
                    // standard rounded to four places.
                    zdggZdbcQmbc.setYd(zdbc.getNydGdYd().multiply(zdbc.getNydGdYdQmbcbz()).setScale(4,BigDecimal.ROUND_HALF_UP));
                    zdggZdbcQmbc.setLd(zdbc.getNydGdLd().multiply(zdbc.getNydGdLdQmbcbz()).setScale(4,BigDecimal.ROUND_HALF_UP));
                    zdggZdbcQmbc.setMcd(zdbc.getNydGdMcd().multiply(zdbc.getNydGdMcdQmbcbz()).setScale(4,BigDecimal.ROUND_HALF_UP));
                    zdggZdbcQmbc.setKtsm(zdbc.getNydQtKtsm().multiply(zdbc.getNydQtKtsmQmbcbz()).setScale(4,BigDecimal.ROUND_HALF_UP));

                    //汇总补偿
                    //耕地 011 012 013
                    BigDecimal nydGdYbgdTb = zdbc.getNydGdYbgd().multiply(zdbc.getNydGdYbgdTdbcbz()).setScale(4,BigDecimal.ROUND_HALF_UP);

                    // Land total is cultivated area times the 011 standard, plus the other
                    // farmland groups summed and priced at the garden standard, plus the pond fee,
                    // plus construction land priced at the 201 standard, plus unused land.
                    // Example: 0.5 forest and 0.3 roads at a garden standard of 20000 add
                    // 16000.0000.
                    BigDecimal qtNyd= zdbc.getNydGdYd().add(zdbc.getNydGdLd()).add(zdbc.getNydGdMcd()).add(zdbc.getNydQtNcdl())
                            .add(zdbc.getNydQtNtsl()).add(zdbc.getNydQtSsnyd()).add(zdbc.getNydQtTk());

                    //其他农用地按园地的土地补偿标准计算
                    BigDecimal qtNydTb =  qtNyd.multiply(zdbc.getNydGdYdTdbcbz()).setScale(4,BigDecimal.ROUND_HALF_UP);

                    //其他农用地中坑塘水面的补偿
                    BigDecimal ktsmTb = CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"tdbcf_114"),4);
                    //建设用地统一按 201 的土地补偿标准计算
                    BigDecimal jsydTb = zdbc.getJsydJmdDlgkyd().add(zdbc.getJsydJtysyd()).add(zdbc.getJsydSlssyd()).multiply(zdbc.getJsydJmdDlgkydTdbcbz()).setScale(4,BigDecimal.ROUND_HALF_UP);

                    //未利用地中统一处理的部分的土地补偿费
                    BigDecimal wlydWlytdTb = zdbc.getWlydWlytd().multiply(zdbc.getWlydWlytdTdbcbz());
                    //未利用地中 111 的土地补偿费
                    BigDecimal wlydTb = CommonUtil.stringtoBigDecimal(MapUtils.getString(param,"tdbcf_111"),4).add(wlydWlytdTb).setScale(4,BigDecimal.ROUND_HALF_UP);

                    //汇总土地补偿费
                    zdbc.setTdbcfZe(nydGdYbgdTb.add(qtNydTb).add(ktsmTb).add(jsydTb).add(wlydTb));
                    //汇总青苗补偿费
                    zdbc.setQmbcfZe(zdggZdbcQmbc.getYbgd().add(zdggZdbcQmbc.getYd().add(zdggZdbcQmbc.getLd().add(zdggZdbcQmbc.getMcd().add(zdggZdbcQmbc.getKtsm())))));

                }

                //安置补助费总额设置
                String azbzfbz=zdbc.getAzbzfBz().toString();
                if(StringUtils.isBlank(azbzfbz)){
                    azbzfbz=ZdggServiceImpl.FEE_MULTIPLE_24.toString();
                }
                if(StringUtils.isNotBlank(azbzfbz)){
                    // Resettlement fee is resettled people times the standard, rounded to four
                    // places; 3 people at 2.4 give 7.2000. The overall compensation total then
                    // adds land, resettlement and crop fees.
                    zdbc.setAzbzfZe(new BigDecimal(farmer.getPeopleReset()).multiply(new BigDecimal(azbzfbz)).setScale(4,BigDecimal.ROUND_HALF_UP));
                }

                //补偿安置费总额
                zdbc.setBcazfZe(zdbc.getTdbcfZe().add(zdbc.getAzbzfZe().add(zdbc.getQmbcfZe())));

                //social security
                //根据配置文件读取相关的数据
                BigDecimal insurancePay=CommonUtil.stringtoBigDecimal(AppConfig.getProperty("approval.ph.requisitionScheme.insurancePay"),4);

                // Four per-person security rates are read from AppConfig and stored on the row, so
                // each row keeps the rates it was priced with.
                BigDecimal farmersetPay=CommonUtil.stringtoBigDecimal(AppConfig.getProperty("approval.ph.requisitionScheme.farmersetPay"),4);

                BigDecimal pension60Pay=CommonUtil.stringtoBigDecimal(AppConfig.getProperty("approval.ph.requisitionScheme.pension60Pay"),4);
                BigDecimal pension16Pay=CommonUtil.stringtoBigDecimal(AppConfig.getProperty("approval.ph.requisitionScheme.pension16Pay"),4);

                zdbc.setInsurancePay(insurancePay);
                zdbc.setFarmersetPay(farmersetPay);
                zdbc.setPension60Pay(pension60Pay);
                zdbc.setPension16Pay(pension16Pay);

                //企业职工参保人员金额
                BigDecimal qyzgJe=  CommonUtil.bigDecimalToBigDecimal(zdbc.getPeopleResetQyzg(),0).multiply(
                        CommonUtil.stringtoBigDecimal(AppConfig.getProperty("approval.ph.requisitionScheme.insurancePay"),4)).setScale(4,BigDecimal.ROUND_HALF_UP);
                //城乡居民参保人员金额
                BigDecimal cxjmJe=CommonUtil.bigDecimalToBigDecimal(zdbc.getPeopleCxjm(),0).multiply(
                        CommonUtil.stringtoBigDecimal(AppConfig.getProperty("approval.ph.requisitionScheme.farmersetPay"),4)).setScale(4,BigDecimal.ROUND_HALF_UP);
                //60养 16养金额计算
                BigDecimal reset60Je=CommonUtil.bigDecimalToBigDecimal(zdbc.getPeopleReset60(),0).multiply(
                        CommonUtil.stringtoBigDecimal(AppConfig.getProperty("approval.ph.requisitionScheme.pension60Pay"),4)).setScale(4,BigDecimal.ROUND_HALF_UP);
                // Each head count is rounded to a whole number before multiplying by its rate.
                // Example: 2 enterprise staff at 1000 plus 3 residents at 500 gives 3500, before
                // adding the two pension groups.
                BigDecimal reset16Je=CommonUtil.bigDecimalToBigDecimal(zdbc.getPeopleReset16(),0).multiply(
                        CommonUtil.stringtoBigDecimal(AppConfig.getProperty("approval.ph.requisitionScheme.pension16Pay"),4)).setScale(4,BigDecimal.ROUND_HALF_UP);

                //被征地居民保障资金
                zdbc.setBzzjZe(qyzgJe.add(cxjmJe).add(reset60Je).add(reset16Je));

                //进行资料保存
                baseDao.save(zdbc);

                //该行政区单独保存草表青苗补偿
                if("320699".equals(xzqdm)){
                    // Only under this region code is the crop record saved; elsewhere it is built
                    // and then discarded.
                    baseDao.save(zdggZdbcQmbc);
                }
            }
        }
    }

    /**
     * Bulk delete of the process's rows; errors are printed and not rethrown, so callers cannot
     * tell whether the delete ran.
     */
    @Override
    @Transactional
    public void deleteZdggZdbcAzrkByProid(String proid) throws Exception{
        try{
            String jpql = "delete from ZdggZdbcAzrk where proid=?0";
            baseDao.executeJpql(jpql,proid);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Ordered by town, village and group; any query failure returns an empty list instead of
     * throwing.
     */
    @Override
    public List<ZdggZdbcAzrk> findZdggZdbcAzrkByProid(String proid) {
        try{
            String jpql = "from ZdggZdbcAzrk where proid=?0 order by zhen,cun,zu";
            return baseDao.getByJpql(jpql, proid);
        }catch (Exception e){
            return new ArrayList<ZdggZdbcAzrk>();
        }
    }

    /**
     * With several matches the first in list order is returned; no match or a failure returns
     * null.
     */
    @Override
    public ZdggZdbcAzrk findZdggZdbcAzrkByRfsIdAndProid(String rfsId, String proid) {
        try{
            String jpql = "from ZdggZdbcAzrk where rfsId=?0 and proid=?1";
            List<ZdggZdbcAzrk> zdggZdbcAzrkList = baseDao.getByJpql(jpql, rfsId, proid);
            if(CollectionUtils.isNotEmpty(zdggZdbcAzrkList)) {
                return zdggZdbcAzrkList.get(0);
            }else{
                return  null;
            }
        }catch (Exception e){
            System.out.println(e.getMessage());
            return null;
        }
    }

    /**
     * Copies only rows whose dkid is among the selected plots; a null dkids array makes
     * Arrays.asList throw, which reaches the caller wrapped as shown below.
     */
    @Override
    @Transactional
    /*找到上一流程的proid，复制其中属于所选地块的补偿安置记录到当前proid*/
    public void initZdgg(String proid,String[] dkids) {
        // Any failure is printed and passed on to the caller as an unchecked exception, so the
        // rows copied so far are rolled back.
        try {
            List<ZdggRel> relList = this.findZdggRelListByProId(proid);
            if (CollectionUtils.isNotEmpty(relList)) {
                // Only the first relation's prevProid is used as the source process.
                ZdggRel zdggRel = relList.get(0);
                // The finder returns an empty list on a query failure, so a failed read copies
                // nothing instead of failing.
                List<ZdggZdbcAzrk> zdggList = this.findZdggZdbcAzrkByProid(zdggRel.getPrevProid());
                if (CollectionUtils.isNotEmpty(zdggList)) {
                    List<String> dkidList = Arrays.asList(dkids);
                    for (ZdggZdbcAzrk zdggZdbcAzrk : zdggList) {
                        //判断是否在集合里，若有则进行复制
                        if (dkidList.contains(zdggZdbcAzrk.getDkid())) {
                            // The copy keeps the plot, farmer and amounts; only a new id and the
                            // current proid are set, so the source rows are left unchanged.
                            ZdggZdbcAzrk tmpAzrk = (ZdggZdbcAzrk)PublicUtil.copy(zdggZdbcAzrk);
                            tmpAzrk.setZdggBcId(UUIDGenerator.generate());
                            tmpAzrk.setProid(proid);
                            baseDao.save(tmpAzrk);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Bulk delete of the process's ZdggJsb rows; errors are printed and swallowed.
     */
    @Override
    @Transactional
    public void deleteZdggJsbByProid(String proid) throws Exception{
        try{
            String jpql = "delete from ZdggJsb where proid=?0";
            baseDao.executeJpql(jpql,proid);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Highest zh among plan records of the other processes that follow the same previous process;
     * the current process is excluded so its own number is not counted, and 0 is returned when
     * none exist.
     */
    @Override
    public int getMaxZh(String prevProid,String currProid){
        String jpql = "select max(t.zh) from ZdggBcazfa t,ZdggRel t1 where t.proid=t1.currProid and t1.prevProid=?0 and t1.currProid!=?1";
        Integer zh = baseDao.getUniqueResultByJpql(jpql, prevProid, currProid);
        if(zh==null){
            zh=0;
        }
        return zh;
    }

    /**
     * Highest third code part among plans whose second part equals the current year; 0 when the
     * year has none yet.
     */
    @Override
    public int getZdggCbfaMaxBhThree() {
        String jpql = "select max(t.bhThree) from ZdggCbfa t where t.bhTwo=?0";
        Integer xh = baseDao.getUniqueResultByJpql(jpql, CalendarUtil.getYear());
        if(xh==null){
            xh = 0;
        }
        return xh;
    }

    /**
     * True when no other process holds this second and third code part; excluding the caller's own
     * proid lets it save again under the same number.
     */
    @Override
    public boolean checkZdggCbfaBhThree(String proid, int bhTwo, int bhThree) {
        String jpql = "select t.bhThree from ZdggCbfa t where t.bhTwo=?0 and t.bhThree=?1 and t.proid!=?2";
        Object xh = baseDao.getUniqueResultByJpql(jpql, bhTwo, bhThree,proid);
        if(xh==null){
            return true;
        }
        return false;
    }

    /**
     * Same yearly maximum as above, restricted to one document type.
     */
    @Override
    public int getSpBwdMaxBhThree(String type) {
        String jpql = "select max(t.bhThree) from ZdggBwd t where t.bhTwo=?0 and t.bwdType=?1";
        Integer xh = baseDao.getUniqueResultByJpql(jpql, CalendarUtil.getYear(),type);
        if(xh==null){
            xh = 0;
        }
        return xh;
    }

    /**
     * True when no other process holds this number for the same document type.
     */
    @Override
    public boolean checkSpBwdBhThree(String proid, int bhTwo, int bhThree,String type) {
        String jpql = "select t.bhThree from ZdggBwd t where t.bhTwo=?0 and t.bhThree=?1 and t.bwdType=?2 and t.proid!=?3";
        Object xh = baseDao.getUniqueResultByJpql(jpql , bhTwo, bhThree,type,proid);
        if(xh==null){
            return true;
        }
        return false;
    }

    /**
     * Highest third code part for the current year among these plans; 0 when none.
     */
    @Override
    public int getZdggZctdfaMaxBhThree() {
        String jpql = "select max(t.bhThree) from ZdggZctdfa t where t.bhTwo=?0";
        Integer xh = baseDao.getUniqueResultByJpql(jpql, CalendarUtil.getYear());
        if(xh==null){
            xh = 0;
        }
        return xh;
    }

    /**
     * True when no other process holds this second and third code part.
     */
    @Override
    public boolean checkZdggZctdfaBhThree(String proid, int bhTwo, int bhThree) {
        String jpql = "select t.bhThree from ZdggZctdfa t where t.bhTwo=?0 and t.bhThree=?1 and t.proid!=?2";
        Object xh = baseDao.getUniqueResultByJpql(jpql, bhTwo, bhThree,proid);
        if(xh==null){
            return true;
        }
        return false;
    }

    /**
     * Removes one plot's rows for one process only; errors are printed and swallowed.
     */
    @Override
    @Transactional
    public void deleteZdggZdbcAzrkByProidAndDkid(String proid,String dkid) throws Exception{
        try{
            String jpql = "delete from ZdggZdbcAzrk where proid=?0 and dkid=?1";
            baseDao.executeJpql(jpql,proid,dkid);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * True when no other process holds this number, whatever its zh value.
     */
    @Override
    public boolean checkBcazfaNoZhBhThree(String proid, int bhTwo, int bhThree) {
        String jpql = "select t.bhThree from ZdggBcazfa t where t.bhTwo=?0 and t.bhThree=?1 and t.proid!=?2";
        Object xh = baseDao.getUniqueResultByJpql(jpql, bhTwo, bhThree,proid);
        if(xh==null){
            return true;
        }
        return false;
    }

    /**
     * Like the check above but a clash needs the same zh as well, so equal numbers with different
     * zh do not count as taken.
     */
    @Override
    public boolean checkBcazfaHaveZhBhThree(String proid, int bhTwo, int bhThree,int zh) {
        String jpql = "select t.bhThree from ZdggBcazfa t where t.bhTwo=?0 and t.bhThree=?1 and t.zh=?2 and t.proid!=?3";
        Object xh = baseDao.getUniqueResultByJpql(jpql, bhTwo, bhThree,zh,proid);
        if(xh==null){
            return true;
        }
        return false;
    }

    /**
     * Checks the full number only against sibling processes sharing prevProid, excluding the
     * current one; true when none of them uses it.
     */
    @Override
    public boolean checkBcazfaZh(String prevProid, String currProid, int bhTwo, int bhThree,int zh) {
        String jpql = "select t.zh from ZdggBcazfa t,ZdggRel t1 where t.proid=t1.currProid and t.bhTwo=?0 and t.bhThree=?1 and t.zh=?2 and t1.prevProid=?3 and t1.currProid!=?4";
        Object xh = baseDao.getUniqueResultByJpql(jpql, bhTwo, bhThree,zh,prevProid,currProid);
        if(xh==null){
            return true;
        }
        return false;
    }

    /**
     * Highest third code part for the current year among these records; 0 when none.
     */
    @Override
    public int getBcazfaCbbMaxBhThree() {
        String jpql = "select max(t.bhThree) from ZdggCbb t where t.bhTwo=?0";
        Integer xh = baseDao.getUniqueResultByJpql(jpql, CalendarUtil.getYear());
        if(xh==null){
            xh = 0;
        }
        return xh;
    }

    /**
     * True when no other process holds this second and third code part.
     */
    @Override
    public boolean checkBcazfaCbbBhThree(String proid, int bhTwo, int bhThree) {
        String jpql = "select t.bhThree from ZdggCbb t where t.bhTwo=?0 and t.bhThree=?1 and t.proid!=?2";
        Object xh = baseDao.getUniqueResultByJpql(jpql, bhTwo, bhThree,proid);
        if(xh==null){
            return true;
        }
        return false;
    }

    /**
     * Highest third code part for the current year; 0 when none.
     */
    @Override
    public int getFybfqkMaxBhThree() {
        String jpql = "select max(t.bhThree) from ZdggFybfqk t where t.bhTwo=?0";
        Integer xh = baseDao.getUniqueResultByJpql(jpql, CalendarUtil.getYear());
        if(xh==null){
            xh = 0;
        }
        return xh;
    }

    /**
     * True when no other process holds this second and third code part.
     */
    @Override
    public boolean checkFybfqkBhThree(String proid, int bhTwo, int bhThree) {
        String jpql = "select t.bhThree from ZdggFybfqk t where t.bhTwo=?0 and t.bhThree=?1 and t.proid!=?2";
        Object xh = baseDao.getUniqueResultByJpql(jpql, bhTwo, bhThree,proid);
        if(xh==null){
            return true;
        }
        return false;
    }
}
