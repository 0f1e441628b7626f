// Stand-in for the host platform's signature service, over PF_SIGN. Lists leave the image out;
// getSignImage reads it.
package com.gtis.plat.service.impl;

import com.gtis.plat.service.SysSignService;
import com.gtis.plat.vo.PfSignVo;

import java.util.List;

import org.apache.commons.codec.binary.Base64;
import org.springframework.stereotype.Component;

@Component("SysSignService")
public class SysSignServiceImpl extends PlatformJdbcSupport implements SysSignService {

    private static final String SIGN_SQL = "SELECT SIGN_ID, SIGN_KEY, PRO_ID, USER_ID, SIGN_NAME, SIGN_OPINION, SIGN_DATE";

    public List<PfSignVo> getSignList(String signKey, String proId) {
        String sql = SIGN_SQL + " FROM PF_SIGN WHERE PRO_ID = ?";
        if (signKey == null) {
            return jdbc.query(sql + " ORDER BY SIGN_DATE", (rs, i) -> sign(rs, false), proId);
        }
        return jdbc.query(sql + " AND SIGN_KEY = ? ORDER BY SIGN_DATE", (rs, i) -> sign(rs, false), proId, signKey);
    }

    public PfSignVo getSignImage(String signId) {
        return first(jdbc.query(SIGN_SQL + ", SIGN_IMAGE FROM PF_SIGN WHERE SIGN_ID = ?", (rs, i) -> sign(rs, true), signId));
    }

    public void insertAutoSign(PfSignVo signVo) {
        jdbc.update("INSERT INTO PF_SIGN (SIGN_ID, SIGN_KEY, PRO_ID, USER_ID, SIGN_NAME, SIGN_OPINION, SIGN_DATE)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?)", fields(signVo));
    }

    public void addCustomSign(PfSignVo signVo, String base64Image) {
        byte[] image = Base64.decodeBase64(base64Image.getBytes());
        jdbc.update("MERGE INTO PF_SIGN (SIGN_ID, SIGN_KEY, PRO_ID, USER_ID, SIGN_NAME, SIGN_OPINION, SIGN_DATE, SIGN_IMAGE)"
                + " KEY (SIGN_ID) VALUES (?, ?, ?, ?, ?, ?, ?, ?)", signVo.getSignId(), signVo.getSignKey(), signVo.getProId(),
                signVo.getUserId(), signVo.getSignName(), signVo.getSignOpinion(), signVo.getSignDate(), image);
    }

    public void updateAutoSign(PfSignVo signVo) {
        jdbc.update("MERGE INTO PF_SIGN (SIGN_ID, SIGN_KEY, PRO_ID, USER_ID, SIGN_NAME, SIGN_OPINION, SIGN_DATE)"
                + " KEY (SIGN_ID) VALUES (?, ?, ?, ?, ?, ?, ?)", fields(signVo));
    }

    public void deleteSign(String signId) {
        jdbc.update("DELETE FROM PF_SIGN WHERE SIGN_ID = ?", signId);
    }

    private static Object[] fields(PfSignVo signVo) {
        return new Object[] {signVo.getSignId(), signVo.getSignKey(), signVo.getProId(), signVo.getUserId(),
                signVo.getSignName(), signVo.getSignOpinion(), signVo.getSignDate()};
    }

    private static PfSignVo sign(java.sql.ResultSet rs, boolean withImage) throws java.sql.SQLException {
        PfSignVo vo = new PfSignVo();
        vo.setSignId(rs.getString("SIGN_ID"));
        vo.setSignKey(rs.getString("SIGN_KEY"));
        vo.setProId(rs.getString("PRO_ID"));
        vo.setUserId(rs.getString("USER_ID"));
        vo.setSignName(rs.getString("SIGN_NAME"));
        vo.setSignOpinion(rs.getString("SIGN_OPINION"));
        vo.setSignDate(rs.getTimestamp("SIGN_DATE"));
        if (withImage) {
            vo.setSignImage(rs.getBytes("SIGN_IMAGE"));
        }
        return vo;
    }
}
