/*
 * Declares bulk saves of paired entity lists, deletions keyed by proid, dkid, zzsbid,
 * zzxmsystztdzzxmsshzbid, said or a zzxmid with stcid pair, and lookups of ZzXm, ZzXmB and ZzXmDk.
 * The save and batch-modify methods declare no checked exception, while deletions and finders
 * declare Exception.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlSurveyArea;
import cn.syvatec.buildland.entity.ZzXm;
import cn.syvatec.buildland.entity.ZzXmB;
import cn.syvatec.buildland.entity.ZzXmDk;
import cn.syvatec.buildland.entity.ZzXmDkSshdl;
import cn.syvatec.buildland.entity.ZzXmDkSsqdl;
import cn.syvatec.buildland.entity.ZzXmJsgm;
import cn.syvatec.buildland.entity.ZzXmSbzz;
import cn.syvatec.buildland.entity.ZzXmSystztdzzxmsshzb;

import com.gtis.plat.vo.PfUserVo;

import java.util.HashMap;
import java.util.List;

/**
 * 土地整治项目及其地块、规模、上报
 */
public interface ZzXmService {

    /**
     * Two overloads named save exist: this one pairs BlSurveyArea with ZzXmDkSshdl; the three-list
     * form adds ZzXmDk and ZzXmDkSsqdl lists.
     */
    public void save(List<BlSurveyArea> saList, List<ZzXmDkSshdl> sshdlList);

    public void deleteRecordByProid(String proid) throws Exception;

    public void deleteRecordByRkProid(String proid) throws Exception;

    public void deleteRecordByDkid(String dkid) throws Exception;

    public void deleteRecordByZzsbid(String zzsbid) throws Exception;

    public void deleteRecordByZzsjid(String zzxmsystztdzzxmsshzbid) throws Exception;

    public void deleteRecordBySaid(String said) throws Exception;

    public void saveFkXm(List<ZzXm> zzXmList, List<ZzXmJsgm> zzXmJsgmList);

    public void save(List<ZzXmDk> dkList, List<ZzXmDkSsqdl> ssqdlList, List<ZzXmDkSshdl> sshdlList);

    /**
     * batchModifyYsrq and batchModifyYsjg share one shape: param, xmlx and a new value string.
     */
    public void batchModifyYsrq(String param, String xmlx, String ysrq);

    public void batchModifyYsjg(String param, String xmlx, String ysjg);

    /**
     * Takes an untyped Object array, returns a String and declares a checked Exception.
     */
    public String callShpImportGpWebservice(Object[] object) throws Exception;

    public void saveXmss(List<ZzXmSystztdzzxmsshzb> xmssList);

    public void saveSbzz(List<ZzXmSbzz> sbzzList);

    /**
     * Mirrors saveFkXm with ZzXmB in place of ZzXm, keeping the same ZzXmJsgm list type.
     */
    public void saveFkXmB(List<ZzXmB> zzXmList, List<ZzXmJsgm> zzXmJsgmList);

    public ZzXmDk findZzXmDkByProid(String proid) throws Exception;

    public ZzXm findZzXmByXmbh(String xmbh) throws Exception;

    public ZzXmB findZzXmBByXmbh(String xmbh) throws Exception;

    /**
     * Same signature as PlatformService.getUserInfo: a HashMap of parameters in, a PfUserVo out.
     */
    public PfUserVo getUserInfo(HashMap param) throws Exception;

    public void deleteRecordByZzRel(String zzxmid, String stcid) throws Exception;
}
