/*
 * Imports land-plot and boundary-point data from external stores into the business records of a
 * project identified by proid. Struts fills the request fields through the setters, and each
 * public action reads them, writes through BaseDao and the services, then replies with a
 * message/result pair or, in savePntList, a JSON body. execute and importJzdBySqlServer read a
 * detail row and a point set from SqlServerDao. tdlyKjSlect reads project, point and area rows
 * through csDjkIbatisDao, rebuilds the plot's links and recomputes totals on GyBbcr. Point rows
 * become String[7] arrays (polygon, ring, sequence, two coordinates, edge length, type) that
 * setToDataBase or setToJzdList numbers and saves as BlPntCoord under one survey boundary.
 */
package cn.syvatec.buildland.web.action;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.CsDjkDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.dao.sqlserver.SqlServerDao;
import cn.syvatec.buildland.entity.BlPntCoord;
import cn.syvatec.buildland.entity.BlProjPlotRel;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.GyBbcr;
import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.entity.GyGdxmDkPcRel;
import cn.syvatec.buildland.entity.GyGdxmTdlyRel;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.GyGdxmTdlyRelService;
import cn.syvatec.buildland.service.GyTdlyService;
import cn.syvatec.buildland.utils.BuildlandConstants;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;

import com.alibaba.fastjson.JSON;
import com.gtis.common.util.UUIDGenerator;
import com.gtis.fileCenter.service.FileService;
import com.gtis.fileCenter.service.NodeService;
import com.gtis.plat.service.SysSmsService;
import com.gtis.plat.service.SysUserService;
import com.gtis.plat.service.SysWorkFlowDefineService;
import com.gtis.plat.service.SysWorkFlowInstanceService;
import com.gtis.plat.service.WorkFlowCoreService;
import com.gtis.plat.vo.PfWorkFlowDefineVo;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;

import java.io.PrintWriter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 建设用地报批项目，权籍根据项目成果中界址点坐标数据，导入到业务数据中
 */
public class DataChangeAction implements ServletRequestAware, ServletResponseAware {
    private Logger logger = Logger.getLogger(getClass().getName());
    @Autowired
    BaseDao baseDao;
    @Autowired
    private PublicDao publicDao;
    /**
     * Source of the detail row and the point set, both looked up by xzdh; used only by execute and
     * importJzdBySqlServer.
     */
    @Autowired
    SqlServerDao sqlServerDao;

    /**
     * Holds one survey boundary per project and business type; each import path calls
     * deletePntCoord on an existing boundary before attaching new points, so points are replaced
     * rather than added to.
     */
    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    @Autowired
    GyGdxmTdlyRelService gyGdxmTdlyRelService;
    /**
     * Runs registry queries by statement name with a parameter map; tdlyKjSlect and savePntList
     * build their point arrays from its rows.
     */
    @Autowired
    CsDjkDao csDjkIbatisDao;
    @Autowired
    BlProjPlotRelService blProjPlotRelService;
    @Autowired
    GyTdlyService gyTdlyService;

