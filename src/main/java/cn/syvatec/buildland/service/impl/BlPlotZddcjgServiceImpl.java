/*
 * Manages land-acquisition survey records keyed by project id and party name (bztdDwmc), and
 * numbers them within the current year. buildBlPlotZddcjg creates the record once per pair and
 * pre-fills its number prefix, year and fixed document references. findCurrentYearMaxXh proposes
 * the next sequence number bhThree, and checkXhIsValid tests whether a number is still free for a
 * project. Both compare bhTwo with CalendarUtil.getYear, the same value stored into it at
 * creation.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlPlotZddcjg;
import cn.syvatec.buildland.service.BlPlotZddcjgService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.web.action.word.PlatformUtil;

import com.gtis.common.util.UUIDGenerator;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class BlPlotZddcjgServiceImpl implements BlPlotZddcjgService {

    @Autowired
    BaseDao baseDao;


    @Override
    public BlPlotZddcjg findByProidAndQlr(String proid, String qlr) {
        String jpql = "select t from BlPlotZddcjg t where t.proid=?0 and t.bztdDwmc=?1";
        // Read as a unique result, which buildBlPlotZddcjg relies on to find at most one record
        // per project and party.
        BlPlotZddcjg blPlotZddcjg = (BlPlotZddcjg) baseDao.getUniqueResultByJpql(jpql, proid, qlr);
        return blPlotZddcjg;
    }

    /**
     * Despite its name, this method filters only by proid and returns the records of every party
     * of the project.
     */
    @Override
    public List<BlPlotZddcjg> findListByProidAndQlr(String proid) {
        String jpql = "select t from BlPlotZddcjg t where t.proid=?0";
        List<BlPlotZddcjg> blPlotZddcjgList = baseDao.getByJpql(jpql, proid);
        return blPlotZddcjgList;

    }

    //不存在时创建并保存一个新BlPlotZddcjg
    @Override
    @Transactional
    public void buildBlPlotZddcjg(String proid, String qlr){
        // An existing record is left untouched, so calling this again for the same pair changes
        // nothing.
        BlPlotZddcjg blPlotZddcjg = findByProidAndQlr(proid,qlr);
        if(blPlotZddcjg==null){
            blPlotZddcjg = new BlPlotZddcjg();
            blPlotZddcjg.setProid(proid);
            blPlotZddcjg.setZddcId(UUIDGenerator.generate());
            blPlotZddcjg.setBztdDwmc(qlr);
            blPlotZddcjg.setDcdw(PlatformHelper.getGTZYJ());
            blPlotZddcjg.setBhFirst(PlatformHelper.getConfigSubcode()+"征地告");
            blPlotZddcjg.setBhTwo(CalendarUtil.getYear());
            // bh joins the prefix, the year in full-width parentheses and "第号". The sequence
            // number itself is kept separately in bhThree.
            blPlotZddcjg.setBh(blPlotZddcjg.getBhFirst()+"（"+blPlotZddcjg.getBhTwo()+"）第号");
            blPlotZddcjg.setTzfBhOne("通政发〔2011〕54号 ");
            blPlotZddcjg.setTzfBhTwo("通政发〔2011〕54号 ");
            blPlotZddcjg.setTzfBhThree("通政发〔2011〕54号 ");
            blPlotZddcjg.setTzfBhFour("通政发〔2004〕10号 ");
            blPlotZddcjg.setTzfBhFive("通政发〔2010〕85号 ");
            baseDao.save(blPlotZddcjg);
        }
    }

    //获取当年的下一个序号，按流程类型取最大值，取不到时按当年全部记录取
    @Override
    public int findCurrentYearMaxXh(String proid){
        // The workflow name picks the type filter: "0" for 征地项目前期工作 and "1" for 征地前期工作（开发区）. Any
        // other name skips straight to the untyped query.
        String name = PlatformUtil.getWorkFlowNameByProid(proid);
        String jpql = "";
        Integer xh = null;
        if(StringUtils.isNotBlank(name)){
        if(name.equals("征地项目前期工作"))
        {
            jpql ="select max(t.bhThree) from BlPlotZddcjg  t where t.bhTwo=?0 and t.type=?1";
            xh = (Integer)baseDao.getUniqueResultByJpql(jpql,CalendarUtil.getYear(),"0");
        }else if(name.equals("征地前期工作（开发区）")){
            jpql ="select max(t.bhThree) from BlPlotZddcjg  t where t.bhTwo=?0 and t.type=?1";
            xh = (Integer)baseDao.getUniqueResultByJpql(jpql,CalendarUtil.getYear(),"1");
        }
        }
        // A null result here, for another workflow or when the type has no record this year, falls
        // back to the highest number across all of this year's records.
        if(xh==null){
            jpql ="select max(t.bhThree) from  BlPlotZddcjg  t where t.bhTwo=?0";
            xh = (Integer)baseDao.getUniqueResultByJpql(jpql,CalendarUtil.getYear());
            if(xh==null)
            {
                // The first number of a year is 1. Otherwise the result is the maximum plus one,
                // so a maximum of 7 gives 8.
                xh=1;
            }else
            {
                xh=xh+1;
            }
        }else{
            xh=xh+1;
        }
        return xh;
    }

    @Override
    public boolean checkXhIsValid(String proid, int xh){
        // A number counts as taken only if another project holds it in the current year. The
        // project's own record is excluded, so keeping its current number stays valid.
        String jpql = "select t.bhThree from BlPlotZddcjg t where t.bhTwo=?0 and t.bhThree=?1 and t.proid!=?2";
        Integer xhVal = (Integer)baseDao.getUniqueResultByJpql(jpql,CalendarUtil.getYear(),xh,proid);
        if(xhVal==null)
            return true;
        else
            return false;
    }
}
