/*
 * Stores one row of BL_GBCOLLECT_CENSOR for a project, keyed by ccId. Each row holds a review
 * opinion and the text of several signature fields, each a plain string with an accessor pair that
 * does no checking.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "BL_GBCOLLECT_CENSOR")
public class BlGbcollectCensor implements Serializable {
    /**
     * ccId has no generator, so it must be assigned before the entity is persisted.
     */
    @Id
    @Column
    private String ccId;

    /**
     * 项目Id
     */
    @Column
    private String proId;

    /**
     * 县级事业单位意见
     */
    @Column
    private String gbOpinion;

    /**
     * 县级事业单位经办人签字
     */
    @Column
    private String gbTransactorSign;

    /**
     * 县级事业单位确认人签字
     */
    @Column
    private String gbConfirmerSign;

    /**
     * 分管副县长/副区长审核意见
     */
    @Column
    private String leaderSign;

    //另一名县级事业单位经办人
    @Column(name = "GB_TRANSACTOR1_SIGN")
    private String gbTransactor1Sign;

    public void setCcId(String ccId) {
        this.ccId = ccId;
    }

    public String getCcId() {
        return this.ccId;
    }

    public void setGbOpinion(String gbOpinion) {
        this.gbOpinion = gbOpinion;
    }

    public String getGbOpinion() {
        return this.gbOpinion;
    }

    public void setGbTransactorSign(String gbTransactorSign) {
        this.gbTransactorSign = gbTransactorSign;
    }

    public String getGbTransactorSign() {
        return this.gbTransactorSign;
    }

    public void setGbConfirmerSign(String gbConfirmerSign) {
        this.gbConfirmerSign = gbConfirmerSign;
    }

    public String getGbConfirmerSign() {
        return this.gbConfirmerSign;
    }

    public void setLeaderSign(String leaderSign) {
        this.leaderSign = leaderSign;
    }

    public String getLeaderSign() {
        return this.leaderSign;
    }

    /**
     * The link to the project is only this string value. JPA maps no association, so nothing is
     * loaded or cascaded through it.
     */
    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    /**
     * The column is named explicitly, so it stays GB_TRANSACTOR1_SIGN even if the field is renamed
     * or a different naming strategy is configured.
     */
    public void setGbTransactor1Sign(String gbTransactor1Sign) {
        this.gbTransactor1Sign = gbTransactor1Sign;
    }

    public String getGbTransactor1Sign() {
        return this.gbTransactor1Sign;
    }
}
