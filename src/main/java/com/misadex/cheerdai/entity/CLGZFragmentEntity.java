/*
 * Holds a price result as a tree. At the top are a float price, a string eval_price and a list of
 * EvalPrice entries. Each entry has a name, a value and its own list of ValueBean records, each
 * made of seven price strings. The nested types extend BaseEntity, so serializing the outer object
 * does not stop at them, but the List implementations that are passed in must also be
 * serializable. Getters return the stored list references without copying, so callers share and
 * can change the same lists.
 */
package com.misadex.cheerdai.entity;

import java.util.List;

public class CLGZFragmentEntity extends BaseEntity {

    /**
     * Kept as a float, while eval_price beside it is a string; nothing here converts one to the
     * other.
     */
    private float price;
    private String eval_price;
    /**
     * Null until setEvalPrices is called, so callers must check before iterating.
     */
    private List<EvalPrice> evalPrices;

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getEval_price() {
        return eval_price;
    }

    public void setEval_price(String eval_price) {
        this.eval_price = eval_price;
    }

    public List<EvalPrice> getEvalPrices() {
        return evalPrices;
    }

    public void setEvalPrices(List<EvalPrice> evalPrices) {
        this.evalPrices = evalPrices;
    }

    /**
     * Static nested class, so it can be created without an outer CLGZFragmentEntity instance.
     */
    public static class EvalPrice extends BaseEntity {

        private String name;
        private String value;
        /**
         * Null by default, the same as the outer list; setBeans stores whatever list it is given,
         * including an empty one.
         */
        private List<ValueBean> beans;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<ValueBean> getBeans() {
            return beans;
        }

        public void setBeans(List<ValueBean> beans) {
            this.beans = beans;
        }

        /**
         * Seven price fields, all held as strings exactly as set. No parsing or range check is
         * done here, so a non-numeric or empty value passes through unchanged.
         */
        public static class ValueBean extends BaseEntity {

            /**
             * Unset fields stay null, so readers must handle a missing price separately from an
             * empty string.
             */
            private String dealer_low_buy_price;
            private String dealer_buy_price;
            private String individual_low_sold_price;
            private String individual_price;
            private String dealer_low_sold_price;
            private String dealer_price;
            private String dealer_high_sold_price;

            public String getDealer_low_buy_price() {
                return dealer_low_buy_price;
            }

            public void setDealer_low_buy_price(String dealer_low_buy_price) {
                this.dealer_low_buy_price = dealer_low_buy_price;
            }

            public String getDealer_buy_price() {
                return dealer_buy_price;
            }

            public void setDealer_buy_price(String dealer_buy_price) {
                this.dealer_buy_price = dealer_buy_price;
            }

            public String getIndividual_low_sold_price() {
                return individual_low_sold_price;
            }

            public void setIndividual_low_sold_price(String individual_low_sold_price) {
                this.individual_low_sold_price = individual_low_sold_price;
            }

            public String getIndividual_price() {
                return individual_price;
            }

            public void setIndividual_price(String individual_price) {
                this.individual_price = individual_price;
            }

            public String getDealer_low_sold_price() {
                return dealer_low_sold_price;
            }

            public void setDealer_low_sold_price(String dealer_low_sold_price) {
                this.dealer_low_sold_price = dealer_low_sold_price;
            }

            public String getDealer_price() {
                return dealer_price;
            }

            public void setDealer_price(String dealer_price) {
                this.dealer_price = dealer_price;
            }

            public String getDealer_high_sold_price() {
                return dealer_high_sold_price;
            }

            public void setDealer_high_sold_price(String dealer_high_sold_price) {
                this.dealer_high_sold_price = dealer_high_sold_price;
            }
        }
    }
}
