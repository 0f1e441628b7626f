// Stand-in for the host platform's signature (table PF_SIGN): who signed under which key of a
// project, the opinion, the date and the signature image (null for a sign without an image).
package com.gtis.plat.vo;

import java.io.Serializable;
import java.util.Date;

public class PfSignVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String signId;
    private String signKey;
    private String proId;
    private String userId;
    private String signName;
    private String signOpinion;
    private Date signDate;
    private byte[] signImage;

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public String getSignKey() {
        return signKey;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public String getSignOpinion() {
        return signOpinion;
    }

    public void setSignOpinion(String signOpinion) {
        this.signOpinion = signOpinion;
    }

    public Date getSignDate() {
        return signDate;
    }

    public void setSignDate(Date signDate) {
        this.signDate = signDate;
    }

    public byte[] getSignImage() {
        return signImage;
    }

    public void setSignImage(byte[] signImage) {
        this.signImage = signImage;
    }
}
