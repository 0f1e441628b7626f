/*
 * Persists and edits GyGdxmGg records through BaseDao. The general update keeps the lxd* and bwdBh
 * fields from the stored row, so those fields change only through updateLxd and updateBwd, which
 * write them with JPQL bulk updates. Deleting a record first removes its GyGdxmGgDkRel links
 * through the link service, all within one transaction.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyGdxmGg;
import cn.syvatec.buildland.service.GyGdxmGgDkRelService;
import cn.syvatec.buildland.service.GyGdxmGgService;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class GyGdxmGgServiceImpl implements GyGdxmGgService {
    @Autowired
    BaseDao baseDao;
    @Autowired
    GyGdxmGgDkRelService gdxmGgDkRelService;

    @Override
    @Transactional
    public void insert(GyGdxmGg gyGdxmGg) throws Exception {
        baseDao.save(gyGdxmGg);
    }

    @Override
    @Transactional
    public void update(GyGdxmGg gyGdxmGg) throws Exception {
        // Copying from the stored row overwrites whatever the caller put in these fields. If no
        // row exists for the ggid, the incoming values go to update unchanged.
        GyGdxmGg gg = baseDao.getById(GyGdxmGg.class, gyGdxmGg.getGgid());
        if (gg != null) {
            gyGdxmGg.setLxdTdyt(gg.getLxdTdyt());
            gyGdxmGg.setLxdYdwz(gg.getLxdYdwz());
            gyGdxmGg.setLxdYdArea(gg.getLxdYdArea());
            gyGdxmGg.setLxdGdfs(gg.getLxdGdfs());
            gyGdxmGg.setLxdYssrdw(gg.getLxdYssrdw());
            gyGdxmGg.setLxdBh(gg.getLxdBh());
            gyGdxmGg.setLxdLykYj(gg.getLxdLykYj());
            gyGdxmGg.setLxdDjkYj(gg.getLxdDjkYj());
            gyGdxmGg.setLxdJcddYj(gg.getLxdJcddYj());
            gyGdxmGg.setBwdBh(gg.getBwdBh());
        }
        baseDao.update(gyGdxmGg);
    }

    @Override
    @Transactional
    public void delete(String ggid) throws Exception {
        // A blank ggid skips both steps. Links are removed before the parent row, so no link keeps
        // pointing at a deleted ggid.
        if (StringUtils.isNotBlank(ggid)) {
            gdxmGgDkRelService.deleteByGgid(ggid);
            baseDao.delete(GyGdxmGg.class, ggid);
        }
    }

    @Override
    @Transactional
    public void updateLxd(GyGdxmGg gyGdxmGg) throws Exception {
        // Positional parameters follow array order, so ggid sits at index 6 and the three *Yj
        // fields at 7 to 9. The JPQL below references them by those numbers, and a reorder on
        // either side must keep the two in step.
        Object[] params = {gyGdxmGg.getLxdTdyt(), gyGdxmGg.getLxdYdwz(), gyGdxmGg.getLxdYdArea(), gyGdxmGg.getLxdGdfs(),
                gyGdxmGg.getLxdYssrdw(), gyGdxmGg.getLxdBh(), gyGdxmGg.getGgid(), gyGdxmGg.getLxdLykYj(),gyGdxmGg.getLxdDjkYj(),
                gyGdxmGg.getLxdJcddYj()};
        // A JPQL bulk update writes to the database directly and does not refresh GyGdxmGg
        // instances already managed in the current persistence context.
        String jpql = "update GyGdxmGg t set t.lxdTdyt=?0,t.lxdYdwz=?1,t.lxdYdArea=?2,t.lxdGdfs=?3,t.lxdYssrdw=?4,t.lxdBh=?5,t.lxdLykYj=?7,t.lxdDjkYj=?8,t.lxdJcddYj=?9 where t.ggid=?6";
        baseDao.executeJpql(jpql, params);
    }

    @Override
    @Transactional
    public void updateBwd(GyGdxmGg gyGdxmGg) throws Exception {
        String jpql = "update GyGdxmGg t set t.bwdBh=?0 where t.ggid=?1";
        baseDao.executeJpql(jpql, gyGdxmGg.getBwdBh(), gyGdxmGg.getGgid());
    }
}
