/*
 * Stores, replaces, deletes and re-flags survey rows through the injected BaseDao, using JPQL
 * strings with positional parameters ?0, ?1 and so on whose numbers must match the order of the
 * argument list passed with them. Wpjdxx rows are upserted on the key nd, jd, xzqdm and tbbh, and
 * each carries three child lists that share its proid. Bulk deletes remove child rows before
 * parent rows, and several filters take a region code that is matched as a substring with like.
 * GdjdZjtjb lookups take a comma-separated dq list, which is expanded into one placeholder per
 * value. Write methods are @Transactional, so all the statements in one call commit or roll back
 * together.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GdjdZjtjb;
import cn.syvatec.buildland.entity.WpjbxxDc;
import cn.syvatec.buildland.entity.WpjbxxDcEcfk;
import cn.syvatec.buildland.entity.Wpjdxx;
import cn.syvatec.buildland.entity.WpjdxxSdwbhyddw;
import cn.syvatec.buildland.entity.WpjdxxWfyddw;
import cn.syvatec.buildland.entity.WpjdxxZgcs;
import cn.syvatec.buildland.entity.WptbZgfaZgjzDc;
import cn.syvatec.buildland.entity.WptbZgfaZgjzDcEcfk;
import cn.syvatec.buildland.service.WpdcService;

import com.gtis.common.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class WpdcServiceImpl implements WpdcService {

    @Autowired
    BaseDao baseDao;

    @Override
    @Transactional
    public void deleteByProid(String proid){
        // Both tables are cleared by the same proid value, and a proid with no rows leaves them
        // unchanged.
        String jpql = "delete from WpjbxxDcEcfk where proid=?0";
        baseDao.executeJpql(jpql, proid);

        jpql = "delete from WptbZgfaZgjzDcEcfk where proid=?0";
        baseDao.executeJpql(jpql, proid);
    }

    @Override
    @Transactional
    public void deleteByXzqdm(String xzqdm) {
        // The child table goes first because its subquery reads proid from WpjbxxDcEcfk, and once
        // those parent rows are gone the subquery would match nothing. The wrapping % signs make
        // xzqdm a substring match, so "32" also hits "3201".
        String jpql = "delete from WptbZgfaZgjzDcEcfk where proid in (select proid from WpjbxxDcEcfk where xzqdm like ?0)";
        baseDao.executeJpql(jpql, "%"+xzqdm+"%");

        jpql = "delete from WpjbxxDcEcfk where xzqdm like ?0";
        baseDao.executeJpql(jpql, "%"+xzqdm+"%");
    }

    @Override
    @Transactional
    public void save(List<WpjbxxDc> wpjbxxDcList, List<WptbZgfaZgjzDc> wptbZgfaZgjzDcList) {
        // Pairs are matched by index, so the second list needs at least as many entries as the
        // first or get(i) throws and the transaction rolls back. Extra entries in the second list
        // are ignored.
        for(int i = 0;i < wpjbxxDcList.size();i++){
            baseDao.save(wpjbxxDcList.get(i));
            baseDao.save(wptbZgfaZgjzDcList.get(i));
        }
    }

    @Override
    @Transactional
    public void saveEcfk(List<WpjbxxDcEcfk> wpjbxxDcEcfkList, List<WptbZgfaZgjzDcEcfk> wptbZgfaZgjzDcEcfkList) {
        // Uses the same index pairing as save, with the same length precondition.
        for(int i = 0;i < wpjbxxDcEcfkList.size();i++){
            baseDao.save(wpjbxxDcEcfkList.get(i));
            baseDao.save(wptbZgfaZgjzDcEcfkList.get(i));
        }
    }

    /**
     * 批量保存事项信息，按年度、季度、行政区代码、图斑编号判断是否已存在，已存在则更新
     * @param wpjdxxList
     */
    @Override
    @Transactional
    public void saveWpjdxxList(List<Wpjdxx> wpjdxxList) {
        for(int i = 0;i < wpjdxxList.size();i++){
            Wpjdxx wp = wpjdxxList.get(i);
            // A blank tbbh never matches a stored row (see getByNdJdXzqdmTbbh), so such items
            // always take the insert branch.
            Wpjdxx wpjdxx = getByNdJdXzqdmTbbh(wp.getNd(),wp.getJd(),wp.getXzqdm(),wp.getTbbh());
            List<WpjdxxWfyddw> wpjdxxWfyddwList = wp.getWpjdxxWfyddwList();
            List<WpjdxxZgcs> wpjdxxZgcsList = wp.getWpjdxxZgcsList();
            List<WpjdxxSdwbhyddw> wpjdxxSdwbhyddwList = wp.getWpjdxxSdwbhyddwList();
            if(wpjdxx != null){
                //设置主键
                wp.setProid(wpjdxx.getProid());
                //保存上报相关信息
                wp.setTjzt(wpjdxx.getTjzt());
                // Carrying tjzt, isFt, isWttb and tblx over from the stored row keeps these report
                // fields from being overwritten by values in the incoming list. Without it the
                // update would replace them with whatever wp holds.
                wp.setIsFt(wpjdxx.getIsFt());
                wp.setIsWttb(wpjdxx.getIsWttb());
                wp.setTblx(wpjdxx.getTblx());
                //更新事项信息
                baseDao.update(wp);
                //重新保存WpjdxxWfyddw信息
                deleteWpjdxxWfyddwByProid(wpjdxx.getProid());
                // Children are replaced wholesale: the old rows were just deleted by the stored
                // proid, and each new child is re-pointed at that proid before saving. An empty or
                // null list therefore leaves the row with no children of this kind.
                if(CollectionUtils.isNotEmpty(wpjdxxWfyddwList)) {
                    for (WpjdxxWfyddw wpjdxxWfyddw : wpjdxxWfyddwList) {
                        wpjdxxWfyddw.setProid(wpjdxx.getProid());
                        baseDao.save(wpjdxxWfyddw);
                    }
                }
                //重新保存WpjdxxZgcs信息
                deleteWpjdxxZgcsByProid(wpjdxx.getProid());
                // Same delete-then-resave pattern as above, for the WpjdxxZgcs children.
                if(CollectionUtils.isNotEmpty(wpjdxxZgcsList)) {
                    for (WpjdxxZgcs wpjdxxZgcs : wpjdxxZgcsList) {
                        wpjdxxZgcs.setProid(wpjdxx.getProid());
                        baseDao.save(wpjdxxZgcs);
                    }
                }
                //重新保存WpjdxxSdwbhyddw信息
                deleteWpjdxxSdwbhyddwByProid(wpjdxx.getProid());
                // Same pattern again for the WpjdxxSdwbhyddw children.
                if(CollectionUtils.isNotEmpty(wpjdxxSdwbhyddwList)) {
                    for (WpjdxxSdwbhyddw wpjdxxSdwbhyddw : wpjdxxSdwbhyddwList) {
                        wpjdxxSdwbhyddw.setProid(wpjdxx.getProid());
                        baseDao.save(wpjdxxSdwbhyddw);
                    }
                }
            }else {
                //保存事项信息
                baseDao.save(wp);
                //保存WpjdxxWfyddw信息
                if(CollectionUtils.isNotEmpty(wpjdxxWfyddwList)) {
                    // On insert the children are saved with whatever proid they already carry;
                    // nothing here links them to wp.
                    for (WpjdxxWfyddw wpjdxxWfyddw : wpjdxxWfyddwList) {
                        baseDao.save(wpjdxxWfyddw);
                    }
                }
                //保存WpjdxxZgcs信息
                if(CollectionUtils.isNotEmpty(wpjdxxZgcsList)) {
                    for (WpjdxxZgcs wpjdxxZgcs : wpjdxxZgcsList) {
                        baseDao.save(wpjdxxZgcs);
                    }
                }
                //保存WpjdxxSdwbhyddw信息
                if (CollectionUtils.isNotEmpty(wpjdxxSdwbhyddwList)) {
                    for (WpjdxxSdwbhyddw wpjdxxSdwbhyddw : wpjdxxSdwbhyddwList) {
                        baseDao.save(wpjdxxSdwbhyddw);
                    }
                }
            }
        }
    }

    /**
     * 删除事项信息
     * @param proid
     */
    @Override
    @Transactional
    public void deleteWpjdxxByProid(String proid){
        // Only the WpjdxxZgcs children are removed before the parent row.
        deleteWpjdxxZgcsByProid(proid);
        String jpql = "delete from Wpjdxx where proid=?0";
        baseDao.executeJpql(jpql, proid);
    }

    /**
     * 根据proid删除WpjdxxWfyddw信息
     * @param proid
     */
    @Override
    @Transactional
    public void deleteWpjdxxWfyddwByProid(String proid) {
        // A blank proid skips the delete entirely instead of running it with an empty key.
        if(StringUtils.isNotBlank(proid)) {
            String jpql = "delete from WpjdxxWfyddw where proid=?0";
            baseDao.executeJpql(jpql, proid);
        }
    }

    /**
     * 根据proid删除WpjdxxZgcs信息
     * @param proid
     */
    @Override
    @Transactional
    public void deleteWpjdxxZgcsByProid(String proid) {
        String jpql = "delete from WpjdxxZgcs where proid=?0";
        baseDao.executeJpql(jpql, proid);
    }

    /**
     * 根据年度、季度、行政区删除事项信息
     * @param nd
     * @param jd
     * @param xzq
     */
    @Override
    @Transactional
    public void deleteWpjdxxByNdJdXzq(String nd, String jd, String xzq) {
        // The 1=1 lets each optional filter be appended with " and ...". If all three arguments
        // are blank, the condition is only 1=1 and both deletes match every row.
        String condition = " from Wpjdxx where 1=1";
        List<Object> params = new ArrayList<Object>();
        if(StringUtils.isNotBlank(nd)) {
            // Each placeholder number is params.size() read just before the value is added, so the
            // numbers always follow the list order. For example, nd "2020" with xzq "3201|3202"
            // gives " and nd=?0 and (xzqdm like ?1 or xzqdm like ?2)".
            condition += " and nd=?" + params.size();
            // nd and jd are stored as integers, so non-numeric text throws NumberFormatException
            // before any delete runs.
            params.add(Integer.valueOf(nd.trim()));
        }
        if(StringUtils.isNotBlank(jd)) {
            condition += " and jd=?" + params.size();
            params.add(Integer.valueOf(jd.trim()));
        }
        if(StringUtils.isNotBlank(xzq)) {
            // commons-lang split treats each character of the second argument as a separator, so
            // the text is split on any '|' or backslash, and empty pieces are dropped.
            String[] xzqArr = StringUtils.split(xzq, "\\|");
            condition += " and (";
            for(String xzqStr : xzqArr){
                condition += "xzqdm like ?" + params.size() + " or ";
                params.add("%"+xzqStr+"%");
            }
            // Strips the " or " left after the last region term before the group is closed.
            condition = StringUtils.removeEnd(condition, " or ");
            condition += ")";
        }
        String jpql1 = "delete from WpjdxxZgcs where proid in (select proid"+condition+")";
        // Child WpjdxxZgcs rows are removed first, because their subquery selects from the Wpjdxx
        // rows that the second statement deletes. Both statements get the same parameter array,
        // since they share the condition.
        baseDao.executeJpql(jpql1, params.toArray());
        String jpql2 = "delete"+condition;
        baseDao.executeJpql(jpql2, params.toArray());
    }

    /**
     * 根据地区和zy查询GdjdZjtjb列表
     *
     * @return
     */
    @Override
    public List<GdjdZjtjb> getZjList(String dq,String zy)throws Exception {
        List<Object> params = new ArrayList<Object>();
        // zy is added first so that it is ?0. getDqPlaceholders then numbers the dq values from ?1
        // onward.
        params.add(zy);
        String jpql = "select t from GdjdZjtjb t where t.dq in "+getDqPlaceholders(dq, params)+" and t.zy = ?0";
        return baseDao.getByJpql(jpql, params.toArray());
    }

    @Override
    public List<GdjdZjtjb> getZjSelectList(String dq, String zy, String dkxxid) throws Exception {
        List<Object> params = new ArrayList<Object>();
        // zy is ?0 and dkxxid is ?1, so the dq placeholders start at ?2. For example, dq "A,B"
        // becomes "(?2,?3)".
        params.add(zy);
        params.add(dkxxid);
        String jpql = "select t from GdjdZjtjb t where t.dq in "+getDqPlaceholders(dq, params)+" and t.zy = ?0 and t.zjid in (select t1.zjid from GdjdDkzjz t1 where t1.dkxxid = ?1)" ;
        return baseDao.getByJpql(jpql, params.toArray());
    }

    /**
     * Turns a comma-separated dq list into a parenthesized placeholder list, appending each value
     * to params. Surrounding spaces and single or double quotes are stripped, so "'A', B" yields
     * the values A and B. Empty pieces are skipped.
     */
    private String getDqPlaceholders(String dq, List<Object> params) {
        StringBuilder sb = new StringBuilder("(");
        String[] dqArr = StringUtils.split(dq, ",");
        boolean first = true;
        if (dqArr != null) {
            for (String dqStr : dqArr) {
                String value = StringUtils.strip(dqStr, " '\"");
                if (StringUtils.isEmpty(value)) {
                    continue;
                }
                if (!first) {
                    sb.append(",");
                }
                sb.append("?").append(params.size());
                params.add(value);
                first = false;
            }
        }
        // When dq is null or has no usable value, a single empty-string placeholder is added so
        // the clause never becomes "in ()".
        if (first) {
            sb.append("?").append(params.size());
            params.add("");
        }
        sb.append(")");
        return sb.toString();
    }

    public String getSzDq (String dq) throws  Exception{
        String szdq ="";
        // Wraps the raw text as given. For example, "a,b" becomes "(a,b)".
        szdq = "(" + dq + ")";
        return szdq;
    }

    /**
     * 根据年份季度行政区代码图斑编号 查询事项信息
     * @param nd
     * @param jd
     * @param xzqdm
     * @param tbbh
     * @return
     */
    @Override
    public Wpjdxx getByNdJdXzqdmTbbh(Integer nd, Integer jd, String xzqdm, String tbbh) {
        //图斑编号为空时用随机编号查询，不匹配已有记录
        if(StringUtils.isBlank(tbbh)){
            // A freshly generated id replaces the blank tbbh, so the query cannot match an
            // existing row and the method returns null.
            tbbh = UUIDGenerator.generate();
        }
        String jpql = "from Wpjdxx where nd=?0 and jd=?1 and xzqdm=?2 and tbbh=?3";
        List<Wpjdxx> wpjdxxList = baseDao.getByJpql(jpql, nd, jd, xzqdm, tbbh);
        if(CollectionUtils.isNotEmpty(wpjdxxList)){
            // If several rows share the key, only the first one returned is used.
            return wpjdxxList.get(0);
        }
        return null;
    }

    /**
     * 批量更新事项信息
     * @param wpjdxxList
     */
    @Override
    @Transactional
    public void updateWpjdxxList(List<Wpjdxx> wpjdxxList) {
        // A null or empty list does nothing. Each entity is updated as given, with no existence
        // lookup.
        if(CollectionUtils.isNotEmpty(wpjdxxList)) {
            for(Wpjdxx wpjdxx : wpjdxxList){
                baseDao.update(wpjdxx);
            }
        }
    }

    /**
     * 切换事项的isWttb标记
     * @param proid
     */
    @Override
    @Transactional
    public void tagWpjdxxWttb(String proid) {
        if(StringUtils.isNotBlank(proid)) {
            Wpjdxx wpjdxx = baseDao.getById(Wpjdxx.class, proid);
            if(wpjdxx != null){
                // Toggles between "1" and null. Any other stored value, including null, becomes
                // "1".
                if(StringUtils.equals("1",wpjdxx.getIsWttb())){
                    wpjdxx.setIsWttb(null);
                }else {
                    wpjdxx.setIsWttb("1");
                }
                baseDao.update(wpjdxx);
            }
        }
    }

    @Override
    @Transactional
    public void pltjWpjdxx(String nd,String jd,String xzq){
        // Rows whose tjzt is already '2' are excluded, and the explicit is null check is needed
        // because != does not match NULL in SQL. Integer.parseInt throws NumberFormatException on
        // a null or non-numeric nd or jd.
        String jpql = "update Wpjdxx set tjzt='2' where nd=?0 and jd=?1 and xzqdm like ?2 and (tjzt!='2' or tjzt is null)" ;
        baseDao.executeJpql(jpql, Integer.parseInt(nd), Integer.parseInt(jd), "%"+xzq+"%");
    }

    @Override
    @Transactional
    public void deleteWpjdxxZgcs(String proid) {
        if(StringUtils.isNotBlank(proid)){
            WpjdxxZgcs wpjdxxZgcs = baseDao.getById(WpjdxxZgcs.class,proid);
            // A missing id is ignored rather than reported.
            if(wpjdxxZgcs != null){
                baseDao.delete(wpjdxxZgcs);
            }
        }
    }

    @Override
    @Transactional
    public void deleteWpjdxxWfyddw(String proid) {
        if(StringUtils.isNotBlank(proid)){
            WpjdxxWfyddw wpjdxxWfyddw = baseDao.getById(WpjdxxWfyddw.class,proid);
            // Same lookup-then-delete as deleteWpjdxxZgcs, by primary key.
            if(wpjdxxWfyddw != null){
                baseDao.delete(wpjdxxWfyddw);
            }
        }
    }

    @Override
    @Transactional
    public void deleteWpjdxxSdwbhyddw(String proid) {
        if(StringUtils.isNotBlank(proid)){
            WpjdxxSdwbhyddw wpjdxxSdwbhyddw = baseDao.getById(WpjdxxSdwbhyddw.class,proid);
            // Same lookup-then-delete, for WpjdxxSdwbhyddw.
            if(wpjdxxSdwbhyddw != null){
                baseDao.delete(wpjdxxSdwbhyddw);
            }
        }
    }

    @Override
    @Transactional
    public void deleteWpjdxxSdwbhyddwByProid(String proid) {
        // A blank proid is ignored, as in deleteWpjdxxWfyddwByProid.
        if(StringUtils.isNotBlank(proid)) {
            String jpql = "delete from WpjdxxSdwbhyddw where proid=?0";
            baseDao.executeJpql(jpql, proid);
        }
    }

    /**
     * 根据年份季度行政区代码批量退回数据
     * @param nd
     * @param jd
     * @param xzq
     * @param tjzt
     */
    @Override
    @Transactional
    public void returnWpjdxxByNdJdXzqdm(String nd, String jd, String xzq, String tjzt) {
        List<Object> params = new ArrayList<Object>();
        // Moves rows back one status step, from tjzt to tjzt minus 1. For example, tjzt "2" sets
        // rows currently at 2 to 1. A non-numeric tjzt throws before any update runs.
        String jpql = "update Wpjdxx set tjzt="+(Integer.parseInt(tjzt)-1)+" where nd=?0 and jd=?1 and tjzt="+tjzt;
        // A null nd or jd binds null, and nd=null matches no row in SQL.
        params.add(nd == null ? null : Integer.valueOf(nd.trim()));
        params.add(jd == null ? null : Integer.valueOf(jd.trim()));
        // Splits on '|' or backslash, as in deleteWpjdxxByNdJdXzq. A null xzq yields a null array,
        // so the loop requires a non-null xzq.
        String[] xzqArr = StringUtils.split(xzq, "\\|");
        jpql += " and (";
        for(String xzqStr : xzqArr){
            // Region placeholders start at ?2, after nd and jd, and each one is numbered by the
            // current list size.
            jpql += "xzqdm like ?" + params.size() + " or ";
            params.add("%"+xzqStr+"%");
        }
        jpql = StringUtils.removeEnd(jpql, " or ");
        jpql += ")";
        baseDao.executeJpql(jpql, params.toArray());
    }
}