    /**
     * Copies the first detail row for xzdh (narrowed by xh) onto the GyBbcr whose id is proid,
     * then replaces the project's boundary points with the set read for xzdh. message and result
     * start as the failure pair, so a blank proid or xzdh, or any exception (only printed), still
     * produces a false reply.
     */
    public String execute() throws Exception {
        message = "操作异常";
        result = "false";
        HashMap map = new HashMap();
        try {
            if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(xzdh)) {
                GyBbcr bbcr = baseDao.getById(GyBbcr.class, proid);
                // A missing record is saved at once with proid and xzdh, so the update at the end
                // of the mapping has a persisted row to write into.
                if (bbcr == null) {
                    bbcr = new GyBbcr();
                    bbcr.setBbcrId(proid);
                    bbcr.setDkDjh(xzdh);
                    baseDao.save(bbcr);
                }
                bbcr.setDkDjh(xzdh);
                // Only the first row is used; with no rows the reply asks the user to check the
                // plot detail and neither the column update nor the point import runs.
                List<Map<String, Object>> mapList = sqlServerDao.getYdmxListByZdh(xzdh, xh);
                if (mapList != null && mapList.size() > 0) {
                    Map m = mapList.get(0);
                    System.out.println(JSON.toJSON(m));
                    // Each string column below follows one rule: a null or blank value clears the
                    // field, otherwise its text is stored, so a run overwrites every mapped field
                    // rather than merging with old values.
                    if (m.get("dkbh") != null && StringUtils.isNotBlank(m.get("dkbh").toString())) {
                        bbcr.setDkDkbh(m.get("dkbh").toString());
                    } else {
                        bbcr.setDkDkbh(null);
                    }
                    if (m.get("xmgx") != null && StringUtils.isNotBlank(m.get("xmgx").toString())) {
                        bbcr.setDkGxqy(m.get("xmgx").toString());
                    } else {
                        bbcr.setDkGxqy(null);
                    }
                    if (m.get("pc") != null && StringUtils.isNotBlank(m.get("pc").toString())) {
                        bbcr.setDkBppc(m.get("pc").toString());
                    } else {
                        bbcr.setDkBppc(null);
                    }
                    if (m.get("gxqy") != null && StringUtils.isNotBlank(m.get("gxqy").toString())) {
                        bbcr.setDkZxj(m.get("gxqy").toString());
                    } else {
                        bbcr.setDkZxj(null);
                    }
                    if (m.get("chrmj") != null && StringUtils.isNotBlank(m.get("chrmj").toString())) {
                        // Numeric columns are cast straight to BigDecimal, so the reader must
                        // return BigDecimal for them; any other number type throws
                        // ClassCastException, which the outer catch turns into the failure reply
                        // before anything is updated.
                        bbcr.setDkMj(((BigDecimal) m.get("chrmj")).doubleValue());
                    } else {
                        bbcr.setDkMj(null);
                    }
                    if (m.get("tdzl") != null && StringUtils.isNotBlank(m.get("tdzl").toString())) {
                        bbcr.setDkWz(m.get("tdzl").toString());
                    } else {
                        bbcr.setDkWz(null);
                    }
                    if (m.get("xzjshydmj") != null && StringUtils.isNotBlank(m.get("xzjshydmj").toString())) {
                        bbcr.setDkQzxz(((BigDecimal) m.get("xzjshydmj")).doubleValue());
                    } else {
                        bbcr.setDkQzxz(null);
                    }

                    // The unit name, nature, contact and phone are mapped with the same
                    // blank-clears rule as the plot fields above.
                    if (m.get("yddw") != null && StringUtils.isNotBlank(m.get("yddw").toString())) {
                        bbcr.setYddwMc(m.get("yddw").toString());
                    } else {
                        bbcr.setYddwMc(null);
                    }

                    if (m.get("dwxz") != null && StringUtils.isNotBlank(m.get("dwxz").toString())) {
                        bbcr.setYddwDwxz(m.get("dwxz").toString());
                    } else {
                        bbcr.setYddwDwxz(null);
                    }

                    if (m.get("lxr") != null && StringUtils.isNotBlank(m.get("lxr").toString())) {
                        bbcr.setYddwLxr(m.get("lxr").toString());
                    } else {
                        bbcr.setYddwLxr(null);
                    }

                    if (m.get("lxdh") != null && StringUtils.isNotBlank(m.get("lxdh").toString())) {
                        bbcr.setYddwLxdh(m.get("lxdh").toString());
                    } else {
                        bbcr.setYddwLxdh(null);
                    }

                    // Project approval fields start here: name, scale, approval text and total
                    // investment, the last again cast from BigDecimal.
                    if (m.get("xmmch") != null && StringUtils.isNotBlank(m.get("xmmch").toString())) {
                        bbcr.setXmpzXmmc(m.get("xmmch").toString());
                    } else {
                        bbcr.setXmpzXmmc(null);
                    }

                    if (m.get("jsgm") != null && StringUtils.isNotBlank(m.get("jsgm").toString())) {
                        bbcr.setXmpzJsgm(m.get("jsgm").toString());
                    } else {
                        bbcr.setXmpzJsgm(null);
                    }

                    if (m.get("jwpf") != null && StringUtils.isNotBlank(m.get("jwpf").toString())) {
                        bbcr.setXmpzJwpf(m.get("jwpf").toString());
                    } else {
                        bbcr.setXmpzJwpf(null);
                    }

                    if (m.get("ztze") != null && StringUtils.isNotBlank(m.get("ztze").toString())) {
                        bbcr.setXmpzZtze(((BigDecimal) m.get("ztze")).doubleValue());
                    } else {
                        bbcr.setXmpzZtze(null);
                    }

                    // Flag rule: "是" sets true, "否" and a blank or null value set false. Any other
                    // non-blank value leaves the flag as it was before.
                    if (m.get("zfrz") != null && StringUtils.isNotBlank(m.get("zfrz").toString())) {
                        if (StringUtils.equals(m.get("zfrz").toString(), "是")) {
                            bbcr.setXmpzSfZfrz(true);
                        } else if (StringUtils.equals(m.get("zfrz").toString(), "否")) {
                            bbcr.setXmpzSfZfrz(false);
                        }
                    } else {
                        bbcr.setXmpzSfZfrz(false);
                    }

                    // The remaining yes/no columns use the same three-way flag rule as zfrz.
                    if (m.get("qygz") != null && StringUtils.isNotBlank(m.get("qygz").toString())) {
                        if (StringUtils.equals(m.get("qygz").toString(), "是")) {
                            bbcr.setXmpzSfQygz(true);
                        } else if (StringUtils.equals(m.get("qygz").toString(), "否")) {
                            bbcr.setXmpzSfQygz(false);
                        }
                    } else {
                        bbcr.setXmpzSfQygz(false);
                    }

                    if (m.get("zccz") != null && StringUtils.isNotBlank(m.get("zccz").toString())) {
                        if (StringUtils.equals(m.get("zccz").toString(), "是")) {
                            bbcr.setXmpzSfZccz(true);
                        } else if (StringUtils.equals(m.get("zccz").toString(), "否")) {
                            bbcr.setXmpzSfZccz(false);
                        }
                    } else {
                        bbcr.setXmpzSfZccz(false);
                    }

                    if (m.get("gdqx") != null && StringUtils.isNotBlank(m.get("gdqx").toString())) {
                        if (StringUtils.equals(m.get("gdqx").toString(), "是")) {
                            bbcr.setXmpzSfGdqx(true);
                        } else if (StringUtils.equals(m.get("gdqx").toString(), "否")) {
                            bbcr.setXmpzSfGdqx(false);
                        }
                    } else {
                        bbcr.setXmpzSfGdqx(false);
                    }

                    // Planning approval fields: text fields and two BigDecimal areas, still
                    // cleared when the column is blank.
                    if (m.get("ghpzhwj") != null && StringUtils.isNotBlank(m.get("ghpzhwj").toString())) {
                        bbcr.setGhpzWj(m.get("ghpzhwj").toString());
                    } else {
                        bbcr.setGhpzWj(null);
                    }

                    if (m.get("qtghyq") != null && StringUtils.isNotBlank(m.get("qtghyq").toString())) {
                        bbcr.setGhpzQtghtj(m.get("qtghyq").toString());
                    } else {
                        bbcr.setGhpzQtghtj(null);
                    }

                    if (m.get("zjzmj") != null && StringUtils.isNotBlank(m.get("zjzmj").toString())) {
                        bbcr.setGhpzZjzmj(((BigDecimal) m.get("zjzmj")).doubleValue());
                    } else {
                        bbcr.setGhpzZjzmj(null);
                    }

                    if (m.get("jsmd") != null && StringUtils.isNotBlank(m.get("jsmd").toString())) {
                        bbcr.setGhpzJzmd(m.get("jsmd").toString());
                    } else {
                        bbcr.setGhpzJzmd(null);
                    }

                    if (m.get("rjl1") != null && StringUtils.isNotBlank(m.get("rjl1").toString())) {
                        bbcr.setGhpzRjl(m.get("rjl1").toString());
                    } else {
                        bbcr.setGhpzRjl(null);
                    }

                    if (m.get("fgl") != null && StringUtils.isNotBlank(m.get("fgl").toString())) {
                        bbcr.setGhpzLdl(m.get("fgl").toString());
                    } else {
                        bbcr.setGhpzLdl(null);
                    }

                    if (m.get("zzjzmj") != null && StringUtils.isNotBlank(m.get("zzjzmj").toString())) {
                        bbcr.setGhpzZzjzmj(((BigDecimal) m.get("zzjzmj")).doubleValue());
                    } else {
                        bbcr.setGhpzZzjzmj(null);
                    }

                    if (m.get("zzbl") != null && StringUtils.isNotBlank(m.get("zzbl").toString())) {
                        bbcr.setGhpzBl90(m.get("zzbl").toString());
                    } else {
                        bbcr.setGhpzBl90(null);
                    }

                    // Land approval fields: supply method, conditions, approving body, transfer
                    // method and term are kept as text.
                    if (m.get("gdfs") != null && StringUtils.isNotBlank(m.get("gdfs").toString())) {
                        bbcr.setYdpzGdfs(m.get("gdfs").toString());
                    } else {
                        bbcr.setYdpzGdfs(null);
                    }

                    if (m.get("tdtj") != null && StringUtils.isNotBlank(m.get("tdtj").toString())) {
                        bbcr.setYdpzGdtj(m.get("tdtj").toString());
                    } else {
                        bbcr.setYdpzGdtj(null);
                    }

                    if (m.get("pzjg") != null && StringUtils.isNotBlank(m.get("pzjg").toString())) {
                        bbcr.setYdpzPzjg(m.get("pzjg").toString());
                    } else {
                        bbcr.setYdpzPzjg(null);
                    }

                    if (m.get("chrfsh") != null && StringUtils.isNotBlank(m.get("chrfsh").toString())) {
                        bbcr.setYdpzCrfs(m.get("chrfsh").toString());
                    } else {
                        bbcr.setYdpzCrfs(null);
                    }

                    if (m.get("synx") != null && StringUtils.isNotBlank(m.get("synx").toString())) {
                        bbcr.setYdpzSynx(m.get("synx").toString());
                    } else {
                        bbcr.setYdpzSynx(null);
                    }

                    if (m.get("pzhshj") != null && StringUtils.isNotBlank(m.get("pzhshj").toString())) {
                        // Date columns are cast directly to java.util.Date, so the reader must
                        // supply Date values (a java.sql.Timestamp also passes the cast); the
                        // toString blank check only guards against empty values.
                        bbcr.setYdpzDate((Date) m.get("pzhshj"));
                    } else {
                        bbcr.setYdpzDate(null);
                    }

                    if (m.get("yjdl") != null && StringUtils.isNotBlank(m.get("yjdl").toString())) {
                        bbcr.setYdpzYjdl(m.get("yjdl").toString());
                    } else {
                        bbcr.setYdpzYjdl(null);
                    }

                    if (m.get("ejdl") != null && StringUtils.isNotBlank(m.get("ejdl").toString())) {
                        bbcr.setYdpzEjdl(m.get("ejdl").toString());
                    } else {
                        bbcr.setYdpzEjdl(null);
                    }

                    // Price, approval number and validity dates of the land approval follow; each
                    // date pair is cleared independently when its column is blank.
                    if (m.get("chrzj") != null && StringUtils.isNotBlank(m.get("chrzj").toString())) {
                        bbcr.setYdpzZdj(((BigDecimal) m.get("chrzj")).doubleValue());
                    } else {
                        bbcr.setYdpzZdj(null);
                    }

                    if (m.get("jshydpzhshwh") != null && StringUtils.isNotBlank(m.get("jshydpzhshwh").toString())) {
                        bbcr.setYdpzPzsWh(m.get("jshydpzhshwh").toString());
                    } else {
                        bbcr.setYdpzPzsWh(null);
                    }

                    if (m.get("pzhshyxqq") != null && StringUtils.isNotBlank(m.get("pzhshyxqq").toString())) {
                        bbcr.setYdpzPzsBeginDate((Date) m.get("pzhshyxqq"));
                    } else {
                        bbcr.setYdpzPzsBeginDate(null);
                    }

                    if (m.get("pzhshyxqzh") != null && StringUtils.isNotBlank(m.get("pzhshyxqzh").toString())) {
                        bbcr.setYdpzPzsEndDate((Date) m.get("pzhshyxqzh"));
                    } else {
                        bbcr.setYdpzPzsEndDate(null);
                    }

                    if (m.get("jshqq") != null && StringUtils.isNotBlank(m.get("jshqq").toString())) {
                        bbcr.setYdpzJsqBeginDate((Date) m.get("jshqq"));
                    } else {
                        bbcr.setYdpzJsqBeginDate(null);
                    }

                    if (m.get("jshqzh") != null && StringUtils.isNotBlank(m.get("jshqzh").toString())) {
                        bbcr.setYdpzJsqEndDate((Date) m.get("jshqzh"));
                    } else {
                        bbcr.setYdpzJsqEndDate(null);
                    }

                    if (m.get("nzjzj") != null && StringUtils.isNotBlank(m.get("nzjzj").toString())) {
                        bbcr.setYdpzNzj(((BigDecimal) m.get("nzjzj")).doubleValue());
                    } else {
                        bbcr.setYdpzNzj(null);
                    }

                    if (m.get("nzjbz") != null && StringUtils.isNotBlank(m.get("nzjbz").toString())) {
                        bbcr.setYdpzNzjbz(((BigDecimal) m.get("nzjbz")).doubleValue());
                    } else {
                        bbcr.setYdpzNzjbz(null);
                    }

                    if (m.get("qsnx") != null && StringUtils.isNotBlank(m.get("qsnx").toString())) {
                        bbcr.setYdpzZlqxBeginDate((Date) m.get("qsnx"));
                    } else {
                        bbcr.setYdpzZlqxBeginDate(null);
                    }

                    if (m.get("zznx") != null && StringUtils.isNotBlank(m.get("zznx").toString())) {
                        bbcr.setYdpzZlqxEndDate((Date) m.get("zznx"));
                    } else {
                        bbcr.setYdpzZlqxEndDate(null);
                    }

                    // Contract fields: agreed and actual handover dates, agreed start term as
                    // text, actual start, completion and acceptance dates, then two BigDecimal
                    // amounts.
                    if (m.get("jdshj") != null && StringUtils.isNotBlank(m.get("jdshj").toString())) {
                        bbcr.setCrhtydYdjdDate((Date) m.get("jdshj"));
                    } else {
                        bbcr.setCrhtydYdjdDate(null);
                    }

                    if (m.get("sjjdsj") != null && StringUtils.isNotBlank(m.get("sjjdsj").toString())) {
                        bbcr.setCrhtydSjjdDate((Date) m.get("sjjdsj"));
                    } else {
                        bbcr.setCrhtydSjjdDate(null);
                    }


                    // dgrq is stored as text in a string field, unlike the neighbouring date
                    // columns, so no Date cast is made here.
                    if (m.get("dgrq") != null && StringUtils.isNotBlank(m.get("dgrq").toString())) {
                        bbcr.setCrhtydDgqx(m.get("dgrq").toString());
                    } else {
                        bbcr.setCrhtydDgqx(null);
                    }

                    if (m.get("sjdgsj") != null && StringUtils.isNotBlank(m.get("sjdgsj").toString())) {
                        bbcr.setCrhtydSjdgDate((Date) m.get("sjdgsj"));
                    } else {
                        bbcr.setCrhtydSjdgDate(null);
                    }

                    if (m.get("jgsj") != null && StringUtils.isNotBlank(m.get("jgsj").toString())) {
                        bbcr.setCrhtydJgDate((Date) m.get("jgsj"));
                    } else {
                        bbcr.setCrhtydJgDate(null);
                    }

                    if (m.get("yzsj") != null && StringUtils.isNotBlank(m.get("yzsj").toString())) {
                        bbcr.setCrhtydYzDate((Date) m.get("yzsj"));
                    } else {
                        bbcr.setCrhtydYzDate(null);
                    }

                    if (m.get("zchb") != null && StringUtils.isNotBlank(m.get("zchb").toString())) {
                        bbcr.setCrhtydHtje(((BigDecimal) m.get("zchb")).doubleValue());
                    } else {
                        bbcr.setCrhtydHtje(null);
                    }

                    if (m.get("dzs") != null && StringUtils.isNotBlank(m.get("dzs").toString())) {
                        bbcr.setCrhtydYfhtk(((BigDecimal) m.get("dzs")).doubleValue());
                    } else {
                        bbcr.setCrhtydYfhtk(null);
                    }

                    if (m.get("bzh") != null && StringUtils.isNotBlank(m.get("bzh").toString())) {
                        bbcr.setBz(m.get("bzh").toString());
                    } else {
                        bbcr.setBz(null);
                    }
                    // One update writes every mapped column together; a cast failure anywhere
                    // above jumps to the catch first, so no partial mapping is written by this
                    // call.
                    baseDao.update(bbcr);


                    // A busiType sent with the request wins; only when it is blank is the
                    // configured type for proid used, and the resolved value stays in the field.
                    if (StringUtils.isBlank(busiType)) {
                        busiType = PublicUtil.getBusiTypeByConfig(proid);
                    }
                    // Points are read by xzdh alone, without xh, so the whole plot's point set is
                    // imported whichever detail row was chosen.
                    Set<BlPntCoord> pntSet = sqlServerDao.getJzdbSetByZdh(xzdh);
                    if (pntSet != null && pntSet.size() > 0) {
                        // An existing boundary keeps its id and has its points cleared; otherwise
                        // a new boundary with a fresh id is inserted before points refer to it.
                        BlSurveyBound surveyBound = blSurveyBoundService.findByProId(proid, busiType);
                        if (surveyBound != null) {
                            blSurveyBoundService.deletePntCoord(proid, busiType);
                        } else {
                            surveyBound = new BlSurveyBound();
                            surveyBound.setSbId(UUIDGenerator.generate());
                            surveyBound.setProId(proid);
                            surveyBound.setBusiType(busiType);
                            blSurveyBoundService.insert(surveyBound);
                        }
                        // Each point gets a fresh id and a back reference to the boundary; the
                        // whole set is then attached and written with a single update.
                        for (BlPntCoord pntCoord : pntSet) {
                            pntCoord.setPcdId(UUIDGenerator.generate());
                            pntCoord.setBlSurveyBound(surveyBound);
                        }
                        surveyBound.setBlPntCoords(pntSet);
                        blSurveyBoundService.update(surveyBound);
                        message = "操作成功";
                        result = "true";
                    }
                    // Success is also set here, so a plot with a detail row but no boundary points
                    // still reports success.
                    message = "操作成功";
                    result = "true";

                } else {
                    message = "请检查当前宗地号是否存在地块明细！";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Writes message and result to the current response as the Ajax reply; the string it
        // returns is passed back as this action's result.
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }

    /**
     * Rebuilds a plot's land-use links from the registry project whose id is ids, with proid as
     * the plot id throughout (DKID, dkid, bbcrId). It clears old batch and cleared-land links,
     * re-imports boundary points, creates new links from area rows, then recomputes area and batch
     * totals on GyBbcr. message collects one line per parcel that cannot be matched, and result
     * turns true only if none was added. A blank ids or proid returns an empty message with a
     * false result.
     */
    public String tdlyKjSlect() throws Exception {
        message = "";
        result = "false";
        try {
            System.out.println("1：" + ids + "," + proid);
            if (StringUtils.isNotBlank(ids) && StringUtils.isNotBlank(proid)) {
                System.out.println("2进入if:");
                String xmbh = "";
                // Falls back to "gddk" when nothing is configured; unlike execute, a busiType sent
                // with the request is not consulted here because this local shadows the field.
                String busiType = PublicUtil.getBusiTypeByConfig(proid);
                if (StringUtils.isBlank(busiType)) {
                    busiType = "gddk";
                }
                System.out.println("3busiType:" + busiType);
                // ids is taken whole as one project id; it is not split into several.
                String xmid = ids;
                String xmmc = "";
                String djh = "";
                String tdytDm = "";
                String tdytMc = "";
                String ydwz = "";
                HashMap<String, String> param = new HashMap<String, String>();
                param.put("XMID", xmid);
                // Project rows for XMID; only the first is used, and an empty result skips every
                // deletion below and ends with the not-found message.
                List<HashMap> xmMapList = csDjkIbatisDao.getHashMapListByIbatisStr(param, "get_S_SJ_GDKJ_XMXX");
                System.out.println("5:xmMapList:" + xmMapList.size());
                HashMap<String, String> tempParam = new HashMap<String, String>();
                tempParam.put("DKID", proid);
                // Every existing batch relation of this plot is deleted before new ones are
                // created, so repeated runs do not pile up links; an unknown project keeps them.
                List<HashMap> tempList = publicDao.getHashMapListByIbatisStr(tempParam, "getGdxmDkGdPcRelList");
                System.out.println("4:tempList:" + tempList.size());
                if (CollectionUtils.isNotEmpty(xmMapList) && CollectionUtils.isNotEmpty(tempList)) {
                    for (HashMap temp : tempList) {
                        // Each old relation is loaded by the GP_REL_ID of its query row and
                        // deleted.
                        GyGdxmDkPcRel rel = baseDao.getById(GyGdxmDkPcRel.class, temp.get("GP_REL_ID"));
                        baseDao.delete(rel);

                        GyGdxmDk tempVo = baseDao.getById(GyGdxmDk.class, proid);
                        if (tempVo != null && StringUtils.isNotBlank(tempVo.getXmbh())) {
                        }
                    }
                }
                // Cleared-land (CL) links of the plot are loaded into the clList field and, when
                // the project exists, deleted, so the area rows below recreate them without
                // duplicates on a rerun.
                clList = gyGdxmTdlyRelService.findGyGdxmTdlyRelListByDkid(proid, BuildlandConstants.TdlyType.CL.getBm());
                if (CollectionUtils.isNotEmpty(xmMapList) && CollectionUtils.isNotEmpty(clList)) {
                    for (GyGdxmTdlyRel rel : clList) {
                        baseDao.delete(rel);
                    }
                }

                if (CollectionUtils.isNotEmpty(xmMapList)) {
                    HashMap xmMap = xmMapList.get(0);
                    // Missing keys give null from MapUtils.getString, and those nulls are later
                    // written onto GyBbcr.
                    djh = MapUtils.getString(xmMap, "DJH");
                    System.out.println("5.DJH:" + djh);
                    xmbh = MapUtils.getString(xmMap, "XMBH");
                    ydwz = MapUtils.getString(xmMap, "YDWZ");
                    Double tempMj = MapUtils.getDoubleValue(xmMap, "MJ");
                    xmmc = MapUtils.getString(xmMap, "XMMC");

                    //获取土地用途
                    HashMap newParam = new HashMap();
                    newParam.put("DJH", djh);
                    // Only the first registration row supplies the land-use code and name; with
                    // none, both stay empty strings and still overwrite the record's values
                    // further down.
                    List<HashMap> djdcbMapList = csDjkIbatisDao.getHashMapListByIbatisStr(newParam, "get_ZD_DJDCB");
                    if (CollectionUtils.isNotEmpty(djdcbMapList)) {
                        HashMap djdcbMap = djdcbMapList.get(0);
                        tdytDm = MapUtils.getString(djdcbMap, "PZYT");
                        tdytMc = MapUtils.getString(djdcbMap, "PZYTMC");
                    }

                    // param now carries both XMID and DJH into the point query here and the area
                    // query below.
                    param.put("DJH", djh);
                    List<HashMap> jzdMapList = csDjkIbatisDao.getHashMapListByIbatisStr(param, "get_S_SJ_GDKJ_JZD");
                    if (CollectionUtils.isNotEmpty(jzdMapList)) {
                        List<String[]> list = new ArrayList<String[]>();
                        Integer jzdid = 1;
                        Integer polygonNo = 0;
                        Integer roundNo = 0;
                        Integer saveNo = null;
                        // Rows are grouped by level changes. Trace (XH, TZJB, JZDH):
                        // (1,1,J1),(2,1,J2),(3,2,J3),(4,2,J4),(1,1,J1). The first three are
                        // polygon 1 ring 1; the third's level differs and it is neither J1 nor XH
                        // 1, so the ring becomes 2 and the fourth stays there; the fifth changes
                        // level and is J1, so polygon 2 ring 1 starts. A row whose level equals
                        // the previous one stays in the current ring even when named J1.
                        for (HashMap jzdMap : jzdMapList) {
                            Integer jzdxh = MapUtils.getInteger(jzdMap, "XH");
                            Integer tzjb = MapUtils.getInteger(jzdMap, "TZJB");
                            // A missing TZJB counts as level 1, so rows without levels all fall
                            // into one ring.
                            if (tzjb == null) tzjb = 1;

                            //1.判断polygonNo,roundNo,是否需要变化
                            //(1)第一次
                            if (saveNo == null) {
                                saveNo = tzjb;
                                polygonNo++;
                                roundNo++;
                            }
                            //(2)当前点的编号
                            String curjzdh = MapUtils.getString(jzdMap, "JZDH");
                            //(3)当前环的等级和之前的等级不同
                            if (!StringUtils.equals(saveNo.toString(), tzjb.toString())) {
                                //当前的编号既不是J1也不是J01
                                if (!(StringUtils.equalsIgnoreCase(curjzdh, "J1") || StringUtils.equalsIgnoreCase(curjzdh, "J01"))) {
                                    //如果当前的xh=1，使用新的编号，否则roundNo++
                                    if (jzdxh.equals(1)) {
                                        saveNo = null;
                                        roundNo = 0;
                                    } else {
                                        saveNo = tzjb;
                                        roundNo++;
                                    }
                                } else {
                                    //当前点编号为J1时，新的编号都从0开始
                                    saveNo = null;
                                    roundNo = 0;
                                }

                            }
                            // Runs for the first row and after any reset above: it opens the next
                            // polygon with ring 1, so the reset ring count of 0 never reaches a
                            // saved point.
                            if (saveNo == null) {
                                saveNo = tzjb;
                                polygonNo++;
                                roundNo++;
                            }
                            // Layout expected by setToDataBase: polygon, ring, sequence, XZBZ,
                            // YZBZ, edge length, point type.
                            String[] strArray = new String[7];
                            strArray[0] = polygonNo.toString();
                            strArray[1] = roundNo.toString();
                            strArray[2] = jzdxh.toString();
                            strArray[3] = MapUtils.getString(jzdMap, "XZBZ");
                            strArray[4] = MapUtils.getString(jzdMap, "YZBZ");
                            strArray[5] = MapUtils.getString(jzdMap, "JZXCD");
                            strArray[6] = MapUtils.getString(jzdMap, "JZDLX");
                            list.add(strArray);
                        }
                        // "yx" makes setToDataBase store XZBZ as the y coordinate and YZBZ as x.
                        // This action's reply does not depend on the message it returns; an
                        // exception from it reaches the outer catch.
                        setToDataBase(list, proid, "yx", busiType, djh);
                    }
                    // Area rows use the same param map, so they are filtered by the same XMID and
                    // DJH.
                    List<HashMap> mjMapList = csDjkIbatisDao.getHashMapListByIbatisStr(param, "get_S_SJ_GDKJ_MJXX");
                    System.out.println("6,mjMapList:" + mjMapList.size());
                    if (CollectionUtils.isNotEmpty(mjMapList)) {
                        for (HashMap mjxxMap : mjMapList) {
                            String tdly = StringUtils.trimToEmpty(MapUtils.getString(mjxxMap, "TDLY"));
                            Double area = MapUtils.getDoubleValue(mjxxMap, "ZYMJ");
                            System.out.println("7,tdly:" + tdly);
                            // Rows whose trimmed TDLY is one of these five sources are linked to
                            // an approved survey boundary; every other value, blank included,
                            // becomes a cleared-land (CL) record instead.
                            if (StringUtils.equals("报省征收", tdly) || StringUtils.equals("报省征用", tdly)
                                    || StringUtils.equals("报省转用", tdly) || StringUtils.equals("其他（政府储备）", tdly)
                                    || StringUtils.equals("其他（政府投入）", tdly)
                                    ) {
                                String tdzid = StringUtils.trimToEmpty(MapUtils.getString(mjxxMap, "TDZID"));
                                String djhTemp = StringUtils.trimToEmpty(MapUtils.getString(mjxxMap, "DJH"));
                                System.out.println("8.tdzid:" + tdzid + ",djh:" + djhTemp);
                                // A row without TDZID is skipped: no link is created and no
                                // message is added.
                                if (StringUtils.isNotBlank(tdzid)) {
                                    BlSurveyBound sb = null;
                                    System.out.println("10.根据项目编号:" + xmbh + ",用地位置:" + ydwz + "获取S_SJ_GDBGSHB,根据bz字段是否是 ‘南通市开发区供地导入’，判断该数据是否是开发区数据");
                                    HashMap shbMap = new HashMap();
                                    shbMap.put("xmbh", xmbh);
                                    shbMap.put("tdzl", ydwz);
                                    shbMap.put("bz", "南通市开发区供地导入");
                                    // Finding any row with the fixed bz marker for this project
                                    // and location decides the lookup: YDJH with TDZID against
                                    // survey boundaries here, or the distinct-project count path
                                    // in the else branch.
                                    List<HashMap> shbMapList = csDjkIbatisDao.getHashMapListByIbatisStr(shbMap, "get_S_SJ_GDBGSHB");
                                    if (CollectionUtils.isNotEmpty(shbMapList)) {
                                        //开发区导入的数据取YDJH字段作为宗地号
                                        djhTemp = StringUtils.trimToEmpty(MapUtils.getString(mjxxMap, "YDJH"));
                                        System.out.println("*****是开发区导入，重新读取YDJH字段****，djh：" + djhTemp);
                                        HashMap paramSb = new HashMap();
                                        paramSb.put("pc_num", djhTemp);
                                        paramSb.put("sb_no", tdzid);
                                        List<HashMap> sbList = publicDao.getObjectListByIbatisStr(paramSb, "getSbBySbnoAndPcNum");
                                        if (CollectionUtils.isNotEmpty(sbList)) {
                                            // With several matching boundaries only the first
                                            // row's SB_ID is used.
                                            if (sbList.size() > 1) {
                                                System.out.println("11.根据pc_num：" + djhTemp + ",sb_no：" + tdzid + ",查出多条记录，取其中一条");
                                            }
                                            HashMap sbMap = sbList.get(0);
                                            String sbid = MapUtils.getString(sbMap, "SB_ID");
                                            if (StringUtils.isNotBlank(sbid)) {
                                                sb = blSurveyBoundService.findBySbId(sbid);
                                            } else {
                                                System.out.println("12.此处BlSurveyBound为null");
                                            }

                                        } else {
                                            // Each unmatched parcel appends one line, and any
                                            // appended line keeps result false at the end.
                                            message += tdzid + "地块未能关联！" + "\n";
                                            System.out.println("11.此处BlSurveyBound为null");
                                        }
                                    } else {
                                        HashMap<String, String> paramTmp = new HashMap<String, String>();
                                        paramTmp.put("TDZID", tdzid);
                                        // More than one distinct project for the TDZID means it is
                                        // ambiguous, so the DJH narrows the boundary; exactly one
                                        // lets TDZID alone decide; none leaves sb null and adds a
                                        // message.
                                        List<HashMap> tempXmids = csDjkIbatisDao.getHashMapListByIbatisStr(paramTmp, "get_distinct_xmid");
                                        if (CollectionUtils.isNotEmpty(tempXmids)) {//存在
                                            if (tempXmids.size() > 1) {//大于1
                                                //根据土地证id与宗地号获取勘测定界
                                                sb = blSurveyBoundService.findByNoAndDjh(tdzid, djhTemp);
                                            } else {//唯一确定
                                                //根据土地证id获取勘测定界
                                                sb = blSurveyBoundService.findBySbNo(tdzid);
                                            }
                                        }
                                        if (null == sb) {
                                            message += "未找到与" + tdzid + "地块匹配的勘界!" + "\n";
                                        }
                                    }

                                    // Only a boundary that has a project id whose project has a
                                    // batch relation creates a link; a boundary failing either
                                    // check is skipped without a message.
                                    if (sb != null && StringUtils.isNotBlank(sb.getProId())) {
                                        //根据勘测定界的项目id获取项目批次关系
                                        BlProjPlotRel projRel = blProjPlotRelService.findBlProjPlotRelByProId(sb.getProId());
                                        if (projRel != null && StringUtils.isNotBlank(projRel.getPbId())) {
                                            //初始化供地项目批次地块关系
                                            gyTdlyService.initGdxmPcDkRel(proid, area, projRel.getPbId(), sb.getProId(), xmid);
                                        }
                                    }
                                }
                            } else {
                                //清查用地
                                GyGdxmTdlyRel vo = new GyGdxmTdlyRel();
                                // Each such area row becomes its own CL record with owner,
                                // certificate number and remaining area; the earlier CL deletion
                                // keeps reruns from stacking them.
                                vo.setGtRelId(UUIDGenerator.generate());
                                vo.setDkid(proid);
                                vo.setZdType(BuildlandConstants.TdlyType.CL.getBm());
                                vo.setOriUser(MapUtils.getString(mjxxMap, "QLRMC"));
                                vo.setZdPzwh(MapUtils.getString(mjxxMap, "TDZH"));
                                vo.setCcSymj(area);
                                vo.setSfzx(MapUtils.getString(mjxxMap, "SFZX"));
                                vo.setBz(MapUtils.getString(mjxxMap, "BZ"));
                                baseDao.save(vo);
                            }
                        }
                    }
                    // result becomes true only when no parcel line was appended; the links and
                    // records above are saved either way.
                    if (StringUtils.isBlank(message)) {
                        message = "保存成功";
                        result = "true";
                    }

                    //将登记库数据信息赋值给实体，并保存实体
                    GyBbcr bbcr = baseDao.getById(GyBbcr.class, proid);
                    // A missing record is saved first, then the registry number, project number
                    // and name overwrite it, including nulls for missing keys.
                    if (bbcr == null) {
                        bbcr = new GyBbcr();
                        bbcr.setBbcrId(proid);
                        baseDao.save(bbcr);
                    }
                    bbcr.setDkDjh(djh);
                    bbcr.setDkDkbh(xmbh);
                    bbcr.setXmpzXmmc(xmmc);

                    bbcr.setTdytDm(tdytDm);
                    bbcr.setTdytMc(tdytMc);

                    // The location is copied only when proid has a workflow instance whose
                    // definition name does not contain "划拨"; otherwise the stored location is left
                    // as it was.
                    PfWorkFlowInstanceVo instanceVo = PlatformHelper.getSysWorkFlowInstanceService().getWorkflowInstanceByProId(proid);
                    if (instanceVo != null) {
                        PfWorkFlowDefineVo defineVo = PlatformHelper.getWorkFlowDefineService().getWorkFlowDefine(instanceVo.getWorkflowDefinitionId());
                        if (!StringUtils.contains(defineVo.getWorkflowName(), "划拨")) {
                            bbcr.setDkWz(ydwz);
                        }
                    }
                    // Totals come from the links as they stand now. Example: two relations with
                    // areas 3.0 and 2.0, farmland 1.5 and unused 0.5 in total, plus one CL record
                    // of 1.0, give DkMj 6.0 and DkQzxz 2.0, and DkBppc joins each non-blank
                    // LAND_NUM with commas.
                    String bppc = "";
                    double sqydZmj = 0.0, xzJsydMj = 0.0;
                    // The list is read again with the same DKID because the first read came before
                    // the deletions and the new links.
                    tempList = publicDao.getHashMapListByIbatisStr(tempParam, "getGdxmDkGdPcRelList");
                    if (CollectionUtils.isNotEmpty(tempList)) {
                        for (HashMap temp : tempList) {
                            GyGdxmDkPcRel rel = baseDao.getById(GyGdxmDkPcRel.class, temp.get("GP_REL_ID"));
                            if (rel != null) {
                                //申请用地总面积
                                if (rel.getArea() != null)
                                    sqydZmj = sqydZmj + rel.getArea();
                                //新增建设用地面积：农用地与未利用地面积之和
                                if (rel.getNydArea() != null)
                                    xzJsydMj += rel.getNydArea();
                                if (rel.getWlydArea() != null)
                                    xzJsydMj += rel.getWlydArea();
                            }
                            // LAND_NUM comes from the query row, so it is added to the batch list
                            // even when the relation entity cannot be loaded.
                            if (StringUtils.isNotBlank(MapUtils.getString(temp, "LAND_NUM")))
                                bppc += MapUtils.getString(temp, "LAND_NUM") + ",";
                        }
                    }
                    clList = gyGdxmTdlyRelService.findGyGdxmTdlyRelListByDkid(proid, BuildlandConstants.TdlyType.CL.getBm());
                    if (CollectionUtils.isNotEmpty(clList)) {
                        for (GyGdxmTdlyRel rel : clList) {
                            if (rel != null && rel.getCcSymj() != null)
                                sqydZmj = sqydZmj + rel.getCcSymj();
                        }
                    }
                    // A zero total leaves the stored value untouched instead of writing 0.
                    if (sqydZmj > 0) bbcr.setDkMj(sqydZmj);
                    if (xzJsydMj > 0) bbcr.setDkQzxz(xzJsydMj);
                    if (StringUtils.isNotBlank(bppc)) {
                        // Drops the trailing comma, so "A,B," becomes "A,B".
                        bppc = StringUtils.removeEnd(bppc, ",");
                        bbcr.setDkBppc(bppc);
                    }
                    baseDao.update(bbcr);
                } else {
                    message = "未获取到项目信息！";
                }
                System.out.println("6:out");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }

    /**
     * Runs the statement update_S_SJ_GDBGSHB with XMZT as the new status and XMBH as the project;
     * TDZL joins the parameters only when non-blank.
     */
    public void saveSSjGdbgshb(String xmzt, String xmbh, String tdzl) throws Exception {
        HashMap param = new HashMap();
        param.put("XMZT", xmzt);
        param.put("XMBH", xmbh);
        if (StringUtils.isNotBlank(tdzl)) {
            param.put("TDZL", tdzl);
        }
        csDjkIbatisDao.updateObjectByIbatisStr(param, "update_S_SJ_GDBGSHB");
    }


    /**
     * Replaces the points of proId's survey boundary with one BlPntCoord per array, in list order,
     * and returns a status message. It creates the boundary (project name, type, djh) when missing
     * and fills its map sheet number from the registration row if blank. Points are named J1, J2,
     * ... per ring; the count restarts at 1 on any polygon or ring change. A blank proId saves
     * nothing and returns the failure text.
     */
    private String setToDataBase(List<String[]> list, String proId, String xyFormat, String busiType, String djh) throws Exception {
        System.out.println("---进入setToDataBase---");
        String message = "";
        BigDecimal xcoord = new BigDecimal(0);
        BigDecimal ycoord = new BigDecimal(0);
        System.out.println("1.proid:" + proId + ",busiType:" + busiType);
        if (StringUtils.isNotBlank(proId)) {
            //批量保存
            if (StringUtils.isBlank(busiType)) {
                busiType = PublicUtil.getBusiTypeByConfig(proId);
            }
            System.out.println("2.proid:" + proId + ",busiType:" + busiType);
            BlSurveyBound blSurveyBound = blSurveyBoundService.findByProId(proId, busiType);
            if (blSurveyBound == null) {
                System.out.println("3.blSurveyBound==null");
                blSurveyBound = new BlSurveyBound();
                blSurveyBound.setProId(proId);
                blSurveyBound.setSbId(UUIDGenerator.generate());
                blSurveyBound.setProjName(PlatformHelper.getProNameByProId(proId));
                blSurveyBound.setBusiType(busiType);
                blSurveyBound.setDjh(djh);
                baseDao.save(blSurveyBound);
                System.out.println("4.sb_id:" + blSurveyBound.getSbId());
            } else {
                System.out.println("5.blSurveyBound!=null");
                System.out.println("6.sb_id:" + blSurveyBound.getSbId());
            }
            //初始化图幅号
            if (StringUtils.isBlank(blSurveyBound.getMapNo())) {
                HashMap<String, String> param = new HashMap<String, String>();
                param.put("DJH", djh);
                List<HashMap> djdcbMapList = csDjkIbatisDao.getHashMapListByIbatisStr(param, "get_ZD_DJDCB");
                if (CollectionUtils.isNotEmpty(djdcbMapList)) {
                    HashMap djdcbMap = djdcbMapList.get(0);
                    blSurveyBound.setMapNo(MapUtils.getString(djdcbMap, "SZTFH"));
                    baseDao.update(blSurveyBound);
                }
            }
            // Existing points are cleared after the boundary is known and before the loop inserts,
            // so a call leaves only the list's points.
            blSurveyBoundService.deletePntCoord(proId, busiType);
            Integer polygonNO = 0;     //宗地  0   无宗地前的默认号
            Integer ringNO = 0;    //环      0   无环前的默认号
            String firstNo = "";
            Integer count = 0;        //标号
            String xyCoord = ""; //xy集合   “X,Y”
            //创建细节
            for (int i = 0; i < list.size(); i++) {
                String[] strArray = list.get(i);
                //点序号
                Integer pntXh = Integer.parseInt(strArray[2].trim());
                //宗地编号
                int polygonNo_new = Integer.parseInt(strArray[0].trim());
                //环号
                int ringNo_new = Integer.parseInt(strArray[1].trim());
                // Any format other than "xy" swaps the columns: index 3 becomes y and index 4
                // becomes x. Text that is not a number makes BigDecimal throw
                // NumberFormatException out of this method.
                if ("xy".equalsIgnoreCase(xyFormat)) {
                    xcoord = new BigDecimal(strArray[3].trim());
                    ycoord = new BigDecimal(strArray[4].trim());
                } else {
                    ycoord = new BigDecimal(strArray[3].trim());
                    xcoord = new BigDecimal(strArray[4].trim());
                }
                //标号
                String no_new = "J" + (count + 1);
                //根据不同宗地进行分类
                if (polygonNO == 0) {//polygonNO = 0 新宗地   第一次放入的 环 创建环的标号
                    polygonNO = polygonNo_new;
                    ringNO = ringNo_new;
                    //找到最初的地点
                    firstNo = "J1";
                    xyCoord = strArray[3] + "," + strArray[4];
                    no_new = firstNo;
                    count = 1;
                }
                // polygonNO and ringNO are Integer while the new numbers are int, so these ==
                // tests unbox and compare by value.
                if (i > 0) {
                    //相同的宗地
                    if (polygonNO == polygonNo_new) {
                        //相同的环
                        if (ringNO == ringNo_new) {
                            //最初点相同,标号相同
                            if (xyCoord.equals(strArray[3] + "," + strArray[4])) {
                                no_new = firstNo;
                                count++;
                            } else {
                                count++;
                            }
                        } else {//不同的环
                            ringNO = ringNo_new;
                            firstNo = "J1";
                            no_new = firstNo;
                            xyCoord = strArray[3] + "," + strArray[4];
                            count = 1;
                        }
                    } else {    //不同的宗地
                        polygonNO = polygonNo_new;
                        ringNO = ringNo_new;
                        xyCoord = strArray[3] + "," + strArray[4];
                        firstNo = "J1";
                        count = 1;
                        no_new = firstNo;
                    }
                }
                //根据项目id获取勘测定界
                BlSurveyBound tempVo = blSurveyBoundService.findByProId(proId, busiType);
                if (tempVo != null) {
                    System.out.println("7.sb_id:" + tempVo.getSbId());
                } else {
                    System.out.println("8.sb_id:" + tempVo.getSbId());
                }
                System.out.println("9.sb_id:" + blSurveyBound.getSbId());
                BlPntCoord pntCoord = new BlPntCoord();
                pntCoord.setPcdId(UUIDGenerator.generate());
                pntCoord.setBlSurveyBound(tempVo);
                // pntIndex is the 1-based position in the whole list and keeps counting across
                // polygons and rings, unlike the J name.
                pntCoord.setPntIndex(i + 1);
                pntCoord.setPolygonNo(polygonNo_new);
                pntCoord.setPntNo(no_new);
                pntCoord.setRoundNo(ringNo_new);
                // Ring level is stored as the text of the ring number, e.g. ring 2 gives "2".
                pntCoord.setRingLevel(String.valueOf(ringNo_new));
                pntCoord.setxCoord(xcoord);
                pntCoord.setyCoord(ycoord);
                // Edge length and type are optional columns; a blank edge length is left unset and
                // a blank type defaults to "解析界址点".
                if (strArray.length > 5 && StringUtils.isNotBlank(strArray[5]))
                    pntCoord.setBorderLength(new BigDecimal(strArray[5].trim()));
                if (strArray.length > 6 && StringUtils.isNotBlank(strArray[6]))
                    pntCoord.setPntType(strArray[6]);
                if (StringUtils.isBlank(pntCoord.getPntType()))
                    pntCoord.setPntType("解析界址点");
                baseDao.save(pntCoord);
            }
            // Success is reported once every point is saved; an exception leaves the loop and
            // propagates to the caller instead.
            message = "成功导入！";
        } else {
            message = proId + "项目ID为空，界址点导入失败！";
        }
        return message;
    }

    /**
     * Points-only variant of execute: records xzdh on the project's GyBbcr (saving or updating it)
     * and replaces the boundary points with the set read for xzdh, without copying any detail
     * columns. Unlike execute, an empty point set yields the check message and a false result.
     */
    public String importJzdBySqlServer() throws Exception {
        message = "操作异常";
        result = "false";
        HashMap map = new HashMap();
        try {
            if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(xzdh)) {
                if (StringUtils.isBlank(busiType)) {
                    busiType = PublicUtil.getBusiTypeByConfig(proid);
                }
                GyBbcr bbcr = baseDao.getById(GyBbcr.class, proid);
                if (bbcr == null) {
                    bbcr = new GyBbcr();
                    bbcr.setBbcrId(proid);
                    bbcr.setDkDjh(xzdh);
                    baseDao.save(bbcr);
                } else {
                    bbcr.setDkDjh(xzdh);
                    baseDao.update(bbcr);
                }
                Set<BlPntCoord> pntSet = sqlServerDao.getJzdbSetByZdh(xzdh);
                if (pntSet != null && pntSet.size() > 0) {
                    BlSurveyBound surveyBound = blSurveyBoundService.findByProId(proid, busiType);
                    if (surveyBound != null) {
                        blSurveyBoundService.deletePntCoord(proid, busiType);
                    } else {
                        surveyBound = new BlSurveyBound();
                        surveyBound.setSbId(UUIDGenerator.generate());
                        surveyBound.setProId(proid);
                        surveyBound.setBusiType(busiType);
                        blSurveyBoundService.insert(surveyBound);
                    }
                    for (BlPntCoord pntCoord : pntSet) {
                        pntCoord.setPcdId(UUIDGenerator.generate());
                        pntCoord.setBlSurveyBound(surveyBound);
                    }
                    surveyBound.setBlPntCoords(pntSet);
                    blSurveyBoundService.update(surveyBound);
                    message = "操作成功";
                    result = "true";
                } else {
                    message = "请检查当前宗地号是否存在界址点记录！";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }

    /**
     * Reply body of savePntList; as an instance field, keys put by one call stay in the map for
     * later calls on the same action instance.
     */
    HashMap resultobj = new HashMap();

    /**
     * Imports the points for registration number djh from the temporary point query into proid's
     * boundary and writes {success, msg} as JSON straight to the response. success is true
     * whenever the body is written; msg is setToDataBase's message, or empty when the query
     * returns no rows. An exception propagates and no body is written.
     */
    public String savePntList() throws Exception {
        String successMsg = "";
        String busiType = PublicUtil.getBusiTypeByConfig(proid);
        if (StringUtils.isBlank(busiType))
            busiType = "gddk";
        HashMap param = new HashMap();
        param.put("DJH", djh);
        List<HashMap> jzdMapList = csDjkIbatisDao.getHashMapListByIbatisStr(param, "get_S_SJ_GDKJ_JZD_TEMP");
        if (CollectionUtils.isNotEmpty(jzdMapList)) {
            List<String[]> list = new ArrayList<String[]>();
            Integer jzdid = 1;
            Integer polygonNo = 0;
            Integer roundNo = 0;
            Integer saveNo = null;
            // Numbering differs from tdlyKjSlect: XH 1 opens a new polygon with ring 1, and any
            // level change from the previous row opens the next ring. Trace (XH, TZJB):
            // (1,1),(2,1),(3,2),(4,2),(1,1) gives polygon 1 ring 1, ring 1, ring 2, ring 2, then
            // polygon 2 ring 1. XH must be present, since it is unboxed here.
            for (HashMap jzdMap : jzdMapList) {
                Integer jzdxh = MapUtils.getInteger(jzdMap, "XH");
                Integer tzjb = MapUtils.getInteger(jzdMap, "TZJB");
                if (saveNo == null) {
                    saveNo = tzjb;
                }
                if (jzdxh == 1) {
                    polygonNo++;
                    roundNo = 1;
                    saveNo = tzjb;
                } else {
                    // Null-safe level test: a change from null to a value, or between two values,
                    // opens a new ring; staying null does not.
                    if (saveNo == null ? tzjb != null : !saveNo.equals(tzjb)) {
                        saveNo = tzjb;
                        roundNo++;
                    }
                }
                String[] strArray = new String[7];
                strArray[0] = polygonNo.toString();
                strArray[1] = roundNo.toString();
                strArray[2] = jzdxh.toString();
                strArray[3] = MapUtils.getString(jzdMap, "XZBZ");
                strArray[4] = MapUtils.getString(jzdMap, "YZBZ");
                strArray[5] = MapUtils.getString(jzdMap, "JZXCD");
                strArray[6] = MapUtils.getString(jzdMap, "JZDLX");
                list.add(strArray);
            }
            // "yx" makes XZBZ the stored y coordinate and YZBZ the x coordinate.
            successMsg = setToDataBase(list, proid, "yx", busiType, djh);
        }
        resultobj.put("success", true);
        resultobj.put("msg", successMsg);
        // The JSON is sent as text/html with UTF-8; the writer is flushed and closed here and
        // "none" is returned as the action result.
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.println(JSONUtil.serialize(resultobj));
        out.flush();
        out.close();
        return "none";
    }

    /**
     * Same numbering and field mapping as setToDataBase, but without the proId check or map sheet
     * fill. A failure while saving one point is caught, printed and recorded, and the loop moves
     * on; coordinate or number parsing happens outside that try and still propagates. The returned
     * message reflects only the last point: success, the failure text, or empty for an empty list.
     */
    public String setToJzdList(List<String[]> list, String proId, String xyFormat, String busiType, String djh) throws Exception {
        System.out.println("---进入setToJzdList---");
        String message = "";
        BigDecimal xcoord = new BigDecimal(0);
        BigDecimal ycoord = new BigDecimal(0);

        // Existing points are cleared before the loop, even when no boundary exists yet.
        blSurveyBoundService.deletePntCoord(proId, busiType);
        Integer polygonNO = 0;     //宗地  0   无宗地前的默认号
        Integer ringNO = 0;    //环      0   无环前的默认号
        String firstNo = "";
        Integer count = 0;        //标号
        String xyCoord = ""; //xy集合   “X,Y”
        //创建细节
        for (int i = 0; i < list.size(); i++) {
            String[] strArray = list.get(i);
            //点序号
            Integer pntXh = Integer.parseInt(strArray[2].trim());
            //宗地编号
            int polygonNo_new = Integer.parseInt(strArray[0].trim());
            //环号
            int ringNo_new = Integer.parseInt(strArray[1].trim());
            if ("xy".equalsIgnoreCase(xyFormat)) {
                xcoord = new BigDecimal(strArray[3].trim());
                ycoord = new BigDecimal(strArray[4].trim());
            } else {
                ycoord = new BigDecimal(strArray[3].trim());
                xcoord = new BigDecimal(strArray[4].trim());
            }
            //标号
            String no_new = "J" + (count + 1);
            //根据不同宗地进行分类
            if (polygonNO == 0) {//polygonNO = 0 新宗地   第一次放入的 环 创建环的标号
                polygonNO = polygonNo_new;
                ringNO = ringNo_new;
                //找到最初的地点
                firstNo = "J1";
                xyCoord = strArray[3] + "," + strArray[4];
                no_new = firstNo;
                count = 1;
            }
            if (i > 0) {
                //相同的宗地
                if (polygonNO == polygonNo_new) {
                    //相同的环
                    if (ringNO == ringNo_new) {
                        //最初点相同,标号相同
                        if (xyCoord.equals(strArray[3] + "," + strArray[4])) {
                            no_new = firstNo;
                            count++;
                        } else {
                            count++;
                        }
                    } else {//不同的环
                        ringNO = ringNo_new;

                        firstNo = "J1";
                        no_new = firstNo;
                        xyCoord = strArray[3] + "," + strArray[4];
                        count = 1;
                    }
                } else {    //不同的宗地
                    polygonNO = polygonNo_new;
                    ringNO = ringNo_new;
                    xyCoord = strArray[3] + "," + strArray[4];
                    firstNo = "J1";
                    count = 1;
                    no_new = firstNo;
                }
            }

            try {
                //根据项目id获取勘测定界
                BlSurveyBound blSurveyBound = blSurveyBoundService.findByProId(proId, busiType);
                if (blSurveyBound == null) {
                    blSurveyBound = new BlSurveyBound();
                    blSurveyBound.setProId(proId);
                    blSurveyBound.setSbId(UUIDGenerator.generate());
                    blSurveyBound.setBusiType(busiType);
                    baseDao.save(blSurveyBound);
                }
                BlPntCoord pntCoord = new BlPntCoord();
                pntCoord.setPcdId(UUIDGenerator.generate());
                pntCoord.setBlSurveyBound(blSurveyBound);
                pntCoord.setPntIndex(i + 1);
                pntCoord.setPolygonNo(polygonNo_new);
                pntCoord.setPntNo(no_new);
                pntCoord.setRoundNo(ringNo_new);
                pntCoord.setRingLevel(String.valueOf(ringNo_new));
                pntCoord.setxCoord(xcoord);
                pntCoord.setyCoord(ycoord);
                if (strArray.length > 5 && StringUtils.isNotBlank(strArray[5]))
                    pntCoord.setBorderLength(new BigDecimal(strArray[5].trim()));
                if (strArray.length > 6 && StringUtils.isNotBlank(strArray[6]))
                    pntCoord.setPntType(strArray[6]);
                if (StringUtils.isBlank(pntCoord.getPntType()))
                    pntCoord.setPntType("解析界址点");
                baseDao.save(pntCoord);
                message = "成功导入！";
            } catch (Exception e) {
                e.printStackTrace();
                message = proId + "项目ID为空，界址点导入失败！";
            }
        }
        return message;

    }

    /**
     * Struts calls these setters before the action method runs; savePntList writes through this
     * response, while the other actions use ServletActionContext.getResponse().
     */
    public void setServletRequest(HttpServletRequest servletRequest) {
        this.request = servletRequest;
    }

    public void setServletResponse(HttpServletResponse servletResponse) {
        this.response = servletResponse;
    }

    private HttpServletRequest request;
    private HttpServletResponse response;
    private String paramString;
    /**
     * result and message form the reply of execute, tdlyKjSlect and importJzdBySqlServer; each
     * resets them at the start of its work.
     */
    private String result;
    private String message;
    /**
     * Project id: primary key of GyBbcr and proId of the survey boundary in every action.
     */
    private String proid;
    /**
     * Read by execute and importJzdBySqlServer, which fill it from configuration when blank;
     * tdlyKjSlect and savePntList use their own local value instead.
     */
    private String busiType;
    private String busiTypeName;
    private String tableName;

    private PfWorkFlowInstanceVo intanceVo;
    private HashMap proMap;
    private String taskid;
    private String wdid;
    private String userid;
    private String wdno;
    private String workFlowName;


    private String businessName;
    private String userName;
    private String organName;

    /**
     * xzdh selects the point set and detail rows read from SqlServerDao; xh narrows the detail
     * rows in execute only.
     */
    private String xzdh;
    private String xh;
    /**
     * Filled by tdlyKjSlect with the plot's CL links, first before deletion and again for the
     * totals.
     */
    private List<GyGdxmTdlyRel> clList;
    private String ids;//项目id
    private String djh;//登记号

    @Resource
    @Qualifier("SysWorkFlowInstanceService")
    private SysWorkFlowInstanceService sysWorkFlowInstanceService;

    @Resource
    @Qualifier("SysWorkFlowDefineService")
    private SysWorkFlowDefineService sysWorkFlowDefineService;

    @Resource
    @Qualifier("WorkFlowCoreService")
    private WorkFlowCoreService workFlowService;
    @Resource
    @Qualifier("SysUserServiceImpl")
    private SysUserService sysUserService;
    @Resource
    @Qualifier("SysSmsServiceImpl")
    private SysSmsService sysSmsService;

    public static final String WORK_FLOW_STUFF = "WORK_FLOW_STUFF";
    @Resource
    @Qualifier("NodeService")
    private NodeService nodeService;
    private int nodeId;
    private String token;

    @Resource
    @Qualifier("FileService")
    private FileService fileService;

    /**
     * Plain accessors through which Struts fills request parameters and exposes reply values; none
     * adds logic.
     */
    public String getParamString() {
        return paramString;
    }

    public void setParamString(String paramString) {
        this.paramString = paramString;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getBusiTypeName() {
        return busiTypeName;
    }

    public void setBusiTypeName(String busiTypeName) {
        this.busiTypeName = busiTypeName;
    }

    public String getWorkFlowName() {
        return workFlowName;
    }

    public void setWorkFlowName(String workFlowName) {
        this.workFlowName = workFlowName;
    }

    public PfWorkFlowInstanceVo getIntanceVo() {
        return intanceVo;
    }

    public void setIntanceVo(PfWorkFlowInstanceVo intanceVo) {
        this.intanceVo = intanceVo;
    }

    public HashMap getProMap() {
        return proMap;
    }

    public void setProMap(HashMap proMap) {
        this.proMap = proMap;
    }

    public String getWdid() {
        return wdid;
    }

    public void setWdid(String wdid) {
        this.wdid = wdid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getWdno() {
        return wdno;
    }

    public void setWdno(String wdno) {
        this.wdno = wdno;
    }

    public int getNodeId() {
        return nodeId;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * xzdh and xh must be set from the request before execute or importJzdBySqlServer runs, or
     * both return the failure reply.
     */
    public String getXzdh() {
        return xzdh;
    }

    public void setXzdh(String xzdh) {
        this.xzdh = xzdh;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public List<GyGdxmTdlyRel> getClList() {
        return clList;
    }

    public void setClList(List<GyGdxmTdlyRel> clList) {
        this.clList = clList;
    }

    /**
     * ids is read by tdlyKjSlect as a single registry project id.
     */
    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    /**
     * djh drives savePntList's temporary point query and is passed on to setToDataBase for the
     * boundary and map sheet lookup.
     */
    public String getDjh() {
        return djh;
    }

    public void setDjh(String djh) {
        this.djh = djh;
    }
}
