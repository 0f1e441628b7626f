package cn.syvatec.buildland.entity;

import java.io.Serializable;

/**
 * 国地用字表 (land-use form) row read by the get_GDDK_BCB statement; a plain bean, not mapped by JPA.
 */
public class GddkBcbVo implements Serializable {
    /**
     * A plain bean filled by a statement, not by JPA; its property names must match what that
     * statement binds.
     */
    private String proid;
    private String lc;//流程标志
    /**
     * The underscore is part of the property name the accessors expose, so renaming the field or
     * accessors changes the name a binder looks up.
     */
    private String sde_user;//SDE schema user

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getLc() {
        return lc;
    }

    public void setLc(String lc) {
        this.lc = lc;
    }

    public String getSde_user() {
        return sde_user;
    }

    public void setSde_user(String sde_user) {
        this.sde_user = sde_user;
    }
}
