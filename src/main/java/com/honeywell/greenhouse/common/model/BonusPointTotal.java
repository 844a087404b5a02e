/*
 * Personal credit total for one user, with its last update time and the latest change.
 */
package com.honeywell.greenhouse.common.model;

/**
 * 个人积分
 */
public class BonusPointTotal {

        public int getUser_id() {
                return user_id;
        }

        public void setUser_id(int user_id) {
                this.user_id = user_id;
        }

        private int user_id;//用户id
        private int total_credit;//积分数
        private long updated_at;//积分修改时间
        /**
         * Signed change amount that getChangeMsg formats.
         */
        private int delta_credit;

        public int getTotal_credit() {
                return total_credit;
        }

        public void setTotal_credit(int total_credit) {
                this.total_credit = total_credit;
        }

        public long getUpdated_at() {
                return updated_at;
        }

        public void setUpdated_at(long updated_at) {
                this.updated_at = updated_at;
        }

        public int getDelta_credit() {
                return delta_credit;
        }

        public void setDelta_credit(int delta_credit) {
                this.delta_credit = delta_credit;
        }

        /**
         * Same format as BasePointResult: a positive change gets "+", so 12 gives "+12", while 0
         * and negative values print as they are.
         */
        public String getChangeMsg() {
                return delta_credit > 0 ? "+" + delta_credit : String.valueOf(delta_credit);
        }
}
