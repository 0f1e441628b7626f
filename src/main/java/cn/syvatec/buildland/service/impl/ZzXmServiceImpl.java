/*
 * Spring service that inserts, upserts, bulk-updates and cascades deletes of project records and
 * their child tables through the injected BaseDao, and also makes one SOAP call through Axis and
 * one iBatis user lookup. Delete methods take comma-separated ids and run a fixed series of JPQL
 * deletes for each id inside one transaction, removing child rows before the rows they point to.
 * The two batch-modify methods build a positional-parameter JPQL query from a semicolon-separated
 * filter string, with bindInList adding IN-list placeholders to the same argument list so the ?n
 * indices stay in step. The class holds no mutable state beyond its injected DAOs.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PlatformDao;
import cn.syvatec.buildland.entity.BlSurveyArea;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.ZzXm;
import cn.syvatec.buildland.entity.ZzXmB;
import cn.syvatec.buildland.entity.ZzXmDk;
import cn.syvatec.buildland.entity.ZzXmDkSshdl;
import cn.syvatec.buildland.entity.ZzXmDkSsqdl;
import cn.syvatec.buildland.entity.ZzXmJsgm;
import cn.syvatec.buildland.entity.ZzXmSbzz;
import cn.syvatec.buildland.entity.ZzXmSystztdzzxmsshzb;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.ZzXmService;
import cn.syvatec.buildland.utils.CalendarUtil;

import com.gtis.config.AppConfig;
import com.gtis.plat.vo.PfUserVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;

import org.apache.axis.client.Call;
import org.apache.axis.encoding.XMLType;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ZzXmServiceImpl implements ZzXmService {
    /**
     * Shared DAO behind every save, update, lookup and JPQL delete here except getUserInfo.
     */
    @Autowired
    BaseDao baseDao;
    /**
     * Used only by the delete methods, to find and remove survey bound records through their own
     * service instead of by JPQL.
     */
    @Autowired
    BlSurveyBoundService blSurveyBoundService;

    /**
     * iBatis-backed DAO, used only by getUserInfo.
     */
    @Autowired
    private PlatformDao sjdDaoImpl;

    @Override
    @Transactional
    public void save(List<BlSurveyArea> saList, List<ZzXmDkSshdl> sshdlList) {
        for (BlSurveyArea sa : saList) {
            baseDao.save(sa);
        }
        for (ZzXmDkSshdl sshdl : sshdlList) {
            baseDao.save(sshdl);
        }
    }

    @Override
    @Transactional
    public void deleteRecordByProid(String proid) throws Exception {
        // StringUtils.split treats runs of commas as one separator, so "a,,b" yields two ids and
        // an empty string yields none, in which case nothing is deleted.
        String[] proids = StringUtils.split(proid, ",");

        for (String id : proids) {
            //删除地块关联的ZzXmDkSshdl数据
            String jpql = "delete from ZzXmDkSshdl t where t.zzXmDkId in (select t1.zzXmDkId from ZzXmDk t1 where t1.zzXmId=?0)";
            baseDao.executeJpql(jpql, id);

            //删除测量成果数据
            List<BlSurveyBound> sbList = blSurveyBoundService.findListByProId(id);
            if (CollectionUtils.isNotEmpty(sbList)) {
                for (BlSurveyBound blSurveyBound : sbList) {
                    blSurveyBoundService.delete(blSurveyBound);
                }
            }
            //删除工程底图
            jpql = "delete from ZzXmCxfx t where t.zzXmId=?0";
            baseDao.executeJpql(jpql, id);

            //删除地块
            jpql = "delete from ZzXmDk t where t.zzXmId=?0";
            baseDao.executeJpql(jpql, id);

            //删除施工规划设计及审查规划许可手续
            jpql = "delete from ZzXmGc t where t.zzXmId=?0";
            baseDao.executeJpql(jpql, id);

            //删除竣工初步验收手续
            jpql = "delete from ZzXmJd t where t.zzXmId=?0";
            baseDao.executeJpql(jpql, id);

            //删除建设规模
            jpql = "delete from ZzXmJsgm t where t.zzXmId=?0";
            baseDao.executeJpql(jpql, id);

            //删除土地手续办理情况表
            jpql = "delete from ZzXmTb t where t.zzXmId=?0";
            baseDao.executeJpql(jpql, id);

            //删除资金到位信息
            jpql = "delete from ZzXmZj t where t.zzXmId=?0";
            baseDao.executeJpql(jpql, id);

            //删除项目基本信息
            jpql = "delete from ZzXm t where t.zzXmId=?0";
            baseDao.executeJpql(jpql, id);

        }
    }

    @Override
    @Transactional
    public void deleteRecordByRkProid(String proid) throws Exception {
        String[] proids = StringUtils.split(proid, ",");

        for (String id : proids) {
            //删除地块关联的ZzXmDkSshdl数据
            String jpql = "delete from ZzXmDkSshdl t where t.zzXmDkId in (select t1.zzXmDkId from ZzXmDk t1 where t1.zzXmId=?0)";
            baseDao.executeJpql(jpql, id);

            //删除测量成果数据
            List<BlSurveyBound> sbList = blSurveyBoundService.findListByProId(id);
            if (CollectionUtils.isNotEmpty(sbList)) {
                for (BlSurveyBound blSurveyBound : sbList) {
                    blSurveyBoundService.delete(blSurveyBound);
                }
            }
            //删除工程底图
            jpql = "delete from ZzXmCxfx t where t.zzXmId=?0";
            baseDao.executeJpql(jpql, id);

            //删除地块
            jpql = "delete from ZzXmDk t where t.zzXmId=?0";
            baseDao.executeJpql(jpql, id);

            //删除施工规划设计及审查规划许可手续
            jpql = "delete from ZzXmGc t where t.zzXmId=?0";
            baseDao.executeJpql(jpql, id);

            //删除竣工初步验收手续
            jpql = "delete from ZzXmJd t where t.zzXmId=?0";
            baseDao.executeJpql(jpql, id);

            //删除建设规模
            jpql = "delete from ZzXmJsgm t where t.zzXmId=?0";
            baseDao.executeJpql(jpql, id);

            //删除土地手续办理情况表
            jpql = "delete from ZzXmTb t where t.zzXmId=?0";
            baseDao.executeJpql(jpql, id);

            //删除资金到位信息
            jpql = "delete from ZzXmZj t where t.zzXmId=?0";
            baseDao.executeJpql(jpql, id);

            //删除项目基本信息
            jpql = "delete from ZzXmB t where t.zzXmId=?0";
            baseDao.executeJpql(jpql, id);

        }
    }

    @Override
    @Transactional
    public void deleteRecordByDkid(String dkid) throws Exception {
        String[] proids = StringUtils.split(dkid, ",");

        for (String id : proids) {
            //删除地块关联的ZzXmDkSshdl数据
            String jpql = "delete from ZzXmDkSshdl t where t.zzXmDkId=?0";
            baseDao.executeJpql(jpql, id);

            //找到地块绑定的测量成果，删除测量成果
            BlSurveyBound blSurveyBound = blSurveyBoundService.findBySbId(id);
            blSurveyBoundService.delete(blSurveyBound);
            //删除地块
            jpql = "delete from ZzXmDk t where t.zzXmDkId=?0";
            baseDao.executeJpql(jpql, id);
        }
    }

    @Override
    @Transactional
    public void deleteRecordByZzsbid(String zzsbid) throws Exception {
        String[] proids = StringUtils.split(zzsbid, ",");

        for (String id : proids) {
            //删除项目明细
            String jpql = "delete from ZzXmSbzz t where t.zzSbId=?0";
            baseDao.executeJpql(jpql, id);
        }
    }

    @Override
    @Transactional
    public void deleteRecordByZzsjid(String zzxmsystztdzzxmsshzbid) throws Exception {
        String[] proids = StringUtils.split(zzxmsystztdzzxmsshzbid, ",");

        for (String id : proids) {
            //删除项目明细
            String jpql = "delete from ZzXmSystztdzzxmsshzb t where t.zzXmSystztdzzxmsshzbId=?0";
            baseDao.executeJpql(jpql, id);
        }
    }

    @Override
    @Transactional
    public void deleteRecordBySaid(String said) throws Exception {
        String[] proids = StringUtils.split(said, ",");

        for (String id : proids) {
            //删除顺序号关联的ZzXmDkSshdl数据
            String jpql = "delete from ZzXmDkSshdl t where t.saId=?0";
            baseDao.executeJpql(jpql, id);
            //删除顺序号信息
            jpql = "delete from BlSurveyArea t where t.saId=?0";
            baseDao.executeJpql(jpql, id);

        }
    }

    @Override
    @Transactional
    public void saveFkXm(List<ZzXm> zzXmList, List<ZzXmJsgm> zzXmJsgmList) {
        for (ZzXm zzXm : zzXmList) {
            if (zzXm.isadd()) {
                baseDao.save(zzXm);
            } else {
                baseDao.update(zzXm);
            }
        }
        for (ZzXmJsgm zzXmJsgm : zzXmJsgmList) {
            try {
                ZzXmJsgm tmpJsgm = baseDao.getById(ZzXmJsgm.class, zzXmJsgm.getZzXmId());
                if (tmpJsgm== null) {
                    baseDao.save(zzXmJsgm);
                } else {
                    baseDao.update(zzXmJsgm);
                }
            } catch (Exception e) {
                // Wrapping getById's checked exception lets it leave this non-throwing method, and
                // as a runtime exception it marks the transaction for rollback by Spring's default
                // rules.
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    @Transactional
    public void save(List<ZzXmDk> dkList, List<ZzXmDkSsqdl> ssqdlList, List<ZzXmDkSshdl> sshdlList) {
        for (ZzXmDk dk : dkList) {
            baseDao.save(dk);
        }
        for (ZzXmDkSsqdl ssqdl : ssqdlList) {
            baseDao.save(ssqdl);
        }
        for (ZzXmDkSshdl sshdl : sshdlList) {
            baseDao.save(sshdl);
        }
    }


    @Override
    @Transactional
    public void batchModifyYsrq(String param, String xmlx, String ysrq) {

        String[] params = param.split(";");
        // The "1=1" base lets every optional condition be appended with a leading " and".
        String jpql = "from ZzXm where 1=1";
        List<Object> args = new ArrayList<Object>();
        try {
            if (StringUtils.isNotBlank(xmlx)) {
                // bindInList runs first, so its placeholders take the lowest indices; with xmlx
                // "'1','2'" they are ?0,?1 and xzqdm then becomes ?2.
                jpql += " and xmLx in (" + bindInList(xmlx, args) + ")";
            }
            //1.获取查询条件
            if (params.length >= 1 && StringUtils.isNotBlank(params[0])) {
                // The index is read from args.size() before the add, so each ?n matches the
                // 0-based position of its value.
                jpql += " and xzqdm=?" + args.size();
                args.add(params[0]);
            }
            if (params.length >= 2 && StringUtils.isNotBlank(params[1])) {
                jpql += " and sbNd=?" + args.size();
                args.add(params[1]);
            }
            if (params.length >= 3 && StringUtils.isNotBlank(params[2])) {
                jpql += " and xmBh like ?" + args.size();
                args.add("%" + params[2] + "%");
            }
            if (params.length >= 4 && StringUtils.isNotBlank(params[3])) {
                jpql += " and xmMc like ?" + args.size();
                args.add("%" + params[3] + "%");
            }
            if (params.length >= 5 && StringUtils.isNotBlank(params[4])) {
                jpql += " and xmWz like ?" + args.size();
                args.add("%" + params[4] + "%");
            }
            // Only rows whose tzBj is 0 or null are selected for update.
            jpql+=" and (tzBj=0 or tzBj is null)";
            // null is passed instead of an empty array when no filter was bound.
            List<ZzXm> zzXmList = baseDao.getByJpql(jpql, args.isEmpty() ? null : args.toArray());
            if (CollectionUtils.isNotEmpty(zzXmList)) {
                for (ZzXm zzXm : zzXmList) {
                    // When ysrq is blank, the matching rows are still fetched but none is changed.
                    if (StringUtils.isNotBlank(ysrq)) {
                        zzXm.setSysSj(CalendarUtil.formatDate(ysrq));
                        baseDao.update(zzXm);
                    }
                }
            }

        } catch (Exception e) {
            // Any exception is printed and not rethrown, so the caller returns normally and Spring
            // sees no failure to roll back, and rows already updated stay changed.
            e.printStackTrace();
        }
    }

    /**
     * 批量约审结果
     *
     * @param param
     * @param xmlx
     * @param ysjg
     */
    @Override
    @Transactional
    public void batchModifyYsjg(String param, String xmlx, String ysjg) {

        String[] params = param.split(";");
        String jpql = "from ZzXm where 1=1";
        List<Object> args = new ArrayList<Object>();
        try {
            if (StringUtils.isNotBlank(xmlx)) {
                jpql += " and xmLx in (" + bindInList(xmlx, args) + ")";
            }
            //1.获取查询条件
            if (params.length >= 1 && StringUtils.isNotBlank(params[0])) {
                jpql += " and xzqdm=?" + args.size();
                args.add(params[0]);
            }
            if (params.length >= 2 && StringUtils.isNotBlank(params[1])) {
                jpql += " and sbNd=?" + args.size();
                args.add(params[1]);
            }
            if (params.length >= 3 && StringUtils.isNotBlank(params[2])) {
                jpql += " and xmBh like ?" + args.size();
                args.add("%" + params[2] + "%");
            }
            if (params.length >= 4 && StringUtils.isNotBlank(params[3])) {
                jpql += " and xmMc like ?" + args.size();
                args.add("%" + params[3] + "%");
            }
            if (params.length >= 5 && StringUtils.isNotBlank(params[4])) {
                jpql += " and xmWz like ?" + args.size();
                args.add("%" + params[4] + "%");
            }
            jpql+=" and (tzBj=0 or tzBj is null)";
            List<ZzXm> zzXmList = baseDao.getByJpql(jpql, args.isEmpty() ? null : args.toArray());
            if (CollectionUtils.isNotEmpty(zzXmList)) {
                for (ZzXm zzXm : zzXmList) {
                    // A blank ysjg leaves every matched row unchanged.
                    if (StringUtils.isNotBlank(ysjg)) {
                        zzXm.setYsJg(ysjg);
                        baseDao.update(zzXm);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits a comma list, trims each item and strips surrounding single quotes, binds each one as
     * the next argument, and returns the joined placeholders. For example, "'01', '02'" with empty
     * args returns "?0,?1" and leaves args as ["01","02"].
     */
    private static String bindInList(String values, List<Object> args) {
        StringBuilder placeholders = new StringBuilder();
        for (String value : StringUtils.split(values, ",")) {
            if (placeholders.length() > 0) {
                placeholders.append(",");
            }
            // The index is taken before the add, which keeps it aligned with the value's position
            // in args.
            placeholders.append("?").append(args.size());
            args.add(StringUtils.strip(value.trim(), "'"));
        }
        return placeholders.toString();
    }

    /**
     * 调用shp导入webservice接口
     *
     * @param object
     */
    @Override
    public String callShpImportGpWebservice(Object[] object) throws Exception {
        // An empty string is returned when the URL property is blank or the call throws.
        String result = "";
        String url = AppConfig.getProperty("tdzz.shp.import.gpurl");
        if (StringUtils.isNotBlank(url)) {
            try {
                String nameSpace = "http://tempuri.org/";
                org.apache.axis.client.Service service = new org.apache.axis.client.Service();
                // The Axis call declares one string parameter, paramContract, and a string return,
                // and sends an explicit SOAPAction header.
                Call call = (Call) service.createCall();
                call.setTargetEndpointAddress(url);
                call.setOperationName(new QName(nameSpace, "DoAnalyseJson"));
                call.addParameter(new QName(nameSpace, "paramContract"), XMLType.XSD_STRING, ParameterMode.IN);

                call.setUseSOAPAction(true);
                call.setSOAPActionURI("http://tempuri.org/IShpImportOracle/DoAnalyseJson");
                call.setReturnType(XMLType.XSD_STRING);
                // The elements of object are passed as the call's arguments by position.
                result = (String) call.invoke(object);
                System.out.println(result);
            } catch (Exception e) {
                // The failure is printed only; result stays empty and no exception reaches the
                // caller.
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    @Transactional
    public void saveXmss(List<ZzXmSystztdzzxmsshzb> xmssList) {
        // Plain inserts in one transaction, with no check for existing rows.
        for (ZzXmSystztdzzxmsshzb xmss : xmssList) {
            baseDao.save(xmss);
        }
    }

    @Override
    @Transactional
    public void saveSbzz(List<ZzXmSbzz> sbzzList) {
        for (ZzXmSbzz sbzz : sbzzList) {
            baseDao.save(sbzz);
        }
    }

    @Override
    @Transactional
    public void saveFkXmB(List<ZzXmB> zzXmList, List<ZzXmJsgm> zzXmJsgmList) {
        for (ZzXmB zzXm : zzXmList) {
            if (zzXm.isadd()) {
                baseDao.save(zzXm);
            } else {
                baseDao.update(zzXm);
            }
        }
        // Same upsert by zzXmId as in saveFkXm. An error on any row is rethrown here too.
        for (ZzXmJsgm zzXmJsgm : zzXmJsgmList) {
            try {
                ZzXmJsgm tmpJsgm = baseDao.getById(ZzXmJsgm.class, zzXmJsgm.getZzXmId());
                if (tmpJsgm== null) {
                    baseDao.save(zzXmJsgm);
                } else {
                    baseDao.update(zzXmJsgm);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }


    @Override
    public ZzXmDk findZzXmDkByProid(String proid) throws Exception {
        // proid is used directly as the ZzXmDk primary key.
        return baseDao.getById(ZzXmDk.class, proid);
    }

    @Override
    public ZzXm findZzXmByXmbh(String xmbh) throws Exception {
        // Returns the first row when several share a project number; a query exception also gives
        // null, so null means either not found or failed.
        try {
            String jpql = "from ZzXm where xmBh=?0";
            List<ZzXm> zzXmList = baseDao.getByJpql(jpql, xmbh);
            if (CollectionUtils.isNotEmpty(zzXmList)) {
                return zzXmList.get(0);
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }

    }

    @Override
    public ZzXmB findZzXmBByXmbh(String xmbh) throws Exception {
        // Same lookup as findZzXmByXmbh but on ZzXmB, with the same null on empty result or
        // exception.
        try {
            String jpql = "from ZzXmB where xmBh=?0";
            List<ZzXmB> zzXmList = baseDao.getByJpql(jpql, xmbh);
            if (CollectionUtils.isNotEmpty(zzXmList)) {
                return zzXmList.get(0);
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public PfUserVo getUserInfo(HashMap param) throws Exception {
        // Runs the iBatis statement get_PF_USER with the map as its parameters and casts the
        // single result.
        return (PfUserVo) sjdDaoImpl.getObjectByIbatisStr(param, "get_PF_USER");
    }

    @Transactional
    @Override
    public void deleteRecordByZzRel(String zzxmid,String stcid) throws Exception {
        String[] zzxmids = StringUtils.split(zzxmid, ",");

        for (String id : zzxmids) {
            //删除项目与手续关系
            String jpql = "delete from ZzXmRel t where t.zzXmId=?0";
            baseDao.executeJpql(jpql, id);
            //删除补证中 与项目对应的手续
            String jpql1 = "delete from BlAccsupply t where t.stcId=?0 and t.zzxmId=?1";
            baseDao.executeJpql(jpql1, stcid, id);
        }
    }
}
