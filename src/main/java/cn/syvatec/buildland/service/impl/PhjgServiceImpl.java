/*
 * Reads and deletes planning-inspection records through the shared BaseDao using positional JPQL,
 * and recalculates remaining areas when feedback records are removed. Single-record lookups run a
 * list query and return the first row, or null when there is none. When feedback records of a
 * process are deleted, their per-record areas are summed and added back to the remaining-area
 * fields of every later record in the same inspection group. "Later" is judged by the kgxc or jgxc
 * sequence number. deletePhjgGzzlbByProid runs that recalculation before it deletes, because the
 * recalculation must still read the rows being removed.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyGdxmKjgyq;
import cn.syvatec.buildland.entity.PhjgCrjjkjl;
import cn.syvatec.buildland.entity.PhjgGdxmRel;
import cn.syvatec.buildland.entity.PhjgGzgl;
import cn.syvatec.buildland.entity.PhjgGzzlb;
import cn.syvatec.buildland.entity.PhjgXmjcxx;
import cn.syvatec.buildland.entity.PhjgXztd;
import cn.syvatec.buildland.service.PhjgService;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class PhjgServiceImpl implements PhjgService {

    /**
     * Every query, update and delete in this class goes through this one DAO, and JPQL parameters
     * are bound positionally as ?0, ?1 in argument order.
     */
    @Autowired
    BaseDao baseDao;

    /**
     * Runs a list query rather than a unique-result query, so several matching rows give the first
     * one returned and no rows give null instead of an exception.
     */
    @Override
    public PhjgXmjcxx findPhjgXmjcxxByGyId(String gyId) {
        String jpql = "select t from PhjgXmjcxx t where t.gyId=?0";
        List<PhjgXmjcxx> xmjcxxList = baseDao.getByJpql(jpql, gyId);
        if (CollectionUtils.isNotEmpty(xmjcxxList)) {
            return xmjcxxList.get(0);
        }
        return null;
    }

    @Override
    public List<PhjgGzgl> findPhjgGzglListByGyId(String gyId) {
        String jpql = "select t from PhjgGzgl t where t.gyId=?0";
        return baseDao.getByJpql(jpql, gyId);
    }

    @Override
    public PhjgXztd findPhjgXztdByGyId(String gyId) {
        String jpql = "select t from PhjgXztd t where t.gyId=?0";
        List<PhjgXztd> xztdList = baseDao.getByJpql(jpql, gyId);
        if (CollectionUtils.isNotEmpty(xztdList)) {
            return xztdList.get(0);
        }
        return null;
    }

    @Override
    public List<PhjgCrjjkjl> findPhjgCrjjkjlListByGyId(String gyId) {
        String jpql = "select t from PhjgCrjjkjl t where t.gyId=?0";
        return baseDao.getByJpql(jpql, gyId);
    }

    /**
     * Matches proid against phjgId rather than a proid column; the relation found here also
     * supplies the gyId used by the group-wide queries below.
     */
    @Override
    public PhjgGdxmRel findByProid(String proid) {
        String jpql = "from PhjgGdxmRel where phjgId=?0";
        List<PhjgGdxmRel> relList = baseDao.getByJpql(jpql, proid);
        if (CollectionUtils.isNotEmpty(relList)) {
            return relList.get(0);
        }
        return null;
    }

    /**
     * Looks the relation up first, so an unknown proid deletes nothing and raises no error.
     */
    @Override
    @Transactional
    public void deletePhjgGdxmRelByProid(String proid) throws Exception{
        PhjgGdxmRel rel = findByProid(proid);
        if (rel != null) {
            baseDao.delete(rel);
        }
    }

    @Override
    @Transactional
    public void deleteGyGdxmKjgyqByProid(String proid) throws Exception{
        // The proid is used directly as the primary key of GyGdxmKjgyq.
        GyGdxmKjgyq gyGdxmKjgyq = baseDao.getById(GyGdxmKjgyq.class, proid);
        if (gyGdxmKjgyq != null) {
            baseDao.delete(gyGdxmKjgyq);
        }
    }

    @Override
    @Transactional
    public void deleteXztdByProid(String proid) throws Exception{
        PhjgXztd xztd = baseDao.getById(PhjgXztd.class, proid);
        if (xztd != null) {
            // delete dctzs, rds, tdxzjds, syqjds
            String tableNames[] = new String[] {"PhjgXztdDctzs", "PhjgXztdRds", "PhjgXztdTdxzJds", "PhjgXztdSyqjds"};
            // The entity names are fixed constants, so concatenation only picks the entity and
            // proid stays a bound parameter; the child rows are bulk-deleted before the parent row
            // inside one transaction, so a runtime exception in any step rolls the whole deletion
            // back.
            for (String tableName : tableNames) {
                String jpql = "delete from " + tableName + " where proid=?0";
                baseDao.executeJpql(jpql, proid);
            }
            baseDao.delete(xztd);
        }
    }

    @Override
    public List<PhjgGzzlb> findPhjgGzzlbListByProid(String proId) {
        String jpql = "select t from PhjgGzzlb t where t.proId=?0";
        return baseDao.getByJpql(jpql, proId);
    }
    /**
     * Orders only this process's own records by the sequence number that matches the inspection
     * type; xcLx must be non-null because equals is called on it.
     */
    @Override
    public List<PhjgGzzlb> findPhjgGzzlbListByProidOrderByXcXh(String proId,String xcLx) {
        String jpql = "";

        if(xcLx.equals("kgxc")){
        	jpql = "select t from PhjgGzzlb t where t.proId=?0 order by kgxcXh";
        }else if(xcLx.equals("jgxc")){
        	jpql = "select t from PhjgGzzlb t where t.proId=?0 order by jgxcXh";
        }
        
        return baseDao.getByJpql(jpql, proId);
    }
    
    /**
     * Finds the gyId of the relation whose phjgId is proId, then returns every record of that
     * group with the given type, not only this process's records, ordered by sequence; this wider
     * list is the one whose remaining areas get adjusted.
     */
    @Override
    public List<PhjgGzzlb> findAllPhjgGzzlbListByProidOrderByXcXh(String proId,String xcLx) {
        String jpql = "";

        if(xcLx.equals("kgxc")){
        	jpql = "select t from PhjgGzzlb t where t.gyId=(select distinct(gyId) from PhjgGdxmRel where phjgId=?0) and t.type='kgxc' order by kgxcXh";
        }else if(xcLx.equals("jgxc")){
        	jpql = "select t from PhjgGzzlb t where t.gyId=(select distinct(gyId) from PhjgGdxmRel where phjgId=?0) and t.type='jgxc' order by jgxcXh";
        }
        
        return baseDao.getByJpql(jpql, proId);
    }
    
    @Override
    public PhjgGzzlb findPhjgGzzlbByProidDcjlId(String dcjlId) {
        return baseDao.getById(PhjgGzzlb.class, dcjlId);
    }

	/**
	 * Reads the highest xh among relation rows of one group and type; with no matching rows JPQL
	 * max yields null, so callers can receive null.
	 */
	@Override
	public Integer findMaxXhByXcLx(String gyId, String xcLx) {
	       String jpql = "select max(t.xh) from PhjgGdxmRel t where t.gyId = ?0 and t.type = ?1";
	        return (Integer) baseDao.getUniqueResultByJpql(jpql,gyId,xcLx);
	}

    @Override
    @Transactional
    public void update(PhjgGzzlb phjgGzzlb) {
        baseDao.update(phjgGzzlb);
    }

    /**
     * 根据proid 删除报土规反馈记录
     * 1.删除前修改剩余规划用地
     * @param proid
     */
    @Override
    @Transactional
    public void deletePhjgGzzlbByProid(String proid, String xcLx) throws Exception{
    	//刷新剩余规划用地信息
    	refreshRestAreaOnDelWorkflow(proid, xcLx);
    	
        // Deletion comes after the refresh above because the refresh sums these same rows;
        // reversing the order would leave nothing to add back.
        List<PhjgGzzlb> tempVoList = findPhjgGzzlbListByProid(proid);
        if (CollectionUtils.isNotEmpty(tempVoList)) {
            for (PhjgGzzlb  phjgGzzlb : tempVoList) {
                baseDao.delete(phjgGzzlb);
            }
        }
    }

    /**
     * Takes the group id from the land record when xcLx is xztd and from the relation otherwise,
     * then deletes the group's base-info record only when its xcXh equals the kgxc or jgxc
     * sequence of one of this process's records; the first match deletes and returns.
     */
    @Override
    public void deletePhjgXmjcxxByProid(String proid, String xcLx) throws Exception{
        // 根据xztdId/phjgId 获取xmjcxx
        String gyId = "";
        if ("xztd".equals(xcLx)) {
            PhjgXztd phjgXztd = baseDao.getById(PhjgXztd.class, proid);
            if (phjgXztd != null) {
                gyId = phjgXztd.getGyId();
            }
        } else {
            PhjgGdxmRel phjgGdxmRel = findByProid(proid);
            if (phjgGdxmRel != null) {
                gyId = phjgGdxmRel.getGyId();
            }
        }
        PhjgXmjcxx phjgXmjcxx = baseDao.getById(PhjgXmjcxx.class, gyId);
        if (phjgXmjcxx != null) {
            // A null xcXh is compared as 0.
            int xcXh = phjgXmjcxx.getXcXh() == null ? 0 : phjgXmjcxx.getXcXh();
            List<PhjgGzzlb> tempVoList = findPhjgGzzlbListByProid(proid);
            if (CollectionUtils.isNotEmpty(tempVoList)) {
                for (PhjgGzzlb phjgGzzlb : tempVoList) {
                	if("kgxc".equals(xcLx)){
                        if (xcXh == phjgGzzlb.getKgxcXh()) {
                            baseDao.delete(phjgXmjcxx);
                            return;
                        }
                	}else if("jgxc".equals(xcLx)){
                        if (xcXh == phjgGzzlb.getJgxcXh()) {
                            baseDao.delete(phjgXmjcxx);
                            return;
                        }                		
                	}
                }
            }
        }
    }
	
	/**
	 * Handles deletion of a whole workflow: both the process's own records and the group's records
	 * must be non-empty, otherwise nothing is changed.
	 */
	@Override
	public void refreshRestAreaOnDelWorkflow(String proid,String xcLx) throws Exception {
		if(StringUtils.isNotBlank(proid)){
			List<PhjgGzzlb> gzzlbs = findPhjgGzzlbListByProidOrderByXcXh(proid, xcLx);
			System.out.println("流程id："+proid);
			System.out.println("巡查类型："+xcLx);
			List<PhjgGzzlb> allGzzlbs = findAllPhjgGzzlbListByProidOrderByXcXh(proid,xcLx);			
			if(null != gzzlbs && gzzlbs.size()>0 && null != allGzzlbs && allGzzlbs.size()>0){
				Integer xcxh = 0;
		    	if("kgxc".equals(xcLx)){
		    		// The list is ordered by sequence, so the last row holds the highest number
		    		// and only group records after the whole deleted batch are adjusted.
		    		xcxh = gzzlbs.get(gzzlbs.size()-1).getKgxcXh();
		    	}else{
		    		xcxh = gzzlbs.get(gzzlbs.size()-1).getJgxcXh();
		    	}				
				Double bcYdmjs = 0.0,bcJzmjs = 0.0,bcSyJzmjs = 0.0,bcBgJzmjs = 0.0,bcJzJzmjs = 0.0,bcQtJzmjs = 0.0;
				// Null areas count as zero, so bcYdmj values of 10.0 and null sum to 10.0, which
				// is later added to syYdmj of each later record.
				for(int i=0;i<gzzlbs.size();i++){				
					bcYdmjs += null == gzzlbs.get(i).getBcYdmj() ? 0 : gzzlbs.get(i).getBcYdmj();
					bcJzmjs += null == gzzlbs.get(i).getBcJzmj() ? 0 : gzzlbs.get(i).getBcJzmj();
					bcSyJzmjs += null == gzzlbs.get(i).getBcSyJzmj() ? 0 : gzzlbs.get(i).getBcSyJzmj();
					bcBgJzmjs += null == gzzlbs.get(i).getBcBgJzmj() ? 0 : gzzlbs.get(i).getBcBgJzmj();
					bcJzJzmjs += null == gzzlbs.get(i).getBcJzJzmj() ? 0 : gzzlbs.get(i).getBcJzJzmj();
					bcQtJzmjs += null == gzzlbs.get(i).getBcQtJzmj() ? 0 : gzzlbs.get(i).getBcQtJzmj();
				}
				HashMap mjs = new HashMap();
				mjs.put("bcYdmj", bcYdmjs);
				mjs.put("bcJzmj", bcJzmjs);
				mjs.put("bcSyJzmj", bcSyJzmjs);
				mjs.put("bcBgJzmj", bcBgJzmjs);
				mjs.put("bcJzJzmj", bcJzJzmjs);
				mjs.put("bcQtJzmj", bcQtJzmjs);
				countRestAreaOnDel(xcLx, xcxh, mjs, allGzzlbs);
			}
		}
	}

	/**
	 * Applies the same adjustment for a single deleted record: its own areas, with nulls as 0.0,
	 * are added back, and its own sequence number decides which group records are raised.
	 */
	@Override
	public void refreshRestAreaOnDelOneRecord(String proid,String dcjlId,String xcLx) throws Exception {
		if(StringUtils.isNotBlank(dcjlId) && StringUtils.isNotBlank(proid)){
			PhjgGzzlb gzzlb = findPhjgGzzlbByProidDcjlId(dcjlId);
			List<PhjgGzzlb> gzzlbList = findAllPhjgGzzlbListByProidOrderByXcXh(proid,xcLx);
			if(null != gzzlb && null != gzzlbList && gzzlbList.size()>0){
				HashMap mjs = new HashMap();
				mjs.put("bcYdmj", null == gzzlb.getBcYdmj() ? 0.0 : gzzlb.getBcYdmj());
				mjs.put("bcJzmj", null == gzzlb.getBcJzmj() ? 0.0 : gzzlb.getBcJzmj());
				mjs.put("bcSyJzmj", null == gzzlb.getBcSyJzmj() ? 0.0 : gzzlb.getBcSyJzmj());
				mjs.put("bcBgJzmj", null == gzzlb.getBcBgJzmj() ? 0.0 : gzzlb.getBcBgJzmj());
				mjs.put("bcJzJzmj", null == gzzlb.getBcJzJzmj() ? 0.0 : gzzlb.getBcJzJzmj());
				mjs.put("bcQtJzmj", null == gzzlb.getBcQtJzmj() ? 0.0 : gzzlb.getBcQtJzmj());
				
				Integer xcxh = 0;
		    	if("kgxc".equals(xcLx)){
		    		xcxh = gzzlb.getKgxcXh();
		    	}else{
		    		xcxh = gzzlb.getJgxcXh();
		    	}
		    	countRestAreaOnDel(xcLx, xcxh, mjs, gzzlbList);				
			}
		}
	}
	
	/**
	 * For each record whose kgxc sequence (jgxc for any other type) is strictly greater than xh,
	 * adds each bc area in mjs to the matching sy field and saves the record; with xh 3 and
	 * records numbered 2, 3, 4, 5, only 4 and 5 change.
	 */
	private void countRestAreaOnDel(String xcLx ,Integer xh,HashMap mjs,List<PhjgGzzlb> gzzlbList) {
		if(null != gzzlbList && gzzlbList.size()>0){
	    	//开工巡查/竣工巡查 更新剩余信息(删除批复规划巡查时)
	    	if("kgxc".equals(xcLx)){
		    	for(PhjgGzzlb temp : gzzlbList){
		    		//修改大于xh报土反馈记录中的剩余建筑面积等信息
		    		if(xh < temp.getKgxcXh()){
		    			temp.setSyYdmj(temp.getSyYdmj()+MapUtils.getDouble(mjs, "bcYdmj"));
	    				temp.setSyJzmj(temp.getSyJzmj()+MapUtils.getDouble(mjs, "bcJzmj"));
	    				temp.setSySyJzmj(temp.getSySyJzmj()+MapUtils.getDouble(mjs, "bcSyJzmj"));
	    				temp.setSyBgJzmj(temp.getSyBgJzmj()+MapUtils.getDouble(mjs, "bcBgJzmj"));
	    				temp.setSyJzJzmj(temp.getSyJzJzmj()+MapUtils.getDouble(mjs, "bcJzJzmj"));
	    				temp.setSyQtJzmj(temp.getSyQtJzmj()+MapUtils.getDouble(mjs, "bcQtJzmj"));
	                    update(temp);
		    		}
		    	}
	    	}else{
	    		// Every type other than kgxc is compared on jgxcXh.
	    		for(PhjgGzzlb temp : gzzlbList){
		    		//修改大于xh报土反馈记录中的剩余建筑面积等信息
		    		if(xh < temp.getJgxcXh()){
		    			temp.setSyYdmj(temp.getSyYdmj()+MapUtils.getDouble(mjs, "bcYdmj"));
	    				temp.setSyJzmj(temp.getSyJzmj()+MapUtils.getDouble(mjs, "bcJzmj"));
	    				temp.setSySyJzmj(temp.getSySyJzmj()+MapUtils.getDouble(mjs, "bcSyJzmj"));
	    				temp.setSyBgJzmj(temp.getSyBgJzmj()+MapUtils.getDouble(mjs, "bcBgJzmj"));
	    				temp.setSyJzJzmj(temp.getSyJzJzmj()+MapUtils.getDouble(mjs, "bcJzJzmj"));
	    				temp.setSyQtJzmj(temp.getSyQtJzmj()+MapUtils.getDouble(mjs, "bcQtJzmj"));
	                    update(temp);
		    		}
		    	}	    		
	    	}
		}
	}
}
