/*
 * Hands out the next censor or authorize serial number for a given year. Each method asks an
 * iBATIS statement, through PublicDao, for that year's current maximum and returns one more than
 * it, or 1 when the year has none yet.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.service.LsydService;

import java.util.HashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LsydServiceImpl implements LsydService {
    @Autowired
    PublicDao publicDao;

    @Override
    public Integer getMaxCensorNo(String year) throws Exception {
        HashMap param = new HashMap();
        param.put("CENSOR_SERIAL_YEAR", year);
        // The statement id "getMaxCensorNo" selects the mapped query, and the map key
        // CENSOR_SERIAL_YEAR is the parameter name that query reads.
        Integer xh = (Integer) publicDao.getObjectByIbatisStr(param, "getMaxCensorNo");
        // A null result means no number exists for the year, so the sequence starts at 1;
        // otherwise, for example, a maximum of 7 yields 8.
        if (xh == null) {
            xh = 1;
        } else {
            xh = xh + 1;
        }
        return xh;
    }

    @Override
    public Integer getMaxAuthorizeNo(String year) throws Exception {
        HashMap param = new HashMap();
        // Same scheme as above, but keyed by AUTHORIZE_SERIAL_YEAR and read through the
        // "getMaxAuthorizeNo" statement, so the two sequences are counted separately.
        param.put("AUTHORIZE_SERIAL_YEAR", year);
        Integer xh = (Integer) publicDao.getObjectByIbatisStr(param, "getMaxAuthorizeNo");
        if (xh == null) {
            xh = 1;
        } else {
            xh = xh + 1;
        }
        return xh;
    }
}
