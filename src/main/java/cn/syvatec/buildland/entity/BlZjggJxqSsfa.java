/*
 * Maps table BL_ZJGG_JXQ_SSFA to a JPA entity that holds only its string key, which the caller
 * must set before persisting because no generator is declared.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 增减挂钩拆旧区实施方案，主键与项目 proid 相同。
 */
@Entity
@Table(name = "BL_ZJGG_JXQ_SSFA")
public class BlZjggJxqSsfa implements Serializable {
    @Id
    @Column
    private String ssfaId;

    public String getSsfaId() {
        return ssfaId;
    }

    public void setSsfaId(String ssfaId) {
        this.ssfaId = ssfaId;
    }
}
