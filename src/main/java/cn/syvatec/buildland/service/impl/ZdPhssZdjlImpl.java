/*
 * Manages the BlZdPhssZdjl rows under one phssId: a bulk delete, a replace-all save from a
 * parameter map, and a read that returns null for a blank id.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlZdPhssZdjl;
import cn.syvatec.buildland.service.ZdPhssZdjlService;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ZdPhssZdjlImpl implements ZdPhssZdjlService {

	@Autowired
	BaseDao baseDao;
	/**
	 * @param phssId
	 * @description:根据批文ID删除批后期间支地价列表
	 */
	@Override
	public void deleteZdPhssZdjlListByPhssId(String phssId) throws Exception {
		String jpql = "delete from BlZdPhssZdjl t where t.phssId=?0";
		baseDao.executeJpql(jpql,phssId);
	}

	/**
	 * @param params:增加保存的参数
	 * @description:保存批后期间土地出让管理资金来源及缴纳情况列表
	 */
	@Override
	public void saveZdPhssZdjlList(String phssId,Map params) {
		//先删除phssId的所有批后期间土地出让管理资金来源及缴纳情况列表
		String jpql = "delete from BlZdPhssZdjl t where t.phssId=?0";
		// The save replaces everything: it deletes all rows for phssId, then saves each list entry
		// as given. phssId is not set on the entries here, so each must already carry it, or
		// getZdphssZdjlList will not find it.
		baseDao.executeJpql(jpql,phssId);
		//在增加所有的批后期间土地出让管理资金来源及缴纳情况列表
		List<BlZdPhssZdjl> zdPhssZdjlList = (List<BlZdPhssZdjl>) params.get("blZdPhssZdjlList");
		// A missing blZdPhssZdjlList key or an empty list leaves phssId with no rows at all after
		// the delete.
		if(zdPhssZdjlList != null && !zdPhssZdjlList.isEmpty()){
			for (int i=0;i<zdPhssZdjlList.size();i++){
				BlZdPhssZdjl blZdPhssZdjl = zdPhssZdjlList.get(i);
				baseDao.save(blZdPhssZdjl);
			}
		}
	}

	/**
	 * @param proid:项目Id
	 * @description:根据项目Id获取批后期间支地价列表
	 */
	@Override
	public List<BlZdPhssZdjl> getZdphssZdjlList(String proid) throws Exception {
		// proid is matched against phssId. A blank id returns null rather than an empty list.
		if(StringUtils.isNotBlank(proid)){
			String jpql = "select t from BlZdPhssZdjl t where t.phssId=?0";
			return baseDao.getByJpql(jpql,proid);
		}
		return null;
	}
}
