/*
 * Holds a push notification payload: an integer push_type compared against the PUSH_TYPE codes,
 * plus an optional Parameters object carrying ids. The id accessors return -1 when there is
 * nothing to report, so callers test for -1 rather than for null.
 */
package com.honeywell.greenhouse.common.model;

public class PushBody {

    public static final int PUSH_TYPE_ELSEWHERE_LOGIN = 1;
    public static final int PUSH_TYPE_ROUTE_SOURCE = 2;// 有新的源头货到
    public static final int PUSH_TYPE_DRIVER_PICK_ORDER = 3;// 司机已接单
    public static final int PUSH_TYPE_CARGO_CONFIRM_DRIVER = 4;// 你的货源寻找到运力
    public static final int PUSH_TYPE_CARGO_ASSIGN_DRIVER = 5;// 你的货源指派新的司机
    public static final int PUSH_TYPE_VERIFY_RESULT = 6;// 资料审核通过/不通过
    public static final int PUSH_TYPE_MSG = 8;// 消息
    public static final int PUSH_TYPE_CONTRACT_SIGN = 11;// 新合同签署
    public static final int PUSH_TYPE_NEW_BIDDING_ORDER = 12;// 新闪电付竞价订单
    public static final int PUSH_TYPE_LIGHTNING_PAY_ORDER_ACCEPT = 13;// 您的闪电付竞价客户已接单
    public static final int PUSH_TYPE_SETTLEMENT_ACCEPT = 14;// 回单结算已接收
    public static final int PUSH_TYPE_SETTLEMENT_ERR = 15;// 回单结算异常
    public static final int PUSH_TYPE_SETTLEMENT_SUCCESS = 16;// 回单结算成功
    public static final int PUSH_TYPE_PRE_OTM = 17;// OTM即将发车推送
    public static final int PUSH_TYPE_RECOMMIT_VERIFY_FILE = 20;// 可以重新提交资料了

    /**
     * Zero is not among the PUSH_TYPE codes, so a body whose type was never set matches none of
     * them.
     */
    private int push_type = 0;
    private Parameters parameters = null;

    public int getPush_type() {
        return push_type;
    }

    public void setPush_type(int push_type) {
        this.push_type = push_type;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    /**
     * 如果是其他手机登录，则参数为空
     */
    public int getOrderId() {
        // Gives -1 only when parameters is missing; otherwise order_id is returned as is, and that
        // value is itself -1 when it was never set.
        if (parameters != null) {
            return parameters.getOrder_id();
        } else {
            return -1;
        }
    }

    public int getMessageHistoryId() {
        // Returns the history id only for PUSH_TYPE_MSG (8) bodies that carry parameters; any
        // other type gives -1 even when parameters holds a value.
        if (push_type == PUSH_TYPE_MSG && null != parameters) {
            return parameters.getMessage_history_id();
        }
        return -1;
    }

    /**
     * @return 电子合同单号
     */
    public int getEContractId() {
        // Any push type other than PUSH_TYPE_CONTRACT_SIGN (11) yields -1 without reading
        // parameters.
        if (push_type == PUSH_TYPE_CONTRACT_SIGN)
            return parameters.getE_contract_id();
        else
            return -1;
    }

    @Override
    public String toString() {
        if (parameters != null) {
            return "push_type=" + push_type + " " + parameters.toString();
        } else {
            return "push_type=" + push_type;
        }
    }

    /**
     * A non-static inner class, so each instance needs an enclosing PushBody; every id starts at
     * -1, so an id that was never set reads as -1.
     */
    public class Parameters {
        private int order_id = -1;
        private int message_id = -1;
        private int e_contract_id = -1;
        private int message_history_id = -1;

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getMessage_id() {
            return message_id;
        }

        public void setMessage_id(int message_id) {
            this.message_id = message_id;
        }

        /**
         * @return 合同id
         */
        public int getE_contract_id() {
            return e_contract_id;
        }

        public void setE_contract_id(int e_contract_id) {
            this.e_contract_id = e_contract_id;
        }

        public int getMessage_history_id() {
            return message_history_id;
        }

        public void setMessage_history_id(int message_history_id) {
            this.message_history_id = message_history_id;
        }

        @Override
        public String toString() {
            // Lists the order, message and contract ids; message_history_id is not included.
            return "Parameters{" +
                    "order_id=" + order_id +
                    ", message_id=" + message_id +
                    ", e_contract_id=" + e_contract_id +
                    '}';
        }
    }
}
