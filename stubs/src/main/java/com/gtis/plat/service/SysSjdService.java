// Stand-in for the host platform's receipt service.
package com.gtis.plat.service;

import com.gtis.plat.vo.SjdVo;

public interface SysSjdService {

    SjdVo getSjdVoByProid(String proid);

    /**
     * Gives the project a receipt numbered prefix + year + a four-digit count within that year and
     * type, unless it has one already.
     */
    void insertSjdVo(String proid, String sjr, String sjdType, String prefix);
}
