// Stand-in for the host platform's receipt service, over PF_SJD.
package com.gtis.plat.service.impl;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.plat.service.SysSjdService;
import com.gtis.plat.vo.SjdVo;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Component;

@Component("SysSjdService")
public class SysSjdServiceImpl extends PlatformJdbcSupport implements SysSjdService {

    public SjdVo getSjdVoByProid(String proid) {
        return first(jdbc.query("SELECT SJD_JJR, SJD_LXDH FROM PF_SJD WHERE PROID = ?", (rs, i) -> {
            SjdVo vo = new SjdVo();
            vo.setSjd_jjr(rs.getString("SJD_JJR"));
            vo.setSjd_lxdh(rs.getString("SJD_LXDH"));
            return vo;
        }, proid));
    }

    public void insertSjdVo(String proid, String sjr, String sjdType, String prefix) {
        if (jdbc.queryForObject("SELECT COUNT(*) FROM PF_SJD WHERE PROID = ?", Integer.class, proid) > 0) {
            return;
        }
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int count = jdbc.queryForObject("SELECT COUNT(*) FROM PF_SJD WHERE SJD_TYPE = ? AND EXTRACT(YEAR FROM CREATE_DATE) = ?",
                Integer.class, sjdType, year);
        String bh = StringUtils.defaultString(prefix) + year + String.format("%04d", count + 1);
        jdbc.update("INSERT INTO PF_SJD (SJD_ID, PROID, SJD_BH, SJD_TYPE, SJD_SJR, CREATE_DATE) VALUES (?, ?, ?, ?, ?, ?)",
                UUIDGenerator.generate(), proid, bh, sjdType, sjr, new Date());
    }
}
