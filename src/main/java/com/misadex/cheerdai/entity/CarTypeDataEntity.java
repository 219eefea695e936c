package com.misadex.cheerdai.entity;

/**
 * Holds a float account together with two kinds of rank data, each kept twice. urank and orank are
 * plain strings, while urankb and orankb are nested objects that pair the rank string with its own
 * count string. Nothing keeps each string consistent with the copy of it inside the matching
 * object; setting one leaves the other unchanged.
 */
public class CarTypeDataEntity extends BaseEntity {

    private float account;
    /**
     * Null until setOrankb is called, while the plain orank string may already be set.
     */
    private Orank orankb;
    private Urank urankb;
    private String urank;
    private String orank;

    public float getAccount() {
        return account;
    }

    public void setAccount(float account) {
        this.account = account;
    }

    public Orank getOrankb() {
        return orankb;
    }

    public void setOrankb(Orank orankb) {
        this.orankb = orankb;
    }

    public Urank getUrankb() {
        return urankb;
    }

    public void setUrankb(Urank urankb) {
        this.urankb = urankb;
    }

    public String getUrank() {
        return urank;
    }

    public void setUrank(String urank) {
        this.urank = urank;
    }

    public String getOrank() {
        return orank;
    }

    public void setOrank(String orank) {
        this.orank = orank;
    }

    /**
     * Static nested pair of urank and unum strings, serialized with the outer object through
     * BaseEntity.
     */
    public static class Urank extends BaseEntity {

        private String urank;
        private String unum;

        public String getUrank() {
            return urank;
        }

        public void setUrank(String urank) {
            this.urank = urank;
        }

        public String getUnum() {
            return unum;
        }

        public void setUnum(String unum) {
            this.unum = unum;
        }
    }

    /**
     * Same layout as Urank, with orank and onum.
     */
    public static class Orank extends BaseEntity {

        private String orank;
        private String onum;

        public String getOrank() {
            return orank;
        }

        public void setOrank(String orank) {
            this.orank = orank;
        }

        public String getOnum() {
            return onum;
        }

        public void setOnum(String onum) {
            this.onum = onum;
        }
    }
}
