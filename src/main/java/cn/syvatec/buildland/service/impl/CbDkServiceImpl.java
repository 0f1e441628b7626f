/*
 * Deletes a project's plot records across many tables, clears their map geometry and survey
 * bounds, and looks up single child records by project id. Each delete method takes a
 * comma-separated id string and runs in one transaction. Geometry is removed through deleteMap
 * before the row deletes, because the child ids it needs are read from rows that are deleted
 * later. Lookups return the first match, or null when nothing matches. selectZldkJzd replaces a
 * plot's survey bound and geometry with a copy taken from another record, and
 * deleteNzjRecordByHtId picks the plot's current contract again after its contracts are removed.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlPntCoord;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.CbClTgzjl;
import cn.syvatec.buildland.entity.CbClTzjbgz;
import cn.syvatec.buildland.entity.CbDkCbqk;
import cn.syvatec.buildland.entity.CbDkCwRz;
import cn.syvatec.buildland.entity.CbDkGdRel;
import cn.syvatec.buildland.entity.CbDkGhcb;
import cn.syvatec.buildland.entity.CbDkGhxk;
import cn.syvatec.buildland.entity.CbDkJd;
import cn.syvatec.buildland.entity.CbDkSjyd;
import cn.syvatec.buildland.entity.CbDkXz;
import cn.syvatec.buildland.entity.CbNzjDk;
import cn.syvatec.buildland.entity.CbNzjDkHt;
import cn.syvatec.buildland.entity.CbNzjDkHtSjjk;
import cn.syvatec.buildland.entity.CbNzjDkHtYdjk;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.CbDkService;
import cn.syvatec.buildland.utils.GeometryOperationUtil;
import cn.syvatec.buildland.utils.PublicSortForObjectList;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CbDkServiceImpl implements CbDkService {

    @Autowired
    BaseDao baseDao;

    @Autowired
    BlSurveyBoundService blSurveyBoundService;

    @Override
    @Transactional
    public void deleteRecordByProid(String proid) throws Exception {
        // StringUtils.split drops empty pieces, so "a,,b" yields two ids; split returns null for a
        // null proid, so the caller must pass a value.
        String[] proids = StringUtils.split(proid, ",");
        for (String oneId : proids) {
            // The child records are looked up first because their own ids key the geometry and
            // survey bounds, and the proTables loop below deletes those rows.
            CbDkGhcb ghcb = findCbDkGhcbByProid(oneId);
            if(ghcb!=null){
                deleteMap(ghcb.getCbGhId(),"cbGhcb");
            }

            CbDkXz xz = findCbDkXzByProid(oneId);
            if (xz != null) {
                deleteMap(xz.getCbXzId(),"cbXz");
            }

            CbDkGhxk ghxk = findCbDkGhxkByProid(oneId);
            if (ghxk != null) {
                deleteMap(ghxk.getCbGhxkId(),"cbGhXk");
            }

            // The null check is needed because findCbDkSjydByProid returns null, not an empty
            // list, when the project has no rows.
            List<CbDkSjyd> sjydList = findCbDkSjydByProid(oneId);
            if (sjydList != null) {
                for (CbDkSjyd sjyd : sjydList) {
                    deleteMap(sjyd.getCbSjydId(),"cbSjyd");
                }
            }

            // These two child tables are cleared before proTables deletes CbDkCwRz, since their
            // subquery finds the parent ids through CbDkCwRz rows that must still exist.
            String[] cwRzTables = {"CbDkCwRzFqfd", "CbDkCwRzFqhd"};
            for (String tableName : cwRzTables) {
                // The subquery takes every CbDkCwRz row of the project, so children of all of
                // them are removed.
                String jpql = "delete from " + tableName + " t where t.cbCwrzId in (select t1.cbCwrzId from CbDkCwRz t1 where t1.cbId=?0)";
                baseDao.executeJpql(jpql, oneId);
            }

            // Each entity name is put straight into the JPQL and matched on cbId, so every entity
            // listed here needs a cbId field.
            String[] proTables = {"CbDkCbqk", "CbDkCr", "CbDkCw", "CbDkCwRz", "CbDkCwWlzj", "CbDkGhcb", "CbDkGhxk", "CbDkInfo", "CbDkJd", "CbDkNdjh", "CbDkSjyd", "CbDkXz", "CbCwLr", "CbCwLrmxs"};
            for (String tableName : proTables) {
                String jpql = "delete from " + tableName + " t where t.cbId=?0";
                baseDao.executeJpql(jpql, oneId);
            }
        }
    }

    /**
     * 删除图形和界址点
     * @param id
     * @param busiType
     * @throws Exception
     */
    private void deleteMap(String id, String busiType) throws Exception {
        // The geometry is removed by the child record's own id and business type. Survey bounds
        // are then found by that same child id, not by the project id. A null or empty list skips
        // the loop.
        GeometryOperationUtil.delGeometry(id, busiType);
        List<BlSurveyBound> sbList = blSurveyBoundService.findListByProId(id);
        if (CollectionUtils.isNotEmpty(sbList)) {
            for (BlSurveyBound blSurveyBound : sbList) {
                blSurveyBoundService.delete(blSurveyBound);
            }
        }
    }

    @Override
    @Transactional
    public void deleteRecordByCwRzId(String cwRzId) {
        // Each id's two child tables are cleared before its CbDkCwRz row, the same order
        // deleteRecordByProid uses.
        String[] cwRzIds = StringUtils.split(cwRzId, ",");
        for (String oneId : cwRzIds) {
            String jpql = "delete from CbDkCwRzFqfd t where t.cbCwrzId=?0";
            baseDao.executeJpql(jpql, oneId);
            jpql = "delete from CbDkCwRzFqhd t where t.cbCwrzId=?0";
            baseDao.executeJpql(jpql, oneId);
            jpql = "delete from CbDkCwRz t where t.cbCwrzId=?0";
            baseDao.executeJpql(jpql, oneId);
        }
    }

    @Override
    @Transactional
    public void deleteRecordByGzjlId(String tgzjlID) {
        String[] proids = StringUtils.split(tgzjlID, ",");
        for (String oneId : proids) {
            // These rows are loaded and deleted one entity at a time, unlike the bulk JPQL deletes
            // in the other methods.
            CbClTgzjl gzjl = baseDao.getById(CbClTgzjl.class, oneId);
            baseDao.delete(gzjl);
        }

    }

    @Override
    @Transactional
    public void deleteRecordByJbgzId(String jbgzID) {
        String[] proids = StringUtils.split(jbgzID, ",");
        for (String oneId : proids) {
            CbClTzjbgz jbgz = baseDao.getById(CbClTzjbgz.class, oneId);
            baseDao.delete(jbgz);
        }
    }

    @Override
    @Transactional
    public void deleteNzjRecordByProid(String proid) {
        String[] proids = StringUtils.split(proid, ",");
        for (String oneId : proids) {
            // Each subquery takes every contract of the plot, so child rows of all contracts go
            // before the CbNzjDkHt delete below removes the contracts.
            String jpql = "delete from CbNzjDkHtSjjk t where t.nzjDkHtId in (select t1.nzjDkHtId from CbNzjDkHt t1 where t1.nzjDkId=?0)";
            baseDao.executeJpql(jpql, oneId);
            jpql = "delete from CbNzjDkHtYdjk t where t.nzjDkHtId in (select t1.nzjDkHtId from CbNzjDkHt t1 where t1.nzjDkId=?0)";
            baseDao.executeJpql(jpql, oneId);
            jpql = "delete from CbNzjDkHtCjtzd t where t.nzjDkHtId in (select t1.nzjDkHtId from CbNzjDkHt t1 where t1.nzjDkId=?0)";
            baseDao.executeJpql(jpql, oneId);
            // The contracts go only after their three child tables are emptied. The plot's
            // CbNzjDkGzjl rows and then the plot itself follow.
            jpql = "delete from CbNzjDkHt t where t.nzjDkId=?0";
            baseDao.executeJpql(jpql, oneId);
            jpql = "delete from CbNzjDkGzjl t where t.nzjDkId=?0";
            baseDao.executeJpql(jpql, oneId);
            jpql = "delete from CbNzjDk t where t.nzjDkId=?0";
            baseDao.executeJpql(jpql, oneId);
        }
    }

    @Override
    @Transactional
    public void deleteNzjRecordByHtId(String htid) throws Exception {
        String[] htIds = StringUtils.split(htid, ",");
        // The plot id is read from the first contract before any delete, because the contract row
        // is gone afterwards. Only that plot gets its current contract reset, even if the ids span
        // several plots.
        String nzjDkId = null;
        if(StringUtils.isNotBlank(htIds[0])){
            CbNzjDkHt dkHt = baseDao.getById(CbNzjDkHt.class, htIds[0]);
            if(dkHt != null)
                nzjDkId = dkHt.getNzjDkId();
        }
        for (String oneId : htIds) {
            String jpql = "delete from CbNzjDkHtSjjk t where t.nzjDkHtId=?0";
            baseDao.executeJpql(jpql, oneId);
            jpql = "delete from CbNzjDkHtYdjk t where t.nzjDkHtId=?0";
            baseDao.executeJpql(jpql, oneId);
            jpql = "delete from CbNzjDkHtCjtzd t where t.nzjDkHtId=?0";
            baseDao.executeJpql(jpql, oneId);
            jpql = "delete from CbNzjDkHt t where t.nzjDkHtId=?0";
            baseDao.executeJpql(jpql, oneId);
        }

        if(StringUtils.isNotBlank(nzjDkId)){
            // findCbNzjDkHtByProid returns null when no contracts are left, which leaves curHtId
            // at "0".
            List<CbNzjDkHt> dkHtList = findCbNzjDkHtByProid(nzjDkId);
            String curHtId = "0";
            if(CollectionUtils.isNotEmpty(dkHtList)){
                PublicSortForObjectList<CbNzjDkHt> sortList = new PublicSortForObjectList<CbNzjDkHt>();
                // 按照htJzsj 字段排序数据，降序排序
                sortList.sort(dkHtList, "getHtJzsj", "desc");
                // After the descending sort the first element has the latest htJzsj. With two
                // remaining contracts A and B, where B's htJzsj is later, B's id becomes curHtId.
                curHtId = dkHtList.get(0).getNzjDkHtId();
            }
            CbNzjDk cbNzjDk = baseDao.getById(CbNzjDk.class,nzjDkId);
            if(cbNzjDk!=null){
                cbNzjDk.setCurHtId(curHtId);
                baseDao.update(cbNzjDk);
            }
        }
    }

    @Override
    @Transactional
    public void deleteClRecordByProid(String proid) {
        String[] proids = StringUtils.split(proid, ",");
        for (String oneId : proids) {
            // The three child tables keyed by cbClDkId are emptied before the CbClDk row itself.
            String jpql = "delete from CbClGzjl t where t.cbClDkId=?0";
            baseDao.executeJpql(jpql, oneId);
            jpql = "delete from CbClHt t where t.cbClDkId=?0";
            baseDao.executeJpql(jpql, oneId);
            jpql = "delete from CbClJbrw t where t.cbClDkId=?0";
            baseDao.executeJpql(jpql, oneId);
            jpql = "delete from CbClDk t where t.cbClDkId=?0";
            baseDao.executeJpql(jpql, oneId);
        }
    }

    @Override
    public List<CbNzjDkHtYdjk> findYdjkByProid(String proid) {
        // The proid argument is matched against the contract id nzjDkHtId. On an exception the
        // message is printed and null is returned.
        try{
            String jpql = "from CbNzjDkHtYdjk where nzjDkHtId=?0";
            return baseDao.getByJpql(jpql, proid);
        }catch (Exception e){
            System.out.println(e.getMessage());
        }
        return null;
    }

    @Override
    public CbNzjDkHtSjjk getMaxQsSjjkByProid(String proid) {
        try{
            // The descending order on sjjkQs puts the highest period first, so get(0) is the
            // latest payment. With no rows the method returns null.
            String jpql = "from CbNzjDkHtSjjk t where t.nzjDkHtId=?0 order by t.sjjkQs desc";
            List<CbNzjDkHtSjjk> sjjkList = baseDao.getByJpql(jpql, proid);
            if(CollectionUtils.isNotEmpty(sjjkList))
                return sjjkList.get(0);
        }catch (Exception e){
            System.out.println(e.getMessage());
        }
        return null;
    }

    @Override
    public CbDkXz findCbDkXzByProid(String proid) {
        // If several rows share the cbId, which one is returned depends on the unspecified row
        // order of the query.
        String jpql = "from CbDkXz where cbId=?0";
        List<CbDkXz> dkXzList = baseDao.getByJpql(jpql, proid);
        if (CollectionUtils.isNotEmpty(dkXzList)) {
            return dkXzList.get(0);
        }
        return null;
    }

    @Override
    @Transactional
    public void selectGyGdxm(String proid, String[] idArray) {
        // One link row with a fresh UUID is saved per id, with no check for existing links, so
        // calling again with the same id adds another row.
        for (String id : idArray) {
            CbDkGdRel cbGdRel = new CbDkGdRel();
            cbGdRel.setId(UUIDGenerator.generate());
            cbGdRel.setCbId(proid);
            cbGdRel.setGyId(id);
            baseDao.save(cbGdRel);
        }
    }

    @Override
    public CbDkCbqk findCbDkCbqkByProid(String proid) {
        String jpql = "from CbDkCbqk where cbId=?0";
        List<CbDkCbqk> cbqkList = baseDao.getByJpql(jpql, proid);
        if (CollectionUtils.isNotEmpty(cbqkList)) {
            return cbqkList.get(0);
        }
        return null;
    }

    @Override
    public CbDkJd findCbDkJdByProid(String proid) {
        String jpql = "from CbDkJd where cbId=?0";
        List<CbDkJd> cbJdList = baseDao.getByJpql(jpql, proid);
        if (CollectionUtils.isNotEmpty(cbJdList)) {
            return cbJdList.get(0);
        }
        return null;
    }

    @Override
    public CbDkCwRz findCbDkCwRzByProid(String proid) {
        // The record is chosen through the project's CbDkInfo.curCwRzId, not by cbId. Without a
        // CbDkInfo row, or with no match for that id, the result is null.
        String jpql = "from CbDkCwRz where cbCwrzId=(select curCwRzId from CbDkInfo where cbId=?0)";
        List<CbDkCwRz> cwrzList = baseDao.getByJpql(jpql, proid);
        if (CollectionUtils.isNotEmpty(cwrzList)) {
            return cwrzList.get(0);
        }
        return null;
    }

    @Override
    public CbDkGhcb findCbDkGhcbByProid(String proid) {
        String jpql = "from CbDkGhcb where cbId=?0";
        List<CbDkGhcb> ghcbList = baseDao.getByJpql(jpql, proid);
        if (CollectionUtils.isNotEmpty(ghcbList)) {
            return ghcbList.get(0);
        }
        return null;
    }

    @Override
    public CbDkGhxk findCbDkGhxkByProid(String proid) {
        String jpql = "from CbDkGhxk where cbId=?0";
        List<CbDkGhxk> ghxkList = baseDao.getByJpql(jpql, proid);
        if (CollectionUtils.isNotEmpty(ghxkList)) {
            return ghxkList.get(0);
        }
        return null;
    }

    @Override
    public List<CbDkSjyd> findCbDkSjydByProid(String proid) {
        String jpql = "from CbDkSjyd where cbId=?0";
        List<CbDkSjyd> sjydList = baseDao.getByJpql(jpql, proid);
        if (CollectionUtils.isNotEmpty(sjydList)) {
            return sjydList;
        }
        return null;
    }

    @Override
    @Transactional
    public void selectZldkJzd(String proid, String ids, String busiType) throws Exception {

        //删除本地块图形
        GeometryOperationUtil.delGeometry(proid, busiType);

        //删除测绘四至信息
        BlSurveyBound blSurveyBound = blSurveyBoundService.findByProId(proid, busiType);
        // The plot's old geometry and survey bound are removed first, so the copy below replaces
        // them rather than adding a second bound.
        blSurveyBoundService.delete(blSurveyBound);

        //查询土地中的四至信息

        String type = "jsydzl";
        // The ids argument is used as one source project id, looked up under the fixed type
        // "jsydzl".
        BlSurveyBound blSb = blSurveyBoundService.findByProId(ids,type);
        //如果没找到则跳过
        if(blSb!=null) {
            //复制相关信息
            BlSurveyBound sb = (BlSurveyBound) PublicUtil.copy(blSb, true);
            // The copy gets a new id, this plot as owner and the target business type. Its areas
            // are set to null, so only the boundary and points carry over.
            sb.setSbId(UUIDGenerator.generate());
            sb.setProId(proid);
            sb.setBusiType(busiType);
            sb.setBlSurveyAreas(null);

            Set<BlPntCoord> pntList = blSb.getBlPntCoords();
            Set<BlPntCoord> pntSet = new HashSet<BlPntCoord>();
            if (CollectionUtils.isNotEmpty(pntList)) {
                for (BlPntCoord blPntCoord : pntList) {
                    // Each point is copied with a new id and pointed at the new bound, so it is
                    // saved with the copy and stays off the source bound.
                    BlPntCoord pntCoord = (BlPntCoord) PublicUtil.copy(blPntCoord, false);
                    pntCoord.setPcdId(UUIDGenerator.generate());
                    pntCoord.setBlSurveyBound(sb);
                    pntSet.add(pntCoord);
                }
            }
            //添加点
            sb.setBlPntCoords(pntSet);
            //保存
            baseDao.save(sb);

            //复制土地图形
            try {
                // The points are read back from the bound just saved, built into a feature
                // collection and inserted as the plot's geometry. Any exception here is caught and
                // ignored, so the saved bound remains even when no geometry is written.
                List<BlPntCoord> pnt = blSurveyBoundService.getPntCoordListByProId(proid, busiType);
                HashMap<String, String> busiMap = GeometryOperationUtil.getBusiMap(busiType, proid);
                String geometry = PublicUtil.getFeatureCollectionGeometry(pnt, busiMap);
                String message = GeometryOperationUtil.insertGeometry(proid, busiType, "false", geometry);
                System.out.println(message);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public List<CbNzjDkHt> findCbNzjDkHtByProid(String proid) throws Exception {
        // Returns null rather than an empty list when the plot has no contracts, which callers
        // must check.
        String jpql = "from CbNzjDkHt where nzjDkId=?0";
        List<CbNzjDkHt> dkHtList = baseDao.getByJpql(jpql, proid);
        if (CollectionUtils.isNotEmpty(dkHtList)){
            return dkHtList;
        }
        return null;
    }

    @Override
    @Transactional
    public void deleteRecordByCr(String proid, String id) {
        // proid is matched against the CbDkCr row's own id cbCrId, and id against the CbDkGdRel
        // row's id; the two deletes do not depend on each other.
        String jpql = "delete from CbDkCr t where t.cbCrId=?0";
        baseDao.executeJpql(jpql, proid);
        jpql = "delete from CbDkGdRel t where t.id=?0";
        baseDao.executeJpql(jpql, id);
    }
}
