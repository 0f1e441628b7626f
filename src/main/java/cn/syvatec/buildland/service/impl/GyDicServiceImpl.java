/*
 * Turns dictionary codes into display names by searching, in list order, five injected lists of
 * PublicVo, each chosen by a Spring bean qualifier. Every query returns an empty string when the
 * code is blank or matches no entry, and the first entry whose value equals the code wins. The
 * tdyt, hyfl and tzztxz lookups also cut a tree prefix from the name, while the gyfs and cr
 * lookups return the name as stored.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.service.GyDicSerivce;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
public class GyDicServiceImpl implements GyDicSerivce {

    /**
     * Each list comes from the bean named in its qualifier; this class only reads the lists and
     * never changes them.
     */
    @Resource
    @Qualifier(value = "tdytType")
    List<PublicVo> tdytType;//土地用途

    @Resource
    @Qualifier(value = "hyflType")
    List<PublicVo> hyflType;//行业分类

    @Resource
    @Qualifier(value = "gyfsType")
    List<PublicVo> gyfsType;//供应方式

    @Resource
    @Qualifier(value = "crType")
    List<PublicVo> crType;//出让类型

    @Resource
    @Qualifier(value = "tzztxzType")
    List<PublicVo> tzztxzType;//投资主体性质

    @Override
    public String queryTdytmc(String tdyt){
        // Blank covers null, empty and whitespace-only codes, so no search runs for them.
        if(StringUtils.isBlank(tdyt)) return "";
        for (PublicVo publicVo : tdytType){
            // The match is exact and case-sensitive, for example "10" does not match " 10".
            if(publicVo.getValue().equals(tdyt)){
                String mc = publicVo.getName();
                // Everything up to and including the first '├' is dropped, so a name "│ ├abc"
                // becomes "abc"; a name without the mark is returned whole.
                if(mc.indexOf("├") > -1){
                    mc = mc.substring(mc.indexOf("├")+1);
                }
                return mc;
            }
        }
        // An unknown code gives an empty string rather than null, so callers can print the result
        // directly.
        return "";
    }

    @Override
    public String queryHyflmc(String hyfl){
        if(StringUtils.isBlank(hyfl)) return "";
        for (PublicVo publicVo : hyflType){
            if(publicVo.getValue().equals(hyfl)){
                String mc = publicVo.getName();
                if(mc.indexOf("├") > -1){
                    mc = mc.substring(mc.indexOf("├")+1);
                }
                return mc;
            }
        }
        return "";
    }

    @Override
    public String queryGyfsmc(String dm){
        if(StringUtils.isBlank(dm)) return "";
        for (PublicVo publicVo : gyfsType){
            if(publicVo.getValue().equals(dm)){
                // Unlike the tdyt, hyfl and tzztxz lookups, no prefix is stripped here, so any '├'
                // in the name stays.
                return publicVo.getName();
            }
        }
        return "";
    }

    @Override
    public String queryCrTypemc(String dm){
        if(StringUtils.isBlank(dm)) return "";
        for (PublicVo publicVo : crType){
            if(publicVo.getValue().equals(dm)){
                return publicVo.getName();
            }
        }
        return "";
    }

    @Override
    public String queryTzztxzmc(String tzztxz){
        if(StringUtils.isBlank(tzztxz)) return "";
        for (PublicVo publicVo : tzztxzType){
            if(publicVo.getValue().equals(tzztxz)){
                String mc = publicVo.getName();
                if(mc.indexOf("├") > -1){
                    mc = mc.substring(mc.indexOf("├")+1);
                }
                return mc;
            }
        }
        return "";
    }
}
