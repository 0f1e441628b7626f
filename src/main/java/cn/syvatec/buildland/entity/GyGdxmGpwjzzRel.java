/*
 * Maps each row of GY_GDXM_GPWJZZ_REL, a relation row with its own key that points to a listing
 * document set through gpwjzzId.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Relation row of a listing document set (gpwjzzId, see GyGdxmGpwjzz).
 */
@Entity
@Table(name = "GY_GDXM_GPWJZZ_REL")
public class GyGdxmGpwjzzRel implements Serializable {

    @Id
    @Column
    private String gpwjzzRelId;

    /**
     * A plain String and not a JPA association, so loading this row never loads the GyGdxmGpwjzz,
     * and JPA cascades nothing between them.
     */
    @Column
    private String gpwjzzId;

    public String getGpwjzzRelId() {
        return gpwjzzRelId;
    }

    public void setGpwjzzRelId(String gpwjzzRelId) {
        this.gpwjzzRelId = gpwjzzRelId;
    }

    public String getGpwjzzId() {
        return gpwjzzId;
    }

    public void setGpwjzzId(String gpwjzzId) {
        this.gpwjzzId = gpwjzzId;
    }
}
