/*
 * Maps one TDLYJHLX row keyed by jhlxId with a code, a name, a level and a year, all strings; the
 * key matches by name the jhlxId field kept by Tdlyjh and TdlyjhCz.
 */
package cn.syvatec.buildland.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Type of land-use plan (计划类型) of a year; jhlxJb is its level in the type tree.
 */
@Entity
@Table(name = "TDLYJHLX")
public class Tdlyjhlx implements Serializable {

    @Id
    @Column
    private String jhlxId;

    @Column
    private String jhlxDm;

    @Column
    private String jhlxMc;

    /**
     * Level and year are strings, so ordering is lexical: "10" sorts before "2".
     */
    @Column
    private String jhlxJb;

    @Column
    private String nd;

    public String getJhlxId() {
        return jhlxId;
    }

    public void setJhlxId(String jhlxId) {
        this.jhlxId = jhlxId;
    }

    public String getJhlxDm() {
        return jhlxDm;
    }

    public void setJhlxDm(String jhlxDm) {
        this.jhlxDm = jhlxDm;
    }

    public String getJhlxMc() {
        return jhlxMc;
    }

    public void setJhlxMc(String jhlxMc) {
        this.jhlxMc = jhlxMc;
    }

    public String getJhlxJb() {
        return jhlxJb;
    }

    public void setJhlxJb(String jhlxJb) {
        this.jhlxJb = jhlxJb;
    }

    public String getNd() {
        return nd;
    }

    public void setNd(String nd) {
        this.nd = nd;
    }
}
