/*
 * Reads and deletes the CtFamilyMembers rows tied to a CtBuildApply, where both use the same id:
 * the members hold it in njmjfId and the application uses it as its key.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.CtBuildApply;
import cn.syvatec.buildland.entity.CtFamilyMembers;
import cn.syvatec.buildland.service.NjmjfService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class NjmjfServiceImpl implements NjmjfService {
    @Autowired
    BaseDao baseDao;

    @Override
    public List<CtFamilyMembers> findCtFamilyMembersByNjmjfId(String njmjfId) {
        String jpql = "select t from CtFamilyMembers t where t.njmjfId=?0";
        // The id is bound to positional parameter ?0, the first value after the query text.
        return baseDao.getByJpql(jpql, njmjfId);
    }

    @Override
    @Transactional
    public void deleteNjmjfAllByProid(String proid) {
        // The application is keyed by the project id (njmjfId = proid).
        baseDao.executeJpql("delete from CtFamilyMembers where njmjfId=?0", proid);
        // Member rows are removed before the application, so no member is left pointing at a
        // removed application; a runtime exception in either step rolls back both in the one
        // transaction.
        baseDao.delete(CtBuildApply.class, proid);
    }
}
