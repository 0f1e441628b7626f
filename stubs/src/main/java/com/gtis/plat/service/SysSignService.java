// Stand-in for the host platform's signature service.
package com.gtis.plat.service;

import com.gtis.plat.vo.PfSignVo;

import java.util.List;

public interface SysSignService {

    /** The signs of a project under a key (every key when signKey is null), oldest first. */
    List<PfSignVo> getSignList(String signKey, String proId);

    /** The sign with its image. */
    PfSignVo getSignImage(String signId);

    /** Saves a sign without an image. */
    void insertAutoSign(PfSignVo signVo);

    /** Saves a sign whose image is given as Base64 text. */
    void addCustomSign(PfSignVo signVo, String base64Image);

    /** Saves the sign's text fields, adding the sign when it is not there yet. */
    void updateAutoSign(PfSignVo signVo);

    void deleteSign(String signId);
}
