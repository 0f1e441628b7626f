/*
 * Maps one row of table CH_ZLTGTZD to a JPA entity whose fields are all text except one Date. The
 * persistence provider reads and writes the fields directly because @Id sits on a field, so the
 * getters and setters serve only application code and hold no logic or checks. Any field left
 * unset is stored as NULL.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The table name is fixed here, but no column names are given, so each column name comes from the
 * field name under the provider's naming strategy. Renaming a field therefore changes the column
 * it maps to.
 */
@Entity
@Table(name = "CH_ZLTGTZD")
public class ChZltgtzd implements Serializable {

    @Column
    private String tzdSydw;

    @Column
    private String tzdSyyy;

    @Column
    private String tzdCgmc;

    /**
     * tzdMj is a String, so whatever text is set is stored as is, with no number format or unit
     * checked in this class.
     */
    @Column
    private String tzdMj;

    @Column
    private String tzdDlfw;

    @Column
    private String tzdSjgs;

    @Column
    private String tzdCgnr;

    @Column
    private String tzdTbxk;

    @Column
    private String tzdSjzt;

    @Column
    private String tzdYthfw;

    /**
     * tzdTgsj is the only non-text column. It holds a java.util.Date that the caller sets, and
     * nothing in the class fills it in on creation.
     */
    @Column
    private Date tzdTgsj;

    @Column
    private String tzdDd;

    @Column
    private String tzdLyfs;

    @Column
    private String tzdLxr;

    @Column
    private String tzdLxfs;

    @Column
    private String tzdBz;

    @Column
    private String tzdBh;

    /**
     * tzdProid is the primary key and has no generator, so a caller must set it before persisting.
     * Two instances with the same value map to the same row.
     */
    @Id
    @Column
    private String tzdProid;

    public void setTzdSydw(String tzdSydw){this.tzdSydw=tzdSydw;}

    public String getTzdSydw(){
        return this.tzdSydw;
    }

    public void setTzdSyyy(String tzdSyyy){this.tzdSyyy=tzdSyyy;}

    public String getTzdSyyy(){
        return this.tzdSyyy;
    }

    public void setTzdCgmc(String tzdCgmc){this.tzdCgmc=tzdCgmc;}

    public String getTzdCgmc(){
        return this.tzdCgmc;
    }

    public void setTzdMj(String tzdMj){this.tzdMj=tzdMj;}

    public String getTzdMj(){
        return this.tzdMj;
    }

    public void setTzdDlfw(String tzdDlfw){  this.tzdDlfw=tzdDlfw;}

    public String getTzdDlfw(){
        return this.tzdDlfw;
    }

    public void setTzdSjgs(String tzdSjgs){this.tzdSjgs=tzdSjgs;}

    public String getTzdSjgs(){
        return this.tzdSjgs;
    }

    public void setTzdCgnr(String tzdCgnr){this.tzdCgnr=tzdCgnr;}

    public String getTzdCgnr(){
        return this.tzdCgnr;
    }

    public void setTzdTbxk(String tzdTbxk){this.tzdTbxk=tzdTbxk;}

    public String getTzdTbxk(){
        return this.tzdTbxk;
    }

    public void setTzdSjzt(String tzdSjzt){this.tzdSjzt=tzdSjzt;}

    public String getTzdSjzt(){
        return this.tzdSjzt;
    }

    public void setTzdYthfw(String tzdYthfw){this.tzdYthfw=tzdYthfw;}

    public String getTzdYthfw(){
        return this.tzdYthfw;
    }

    public void setTzdTgsj(Date tzdTgsj){this.tzdTgsj=tzdTgsj;}

    public Date getTzdTgsj(){
        return this.tzdTgsj;
    }

    public void setTzdDd(String tzdDd){this.tzdDd=tzdDd;}

    public String getTzdDd(){
        return this.tzdDd;
    }

    public void setTzdLyfs(String tzdLyfs ){this.tzdLyfs=tzdLyfs;}

    public String getTzdLyfs(){
        return this.tzdLyfs;
    }

    public void setTzdLxr(String tzdLxr){this.tzdLxr=tzdLxr;}

    public String getTzdLxr(){
        return this.tzdLxr;
    }

    public void setTzdLxfs(String tzdLxfs){this.tzdLxfs=tzdLxfs;}

    public String getTzdLxfs(){
        return this.tzdLxfs;
    }

    public void setTzdBz(String tzdBz){this.tzdBz=tzdBz;}

    public String getTzdBz(){
        return this.tzdBz;
    }

    public void setTzdBh(String tzdBh){this.tzdBh=tzdBh;}

    public String getTzdBh(){
        return this.tzdBh;
    }

    public void setTzdProid(String tzdProid){this.tzdProid=tzdProid;}

    public String getTzdProid(){
        return this.tzdProid;
    }
}
