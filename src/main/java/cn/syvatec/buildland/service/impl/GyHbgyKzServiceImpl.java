/*
 * Spring service that stores and reads GyHbgyKz records through the shared BaseDao. Insert, update
 * and delete each run in their own transaction. The two lookups, by primary key and by gyId, carry
 * no transaction annotation.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyHbgyKz;
import cn.syvatec.buildland.service.GyHbgyKzService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class GyHbgyKzServiceImpl implements GyHbgyKzService {
	@Autowired
	BaseDao baseDao;

	@Override
	@Transactional
	public void insert(GyHbgyKz hbgyKz) throws Exception {
		baseDao.save(hbgyKz);
	}

	@Override
	@Transactional
	public void update(GyHbgyKz hbgyKz) throws Exception {
		baseDao.update(hbgyKz);
	}

	@Override
	@Transactional
	public void delete(String hbkzId) throws Exception {
		baseDao.delete(GyHbgyKz.class, hbkzId);
	}

	@Override
	public GyHbgyKz findByGyId(String gyId) throws Exception {
		// The ?0 placeholder is a positional JPQL parameter filled from gyId, and the cast is
		// needed because the DAO returns an untyped object.
		String jpql = "select t from GyHbgyKz t where t.gyId=?0";
		return (GyHbgyKz) baseDao.getUniqueResultByJpql(jpql, gyId);
	}

	@Override
	public GyHbgyKz findById(String hbkzId) throws Exception {
		return baseDao.getById(GyHbgyKz.class, hbkzId);
	}

	@Override
	public GyHbgyKz createNew() throws Exception {
		// The instance is neither saved nor filled in; it reaches the database only once a caller
		// passes it to insert.
		GyHbgyKz hbgyKz = new GyHbgyKz();
		return hbgyKz;
	}

}
