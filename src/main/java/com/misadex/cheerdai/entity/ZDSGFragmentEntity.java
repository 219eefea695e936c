/*
 * Carries two String values, sgfssj and jyaq, with plain accessors, no validation, and null as the
 * default.
 */
package com.misadex.cheerdai.entity;

public class ZDSGFragmentEntity extends BaseEntity {

    private String sgfssj;
    private String jyaq;

    public String getSgfssj() {
        return sgfssj;
    }

    public void setSgfssj(String sgfssj) {
        this.sgfssj = sgfssj;
    }

    public String getJyaq() {
        return jyaq;
    }

    public void setJyaq(String jyaq) {
        this.jyaq = jyaq;
    }
}
