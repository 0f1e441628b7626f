/*
 * Spring service with the same create, read, update and delete pattern, here for GyHbgyKzSt
 * records, all through the injected BaseDao. Only the three writing methods are transactional.
 * Lookup is by primary key or by the gyId field.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyHbgyKzSt;
import cn.syvatec.buildland.service.GyHbgyKzStService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class GyHbgyKzStServiceImpl implements GyHbgyKzStService {
	@Autowired
	BaseDao baseDao;

	@Override
	@Transactional
	public void insert(GyHbgyKzSt hbgyKz) throws Exception {
		baseDao.save(hbgyKz);
	}

	@Override
	@Transactional
	public void update(GyHbgyKzSt hbgyKz) throws Exception {
		baseDao.update(hbgyKz);
	}

	@Override
	@Transactional
	public void delete(String hbkzId) throws Exception {
		baseDao.delete(GyHbgyKzSt.class, hbkzId);
	}

	@Override
	public GyHbgyKzSt findByGyId(String gyId) throws Exception {
		// The query selects by gyId alone, and the result is cast from the DAO's untyped return,
		// so it assumes the result is a GyHbgyKzSt.
		String jpql = "select t from GyHbgyKzSt t where t.gyId=?0";
		return (GyHbgyKzSt) baseDao.getUniqueResultByJpql(jpql, gyId);
	}

	@Override
	public GyHbgyKzSt findById(String hbkzId) throws Exception {
		return baseDao.getById(GyHbgyKzSt.class, hbkzId);
	}

	@Override
	public GyHbgyKzSt createNew() throws Exception {
		// Returns a fresh transient entity; nothing is persisted until insert is called with it.
		GyHbgyKzSt hbgyKz = new GyHbgyKzSt();
		return hbgyKz;
	}

}
